/*
 * Holds typed references to a list item's title text, picture image and content layout, plus two
 * bindable variables: a ReyViewWithTopPicBtomConViewModel and a ReyViewWithTopPicBtomContView. A
 * subclass supplies the views through the constructor and implements the two setters, which store
 * the variables and schedule a rebind.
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

import com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView;

public abstract class RecycleViewWithTopPicBtomContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final LinearLayout contentLayout;
    // variables
    @Bindable
    protected ReyViewWithTopPicBtomConViewModel mViewModel;
    @Bindable
    protected ReyViewWithTopPicBtomContView mView;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the three views are
     * stored as given and are never reassigned.
     */
    protected RecycleViewWithTopPicBtomContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView picImage
        , LinearLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.picImage = picImage;
        this.contentLayout = contentLayout;
    }
    /**
     * Implementations must also mark the binding dirty, or the new model's values are never shown.
     */
    public abstract void setViewModel(@Nullable ReyViewWithTopPicBtomConViewModel ViewModel);

    public abstract void setView(@Nullable ReyViewWithTopPicBtomContView View);

}
