/*
 * Abstract binding for one aggregated-address list item. It keeps final references to nine views
 * of the item layout and two bindable variables, the item's view model and its view. A subclass
 * supplies the views through the constructor and implements the two setters.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.AddressAggregationItemView;
import com.talnelin.common.views.listItem.AddressAggregationItemViewModel;

/**
 * Binding for one aggregated address: address, detail arrow, express icons, clustering date and waybill count.
 */
public abstract class AddressAddretationItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final TextView addressNumText;

  @NonNull
  public final TextView dateTitleTv;

  @NonNull
  public final TextView clusterDateText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout picContainer;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Bindable variables that the subclass reads when it binds; either one may be null.
   */
  @Bindable
  protected AddressAggregationItemViewModel viewModel;

  @Bindable
  protected AddressAggregationItemView itemView;

  /**
   * Views arrive in a fixed order and are each stored once; the binding component, root and local
   * field count are passed unchanged to ViewDataBinding.
   */
  protected AddressAddretationItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitleTv,
      TextView addressDetailText,
      TextView addressNumText,
      TextView dateTitleTv,
      TextView clusterDateText,
      View divider,
      LinearLayout picContainer,
      ImageView detailImage,
      LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitleTv = addressTitleTv;
    this.addressDetailText = addressDetailText;
    this.addressNumText = addressNumText;
    this.dateTitleTv = dateTitleTv;
    this.clusterDateText = clusterDateText;
    this.divider = divider;
    this.picContainer = picContainer;
    this.detailImage = detailImage;
    this.topLayout = topLayout;
  }

  /**
   * Both setters accept null, so a subclass must handle an item with no view model or no view
   * bound.
   */
  public abstract void setViewModel(@Nullable AddressAggregationItemViewModel viewModel);

  public abstract void setItemView(@Nullable AddressAggregationItemView itemView);
}
