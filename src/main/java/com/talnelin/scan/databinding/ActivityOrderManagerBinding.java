/*
 * Declares the abstract binding for the order manager screen: final references to a tab row, a
 * page indicator and a scrollable view pager, assigned once through the protected constructor,
 * plus bindable title, scan-history and click-helper variables that a concrete subclass applies
 * through the four setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.nocar.OrderManagerActivity;
import com.talnelin.scan.entity.ScanHistoryPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ScanHistoryPageEntity mScanHistoryPageEntity;

  @Bindable
  protected ClickHelper mPageModel;

  /**
   * _localFieldCount sizes the base class's observer slots for the variables a subclass observes.
   */
  protected ActivityOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabLayout, MagicIndicator magicIndicator,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setActivity(@Nullable OrderManagerActivity activity);

  public abstract void setScanHistoryPageEntity(@Nullable ScanHistoryPageEntity scanHistoryPageEntity);

  public abstract void setPageModel(@Nullable ClickHelper pageModel);
}
