/*
 * Binds a delivery record sub-item row: the express name and number from a
 * DeliveryRecordSubItemViewModel get fixed label prefixes and go into two text views. setViewModel
 * registers the model on observable slot 0 and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the bits, clears them and rewrites both texts when either
 * bit is present. From the model itself, only a whole-object (BR._all) notice triggers a rebind.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.BR;

public class DeliveryRecordSubItemViewBindingImpl extends DeliveryRecordSubItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by resource id; mapBindings fills all three slots from tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView expressNameView;
    @NonNull
    private final android.widget.TextView expressNumberView;

    public DeliveryRecordSubItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root container at 0, the name text at 1 and the number text
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeliveryRecordSubItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.expressNameView = (android.widget.TextView) bindings[1];
        this.expressNameView.setTag(null);
        this.expressNumberView = (android.widget.TextView) bindings[2];
        this.expressNumberView.setTag(null);
        // The tags are cleared after mapping, setRootTag lets the binding be found from its root
        // view, and invalidateAll queues a full first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside mask 0x3, so the first pass writes both texts.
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
        // This uses the layout's own viewModel variable id to set the model.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel ViewModel) {
        // The slot 0 observer follows the new model, so the model's notices reach onFieldChange.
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
                return onChangeViewModel((com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty; a notice for one property returns false and leaves
        // both texts unchanged until a full change or a rebind.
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
            // Reading and clearing under the lock means any bits set during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expressNumberText = null;
        java.lang.String expressNameText = null;
        com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String viewModelExpressNumber = null;
            java.lang.String viewModelExpressNameJavaLangString = null;
            // With a null model both reads stay null, but the concatenation below still builds a
            // string, so setText never receives null here.
            if (viewModel != null) {
                viewModelExpressNumber = viewModel.expressNumber;
                viewModelExpressNameJavaLangString = viewModel.expressName;
            }
            expressNumberText = "快递单号：" + viewModelExpressNumber;
            expressNameText = "快递品牌：" + viewModelExpressNameJavaLangString;
        }
        // The same 0x3 mask guards both computing and applying, so the texts are set only when
        // they were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressNameView, expressNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressNumberView, expressNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
    flag mapping end*/
}
