/*
 * Declares the timer upload screen's binding contract. It exposes public handles to the checkbox,
 * confirm button and time picker, and declares a bindable title model, activity and title click
 * helper whose abstract setters the concrete binding implements.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.activity.TimmerUploadActivity;

public abstract class ActivityTimmerUploadBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TimePicker timePicker;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected TimmerUploadActivity mActivity;

  @Bindable
  protected ClickHelper mTitleHandler;

  /**
   * _localFieldCount sizes the observer slots that the concrete binding fills through
   * updateRegistration; the implementation passes 1, for the title model.
   */
  protected ActivityTimmerUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, Button confirmButton, TimePicker timePicker, LinearLayout viewGroup1,
      LinearLayout viewGroup2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel TitleModel);

  public abstract void setActivity(@Nullable TimmerUploadActivity Activity);

  public abstract void setTitleHandler(@Nullable ClickHelper TitleHandler);
}
