/*
 * Exposes the add button and template list of the template manager screen and declares four
 * bindable variables, each set through an abstract setter. The concrete binding fills the two view
 * fields once, in the constructor.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.TemplateManagerActivity;
import com.talnelin.scan.entity.TemplateManagerEntity;

/**
 * 模板管理: the template list under the shared title, and the add button at the bottom.
 */
public abstract class ActivityTemplateManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Supplies the add button's click handler in the concrete binding.
   */
  @Bindable
  protected TemplateManagerActivity mActivity;

  @Bindable
  protected TemplateManagerEntity mEntity;

  @Bindable
  protected ClickHelper mPresenter;

  @Bindable
  protected CommonTitleModel mTitleModel;

  /**
   * Views come already resolved from the inflated layout; _localFieldCount is the number of
   * observed variable slots, one in the concrete binding.
   */
  protected ActivityTemplateManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setActivity(@Nullable TemplateManagerActivity activity);

  public abstract void setEntity(@Nullable TemplateManagerEntity entity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
