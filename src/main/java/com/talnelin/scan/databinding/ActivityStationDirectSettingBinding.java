/*
 * Declares the binding for the station direct setting screen: a public SwitchView handle plus
 * title model and click helper variables, which a concrete subclass stores and applies through the
 * abstract setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;

public abstract class ActivityStationDirectSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchView switchView;

  @Bindable
  protected CommonTitleModel titleModel;

  @Bindable
  protected ClickHelper presenter;

  /**
   * The located SwitchView is passed in and kept; _localFieldCount is how many observable
   * variables the subclass may register.
   */
  protected ActivityStationDirectSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
