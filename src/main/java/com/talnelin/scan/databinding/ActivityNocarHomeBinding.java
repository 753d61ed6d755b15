/*
 * Declares the views and bindable inputs of a list screen: a recycler view held with a
 * pull-to-refresh layout, plus a title model and a click handler that the subclass passes into an
 * included title bar.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityNocarHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by setTitleHandler in the subclass, which also sets a dirty bit and requests a rebind.
   */
  @Bindable
  protected ClickHelper titleHandler;

  @Bindable
  protected CommonTitleModel titleModel;

  protected ActivityNocarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
