/*
 * Declares the binding type for a delivery-record list item: it exposes four views of the item
 * layout and two bindable variables, a view model and the item view, whose setters a concrete
 * subclass implements.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.views.listItem.DeliveryRecordItemView;
import com.talnelin.common.views.listItem.DeliveryRecordItemViewModel;

public abstract class DeliveryRecordItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RecyclerView recordList;

    @Bindable
    protected DeliveryRecordItemViewModel mViewModel;
    @Bindable
    protected DeliveryRecordItemView mItemView;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the four views
     * are stored exactly as passed, in parameter order.
     */
    protected DeliveryRecordItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, LinearLayout container, TextView rightText, RecyclerView recordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.rightText = rightText;
        this.recordList = recordList;
    }
    public abstract void setViewModel(@Nullable DeliveryRecordItemViewModel viewModel);
    public abstract void setItemView(@Nullable DeliveryRecordItemView itemView);
    
}
