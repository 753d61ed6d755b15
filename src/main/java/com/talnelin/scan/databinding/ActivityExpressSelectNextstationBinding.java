/*
 * Declares the views and bindable variables of a screen with a search box and a pull-to-refresh
 * list; a subclass fills the variables through the setters and keeps the views in step.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.activity.SelectExpressNextStationActivity;

public abstract class ActivityExpressSelectNextstationBinding extends ViewDataBinding {


    /**
     * View references are final and set once by the constructor from the subclass's binding array.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchInput;

    /**
     * Bindable variables written by the subclass setters and read when the subclass rebinds.
     */
    @Bindable
    protected CommonTitleModel mTitleModel;
    @Bindable
    protected BaseSearchPageEntity mPageEntity;
    @Bindable
    protected ClickHelper mEventHandler;
    @Bindable
    protected SelectExpressNextStationActivity mActivity;

    /**
     * _localFieldCount is the number of observable objects the subclass watches; the remaining
     * arguments are the views it found.
     */
    protected ActivityExpressSelectNextstationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout dialogCustomeItemLayout, ImageView clearIcon, ImageView searchIcon
            , RecyclerView listview, SmartRefreshLayout refreshLayout, EditText searchInput, LinearLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.listView = listview;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
    }

    /**
     * Each implementation stores the value, marks it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
    public abstract void setEventHandler(@Nullable ClickHelper eventHandler);
    public abstract void setActivity(@Nullable SelectExpressNextStationActivity activity);

}
