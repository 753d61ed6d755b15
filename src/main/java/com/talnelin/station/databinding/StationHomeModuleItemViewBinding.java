/*
 * Declares the binding for one home-page module tile. It holds the error count text, the icon and
 * the title views, together with the bound item model. The Impl class fills these views and
 * receives its variables through setItemView and setItemViewModel.
 */
package com.talnelin.station.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.databind.pageentity.HomePageItemViewModel;
import com.talnelin.station.databind.viewmodel.StationHomePageItemView;

public abstract class StationHomeModuleItemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorNumView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;

    @Bindable
    protected HomePageItemViewModel mItemViewModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks; the Impl passes 1.
     */
    protected StationHomeModuleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorNumView, AppCompatImageView iconView, AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorNumView = errorNumView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setItemView(@Nullable StationHomePageItemView itemView);
    public abstract void setItemViewModel(@Nullable HomePageItemViewModel ItemViewModel);

}
