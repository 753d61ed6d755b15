/*
 * Binds a list item layout, a root LinearLayout with two TextViews, to a CommonItemViewModel.
 * Setting the model, or a property notification from it, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and writes only the affected values to
 * the views. The left title goes to the inner text view, while the right content and the content
 * color both go to titleText.
 */
package com.talnelin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;

public class CommonItemViewBindingImpl extends CommonItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CommonItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views mapped from the layout; with no includes and no id-only
        // views, bindings holds indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the observable model that setViewModel
        // registers; titleText comes from bindings[2].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers that data binding puts on the views, once
        // they have been mapped to fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with the 0x10 bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: every mask tested in executeBindings
                // includes 0x10, so this bit alone refreshes everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.CommonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.CommonItemViewModel ViewModel) {
        // Moves the slot 0 observer from the previous model to this one, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                // Slot 0 is the only registered slot; any other slot id returns false and causes
                // no rebind.
                return updateModelFlag((com.talnelin.common.views.listItem.CommonItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean updateModelFlag(com.talnelin.common.views.listItem.CommonItemViewModel ViewModel, int fieldId) {
        // BR._all means every property changed and maps to the same bit as replacing the model; a
        // field id not listed here returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.leftTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contentColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rightContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive while views
            // are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftTitle = null;
        int viewModelContentColor = 0;
        com.talnelin.common.views.listItem.CommonItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelRightContent = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask combines the model bit, one property bit and 0x10; for example, 0x13 is
            // 0x1 | 0x2 | 0x10, so the title is reread when the model is replaced, leftTitle
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leftTitle
                    viewModelLeftTitle = viewModel.getLeftTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rightContent
                    viewModelRightContent = viewModel.getRightContent();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentColor
                    viewModelContentColor = viewModel.getContentColor();
                }
            }
        }
        // With a null model the defaults are written: null clears both texts and the color becomes
        // 0.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelLeftTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The content color is applied to titleText, the view that shows rightContent, not to
            // the left title view.
            this.titleText.setTextColor(viewModelContentColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelRightContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.leftTitle
        flag 2 (0x4L): viewModel.contentColor
        flag 3 (0x8L): viewModel.rightContent
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
