/*
 * Exposes the views of the activity_express_deliver layout as final fields and holds four bindable
 * variables: a title model, a page entity, a click helper and the delivery activity as presenter.
 * Static inflate and bind methods both produce an instance for that one layout resource through
 * ViewDataBinding, using the default binding component unless one is passed in. Getters return the
 * protected fields directly, while setters are abstract and left to a concrete subclass.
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
import com.talnelin.scan.activity.ExpressDeliverActivity;
import com.talnelin.scan.entity.ExpressDeliverPageEntity;

public abstract class ActivityExpressDeliverBinding extends ViewDataBinding {
  @NonNull
  public final Button allUploadBtn;

  @NonNull
  public final EditText deliverEt;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView iconScanDel;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RecyclerView listview;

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
   * Null until setEntity is called on the concrete subclass; getEntity returns this field as-is.
   */
  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ExpressDeliverPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  @Bindable
  protected ExpressDeliverActivity mPresenter;

  /**
   * Each view argument is stored unchanged in the final field of the same name, and
   * _localFieldCount goes to ViewDataBinding along with the component and root.
   */
  protected ActivityExpressDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allUploadBtn, EditText deliverEt, ImageView iconScan, ImageView iconScanDel,
      ImageView itemImage, RecyclerView listview, TextView pagenumTv,
      SmartRefreshLayout refreshLayout, Button scanBtnCancle, Button scanBtnSannning,
      Button scanBtnUpload, EditText searchEt, LinearLayout searchLayout) {
    // Java requires the superclass constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allUploadBtn = allUploadBtn;
    this.deliverEt = deliverEt;
    this.iconScan = iconScan;
    this.iconScanDel = iconScanDel;
    this.itemImage = itemImage;
    this.listview = listview;
    this.pagenumTv = pagenumTv;
    this.refreshLayout = refreshLayout;
    this.scanBtnCancle = scanBtnCancle;
    this.scanBtnSannning = scanBtnSannning;
    this.scanBtnUpload = scanBtnUpload;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
  }

  /**
   * Abstract, so the subclass decides how the new value reaches the layout; the matching getter
   * only reads the field.
   */
  public abstract void setEntity(@Nullable CommonTitleModel entity);

  @Nullable
  public CommonTitleModel getEntity() {
    return mEntity;
  }

  public abstract void setPageEntity(@Nullable ExpressDeliverPageEntity pageEntity);

  @Nullable
  public ExpressDeliverPageEntity getPageEntity() {
    return mPageEntity;
  }

  public abstract void setMyClickHandler(@Nullable ClickHelper myClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable ExpressDeliverActivity presenter);

  @Nullable
  public ExpressDeliverActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityExpressDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_express_deliver under root; with attachToRoot true the new view
    // is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityExpressDeliverBinding>inflateInternal(inflater, R.layout.activity_express_deliver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view is neither attached to nor measured
    // against any parent.
    return ViewDataBinding.<ActivityExpressDeliverBinding>inflateInternal(inflater, R.layout.activity_express_deliver, null, false, component);
  }

  public static ActivityExpressDeliverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressDeliverBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast to this class.
    return (ActivityExpressDeliverBinding)bind(component, view, R.layout.activity_express_deliver);
  }
}
