/*
 * Declares the binding contract for the privacy policy screen: a bindable title model and click
 * helper, plus the policyText view exposed for code to fill.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {



    @Bindable
    protected CommonTitleModel mTitleModel;



    @Bindable
    protected ClickHelper mHandler;



    @NonNull
    public final TextView policyText;


    /**
     * The subclass passes the TextView found in its bindings array along with its observed field
     * count.
     */
    protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView policyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.policyText = policyText;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setHandler(@Nullable ClickHelper handler);



}
