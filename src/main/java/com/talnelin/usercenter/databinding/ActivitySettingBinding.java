/*
 * Abstract base for the settings page binding. It keeps final references to the page's views and
 * three bindable variables, and declares the setters that ActivitySettingBindingImpl implements.
 * In that subclass, the title model and click helper go to the included title bar, and the
 * SyncTimeSettings presenter drives row visibility and click handlers.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.usercenter.settings.SyncTimeSettings;

/**
 * 设置页
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * This view, switchView and syncTimeText are only exposed as references; the subclass's
   * executeBindings never writes to them.
   */
  @NonNull
  public final SwitchView deviceSwitchView;

  @NonNull
  public final View dividerA;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout syncTimeLayout;

  @NonNull
  public final LinearLayout barGunLayout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  /**
   * The subclass reads isManager, autoUploadClosed and three click targets from this presenter.
   */
  @Bindable
  protected SyncTimeSettings mPresenter;

  @Bindable
  protected ClickHelper mListener;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView syncTimeText;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView deviceSwitchView, View dividerA, ImageView arrowImage, LinearLayout syncTimeLayout,
      LinearLayout barGunLayout, ImageView qrImage, LinearLayout clearCacheLayout,
      LinearLayout logoutLayout, LinearLayout versionLayout, SwitchView switchView,
      TextView syncTimeText) {
    // _localFieldCount tells the base class how many observable objects the subclass may register;
    // the settings subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSwitchView = deviceSwitchView;
    this.dividerA = dividerA;
    this.arrowImage = arrowImage;
    this.syncTimeLayout = syncTimeLayout;
    this.barGunLayout = barGunLayout;
    this.qrImage = qrImage;
    this.clearCacheLayout = clearCacheLayout;
    this.logoutLayout = logoutLayout;
    this.versionLayout = versionLayout;
    this.switchView = switchView;
    this.syncTimeText = syncTimeText;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPresenter(@Nullable SyncTimeSettings presenter);

  public abstract void setListener(@Nullable ClickHelper listener);
}
