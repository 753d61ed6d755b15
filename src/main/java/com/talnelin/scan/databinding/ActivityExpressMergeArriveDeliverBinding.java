/*
 * Declares the view references and the four bindable variables for the express merge
 * arrive/deliver screen. The setters are left abstract for a concrete subclass, which records each
 * value and schedules a rebind.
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
import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.activity.ExpressMergeArriveDeliverActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityExpressMergeArriveDeliverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CustomScrollViewPager viewPager;
    /**
     * The title model and title handler are meant for a title area. The page entity and activity
     * feed this screen's own views and click handling.
     */
    @Bindable
    protected CommonTitleModel mCommonTitle;
    @Bindable
    protected ClickHelper mTitleHandler;
    @Bindable
    protected ExpressMergeArriveDeliverPageEntity mPageEntity;
    @Bindable
    protected ExpressMergeArriveDeliverActivity mActivity;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields it can track.
     * The imageView, linearLayout and secondLinearLayout parameters are accepted but not kept in
     * fields.
     */
    protected ActivityExpressMergeArriveDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView clearIcon, LinearLayout contentLayout, ImageView imageView, ImageView scanIcon, LinearLayout linearLayout, MagicIndicator tabIndicator, EditText inputEdit, LinearLayout secondLinearLayout, TextView titleText, CustomScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.contentLayout = contentLayout;
        this.scanIcon = scanIcon;
        this.tabIndicator = tabIndicator;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Each abstract setter is where a subclass stores its value in the matching protected field.
     */
    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

    public abstract void setCommonTitle(@Nullable CommonTitleModel commonTitle);

    public abstract void setActivity(@Nullable ExpressMergeArriveDeliverActivity activity);

    public abstract void setPageEntity(@Nullable ExpressMergeArriveDeliverPageEntity pageEntity);
}
