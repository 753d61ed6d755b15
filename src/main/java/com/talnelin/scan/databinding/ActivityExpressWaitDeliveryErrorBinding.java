/*
 * Abstract data-binding base for the to-deliver screen: the constructor stores each view once in a
 * final public field, and the two @Bindable fields hold the screen's variables. A subclass passes
 * the views it looked up into the constructor in parameter order and implements both setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding of the to-deliver screen: search bar (back, input, delete, search button, scan),
 * filter, the tab indicator and the pager, plus the pageEntity and activity variables.
 */
public abstract class ActivityExpressWaitDeliveryErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnScanView;
    @NonNull
    public final ImageView delImgView;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView searchIvBack;
    @NonNull
    public final LinearLayout llFilterParent;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final EditText searchContent;
    /**
     * Typed as Button whatever its name says, so the view passed in must be one.
     */
    @NonNull
    public final Button eidittextAndScannerLayout;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final CustomScrollViewPager viewPager;

    @Bindable
    protected ExpressMergeArriveDeliverPageEntity mPageEntity;
    @Bindable
    protected ExpressWaitDeliveriedErrorActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass watches; the
     * views follow in the order they are stored.
     */
    protected ActivityExpressWaitDeliveryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnScanView, ImageView delImgView, LinearLayout indicatorContainer, ImageView ivFilter
        , ImageView searchIvBack, LinearLayout llFilterParent, MagicIndicator magicIndicator, EditText searchContent
        , Button eidittextAndScannerLayout, TextView tvFilter, CustomScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScanView = btnScanView;
        this.delImgView = delImgView;
        this.indicatorContainer = indicatorContainer;
        this.ivFilter = ivFilter;
        this.searchIvBack = searchIvBack;
        this.llFilterParent = llFilterParent;
        this.magicIndicator = magicIndicator;
        this.searchContent = searchContent;
        this.eidittextAndScannerLayout = eidittextAndScannerLayout;
        this.tvFilter = tvFilter;
        this.viewPager = viewPager;
    }

    /**
     * Both setters accept null, so a subclass must handle a cleared variable.
     */
    public abstract void setPageEntity(@Nullable ExpressMergeArriveDeliverPageEntity pageEntity);

    public abstract void setActivity(@Nullable ExpressWaitDeliveriedErrorActivity activity);
}
