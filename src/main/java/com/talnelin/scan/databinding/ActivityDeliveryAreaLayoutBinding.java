/*
 * Base binding for the delivery-area layout. It exposes the list and refresh views, and holds the
 * bindable title model and presenter that an implementation applies to the views.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityDeliveryAreaLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView deliveryAreaList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stored by setTitleModel in the implementation and read back when bindings execute.
     */
    @Bindable
    protected CommonTitleModel mTitleModel;

    @Bindable
    protected ClickHelper mPresenter;

    /**
     * The note view is accepted but not kept as a field; the list and the refresh layout are kept.
     */
    protected ActivityDeliveryAreaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView deliveryAreaNote, RecyclerView deliveryAreaList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryAreaList = deliveryAreaList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setPresenter(@Nullable ClickHelper presenter);

}
