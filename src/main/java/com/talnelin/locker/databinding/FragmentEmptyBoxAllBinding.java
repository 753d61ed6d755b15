/*
 * Declares the binding contract for the all-empty-box fragment layout. It exposes the list
 * RecyclerView and the SmartRefreshLayout as final public fields and leaves the page-entity and
 * fragment setters abstract. A subclass constructor passes in both views after it maps the layout,
 * and the base ViewDataBinding receives the number of observable local fields.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.locker.fragment.EmptyBoxAllFragment;
import com.talnelin.locker.pageentity.FragmentEmptyBoxAllPageEntity;

public abstract class FragmentEmptyBoxAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    
    public abstract void setPageEntity(@Nullable FragmentEmptyBoxAllPageEntity pageEntity);

    public abstract void setFragment(@Nullable EmptyBoxAllFragment fragment);

    /**
     * _localFieldCount sizes the base class's table of observed objects; the subclass passes 2
     * here.
     */
    protected FragmentEmptyBoxAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
