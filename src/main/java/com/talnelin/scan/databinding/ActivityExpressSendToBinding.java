/*
 * Gives typed access to the views of the activity_express_send_to layout and holds four bindable
 * variables (title model, page entity, click handler and presenter activity) that the layout can
 * read. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_express_send_to, so the object returned is tied to
 * that layout. The protected constructor stores each view once in a final field. Callers assign
 * the variables through the abstract setters and read them back through the getters, which return
 * the protected fields as they stand.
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
import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressSendToActivity;

public abstract class ActivityExpressSendToBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled only by the constructor, so the reference cannot change
   * for the life of this binding.
   */
  @NonNull
  public final Button allUploadBtn;

  @NonNull
  public final EditText carSignEt;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView iconScanDel;

  @NonNull
  public final ImageView imgArraw;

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
   * These four variables are protected so that code extending this class can write them, while
   * outside callers use the setters and getters.
   */
  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ExpressSendToPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  @Bindable
  protected ExpressSendToActivity mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in the same order as the
   * fields, and swapping two arguments of one type, such as two of the three Buttons, would still
   * compile but store the wrong view in a field.
   */
  protected ActivityExpressSendToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allUploadBtn, EditText carSignEt, ImageView iconScan, ImageView iconScanDel,
      ImageView imgArraw, ImageView itemImage, RecyclerView listview, TextView pagenumTv,
      SmartRefreshLayout refreshLayout, Button scanBtnCancle, Button scanBtnSannning,
      Button scanBtnUpload, EditText searchEt, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allUploadBtn = allUploadBtn;
    this.carSignEt = carSignEt;
    this.iconScan = iconScan;
    this.iconScanDel = iconScanDel;
    this.imgArraw = imgArraw;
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
   * getEntity reads mEntity directly, so it returns whatever an implementation of this setter has
   * stored there, or null if nothing has.
   */
  public abstract void setEntity(@Nullable CommonTitleModel entity);

  @Nullable
  public CommonTitleModel getEntity() {
    return mEntity;
  }

  /**
   * The page entity has the concrete ExpressSendToPageEntity type, so one entity class cannot be
   * passed where another is expected.
   */
  public abstract void setPageEntity(@Nullable ExpressSendToPageEntity pageEntity);

  @Nullable
  public ExpressSendToPageEntity getPageEntity() {
    return mPageEntity;
  }

  public abstract void setMyClickHandler(@Nullable ClickHelper myClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable ExpressSendToActivity presenter);

  @Nullable
  public ExpressSendToActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityExpressSendToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies DataBindingUtil's default component, so callers with no custom
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressSendToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityExpressSendToBinding>inflateInternal(inflater, R.layout.activity_express_send_to, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressSendToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressSendToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place the returned root
    // view in a container.
    return ViewDataBinding.<ActivityExpressSendToBinding>inflateInternal(inflater, R.layout.activity_express_send_to, null, false, component);
  }

  @NonNull
  public static ActivityExpressSendToBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, rather than inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressSendToBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is created for the view, and that is why the
    // cast to this class holds.
    return (ActivityExpressSendToBinding)bind(component, view, R.layout.activity_express_send_to);
  }
}
