package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

/**
 * Base binding for the linked express companies screen: the company list under the shared title
 * bar, whose model is the variable "entity" and whose click handler is "MyClickHandler".
 */
public abstract class ActivityExpressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listview;

  @Bindable
  protected CommonTitleModel mEntity;

  @Bindable
  protected ClickHelper mMyClickHandler;

  protected ActivityExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  public abstract void setEntity(@Nullable CommonTitleModel entity);

  public abstract void setMyClickHandler(@Nullable ClickHelper MyClickHandler);
}
