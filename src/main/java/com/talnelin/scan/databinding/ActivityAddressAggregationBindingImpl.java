/*
 * Implements the address-aggregation binding with the same dirty-flag scheme: setters store a
 * variable, set its bit under the lock and request a rebind, and executeBindings uses the bits to
 * update only the affected views. titleModel and titleHandler go to the included title layout.
 * pageEntity's bottom-button flag sets the visibility of the button at index 1, and activity
 * becomes that button's click target through a reusable ActivityClickListener. onFieldChange
 * handles slots 0 to 2.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityAddressAggregationBindingImpl extends ActivityAddressAggregationBinding {

    // region 变量
    // include
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the bottom button at 1, the included comon_title_layout at 2,
        // the refresh layout at 3 and the list at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"comon_title_layout"}, new int[]{2}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The button has no id entry and is found through its binding tag; executeBindings sets both
     * its visibility and its click listener.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private com.talnelin.scan.databinding.ActivityAddressAggregationBindingImpl.ActivityClickListener mActivityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView;
    // endregion
    public ActivityAddressAggregationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressAggregationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for titleModel, 1 for pageEntity and 2 for the
        // title binding.
        super(bindingComponent, root, 3
                , (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, which every mask in executeBindings contains (0x62, 0x48, 0x50,
                // 0x41), so the first pass after construction updates everything.
                mDirtyFlags = 0x40L;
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

        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For an id not listed below, variableSet ends false and no setter runs.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.AddressAggregationPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.AddressAggregationActivity) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        this.titleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        updateRegistration(0, TitleModel);
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.AddressAggregationActivity Activity) {
        // activity is not registered for observation; only calling this setter again sets 0x8 and
        // rebuilds the click binding.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.AddressAggregationPageEntity PageEntity) {
        updateRegistration(1, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.AddressAggregationPageEntity) object, fieldId);
            case 2 :
                return onChangeTitleBinding((com.talnelin.common.databinding.ComonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.AddressAggregationPageEntity PageEntity, int fieldId) {
        // Besides BR._all, a showBottomBtn notification sets 0x20. For example, the entity reports
        // showBottomBtn, dirtyFlags becomes 0x20 and the 0x62 test passes, so
        // isShowBottomBtnFlag() is read and only the button visibility changes; the 0x41, 0x50 and
        // 0x48 blocks are skipped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showBottomBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.talnelin.common.databinding.ComonTitleLayoutBinding TitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageEntityIsShowBottomBtnFlagViewVISIBLEViewGONE = 0;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        com.talnelin.scan.entity.AddressAggregationPageEntity pageEntity = this.pageEntity;
        com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
        com.talnelin.scan.activity.AddressAggregationActivity activity = this.activity;
        boolean pageEntityIsShowBottomBtnFlag = false;
        com.talnelin.common.ClickHelper titleHandler = this.titleHandler;
        com.talnelin.scan.databinding.ActivityAddressAggregationBindingImpl.ActivityClickListener activityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView = null;

        if ((dirtyFlags & 0x62L) != 0) {
                // A null pageEntity counts as false, which hides the button.
                if (pageEntity != null) {
                    // read pageEntity.isShowBottomBtnFlag
                    pageEntityIsShowBottomBtnFlag = pageEntity.isShowBottomBtnFlag();
                }
            if((dirtyFlags & 0x62L) != 0) {
                // 0x100 or 0x80 marks which branch of the flag was taken before it becomes VISIBLE
                // or GONE.
                if(pageEntityIsShowBottomBtnFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read pageEntity.isShowBottomBtnFlag ? View.VISIBLE : View.GONE
                pageEntityIsShowBottomBtnFlagViewVISIBLEViewGONE = ((pageEntityIsShowBottomBtnFlag) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x48 is activity (0x8) or invalidate. A non-null activity gets the cached listener,
        // created on first use and rebound to the current activity. A null activity yields a null
        // listener, which clears the click handler.
        if ((dirtyFlags & 0x48L) != 0) {
            // read activity != null
            activityJavaLangObjectNull = (activity) != (null);

            // read activity != null ? activityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView : null
            activityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView = ((activityJavaLangObjectNull) ? (((mActivityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView == null) ? (mActivityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView = new com.talnelin.scan.databinding.ActivityAddressAggregationBindingImpl.ActivityClickListener()) : mActivityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView).bindActivity(activity)) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView1.setOnClickListener(activityOnClickComYtoScanActivityAddressAggregationActivityGotoPathPlanViewAndroidViewView);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The title presenter updates only for titleHandler (0x10) or invalidate; the title
            // model below updates only for 0x1 or invalidate.
            this.titleBinding.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleBinding.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The visibility value was computed above under the same 0x62 test, so it is current
            // whenever this line runs.
            this.mboundView1.setVisibility(pageEntityIsShowBottomBtnFlagViewVISIBLEViewGONE);
        }
        // Runs the title layout's pending bindings after its presenter and model were set in this
        // pass.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    public static class ActivityClickListener implements android.view.View.OnClickListener{
        /**
         * One listener instance is kept per binding, and only its activity reference is swapped.
         */
        private com.talnelin.scan.activity.AddressAggregationActivity value;
        public ActivityClickListener bindActivity(com.talnelin.scan.activity.AddressAggregationActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click on the bottom button, with the clicked view, to the bound
            // activity's gotoPathPlan.
            this.value.gotoPathPlan(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleModel
        0x2L: pageEntity
        0x4L: titleBinding
        0x8L: activity
        0x10L: titleHandler
        0x20L: pageEntity.showBottomBtn
        0x40L: invalidate all
        0x80L / 0x100L: pageEntity.isShowBottomBtnFlag false / true
    flag mapping end*/
}
