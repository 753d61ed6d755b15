/*
 * Declares the binding contract for the app QR-code screen: a bindable title model and title click
 * helper, plus a public reference to the QR-code image view. ActivityAppQrcodeBindingImpl supplies
 * the setters and the rebinding logic.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityAppQrcodeBinding extends ViewDataBinding {

    @Bindable
    protected CommonTitleModel titleModel;
    @Bindable
    protected ClickHelper titleHandler;

    /**
     * Assigned once in the constructor from the image view the implementation finds by id.
     */
    @NonNull
    public final ImageView qrcodeImage;

    protected ActivityAppQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView qrcodeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrcodeImage = qrcodeImage;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);
}
