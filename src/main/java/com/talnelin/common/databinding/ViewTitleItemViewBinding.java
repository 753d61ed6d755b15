package com.talnelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.R;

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

  @NonNull
  public static ViewTitleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleItemViewBinding>inflateInternal(inflater, R.layout.view_title_item_view, root, attachToRoot, component);
  }

  public static ViewTitleItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTitleItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTitleItemViewBinding)bind(component, view, R.layout.view_title_item_view);
  }
}
