package com.talnelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.R;
import com.talnelin.common.views.listItem.NoCarSelectCarItemView;
import com.talnelin.common.views.listItem.NoCarSelectCarItemViewModel;

/**
 * Binding for a selectable vehicle row (name, VIN, battery, range) with a delete button under the swipe.
 */
public abstract class NocarSelectCarItemViewBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBtn;

  @NonNull
  public final LinearLayout itemLayout;

  @Bindable
  protected NoCarSelectCarItemViewModel mItemViewModel;

  @Bindable
  protected NoCarSelectCarItemView mItemView;

  protected NocarSelectCarItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBtn,
      LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.itemLayout = itemLayout;
  }

  public abstract void setItemViewModel(@Nullable NoCarSelectCarItemViewModel itemViewModel);

  @Nullable
  public NoCarSelectCarItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setItemView(@Nullable NoCarSelectCarItemView itemView);

  @Nullable
  public NoCarSelectCarItemView getItemView() {
    return mItemView;
  }

  @NonNull
  public static NocarSelectCarItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NocarSelectCarItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NocarSelectCarItemViewBinding>inflateInternal(inflater, R.layout.nocar_select_car_item_view, root, attachToRoot, component);
  }

  public static NocarSelectCarItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NocarSelectCarItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NocarSelectCarItemViewBinding)bind(component, view, R.layout.nocar_select_car_item_view);
  }
}
