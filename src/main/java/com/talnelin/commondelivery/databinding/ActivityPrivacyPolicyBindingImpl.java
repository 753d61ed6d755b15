/*
 * Binds the privacy policy layout by handing its title model and click helper to the included
 * title binding. A dirty mask records what changed (0x1 title model, 0x2 handler, 0x4 full
 * refresh), and executeBindings pushes only the changed values into the child before running the
 * child's own bindings. Invalidation, the pending check and the lifecycle owner are passed through
 * to the child so parent and child refresh together.
 */
package com.talnelin.commondelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.commondelivery.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Three slots: the include hangs directly off the root view at slot 0, its binding fills
        // slot 1, and policyText is found by id into slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0
        , new String[] {"comon_title_layout"}
        , new int[] {1}
        , new int[] {R.layout.comon_title_layout});
    }
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
                viewIdMap.put(R.id.policyText, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;


    public ActivityPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 matches bindings[0] to bindings[2] read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ActivityPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot for the observed title model; policyText has no
        // expression and is handed to the base class as is.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks tested by executeBindings, so the next pass sets the
                // presenter and the title model again.
                mDirtyFlags = 0x4L;
        }
        // Without this the child's own mask stays clear and its views would not be rewritten on a
        // full refresh.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 77 and 65 pick the typed setter; an object of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (77 == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (65 == variableId) {
            setHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Swaps the observed title model at local field 0, so later change notifications from it
        // reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.talnelin.common.ClickHelper Handler) {
        // The handler is not observed; changes inside it trigger nothing until setHandler is
        // called again.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the title dirty; other ids return false.
     */
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.common.ClickHelper handler = mHandler;

        // Example: the first pass after the constructor has mask 0x4, which matches both 0x6 and
        // 0x5, so both values are pushed even if they are still null.
        if ((dirtyFlags & 0x6L) != 0) {
                mboundView1.setPresenter(handler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                mboundView1.setTitleModel(titleModel);
        }
        // The child's bindings run here, so its views show the values just set without waiting for
        // a separate pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
