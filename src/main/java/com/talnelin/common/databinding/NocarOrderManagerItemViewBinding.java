/*
 * Declares the two bindable variables of one order row: the view model that supplies the shown
 * values and the item view that receives the click callbacks. Their setters are abstract, and the
 * implementation must record each change and request a rebind.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemView;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;

/**
 * Binding for one order of the no-car-carrier order list, with its track, edit, cancel and confirm actions.
 */
public abstract class NocarOrderManagerItemViewBinding extends ViewDataBinding {
  /**
   * Source of the row's texts; set it through setItemViewModel so the implementation can register
   * for its change notifications.
   */
  @Bindable
  protected NoCarOrderManagerItemViewModel mItemViewModel;

  /**
   * Receiver of the row's click actions.
   */
  @Bindable
  protected NoCarOrderManagerItemView mItemView;

  protected NocarOrderManagerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable NoCarOrderManagerItemViewModel itemViewModel);

  public abstract void setItemView(@Nullable NoCarOrderManagerItemView itemView);
}
