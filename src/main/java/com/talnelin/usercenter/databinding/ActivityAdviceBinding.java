/*
 * Declares the binding contract for the advice screen: a bindable title model and title click
 * helper, with no public view references; ActivityAdviceBindingImpl implements the setters and the
 * two-way text binding.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityAdviceBinding extends ViewDataBinding {

    @Bindable
    protected CommonTitleModel titleModel;
    @Bindable
    protected ClickHelper titleHandler;

    protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation also binds this model's etContent to its EditText.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);
}
