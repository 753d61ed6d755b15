/*
 * Declares the user center fragment layout's public view fields and its two bindable variables:
 * the fragment that handles clicks and the page entity that supplies the displayed data.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.entity.UseCenterPageEntity;
import com.talnelin.usercenter.fragment.UserCenterFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
    @NonNull
        public final android.widget.ImageView userRolePic;
    @NonNull
        public final androidx.recyclerview.widget.RecyclerView userCenterList;
    @NonNull
        public final android.widget.Button actionbtn;
    @NonNull
        public final android.widget.LinearLayout rollContainer;
    @NonNull
        public final android.widget.TextView userAvatarName;
    @NonNull
        public final com.talnelin.common.views.CircleImageView userAvatar;
    @NonNull
        public final androidx.recyclerview.widget.RecyclerView topUserCenterList;
    /**
     * Bindable fields for the current variables; FragmentUserCenterBindingImpl writes them in its
     * setters and then requests a rebind.
     */
    @Bindable
        protected UserCenterFragment mFragment;
    @Bindable
        protected UseCenterPageEntity mPageEntity;
    /**
     * The devider view is passed in from mapBindings but is not stored; only the other seven views
     * become public fields.
     */
    protected FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView devider
        , android.widget.ImageView userRolePic
        , androidx.recyclerview.widget.RecyclerView userCenterList
        , android.widget.Button actionbtn
        , android.widget.LinearLayout rollContainer
        , android.widget.TextView userAvatarName
        , com.talnelin.common.views.CircleImageView userAvatar
        , androidx.recyclerview.widget.RecyclerView topUserCenterList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userRolePic = userRolePic;
        this.userCenterList = userCenterList;
        this.actionbtn = actionbtn;
        this.rollContainer = rollContainer;
        this.userAvatarName = userAvatarName;
        this.userAvatar = userAvatar;
        this.topUserCenterList = topUserCenterList;
    }
    /**
     * Implemented in FragmentUserCenterBindingImpl, where each setter marks its dirty bit and
     * requests a rebind; only the page entity setter registers an observer.
     */
    public abstract void setFragment(@Nullable UserCenterFragment Fragment);
    public abstract void setPageEntity(@Nullable UseCenterPageEntity PageEntity);
}
