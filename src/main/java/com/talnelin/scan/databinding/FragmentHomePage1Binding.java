/*
 * Holds the views of the fragment_home_page1 layout and two binding variables, a HomePageFragment
 * and a HomePageEntity. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_home_page1, and the result is cast to this type. The views are
 * passed once into the protected constructor and kept in final fields. A subclass must supply
 * setFragmentMode and setEntity, which store the variables that the getters read back.
 */
package com.talnelin.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.fragment.HomePageFragment;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which return a
 * subclass.
 */
public abstract class FragmentHomePage1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrivedDeliverSignNumLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView deliveryNumTtitlvTv;

  @NonNull
  public final TextView deliveryNumTtitlvTv2;

  @NonNull
  public final GoogleBoldFontTextView deliveryNumTv;

  @NonNull
  public final GoogleBoldFontTextView deliveryNumTv2;

  @NonNull
  public final LinearLayout homePageTodayDelivery;

  @NonNull
  public final LinearLayout homePageTodayError;

  @NonNull
  public final GoogleBoldFontTextView homePageTodayErrorNumTv;

  @NonNull
  public final LinearLayout homePageTodaySign;

  @NonNull
  public final GoogleBoldFontTextView homePageTodaySignNumTv;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleLayoutText;

  /**
   * Set through setFragmentMode; null until a caller sets it.
   */
  @Bindable
  protected HomePageFragment mFragmentMode;

  /**
   * Set through setEntity; getEntity returns null before that.
   */
  @Bindable
  protected HomePageEntity mEntity;

  /**
   * _localFieldCount is the number of observed fields the subclass will register; the remaining
   * arguments are stored unchanged in the matching fields.
   */
  protected FragmentHomePage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrivedDeliverSignNumLayout, Barrier barrier, Barrier barrier1,
      TextView deliveryNumTtitlvTv, TextView deliveryNumTtitlvTv2,
      GoogleBoldFontTextView deliveryNumTv, GoogleBoldFontTextView deliveryNumTv2,
      LinearLayout homePageTodayDelivery, LinearLayout homePageTodayError,
      GoogleBoldFontTextView homePageTodayErrorNumTv, LinearLayout homePageTodaySign,
      GoogleBoldFontTextView homePageTodaySignNumTv, AppCompatImageView imageView,
      ImageView imageView2, ImageView imageView3, RecyclerView listview,
      SmartRefreshLayout refreshLayout, TextView titleLayoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivedDeliverSignNumLayout = arrivedDeliverSignNumLayout;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.deliveryNumTtitlvTv = deliveryNumTtitlvTv;
    this.deliveryNumTtitlvTv2 = deliveryNumTtitlvTv2;
    this.deliveryNumTv = deliveryNumTv;
    this.deliveryNumTv2 = deliveryNumTv2;
    this.homePageTodayDelivery = homePageTodayDelivery;
    this.homePageTodayError = homePageTodayError;
    this.homePageTodayErrorNumTv = homePageTodayErrorNumTv;
    this.homePageTodaySign = homePageTodaySign;
    this.homePageTodaySignNumTv = homePageTodaySignNumTv;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.listview = listview;
    this.refreshLayout = refreshLayout;
    this.titleLayoutText = titleLayoutText;
  }

  /**
   * Its implementation stores the fragment and is responsible for scheduling any view refresh.
   */
  public abstract void setFragmentMode(@Nullable HomePageFragment fragmentMode);

  @Nullable
  public HomePageFragment getFragmentMode() {
    return mFragmentMode;
  }

  @Nullable
  public HomePageEntity getEntity() {
    return mEntity;
  }

  public abstract void setEntity(@Nullable HomePageEntity entity);

  /**
   * Uses the default binding component, and attaches the new views to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the fragment_home_page1 layout resolves to a subclass of this type.
    return (FragmentHomePage1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomePage1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page1, null, false, component);
  }

  /**
   * Binds views that are already inflated. The view must be the root of a fragment_home_page1
   * layout for the cast to hold.
   */
  public static FragmentHomePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePage1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomePage1Binding)bind(component, view, R.layout.fragment_home_page1);
  }
}
