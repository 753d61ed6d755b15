/*
 * Declares the binding for the address-aggregation screen. It holds final references to the
 * included title layout binding, the RecyclerView list and the SmartRefreshLayout, plus four
 * bindable variables. ActivityAddressAggregationBindingImpl implements their abstract setters by
 * setting dirty bits and requesting a rebind.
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
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.AddressAggregationActivity;
import com.talnelin.scan.entity.AddressAggregationPageEntity;

/**
 * 地址聚合主页面
 * <p>
 * 【使用 Data Binding Library】地址聚合-view
 */
public abstract class ActivityAddressAggregationBinding extends ViewDataBinding {

    @NonNull
    public final ComonTitleLayoutBinding titleBinding;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected AddressAggregationPageEntity pageEntity;
    @Bindable
    protected CommonTitleModel titleModel;
    /**
     * No view shows the activity; the implementing class makes it the target of the bottom
     * button's click, calling its gotoPathPlan.
     */
    @Bindable
    protected AddressAggregationActivity activity;
    @Bindable
    protected ClickHelper titleHandler;

    protected ActivityAddressAggregationBinding(Object _bindingComponent, View _root
            , int _localFieldCount, ComonTitleLayoutBinding titleBinding, RecyclerView listView
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        // The included title layout is registered as a contained binding. The implementing class
        // also pushes titleModel and titleHandler into it and runs its pending bindings.
        setContainedBinding(this.titleBinding);

        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }


    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setActivity(@Nullable AddressAggregationActivity activity);

    public abstract void setPageEntity(@Nullable AddressAggregationPageEntity pageEntity);
}
