/*
 * Declares the typed view fields and two bindable variables, an item view and an item model, for
 * the express list item layout; ExpressListItemLayoutBindingImpl supplies the setters and the
 * binding logic.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.bindingmodel.ExpressListItemModel;
import com.talnelin.usercenter.views.ExpressListItemView;

@SuppressWarnings("unchecked")
public abstract class ExpressListItemLayoutBinding extends ViewDataBinding {
    @NonNull
        public final android.widget.TextView pannelTitle;
    @NonNull
        public final android.widget.ImageView itemIcon;
    @NonNull
        public final com.talnelin.common.views.SwitchView itemToggleButton;
    /**
     * These fields hold the current variables; the implementation writes them in setItemView and
     * setItemModel before it requests a rebind.
     */
    @Bindable
        protected ExpressListItemView mItemView;
    @Bindable
        protected ExpressListItemModel mItemModel;
    /**
     * The recycle list layout is accepted from mapBindings but is not stored, so it cannot be
     * reached through this binding.
     */
    protected ExpressListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView pannelTitle
        , android.widget.ImageView itemIcon
        , android.widget.LinearLayout recycleListLayout
        , com.talnelin.common.views.SwitchView itemToggleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pannelTitle = pannelTitle;
        this.itemIcon = itemIcon;
        this.itemToggleButton = itemToggleButton;
    }
    public abstract void setItemView(@Nullable ExpressListItemView ItemView);
    public abstract void setItemModel(@Nullable ExpressListItemModel ItemModel);
}
