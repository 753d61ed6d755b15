/*
 * Abstract base that holds the arrived-records tab's list and refresh layout and declares the
 * variables a concrete binding sets. The subclass finds both views and passes them to the
 * constructor. mPageEntity and mFragment store the values of two of the four setters declared
 * here.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.entity.FragmentExpressArrivedPageEntity;
import com.talnelin.scan.fragment.ExpressArrivedFragment;

/**
 * Holds the list and refresh layout of the arrived-records tab, plus the variables the subclass
 * binds (the error banner reads pageEntity, its click goes to fragment).
 */
public abstract class FragmentExpressArrivedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Protected so the concrete binding can write it in its setter and read it in its bind pass.
     */
    @Bindable
    protected FragmentExpressArrivedPageEntity mPageEntity;
    @Bindable
    protected ExpressArrivedFragment mFragment;

    /**
     * _localFieldCount, the number of observed fields the subclass tracks, goes straight to
     * ViewDataBinding; the two views are stored unchanged.
     */
    protected FragmentExpressArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setPageEntity(@Nullable FragmentExpressArrivedPageEntity pageEntity);

    public abstract void setFragment(@Nullable ExpressArrivedFragment fragment);

    public abstract void setViewModel(@Nullable ClickHelper viewModel);
}
