package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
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
}
