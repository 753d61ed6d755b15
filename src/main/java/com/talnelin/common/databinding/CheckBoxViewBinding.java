/*
 * Abstract base of the check-box item binding. It holds the title text and check box found in the
 * inflated layout and declares two bindable variables, the owning CheckBoxView and its view model,
 * whose setters the implementation class supplies.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.views.checkbox.CheckBoxView;
import com.talnelin.common.views.checkbox.CheckBoxViewViewModel;

public abstract class CheckBoxViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected CheckBoxView view;

  @Bindable
  protected CheckBoxViewViewModel viewModel;

  /**
   * The centre layout is accepted so the constructor arguments keep the slot order, but it is not
   * stored in a field.
   */
  protected CheckBoxViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CheckBox checkBox, LinearLayout centerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkBox = checkBox;
  }

  public abstract void setView(@Nullable CheckBoxView view);

  public abstract void setViewModel(@Nullable CheckBoxViewViewModel viewModel);

}
