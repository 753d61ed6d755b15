/*
 * Declares the binding contract for the about-us screen: two bindable variables, a title model and
 * a title click helper, plus a public reference to the about-us text view.
 * ActivityAboutUsBindingImpl supplies the setters and the rebinding logic.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    /**
     * Read by the implementation each time it rebinds the included title layout.
     */
    @Bindable
    protected CommonTitleModel titleModel;
    @Bindable
    protected ClickHelper titleHandler;

    @NonNull
    public final TextView aboutUsText;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView aboutUsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsText = aboutUsText;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);
}
