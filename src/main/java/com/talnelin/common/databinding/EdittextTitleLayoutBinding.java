/*
 * Declares the binding for an edit-text layout with a title, holding an EditTextView and an
 * EditTextViewModel as bindable variables and exposing the title text view and the EditText.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EdittextTitleLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable protected com.talnelin.common.views.editview.EditTextView mView;
  /**
   * Both variables are protected so that subclass setters can store them before requesting a
   * rebind.
   */
  @Bindable protected com.talnelin.common.views.editview.EditTextViewModel mViewModel;
  // views
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.EditText editText;

  protected EdittextTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView mrBackView
, android.widget.TextView titleView
, android.widget.EditText editText
) {
    // The local field count passes to the base class, which reserves that many observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.editText = editText;
  }

  /**
   * Both setters are abstract, so callers set the view and view model through this base type while
   * the subclass decides how each value marks its bindings dirty.
   */
  public abstract void setView(@Nullable com.talnelin.common.views.editview.EditTextView View);
  public abstract void setViewModel(@Nullable com.talnelin.common.views.editview.EditTextViewModel ViewModel);

}
