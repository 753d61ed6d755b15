/*
 * Declares the views and the two bindable variables that a search screen's binding exposes, and
 * leaves the wiring to a subclass. The constructor receives every mapped view from the subclass,
 * keeps eight of them as public final fields and passes the observable-field count on to
 * ViewDataBinding. setFragment and setSearchEntity are the abstract entry points; the subclass
 * implements them to store a variable, mark it dirty and request a rebind.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.entity.SearchPageEntity;
import com.talnelin.scan.fragment.HomeSearchFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button bottomButton;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final CustomScrollViewPager viewPager;
    /**
     * Target of the click listeners, assigned in setFragment.
     */
    @Bindable
    protected HomeSearchFragment fragment;
    /**
     * Observed model behind the search text, the button state and the visibilities.
     */
    @Bindable
    protected SearchPageEntity searchEntity;

    /**
     * Parameter order must match the subclass's cast list; magicIndicator2 and viewpager land in
     * magicIndicator and viewPager.
     */
    protected FragmentHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView searchIcon
        , ImageView clearIcon
        , LinearLayout indicatorLayout
        , ImageView itemImage
        , MagicIndicator magicIndicator2
        , Button leftButton
        , Button rightButton
        , Button bottomButton
        , EditText searchEdit
        , LinearLayout searchLayout
        , CustomScrollViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.clearIcon = clearIcon;
        this.leftButton = leftButton;
        this.magicIndicator = magicIndicator2;
        this.rightButton = rightButton;
        this.searchIcon = searchIcon;
        this.searchEdit = searchEdit;
        this.viewPager = viewpager;
    }
    public abstract void setFragment(@Nullable HomeSearchFragment Fragment);
    public abstract void setSearchEntity(@Nullable SearchPageEntity SearchEntity);

}
