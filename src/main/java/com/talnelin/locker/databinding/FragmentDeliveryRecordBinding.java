/*
 * Holds the delivery-record fragment's list and its pull-to-refresh container, both set once in
 * the constructor. The binding declares no bindable variables.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDeliveryRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentDeliveryRecordBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
