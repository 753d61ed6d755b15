/*
 * Exposes typed references to the views of the activity_express_wait_deliveried layout, plus four
 * bindable variables the layout's expressions read: a title model, a page entity, a click helper
 * and the activity acting as presenter. A caller first gets an instance from an inflate or bind
 * factory, and every factory ends in ViewDataBinding with that layout id. The caller then supplies
 * the variables through the setters. The setters are abstract, so storing each value in its
 * protected field and refreshing the views is done by a concrete subclass, while the getters only
 * read those fields back.
 */
package com.talnelin.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talnelin.scan.activity.ExpressWaitDeliveriedActivity;
import com.talnelin.scan.entity.ExpressWaitDeliveriedEntity;

public abstract class ActivityExpressWaitDeliveriedBinding extends ViewDataBinding {
  @NonNull
  public final Button dispatchNotice;

  @NonNull
  public final Button errorBtn;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView iconScanDel;

  @NonNull
  public final TextView itemCheckBtn;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final LinearLayout llFilterParent;

  @NonNull
  public final Button otherBtn;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button scanBtnUpload;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView signName;

  @NonNull
  public final TextView tvFilter;

  /**
   * Holds the value last given to setEntity, and stays null until that setter stores one, so
   * getEntity returns null on a freshly inflated binding.
   */
  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ExpressWaitDeliveriedEntity mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  /**
   * Holds the activity itself so layout expressions can call its methods; while this binding is
   * reachable, the activity stays reachable too.
   */
  @Bindable
  protected ExpressWaitDeliveriedActivity mPresenter;

  /**
   * Receives each view already found in the inflated tree and pins it into a final field in
   * parameter order; the super call must run first, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityExpressWaitDeliveriedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dispatchNotice, Button errorBtn, ImageView iconScan,
      ImageView iconScanDel, TextView itemCheckBtn, ImageView itemImage, ImageView ivPoint,
      LinearLayout layout_2, RecyclerView listview, LinearLayout llFilterParent, Button otherBtn,
      TextView pageNum, TextView pageTitle, SmartRefreshLayout refreshLayout, Button scanBtnUpload,
      EditText searchEt, LinearLayout searchLayout, TextView signName, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dispatchNotice = dispatchNotice;
    this.errorBtn = errorBtn;
    this.iconScan = iconScan;
    this.iconScanDel = iconScanDel;
    this.itemCheckBtn = itemCheckBtn;
    this.itemImage = itemImage;
    this.ivPoint = ivPoint;
    this.layout_2 = layout_2;
    this.listview = listview;
    this.llFilterParent = llFilterParent;
    this.otherBtn = otherBtn;
    this.pageNum = pageNum;
    this.pageTitle = pageTitle;
    this.refreshLayout = refreshLayout;
    this.scanBtnUpload = scanBtnUpload;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.signName = signName;
    this.tvFilter = tvFilter;
  }

  /**
   * Abstract, so the concrete subclass decides how the value reaches mEntity and when dependent
   * views refresh; the annotation allows null.
   */
  public abstract void setEntity(@Nullable CommonTitleModel entity);

  @Nullable
  public CommonTitleModel getEntity() {
    return mEntity;
  }

  public abstract void setPageEntity(@Nullable ExpressWaitDeliveriedEntity pageEntity);

  @Nullable
  public ExpressWaitDeliveriedEntity getPageEntity() {
    return mPageEntity;
  }

  public abstract void setMyClickHandler(@Nullable ClickHelper myClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable ExpressWaitDeliveriedActivity presenter);

  @Nullable
  public ExpressWaitDeliveriedActivity getPresenter() {
    return mPresenter;
  }

  /**
   * Supplies DataBindingUtil's default component and otherwise behaves like the four-argument
   * overload; the new views join root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityExpressWaitDeliveriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressWaitDeliveriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type; the layout id picks which view tree is
    // inflated and bound.
    return ViewDataBinding.<ActivityExpressWaitDeliveriedBinding>inflateInternal(inflater, R.layout.activity_express_wait_deliveried, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressWaitDeliveriedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressWaitDeliveriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attaching return a detached root view, so layout parameters of the
    // root tag are not resolved against a parent.
    return ViewDataBinding.<ActivityExpressWaitDeliveriedBinding>inflateInternal(inflater, R.layout.activity_express_wait_deliveried, null, false, component);
  }

  @NonNull
  public static ActivityExpressWaitDeliveriedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpressWaitDeliveriedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an already inflated tree using this layout id and narrows it to this
    // type; the cast assumes the tree came from activity_express_wait_deliveried.
    return (ActivityExpressWaitDeliveriedBinding)bind(component, view, R.layout.activity_express_wait_deliveried);
  }
}
