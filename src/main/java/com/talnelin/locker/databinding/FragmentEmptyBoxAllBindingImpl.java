/*
 * Binds the all-empty-box fragment layout, mapping a root LinearLayout, a SmartRefreshLayout and a
 * RecyclerView by id. setVariable routes four variable ids to typed setters. onFieldChange turns
 * whole-object changes from local field 0 (page entity) and local field 1 (title model) into bits
 * of mDirtyFlags. invalidateAll sets bit 0x10 and requests a rebind, hasPendingBindings reads the
 * mask, and executeBindings clears it, all under the same lock.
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
import com.talnelin.locker.pageentity.FragmentEmptyBoxAllPageEntity;

public class FragmentEmptyBoxAllBindingImpl extends FragmentEmptyBoxAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh_layout goes to slot 1 and listview to slot 2, the same indices the private
        // constructor casts.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    
    public FragmentEmptyBoxAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentEmptyBoxAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable local field slots: 0 for the page entity and 1 for the title
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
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
        // Only a whole-object change (BR._all) sets bit 0x2. A change to a single property returns
        // false and leaves the mask as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageEntity(FragmentEmptyBoxAllPageEntity pageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Same rule as the title-model handler, but for bit 0x1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are tested in order. An id that matches none sets variableSet to false, which tells
        // the caller the variable does not belong to this layout. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.locker.pageentity.FragmentEmptyBoxAllPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.locker.fragment.EmptyBoxAllFragment) variable);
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
    public void setPageEntity(@Nullable com.talnelin.locker.pageentity.FragmentEmptyBoxAllPageEntity PageEntity) {
    }
    @Override
    public void setFragment(@Nullable com.talnelin.locker.fragment.EmptyBoxAllFragment Fragment) {
    }

    public void setPresenter(@Nullable com.talnelin.common.ClickHelper presenter) {
    }
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the catch-all flag. Assignment replaces any pending bits such as 0x1 or
            // 0x2 instead of adding to them.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, for example 0x2 after a title-model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are local field slots, and each case casts the observed object to the type
        // of its slot.
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((FragmentEmptyBoxAllPageEntity) object, fieldId);
            case 1 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared inside the same monitor the change handlers use, so a bit set
            // after this point survives for the next rebind.
            mDirtyFlags = 0;
        }
    }


    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): titleModel
        flag 4 (0x10L): null
    flag mapping end*/
}
