/*
 * Declares the binding contract for the EmpBarcodeActivity screen: three bindable variables, a
 * title model, the EmpBarcodeActivity and a title click helper, plus public references to a text
 * view, an image view and a button. The three setters are abstract, and the views passed to the
 * constructor are kept in final fields.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.activity.EmpBarcodeActivity;

public abstract class ActivityEmpBarcodeBinding extends ViewDataBinding{

    @Bindable
    protected CommonTitleModel titleModel;
    /**
     * The activity instance handed to the layout through setActivity.
     */
    @Bindable
    protected EmpBarcodeActivity activity;
    @Bindable
    protected ClickHelper titleHandler;
    @NonNull
    public final TextView barcodeText;
    @NonNull
    public final ImageView barcodeImage;
    @NonNull
    public final Button actionButton;


    /**
     * Stores the three views once, in the order text view, image view, button; the final fields
     * cannot be reassigned later.
     */
    protected ActivityEmpBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,TextView barcodeText, ImageView barcodeImage, Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeText = barcodeText;
        this.barcodeImage = barcodeImage;
        this.actionButton = actionButton;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setActivity(@Nullable EmpBarcodeActivity activity);

    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

}
