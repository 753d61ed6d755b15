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
import com.talnelin.common.views.titleview.TitleView;
import com.talnelin.common.views.titleview.TitleViewViewModel;

/**
 * Binding for a selectable row with a title, content and an optional right title.
 */
public abstract class TitleViewBinding extends ViewDataBinding {
  @Bindable
  protected TitleViewViewModel mViewModel;

  @Bindable
  protected TitleView mView;

  protected TitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TitleViewViewModel viewModel);

  @Nullable
  public TitleViewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setView(@Nullable TitleView view);

  @Nullable
  public TitleView getView() {
    return mView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleViewBinding>inflateInternal(inflater, R.layout.title_view, root, attachToRoot, component);
  }

  public static TitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleViewBinding)bind(component, view, R.layout.title_view);
  }
}
