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
import com.talnelin.common.views.listItem.HomePageItemViewModelRp;
import com.talnelin.common.views.listItem.HomePageItemViewRp;

/**
 * Binding for one function tile of the home page: icon, unread badge, edit mark and title.
 */
public abstract class HomeModuleItemViewRpBinding extends ViewDataBinding {
  @Bindable
  protected HomePageItemViewModelRp mViewModel;

  @Bindable
  protected HomePageItemViewRp mItemView;

  protected HomeModuleItemViewRpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomePageItemViewModelRp viewModel);

  @Nullable
  public HomePageItemViewModelRp getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable HomePageItemViewRp itemView);

  @Nullable
  public HomePageItemViewRp getItemView() {
    return mItemView;
  }

  @NonNull
  public static HomeModuleItemViewRpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeModuleItemViewRpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleItemViewRpBinding>inflateInternal(inflater, R.layout.home_module_item_view_rp, root, attachToRoot, component);
  }

  public static HomeModuleItemViewRpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeModuleItemViewRpBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeModuleItemViewRpBinding)bind(component, view, R.layout.home_module_item_view_rp);
  }
}
