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
import com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel;

/**
 * Binding for a row with an optional icon, a title, a description and an arrow on the right.
 */
public abstract class LeftContentRightArrowItemViewBinding extends ViewDataBinding {
  @Bindable
  protected LeftContentRightArrowItemViewModel mViewModel;

  protected LeftContentRightArrowItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LeftContentRightArrowItemViewModel viewModel);

  @Nullable
  public LeftContentRightArrowItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeftContentRightArrowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeftContentRightArrowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeftContentRightArrowItemViewBinding>inflateInternal(inflater, R.layout.left_content_right_arrow_item_view, root, attachToRoot, component);
  }

  public static LeftContentRightArrowItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeftContentRightArrowItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LeftContentRightArrowItemViewBinding)bind(component, view, R.layout.left_content_right_arrow_item_view);
  }
}
