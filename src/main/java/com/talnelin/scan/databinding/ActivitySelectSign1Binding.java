package com.talnelin.scan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the select-sign layout. This layout has no variables and no views with ids, so only the root is held.
 */
public abstract class ActivitySelectSign1Binding extends ViewDataBinding  {

    protected ActivitySelectSign1Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
