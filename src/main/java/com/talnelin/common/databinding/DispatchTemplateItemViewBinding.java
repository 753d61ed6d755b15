/*
 * Declares the binding for a dispatch template row, with a bindable AddressItemView and the row's
 * root LinearLayout.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DispatchTemplateItemViewBinding extends ViewDataBinding {
  // variables
  @Bindable protected com.talnelin.common.views.listItem.AddressItemView mView;
  // views
  @NonNull
  public final android.widget.LinearLayout root;

  /**
   * Keeps the root layout that the subclass takes from slot 0 of its mapped views.
   */
  protected DispatchTemplateItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout root
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
