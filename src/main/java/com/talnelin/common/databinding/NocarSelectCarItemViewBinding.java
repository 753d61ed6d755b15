/*
 * Declares the binding of a vehicle row. The action button and item layout are public final
 * fields, so code outside the layout can reach them directly. The row view model and item view are
 * bindable variables, set through the two abstract setters.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.NoCarSelectCarItemView;
import com.talnelin.common.views.listItem.NoCarSelectCarItemViewModel;

/**
 * Binding for a selectable vehicle row (name, VIN, battery, range) with a delete button under the swipe.
 */
public abstract class NocarSelectCarItemViewBinding extends ViewDataBinding {
  /**
   * Received from the concrete constructor's mapped views; assigned once and never replaced.
   */
  @NonNull
  public final Button actionBtn;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Supplies the values shown in the row.
   */
  @Bindable
  protected NoCarSelectCarItemViewModel mItemViewModel;

  /**
   * Counterpart object that the row's bindings pass to.
   */
  @Bindable
  protected NoCarSelectCarItemView mItemView;

  /**
   * The two views are passed in by the subclass after mapping, before any binding runs.
   */
  protected NocarSelectCarItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBtn,
      LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.itemLayout = itemLayout;
  }

  public abstract void setItemViewModel(@Nullable NoCarSelectCarItemViewModel itemViewModel);

  public abstract void setItemView(@Nullable NoCarSelectCarItemView itemView);
}
