/*
 * Declares the views and bindable variables for the station in/out information layout, with
 * abstract setters for its page entity and activity. The protected constructor receives the
 * located views in order and stores eight of them in public final fields under names that differ
 * from the parameter names, so anyone changing the argument order must follow the assignments
 * rather than the names.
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
import com.talnelin.station.activity.StationInOrOutInforActivity;
import com.talnelin.station.databind.pageentity.StationInOrOutInforPageEntity;

public abstract class ActivityStationInOrOutInforBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final ImageView imgAddStation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button tvHealthTip;

  @NonNull
  public final Button tvInOrOutStationName;

  @NonNull
  public final TextView tvInOrOutStationName2;

  @NonNull
  public final TextView txtNoData;

  @Bindable
  protected StationInOrOutInforPageEntity mPageEntity;

  /**
   * Holds the activity the layout binds to, set through setActivity.
   */
  @Bindable
  protected StationInOrOutInforActivity mActivity;

  /**
   * The buttons map firstButton to btnFirst, secondButton to tvHealthTip and thirdButton to
   * tvInOrOutStationName. The text views map firstTextView to tvInOrOutStationName2 and
   * secondTextView to txtNoData.
   */
  protected ActivityStationInOrOutInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstLayout, Button firstButton,
      LinearLayout inforLayout, ImageView imageView, RecyclerView recyclerView,
      LinearLayout relativeLayout2, SmartRefreshLayout refreshLayout, Button secondButton,
      LinearLayout secondLayout, Button thirdButton, TextView firstTextView,
      TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = firstButton;
    this.imgAddStation = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvHealthTip = secondButton;
    this.tvInOrOutStationName = thirdButton;
    this.tvInOrOutStationName2 = firstTextView;
    this.txtNoData = secondTextView;
  }

  /**
   * Implementations decide how a new or null entity reaches the views.
   */
  public abstract void setPageEntity(@Nullable StationInOrOutInforPageEntity pageEntity);

  public abstract void setActivity(@Nullable StationInOrOutInforActivity activity);
}
