/*
 * Abstract binding for the spear settings page. It exposes the confirm and validate buttons and
 * declares four bindable variables: the title model, the click helper, the page entity and the
 * owning activity. A subclass implements their setters.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.activity.SpearSettingActivity;
import com.talnelin.usercenter.bindingmodel.SpearSettingPageEntity;

public abstract class ActivitySpearSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnvalidate;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mListener;

  @Bindable
  protected SpearSettingPageEntity mPageEntity;

  @Bindable
  protected SpearSettingActivity mActivity;

  protected ActivitySpearSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnvalidate, ScrollView scrollView) {
    // _localFieldCount tells the base ViewDataBinding how many observable objects a subclass may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnvalidate = btnvalidate;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setListener(@Nullable ClickHelper listener);

  public abstract void setPageEntity(@Nullable SpearSettingPageEntity pageEntity);

  public abstract void setActivity(@Nullable SpearSettingActivity activity);
}
