/*
 * Declares the binding for the delivery record screen. It exposes the indicator container, the
 * MagicIndicator, the CustomScrollViewPager and the included search bar binding. The bindable
 * title and search variables are set through the abstract setters, and the concrete subclass
 * pushes them into the included title and search layouts on its next binding pass.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.CommonSearchLayoutBinding;
import com.talnelin.common.entity.CommonSearchPage;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 派件记录页面
 */
public abstract class ActivityDeliveryRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonSearchLayoutBinding searchLayout;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected CommonTitleModel titleModel;

  @Bindable
  protected ClickHelper titleHandler;

  @Bindable
  protected ClickDispatcher searchHandler;

  @Bindable
  protected CommonSearchPage searchPage;

  /**
   * The views come already resolved by the subclass. The search bar binding is registered as
   * contained, so its pending changes count toward this binding.
   */
  protected ActivityDeliveryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicatorLayout, MagicIndicator magicIndicator,
      CommonSearchLayoutBinding searchLayout, CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLayout = indicatorLayout;
    this.magicIndicator = magicIndicator;
    this.searchLayout = searchLayout;
    setContainedBinding(this.searchLayout);;
    this.viewPager = viewPager;
  }

  /**
   * Each setter accepts null and only schedules the change; views update on the next binding pass.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

  public abstract void setSearchHandler(@Nullable ClickDispatcher searchHandler);

  public abstract void setSearchPage(@Nullable CommonSearchPage searchPage);
}
