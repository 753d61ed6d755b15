/*
 * Binds a title model and a click helper to the delivery-area layout by passing both to an
 * included common title binding. Setters and title-model field changes set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits and forwards only what changed to the included
 * binding, then runs it.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityDeliveryAreaLayoutBindingImpl extends ActivityDeliveryAreaLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. The root view at index 0 includes the common title layout, and that
        // layout's binding is stored at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"comon_title_layout"},
                new int[]{1},
                new int[]{com.talnelin.common.R.layout.comon_title_layout});
        // The refresh layout, the list and the note take slots 2, 3 and 4, matching the casts in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.delivery_area_note, 4);
    }

    // views

    @NonNull

    private final android.widget.LinearLayout mboundView0;

    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityDeliveryAreaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryAreaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed locals; the title model uses slot 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        // Ties the included binding to this one, so it is invalidated and executed along with it.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than OR-ing it in. Both masks in executeBindings include 0x8, so
            // the presenter and the title model are both pushed.
            mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The activity id is still reported as set, so callers see it as accepted.
        if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressErrorScanActivity) variable);
        } else if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.common.ClickHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressErrorScanActivity Activity) {
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Slot 0 registration makes this binding observe the model, so its field changes reach
        // onChangeTitleModel.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.talnelin.common.ClickHelper Presenter) {
        // The presenter is not observed; only replacing it sets bit 0x4.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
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
            case 0:
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a content change or a whole-object change on the title model matters here. Other
        // fields return false and cause no rebind.
        if (fieldId == BR._all || fieldId == BR.content) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so changes made during binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleModel
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        // presenter
        com.talnelin.common.ClickHelper presenter = mPresenter;
        // (dirtyFlags & 0x9L) != 0
        boolean dirtyFlagsAndL9 = false;

        // 0x9 means the title model changed (0x1) or a full rebind is due (0x8).
        dirtyFlagsAndL9 = (dirtyFlags & 0x9L) != 0;
        // 0xc means the presenter changed (0x4) or a full rebind is due. For example, after
        // setPresenter alone the bits are 0x4: the presenter is pushed, and the title model is
        // skipped because 0x4 & 0x9 is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
        if (dirtyFlagsAndL9) {
            this.mboundView1.setTitleModel(titleModel);
        }
        // Runs the included binding after its inputs have been set above.
        executeBindingsOn(mboundView1);
    }
}
