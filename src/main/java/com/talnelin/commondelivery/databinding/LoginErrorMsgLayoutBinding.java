package com.talnelin.commondelivery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the login error message layout. This layout has no variables and no views with ids, so only the root is held.
 */
public abstract class LoginErrorMsgLayoutBinding extends ViewDataBinding  {

    protected LoginErrorMsgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
