/*
 * Abstract binding for a layout with no named views or variables; it only forwards its constructor
 * arguments to ViewDataBinding.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHeadlineNewsBinding extends ViewDataBinding  {

    protected FragmentHeadlineNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
