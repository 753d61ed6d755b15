/*
 * Concrete binding for the main layout. It locates the coordinator root through its tag and the
 * container and bottom navigation through their ids, then hands all three to ActivityMainBinding.
 * It registers no observed fields and binds no expressions, so the dirty flags only record that
 * one pass is pending and executeBindings just clears them.
 */
package com.talnelin.commondelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnelin.commondelivery.base.BaseStub;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two views are found by id, and they go to slots 1 and 2. Slot 0 is the tagged root,
        // giving 3 slots in total.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131296387, 2);
    }
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so no model object is ever registered and onFieldChange has
        // nothing to route.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (FrameLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
        );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in use; it marks a pending pass until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 163 returns true after calling setPresenter, and any other id returns false. A value
        // that is not a BaseStub makes the cast throw ClassCastException.
        if (163 == variableId) {
            setPresenter((BaseStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable BaseStub Presenter) {
        // the layout binds no expressions to this variable
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // With nothing to push into the views, clearing the flags is what makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
