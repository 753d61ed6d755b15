/*
 * Makes a dispatch template row clickable: the whole root layout forwards clicks to the bound
 * AddressItemView through a cached AddressItemClickListener. setView stores the view and sets
 * dirty bit 0x2, invalidateAll sets 0x4, and executeBindings reinstalls the listener when either
 * bit is present. The view is stored without observable registration, so the handler changes only
 * through setView or invalidateAll.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.BR;

public class DispatchTemplateItemViewBindingImpl extends DispatchTemplateItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds the single view, the root, through its tag.
        sViewsWithIds = null;
    }
    // listeners
    private AddressItemClickListener mViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldListenerInstance;

    public DispatchTemplateItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot, which holds the root layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DispatchTemplateItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // this.root is the superclass's LinearLayout field, while the unqualified root given to
        // setRootTag is the constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x6, so the first pass installs the click listener.
                mDirtyFlags = 0x4L;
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
        // Both the viewModel and view ids are accepted and return true; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.AddressItemViewViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.talnelin.common.views.listItem.AddressItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.talnelin.common.views.listItem.AddressItemView View) {
        // Bit 0x2 lies inside mask 0x6, so the next pass rebinds the root's click handler.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.AddressItemViewViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.AddressItemViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.AddressItemViewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means setters that run during this pass get a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.AddressItemView view = mView;
        AddressItemClickListener viewOnClickListener = null;

        // For example, setView(null) sets 0x2: this test fails on the null view,
        // viewOnClickListener stays null, and the block below clears the root's click handler.
        if ((dirtyFlags & 0x6L) != 0 && view != null) {
            if (mViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldListenerInstance == null) {
                mViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldListenerInstance = new AddressItemClickListener();
            }
            // The cached listener is created once and then only retargeted, so rebinding allocates
            // nothing new.
            viewOnClickListener = mViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxAndroidxDatabindingObservableFieldListenerInstance.bindView(view);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.root.setOnClickListener(viewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddressItemClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the current target; a click is passed, together with the clicked view, to
         * AddressItemView.onClick.
         */
        private com.talnelin.common.views.listItem.AddressItemView value;
        /**
         * Returning null for a null target keeps a listener without a target from being installed.
         */
        public AddressItemClickListener bindView(com.talnelin.common.views.listItem.AddressItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: view
        0x4L: invalidate all
    flag mapping end*/
}
