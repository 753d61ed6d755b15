/*
 * Declares the views and variables of the express-deliver error screen binding: nine view
 * references fixed at construction and four bindable variables that a concrete subclass stores
 * through the abstract setters. Its shape matches the arrived-error binding, except that the page
 * entity is an ExpressMergeArriveDeliverPageEntity, the activity is an
 * ExpressDeliverErrorActivity, and every view field has an m-prefixed name.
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
import com.talnelin.scan.activity.ExpressDeliverErrorActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressDeliverErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mScanImage;

  @NonNull
  public final ImageView mDelImage;

  @NonNull
  public final LinearLayout mFilterContainer;

  @NonNull
  public final ImageView mSearchImage;

  @NonNull
  public final ImageView mFilterImage;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final EditText mSearchInput;

  @NonNull
  public final TextView mTitleText;

  @NonNull
  public final CustomScrollViewPager mViewPager;

  /**
   * These protected bindable fields are read by subclasses when they bind and are assigned through
   * the setters below.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ExpressMergeArriveDeliverPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mCallback;

  @Bindable
  protected ExpressDeliverErrorActivity mActivity;

  /**
   * The fourth and fifth view arguments are filterImage and then searchImage, the reverse of the
   * field order above, so a subclass must pass the views in this parameter order. _localFieldCount
   * is the number of observable slots the subclass will register.
   */
  protected ActivityExpressDeliverErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView scanImage, ImageView delImage, LinearLayout filterContainer,
      ImageView filterImage, ImageView searchImage, LinearLayout llFilterParent,
      MagicIndicator indicator, EditText searchInput, LinearLayout searchLayout, TextView titleText,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mScanImage = scanImage;
    this.mDelImage = delImage;
    this.mFilterContainer = filterContainer;
    this.mSearchImage = searchImage;
    this.mFilterImage = filterImage;
    this.mIndicator = indicator;
    this.mSearchInput = searchInput;
    this.mTitleText = titleText;
    this.mViewPager = viewPager;
  }

  /**
   * Subclasses implement these setters to store the value, mark it dirty and request a rebind.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable ExpressMergeArriveDeliverPageEntity pageEntity);

  public abstract void setCallback(@Nullable ClickHelper callback);

  public abstract void setActivity(@Nullable ExpressDeliverErrorActivity activity);
}
