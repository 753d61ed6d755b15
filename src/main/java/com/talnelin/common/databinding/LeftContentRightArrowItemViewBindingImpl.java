/*
 * Shows a row's optional icon, title and description from a single observed model. setViewModel
 * stores the model, registers it as observed field 0, marks bit 0x1 and schedules a rebind.
 * executeBindings clears the flags. When bit 0x1 or the full-rebind bit 0x2 is set, it applies the
 * icon, the icon's visibility, both texts and both text colors.
 */
package com.talnelin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;

/**
 * Binds a LeftContentRightArrowItemViewModel; colors are used when set (non-zero).
 */
public class LeftContentRightArrowItemViewBindingImpl extends LeftContentRightArrowItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LeftContentRightArrowItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root and its three tagged children into slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LeftContentRightArrowItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot is reserved, used by the model registration at id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one variable, the full-rebind flag is bit 0x2 rather than 0x4 as in
                // the two-variable rows. executeBindings tests it through mask 0x3.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel) variable);
        }
        else {
            // Returns false because viewModel is the only variable this layout accepts.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel ViewModel) {
        // Moves the change observer to the new model, so notices from the old model stop arriving.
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
                return onChangeViewModel((com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks the model dirty and returns true. A single-property notice
     * returns false, and no rebind follows.
     */
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel ViewModel, int fieldId) {
        // a change of the whole model or of a bound property rebinds its values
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
            // Takes and clears the flags under the lock, so a bit set during the bind is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            int value0 = 0;
            boolean value1 = false;
            String value2 = null;
            int value3 = 0;
            String value4 = null;
            int value5 = 0;
            // A null model leaves resource 0, a hidden icon, empty texts and color 0, so the
            // existing image and colors remain.
            if (viewModel != null) {
                value0 = viewModel.drawable;
                value1 = viewModel.showLeftPic;
                value2 = viewModel.title;
                value3 = viewModel.getTitleColor();
                value4 = viewModel.desc;
                value5 = viewModel.getDescColor();
            }
            if (value0 != 0) {
                this.mboundView1.setImageResource(value0);
            }
            // The icon is shown only when showLeftPic is true, whether or not drawable is 0.
            this.mboundView1.setVisibility(value1 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView2, value2);
            // getTitleColor is passed to setTextColor as a color value. A result of 0 skips the
            // call, so the title keeps the color the view already has.
            if (value3 != 0) {
                this.mboundView2.setTextColor(value3);
            }
            TextViewBindingAdapter.setText(this.mboundView3, value4);
            // The description color follows the same zero rule.
            if (value5 != 0) {
                this.mboundView3.setTextColor(value5);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
