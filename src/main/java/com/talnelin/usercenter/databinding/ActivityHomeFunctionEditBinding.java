/*
 * Declares the draggable list view and the title model and handler variables; the concrete
 * subclass implements both setters and decides what each change rebinds.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.drag.SwipeRecyclerView;

/**
 * Base binding for the home function editor: the draggable function list under the shared title
 * bar.
 */
public abstract class ActivityHomeFunctionEditBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mTitleHandler;

  /**
   * The list arrives already found in the inflated tree, and the field count says how many
   * variables the subclass observes.
   */
  protected ActivityHomeFunctionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);
}
