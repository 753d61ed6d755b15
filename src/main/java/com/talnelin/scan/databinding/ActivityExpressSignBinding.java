/*
 * Exposes the views of the activity_express_sign layout as final fields and keeps four bindable
 * variables (title model, sign page entity, click handler and presenter activity) for the layout
 * to read. The static inflate overloads pass R.layout.activity_express_sign to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Either
 * way the caller receives a binding whose constructor has stored every view reference. Callers
 * assign the variables through the abstract setters and read them through plain getters that
 * return the protected fields unchanged.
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
import com.talnelin.scan.activity.ExpressSignActivity;
import com.talnelin.scan.entity.ExpressSignPageEntity;

public abstract class ActivityExpressSignBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so callers can hold these references
   * for as long as the binding lives.
   */
  @NonNull
  public final Button allUploadBtn;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView iconScanDel;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView pageTitle;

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

  @NonNull
  public final TextView signName;

  /**
   * These bindable fields are protected so that code extending this class can assign them; outside
   * code goes through the accessors.
   */
  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ExpressSignPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  @Bindable
  protected ExpressSignActivity mPresenter;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The parameter order must match the
   * field assignments below, because several parameters share a type (five TextView or
   * LinearLayout slots, three Buttons) and swapping them would still compile.
   */
  protected ActivityExpressSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allUploadBtn, ImageView iconScan, ImageView iconScanDel, ImageView itemImage,
      LinearLayout layout_2, RecyclerView listview, TextView pageNum, TextView pageTitle,
      SmartRefreshLayout refreshLayout, Button scanBtnCancle, Button scanBtnSannning,
      Button scanBtnUpload, EditText searchEt, LinearLayout searchLayout, TextView signName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allUploadBtn = allUploadBtn;
    this.iconScan = iconScan;
    this.iconScanDel = iconScanDel;
    this.itemImage = itemImage;
    this.layout_2 = layout_2;
    this.listview = listview;
    this.pageNum = pageNum;
    this.pageTitle = pageTitle;
    this.refreshLayout = refreshLayout;
    this.scanBtnCancle = scanBtnCancle;
    this.scanBtnSannning = scanBtnSannning;
    this.scanBtnUpload = scanBtnUpload;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.signName = signName;
  }

  /**
   * getEntity returns mEntity as stored, so the result depends only on what an implementation of
   * this setter wrote, or null if none did.
   */
  public abstract void setEntity(@Nullable CommonTitleModel entity);

  @Nullable
  public CommonTitleModel getEntity() {
    return mEntity;
  }

  /**
   * The page entity is typed as ExpressSignPageEntity, which keeps entities meant for other
   * screens out of this binding.
   */
  public abstract void setPageEntity(@Nullable ExpressSignPageEntity pageEntity);

  @Nullable
  public ExpressSignPageEntity getPageEntity() {
    return mPageEntity;
  }

  public abstract void setMyClickHandler(@Nullable ClickHelper myClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable ExpressSignActivity presenter);

  @Nullable
  public ExpressSignActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityExpressSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component, so most callers can use it
    // without supplying one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout joins root. If false, root only shapes the
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ActivityExpressSignBinding>inflateInternal(inflater, R.layout.activity_express_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view is detached and must be added to a
    // container by the caller.
    return ViewDataBinding.<ActivityExpressSignBinding>inflateInternal(inflater, R.layout.activity_express_sign, null, false, component);
  }

  @NonNull
  public static ActivityExpressSignBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.activity_express_sign tells ViewDataBinding which binding to create, which
    // makes the cast to this class valid.
    return (ActivityExpressSignBinding)bind(component, view, R.layout.activity_express_sign);
  }
}
