/*
 * Declares the view references and bindable variables for the express-error scan screen's layout,
 * leaving the variable setters to a concrete subclass. The constructor stores views that a
 * subclass has already located and passes the observed-field count up. The four protected fields
 * hold whatever the setters last received, for binding expressions to read.
 */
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

public abstract class ActivityExpressErrorScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final TextView expressNameText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout errorTypeLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final View scanLayout;

  @NonNull
  public final TextView errorSubTypeText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView errorTypeText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final EditText searchEdit;

  /**
   * Bindable fields that hold the values the setters receive. The setters' annotations allow null.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ExpressErrorScanPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mCommonModel;

  @Bindable
  protected ExpressErrorScanActivity mActivity;

  /**
   * Receives views already located in the inflated layout. _localFieldCount sizes the parent's
   * table of observed variables.
   */
  protected ActivityExpressErrorScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanImage, LinearLayout clearLayout, TextView expressNameText, TextView filterText,
      LinearLayout errorTypeLayout, LinearLayout deleteLayout, View scanLayout, TextView errorSubTypeText,
      TextView resultText, TextView errorTypeText, ImageView backImage, ImageView deleteImage,
      TextView backText, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanImage = scanImage;
    this.clearLayout = clearLayout;
    this.expressNameText = expressNameText;
    this.filterText = filterText;
    this.errorTypeLayout = errorTypeLayout;
    this.deleteLayout = deleteLayout;
    this.scanLayout = scanLayout;
    this.errorSubTypeText = errorSubTypeText;
    this.resultText = resultText;
    this.errorTypeText = errorTypeText;
    this.deleteImage = deleteImage;
    this.searchEdit = searchEdit;
  }

  /**
   * All four setters accept null, per their annotations.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable ExpressErrorScanPageEntity pageEntity);

  public abstract void setCommonModel(@Nullable ClickHelper commonModel);

  public abstract void setActivity(@Nullable ExpressErrorScanActivity activity);
}
