/*
 * Gives typed access to the views of the fragment_appoint_delivery layout and to three bindable
 * variables: the page entity, a click helper and the AppointDeliveryFragment serving as presenter.
 * Instances come from the inflate or bind factories, each of which ends in ViewDataBinding with
 * that layout id. The owner then calls the setters so the layout's expressions have data. The
 * setters are abstract and implemented by a concrete subclass that writes the protected fields the
 * getters return.
 */
package com.talnelin.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.FragmentAppointDeliveryEntity;
import com.talnelin.scan.fragment.AppointDeliveryFragment;

public abstract class FragmentAppointDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final Button allUploadBtn1;

  @NonNull
  public final EditText carSignEt;

  @NonNull
  public final LinearLayout carSignLayout;

  @NonNull
  public final ImageView iconCarSignScan;

  @NonNull
  public final ImageView iconScanDelCarSign;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView pagenumTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView signName;

  /**
   * Written through setPageEntity and null until then, so getPageEntity returns null on a freshly
   * inflated binding.
   */
  @Bindable
  protected FragmentAppointDeliveryEntity mPageEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  /**
   * Holds the fragment itself so layout expressions can invoke its methods, which also keeps the
   * fragment reachable while this binding is.
   */
  @Bindable
  protected AppointDeliveryFragment mPresenter;

  /**
   * Stores the ten views handed over by the caller in parameter order; ViewDataBinding's
   * constructor runs first and receives _localFieldCount unchanged.
   */
  protected FragmentAppointDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allUploadBtn1, EditText carSignEt, LinearLayout carSignLayout,
      ImageView iconCarSignScan, ImageView iconScanDelCarSign, RecyclerView listview,
      TextView pageNum, TextView pagenumTv, SmartRefreshLayout refreshLayout, TextView signName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allUploadBtn1 = allUploadBtn1;
    this.carSignEt = carSignEt;
    this.carSignLayout = carSignLayout;
    this.iconCarSignScan = iconCarSignScan;
    this.iconScanDelCarSign = iconScanDelCarSign;
    this.listview = listview;
    this.pageNum = pageNum;
    this.pagenumTv = pagenumTv;
    this.refreshLayout = refreshLayout;
    this.signName = signName;
  }

  public abstract void setPageEntity(@Nullable FragmentAppointDeliveryEntity pageEntity);

  @Nullable
  public FragmentAppointDeliveryEntity getPageEntity() {
    return mPageEntity;
  }

  /**
   * Abstract; the subclass stores the helper in mMyClickHandler, and null is accepted.
   */
  public abstract void setMyClickHandler(@Nullable ClickHelper myClickHandler);

  @Nullable
  public ClickHelper getMyClickHandler() {
    return mMyClickHandler;
  }

  public abstract void setPresenter(@Nullable AppointDeliveryFragment presenter);

  @Nullable
  public AppointDeliveryFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers with no custom component can
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_appoint_delivery, adding it to root only when attachToRoot is true, and
    // returns the binding tied to the new view tree.
    return ViewDataBinding.<FragmentAppointDeliveryBinding>inflateInternal(inflater, R.layout.fragment_appoint_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view is detached, and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<FragmentAppointDeliveryBinding>inflateInternal(inflater, R.layout.fragment_appoint_delivery, null, false, component);
  }

  @NonNull
  public static FragmentAppointDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppointDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree with this layout id and casts the result; the view must have
    // been inflated from fragment_appoint_delivery.
    return (FragmentAppointDeliveryBinding)bind(component, view, R.layout.fragment_appoint_delivery);
  }
}
