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
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;

/**
 * Binding for one courier of the station direct delivery record: arrivals, dispatches, refusals and total.
 */
public abstract class StationDirectRecordItemViewBinding extends ViewDataBinding {
  @Bindable
  protected StationDirectRecordItemViewModel mViewModel;

  protected StationDirectRecordItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StationDirectRecordItemViewModel viewModel);

  @Nullable
  public StationDirectRecordItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StationDirectRecordItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDirectRecordItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationDirectRecordItemViewBinding>inflateInternal(inflater, R.layout.station_direct_record_item_view, root, attachToRoot, component);
  }

  public static StationDirectRecordItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StationDirectRecordItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationDirectRecordItemViewBinding)bind(component, view, R.layout.station_direct_record_item_view);
  }
}
