/*
 * Declares the binding type for a row layout with a delete mark and a status label. It exposes two
 * of the row's views as public fields and holds the bindable model and the bindable item view that
 * the implementation reads.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.ItemViewWithLeftDel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;

/**
 * Binding for a waybill row with a delete mark on its left and the send state label.
 */
public abstract class ItemViewWithLeftDelBinding extends ViewDataBinding {
  /**
   * These two views are final and public so callers can reach the content area and the label
   * directly. The implementation passes them in from its mapped view slots.
   */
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

  public abstract void setItemView(@Nullable ItemViewWithLeftDel itemView);
}
