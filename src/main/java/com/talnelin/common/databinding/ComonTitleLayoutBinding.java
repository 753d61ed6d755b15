/*
 * Abstract base for the title bar binding. It exposes the bar's views as public final fields, plus
 * two bindable variables, a CommonTitleModel and a ClickHelper presenter, whose setters a
 * generated subclass implements. The subclass passes the views in through the constructor, which
 * stores them after the base class setup.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ComonTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextActionIcon;

  @NonNull
  public final Button nextBackIcon;

  @NonNull
  public final TextView nextTitleText;

  @NonNull
  public final TextView nextTitleTxt;

  @NonNull
  public final TextView nextSubTitle;

  @NonNull
  public final TextView nextActionText;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mPresenter;

  protected ComonTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextActionIcon, Button nextBackIcon, TextView nextTitleText, TextView nextTitleTxt,
      TextView nextSubTitle, TextView nextActionText, RelativeLayout titleBarLayout) {
    // _localFieldCount sizes the observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextActionIcon = nextActionIcon;
    this.nextBackIcon = nextBackIcon;
    this.nextTitleText = nextTitleText;
    this.nextTitleTxt = nextTitleTxt;
    this.nextSubTitle = nextSubTitle;
    this.nextActionText = nextActionText;
    this.titleBarLayout = titleBarLayout;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
