/*
 * Binds a home-function row: the model's functionName goes into a text view when the model is set,
 * reports a whole-object change, or the binding is invalidated. The SwitchView is found by
 * resource id and passed to the superclass, but no value is bound to it here. setViewModel
 * registers the model on observable slot 0 and sets bit 0x1, and invalidateAll sets 0x4.
 * executeBindings applies the text when either bit is in its snapshot.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.BR;
import com.talnelin.common.R;

public class DragHomeFunctionItemViewBindingImpl extends DragHomeFunctionItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch is found by resource id and placed in slot 2 of the three-slot array; the
        // root and the name text come from their tags at slots 0 and 1.
        sViewsWithIds.put(R.id.switch_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView functionNameView;

    public DragHomeFunctionItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DragHomeFunctionItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talnelin.common.views.SwitchView) bindings[2]
            );
        // this.root is this class's own LinearLayout field, while setRootTag below receives the
        // constructor's root parameter, the inflated View.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.functionNameView = (android.widget.TextView) bindings[1];
        this.functionNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x5, so the first pass writes the function name.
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
        // The viewModel id goes to setViewModel and the view id goes to setView; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.talnelin.common.views.listItem.DragHomeFunctionItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.talnelin.common.views.listItem.DragHomeFunctionItemView View) {
    }
    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel ViewModel) {
        // Registers the model on observable slot 0 so its notices reach onFieldChange; bit 0x1
        // lies inside mask 0x5.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty; a notice for a single property returns false and
        // changes nothing.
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
            // The bits are cleared under the lock, so bits set during this pass schedule a later
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFunctionNameJavaLangString = null;
        com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel viewModel = mViewModel;
        // For example, a new model sets 0x1 and 0x1 & 0x5 is 0x1, so the name is read; a null
        // model leaves it null, and setText then receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.functionName
                viewModelFunctionNameJavaLangString = viewModel.functionName;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.functionNameView, viewModelFunctionNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x4L: invalidate all
    flag mapping end*/
}
