/*
 * Abstract base of a list-item binding. It keeps the inflated title text view and declares a
 * single bindable CommonItemViewModel, whose setter and binding logic a subclass supplies.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.views.listItem.CommonItemViewModel;

public abstract class CommonItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected CommonItemViewModel viewModel;

  protected CommonItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CommonItemViewModel viewModel);

}
