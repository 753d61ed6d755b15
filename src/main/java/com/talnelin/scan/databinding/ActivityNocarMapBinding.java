/*
 * Declares the abstract binding for the no-car map screen. A concrete subclass passes in the
 * layout's views once, through the protected constructor, and this class keeps them as final
 * fields. The subclass also implements the four setters. Callers supply a map page entity, the
 * activity, a click helper and a title model through those setters, and the subclass turns these
 * values into visibilities, text, hints and click handlers on the stored views.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.dalnebex.library.SlideBottomLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.nocar.BaiduMapPageEntity;
import com.talnelin.scan.activity.nocar.NoCarMapActivity;

public abstract class ActivityNocarMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomAddressTv;

  @NonNull
  public final TextView bottomNameTv;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SlideBottomLayout slideBottomLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout cameraListLayout;

  @Bindable
  protected BaiduMapPageEntity mapPageEntity;

  @Bindable
  protected NoCarMapActivity activity;

  @Bindable
  protected ClickHelper pageModel;

  @Bindable
  protected CommonTitleModel titleModel;

  /**
   * _localFieldCount sizes the base class's slots for observed variables; the subclass passes 2,
   * one for the title model and one for the map page entity.
   */
  protected ActivityNocarMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomAddressTv, TextView bottomNameTv, RelativeLayout cameraLayout,
      View diliver, ImageView delIcon, ImageView searchButton,
      LinearLayout searchBar, RecyclerView listView, MapView mapView,
      SmartRefreshLayout refreshLayout, EditText searchEdit, LinearLayout searchLayout,
      SlideBottomLayout slideBottomLayout, LinearLayout topListLayout, ViewPager viewPager,
      LinearLayout cameraListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAddressTv = bottomAddressTv;
    this.bottomNameTv = bottomNameTv;
    this.delIcon = delIcon;
    this.searchButton = searchButton;
    this.searchBar = searchBar;
    this.listView = listView;
    this.mapView = mapView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.slideBottomLayout = slideBottomLayout;
    this.viewPager = viewPager;
    this.cameraListLayout = cameraListLayout;
  }

  /**
   * A null entity is accepted: the subclass then hides the delete icon, scan and order buttons,
   * slide-up panel and camera list, clears the search text and picks the track-car hint.
   */
  public abstract void setMapPageEntity(@Nullable BaiduMapPageEntity mapPageEntity);

  /**
   * With a null activity the subclass attaches null click listeners, so the delete icon, search
   * button, search bar, scan and order-detail buttons stop responding to taps.
   */
  public abstract void setActivity(@Nullable NoCarMapActivity activity);

  public abstract void setPageModel(@Nullable ClickHelper pageModel);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
