/*
 * Declares the views and variables of the cabinet-opening screen's binding. The constructor
 * receives views that were already located and keeps the bottom button row, the two buttons, the
 * list and the refresh container as final public fields. The four bindable variables sit in
 * protected fields that are written only through the abstract setters, and a concrete subclass
 * decides how each assignment reaches the views.
 */
package com.talnelin.network.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.OpenCabinetPageEntity;
import com.talnelin.network.activity.OpenCabinetBoxActivity;

public abstract class ActivityOpenCabinetBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBtnLayout;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mViewModel;

  @Bindable
  protected OpenCabinetPageEntity mPageEntity;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected OpenCabinetBoxActivity mActivity;

  @NonNull
  public final Button openButton;

  /**
   * The views must arrive in this exact parameter order, because the subclass fills them by index
   * from its bindings array. _localFieldCount goes to the superclass, which sizes its table of
   * observed objects by it; the subclass passes 3.
   */
  protected ActivityOpenCabinetBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBtnLayout, LinearLayout cabinetInforLayout, Button cancelButton,
      RecyclerView listView, SmartRefreshLayout refreshLayout, Button openButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelButton = cancelButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.openButton = openButton;
  }

  /**
   * All four setters accept null, and the subclass turns each call into a dirty bit plus a rebind
   * request.
   */
  public abstract void setViewModel(@Nullable ClickHelper viewModel);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable OpenCabinetPageEntity pageEntity);

  public abstract void setActivity(@Nullable OpenCabinetBoxActivity activity);
}
