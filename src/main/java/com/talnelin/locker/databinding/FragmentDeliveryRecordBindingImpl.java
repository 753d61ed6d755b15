/*
 * Binds the delivery-record fragment layout, a root LinearLayout holding a SmartRefreshLayout and
 * a RecyclerView that are found by id. The public constructor maps the view tree into a three-slot
 * array, and the private constructor gives slots 1 and 2 to the parent binding, keeps slot 0 as
 * the root, then marks the binding dirty. No variables or observable fields are bound, so
 * executeBindings only clears the mask that invalidateAll sets.
 */
package com.talnelin.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.locker.R;

public class FragmentDeliveryRecordBindingImpl extends FragmentDeliveryRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot for mapBindings: refresh_layout goes to slot 1 and
        // listview to slot 2, and the private constructor casts them back by those indices. Slot 0
        // is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    
    public FragmentDeliveryRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentDeliveryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );

        // set the layout bindings
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);


        // set the root tag and invalidate this binding so that it can notify the listeners
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;


        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag in this binding, so setting it marks one full rebind as
            // pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
