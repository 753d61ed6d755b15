/*
 * Data-binding class for the activity_custome_scan_orc layout. It holds one final reference to
 * each view with an id in that layout, plus two bindable variables, a CustomScanOcrActivity
 * presenter and a CustomeScanOcrPageEntity page entity. A concrete subclass implements the two
 * abstract setters, and the getters read the protected fields those setters fill. The static
 * inflate and bind methods pass this layout's resource id to ViewDataBinding, either with the
 * default binding component or with one given by the caller.
 */
package com.uuzuche.lib_zxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import cn.net.talnelin.ocr.YtoPelrofenOcrView;

import com.dalnebex.library.SlideBottomLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CustomScanOcrActivity;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.talnelin.common.views.CameraScanAreaView;
import com.talnelin.common.views.SwitchView;

public abstract class ActivityCustomeScanOrcBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so callers can keep
   * these references for the life of the binding.
   */
  @NonNull
  public final LinearLayout asynLayout;

  @NonNull
  public final SwitchView asyncSwitchView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final LinearLayout btnMiddleLayout;

  @NonNull
  public final RelativeLayout cameraListLayout;

  @NonNull
  public final TextView cameraTitleTv;

  /**
   * The crop view and the four mask image views around it are plain references; this class sets no
   * size or position on them.
   */
  @NonNull
  public final CameraScanAreaView captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final LinearLayout corLayout;

  @NonNull
  public final LinearLayout deliverLayout;

  @NonNull
  public final ImageView deliveryArrow;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final Button dispatchNotice;

  @NonNull
  public final TextView expressNme;

  @NonNull
  public final TextView nextStationName;

  @NonNull
  public final TextView note;

  @NonNull
  public final RelativeLayout noteLayout;

  /**
   * asyncSwitchView, ocrSwitchView and takePicSwitchView all share the SwitchView type, so only
   * the field name tells them apart.
   */
  @NonNull
  public final SwitchView ocrSwitchView;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView qrcodeFlashlight;

  @NonNull
  public final Button qrcodeRebackBtn;

  @NonNull
  public final LinearLayout qrcodeTitleRl;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button scanBtnCancle;

  @NonNull
  public final Button scanBtnUpload;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageView signArrow;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView signName;

  @NonNull
  public final SlideBottomLayout slideLayout;

  @NonNull
  public final LinearLayout takePicLayout;

  @NonNull
  public final SwitchView takePicSwitchView;

  @NonNull
  public final Button titleLayoutLeftBtn;

  @NonNull
  public final LinearLayout topListLayout;

  @NonNull
  public final Button updateExpressBtn;

  @NonNull
  public final LinearLayout waybillNoLayout;

  @NonNull
  public final YtoPelrofenOcrView ytoScanOcrView;

  /**
   * Written only through the subclass's setPresenter; getPresenter returns null until that setter
   * has been called.
   */
  @Bindable
  protected CustomScanOcrActivity mPresenter;

  /**
   * Like mPresenter, null until setPageEntity is called, and readable through getPageEntity.
   */
  @Bindable
  protected CustomeScanOcrPageEntity mPageEntity;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order; swapping
   * two views of the same type, such as two TextViews, still compiles but binds the wrong views.
   */
  protected ActivityCustomeScanOrcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asynLayout, SwitchView asyncSwitchView, RelativeLayout btnLayout,
      LinearLayout btnMiddleLayout, RelativeLayout cameraListLayout, TextView cameraTitleTv,
      CameraScanAreaView captureCropView, ImageView captureMaskBottom, ImageView captureMaskLeft,
      ImageView captureMaskRight, ImageView captureMaskTop, LinearLayout corLayout,
      LinearLayout deliverLayout, ImageView deliveryArrow, TextView deliveryName,
      Button dispatchNotice, TextView expressNme, TextView nextStationName, TextView note,
      RelativeLayout noteLayout, SwitchView ocrSwitchView, TextView pageNum, TextView pageTitle,
      ImageView qrcodeFlashlight, Button qrcodeRebackBtn, LinearLayout qrcodeTitleRl,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, Button scanBtnCancle,
      Button scanBtnUpload, LinearLayout sendLayout, ImageView signArrow, LinearLayout signLayout,
      TextView signName, SlideBottomLayout slideLayout, LinearLayout takePicLayout,
      SwitchView takePicSwitchView, Button titleLayoutLeftBtn, LinearLayout topListLayout,
      Button updateExpressBtn, LinearLayout waybillNoLayout, YtoPelrofenOcrView ytoScanOcrView) {
    // The binding component, root view and count of locally observed fields go to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.asynLayout = asynLayout;
    this.asyncSwitchView = asyncSwitchView;
    this.btnLayout = btnLayout;
    this.btnMiddleLayout = btnMiddleLayout;
    this.cameraListLayout = cameraListLayout;
    this.cameraTitleTv = cameraTitleTv;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.corLayout = corLayout;
    this.deliverLayout = deliverLayout;
    this.deliveryArrow = deliveryArrow;
    this.deliveryName = deliveryName;
    this.dispatchNotice = dispatchNotice;
    this.expressNme = expressNme;
    this.nextStationName = nextStationName;
    this.note = note;
    this.noteLayout = noteLayout;
    this.ocrSwitchView = ocrSwitchView;
    this.pageNum = pageNum;
    this.pageTitle = pageTitle;
    this.qrcodeFlashlight = qrcodeFlashlight;
    this.qrcodeRebackBtn = qrcodeRebackBtn;
    this.qrcodeTitleRl = qrcodeTitleRl;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scanBtnCancle = scanBtnCancle;
    this.scanBtnUpload = scanBtnUpload;
    this.sendLayout = sendLayout;
    this.signArrow = signArrow;
    this.signLayout = signLayout;
    this.signName = signName;
    this.slideLayout = slideLayout;
    this.takePicLayout = takePicLayout;
    this.takePicSwitchView = takePicSwitchView;
    this.titleLayoutLeftBtn = titleLayoutLeftBtn;
    this.topListLayout = topListLayout;
    this.updateExpressBtn = updateExpressBtn;
    this.waybillNoLayout = waybillNoLayout;
    this.ytoScanOcrView = ytoScanOcrView;
  }

  /**
   * Abstract so the concrete subclass can store the value and refresh dependent views; null is
   * allowed and clears the variable.
   */
  public abstract void setPresenter(@Nullable CustomScanOcrActivity presenter);

  @Nullable
  public CustomScanOcrActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setPageEntity(@Nullable CustomeScanOcrPageEntity pageEntity);

  @Nullable
  public CustomeScanOcrPageEntity getPageEntity() {
    return mPageEntity;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static ActivityCustomeScanOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; it inflates this layout under root and
   * attaches it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomeScanOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomeScanOrcBinding>inflateInternal(inflater, R.layout.activity_custome_scan_orc, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCustomeScanOrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomeScanOrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, matching the single-argument inflate above.
    return ViewDataBinding.<ActivityCustomeScanOrcBinding>inflateInternal(inflater, R.layout.activity_custome_scan_orc, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated, using the default component.
   */
  public static ActivityCustomeScanOrcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomeScanOrcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_custome_scan_orc, since that layout id is
    // what the lookup is keyed on.
    return (ActivityCustomeScanOrcBinding)bind(component, view, R.layout.activity_custome_scan_orc);
  }
}
