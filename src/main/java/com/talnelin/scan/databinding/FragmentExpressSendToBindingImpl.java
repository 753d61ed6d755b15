/*
 * Hands the send-to layout's list view and refresh layout to the base type but binds no data. All
 * four variable setters are empty, so setVariable accepts pageEntity, fragment, titleModel and
 * viewModel without storing or observing them. invalidateAll and the two change callbacks still
 * set bits in mDirtyFlags under the object lock and request rebinds. executeBindings only clears
 * those bits and updates no view.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class FragmentExpressSendToBindingImpl extends FragmentExpressSendToBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout goes into slot 1 and the list view into slot 2. Slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public FragmentExpressSendToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentExpressSendToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, slot 0 for the page entity and slot 1 for the title
        // model, matching onFieldChange. No setter here calls updateRegistration for either slot.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for a full pass. Because executeBindings reads no bit, its only
                // visible effect is that hasPendingBindings reports true until that pass runs.
                mDirtyFlags = 0x10L;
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

    /**
     * Returns true for the four known ids even though each of their setters discards the value.
     * Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.common.entity.pageentity.ExpressSendToPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.ExpressSendToFragment) variable);
        }
        else if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnelin.common.ClickHelper ViewModel) {
    }
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.common.entity.pageentity.ExpressSendToPageEntity PageEntity) {
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.ExpressSendToFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.common.entity.pageentity.ExpressSendToPageEntity) object, fieldId);
            case 1 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change marks 0x1 and returns true. The rebind that follows changes no view.
     */
    private boolean onChangePageEntity(com.talnelin.common.entity.pageentity.ExpressSendToPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks 0x2; other property ids return false.
     */
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit without reading it, since no view here depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): titleModel
        flag 4 (0x10L): null
    flag mapping end*/
}
