/*
 * Implements that binding with a dirty-bit scheme. Each setter stores its variable, marks a bit
 * and requests a rebind. executeBindings takes the bits and applies only the matching updates: the
 * page entity's isSelectWaybillForCabinetFlag shows or hides the submit button, the activity
 * supplies the submit click handler, and the click handler and title model go to the included
 * title layout. Title model and page entity are observed, but only whole-object notifications from
 * them cause a new pass.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityExpressDeliveriedBindingImpl extends ActivityExpressDeliveriedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The title layout is included directly under the root (slot 0) and its
        // binding fills slot 2. The id table adds the refresh layout at slot 3 and the list at
        // slot 4. Slot 1, the submit button, is found by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {2},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private ActivityExpressDeliveriedBindingImpl.SubmitClickListener submitButtonClickListener;

    public ActivityExpressDeliveriedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityExpressDeliveriedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers ids 1 and 2, which setTitleModel and setPageEntity register.
        // The list and refresh layout are passed through without any bound expression.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the markers mapBindings used to find the root and the submit button.
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so a full invalidate
                // redoes all updates. The included binding is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work that is pending only in the included title binding.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id throws ClassCastException.
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.commonHandler == variableId) {
            setCommonHandler((com.talnelin.common.ClickHelper) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressDeliveriedActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressDeliveriedPageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Observed as local field 1. Bit 0x2 makes the next pass hand the model to the title
        // layout.
        updateRegistration(1, TitleModel);
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(@Nullable com.talnelin.common.ClickHelper CommonHandler) {
        // The handler and activity get no observer registration, so only a new reference causes a
        // rebind.
        this.commonHandler = CommonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commonHandler);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressDeliveriedActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressDeliveriedPageEntity PageEntity) {
        // Observed as local field 2. Bit 0x4 makes the next pass re-read the cabinet flag.
        updateRegistration(2, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.talnelin.common.databinding.ComonTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 2 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressDeliveriedPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.talnelin.common.databinding.ComonTitleLayoutBinding TitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressDeliveriedPageEntity PageEntity, int fieldId) {
        // Only BR._all counts, because the flag is read as a plain field; a single-property
        // notification from the entity does not re-read it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so changes made during binding set
            // fresh bits and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
        com.talnelin.scan.entity.ExpressDeliveriedPageEntity pageEntity = this.pageEntity;
        int pageEntityIsSelectWaybillForCabinetFlagViewVISIBLEViewGONE = 0;
        com.talnelin.scan.activity.ExpressDeliveriedActivity activity = this.activity;
        boolean pageEntityIsSelectWaybillForCabinetFlag = false;
        com.talnelin.common.ClickHelper commonHandler = this.commonHandler;
        SubmitClickListener activityOnClickSubmit = null;

        // 0x24 means the page entity was replaced or a full invalidate is pending.
        if ((dirtyFlags & 0x24L) != 0) {


                // A null entity leaves the flag false, which hides the submit button (GONE). A
                // flag of true gives VISIBLE.
                if (pageEntity != null) {
                    // read pageEntity.isSelectWaybillForCabinetFlag
                    pageEntityIsSelectWaybillForCabinetFlag = pageEntity.isSelectWaybillForCabinetFlag;
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(pageEntityIsSelectWaybillForCabinetFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read pageEntity.isSelectWaybillForCabinetFlag ? View.VISIBLE : View.GONE
                pageEntityIsSelectWaybillForCabinetFlagViewVISIBLEViewGONE = ((pageEntityIsSelectWaybillForCabinetFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is created once and re-pointed at the current activity. With a null
        // activity the local stays null.
        if ((dirtyFlags & 0x28L) != 0 && activity != null) {
            if (submitButtonClickListener == null) {
                submitButtonClickListener = new SubmitClickListener();
            }
            activityOnClickSubmit = submitButtonClickListener.setValue(activity);
        }
        // Runs whenever the activity bit is set, so a null activity removes the submit listener.
        if ((dirtyFlags & 0x28L) != 0) {
            this.submitButton.setOnClickListener(activityOnClickSubmit);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.submitButton.setVisibility(pageEntityIsSelectWaybillForCabinetFlagViewVISIBLEViewGONE);
        }
        // 0x30 means commonHandler was replaced; it becomes the title layout's presenter.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleBinding.setPresenter(commonHandler);
        }
        // 0x22 means the title model was replaced or notified as a whole.
        if ((dirtyFlags & 0x22L) != 0) {
            this.titleBinding.setTitleModel(titleModel);
        }
        // Runs the title binding's pending work now, after its presenter and model were set above.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliveriedActivity value;
        /**
         * Returns null for a null activity, so no listener is installed; otherwise it returns this
         * instance, now pointing at the given activity.
         */
        public SubmitClickListener setValue(com.talnelin.scan.activity.ExpressDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's onClickSubmit.
            this.value.onClickSubmit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): titleModel
        flag 2 (0x4L): pageEntity
        flag 3 (0x8L): activity
        flag 4 (0x10L): commonHandler
        flag 5 (0x20L): null
        flag 6 (0x40L): pageEntity.isSelectWaybillForCabinetFlag ? View.VISIBLE : View.GONE
        flag 7 (0x80L): pageEntity.isSelectWaybillForCabinetFlag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
