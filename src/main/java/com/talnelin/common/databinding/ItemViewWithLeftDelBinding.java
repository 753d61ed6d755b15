package com.talnelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.R;
import com.talnelin.common.views.listItem.ItemViewWithLeftDel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;

/**
 * Binding for a waybill row with a delete mark on its left and the send state label.
 */
public abstract class ItemViewWithLeftDelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected ItemViewWithLeftDelViewModel mViewModel;

  @Bindable
  protected ItemViewWithLeftDel mItemView;

  protected ItemViewWithLeftDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable ItemViewWithLeftDelViewModel viewModel);

  @Nullable
  public ItemViewWithLeftDelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemView(@Nullable ItemViewWithLeftDel itemView);

  @Nullable
  public ItemViewWithLeftDel getItemView() {
    return mItemView;
  }

  @NonNull
  public static ItemViewWithLeftDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewWithLeftDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewWithLeftDelBinding>inflateInternal(inflater, R.layout.item_view_with_left_del, root, attachToRoot, component);
  }

  public static ItemViewWithLeftDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewWithLeftDelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewWithLeftDelBinding)bind(component, view, R.layout.item_view_with_left_del);
  }
}
