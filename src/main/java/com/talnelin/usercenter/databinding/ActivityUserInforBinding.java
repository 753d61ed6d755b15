/*
 * Keeps the view references of the user info layout and declares the four bindable variables that
 * the layout's expressions read. A subclass built by data binding passes the six views to the
 * protected constructor, which stores them once, and implements the four setters. Code outside
 * reaches the views through the public final fields and feeds data through the setters, which may
 * be called in any order and accept null.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.activity.UserInforActivity;
import com.talnelin.usercenter.bindingmodel.UserInforPageModel;

/**
 * Base for the user info screen: the avatar row and picture, the name, the gender row and its
 * label. The implementation binds the page model, the avatar click and the included title bar.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityUserInforBinding extends ViewDataBinding {
    @NonNull
        public final android.widget.TextView btUserNameModify;
    @NonNull
        public final android.widget.TextView itemFileName;
    @NonNull
        public final android.widget.LinearLayout userAvatarLayout;
    @NonNull
        public final android.widget.LinearLayout userNamePannel;
    @NonNull
        public final android.widget.TextView userTitleName;
    @NonNull
        public final com.talnelin.common.views.CircleImageView userUserAvatar;
    @Bindable
        protected CommonTitleModel mTitleModel;
    @Bindable
        protected UserInforPageModel mPageModel;
    @Bindable
        protected UserInforActivity mActivity;
    @Bindable
        protected ClickHelper mTitleHandler;
    /**
     * The super call must come first, as Java requires, and _localFieldCount tells ViewDataBinding
     * how many observable variables it has to track listeners for.
     */
    protected ActivityUserInforBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btUserNameModify
        , android.widget.TextView itemFileName
        , android.widget.LinearLayout userAvatarLayout
        , android.widget.LinearLayout userNamePannel
        , android.widget.TextView userTitleName
        , com.talnelin.common.views.CircleImageView userUserAvatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btUserNameModify = btUserNameModify;
        this.itemFileName = itemFileName;
        this.userAvatarLayout = userAvatarLayout;
        this.userNamePannel = userNamePannel;
        this.userTitleName = userTitleName;
        this.userUserAvatar = userUserAvatar;
    }
    /**
     * Every setter takes null, so a page can clear a variable as well as set it.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel TitleModel);
    public abstract void setPageModel(@Nullable UserInforPageModel PageModel);
    public abstract void setActivity(@Nullable UserInforActivity Activity);
    public abstract void setTitleHandler(@Nullable ClickHelper TitleHandler);
}
