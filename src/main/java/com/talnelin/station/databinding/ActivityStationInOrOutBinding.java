/*
 * Declares the views and bindable variables of the station in/out list layout, with abstract
 * setters for the page entity and the list activity. The protected constructor stores seven of the
 * located views in public final fields, and a subclass supplies the rebinding behaviour.
 */
package com.talnelin.station.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.station.activity.StationInOrOutListActivity;
import com.talnelin.station.databind.pageentity.StationInOrOutPageEntity;

public abstract class ActivityStationInOrOutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView filterText;

  /**
   * Supplies the query date that the subclass shows in titleText.
   */
  @Bindable
  protected StationInOrOutPageEntity pageEntity;

  /**
   * Receives the back and filter clicks that the subclass wires to the views.
   */
  @Bindable
  protected StationInOrOutListActivity listActivity;

  /**
   * The views arrive in the order the subclass takes them from its mapped array. _localFieldCount
   * sizes the observable tracking in the base class.
   */
  protected ActivityStationInOrOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView filterImage, LinearLayout backLayout,
      RecyclerView listView, LinearLayout llFilterParent, SmartRefreshLayout refreshLayout,
      Button backButton, TextView titleText, TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage = filterImage;
    this.backLayout = backLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.filterText = filterText;
  }

  /**
   * Implementations register the entity for change callbacks. A null entity clears titleText on
   * the next pass.
   */
  public abstract void setPageEntity(@Nullable StationInOrOutPageEntity pageEntity);

  /**
   * A null activity removes the back and filter click handlers on the next pass.
   */
  public abstract void setListActivity(@Nullable StationInOrOutListActivity listActivity);
}
