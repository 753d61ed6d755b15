/*
 * Abstract binding base for the custom template row. It keeps the four text views supplied by its
 * subclass as public final fields, so code holding the binding reaches them directly, and its
 * constructor forwards the rest to ViewDataBinding.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
