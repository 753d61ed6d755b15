/*
 * Declares the binding for a home-function row, with an observable view model variable and the
 * SwitchView that subclasses take from the mapped views.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DragHomeFunctionItemViewBinding extends ViewDataBinding {
  // variables
  @Bindable protected com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel mViewModel;
  // views
  @NonNull
  public final com.talnelin.common.views.SwitchView switchView;

  /**
   * The SwitchView comes from the subclass, which finds it by resource id in slot 2.
   */
  protected DragHomeFunctionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.talnelin.common.views.SwitchView switchView
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  /**
   * Callers set the model through this base type without knowing the concrete subclass.
   */
  public abstract void setViewModel(@Nullable com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel ViewModel);
}
