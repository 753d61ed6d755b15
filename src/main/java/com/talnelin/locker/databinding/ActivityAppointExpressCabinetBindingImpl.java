/*
 * Data binding that links four variables to views. The title model and click helper go to the
 * included comon_title_layout. The page entity's appointSumPriceStr fills a text view. The
 * activity's immediateAppointment handles clicks on the appointment button. Setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits and updates
 * only the views whose masks match. The title model and page entity are observed as local fields 0
 * and 1, so their change notifications also schedule work for the next pass.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.activity.AppointExpressCabinetActivity;
import com.talnelin.locker.pageentity.AppointExpressCabinetPageEntity;

public class ActivityAppointExpressCabinetBindingImpl extends ActivityAppointExpressCabinetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root RelativeLayout, 1 is the price TextView, 2 is the appointment
        // button, 3 is the included title layout, and 4 to 6 are descrite_layout, listview and
        // title, which are found by ID only.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {3},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.locker.R.id.descrite_layout, 4);
        sViewsWithIds.put(com.talnelin.locker.R.id.listview, 5);
        sViewsWithIds.put(com.talnelin.locker.R.id.title, 6);
    }
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created lazily on the first bind with a non-null activity, then reused; only its target
     * activity changes.
     */
    private ActivityAppointExpressCabinetBindingImpl.AppointmentClickListener mActivityAppointmentAndroidViewViewOnClickListener;

    public ActivityAppointExpressCabinetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAppointExpressCabinetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: commonTitle in slot 0 and pageEntity in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags used to locate these views are cleared once the views are mapped.
        this.appointButton.setTag(null);
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Despite its name, this field comes from slot 1, the tagged text view that shows the
        // price.
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x32, 0x24, 0x28, 0x21), so the
                // next pass refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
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
        // IDs that match none of the four variables leave everything unchanged and return false.
        boolean variableSet = true;
          if (com.talnelin.locker.BR.commonTitle == variableId) {
            setCommonTitle((CommonTitleModel) variable);
        }
        else if (com.talnelin.locker.BR.pageEntity == variableId) {
            setPageEntity((AppointExpressCabinetPageEntity) variable);
        }
        else if (com.talnelin.locker.BR.activity == variableId) {
            setActivity((AppointExpressCabinetActivity) variable);
        }
        else if (com.talnelin.locker.BR.commonTitleListener == variableId) {
            setCommonTitleListener((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonTitleListener(@Nullable com.talnelin.common.ClickHelper CommonTitleListener) {
        this.commonTitleListener = CommonTitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.commonTitleListener);
        super.requestRebind();
    }
    @Override
    public void setCommonTitle(@Nullable CommonTitleModel CommonTitle) {
        // Re-points observation slot 0 at the new title model and stops observing the old one.
        updateRegistration(0, CommonTitle);
        this.commonTitle = CommonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.commonTitle);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable AppointExpressCabinetActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable AppointExpressCabinetPageEntity PageEntity) {
        // Re-points observation slot 1 at the new page entity, so its notifications, including
        // appointSumPriceStr changes, reach onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.pageEntity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number identifies which observed object changed: 0 is the title model and 1 is
        // the page entity.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((AppointExpressCabinetPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonTitle(CommonTitleModel CommonTitle, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(AppointExpressCabinetPageEntity PageEntity, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.talnelin.locker.BR.appointSumPriceStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel commonTitle = this.commonTitle;
        AppointExpressCabinetPageEntity pageEntity = this.pageEntity;
        AppointExpressCabinetActivity activity = this.activity;
        // Stays null when the page entity is null, so the price text is cleared rather than left
        // stale.
        String pageEntityAppointSumPriceStr = null;
        ClickHelper commonTitleListener = this.commonTitleListener;

        // 0x32 is pageEntity (0x2), its appointSumPriceStr (0x10) or invalidate all (0x20). The
        // getter is called only in those cases, and the text is set under the same mask.
        if ((dirtyFlags & 0x32L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.appointSumPriceStr
                    pageEntityAppointSumPriceStr = pageEntity.getAppointSumPriceStr();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // A null activity removes the click listener. Otherwise the cached listener gets
                // the new activity through withActivity. For example, setActivity(a) sets 0x4, and
                // 0x4 & 0x24 is non-zero, so the button now calls a.
                this.appointButton.setOnClickListener(((activity) == null) ? null : ((mActivityAppointmentAndroidViewViewOnClickListener == null) ? (mActivityAppointmentAndroidViewViewOnClickListener = new ActivityAppointExpressCabinetBindingImpl.AppointmentClickListener()) : mActivityAppointmentAndroidViewViewOnClickListener).withActivity(activity));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // 0x28 is commonTitleListener (0x8) or invalidate all (0x20).
                this.mboundView1.setPresenter(commonTitleListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // 0x21 is commonTitle (0x1) or invalidate all (0x20).
                this.mboundView1.setTitleModel(commonTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageEntityAppointSumPriceStr);
        }
        // Runs the included title layout's bindings now, so the presenter and model just passed in
        // take effect in this pass.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class AppointmentClickListener implements android.view.View.OnClickListener{
        /**
         * The activity whose immediateAppointment receives clicks; it is replaced each time the
         * activity variable is rebound.
         */
        private AppointExpressCabinetActivity value;
        /**
         * Returns null for a null activity, so the button is left without a listener; otherwise
         * returns this same instance.
         */
        public AppointmentClickListener withActivity(AppointExpressCabinetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.immediateAppointment(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: commonTitle
        0x2L: pageEntity
        0x4L: activity
        0x8L: commonTitleListener
        0x10L: appointSumPrice
        0x20L: invalidate all
    */
}
