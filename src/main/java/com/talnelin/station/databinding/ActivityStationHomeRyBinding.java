/*
 * Declares the view handles and bindable variables for the station home layout, and leaves the
 * variable setters abstract so a subclass decides how a change reaches the views. The protected
 * constructor takes views that the caller has already located and stores eight of them in public
 * final fields.
 */
package com.talnelin.station.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.station.activity.StationHomeRyActivity;
import com.talnelin.station.databind.pageentity.HomePageEntity;

public abstract class ActivityStationHomeRyBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final GoogleBoldFontTextView stationOutCount;

  @NonNull
  public final GoogleBoldFontTextView stationInCount;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView deliverSignNum;

  /**
   * Supplies the in count, out count and title text that the subclass shows. The subclass also
   * watches it for property changes.
   */
  @Bindable
  protected HomePageEntity pageEntity;

  /**
   * Receives the click callbacks that the subclass wires to the title, label, count and back
   * views.
   */
  @Bindable
  protected StationHomeRyActivity activity;

  /**
   * The view arguments arrive in the order the subclass pulls them from its mapped array.
   * _localFieldCount tells the base class how many observable objects can be registered for change
   * tracking.
   */
  protected ActivityStationHomeRyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrivedDeliverSignNumLayout, TextView homeLabel,
      GoogleBoldFontTextView stationOutCount, GoogleBoldFontTextView stationInCount,
      TextView homeTitle, RecyclerView listView, SmartRefreshLayout refreshLayout,
      Button backButton, TextView deliverSignNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLabel = homeLabel;
    this.stationOutCount = stationOutCount;
    this.stationInCount = stationInCount;
    this.homeTitle = homeTitle;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.backButton = backButton;
    this.deliverSignNum = deliverSignNum;
  }

  /**
   * Implementations register the entity for change callbacks and schedule a rebind. A null entity
   * clears the count and sign texts on the next pass.
   */
  public abstract void setPageEntity(@Nullable HomePageEntity pageEntity);

  /**
   * A null activity makes the next rebind set every click listener to null.
   */
  public abstract void setActivity(@Nullable StationHomeRyActivity activity);
}
