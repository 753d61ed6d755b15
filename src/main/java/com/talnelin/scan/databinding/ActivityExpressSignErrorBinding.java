/*
 * Declares the typed view handles and bindable variables for the sign-error screen layout, and
 * leaves the variable setters abstract for the implementing binding. The constructor receives the
 * views that were looked up, passes the count of observed fields to ViewDataBinding, and keeps the
 * views in public final fields that callers read directly. The four protected variables change
 * only through the abstract setters, which the implementation pairs with dirty flags and a rebind
 * request.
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
import com.talnelin.scan.activity.ExpressSignErrorActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressSignErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ExpressMergeArriveDeliverPageEntity mPageEntity;

  @Bindable
  protected ExpressSignErrorActivity mActivity;

  @Bindable
  protected ClickHelper mClickHandler;

  /**
   * _localFieldCount tells the base class how many variables it observes through
   * updateRegistration; the implementation passes 2, for titleModel and pageEntity.
   */
  protected ActivityExpressSignErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, ImageView deleteImage,
      LinearLayout indicatorLayout, ImageView itemImage, ImageView filterImage,
      LinearLayout llFilterParent, MagicIndicator magicIndicator, EditText searchInput,
      LinearLayout searchLayout, TextView filterText, CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.deleteImage = deleteImage;
    this.indicatorLayout = indicatorLayout;
    this.filterImage = filterImage;
    this.magicIndicator = magicIndicator;
    this.searchInput = searchInput;
    this.filterText = filterText;
    this.viewPager = viewPager;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  /**
   * A null entity is accepted; the implementation then binds empty search text, hides deleteImage
   * and disables the search button.
   */
  public abstract void setPageEntity(
      @Nullable ExpressMergeArriveDeliverPageEntity pageEntity);

  public abstract void setActivity(@Nullable ExpressSignErrorActivity activity);

  public abstract void setClickHandler(@Nullable ClickHelper clickHandler);
}
