/*
 * Declares the binding type for a screen with back and scan images, a filter area, a search input
 * with a clear image and a search button, a summary text, a tab indicator and a swipeable page
 * container. It keeps those views as final fields and holds four bindable variables (title model,
 * page entity, click handler and activity), whose setters a subclass implements.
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

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.entity.ExpressErrorPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressErrorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final Button filterButton;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final CustomScrollViewPager viewPager;

    @Bindable
    protected CommonTitleModel mTitleModel;
    @Bindable
    protected ExpressErrorPageEntity mPageEntity;
    @Bindable
    protected ClickHelper mCommonHandler;
    @Bindable
    protected com.talnelin.scan.activity.ExpressErrorActivity mActivity;

    protected ActivityExpressErrorBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout headerLayout
        , ImageView backImage
        , ImageView scanImage
        , LinearLayout filterLayout
        , ImageView imageView2
        , ImageView clearImage
        , LinearLayout searchLayout
        , MagicIndicator magicIndicator
        , Button filterButton
        , Button searchButton
        , EditText searchInput
        , LinearLayout summaryLayout
        , TextView summaryText
        , CustomScrollViewPager viewPager
    ) {
        // localFieldCount is the number of observable slots the subclass uses for
        // updateRegistration. The views are assigned after the base constructor, so every field is
        // set before any subclass code reads it.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.scanImage = scanImage;
        this.filterLayout = filterLayout;
        this.clearImage = clearImage;
        this.magicIndicator = magicIndicator;
        this.filterButton = filterButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.summaryText = summaryText;
        this.viewPager = viewPager;
    }
    /**
     * Each setter takes null. What a null variable shows in the views is decided by the subclass's
     * binding code.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
    public abstract void setPageEntity(@Nullable ExpressErrorPageEntity pageEntity);
    public abstract void setCommonHandler(@Nullable ClickHelper commonHandler);
    public abstract void setActivity(@Nullable com.talnelin.scan.activity.ExpressErrorActivity activity);
}
