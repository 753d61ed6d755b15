/*
 * Exposes the list and refresh layout of a fragment layout and declares two bindable variables, a
 * page entity and the owning fragment, each written through an abstract setter. The concrete
 * binding assigns both view fields once, in the constructor.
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
import com.talnelin.scan.fragment.ExpressStationFragment;

/**
 * Holds the list and refresh layout of the station records tab, plus the pageEntity (error
 * banner) and fragment (banner close click) variables.
 */
public abstract class FragmentDeliveryAndSignBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected FragmentMergeArriDeliPageEntity mPageEntity;
    @Bindable
    protected ExpressStationFragment mFragment;

    /**
     * Views arrive already resolved from the inflated layout; _localFieldCount is the number of
     * observed variable slots in the concrete binding.
     */
    protected FragmentDeliveryAndSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPageEntity(@Nullable FragmentMergeArriDeliPageEntity pageEntity);

    public abstract void setFragment(@Nullable ExpressStationFragment fragment);
}
