/*
 * Abstract data-binding base class for the layout activity_express_appoint_delivery. It keeps
 * final references to the layout's views, which the constructor receives already resolved, and
 * four bindable variables: a title model, a page entity, a click handler and a presenter. The
 * getters return the stored fields, while the setters are abstract and left to the concrete
 * subclass. Every static factory passes the layout id to ViewDataBinding, either to inflate the
 * layout or to bind an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.talnelin.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity;
import com.talnelin.scan.entity.ExpressAppointDeliveryEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressAppointDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final ImageView iconScanDel;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llFilterParent;

  @NonNull
  public final MagicIndicator magicIndicator2;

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

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final CustomScrollViewPager viewpager;

  /**
   * The variable fields are protected so the concrete subclass can assign them in its setters. The
   * constructor never sets them, so each one is null until its setter runs.
   */
  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ExpressAppointDeliveryEntity mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  /**
   * The presenter is typed to ExpressAppointDeliveryErrorActivity, so only that activity class or
   * one of its subclasses can be bound here.
   */
  @Bindable
  protected ExpressAppointDeliveryErrorActivity mPresenter;

  /**
   * The subclass passes in the views it has already found. The super call records the binding
   * component, the root view and how many observable local fields the subclass tracks.
   */
  protected ActivityExpressAppointDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnLayout, ImageView iconScan, ImageView iconScanDel,
      LinearLayout indicatorLayout, ImageView itemImage, ImageView ivPoint,
      LinearLayout llFilterParent, MagicIndicator magicIndicator2, Button scanBtnCancle,
      Button scanBtnSannning, Button scanBtnUpload, EditText searchEt, LinearLayout searchLayout,
      TextView tvFilter, CustomScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.iconScan = iconScan;
    this.iconScanDel = iconScanDel;
    this.indicatorLayout = indicatorLayout;
    this.itemImage = itemImage;
    this.ivPoint = ivPoint;
    this.llFilterParent = llFilterParent;
    this.magicIndicator2 = magicIndicator2;
    this.scanBtnCancle = scanBtnCancle;
    this.scanBtnSannning = scanBtnSannning;
    this.scanBtnUpload = scanBtnUpload;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.tvFilter = tvFilter;
    this.viewpager = viewpager;
  }

  /**
   * The setter is abstract, so the concrete binding decides how a new value is stored and applied
   * to the views. getEntity only reads the stored field.
   */
  public abstract void setEntity(@Nullable CommonTitleModel entity);

  @Nullable
  public CommonTitleModel getEntity() {
    return mEntity;
  }

  public abstract void setPageEntity(@Nullable ExpressAppointDeliveryEntity pageEntity);

  @Nullable
  public ExpressAppointDeliveryEntity getPageEntity() {
    return mPageEntity;
  }

  public abstract void setMyClickHandler(@Nullable ClickHelper myClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable ExpressAppointDeliveryErrorActivity presenter);

  @Nullable
  public ExpressAppointDeliveryErrorActivity getPresenter() {
    return mPresenter;
  }

  /**
   * Convenience overload that forwards to the four-argument version using the default binding
   * component.
   */
  @NonNull
  public static ActivityExpressAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the inflation. It may attach the result to root depending on attachToRoot.
   */
  @NonNull
  @Deprecated
  public static ActivityExpressAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressAppointDeliveryBinding>inflateInternal(inflater, R.layout.activity_express_appoint_delivery, root, attachToRoot, component);
  }

  /**
   * This overload inflates without a parent, because the path below passes a null root and false
   * for attachToRoot. The caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ActivityExpressAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressAppointDeliveryBinding>inflateInternal(inflater, R.layout.activity_express_appoint_delivery, null, false, component);
  }

  /**
   * Use bind for a view inflated elsewhere from this same layout. It supplies the default
   * component.
   */
  public static ActivityExpressAppointDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressAppointDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's binding is obtained through ViewDataBinding's static bind, keyed by this layout
    // id, and then cast to this class.
    return (ActivityExpressAppointDeliveryBinding)bind(component, view, R.layout.activity_express_appoint_delivery);
  }
}
