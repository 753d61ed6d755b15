/*
 * Abstract binding base that keeps the two row text views handed in by its subclass as public
 * final fields, so code holding the binding reaches them directly, and forwards the component,
 * root and observed field count to ViewDataBinding.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
