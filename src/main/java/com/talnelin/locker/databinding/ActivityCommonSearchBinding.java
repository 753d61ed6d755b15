/*
 * Declares the binding for the common search screen. It exposes the result list, the refresh
 * container, the search history list, the content layout and the included search bar binding. It
 * also holds the bindable variables that the concrete subclass pushes into those views. Callers
 * assign the variables through the abstract setters, and the subclass records each change and
 * applies it on its next binding pass instead of touching views at once.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.CommonSearchLayoutBinding;
import com.talnelin.common.entity.CommonSearchPage;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.activity.CommonSearchActivity;
import com.talnelin.locker.pageentity.CommonSearchPageEntity;

/**
 * 通用搜索页面DataBInding
 */
public abstract class ActivityCommonSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final CommonSearchLayoutBinding searchLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected CommonTitleModel titleModel;

  @Bindable
  protected CommonSearchActivity activity;

  @Bindable
  protected CommonSearchPageEntity pageEntity;

  @Bindable
  protected CommonSearchPage searchPage;

  @Bindable
  protected ClickDispatcher searchHandler;

  @Bindable
  protected ClickHelper titleHandler;

  /**
   * The view arguments come already resolved by the subclass from its bindings array. The search
   * bar binding is registered as a contained binding so that its own pending changes count toward
   * this binding's state.
   */
  protected ActivityCommonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SmartRefreshLayout refreshLayout, RecyclerView searchHistoryList,
      CommonSearchLayoutBinding searchLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchHistoryList = searchHistoryList;
    this.searchLayout = searchLayout;
    setContainedBinding(this.searchLayout);;
    this.contentLayout = contentLayout;
  }

  /**
   * Each setter accepts null. The implementation stores the value, marks it dirty and requests a
   * rebind, so views change only on the next binding pass.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable CommonSearchPageEntity pageEntity);

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

  public abstract void setSearchHandler(@Nullable ClickDispatcher searchHandler);

  public abstract void setSearchPage(@Nullable CommonSearchPage searchPage);
}
