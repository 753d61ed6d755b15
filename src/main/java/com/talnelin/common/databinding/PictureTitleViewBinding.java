/*
 * Holds typed references to the views of a picture title row: several text views, a confirm
 * button, a checkbox, a status image and the root layout. It also holds two bindable variables, a
 * PictureTitleView that receives clicks and a PictureTitleViewViewModel that supplies the content.
 * PictureTitleViewBindingImpl finds the views, passes them to this constructor and implements the
 * two abstract setters, which store the variable and schedule a rebind.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.base.customview.CustomFontTextView;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;

public abstract class PictureTitleViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView codInfoText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView dateTimeText;
    @NonNull
    public final CheckBox subCheckBox;
    @NonNull
    public final CustomFontTextView scanCodeText;
    @NonNull
    public final TextView expressNameText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView nextStationText;
    @NonNull
    public final TextView orderMessageText;
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    @Bindable
    protected com.talnelin.common.views.picturetitleview.PictureTitleView mView;
    @Bindable
    protected PictureTitleViewViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments come in the order the subclass casts them from its bindings array.
     */
    protected PictureTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codInfoText
        , Button confirmButton
        , TextView dateTimeText
        , CheckBox subCheckBox
        , CustomFontTextView scanCodeText
        , TextView expressNameText
        , ImageView statusImage
        , LinearLayout centerLayout
        , TextView nextStationText
        , TextView orderMessageText
        , RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codInfoText = codInfoText;
        this.confirmButton = confirmButton;
        this.dateTimeText = dateTimeText;
        this.subCheckBox = subCheckBox;
        this.scanCodeText = scanCodeText;
        this.expressNameText = expressNameText;
        this.statusImage = statusImage;
        this.nextStationText = nextStationText;
        this.orderMessageText = orderMessageText;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind, not only store the value,
     * or the click listeners keep pointing at the old view object.
     */
    public abstract void setView(@Nullable com.talnelin.common.views.picturetitleview.PictureTitleView View);

    public abstract void setViewModel(@Nullable PictureTitleViewViewModel ViewModel);

}
