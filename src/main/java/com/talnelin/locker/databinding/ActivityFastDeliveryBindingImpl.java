/*
 * Binds the fast-delivery screen's root layout to an included title bar. It holds a title model
 * and a click handler, and sets a dirty bit whenever either one is set or the observed model
 * reports a whole-object change. On each rebind it pushes only the dirty values into the included
 * title binding, then runs that binding's own pass. The refresh layout and the list are located
 * once through mapBindings and handed to the superclass. The setters, invalidateAll and
 * onFieldChange all write the shared mDirtyFlags word under the object's lock, and executeBindings
 * consumes it.
 */
package com.talnelin.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.locker.R;

public class ActivityFastDeliveryBindingImpl extends ActivityFastDeliveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Slot 0 is the root LinearLayout, and its included title
        // layout lands in slot 1. The two ids registered below fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    // views
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // either lands in the snapshot or stays set for the next pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.common.ClickHelper titleHandler = mTitleHandler;
        // Mask 0x6 is titleHandler (0x2) or the invalidate-all bit (0x4). For example, after
        // setTitleHandler alone the snapshot is 0x2: the presenter is pushed, but 0x2 & 0x5 is
        // zero, so the title model is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTitleModel(titleModel);
        }
        // Runs the included title binding's pending work now, after its new values were pushed
        // above, so it redraws in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): titleHandler
        flag 2 (0x4L): null
    flag mapping end*/
    public ActivityFastDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns four entries, indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFastDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable slot, id 0, which
        // updateRegistration uses for the title model.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        // Makes this binding the container of the included title binding, so the included
        // binding's rebind requests are routed through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has already used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full rebind while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x4 alone already selects every
                // update in executeBindings. The included binding is invalidated as well, so it
                // also redraws all of its own values.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included title binding still has
        // some.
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
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (com.talnelin.locker.BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (com.talnelin.locker.BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves the observation on local field 0 to the new model, so the model's change
        // notifications reach onFieldChange. The handler setter has no such step, so only
        // replacing the handler marks it dirty.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.titleHandler);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included title binding follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed here; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the title model dirty. A notification for a
        // single property returns false and schedules nothing.
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
