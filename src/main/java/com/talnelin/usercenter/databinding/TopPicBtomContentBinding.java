/*
 * Declares the abstract binding for a picture-over-title tile: it holds the title text view, the
 * picture view and the clickable root layout. It also holds the bindable view model and content
 * view that an implementation turns into text, image and click handling. Subclasses supply the two
 * setters.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.usercenter.views.TopPicBomContView;

public abstract class TopPicBtomContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView picView;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Source of the title and the picture resource.
     */
    @Bindable
    protected ReyViewWithTopPicBtomConViewModel mViewModel;
    /**
     * Receives taps on the tile.
     */
    @Bindable
    protected TopPicBomContView mContentView;

    protected TopPicBtomContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView picView
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.picView = picView;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable ReyViewWithTopPicBtomConViewModel ViewModel);
    public abstract void setContentView(@Nullable TopPicBomContView ContentView);
}
