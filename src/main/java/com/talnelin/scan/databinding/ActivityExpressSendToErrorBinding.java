/*
 * Declares the views and bindable variables that ActivityExpressSendToErrorBindingImpl fills and
 * binds. Its constructor receives views the subclass has already located and keeps public
 * references to some of them, and the subclass implements the four abstract setters. The protected
 * fields hold the variables the subclass reads during each rebind.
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

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.ExpressSendToErrorActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressSendToErrorBinding extends ViewDataBinding {
    /**
     * Written by the subclass setters and read once per pass in executeBindings. mTitleHandler is
     * the value passed to the included title bar as its presenter.
     */
    @Bindable
    protected CommonTitleModel mTitleModel;
    @Bindable
    protected ExpressSendToPageEntity mPageEntity;
    @Bindable
    protected ClickHelper mTitleHandler;
    @Bindable
    protected ExpressSendToErrorActivity mActivity;

    /**
     * Final references assigned once in the constructor, so callers can reach these views without
     * a lookup.
     */
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final ImageView filterImage;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final CustomScrollViewPager viewPager;
    @NonNull
    public final ImageView scanImage;

    /**
     * The parameter order must match the casts in the subclass's super call, which picks each view
     * by its bindings slot. _localFieldCount is the number of observed variables, which is 2
     * there.
     */
    protected ActivityExpressSendToErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView scanImage
        , android.widget.ImageView clearImage
        , android.widget.LinearLayout indicatorLayout
        , android.widget.ImageView itemImage
        , android.widget.ImageView filterImage
        , android.widget.LinearLayout llFilterParent
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator2
        , android.widget.EditText searchInput
        , android.widget.LinearLayout searchLayout
        , android.widget.TextView filterText
        , com.talnelin.common.views.CustomScrollViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearImage = clearImage;
        this.indicatorLayout = indicatorLayout;
        this.filterImage = filterImage;
        this.magicIndicator = magicIndicator2;
        this.searchInput = searchInput;
        this.filterText = filterText;
        this.viewPager = viewpager;
        this.scanImage = scanImage;
    }
    /**
     * Reached through setVariable by generated id: titleHandler is registered under
     * BR.eventHandler, and commonTitle under BR.titleModel.
     */
    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

    public abstract void setCommonTitle(@Nullable CommonTitleModel commonTitle);

    public abstract void setPageEntity(@Nullable ExpressSendToPageEntity pageEntity);

    public abstract void setActivity(@Nullable ExpressSendToErrorActivity activity);
}
