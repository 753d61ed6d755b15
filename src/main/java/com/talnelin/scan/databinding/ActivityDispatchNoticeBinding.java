/*
 * Declares the dispatch-notice screen's binding contract: typed views that a subclass passes to
 * the constructor and exposes as public fields, and four bindable variables filled in through the
 * abstract setters. Screen code reads these view fields directly and sets variables only through
 * the setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityDispatchNoticeBinding extends androidx.databinding.ViewDataBinding {


    /**
     * The subclass reads these fields when it binds views, and each one is written by its matching
     * setter below.
     */
    @Bindable
    protected com.talnelin.common.ClickHelper mCommonHandler;
    @Bindable
    protected com.talnelin.scan.activity.DispatchNoticeActivity mActivity;
    @Bindable
    protected com.talnelin.common.entity.CommonTitleModel mTitleModel;
    @Bindable
    protected com.talnelin.scan.entity.DispatchNoticePageEntity mPageEntity;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView templateText;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.Button sendButton;
    @NonNull
    public final android.widget.TextView nameText;


    /**
     * _localFieldCount tells the base class how many observed variables the subclass tracks, and
     * the view arguments come from the subclass's slot array.
     */
    protected ActivityDispatchNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView templateText
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.Button sendButton
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.templateText = templateText;
        this.refreshLayout = refreshLayout;
        this.sendButton = sendButton;
        this.nameText = nameText;
    }

    /**
     * The subclass implements each setter, which also records a dirty bit and requests a rebind.
     */
    public abstract void setCommonHandler(@Nullable com.talnelin.common.ClickHelper CommonHandler);

    public abstract void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel);

    public abstract void setActivity(@Nullable com.talnelin.scan.activity.DispatchNoticeActivity Activity);

    public abstract void setPageEntity(@Nullable com.talnelin.scan.entity.DispatchNoticePageEntity PageEntity);

}
