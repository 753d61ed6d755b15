/*
 * Data binding that forwards two variables, a CommonTitleModel and a ClickHelper, into the
 * included comon_title_layout binding. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and passes only the changed
 * values to the child binding. The title model is also observed as local field 0, so a
 * whole-object change notification from it marks it dirty again.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;

public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root LinearLayout, 1 is the included title layout, and 2
        // is the setting_img view, which is found by ID only.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include attached at root slot 0 fills slot 1 with a ComonTitleLayoutBinding from the
        // common module's layout.
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.locker.R.id.setting_img, 2);
    }
    @Nullable
    private final ComonTitleLayoutBinding CommonTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed for changes: commonTitle, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.CommonTitle = (ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.CommonTitle);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes both variables to the title
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x4 bit alone matches both masks in executeBindings
                // (0x6 and 0x5), so every binding runs. The child is invalidated too because it
                // tracks its own flags.
                mDirtyFlags = 0x4L;
        }
        CommonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title layout also counts, even when this binding's own
        // flags are clear.
        if (CommonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable IDs this layout does not declare, so callers can tell the
        // value was ignored.
        boolean variableSet = true;
          if (com.talnelin.locker.BR.commonTitle == variableId) {
            setCommonTitle((CommonTitleModel) variable);
        }
        else if (com.talnelin.locker.BR.commonTitleListener == variableId) {
            setCommonTitleListener((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonTitleListener(@Nullable com.talnelin.common.ClickHelper CommonTitleListener) {
        this.commonTitleListener = CommonTitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.commonTitleListener);
        super.requestRebind();
    }
    public void setCommonTitle(@Nullable CommonTitleModel CommonTitle) {
        // Moves observation slot 0 to the new model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, CommonTitle);
        this.commonTitle = CommonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.commonTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        CommonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonTitle(CommonTitleModel CommonTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty. Notifications for
        // single properties return false and trigger no rebind.
        if (fieldId == com.talnelin.locker.BR._all) {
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
            // Flags are read and cleared in one locked step. A setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel commonTitle = this.commonTitle;
        ClickHelper commonTitleListener = this.commonTitleListener;
        // 0x6 is commonTitleListener (0x2) or invalidate all (0x4). For example, after
        // setCommonTitleListener alone the flags are 0x2: the presenter is set and the title model
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.CommonTitle.setPresenter(commonTitleListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.CommonTitle.setTitleModel(commonTitle);
        }
        // Runs the child's pending bindings now, so the values just handed over appear in the same
        // pass.
        executeBindingsOn(CommonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: commonTitle
        0x2L: commonTitleListener
        0x4L: invalidate all
    */
}
