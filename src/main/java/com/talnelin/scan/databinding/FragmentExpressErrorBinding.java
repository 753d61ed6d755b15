/*
 * Base type for the express-error layout binding. It exposes the layout's LinearLayout,
 * RecyclerView, title TextView and SmartRefreshLayout as final fields. It also holds the bound
 * page entity and fragment, whose setters a subclass supplies.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.entity.ExpressErrorPageEntity;
import com.talnelin.scan.fragment.ExpressErrorFragment;

public abstract class FragmentExpressErrorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected ExpressErrorPageEntity mPageEntity;
    @Bindable
    protected ExpressErrorFragment mFragment;

    /**
     * The four views arrive already cast by the subclass and are stored unchanged.
     * _localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected FragmentExpressErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout, RecyclerView listView, TextView titleText
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.listView = listView;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.talnelin.common.ClickHelper modifyScan);
    public abstract void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressErrorPageEntity pageEntity);
    public abstract void setFragment(@Nullable com.talnelin.scan.fragment.ExpressErrorFragment fragment);
}
