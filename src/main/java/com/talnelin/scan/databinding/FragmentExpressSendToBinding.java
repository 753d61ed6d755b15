/*
 * Base type for the express send-to layout binding. It exposes the layout's RecyclerView and
 * SmartRefreshLayout as final fields and declares page-entity and fragment setters for a subclass
 * to supply. It has no fields of its own to hold those values.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentExpressSendToBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views arrive already cast by the subclass. _localFieldCount goes to ViewDataBinding.
     */
    protected FragmentExpressSendToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setPageEntity(@Nullable com.talnelin.common.entity.pageentity.ExpressSendToPageEntity pageEntity);
    public abstract void setFragment(@Nullable com.talnelin.scan.fragment.ExpressSendToFragment fragment);
}
