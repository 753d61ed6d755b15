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
import com.talnelin.common.views.listItem.SpearManagerItemView;
import com.talnelin.common.views.listItem.SpearManagerItemViewViewModel;

/**
 * Binding for one scanner-gun account: express logo and name, platform, gun code, courier and phone.
 */
public abstract class SpearManagerItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected SpearManagerItemViewViewModel mViewModel;

  @Bindable
  protected SpearManagerItemView mItemView;

  protected SpearManagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SpearManagerItemViewViewModel viewModel);

  @Nullable
  public SpearManagerItemViewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable SpearManagerItemView itemView);

  @Nullable
  public SpearManagerItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static SpearManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpearManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpearManagerItemLayoutBinding>inflateInternal(inflater, R.layout.spear_manager_item_layout, root, attachToRoot, component);
  }

  public static SpearManagerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SpearManagerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpearManagerItemLayoutBinding)bind(component, view, R.layout.spear_manager_item_layout);
  }
}
