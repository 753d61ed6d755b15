/*
 * Declares the view handles and bindable variables for the station direct-delivery detail screen,
 * and leaves the setters and the binding logic to a concrete subclass. The constructor receives
 * views that have already been located and keeps six of them as public final fields, so screen
 * code can reach the list, refresh layout, search box and icons directly. The four bindable
 * variables sit in protected fields that the subclass reads on each binding pass. Callers change
 * them through the abstract setters, which let the subclass mark them dirty.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity;
import com.talnelin.scan.requestentity.StationDirectRecordPageEntity;

public abstract class ActivityStationDirectDeliveryDetailInforBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout filterParent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected StationDirectRecordPageEntity mPageEntity;

  @Bindable
  protected StationDirectDeliveryDetailInforActivity mActivity;

  @Bindable
  protected ClickHelper mPresenter;

  /**
   * _localFieldCount tells the base class how many observable variables the subclass may register;
   * the shown subclass passes 2, for the title model and the page entity.
   */
  protected ActivityStationDirectDeliveryDetailInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dialogCustomeItemLayout, ImageView deleteImage,
      ImageView searchButton, RecyclerView listView, LinearLayout filterParent,
      SmartRefreshLayout refreshLayout, EditText searchInput, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.searchButton = searchButton;
    this.listView = listView;
    this.filterParent = filterParent;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(
      @Nullable StationDirectRecordPageEntity pageEntity);

  public abstract void setActivity(
      @Nullable StationDirectDeliveryDetailInforActivity activity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
