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
import com.talnelin.common.views.listItem.NoCarOrderManagerItemView;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;

/**
 * Binding for one order of the no-car-carrier order list, with its track, edit, cancel and confirm actions.
 */
public abstract class NocarOrderManagerItemViewBinding extends ViewDataBinding {
  @Bindable
  protected NoCarOrderManagerItemViewModel mItemViewModel;

  @Bindable
  protected NoCarOrderManagerItemView mItemView;

  protected NocarOrderManagerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable NoCarOrderManagerItemViewModel itemViewModel);

  @Nullable
  public NoCarOrderManagerItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setItemView(@Nullable NoCarOrderManagerItemView itemView);

  @Nullable
  public NoCarOrderManagerItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static NocarOrderManagerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NocarOrderManagerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NocarOrderManagerItemViewBinding>inflateInternal(inflater, R.layout.nocar_order_manager_item_view, root, attachToRoot, component);
  }

  public static NocarOrderManagerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NocarOrderManagerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NocarOrderManagerItemViewBinding)bind(component, view, R.layout.nocar_order_manager_item_view);
  }
}
