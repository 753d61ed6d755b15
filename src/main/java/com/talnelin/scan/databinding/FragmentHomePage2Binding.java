/*
 * Declares the binding type for R.layout.fragment_home_page2: public references to its views, two
 * bindable variables, and static factories that either inflate the layout or attach to an existing
 * view. The concrete subclass implements setFragmentMode and setEntity and fills the view fields
 * through the protected constructor. The getters return whatever those setters last stored.
 */
package com.talnelin.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.fragment.HomePageFragment;

public abstract class FragmentHomePage2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arriveNumLayout;

  @NonNull
  public final LinearLayout arrivedDeliverSignNumLayout;

  @NonNull
  public final LinearLayout deliverNumLayout;

  @NonNull
  public final LinearLayout errorNumLayout;

  @NonNull
  public final LinearLayout fragmentScanListSearchLayout;

  @NonNull
  public final GoogleBoldFontTextView homePageTodayErrorNumTv;

  @NonNull
  public final GoogleBoldFontTextView homePageTodayPieNumTv;

  @NonNull
  public final GoogleBoldFontTextView homePageTodaySignNumTv;

  @NonNull
  public final GoogleBoldFontTextView homePageTodayWaitDeliverNumTv;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout signNumLayout;

  @NonNull
  public final TextView titleLayoutText;

  @NonNull
  public final LinearLayout waitDeliverNumLayout;

  @Bindable
  protected HomePageFragment mFragmentMode;

  @Bindable
  protected HomePageEntity mEntity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must come
   * in exactly this order, which the subclass builds from its bindings array.
   */
  protected FragmentHomePage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arriveNumLayout, LinearLayout arrivedDeliverSignNumLayout,
      LinearLayout deliverNumLayout, LinearLayout errorNumLayout,
      LinearLayout fragmentScanListSearchLayout, GoogleBoldFontTextView homePageTodayErrorNumTv,
      GoogleBoldFontTextView homePageTodayPieNumTv, GoogleBoldFontTextView homePageTodaySignNumTv,
      GoogleBoldFontTextView homePageTodayWaitDeliverNumTv, ImageView itemImage,
      RecyclerView listview, SmartRefreshLayout refreshLayout, EditText searchEt,
      LinearLayout signNumLayout, TextView titleLayoutText, LinearLayout waitDeliverNumLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arriveNumLayout = arriveNumLayout;
    this.arrivedDeliverSignNumLayout = arrivedDeliverSignNumLayout;
    this.deliverNumLayout = deliverNumLayout;
    this.errorNumLayout = errorNumLayout;
    this.fragmentScanListSearchLayout = fragmentScanListSearchLayout;
    this.homePageTodayErrorNumTv = homePageTodayErrorNumTv;
    this.homePageTodayPieNumTv = homePageTodayPieNumTv;
    this.homePageTodaySignNumTv = homePageTodaySignNumTv;
    this.homePageTodayWaitDeliverNumTv = homePageTodayWaitDeliverNumTv;
    this.itemImage = itemImage;
    this.listview = listview;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.signNumLayout = signNumLayout;
    this.titleLayoutText = titleLayoutText;
    this.waitDeliverNumLayout = waitDeliverNumLayout;
  }

  /**
   * In FragmentHomePage2BindingImpl, passing null removes the click listener from every clickable
   * view on the next rebind.
   */
  public abstract void setFragmentMode(@Nullable HomePageFragment FragmentMode);

  @Nullable
  public HomePageFragment getFragmentMode() {
    return mFragmentMode;
  }

  /**
   * In FragmentHomePage2BindingImpl this also moves property observation to the new entity;
   * passing null pushes null texts and false visibility flags.
   */
  public abstract void setEntity(@Nullable HomePageEntity entity);

  @Nullable
  public HomePageEntity getEntity() {
    return mEntity;
  }

  /**
   * Uses the component set as default through DataBindingUtil; root and attachToRoot keep their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_page2 and returns the binding created for that
    // layout.
    return ViewDataBinding.<FragmentHomePage2Binding>inflateInternal(inflater, R.layout.fragment_home_page2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view.
   */
  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePage2Binding>inflateInternal(inflater, R.layout.fragment_home_page2, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_page2, using the default component.
   */
  public static FragmentHomePage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_home_page2.
    return (FragmentHomePage2Binding)bind(component, view, R.layout.fragment_home_page2);
  }
}
