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
 * Binding for a section title of the template list.
 */
public abstract class TemplateTitleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected TemplateTitleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static TemplateTitleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateTitleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateTitleItemViewBinding>inflateInternal(inflater, R.layout.template_title_item_view, root, attachToRoot, component);
  }

  public static TemplateTitleItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateTitleItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateTitleItemViewBinding)bind(component, view, R.layout.template_title_item_view);
  }
}
