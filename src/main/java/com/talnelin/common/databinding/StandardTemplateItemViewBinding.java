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
 * Binding for the standard SMS template row: template name and text.
 */
public abstract class StandardTemplateItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView standardTemplateName;

  @NonNull
  public final TextView standardTemplate;

  protected StandardTemplateItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView standardTemplateName,
      TextView standardTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.standardTemplateName = standardTemplateName;
    this.standardTemplate = standardTemplate;
  }

  @NonNull
  public static StandardTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardTemplateItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardTemplateItemViewBinding>inflateInternal(inflater, R.layout.standard_template_item_view, root, attachToRoot, component);
  }

  public static StandardTemplateItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StandardTemplateItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (StandardTemplateItemViewBinding)bind(component, view, R.layout.standard_template_item_view);
  }
}
