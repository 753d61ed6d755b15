/*
 * Declares the error-type info screen's binding: a list view and a refresh layout exposed as
 * public fields, plus a click helper and a title model that a subclass binds through the two
 * abstract setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityErrorTypeInforBinding extends androidx.databinding.ViewDataBinding {


    @Bindable
    protected com.talnelin.common.ClickHelper mCommonHandler;
    @Bindable
    protected com.talnelin.common.entity.CommonTitleModel mTitleModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;


    /**
     * The subclass passes its observed-variable count and the two views it found in the inflated
     * layout.
     */
    protected ActivityErrorTypeInforBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setCommonHandler(@Nullable com.talnelin.common.ClickHelper CommonHandler);

    public abstract void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel);

}
