package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.usercenter.settings.ScanConfigPresenter;

/**
 * Base binding for the scan configuration screen: the bar gun switch (first) and the phone camera
 * switch (second) with their rows. The title handler is the layout variable "listener", held in
 * mPageState.
 */
public abstract class ActivityScanConfigBinding extends ViewDataBinding {
  @NonNull
  public final SwitchView firstSwitch;

  @NonNull
  public final SwitchView secondSwitch;

  @NonNull
  public final LinearLayout barGunScanLayout;

  @NonNull
  public final LinearLayout mobileScanLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mPageState;

  protected ActivityScanConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView firstSwitch, SwitchView secondSwitch, LinearLayout barGunScanLayout,
      LinearLayout mobileScanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.barGunScanLayout = barGunScanLayout;
    this.mobileScanLayout = mobileScanLayout;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPresenter(@Nullable ScanConfigPresenter presenter);

  public abstract void setPageState(@Nullable ClickHelper pageState);
}
