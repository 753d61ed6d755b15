package com.talnelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.R;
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

  @Nullable
  public FastDeliveryItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable FastDeliveryItemView itemView);

  @Nullable
  public FastDeliveryItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static FastDeliveryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FastDeliveryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FastDeliveryItemViewBinding>inflateInternal(inflater, R.layout.fast_delivery_item_view, root, attachToRoot, component);
  }

  public static FastDeliveryItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FastDeliveryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FastDeliveryItemViewBinding)bind(component, view, R.layout.fast_delivery_item_view);
  }
}
