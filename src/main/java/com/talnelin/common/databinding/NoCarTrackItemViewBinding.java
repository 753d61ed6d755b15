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
import com.talnelin.common.views.listItem.NoCarTrackItemView;
import com.talnelin.common.views.listItem.NoCarTrackItemViewModel;

/**
 * Binding for one vehicle of the no-car-carrier track pages: plate, battery, station, address and time.
 */
public abstract class NoCarTrackItemViewBinding extends ViewDataBinding {
  @Bindable
  protected NoCarTrackItemViewModel mViewModel;

  @Bindable
  protected NoCarTrackItemView mView;

  protected NoCarTrackItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NoCarTrackItemViewModel viewModel);

  @Nullable
  public NoCarTrackItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable NoCarTrackItemView view);

  @Nullable
  public NoCarTrackItemView getView() {
    return mView;
  }

  @NonNull
  public static NoCarTrackItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoCarTrackItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoCarTrackItemViewBinding>inflateInternal(inflater, R.layout.no_car_track_item_view, root, attachToRoot, component);
  }

  public static NoCarTrackItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NoCarTrackItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoCarTrackItemViewBinding)bind(component, view, R.layout.no_car_track_item_view);
  }
}
