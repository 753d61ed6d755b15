/*
 * Declares the binding for the delivery-person chooser: a search row with an input, clear and
 * search buttons, plus a refreshable list. Four bindable variables are set through setters a
 * subclass implements. The entity carries the search text shown in the input, and the activity
 * supplies the click handlers for the buttons.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.SelectDeliveryPersonActivity;
import com.talnelin.scan.entity.ChooseDeliveryPersonEntity;

public abstract class ActivityChooseDeliveryPersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected CommonTitleModel mTitleModel;

  /**
   * The subclass reads this entity's search string into searchInput and writes typed text back
   * into it.
   */
  @Bindable
  protected ChooseDeliveryPersonEntity mEntity;

  /**
   * Receiver for the search and clear click handlers that the subclass wraps in listeners.
   */
  @Bindable
  protected SelectDeliveryPersonActivity mActivity;

  @Bindable
  protected ClickHelper mPresenter;

  protected ActivityChooseDeliveryPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearButton, ImageView searchButton,
      RecyclerView listView, SmartRefreshLayout refreshLayout, EditText searchInput,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setEntity(@Nullable ChooseDeliveryPersonEntity entity);

  public abstract void setActivity(@Nullable SelectDeliveryPersonActivity activity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
