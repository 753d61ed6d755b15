/*
 * Declares the binding for an express cabinet row. It holds the root LinearLayout, passed in by a
 * subclass constructor, and two bindable variables: the view model and the item view.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.views.listItem.ExpressCabinetItemView;
import com.talnelin.common.views.listItem.ExpressCabinetItemViewViewModel;

public abstract class ExpressCabinetItemViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    protected ExpressCabinetItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    @Bindable
    protected ExpressCabinetItemViewViewModel mViewModel;
    @Bindable
    protected ExpressCabinetItemView mView;

    /**
     * Concrete subclasses store each variable through these two abstract setters.
     */
    public abstract void setViewModel(@Nullable ExpressCabinetItemViewViewModel ViewModel);

    public abstract void setItemView(@Nullable ExpressCabinetItemView View);
}
