/*
 * Declares the row view and three bindable variables (title model, title handler, presenter) that
 * a concrete subclass pushes into the views. Each setter is abstract, so the subclass decides how
 * a change is recorded and when it is rebound.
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
import com.talnelin.usercenter.settings.HomeFunctionEditLauncher;

/**
 * Base binding for the function configuration screen: one row that opens the home function
 * editor through the presenter.
 */
public abstract class ActivityFunctionConfigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeFunctionLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mTitleHandler;

  @Bindable
  protected HomeFunctionEditLauncher mPresenter;

  /**
   * The row arrives already located in the inflated tree, and the local field count tells the base
   * class how many variables the subclass observes.
   */
  protected ActivityFunctionConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeFunctionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFunctionLayout = homeFunctionLayout;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

  public abstract void setPresenter(@Nullable HomeFunctionEditLauncher presenter);
}
