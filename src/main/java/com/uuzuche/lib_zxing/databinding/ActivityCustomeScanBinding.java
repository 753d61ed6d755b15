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
 * View holder for the custom scan screen. Each non-null field is one view from the layout, fixed
 * once at construction. Two bindable variables, the screen activity and the OCR page data, are
 * changed only through the abstract setters.
 */
public abstract class ActivityCustomeScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumText;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final LinearLayout manualLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView flashText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout ocrLayout;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView manualText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final SlideBottomLayout slideBottomLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final SwitchView modeSwitch;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final SurfaceView previewSurface;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Written only through setActivity. It may be null, so binding expressions that read it must
   * tolerate null.
   */
  @Bindable
  protected CustomeScanActivity mActivity;

  /**
   * Written only through setOcrPageEntity, which also accepts null.
   */
  @Bindable
  protected CustomeScanOcrPageEntity mOcrPageEntity;

  // Some bound views are passed in without being kept as fields.
  protected ActivityCustomeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumText, TextView countText, LinearLayout backLayout, LinearLayout bottomLayout,
      RelativeLayout containerLayout, LinearLayout historyLayout, RelativeLayout contentLayout,
      TextView guideText, LinearLayout manualLayout, TextView historyText, LinearLayout resultLayout,
      ImageView closeIcon, TextView hintText, Button cancelButton, TextView flashText,
      LinearLayout flashLayout, EditText codeEdit, TextView manualText, LinearLayout ocrLayout,
      RelativeLayout cameraLayout, SwitchView modeSwitch, TextView titleText, TextView subtitleText,
      RelativeLayout topLayout, SurfaceView previewSurface, ImageView flashIcon, Button actionButton,
      RelativeLayout previewLayout, ImageView previewImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, Button confirmButton, Button clearButton, Button helpButton,
      Button retryButton, LinearLayout sizeLayout, EditText nameEdit, EditText remarkEdit,
      EditText phoneEdit, LinearLayout albumLayout, ImageView scanIcon, LinearLayout overlayLayout,
      TextView tipText, TextView resultText, SlideBottomLayout slideBottomLayout, Button prevButton,
      Button submitButton, LinearLayout inputLayout, Button nextButton,
      ViewfinderView viewfinderView, LinearLayout guideLayout) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    // It must match what the concrete binding registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order follows the layout's views, not the field order above. Subclasses pass views
    // by position, so swapping two arguments of the same type still compiles but binds the wrong
    // view.
    this.albumText = albumText;
    this.backLayout = backLayout;
    this.closeIcon = closeIcon;
    this.cameraLayout = cameraLayout;
    this.cancelButton = cancelButton;
    this.codeEdit = codeEdit;
    this.confirmButton = confirmButton;
    this.countText = countText;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.guideText = guideText;
    this.bottomLayout = bottomLayout;
    this.helpButton = helpButton;
    this.historyLayout = historyLayout;
    this.historyText = historyText;
    this.manualLayout = manualLayout;
    this.resultLayout = resultLayout;
    this.hintText = hintText;
    this.retryButton = retryButton;
    this.prevButton = prevButton;
    this.flashLayout = flashLayout;
    this.flashIcon = flashIcon;
    this.flashText = flashText;
    this.nameEdit = nameEdit;
    this.ocrLayout = ocrLayout;
    this.sizeLayout = sizeLayout;
    this.remarkEdit = remarkEdit;
    this.albumLayout = albumLayout;
    this.submitButton = submitButton;
    this.topLayout = topLayout;
    this.manualText = manualText;
    this.phoneEdit = phoneEdit;
    this.nextButton = nextButton;
    this.overlayLayout = overlayLayout;
    this.scanIcon = scanIcon;
    this.inputLayout = inputLayout;
    this.slideBottomLayout = slideBottomLayout;
    this.refreshLayout = refreshLayout;
    this.guideLayout = guideLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.modeSwitch = modeSwitch;
    this.resultText = resultText;
    this.previewSurface = previewSurface;
    this.viewfinderView = viewfinderView;
  }

  /**
   * Accepts null. The concrete binding decides what the views show when the activity is absent.
   */
  public abstract void setActivity(@Nullable CustomeScanActivity activity);

  public abstract void setOcrPageEntity(@Nullable CustomeScanOcrPageEntity ocrPageEntity);
}
