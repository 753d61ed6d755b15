package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.bindingmodel.RecycleListViewModel;
import com.talnelin.usercenter.views.RecycleViewItemView;

/**
 * Base for a list row with an image, a title, a subtitle and a tip icon. The item view and list
 * model setters are left to the implementation.
 */
@SuppressWarnings("unchecked")
public abstract class RecycleViewListTemLayoutBinding extends ViewDataBinding {
    @NonNull
        public final android.widget.ImageView itemImage;
    @NonNull
        public final android.widget.TextView itemTitle;
    @NonNull
        public final android.widget.TextView itemSubTitle;
    @NonNull
        public final android.widget.ImageView tipIcon;
    /**
     * Bindable, so setting it through setItemView notifies observers of the change.
     */
    @Bindable
        protected RecycleViewItemView mItemView;
    /**
     * Bindable, so setting it through setListModel notifies observers of the change.
     */
    @Bindable
        protected RecycleListViewModel mListModel;
    protected RecycleViewListTemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView itemImage
        , android.widget.TextView itemTitle
        , android.widget.TextView itemSubTitle
        , android.widget.ImageView tipIcon
        , android.widget.LinearLayout itemLayoutContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.itemSubTitle = itemSubTitle;
        this.tipIcon = tipIcon;
    }
    public abstract void setItemView(@Nullable RecycleViewItemView ItemView);
    public abstract void setListModel(@Nullable RecycleListViewModel ListModel);
}
