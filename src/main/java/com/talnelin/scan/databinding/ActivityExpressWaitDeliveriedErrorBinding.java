/*
 * Declares the public views and bindable variables of the wait-delivered error screen's binding.
 * The implementation class passes views from its bindings array to the constructor in slot order.
 * Its setters assign the four protected variable fields before requesting a rebind.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressWaitDeliveriedErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView scanImage;

  /**
   * Written only through the implementation's setters; reading one gives the last value set, which
   * may be null.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ExpressMergeArriveDeliverPageEntity mPageEntity;

  @Bindable
  protected ClickHelper mTitleHandler;

  @Bindable
  protected ExpressWaitDeliveriedErrorActivity mActivity;

  /**
   * _localFieldCount is the number of observable variables the implementation registers: 2, for
   * the title model and the page entity.
   */
  protected ActivityExpressWaitDeliveriedErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView scanImage, ImageView deleteImage, LinearLayout indicatorLayout,
      ImageView itemImage, ImageView filterImage, LinearLayout llFilterParent,
      MagicIndicator magicIndicator2, EditText searchEdit, LinearLayout searchLayout,
      TextView filterText, CustomScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanImage = scanImage;
    this.deleteImage = deleteImage;
    this.filterImage = filterImage;
    this.searchEdit = searchEdit;
    this.filterText = filterText;
  }
}
