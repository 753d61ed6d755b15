package com.talnelin.commondelivery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the SMS login success note. This layout has no variables and no views with ids, so only the root is held.
 */
public abstract class SmsloginNoteSuccessBinding extends ViewDataBinding  {

    protected SmsloginNoteSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
