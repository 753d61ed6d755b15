package com.talnelin.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

/**
 * Base for the title bar binding. It holds six views with ids plus the title model and presenter
 * variables.
 */
public abstract class ComonTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView actionText;

  /**
   * Bindable, so setTitleModel is expected to notify observers as well as store the value.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mPresenter;

  /**
   * _localFieldCount is the number of observable slots the implementation registers.
   */
  protected ComonTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Button rightButton, TextView titleText, TextView rightText,
      TextView subTitle, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.rightText = rightText;
    this.subTitle = subTitle;
    this.actionText = actionText;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
