/*
 * Abstract binding for the wait-deliver layout. It exposes that layout's named buttons, text
 * views, list and refresh layout as public final fields. It also declares the two bindable
 * variables, a WaitDeliverFragment and an ExpressWaitDeliveriedEntity, whose setters a concrete
 * subclass implements to schedule view updates.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.entity.ExpressWaitDeliveriedEntity;
import com.talnelin.scan.fragment.WaitDeliverFragment;

public abstract class FragmentExpressWaitDeliverBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.Button btnDeliver;

    @NonNull
    public final android.widget.Button btnBatchSign;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final android.widget.Button btnSend;

    @NonNull
    public final android.widget.TextView tvPageNum;

    @NonNull
    public final android.widget.TextView tvPageTitle;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.Button btnCheck;

    @NonNull
    public final android.widget.TextView tvSignName;

    /**
     * Source of the click handlers attached to this layout's buttons and texts; set only through
     * setFragment.
     */
    @Bindable
    protected WaitDeliverFragment fragment;
    /**
     * Supplies the texts, selection background and visibilities; setEntity in the subclass also
     * observes it for property changes.
     */
    @Bindable
    protected com.talnelin.scan.entity.ExpressWaitDeliveriedEntity entity;

    /**
     * The views arrive already resolved from the inflated layout. _localFieldCount is the number
     * of observable slots the base class keeps for variables.
     */
    protected FragmentExpressWaitDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDeliver
        , android.widget.Button btnBatchSign
        , android.widget.LinearLayout layout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.Button btnSend
        , android.widget.TextView tvPageNum
        , android.widget.TextView tvPageTitle
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.Button btnCheck
        , android.widget.TextView tvSignName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeliver = btnDeliver;
        this.btnBatchSign = btnBatchSign;
        this.listView = listView;
        this.btnSend = btnSend;
        this.tvPageNum = tvPageNum;
        this.tvPageTitle = tvPageTitle;
        this.refreshLayout = refreshLayout;
        this.btnCheck = btnCheck;
        this.tvSignName = tvSignName;
    }

    /**
     * In the subclass these setters store the value, set a dirty bit and request a rebind, rather
     * than updating views at once.
     */
    public abstract void setFragment(@Nullable WaitDeliverFragment Fragment);
    public abstract void setEntity(@Nullable ExpressWaitDeliveriedEntity Entity);
}
