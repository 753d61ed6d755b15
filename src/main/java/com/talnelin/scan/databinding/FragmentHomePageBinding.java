/*
 * Abstract base binding for the scan home page. It keeps the eleven view references that the
 * concrete binding finds and passes in, along with the entity and fragment that binding stores
 * through setEntity and setFragment. It does no binding work itself: the subclass supplies the
 * constructor arguments and the bind pass.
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
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.fragment.HomePageFragment;

/**
 * Holds the id and bound views of the scan home page (today's counters, function grid, refresh
 * layout), plus the entity and fragment variables the subclass binds.
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout arrivedDeliverSignNumLayout;
    @NonNull
    public final LinearLayout deliverLayout;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final TextView errorNumValueText;
    /**
     * Typed as a TextView, like waitDeliverLayout, so text can be set on it directly.
     */
    @NonNull
    public final TextView signLayout;
    /**
     * signNumText and waitDeliverNumText use the bold-font TextView subclass.
     */
    @NonNull
    public final GoogleBoldFontTextView signNumText;
    @NonNull
    public final GoogleBoldFontTextView waitDeliverNumText;
    @NonNull
    public final TextView waitDeliverLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleNameText;

    @Bindable
    protected HomePageEntity mEntity;
    @Bindable
    protected HomePageFragment mFragment;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; every view
     * argument is stored unchanged in the public final field of the same name.
     */
    protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout arrivedDeliverSignNumLayout, LinearLayout deliverLayout, LinearLayout errorLayout
        , TextView errorNumValueText, TextView signLayout, GoogleBoldFontTextView signNumText
        , GoogleBoldFontTextView waitDeliverNumText, TextView waitDeliverLayout, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, TextView titleNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivedDeliverSignNumLayout = arrivedDeliverSignNumLayout;
        this.deliverLayout = deliverLayout;
        this.errorLayout = errorLayout;
        this.errorNumValueText = errorNumValueText;
        this.signLayout = signLayout;
        this.signNumText = signNumText;
        this.waitDeliverNumText = waitDeliverNumText;
        this.waitDeliverLayout = waitDeliverLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleNameText = titleNameText;
    }

    public abstract void setEntity(@Nullable HomePageEntity entity);

    public abstract void setFragment(@Nullable HomePageFragment fragment);
}
