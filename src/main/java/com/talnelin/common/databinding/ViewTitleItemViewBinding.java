/*
 * Abstract binding base that keeps the title text view given by its subclass and forwards the
 * component, root and observed field count to ViewDataBinding.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a plain title row.
 */
public abstract class ViewTitleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ViewTitleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
