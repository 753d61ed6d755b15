/*
 * Declares the binding for a delivery record sub-item row, with an observable view model variable
 * and a container layout that subclasses take from the inflated views.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryRecordSubItemViewBinding extends ViewDataBinding {
  // variables
  @Bindable protected com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel mViewModel;
  // views
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Keeps the container view; the local field count tells the base class how many observable slots
   * to reserve.
   */
  protected DeliveryRecordSubItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout container
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel ViewModel);
}
