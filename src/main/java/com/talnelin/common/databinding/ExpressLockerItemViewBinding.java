/*
 * Declares the binding for an express locker row. It holds three views, an icon ImageView, a
 * container LinearLayout and a title TextView, which a subclass constructor passes in, and two
 * bindable variables, the view model and the item view, set through abstract setters.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.views.listItem.ExpressLockerItemView;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;

public abstract class ExpressLockerItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observables a subclass may
     * register; the three views are stored as given.
     */
    protected ExpressLockerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
    }
    @Bindable
    protected ExpressLockerItemViewViewModel mViewModel;
    @Bindable
    protected ExpressLockerItemView mView;

    public abstract void setViewModel(@Nullable ExpressLockerItemViewViewModel ViewModel);

    public abstract void setItemView(@Nullable ExpressLockerItemView View);
}
