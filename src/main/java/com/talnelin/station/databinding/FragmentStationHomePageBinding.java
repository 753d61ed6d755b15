/*
 * Exposes the views of a station home page (title, in and out labels, two count texts, a list
 * inside a refresh layout) and two bindable variables, a HomePageEntity and the
 * StationHomePageFragment. Subclasses implement the setters that store those variables and update
 * the views.
 */
package com.talnelin.station.databinding;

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
import com.talnelin.station.databind.pageentity.HomePageEntity;
import com.talnelin.station.fragment.StationHomePageFragment;

public abstract class FragmentStationHomePageBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final GoogleBoldFontTextView leftCountText;
    @NonNull
    public final GoogleBoldFontTextView rightCountText;
    @NonNull
    public final TextView inLabelText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView outLabelText;
    /**
     * Marked bindable so property-change notifications can refer to these variables.
     */
    @Bindable
    protected HomePageEntity mPageEntity;
    @Bindable
    protected StationHomePageFragment mFragment;

    /**
     * Parameters come in a different order from the fields: outLabelText is second and titleText
     * last, so a subclass must pass its views in this parameter order.
     */
    protected FragmentStationHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout ll_home_page_parent, TextView outLabelText, GoogleBoldFontTextView leftCountText,
        GoogleBoldFontTextView rightCountText, TextView inLabelText, RecyclerView listView,
        SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftCountText = leftCountText;
        this.rightCountText = rightCountText;
        this.inLabelText = inLabelText;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.outLabelText = outLabelText;
    }

    /**
     * Implementations are expected to store the entity and schedule a rebind.
     */
    public abstract void setPageEntity(@Nullable HomePageEntity pageEntity);

    /**
     * Implementations are expected to store the fragment and schedule a rebind.
     */
    public abstract void setFragment(@Nullable StationHomePageFragment fragment);
}
