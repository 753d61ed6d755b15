/*
 * Declares the views and variables of a screen with a later button and an immediate button. The
 * constructor keeps the two buttons, the list and the refresh container as final public fields,
 * while the title model, activity and click helper live in protected fields that are reached
 * through abstract setters.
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
import com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity;

public abstract class ActivityShowNocarDeliveryOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button laterButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button immediateButton;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ShowNoCarDeliveryOrderActivity mActivity;

  @Bindable
  protected ClickHelper mViewModel;

  /**
   * The three layouts are accepted so the subclass can pass its views in one fixed order, but only
   * the four views below are kept. _localFieldCount sizes the superclass table of observed
   * objects, and the subclass passes 1.
   */
  protected ActivityShowNocarDeliveryOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout arrDevlieryNoteLayout, LinearLayout btnLayout,
      LinearLayout cabinetInforLayout, Button laterButton, RecyclerView listView,
      SmartRefreshLayout refreshLayout, Button immediateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laterButton = laterButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.immediateButton = immediateButton;
  }

  /**
   * All three setters accept null, and the subclass turns each call into a dirty bit and a rebind
   * request.
   */
  public abstract void setViewModel(@Nullable ClickHelper viewModel);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setActivity(@Nullable ShowNoCarDeliveryOrderActivity activity);
}
