/*
 * Declares the binding contract for one home-page item view, an icon, a title and an error-count
 * text. It holds the item view model as bindable protected state and exposes the three views as
 * final public fields for callers. The view-model and item-view setters are abstract, and the
 * constructor stores the views once the subclass has mapped them.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.locker.view.HomeItemView;
import com.talnelin.locker.viewmodel.HomePageItemViewModel;

public abstract class HomeItemViewBinding extends ViewDataBinding {
    @Bindable
    protected HomePageItemViewModel mViewModel;
    @NonNull
    public final TextView errorNumView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    
    public abstract void setViewModel(@Nullable HomePageItemViewModel viewModel);
    public abstract void setItemView(@Nullable HomeItemView itemView);

    protected HomeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorNumView
        , AppCompatImageView iconView
        , AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNumView = errorNumView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
