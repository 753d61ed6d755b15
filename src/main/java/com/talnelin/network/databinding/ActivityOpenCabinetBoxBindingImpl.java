/*
 * Binds the cabinet-opening layout to four variables. The title model and click helper are
 * forwarded to an included title bar, and the activity's two methods become the button click
 * handlers. The page entity's success flag, note, cabinet details and button flag drive an icon,
 * three texts and the bottom row's visibility. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits under
 * the lock, recomputes only the values whose bits are set, writes them into the views and then
 * runs the included binding.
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

public class ActivityOpenCabinetBoxBindingImpl extends ActivityOpenCabinetBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots in all, and slot 8, under the root at index 0, is filled
        // by the included title layout rather than by a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {8},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views that have an id but no binding expression are mapped to slots 9 to 11, so that
        // mapBindings places them into the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cabinet_infor_layout, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.listview, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This image view receives the success or failure drawable chosen from the page entity's
     * success flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private CancelOrderListener mActivityCancleCabinetOrderAndroidViewViewOnClickListener;
    private OpenCabinetListener mActivityOpenCabinetAndroidViewViewOnClickListener;
    // holder for include layouts
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView8;

    public ActivityOpenCabinetBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 12-element array whose indexes
        // match sIncludes and sViewsWithIds, and the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOpenCabinetBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observation slots: 0 for titleModel, 1 for pageEntity and 2 for
        // pageEntity.cabinetInfor, matching onFieldChange. The casts follow the superclass
        // parameter order, so for example bindings[6] becomes cancelButton and bindings[7] becomes
        // openButton.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.Button) bindings[7]
            );
        // The layout tags were needed only for mapBindings to find these views, so each tag is
        // cleared once its view is held in a field.
        this.bottomBtnLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.openButton.setTag(null);
        this.mboundView8 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[8];
        // The included title binding is registered as contained here, and its own bindings run at
        // the end of executeBindings.
        setContainedBinding(mboundView8);
        setRootTag(root);
        // Everything starts out pending, so the first pass fills every view and listener.
        invalidateAll();
    }

    /**
     * Setting only the 0x80 all bit is enough, because every update mask in executeBindings
     * contains 0x80 (0xa2, 0xc2, 0x86, 0x82, 0x88, 0x90, 0x81). The included title binding is
     * invalidated too, so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. An id this layout does not declare returns
     * false, and a value of the wrong type fails at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.common.entity.pageentity.OpenCabinetPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.network.activity.OpenCabinetBoxActivity) variable);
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
     * updateRegistration(0, ...) moves observation slot 0 to the new title model, so its change
     * notifications reach onFieldChange. The setter then sets bit 0x1 and schedules a rebind.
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
     * Slot 1 observes the page entity itself, and bit 0x2 is part of every mask that reads it:
     * icon, note, cabinet texts and the bottom row.
     */
    @Override
    public void setPageEntity(@Nullable com.talnelin.common.entity.pageentity.OpenCabinetPageEntity PageEntity) {
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * The activity is not observed, so only a call to this setter refreshes the click listeners,
     * through bit 0x8.
     */
    @Override
    public void setActivity(@Nullable com.talnelin.network.activity.OpenCabinetBoxActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * The click helper is used only as the title bar's presenter, under bit 0x10.
     */
    @Override
    public void setViewModel(@Nullable com.talnelin.common.ClickHelper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is also handed to the included title binding, so both follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by observation slot: 0 is the title model, 1 the page entity
     * and 2 the cabinet details object last read from the page entity. Returning true tells the
     * caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.common.entity.pageentity.OpenCabinetPageEntity) object, fieldId);
            case 2 :
                return onChangePageEntityCabinetInfor((com.talnelin.common.views.listItem.FastDeliveryItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the title model dirty; a notification that
     * names a single field returns false.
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
    /**
     * Field-specific notifications set narrower bits: a note change sets 0x40, so only the note
     * text is rebuilt, and a success-flag change sets 0x20, so only the icon is rebuilt. Any other
     * named field returns false, including isShowBottonBtnFlag and cabinetInfor, which refresh
     * only through 0x2, 0x4 or 0x80.
     */
    private boolean onChangePageEntity(com.talnelin.common.entity.pageentity.OpenCabinetPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.openCabinetNote) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.openCabinetSuccessFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the cabinet details sets 0x4, and only the two cabinet text lines
     * test that bit.
     */
    private boolean onChangePageEntityCabinetInfor(com.talnelin.common.views.listItem.FastDeliveryItemViewModel CabinetInfor, int fieldId) {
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
        // The bits are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        java.lang.String pageEntityCabinetInforCellTypeStrFastDeliveryItemViewModelCellTypePageEntityCabinetInforCellTypeS = null;
        int pageEntityIsShowBottonBtnFlagViewVISIBLEViewGone = 0;
        android.graphics.drawable.Drawable pageEntityOpenCabinetSuccessFlagBoxSuccessIconMboundView1BoxFailureIcon = null;
        com.talnelin.common.entity.pageentity.OpenCabinetPageEntity pageEntity = mPageEntity;
        java.lang.String pageEntityCabinetInforAddressAndSnFastDeliveryItemViewModelAddressAndPageEntityCabinetInforAddressAndS = null;
        com.talnelin.common.views.listItem.FastDeliveryItemViewModel pageEntityCabinetInfor = null;
        java.lang.String pageEntityCabinetInforCellType = null;
        java.lang.String pageEntityCabinetInforAddressAndSn = null;
        boolean pageEntityOpenCabinetSuccessFlag = false;
        boolean pageEntityIsShowBottonBtnFlag = false;
        com.talnelin.network.activity.OpenCabinetBoxActivity activity = mActivity;
        CancelOrderListener activityCancleCabinetOrderAndroidViewViewOnClickListener = null;
        OpenCabinetListener activityOpenCabinetAndroidViewViewOnClickListener = null;
        java.lang.String pageEntityOpenCabinetNote = null;
        com.talnelin.common.ClickHelper viewModel = mViewModel;

        // 0xe6 is the union of every mask that reads the page entity, so all page-entity work is
        // skipped when none of those bits is set.
        if ((dirtyFlags & 0xe6L) != 0) {

            // For example, a success-flag change sets 0x20: 0x20 & 0xa2 is non-zero, so the icon
            // is recomputed, while 0x20 & 0xc2 and 0x20 & 0x86 are zero, so the note and cabinet
            // texts are left alone. With a null page entity the flag stays false and the failure
            // icon is chosen.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.openCabinetSuccessFlag
                        pageEntityOpenCabinetSuccessFlag = pageEntity.isOpenCabinetSuccessFlag();
                    }
                // Bits 0x400 and 0x800 record the false or true outcome of the flag, and they are
                // set only in this local copy.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(pageEntityOpenCabinetSuccessFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read pageEntity.openCabinetSuccessFlag ? @drawable/open_cabinet_box_success_icon : @drawable/open_cabinet_box_failure_icon
                    pageEntityOpenCabinetSuccessFlagBoxSuccessIconMboundView1BoxFailureIcon = getDrawableFromResource(mboundView1, pageEntityOpenCabinetSuccessFlag ? R.drawable.open_cabinet_box_success_icon : R.drawable.open_cabinet_box_failure_icon);
            }
            // The note is read only under 0x40, 0x2 or 0x80, and it stays null when the page
            // entity is null; that null is what gets passed to the text view.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.openCabinetNote
                        pageEntityOpenCabinetNote = pageEntity.getOpenCabinetNote();
                    }
            }
            // Right after cabinetInfor is read, updateRegistration(2, ...) points slot 2 at that
            // object, so later whole-object changes on it set 0x4.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.cabinetInfor
                        pageEntityCabinetInfor = pageEntity.cabinetInfor;
                    }
                    updateRegistration(2, pageEntityCabinetInfor);

                    // When the details object is null, both fields stay null, and the
                    // concatenations below append the literal text null after each fixed label
                    // prefix.
                    if (pageEntityCabinetInfor != null) {
                        // read pageEntity.cabinetInfor.addressAndSn
                        pageEntityCabinetInforAddressAndSn = pageEntityCabinetInfor.addressAndSn;
                        // read pageEntity.cabinetInfor.cellTypeStr
                        pageEntityCabinetInforCellType = pageEntityCabinetInfor.cellTypeStr;
                    }


                    // read ("快递柜信息：") + (pageEntity.cabinetInfor.addressAndSn)
                    pageEntityCabinetInforAddressAndSnFastDeliveryItemViewModelAddressAndPageEntityCabinetInforAddressAndS = ("快递柜信息：") + (pageEntityCabinetInforAddressAndSn);
                    // read ("格口信息：") + (pageEntity.cabinetInfor.cellTypeStr)
                    pageEntityCabinetInforCellTypeStrFastDeliveryItemViewModelCellTypePageEntityCabinetInforCellTypeS = ("格口信息：") + (pageEntityCabinetInforCellType);
            }
            // The bottom row is VISIBLE only when the flag is true. A null page entity leaves the
            // flag false, and GONE hides the row and removes its space from the layout.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.isShowBottonBtnFlag
                        pageEntityIsShowBottonBtnFlag = pageEntity.isShowBottonBtnFlag;
                    }
                if((dirtyFlags & 0x82L) != 0) {
                    if(pageEntityIsShowBottonBtnFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read pageEntity.isShowBottonBtnFlag ? View.VISIBLE : View.GONE
                    pageEntityIsShowBottonBtnFlagViewVISIBLEViewGone = ((pageEntityIsShowBottonBtnFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each listener object is created once and then reused, and setValue points it at the
        // current activity. When the activity is null, both locals stay null and the buttons get a
        // null listener.
        if ((dirtyFlags & 0x88L) != 0) {

                if (activity != null) {
                    // read activity::cancleCabinetOrder
                    activityCancleCabinetOrderAndroidViewViewOnClickListener = (((mActivityCancleCabinetOrderAndroidViewViewOnClickListener == null) ? (mActivityCancleCabinetOrderAndroidViewViewOnClickListener = new CancelOrderListener()) : (mActivityCancleCabinetOrderAndroidViewViewOnClickListener)).setValue(activity));
                    // read activity::openCabinet
                    activityOpenCabinetAndroidViewViewOnClickListener = (((mActivityOpenCabinetAndroidViewViewOnClickListener == null) ? (mActivityOpenCabinetAndroidViewViewOnClickListener = new OpenCabinetListener()) : (mActivityOpenCabinetAndroidViewViewOnClickListener)).setValue(activity));
                }
        }
        // The write phase repeats the compute-phase masks, so a view is touched only when its
        // inputs were marked dirty.
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, pageEntityOpenCabinetSuccessFlagBoxSuccessIconMboundView1BoxFailureIcon);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageEntityOpenCabinetNote);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pageEntityCabinetInforAddressAndSnFastDeliveryItemViewModelAddressAndPageEntityCabinetInforAddressAndS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pageEntityCabinetInforCellTypeStrFastDeliveryItemViewModelCellTypePageEntityCabinetInforCellTypeS);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.bottomBtnLayout.setVisibility(pageEntityIsShowBottonBtnFlagViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.cancelButton.setOnClickListener(activityCancleCabinetOrderAndroidViewViewOnClickListener);
            this.openButton.setOnClickListener(activityOpenCabinetAndroidViewViewOnClickListener);
        }
        // 0x90 resends the presenter on a click-helper change or a full refresh, and 0x81 does the
        // same for the title model.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView8.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView8.setTitleModel(titleModel);
        }
        // Runs the included title binding's pending work now, after its variables were set.
        executeBindingsOn(mboundView8);
    }
    // Listener Stub Implementations
    public static class CancelOrderListener implements android.view.View.OnClickListener{
        private com.talnelin.network.activity.OpenCabinetBoxActivity value;
        /**
         * Returns null for a null activity, so the button ends up with no listener; otherwise it
         * returns this same reused instance.
         */
        public CancelOrderListener setValue(com.talnelin.network.activity.OpenCabinetBoxActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancleCabinetOrder(arg0); 
        }
    }
    public static class OpenCabinetListener implements android.view.View.OnClickListener{
        private com.talnelin.network.activity.OpenCabinetBoxActivity value;
        /**
         * Works like the cancel listener's setValue: null in gives null out, otherwise the same
         * instance now points at the activity.
         */
        public OpenCabinetListener setValue(com.talnelin.network.activity.OpenCabinetBoxActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCabinet(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): pageEntity.cabinetInfor
        flag 3 (0x8L): activity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): pageEntity.openCabinetSuccessFlag
        flag 6 (0x40L): pageEntity.openCabinetNote
        flag 7 (0x80L): all
        flag 8 (0x100L): pageEntity.isShowBottonBtnFlag false
        flag 9 (0x200L): pageEntity.isShowBottonBtnFlag true
        flag 10 (0x400L): pageEntity.openCabinetSuccessFlag false
        flag 11 (0x800L): pageEntity.openCabinetSuccessFlag true
    flag mapping end*/
}
