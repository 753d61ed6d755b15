/*
 * Declares the two bindable variables of an account row, the view model and the item view. The
 * setters that record each change and schedule a rebind are left to the implementation.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.SpearManagerItemView;
import com.talnelin.common.views.listItem.SpearManagerItemViewViewModel;

/**
 * Binding for one scanner-gun account: express logo and name, platform, gun code, courier and phone.
 */
public abstract class SpearManagerItemLayoutBinding extends ViewDataBinding {
  /**
   * Supplies the logo and every text of the row; set it through setViewModel so that changes are
   * observed.
   */
  @Bindable
  protected SpearManagerItemViewViewModel mViewModel;

  /**
   * Set by setItemView.
   */
  @Bindable
  protected SpearManagerItemView mItemView;

  protected SpearManagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SpearManagerItemViewViewModel viewModel);

  public abstract void setItemView(@Nullable SpearManagerItemView itemView);
}
