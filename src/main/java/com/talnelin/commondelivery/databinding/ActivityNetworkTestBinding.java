/*
 * Declares the binding contract for the network test screen: a title model and a click helper as
 * bindable variables, and the RecyclerView exposed for the screen's code.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityNetworkTestBinding extends ViewDataBinding {

    @Bindable
    protected CommonTitleModel mTitleModel;
    @Bindable
    protected ClickHelper mHandler;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies the RecyclerView taken from its bindings array and its count of
     * observed local fields.
     */
    protected ActivityNetworkTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setHandler(@Nullable ClickHelper handler);
}
