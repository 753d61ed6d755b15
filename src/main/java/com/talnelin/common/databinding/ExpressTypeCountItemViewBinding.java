/*
 * Declares the express count row's two bindable variables: the model that supplies the logo, name
 * and count, and the item view. Their setters are left abstract, so the implementing binding can
 * track each change and rebind.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.ExpressTypeCountItemView;
import com.talnelin.common.views.listItem.ExpressTypeCountItemViewModel;

/**
 * Binding for one express company row of the type count list: logo, company name and parcel count.
 */
public abstract class ExpressTypeCountItemViewBinding extends ViewDataBinding {
  @Bindable
  protected ExpressTypeCountItemViewModel mViewModel;

  @Bindable
  protected ExpressTypeCountItemView mItemView;

  protected ExpressTypeCountItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted, and the implementation then blanks the logo and both texts.
   */
  public abstract void setViewModel(@Nullable ExpressTypeCountItemViewModel viewModel);

  public abstract void setItemView(@Nullable ExpressTypeCountItemView itemView);
}
