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

  @Nullable
  public HomeStatisticalItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable HomeStatisticalItemView itemView);

  @Nullable
  public HomeStatisticalItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static HomeStatisticalItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStatisticalItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeStatisticalItemViewBinding>inflateInternal(inflater, R.layout.home_statistical_item_view, root, attachToRoot, component);
  }

  public static HomeStatisticalItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeStatisticalItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeStatisticalItemViewBinding)bind(component, view, R.layout.home_statistical_item_view);
  }
}
