/*
 * Keeps the spear setting screen's views and its SpearSettingPageEntity in step in both
 * directions. Each setter stores the new variable, ORs in a dirty bit and requests a rebind, and
 * property changes on the observed title model or page entity add per-field bits through
 * onFieldChange. executeBindings then reads those bits, calls only the matching getters and
 * rewrites only the affected views. Eight EditText watchers copy typed text back into the entity's
 * setters. The confirm and validate buttons forward clicks to the bound SpearSettingActivity
 * through two reusable listener classes, and the included title binding gets the title model and
 * click helper and is run at the end of every pass.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.SpearSettingActivity;
import com.talnelin.usercenter.bindingmodel.SpearSettingPageEntity;

/**
 * Fields used here but not declared here, such as btnConfirm, btnvalidate, mTitleModel,
 * mPageEntity, mActivity and mListener, are inherited from ActivitySpearSettingBinding.
 */
public class ActivitySpearSettingBindingImpl extends ActivitySpearSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, matching the count passed to mapBindings. Slot 0, the root, includes
        // comon_title_layout, and that layout's binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {13},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views found by id rather than by binding tag. The scroll layout goes to slot 14, which
        // the constructor hands to the parent as its ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 14);
    }
    /**
     * Binding of the included title layout. It gets the title model and the click helper in
     * executeBindings, and it is invalidated, checked for pending work and given the lifecycle
     * owner together with this binding.
     */
    @Nullable
    private final ComonTitleLayoutBinding mboundView0;
    /**
     * Root LinearLayout from slot 0, which hosts the included title layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.EditText editText1;
    @NonNull
    private final android.widget.EditText editText10;
    @NonNull
    private final android.widget.EditText editText2;
    @NonNull
    private final android.widget.EditText editText3;
    @NonNull
    private final android.widget.EditText editText4;
    @NonNull
    private final android.widget.EditText editText5;
    @NonNull
    private final android.widget.EditText editText6;
    /**
     * Shown or hidden together with mboundView4, using one visibility computed from
     * pageEntity.showSnFlag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Two-way bound to pageEntity.ydWdbDeviceNo, taken from slot 8.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Click listeners are created on the first pass that has an activity, then reused and
     * re-pointed whenever the activity changes.
     */
    private ActivitySpearSettingBindingImpl.SpearConfirmClickListener confirmListener;
    private ActivitySpearSettingBindingImpl.SpearValidateClickListener validateListener;
    /**
     * Runs on every text change once executeBindings has attached the watcher. It copies the
     * current text into pageEntity.gunCode, and the text is dropped when no entity is bound.
     */
    private InverseBindingListener editText1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.gunCode
            java.lang.String pageEntityGunCode = TextViewBindingAdapter.getTextString(editText1);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;

            // The entity is read once into a local, so the null check and the setter act on the
            // same object even if setPageEntity runs in between.
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                // If the entity's setter notifies BR.gunCode, onChangePageEntity sets 0x10 and
                // editText1 is rebound with the same string. TextViewBindingAdapter.setText leaves
                // the view alone when the contents are equal, so typing does not echo back into a
                // loop.
                pageEntity.setGunCode(((java.lang.String) (pageEntityGunCode)));
            }
        }
    };
    /**
     * This watcher and the six below repeat the same pattern, each for one view and one entity
     * property. A null entity always makes the typed text go nowhere.
     */
    private InverseBindingListener editText10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.thirdNumber
            java.lang.String pageEntityThirdNumber = TextViewBindingAdapter.getTextString(editText10);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setThirdNumber(((java.lang.String) (pageEntityThirdNumber)));
            }
        }
    };
    private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.expressEmpCode
            java.lang.String pageEntityExpressEmpCode = TextViewBindingAdapter.getTextString(editText2);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setExpressEmpCode(((java.lang.String) (pageEntityExpressEmpCode)));
            }
        }
    };
    private InverseBindingListener editText3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.gunPass
            java.lang.String pageEntityGunPass = TextViewBindingAdapter.getTextString(editText3);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setGunPass(((java.lang.String) (pageEntityGunPass)));
            }
        }
    };
    private InverseBindingListener editText4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.expressEmpName
            java.lang.String pageEntityExpressEmpName = TextViewBindingAdapter.getTextString(editText4);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setExpressEmpName(((java.lang.String) (pageEntityExpressEmpName)));
            }
        }
    };
    private InverseBindingListener editText5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.expressEmpPhone
            java.lang.String pageEntityExpressEmpPhone = TextViewBindingAdapter.getTextString(editText5);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setExpressEmpPhone(((java.lang.String) (pageEntityExpressEmpPhone)));
            }
        }
    };
    private InverseBindingListener editText6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.expressEmpPhonePass
            java.lang.String pageEntityExpressEmpPhonePass = TextViewBindingAdapter.getTextString(editText6);
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setExpressEmpPhonePass(((java.lang.String) (pageEntityExpressEmpPhonePass)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.ydWdbDeviceNo
            java.lang.String pageEntityYdWdbDeviceNo = TextViewBindingAdapter.getTextString(mboundView3);
            // pageEntity
            SpearSettingPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setYdWdbDeviceNo(((java.lang.String) (pageEntityYdWdbDeviceNo)));
            }
        }
    };
    /**
     * Pending work as bits: 0x1 title model, 0x2 whole page entity, 0x4 activity, 0x8 title
     * handler, 0x10 to 0x800 single entity fields from gunCode to thirdNumber, and 0x1000 full
     * refresh. Reads and writes are guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 15-slot array from binding tags, sIncludes and
     * sViewsWithIds, then the private constructor unpacks that array.
     */
    public ActivitySpearSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySpearSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the title model and slot 1 for the
        // page entity, the same indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ScrollView) bindings[14]
            );
        // Clearing the tags removes the binding markers from the views once they have been
        // collected into fields.
        this.btnConfirm.setTag(null);
        this.btnvalidate.setTag(null);
        this.mboundView0 = (ComonTitleLayoutBinding) bindings[13];
        // Links the included binding to this one, so the included binding's rebind requests are
        // passed up through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.editText1 = (android.widget.EditText) bindings[1];
        this.editText1.setTag(null);
        this.editText10 = (android.widget.EditText) bindings[10];
        this.editText10.setTag(null);
        this.editText2 = (android.widget.EditText) bindings[2];
        this.editText2.setTag(null);
        this.editText3 = (android.widget.EditText) bindings[3];
        this.editText3.setTag(null);
        this.editText4 = (android.widget.EditText) bindings[4];
        this.editText4.setTag(null);
        this.editText5 = (android.widget.EditText) bindings[5];
        this.editText5.setTag(null);
        this.editText6 = (android.widget.EditText) bindings[6];
        this.editText6.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[7];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[8];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[9];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets all text, visibility and click listeners
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. 0x1000 alone is enough, because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x1000L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding still has dirty bits, or if the included title binding has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding uses the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so the caller can tell the value was ignored.
        // BR.titleHandler is routed to setListener.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((SpearSettingPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((SpearSettingActivity) variable);
        }
        else if (BR.titleHandler == variableId) {
            setListener((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Observes the new model in slot 0 and drops the observer on the previous one. A null
        // model simply ends observation.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable SpearSettingPageEntity PageEntity) {
        // Slot 1. Later property changes on the entity arrive through onFieldChange and
        // onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SpearSettingActivity Activity) {
        // The activity is not observed. Only replacing it through this setter sets bit 0x4 and
        // rebuilds the button listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.talnelin.common.ClickHelper Listener) {
        // Stored in mListener but announced as BR.titleHandler, matching the mapping in
        // setVariable.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks a rebind as
        // needed, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((SpearSettingPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled, and it reuses bit 0x1, so the included title binding receives the
     * model again. Any field-specific id returns false.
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
     * Each entity property id gets its own bit, so only the matching EditText is rewritten. For
     * example, BR.expressEmpPhone sets 0x100, which matches only the mask 0x1102 in the text
     * blocks and refreshes editText5. BR._all sets 0x2 and refreshes every view backed by the
     * entity. Ids not listed here return false.
     */
    private boolean onChangePageEntity(SpearSettingPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.gunCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.expressEmpCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.gunPass) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.expressEmpName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.expressEmpPhone) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.expressEmpPhonePass) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.ydWdbDeviceNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.thirdNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock. Changes arriving during this pass then set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityThirdNumber = null;
        java.lang.String pageEntityExpressEmpCode = null;
        java.lang.String pageEntityExpressEmpPhonePass = null;
        java.lang.String pageEntityGunPass = null;
        java.lang.String pageEntityExpressEmpPhone = null;
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        SpearSettingPageEntity pageEntity = mPageEntity;
        java.lang.String pageEntityExpressEmpName = null;
        java.lang.String pageEntityYdWdbDeviceNo = null;
        java.lang.String pageEntityGunCode = null;
        SpearSettingActivity activity = mActivity;
        boolean activityShowSnLayout = false;
        int activityShowSnLayoutVISIBLEActivityShowSnLayoutGONE = 0;
        com.talnelin.common.ClickHelper listener = mListener;
        SpearConfirmClickListener activityConfirmBtnClick = null;
        SpearValidateClickListener activityValidateBtnClick = null;

        // batch finding variables: pageEntity != null
        boolean pageEntityJavaLangObjectNull = false;
        // batch finding variables: activity != null
        boolean activityJavaLangObjectNull = false;


        // Both null checks are taken once. With no entity, every string stays null and showSnFlag
        // reads as false, so the fields are emptied and the two SN views are hidden.
        pageEntityJavaLangObjectNull = (pageEntity) != (null);
        activityJavaLangObjectNull = (activity) != (null);
        // 0x1ff2 is the union of the entity bit 0x2, the field bits 0x10 to 0x800 and the
        // full-refresh bit 0x1000. If none of these is set, no entity getter runs.
        if ((dirtyFlags & 0x1ff2L) != 0) {


            // Each field block calls its getter when its own bit, 0x2 or 0x1000 is set. Here 0x200
            // selects expressEmpPhonePass.
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.expressEmpPhonePass
                        pageEntityExpressEmpPhonePass = pageEntity.getExpressEmpPhonePass();
                    }
            }
            if ((dirtyFlags & 0x1042L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.gunPass
                        pageEntityGunPass = pageEntity.getGunPass();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.ydWdbDeviceNo
                        pageEntityYdWdbDeviceNo = pageEntity.getYdWdbDeviceNo();
                    }
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.expressEmpPhone
                        pageEntityExpressEmpPhone = pageEntity.getExpressEmpPhone();
                    }
            }
            // showSnFlag is a plain field with no bit of its own, so it is re-read only when the
            // whole entity changes (0x2) or on a full refresh (0x1000).
            if ((dirtyFlags & 0x1002L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.showSnFlag
                        activityShowSnLayout = pageEntity.showSnFlag;
                    }
                if((dirtyFlags & 0x1002L) != 0) {
                    if(activityShowSnLayout) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read showSnFlag ? VISIBLE : GONE
                    activityShowSnLayoutVISIBLEActivityShowSnLayoutGONE = ((activityShowSnLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1012L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.gunCode
                        pageEntityGunCode = pageEntity.getGunCode();
                    }
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.expressEmpName
                        pageEntityExpressEmpName = pageEntity.getExpressEmpName();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.thirdNumber
                        pageEntityThirdNumber = pageEntity.getThirdNumber();
                    }
            }
            if ((dirtyFlags & 0x1022L) != 0) {

                    if (pageEntityJavaLangObjectNull) {
                        // read pageEntity.expressEmpCode
                        pageEntityExpressEmpCode = pageEntity.getExpressEmpCode();
                    }
            }
        }
        // The listeners are prepared only when the activity changed or on a full refresh, and only
        // for a non-null activity. Otherwise both locals stay null.
        if (((dirtyFlags & 0x1004L) != 0) && (activityJavaLangObjectNull)) {

                if (confirmListener == null) {
                    confirmListener = new SpearConfirmClickListener();
                }
                // setActivity returns the same instance re-pointed at the new activity, so one
                // listener object per button survives across rebinds.
                activityConfirmBtnClick = confirmListener.setActivity(activity);

                if (validateListener == null) {
                    validateListener = new SpearValidateClickListener();
                }
                activityValidateBtnClick = validateListener.setActivity(activity);
        }

        if ((dirtyFlags & 0x1004L) != 0) {

            // With a null activity this passes null and removes any earlier handler, so onClick
            // never runs against a missing activity.
            this.btnConfirm.setOnClickListener(activityConfirmBtnClick);
            this.btnvalidate.setOnClickListener(activityValidateBtnClick);
        }
        // A change of the title click helper (0x8) only updates the included binding's presenter.
        if ((dirtyFlags & 0x1008L) != 0) {

            this.mboundView0.setPresenter(listener);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            this.mboundView0.setTitleModel(titleModel);
        }
        // For example, after a gunCode notification dirtyFlags is 0x10: 0x10 & 0x1012 is nonzero,
        // so editText1 gets the fresh value, while every other text mask gives zero.
        if ((dirtyFlags & 0x1012L) != 0) {

            TextViewBindingAdapter.setText(this.editText1, pageEntityGunCode);
        }
        // The watchers are attached only on a full refresh, and 0x1000 is set only by
        // invalidateAll. They read mPageEntity at change time, so swapping the entity needs no
        // reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.editText10, pageEntityThirdNumber);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            TextViewBindingAdapter.setText(this.editText2, pageEntityExpressEmpCode);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            TextViewBindingAdapter.setText(this.editText3, pageEntityGunPass);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            TextViewBindingAdapter.setText(this.editText4, pageEntityExpressEmpName);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            TextViewBindingAdapter.setText(this.editText5, pageEntityExpressEmpPhone);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            TextViewBindingAdapter.setText(this.editText6, pageEntityExpressEmpPhonePass);
        }
        // Both views share one computed visibility: VISIBLE when showSnFlag is true, and GONE
        // otherwise, including when no entity is bound.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.mboundView2.setVisibility(activityShowSnLayoutVISIBLEActivityShowSnLayoutGONE);
            this.mboundView4.setVisibility(activityShowSnLayoutVISIBLEActivityShowSnLayoutGONE);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, pageEntityYdWdbDeviceNo);
        }
        // Runs the included title binding's pending work last, so it sees the presenter and model
        // set just above.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class SpearValidateClickListener implements android.view.View.OnClickListener{
        /**
         * Target activity, assigned by setActivity before the listener is attached to a button.
         */
        private SpearSettingActivity value;
        /**
         * Returns null for a null activity, so executeBindings gives setOnClickListener null
         * instead of a listener that would call through a null reference.
         */
        public ActivitySpearSettingBindingImpl.SpearValidateClickListener setActivity(SpearSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to SpearSettingActivity.validateBtnClick.
            this.value.validateBtnClick(arg0);
        }
    }
    public static class SpearConfirmClickListener implements android.view.View.OnClickListener{
        private SpearSettingActivity value;
        public ActivitySpearSettingBindingImpl.SpearConfirmClickListener setActivity(SpearSettingActivity value) {
            this.value = value;
            // Same contract as the validate listener: a null activity yields null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to SpearSettingActivity.confirmBtnClick.
            this.value.confirmBtnClick(arg0);
        }
    }
}
