/*
 * Abstract binding base for the in/out row. It declares the bindable model and item view fields
 * that the subclass sets through the two abstract setters. Only the constructor has code; it
 * forwards the root and the count of observed fields to ViewDataBinding.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.StationInOrOutItemView;
import com.talnelin.common.views.listItem.StationInOrOutItemViewModel;

/**
 * Binding for a two column row of the station in/out page.
 */
public abstract class StationInOrOutItemViewBinding extends ViewDataBinding {
  @Bindable
  protected StationInOrOutItemViewModel mViewModel;

  @Bindable
  protected StationInOrOutItemView mItemView;

  protected StationInOrOutItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StationInOrOutItemViewModel viewModel);

  public abstract void setItemView(@Nullable StationInOrOutItemView itemView);
}
