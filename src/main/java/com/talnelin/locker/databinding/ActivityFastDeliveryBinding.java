/*
 * Declares the binding for the fast delivery screen: a RecyclerView inside a SmartRefreshLayout,
 * plus a title model and a title click handler. A concrete subclass applies the title variables
 * when its binding pass runs.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

/**
 * 快速派件页面DataBinding
 */
public abstract class ActivityFastDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mTitleHandler;

  /**
   * Receives the list and refresh views already resolved by the subclass.
   */
  protected ActivityFastDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Both setters accept null and leave applying the value to the subclass.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);
}
