package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.FastDeliveryItemView;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;

/**
 * Binding for one cabinet of the fast delivery list: address, distance and the free cells of each size.
 */
public abstract class FastDeliveryItemViewBinding extends ViewDataBinding {
  @Bindable
  protected FastDeliveryItemViewModel mViewModel;

  @Bindable
  protected FastDeliveryItemView mItemView;

  protected FastDeliveryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FastDeliveryItemViewModel viewModel);

  public abstract void setItemView(@Nullable FastDeliveryItemView itemView);
}
