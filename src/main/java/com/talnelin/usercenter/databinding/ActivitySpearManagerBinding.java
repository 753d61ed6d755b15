/*
 * Abstract binding for the spear manager list page. It exposes the RecyclerView and the
 * SmartRefreshLayout around it, and holds the title model and click helper that the subclass
 * forwards to the included title bar.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivitySpearManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mListener;

  protected ActivitySpearManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * ActivitySpearManagerBindingImpl implements both setters; each marks a dirty bit and requests a
   * rebind.
   */
  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setListener(@Nullable ClickHelper listener);
}
