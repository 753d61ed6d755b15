/*
 * Base type for the express sign layout binding. It exposes the layout's RecyclerView and
 * SmartRefreshLayout as final fields. It holds the bound page entity and fragment in @Bindable
 * protected fields, which a subclass's setters fill.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.entity.FragmentExpressSignPageEntity;
import com.talnelin.scan.fragment.ExpressSignFragment;

public abstract class FragmentExpressSignBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected FragmentExpressSignPageEntity pageEntity;
    @Bindable
    protected ExpressSignFragment fragment;

    /**
     * The two views arrive already found and cast by the subclass and are stored unchanged.
     * _localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected FragmentExpressSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setPageEntity(@Nullable FragmentExpressSignPageEntity pageEntity);
    public abstract void setFragment(@Nullable ExpressSignFragment fragment);
}
