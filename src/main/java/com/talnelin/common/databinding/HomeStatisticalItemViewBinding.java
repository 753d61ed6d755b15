/*
 * Declares the binding type for one statistic item layout. It holds the bindable model and the
 * bindable item view that an implementation reads when it fills its views. Its constructor
 * forwards the binding component, the root view and the count of observed fields to
 * ViewDataBinding.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.HomeStatisticalItemView;
import com.talnelin.common.views.listItem.HomeStatisticalItemViewModel;

/**
 * Binding for one statistic of the home page: the number above its icon and title.
 */
public abstract class HomeStatisticalItemViewBinding extends ViewDataBinding {
  @Bindable
  protected HomeStatisticalItemViewModel mViewModel;

  @Bindable
  protected HomeStatisticalItemView mItemView;

  protected HomeStatisticalItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeStatisticalItemViewModel viewModel);

  public abstract void setItemView(@Nullable HomeStatisticalItemView itemView);
}
