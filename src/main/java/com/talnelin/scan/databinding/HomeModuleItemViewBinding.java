/*
 * Declares the view handles and the bindable viewModel for a home module tile, leaving setItemView
 * and setViewModel to the implementing binding. The constructor only stores the three child views
 * after the base class records root and the count of observable local fields; it binds nothing
 * itself.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.model.HomePageItemViewModel;
import com.talnelin.scan.view.HomePageItemView;

public abstract class HomeModuleItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorNumView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @Bindable
    protected HomePageItemViewModel viewModel;

    protected HomeModuleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorNumView, AppCompatImageView iconView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNumView = errorNumView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setItemView(@Nullable HomePageItemView itemView);
    public abstract void setViewModel(@Nullable HomePageItemViewModel viewModel);
}
