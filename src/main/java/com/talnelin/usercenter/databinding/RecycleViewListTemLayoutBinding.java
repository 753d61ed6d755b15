/*
 * Declares the recycler list item layout's view fields (icon, title, subtitle and action icon) and
 * two bindable variables, an item view and a list model, whose setters a subclass implements.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.bindingmodel.RecycleListViewModel;
import com.talnelin.usercenter.views.RecycleViewItemView;

@SuppressWarnings("unchecked")
public abstract class RecycleViewListTemLayoutBinding extends ViewDataBinding {
    @NonNull
        public final android.widget.ImageView icon;
    @NonNull
        public final android.widget.TextView title;
    @NonNull
        public final android.widget.TextView subtitle;
    @NonNull
        public final android.widget.ImageView actionIcon;
    /**
     * Bindable fields that hold the current item view and list model for the subclass's binding
     * logic.
     */
    @Bindable
        protected RecycleViewItemView mItemViewItem;
    @Bindable
        protected RecycleListViewModel mListModel;
    /**
     * The item layout container is accepted from the caller but is not stored; only the four views
     * below become fields.
     */
    protected RecycleViewListTemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.ImageView actionIcon
        , android.widget.LinearLayout itemLayoutContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionIcon = actionIcon;
    }
    /**
     * Callers set the variables through these abstract setters; a subclass decides how each one is
     * stored and rebound.
     */
    public abstract void setItemView(@Nullable RecycleViewItemView ItemView);
    public abstract void setListModel(@Nullable RecycleListViewModel ListModel);
}
