/*
 * Gives typed access to the views of the activity_express_arrived layout and to four bindable
 * variables: a title model, a page entity, a click helper and the activity itself as presenter.
 * The static inflate and bind methods create or attach an instance through ViewDataBinding, always
 * against that one layout resource. The views are fixed once constructed, while the variables are
 * set through abstract setters that a concrete subclass implements and are read back through the
 * getters here.
 */
package com.talnelin.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressArrivedActivity;
import com.talnelin.scan.entity.ExpressArrivedPageEnyiyy;

/**
 * Each public view field is final and non-null, so a layout change that drops one of these views
 * also changes this constructor's signature.
 */
public abstract class ActivityExpressArrivedBinding extends ViewDataBinding {
  @NonNull
  public final Button allUploadBtn;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final EditText carSignEt;

  @NonNull
  public final LinearLayout carSignLayout;

  @NonNull
  public final ImageView iconCarSignScan;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView iconScanDel;

  @NonNull
  public final ImageView iconScanDelCarSign;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final LinearLayout pagenumLayout;

  @NonNull
  public final TextView pagenumTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button scanBtnCancle;

  @NonNull
  public final Button scanBtnSannning;

  @NonNull
  public final Button scanBtnUpload;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The four variables start as null and are written only by subclass setters; the getters below
   * just return whatever was last stored.
   */
  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ExpressArrivedPageEnyiyy mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  @Bindable
  protected ExpressArrivedActivity mPresenter;

  /**
   * The view arguments arrive in a fixed positional order that must match the assignments below;
   * swapping two views of the same type, such as the ImageViews, would compile but wire the wrong
   * widgets.
   */
  protected ActivityExpressArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allUploadBtn, RelativeLayout btnLayout, EditText carSignEt,
      LinearLayout carSignLayout, ImageView iconCarSignScan, ImageView iconScan,
      ImageView iconScanDel, ImageView iconScanDelCarSign, ImageView itemImage,
      RecyclerView listview, LinearLayout pagenumLayout, TextView pagenumTv,
      SmartRefreshLayout refreshLayout, Button scanBtnCancle, Button scanBtnSannning,
      Button scanBtnUpload, EditText searchEt, LinearLayout searchLayout) {
    // The counter passed up tells ViewDataBinding how many observable local fields it must track
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.allUploadBtn = allUploadBtn;
    this.btnLayout = btnLayout;
    this.carSignEt = carSignEt;
    this.carSignLayout = carSignLayout;
    this.iconCarSignScan = iconCarSignScan;
    this.iconScan = iconScan;
    this.iconScanDel = iconScanDel;
    this.iconScanDelCarSign = iconScanDelCarSign;
    this.itemImage = itemImage;
    this.listview = listview;
    this.pagenumLayout = pagenumLayout;
    this.pagenumTv = pagenumTv;
    this.refreshLayout = refreshLayout;
    this.scanBtnCancle = scanBtnCancle;
    this.scanBtnSannning = scanBtnSannning;
    this.scanBtnUpload = scanBtnUpload;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
  }

  /**
   * Passing null is allowed, so bound expressions that read this variable must cope with an absent
   * title model.
   */
  public abstract void setEntity(@Nullable CommonTitleModel Entity);

  @Nullable
  public CommonTitleModel getEntity() {
    return mEntity;
  }

  public abstract void setPageEntity(@Nullable ExpressArrivedPageEnyiyy PageEntity);

  @Nullable
  public ExpressArrivedPageEnyiyy getPageEntity() {
    return mPageEntity;
  }

  public abstract void setMyClickHandler(@Nullable ClickHelper MyClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable ExpressArrivedActivity Presenter);

  @Nullable
  public ExpressArrivedActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityExpressArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false but a root given, the root still supplies layout parameters while
    // the caller adds the view itself.
    return ViewDataBinding.<ActivityExpressArrivedBinding>inflateInternal(inflater, R.layout.activity_express_arrived, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so any layout parameters set on the layout's top element are not
    // applied until the view is added somewhere.
    return ViewDataBinding.<ActivityExpressArrivedBinding>inflateInternal(inflater, R.layout.activity_express_arrived, null, false, component);
  }

  public static ActivityExpressArrivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressArrivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to this layout resource instead of inflating a new one.
    return (ActivityExpressArrivedBinding)bind(component, view, R.layout.activity_express_arrived);
  }
}
