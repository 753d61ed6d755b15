/*
 * Base binding for the main scan screen that exposes three already-found views as final public
 * fields: a magic indicator, a tab layout and a custom scroll view pager. A concrete subclass
 * locates the views and passes them in through the constructor.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.talnelin.common.views.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainScanBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomScrollViewPager viewPager;

    /**
     * Arguments must follow this order: indicator, tabs, then pager.
     */
    protected FragmentMainScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MagicIndicator magicIndicator, TabLayout tabLayout,
            CustomScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
