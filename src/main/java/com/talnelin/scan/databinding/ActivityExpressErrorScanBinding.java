package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.ExpressErrorScanActivity;
import com.talnelin.scan.entity.ExpressErrorScanPageEntity;

/**
 * Base binding for the express-error scan layout. It exposes the views that have ids and holds the
 * layout variables that the generated subclass binds.
 */
public abstract class ActivityExpressErrorScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final View scanLayout;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final EditText searchEdit;

  @Bindable
  protected CommonTitleModel titleModel;

  @Bindable
  protected ExpressErrorScanPageEntity pageEntity;

  @Bindable
  protected ClickHelper commonModel;

  @Bindable
  protected ExpressErrorScanActivity activity;

  /**
   * The view arguments must follow the order the generated subclass passes them in.
   * _localFieldCount is the number of observed variables.
   */
  protected ActivityExpressErrorScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanImage, LinearLayout clearLayout, TextView hintText, TextView filterText,
      LinearLayout searchLayout, LinearLayout deleteLayout, View scanLayout, TextView searchInput,
      TextView resultText, TextView submitText, ImageView backImage, ImageView deleteImage,
      TextView backText, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanImage = scanImage;
    this.clearLayout = clearLayout;
    this.hintText = hintText;
    this.filterText = filterText;
    this.searchLayout = searchLayout;
    this.deleteLayout = deleteLayout;
    this.scanLayout = scanLayout;
    this.searchInput = searchInput;
    this.resultText = resultText;
    this.submitText = submitText;
    this.deleteImage = deleteImage;
    this.searchEdit = searchEdit;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable ExpressErrorScanPageEntity pageEntity);

  public abstract void setCommonModel(@Nullable ClickHelper commonModel);

  public abstract void setActivity(@Nullable ExpressErrorScanActivity activity);
}
