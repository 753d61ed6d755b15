/*
 * Declares the empty-box query screen's binding. It holds final references to the indicator
 * layout, the magic indicator, the included search bar binding and the view pager. It also holds a
 * bindable title model, title handler, search handler and search page, which a subclass stores and
 * pushes into its included layouts. Six abstract setters form the variable interface that callers
 * use.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityQueryEmptyBoxBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final com.talnelin.common.databinding.CommonSearchLayoutBinding searchLayoutBinding;
    @NonNull
    public final com.talnelin.common.views.CustomScrollViewPager viewpager;
    @Bindable
    protected com.talnelin.common.entity.CommonTitleModel mTitleModel;
    @Bindable
    protected com.talnelin.common.ClickHelper mTitleHandler;
    @Bindable
    protected com.talnelin.common.ClickDispatcher mSearchHandler;
    @Bindable
    protected com.talnelin.common.entity.CommonSearchPage mSearchPage;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. The search bar binding is registered
     * right away through setContainedBinding, so its rebind requests go through this binding.
     */
    protected ActivityQueryEmptyBoxBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout indicatorLayout, MagicIndicator magicIndicator, com.talnelin.common.databinding.CommonSearchLayoutBinding searchLayoutBinding, com.talnelin.common.views.CustomScrollViewPager viewpager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorLayout = indicatorLayout;
        this.magicIndicator = magicIndicator;
        this.searchLayoutBinding = searchLayoutBinding;
        setContainedBinding(this.searchLayoutBinding);
        this.viewpager = viewpager;
    }
    public abstract void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel);
    public abstract void setTitleHandler(@Nullable com.talnelin.common.ClickHelper titleHandler);
    public abstract void setSearchHandler(@Nullable com.talnelin.common.ClickDispatcher searchHandler);
    public abstract void setSearchPage(@Nullable com.talnelin.common.entity.CommonSearchPage searchPage);
    public abstract void setQueryActivity(@Nullable com.talnelin.locker.activity.QueryEmptyBoxActivity queryActivity);
    public abstract void setPageEntity(@Nullable com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity pageEntity);
}
