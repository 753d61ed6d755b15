/*
 * Declares the views and variables of the express-arrived error screen binding: nine view
 * references fixed at construction and four bindable variables (title model, page entity, click
 * callback, activity) that a concrete subclass stores through the abstract setters. The views are
 * taken in constructor parameter order and kept as public final fields, so code holding the
 * binding reaches them directly without looking them up by id.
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
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.ExpressArrivedErrorActivity;
import com.talnelin.scan.entity.ExpressArrivedPageEnyiyy;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressArrivedErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mScanImage;

  @NonNull
  public final ImageView mDelImage;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView mSearchImage;

  @NonNull
  public final ImageView mFilterImage;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView mTitleText;

  @NonNull
  public final CustomScrollViewPager viewPager;

  /**
   * These protected bindable fields are read by the subclass when it binds, and its setters are
   * the ones that assign them.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ExpressArrivedPageEnyiyy mPageEntity;

  @Bindable
  protected ClickHelper mCallback;

  @Bindable
  protected ExpressArrivedErrorActivity mActivity;

  /**
   * The third view argument is kept as indicatorLayout, and ActivityExpressArrivedErrorBindingImpl
   * passes the view it maps from R.id.indicator_layout there. _localFieldCount tells the base
   * class how many observable slots the subclass will register; the Impl passes 2.
   */
  protected ActivityExpressArrivedErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView scanImage, ImageView delImage, LinearLayout filterContainer, ImageView searchImage,
      ImageView filterImage, LinearLayout llFilterParent, MagicIndicator indicator, EditText
      searchInput, LinearLayout searchLayout, TextView titleText, CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mScanImage = scanImage;
    this.mDelImage = delImage;
    this.indicatorLayout = filterContainer;
    this.mSearchImage = searchImage;
    this.mFilterImage = filterImage;
    this.magicIndicator2 = indicator;
    this.searchEdit = searchInput;
    this.mTitleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Each setter is expected to store its value and request a rebind; the Impl in this package does
   * this by setting one dirty bit per variable.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable ExpressArrivedPageEnyiyy pageEntity);

  public abstract void setCallback(@Nullable ClickHelper callback);

  public abstract void setActivity(@Nullable ExpressArrivedErrorActivity activity);
}
