package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.ScanRecordActivity;
import com.talnelin.scan.entity.ScanHistoryPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views and bindable variables of the scan-history layout. A subclass supplies the
 * setters and writes the values into the views.
 */
public abstract class ActivityScanHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @NonNull
  public final TextView statusText;

  /**
   * The four bindable variables start null and change only through the abstract setters below.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ScanHistoryPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mHandler;

  @Bindable
  protected ScanRecordActivity mActivity;

  /**
   * _localFieldCount is how many observable variables the subclass registers. The view arguments
   * come from the mapped layout in the order the subclass passes them.
   */
  protected ActivityScanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn, TextView backIcon, ImageView closeIcon, ImageView filterIcon,
      ImageView titleIcon, ImageView clearIcon, LinearLayout llTitleParent,
      MagicIndicator magicIndicator, EditText searchEdit, LinearLayout searchLayout,
      TextView titleText, TextView emptyText, TextView countText, CustomScrollViewPager viewPager,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.filterIcon = filterIcon;
    this.clearIcon = clearIcon;
    this.magicIndicator = magicIndicator;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.countText = countText;
    this.viewPager = viewPager;
    this.statusText = statusText;
  }

  /**
   * Each setter accepts null. What null shows in the views depends on the subclass's bindings.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable ScanHistoryPageEntity pageEntity);

  public abstract void setHandler(@Nullable ClickHelper handler);

  public abstract void setActivity(@Nullable ScanRecordActivity Activity);
}
