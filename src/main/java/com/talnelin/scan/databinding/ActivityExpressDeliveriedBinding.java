/*
 * Declares the binding type for a screen with a refreshable list, a submit button and an included
 * title layout. It exposes those views as final fields and holds four bindable variables (title
 * model, click handler, activity and page entity), whose setters a subclass implements.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityExpressDeliveriedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ComonTitleLayoutBinding titleBinding;

    @Bindable
    protected CommonTitleModel titleModel;
    @Bindable
    protected ClickHelper commonHandler;
    @Bindable
    protected com.talnelin.scan.activity.ExpressDeliveriedActivity activity;
    @Bindable
    protected com.talnelin.scan.entity.ExpressDeliveriedPageEntity pageEntity;

    protected ActivityExpressDeliveriedBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , Button submitButton
        , ComonTitleLayoutBinding titleBinding
    ) {
        // localFieldCount is the number of observable slots the subclass uses for
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.submitButton = submitButton;
        this.titleBinding = titleBinding;
        // Makes this binding the container of the included title binding, so rebind requests from
        // the title binding are scheduled through this one.
        setContainedBinding(this.titleBinding);
    }
    public abstract void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel);
    public abstract void setCommonHandler(@Nullable com.talnelin.common.ClickHelper commonHandler);
    public abstract void setActivity(@Nullable com.talnelin.scan.activity.ExpressDeliveriedActivity activity);
    public abstract void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressDeliveriedPageEntity pageEntity);
}
