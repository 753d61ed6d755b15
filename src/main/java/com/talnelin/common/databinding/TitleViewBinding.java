/*
 * Abstract binding base that declares the bindable view model and view fields for the title row.
 * The subclass implements the two setters, which store the value, set a dirty bit and request a
 * rebind.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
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

  public abstract void setView(@Nullable TitleView view);
}
