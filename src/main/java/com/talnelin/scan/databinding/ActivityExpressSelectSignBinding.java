/*
 * Declares the views and bindable variables of a searchable, refreshable list screen with a filter
 * layout; a subclass implements the four setters and keeps the views in step with the variables.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.activity.SelectExpressSignerActivity;

public abstract class ActivityExpressSelectSignBinding extends ViewDataBinding {


    /**
     * View references are final, and each is set once in the constructor from the subclass's
     * binding array.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Filter layout, stored from the constructor's filterLayout argument.
     */
    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchInput;

    /**
     * Bindable variables that the setters below write and that rebinds read.
     */
    @Bindable
    protected CommonTitleModel mTitleModel;
    @Bindable
    protected BaseSearchPageEntity mPageEntity;
    @Bindable
    protected ClickHelper mEventHandler;
    @Bindable
    protected SelectExpressSignerActivity mActivity;

    /**
     * _localFieldCount is how many observable objects the subclass watches; the view arguments
     * come from its binding array in a fixed order.
     */
    protected ActivityExpressSelectSignBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout dialogCustomeItemLayout, ImageView clearIcon, ImageView searchIcon
            , LinearLayout filterLayout, RecyclerView listview, SmartRefreshLayout refreshLayout
            , EditText searchInput, LinearLayout searchLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.layoutFilter = filterLayout;
        this.listView = listview;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind; each setter accepts
     * null.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
    public abstract void setPageEntity(@Nullable BaseSearchPageEntity pageEntity);
    public abstract void setEventHandler(@Nullable ClickHelper eventHandler);
    public abstract void setActivity(@Nullable SelectExpressSignerActivity activity);

}
