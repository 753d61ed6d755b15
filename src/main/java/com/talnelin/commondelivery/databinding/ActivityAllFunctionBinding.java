/*
 * Declares the abstract data-binding base for a layout with two RecyclerViews. It exposes the
 * lists as final fields and holds the bindable title and click-handler variables. A generated
 * subclass must implement the two abstract setters to store them and trigger a rebind.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityAllFunctionBinding extends ViewDataBinding {
  @Bindable
  protected CommonTitleModel mTitle;

  @Bindable
  protected ClickHelper mPresenter;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityAllFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRecyclerView = firstRecyclerView;
    // The constructor's second RecyclerView argument is stored in the field named recyclerView.
    this.recyclerView = secondRecyclerView;
  }

  public abstract void setTitle(@Nullable CommonTitleModel title);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
