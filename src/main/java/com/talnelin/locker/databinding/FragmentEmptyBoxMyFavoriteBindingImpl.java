/*
 * Binds the favorite-empty-box fragment layout, mapping a root LinearLayout, a SmartRefreshLayout
 * and a RecyclerView by id. setVariable routes the fragment, title-model and presenter ids to
 * typed setters. Whole-object changes to the title model, held in local field 0, set bit 0x1 of
 * mDirtyFlags. invalidateAll sets 0x8, and executeBindings clears the mask under the same lock
 * that hasPendingBindings reads it under.
 */
package com.talnelin.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.BR;
import com.talnelin.locker.R;

public class FragmentEmptyBoxMyFavoriteBindingImpl extends FragmentEmptyBoxMyFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot indices here, 1 for refresh_layout and 2 for listview, are the indices the
        // private constructor casts.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    
    public FragmentEmptyBoxMyFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentEmptyBoxMyFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field slot, 0, holds the title model. This differs from the
        // all-empty-box binding, which uses slot 1 for it.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );

        // set the layout bindings
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        // set the root tag and invalidate this binding so that it can notify the listeners
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeTitleModel(CommonTitleModel titleModel, int fieldId) {
        // Only BR._all marks bit 0x1 dirty and returns true. A change to a single property is
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id outside the three handled ones returns false. A value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.fragment == variableId) {
            setFragment((com.talnelin.locker.fragment.EmptyBoxMyFavoriteFagment) variable);
        }
        else if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.talnelin.locker.fragment.EmptyBoxMyFavoriteFagment Fragment) {
    }

    public void setPresenter(@Nullable com.talnelin.common.ClickHelper presenter) {
    }
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is 0x8, the catch-all flag from the mapping below. It overwrites any pending bit.
            mDirtyFlags = 8;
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
        // Only slot 0 exists, so every other localFieldId falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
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
        flag 0 (0x1L): titleModel
        flag 3 (0x8L): null
    flag mapping end*/
}
