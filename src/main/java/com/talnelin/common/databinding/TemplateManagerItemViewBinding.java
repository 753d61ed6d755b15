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
 * Binding for a custom SMS template row: name, edit and delete actions and the template text.
 */
public abstract class TemplateManagerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView templateContent;

  protected TemplateManagerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView templateName,
      TextView editText,
      TextView deleteText,
      TextView templateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateName = templateName;
    this.editText = editText;
    this.deleteText = deleteText;
    this.templateContent = templateContent;
  }

  @NonNull
  public static TemplateManagerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateManagerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateManagerItemViewBinding>inflateInternal(inflater, R.layout.template_manager_item_view, root, attachToRoot, component);
  }

  public static TemplateManagerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateManagerItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateManagerItemViewBinding)bind(component, view, R.layout.template_manager_item_view);
  }
}
