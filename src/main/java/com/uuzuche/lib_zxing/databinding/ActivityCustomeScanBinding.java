/*
 * Keeps direct references to the views of a scan screen, plus two bindable variables. A concrete
 * subclass supplies the binding component, root view, local field count and one reference per
 * view. The first three go to ViewDataBinding and the views land in public final fields, so code
 * holding the binding reaches any view without a lookup. Setting the two variables is left to the
 * subclass's setPresenter and setPageEntity. Only subclasses can read them, because the fields are
 * protected.
 */
package com.uuzuche.lib_zxing.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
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

import com.dalnebex.library.SlideBottomLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.view.ViewfinderView;
import com.talnelin.common.views.SwitchView;

/**
 * View holder for the custom scan screen (layout activity_custome_scan). Each field is one view of
 * the layout with an id, fixed once at construction; the constructor takes them in field-name order.
 * Two bindable variables, the presenter (the screen activity, which supplies the click handlers) and
 * the page entity, are changed only through the abstract setters.
 */
public abstract class ActivityCustomeScanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout asynLayout;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final LinearLayout btnMiddleLayout;

  @NonNull
  public final RelativeLayout cameraListLayout;

  @NonNull
  public final TextView cameraTitleTv;

  @NonNull
  public final TextView cornerMarkTv;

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
  public final EditText layerInputEdit;

  @NonNull
  public final TextView nextStationName;

  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final SwitchView ocrSwitchView;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ImageView qrcodeFlashlight;

  @NonNull
  public final Button qrcodeRebackBtn;

  @NonNull
  public final LinearLayout qrcodeTitleRl;

  @NonNull
  public final ImageView recordImg;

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
  public final EditText shelfNumberEdit;

  @NonNull
  public final ImageView signArrow;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView signName;

  @NonNull
  public final SlideBottomLayout slideLayout;

  @NonNull
  public final EditText slideShelfNumberEdit;

  @NonNull
  public final Button titleLayoutLeftBtn;

  @NonNull
  public final LinearLayout topListLayout;

  @NonNull
  public final Button updateExpressBtn;

  @NonNull
  public final ViewfinderView viewfinderView;

  @NonNull
  public final LinearLayout waybillNoLayout;

  @Bindable
  protected CustomeScanActivity mPresenter;

  @Bindable
  protected CustomeScanOcrPageEntity mPageEntity;

  /**
   * Views must be passed in the listed order. Many neighbours share a type (several LinearLayout,
   * TextView, Button and EditText slots), so a swap would still compile but put views in the wrong
   * fields. _localFieldCount tells ViewDataBinding how many observable local fields the subclass
   * tracks.
   */
  protected ActivityCustomeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asynLayout,
      RelativeLayout btnLayout,
      LinearLayout btnMiddleLayout,
      RelativeLayout cameraListLayout,
      TextView cameraTitleTv,
      TextView cornerMarkTv,
      LinearLayout deliverLayout,
      ImageView deliveryArrow,
      TextView deliveryName,
      Button dispatchNotice,
      TextView expressNme,
      EditText layerInputEdit,
      TextView nextStationName,
      RelativeLayout noteLayout,
      SwitchView ocrSwitchView,
      TextView pageNum,
      TextView pageTitle,
      SurfaceView previewView,
      ImageView qrcodeFlashlight,
      Button qrcodeRebackBtn,
      LinearLayout qrcodeTitleRl,
      ImageView recordImg,
      RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout,
      Button scanBtnCancle,
      Button scanBtnUpload,
      LinearLayout sendLayout,
      EditText shelfNumberEdit,
      ImageView signArrow,
      LinearLayout signLayout,
      TextView signName,
      SlideBottomLayout slideLayout,
      EditText slideShelfNumberEdit,
      Button titleLayoutLeftBtn,
      LinearLayout topListLayout,
      Button updateExpressBtn,
      ViewfinderView viewfinderView,
      LinearLayout waybillNoLayout) {
    // Java requires the superclass call first. The view fields are assigned after it, one for one,
    // and cannot be reassigned once the constructor returns because they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.asynLayout = asynLayout;
    this.btnLayout = btnLayout;
    this.btnMiddleLayout = btnMiddleLayout;
    this.cameraListLayout = cameraListLayout;
    this.cameraTitleTv = cameraTitleTv;
    this.cornerMarkTv = cornerMarkTv;
    this.deliverLayout = deliverLayout;
    this.deliveryArrow = deliveryArrow;
    this.deliveryName = deliveryName;
    this.dispatchNotice = dispatchNotice;
    this.expressNme = expressNme;
    this.layerInputEdit = layerInputEdit;
    this.nextStationName = nextStationName;
    this.noteLayout = noteLayout;
    this.ocrSwitchView = ocrSwitchView;
    this.pageNum = pageNum;
    this.pageTitle = pageTitle;
    this.previewView = previewView;
    this.qrcodeFlashlight = qrcodeFlashlight;
    this.qrcodeRebackBtn = qrcodeRebackBtn;
    this.qrcodeTitleRl = qrcodeTitleRl;
    this.recordImg = recordImg;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scanBtnCancle = scanBtnCancle;
    this.scanBtnUpload = scanBtnUpload;
    this.sendLayout = sendLayout;
    this.shelfNumberEdit = shelfNumberEdit;
    this.signArrow = signArrow;
    this.signLayout = signLayout;
    this.signName = signName;
    this.slideLayout = slideLayout;
    this.slideShelfNumberEdit = slideShelfNumberEdit;
    this.titleLayoutLeftBtn = titleLayoutLeftBtn;
    this.topListLayout = topListLayout;
    this.updateExpressBtn = updateExpressBtn;
    this.viewfinderView = viewfinderView;
    this.waybillNoLayout = waybillNoLayout;
  }

  /**
   * Accepts null; how and when the views reflect the new value is up to the implementing subclass.
   */
  public abstract void setPresenter(@Nullable CustomeScanActivity presenter);

  /**
   * Same contract as setPresenter, applied to the page entity; null is accepted.
   */
  public abstract void setPageEntity(@Nullable CustomeScanOcrPageEntity pageEntity);
}
