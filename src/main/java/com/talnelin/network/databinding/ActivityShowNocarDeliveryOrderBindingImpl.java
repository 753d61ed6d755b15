/*
 * Binds the later/immediate screen's layout to three variables. The title model and click helper
 * are forwarded to an included title bar, and the activity's laterStart and immediatelyStart
 * become the click handlers of the two buttons. Setters set bits in mDirtyFlags and ask for a
 * rebind, and executeBindings copies and clears those bits under the lock and touches only the
 * views whose masks match. Only the title model is observed, in slot 0, so its whole-object change
 * notifications also trigger a refresh.
 */
package com.talnelin.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.network.BR;
import com.talnelin.network.R;

public class ActivityShowNocarDeliveryOrderBindingImpl extends ActivityShowNocarDeliveryOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root at 0, the two buttons at 1 and 2, the included title
        // layout at 3, and the id-only views at 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {3},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cabinet_infor_layout, 4);
        sViewsWithIds.put(R.id.btn_layout, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.arr_devliery_note_layout, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private ImmediateStartListener mActivityImmediatelyStartAndroidViewViewOnClickListener;
    private LaterStartListener mActivityLaterStartAndroidViewViewOnClickListener;
    // holder for include layouts
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView3;

    public ActivityShowNocarDeliveryOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShowNocarDeliveryOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot is enough, because only the title model is observed. The casts
        // follow the superclass parameter order: arrDevlieryNoteLayout comes from bindings[7],
        // btnLayout from [5], cabinetInforLayout from [4], laterButton from [1], the list from
        // [8], the refresh container from [6] and immediateButton from [2].
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            );
        this.laterButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.immediateButton.setTag(null);
        this.mboundView3 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[3];
        setContainedBinding(mboundView3);
        setRootTag(root);
        // Marks everything pending, so the first pass sets both listeners and the title bar.
        invalidateAll();
    }

    /**
     * Setting only the 0x8 all bit is enough, because each update mask here (0xa, 0xc, 0x9)
     * contains 0x8. The title binding is invalidated alongside.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only this setter calls updateRegistration, which moves slot 0 to the new title model so its
     * notifications reach onFieldChange.
     */
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    /**
     * The activity is not observed, and bit 0x2 makes the next pass rebuild both click listeners.
     */
    @Override
    public void setActivity(@Nullable com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * The click helper reaches only the title bar's presenter, under bit 0x4.
     */
    @Override
    public void setViewModel(@Nullable com.talnelin.common.ClickHelper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed to the included title binding as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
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
     * Only a whole-object notification marks the title model dirty; a notification that names a
     * single field returns false.
     */
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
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
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity activity = mActivity;
        com.talnelin.common.ClickHelper viewModel = mViewModel;
        ImmediateStartListener activityImmediatelyStartAndroidViewViewOnClickListener = null;
        LaterStartListener activityLaterStartAndroidViewViewOnClickListener = null;

        // For example, setActivity sets 0x2: 0x2 & 0xa is non-zero, so both listeners are
        // refreshed, while 0x2 & 0xc and 0x2 & 0x9 are zero, so the title bar is left alone. A
        // null activity leaves both locals null, and the buttons then lose their listeners.
        if ((dirtyFlags & 0xaL) != 0) {

                if (activity != null) {
                    // read activity::laterStart
                    activityLaterStartAndroidViewViewOnClickListener = (((mActivityLaterStartAndroidViewViewOnClickListener == null) ? (mActivityLaterStartAndroidViewViewOnClickListener = new LaterStartListener()) : (mActivityLaterStartAndroidViewViewOnClickListener)).setValue(activity));
                    // read activity::immediatelyStart
                    activityImmediatelyStartAndroidViewViewOnClickListener = (((mActivityImmediatelyStartAndroidViewViewOnClickListener == null) ? (mActivityImmediatelyStartAndroidViewViewOnClickListener = new ImmediateStartListener()) : (mActivityImmediatelyStartAndroidViewViewOnClickListener)).setValue(activity));
                }
        }
        // This uses the same mask as the compute block, so the listeners are reassigned exactly
        // when they were recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.laterButton.setOnClickListener(activityLaterStartAndroidViewViewOnClickListener);
            this.immediateButton.setOnClickListener(activityImmediatelyStartAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setTitleModel(titleModel);
        }
        // Runs the included title binding now that its presenter and title model may have changed.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    public static class ImmediateStartListener implements android.view.View.OnClickListener{
        private com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity value;
        /**
         * Returns null for a null activity, so the button gets no listener; otherwise it returns
         * this reused instance, now pointing at the activity.
         */
        public ImmediateStartListener setValue(com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.immediatelyStart(arg0); 
        }
    }
    public static class LaterStartListener implements android.view.View.OnClickListener{
        private com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity value;
        /**
         * Mirrors the immediate listener, with one instance per binding reused across passes.
         */
        public LaterStartListener setValue(com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.laterStart(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
