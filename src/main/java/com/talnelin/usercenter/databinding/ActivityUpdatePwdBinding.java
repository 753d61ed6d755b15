/*
 * Declares the password update screen's binding contract. It holds a public handle to the root
 * layout and declares a bindable title model, UpdatePwdModel and title click helper, each with an
 * abstract setter for the concrete binding to implement.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.bindingmodel.UpdatePwdModel;

public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected UpdatePwdModel mUpdatePwdModel;

  @Bindable
  protected ClickHelper mTitleHandler;

  /**
   * rootLayout is stored as given, and _localFieldCount is passed up to size the observer slots.
   */
  protected ActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel TitleModel);

  public abstract void setUpdatePwdModel(@Nullable UpdatePwdModel UpdatePwdModel);

  public abstract void setTitleHandler(@Nullable ClickHelper TitleHandler);
}
