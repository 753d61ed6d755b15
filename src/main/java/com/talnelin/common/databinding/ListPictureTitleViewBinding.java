/*
 * Declares the binding type for a layout with a title text above a RecyclerView. Both views are
 * exposed as public final fields, so callers fill the title and the list directly.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a titled list block: a title above a list of rows.
 */
public abstract class ListPictureTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView subList;

  protected ListPictureTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerView subList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subList = subList;
  }
}
