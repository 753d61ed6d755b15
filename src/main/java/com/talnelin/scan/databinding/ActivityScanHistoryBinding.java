/*
 * Declares the binding for the scan-history layout. It keeps the date texts, title-bar icons and
 * text, search box, filter and empty-state texts, tab indicator and pager as public final fields.
 * It also holds four bindable variables whose setters a subclass implements.
 */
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

public abstract class ActivityScanHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView beforeYesterdayTv;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView filterText;

  /**
   * Typed as the custom pager, so its own methods can be called without a cast.
   */
  @NonNull
  public final CustomScrollViewPager viewPager;

  @NonNull
  public final TextView yesterdayTv;

  /**
   * These variable values are set by the subclass setters and read when bindings execute.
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
   * The view arguments come from the subclass's bindings array, and _localFieldCount is how many
   * variables it observes as local fields.
   */
  protected ActivityScanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beforeYesterdayTv, TextView rightText, ImageView backIcon, ImageView filterIcon,
      ImageView titleIcon, ImageView searchIcon, LinearLayout llFilterParent,
      MagicIndicator magicIndicator, EditText searchEdit, LinearLayout searchLayout,
      TextView todayTv, TextView emptyText, TextView filterText, CustomScrollViewPager viewPager,
      TextView yesterdayTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeYesterdayTv = beforeYesterdayTv;
    this.rightText = rightText;
    this.backIcon = backIcon;
    this.filterIcon = filterIcon;
    this.searchIcon = searchIcon;
    this.magicIndicator = magicIndicator;
    this.searchEdit = searchEdit;
    this.todayTv = todayTv;
    this.emptyText = emptyText;
    this.filterText = filterText;
    this.viewPager = viewPager;
    this.yesterdayTv = yesterdayTv;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable ScanHistoryPageEntity pageEntity);

  public abstract void setHandler(@Nullable ClickHelper handler);

  public abstract void setActivity(@Nullable ScanRecordActivity Activity);
}
