/*
 * Base binding for the merged arrive-and-deliver list fragment, exposing its list view and refresh
 * layout as final fields and holding two bindable variables, a page entity and the owning
 * fragment. The concrete subclass fills the views and implements the setters, which store a
 * variable and schedule a rebind.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.entity.FragmentMergeArriDeliPageEntity;
import com.talnelin.scan.fragment.MergeArriveDeliverListFragment;

public abstract class FragmentMergeArriveDeliverBinding extends ViewDataBinding {

    /**
     * Read during binding to show the error note and its count; written only through setEntity.
     */
    @Bindable
    protected FragmentMergeArriDeliPageEntity entity;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected MergeArriveDeliverListFragment fragment;

    protected FragmentMergeArriveDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setEntity(@Nullable FragmentMergeArriDeliPageEntity entity);

    public abstract void setFragment(@Nullable MergeArriveDeliverListFragment fragment);
}
