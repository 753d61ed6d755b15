/*
 * Declares the abstract binding for the newer SMS login layout. It holds public final references
 * to the layout's views, passed in once through the constructor, plus the bindable activity and
 * page entity. Callers set the activity, page entity, presenter and title model through abstract
 * setters, and a concrete subclass decides how each value reaches the views.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.acitivity.SmsLoginActivityNew;
import com.talnelin.commondelivery.model.SmsLoginPageEntity;

public abstract class ActivitySmsLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final RecyclerView smsLayout;

  @NonNull
  public final ImageView picCodeImage;

  @NonNull
  public final RecyclerView switchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout picCodeLayout;

  @NonNull
  public final Button agreementButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView tipText;

  @Bindable
  protected SmsLoginActivityNew mActivity;

  @Bindable
  protected SmsLoginPageEntity mPageEntity;

  /**
   * _localFieldCount tells the base class how many observable objects a subclass will register;
   * the view arguments come from that subclass's mapped bindings array.
   */
  protected ActivitySmsLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, LinearLayout pwdLayout, Button sendSmsButton, RecyclerView smsLayout,
      ImageView picCodeImage, LinearLayout contentLayout, LinearLayout codeLayout,
      LinearLayout noteLayout, RecyclerView switchButton, TextView titleText,
      LinearLayout titleLayout, LinearLayout bodyLayout, LinearLayout picCodeLayout,
      Button agreementButton, TextView closeButton, ImageView backImage, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.pwdLayout = pwdLayout;
    this.sendSmsButton = sendSmsButton;
    this.smsLayout = smsLayout;
    this.picCodeImage = picCodeImage;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.picCodeLayout = picCodeLayout;
    this.agreementButton = agreementButton;
    this.closeButton = closeButton;
    this.backImage = backImage;
    this.tipText = tipText;
  }

  public abstract void setActivity(@Nullable SmsLoginActivityNew activity);

  public abstract void setPageEntity(@Nullable SmsLoginPageEntity pageEntity);

  /**
   * Abstract like the other setters; a concrete subclass decides whether the presenter is stored
   * or bound.
   */
  public abstract void setPresenter(@Nullable ClickHelper presenter);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
