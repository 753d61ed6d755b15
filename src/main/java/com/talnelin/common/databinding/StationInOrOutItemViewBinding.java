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

  @Nullable
  public StationInOrOutItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable StationInOrOutItemView itemView);

  @Nullable
  public StationInOrOutItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static StationInOrOutItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationInOrOutItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationInOrOutItemViewBinding>inflateInternal(inflater, R.layout.station_in_or_out_item_view, root, attachToRoot, component);
  }

  public static StationInOrOutItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StationInOrOutItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationInOrOutItemViewBinding)bind(component, view, R.layout.station_in_or_out_item_view);
  }
}
