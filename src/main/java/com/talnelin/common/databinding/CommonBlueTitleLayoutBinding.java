/*
 * Abstract base for a title-bar binding. It holds the inflated left button, right button and title
 * text. It also declares the bindable title model and the ClickHelper that receives button clicks,
 * and the implementation class supplies both setters and the binding logic.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class CommonBlueTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CommonTitleModel model;

  @Bindable
  protected ClickHelper listener;

  protected CommonBlueTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable CommonTitleModel model);

  public abstract void setListener(@Nullable ClickHelper listener);

}
