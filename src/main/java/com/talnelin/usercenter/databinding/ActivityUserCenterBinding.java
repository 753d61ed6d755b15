package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.usercenter.activity.UserCenterActivity;
import com.talnelin.usercenter.entity.UseCenterPageEntity;

/**
 * Base for the user center screen (RP variant): header with avatar and name, the tile grid, the
 * menu list and the logout button. The activity receives the clicks, the page entity supplies the
 * texts and the avatar URL.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RecyclerView centerList;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final TextView userNameText;
    @Bindable
    protected UserCenterActivity mActivity;
    @Bindable
    protected UseCenterPageEntity mPageEntity;

    protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , LinearLayout actionLayout
        , RecyclerView centerList
        , RecyclerView topList
        , TextView userNameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.centerList = centerList;
        this.topList = topList;
        this.userNameText = userNameText;
    }

    public abstract void setActivity(@Nullable UserCenterActivity Activity);

    public abstract void setPageEntity(@Nullable UseCenterPageEntity PageEntity);
}
