/*
 * Declares the typed binding for the address aggregation detail screen. It exposes four non-null
 * views: the list, its pull-to-refresh container, the address text and the count text. Two
 * bindable variables are set through setters that a subclass implements.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityAddressAggregationDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected ClickHelper mPresenter;

  @Bindable
  protected CommonTitleModel mTitleModel;

  /**
   * The views arrive already resolved by the subclass. The local field count goes straight to the
   * base class, which uses it to size its per-variable observer slots.
   */
  protected ActivityAddressAggregationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, SmartRefreshLayout refreshLayout,
      TextView tvAddress, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
  }

  public abstract void setPresenter(@Nullable ClickHelper presenter);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
