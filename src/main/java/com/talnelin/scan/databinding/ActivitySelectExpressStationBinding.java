/*
 * Declares the view handles and bindable variables for the express station selection screen. A
 * concrete subclass maps the inflated layout onto these fields and supplies the setters. The six
 * view fields are assigned once in the constructor and stay fixed. The four variables change only
 * through the abstract setters, each of which queues a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.activity.SelectExpressStationActivity;

/**
 * 选择驿站: title (with the filter button), search bar, station list and the filter panel container.
 */
public abstract class ActivitySelectExpressStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  /**
   * Supplies the click handlers for the clear icon and the search button in the concrete binding;
   * when it is null, both views lose their listeners on the next rebind.
   */
  @Bindable
  protected SelectExpressStationActivity mActivity;

  @Bindable
  protected ClickHelper mPresenter;

  /**
   * Source of the search text; the concrete binding reads its searchContent and also writes typed
   * text back into it.
   */
  @Bindable
  protected BaseSearchPageEntity mSearchPage;

  @Bindable
  protected CommonTitleModel mTitleModel;

  /**
   * Callers pass views already resolved from the inflated layout; _localFieldCount sizes the slots
   * used to observe variables, two in the concrete binding.
   */
  protected ActivitySelectExpressStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearIcon, LinearLayout filterLayout, RecyclerView listView,
      SmartRefreshLayout refreshLayout, TextView searchButton, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
    this.filterLayout = filterLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
  }

  public abstract void setActivity(@Nullable SelectExpressStationActivity activity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);

  public abstract void setSearchPage(@Nullable BaseSearchPageEntity searchPage);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
