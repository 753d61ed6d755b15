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
import com.talnelin.common.views.listItem.ExpressTypeCountItemView;
import com.talnelin.common.views.listItem.ExpressTypeCountItemViewModel;

/**
 * Binding for one express company row of the type count list: logo, company name and parcel count.
 */
public abstract class ExpressTypeCountItemViewBinding extends ViewDataBinding {
  @Bindable
  protected ExpressTypeCountItemViewModel mViewModel;

  @Bindable
  protected ExpressTypeCountItemView mItemView;

  protected ExpressTypeCountItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ExpressTypeCountItemViewModel viewModel);

  @Nullable
  public ExpressTypeCountItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable ExpressTypeCountItemView itemView);

  @Nullable
  public ExpressTypeCountItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static ExpressTypeCountItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpressTypeCountItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressTypeCountItemViewBinding>inflateInternal(inflater, R.layout.express_type_count_item_view, root, attachToRoot, component);
  }

  public static ExpressTypeCountItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExpressTypeCountItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpressTypeCountItemViewBinding)bind(component, view, R.layout.express_type_count_item_view);
  }
}
