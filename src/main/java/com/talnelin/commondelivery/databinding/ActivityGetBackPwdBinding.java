/*
 * Declares the abstract data-binding base for the password-recovery screen. It holds the screen's
 * text inputs, submit button, hint text and back icon as final fields. It also carries four
 * bindable variables: a title, a page entity, the activity and a click handler. A generated
 * subclass must implement the four abstract setters.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.acitivity.GetBackPwdActivity;
import com.talnelin.commondelivery.model.GetBackPwdPageEntity;

public abstract class ActivityGetBackPwdBinding extends ViewDataBinding {
  @Bindable
  protected CommonTitleModel mTitle;

  @Bindable
  protected GetBackPwdPageEntity mPageEntity;

  @Bindable
  protected GetBackPwdActivity mActivity;

  @Bindable
  protected ClickHelper mPresenter;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView returnImg;

  /**
   * The parameters must arrive in this exact order, since each one is stored by position into its
   * matching field.
   */
  protected ActivityGetBackPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText codeInput, Button submitButton, EditText passwordInput,
      TextView hintText, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.hintText = hintText;
    this.backIcon = backIcon;
    // phoneText and returnImg receive the same view objects as hintText and backIcon, so the field
    // names in each pair point to one view.
    this.phoneText = hintText;
    this.returnImg = backIcon;
  }

  public abstract void setTitle(@Nullable CommonTitleModel title);

  public abstract void setPageEntity(@Nullable GetBackPwdPageEntity pageEntity);

  public abstract void setActivity(@Nullable GetBackPwdActivity activity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
