/*
 * Binds the app QR-code layout: a root LinearLayout, an inner LinearLayout holding the included
 * common title layout, and the QR-code ImageView. Setters set bits in mDirtyFlags and request a
 * rebind; executeBindings forwards only the changed variables to the title binding and then runs
 * its pass, and a whole-object notification from titleModel marks it dirty as well. Bits: 0x1
 * titleModel, 0x2 titleHandler, 0x4 full invalidation.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

public class ActivityAppQrcodeBindingImpl extends ActivityAppQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 the inner layout that holds the include, 2 the included title
        // binding, 3 the image found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {2},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrcode_img, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final ComonTitleLayoutBinding titleLayout;

    private long mDirtyFlags = -1L;
    public ActivityAppQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAppQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Clears the tags mapBindings read.
        this.contentLayout.setTag(null);
        this.titleLayout = (ComonTitleLayoutBinding) bindings[2];
        // Ties the title binding to this one, so its rebinds go through this binding's pass.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment: only the full-invalidation bit remains, and both checks in
            // executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((ClickHelper) variable);
        }
        else {
            // Unknown ids give false; a wrong-typed value throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel titleModel) {
        // Observes the new model in slot 0, dropping the old one; case 0 in onFieldChange handles
        // its notifications.
        updateRegistration(0, titleModel);
        this.titleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable ClickHelper titleHandler) {
        this.titleHandler = titleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleModelChanged((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleModelChanged(CommonTitleModel TitleModel, int fieldId) {
        // Property-level notifications are ignored; only notifyChange, which reports BR._all,
        // marks the model dirty.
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
            // Read and clear under the lock so bits set during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = this.titleModel;
        ClickHelper titleHandler = this.titleHandler;
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setPresenter(titleHandler);
        }
        // 0x5 is titleModel or full invalidation: after setTitleModel alone the flags are 0x1, and
        // 0x1 & 0x5 = 0x1 so the model is pushed, while 0x1 & 0x6 = 0 leaves the presenter.
        if ((dirtyFlags & 0x5L) != 0) {
            titleLayout.setTitleModel(titleModel);
        }
        // The title binding's own pass runs last, with the values just given.
        executeBindingsOn(titleLayout);
    }
}
