/*
 * Keeps the express companies screen's included title bar in step with two variables; the company
 * list is only exposed, never bound here. setEntity and setMyClickHandler set dirty bits and
 * request a rebind, and a whole-object change on the observed entity sets the entity bit again.
 * executeBindings takes and clears the bits under the lock, hands the title model and click
 * handler to the included title binding and then runs that binding's pending work. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the included binding.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

/**
 * Binds the linked express companies screen. Dirty bits: 0x1 entity, 0x2 click handler, 0x4 full
 * rebind.
 */
public class ActivityExpressBindingImpl extends ActivityExpressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included title layout at 1, the list found by id at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root view (index 0), and its binding goes into slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        // The list is looked up by its id into slot 2, which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.listview, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;

    /**
     * Starts with every bit set, so any mask matches until the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root, title include and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the title model under local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
        // Registers the title bar binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title binding is invalidated too, so a full rebind also reaches its own views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title bar still counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // entity is the title model and MyClickHandler is the title bar's presenter; any other id
        // returns false.
        if (BR.entity == variableId) {
            setEntity((CommonTitleModel) variable);
        }
        else if (BR.MyClickHandler == variableId) {
            setMyClickHandler((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable CommonTitleModel Entity) {
        // Moves the observation to this entity under local id 0, so its whole-object changes reach
        // onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setMyClickHandler(@Nullable ClickHelper MyClickHandler) {
        this.mMyClickHandler = MyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(CommonTitleModel Entity, int fieldId) {
        // Only a whole-object change sets a bit; a change to one named property returns false and
        // triggers nothing here.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel entity = mEntity;
        ClickHelper myClickHandler = mMyClickHandler;
        // 0x6 = full rebind or new click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setPresenter(myClickHandler);
        }
        // 0x5 = full rebind, new entity or a whole-object change; for example, that change sets
        // only 0x1, so just setTitleModel runs and the presenter stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setTitleModel(entity);
        }
        // Runs the title binding's pending bindings now, after its variables were set above, so
        // both update in the same pass.
        executeBindingsOn(mboundView01);
    }
}
