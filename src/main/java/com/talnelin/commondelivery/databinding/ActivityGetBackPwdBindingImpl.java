/*
 * Binds a form screen's views to four variables: a CommonTitleModel, a GetBackPwdPageEntity, a
 * ClickHelper and a GetBackPwdActivity. Each setter stores its variable, sets one bit in
 * mDirtyFlags and requests a rebind. Changes observed on the title or page entity arrive through
 * onFieldChange and set one bit per property. executeBindings takes and clears the flags, reads
 * only the entity properties whose bits are set, and then pushes text, visibility, button state
 * and click listeners to the views, finishing with the included title binding. Text typed into six
 * EditTexts flows back into the entity through InverseBindingListener fields that executeBindings
 * attaches on a full rebind.
 */
package com.talnelin.commondelivery.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.acitivity.GetBackPwdActivity;
import com.talnelin.commondelivery.model.GetBackPwdPageEntity;
import com.ixnevik.lib.R;

public class ActivityGetBackPwdBindingImpl extends ActivityGetBackPwdBinding  {

    /**
     * Describes the one included layout: inside the view at slot 0, the layout named
     * "comon_title_layout" fills binding slot 20 from the given layout resource id. The table is
     * sized for 21 slots, matching indices 0 through 20 used by the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {20},
            new int[] {2131492987});
        // With this null, no extra views are looked up by id, so every view reference comes from
        // the tagged slots that mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final ComonTitleLayoutBinding titleBar;
    /**
     * Each mboundView field holds the view in the bindings slot named by its suffix.
     * executeBindings sets visibility or text on all of them but mboundView0, which is only
     * untagged.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final EditText mboundView16;
    @NonNull
    private final EditText mboundView17;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final EditText mboundView8;
    // variables
    private PicClickListener mActivityPicClickAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind with a non-null activity and then
     * reused; setValue points each one at the current activity.
     */
    private SmsClickListener mActivityGetSmsCodeAndroidViewViewOnClickListener;
    private ConfirmClickListener mActivityBtnConfirmClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener orgCodeWatcher = new InverseBindingListener() {
        // Runs after accountInput's text changes and stores that text as the entity's orgCode.
        @Override
        public void onChange() {
            // Inverse of pageEntity.orgCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // Copying mPageEntity into a local means the null check and the setter act on the same
            // object, even if setPageEntity swaps the field between them; with no entity the edit
            // is dropped.
            GetBackPwdPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setOrgCode(callbackArg_0);
            }
        }
    };
    /**
     * Copies codeInput's text into the entity's userPhone; with no entity set, the edit is
     * dropped.
     */
    private InverseBindingListener userPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.userPhone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            GetBackPwdPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setUserPhone(callbackArg_0);
            }
        }
    };
    /**
     * Copies mboundView16's text into the entity's newUserPass.
     */
    private InverseBindingListener newPassWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.newUserPass
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            GetBackPwdPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setNewUserPass(callbackArg_0);
            }
        }
    };
    /**
     * Copies mboundView17's text into the entity's confirmUserPass.
     */
    private InverseBindingListener confirmPassWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.confirmUserPass
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView17);
            GetBackPwdPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setConfirmUserPass(callbackArg_0);
            }
        }
    };
    /**
     * Copies mboundView8's text into the entity's picCode.
     */
    private InverseBindingListener picCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.picCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            GetBackPwdPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setPicCode(callbackArg_0);
            }
        }
    };
    /**
     * Copies passwordInput's text into the entity's smsCode.
     */
    private InverseBindingListener smsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.smsCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            GetBackPwdPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setSmsCode(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the root's tagged views, including the inflated title layout, into a
     * 21-element array before delegating to the private constructor.
     */
    public ActivityGetBackPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGetBackPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed objects registered by setTitle (id
        // 0) and setPageEntity (id 1). Six of the slots go to the base class as its public view
        // fields.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (Button) bindings[19]
            , (EditText) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.accountInput.setTag(null);
        this.codeInput.setTag(null);
        this.submitButton.setTag(null);
        this.titleBar = (ComonTitleLayoutBinding) bindings[20];
        // Registers the included title binding as a child, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneText.setTag(null);
        this.returnImg.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // A full invalidate here makes the first executeBindings run every block, including the
        // one-time text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20000 alone instead of OR-ing it in. Every mask tested
                // in executeBindings contains 0x20000, so this one bit makes each block run; for
                // example, 0x24002 & 0x20000 is nonzero.
                mDirtyFlags = 0x20000L;
        }
        // The title binding is invalidated as well; its work runs at the end of executeBindings
        // through executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when any dirty bit remains or the included title binding has its
        // own; the lock matches the one held whenever bits are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id to the matching setter. An unknown id returns false and
        // changes nothing, while an object of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (77 == variableId) {
            setTitle((CommonTitleModel) variable);
        }
        else if (11 == variableId) {
            setPageEntity((GetBackPwdPageEntity) variable);
        }
        else if (65 == variableId) {
            setPresenter((ClickHelper) variable);
        }
        else if (178 == variableId) {
            setActivity((GetBackPwdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable CommonTitleModel Title) {
        // updateRegistration observes the new title as local field 0 in place of the previous one,
        // so its later changes reach onFieldChange with localFieldId 0. Bit 0x1 schedules
        // titleBar.setTitleModel.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable GetBackPwdPageEntity PageEntity) {
        // Observed as local field 1. Bit 0x2 is part of every entity mask in executeBindings, so
        // replacing the entity rereads all of its properties.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ClickHelper Presenter) {
        // Presenter and activity are not registered for observation, so only calling these setters
        // again causes a rebind; changes inside the objects do not. Bit 0x4 drives
        // titleBar.setPresenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable GetBackPwdActivity Activity) {
        // Bit 0x8 rebuilds the three click listeners around the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included title binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((GetBackPwdPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleModel Title, int fieldId) {
        // Field id 0 is the whole-object notification; the title reacts to no other field id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(GetBackPwdPageEntity PageEntity, int fieldId) {
        // Each tracked entity property gets its own bit, from 0x10 to 0x10000, so executeBindings
        // updates only the views that depend on it. Field id 0 sets 0x2 instead, which refreshes
        // everything, and untracked ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // showOrgCodeLayout
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 164) {
            // orgCode
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // showPhoneLayout
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 157) {
            // userPhone
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 165) {
            // showPicCodeLayout
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // picCode
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 182) {
            // showSmsLayout
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 156) {
            // smsCode
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 166) {
            // showPwdLayout
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // newUserPass
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // confirmUserPass
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // btnClick
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 172) {
            // loginBtnName
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that lands while views
        // are being updated sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter call during the pass cannot mix old
        // and new objects.
        CommonTitleModel title = mTitle;
        GetBackPwdPageEntity pageEntity = mPageEntity;
        ClickHelper Presenter = mPresenter;
        GetBackPwdActivity Activity = mActivity;
        // These defaults stand when pageEntity is null: strings stay null and booleans false.
        // Every optional layout therefore computes to GONE, and the submit button is disabled with
        // empty text.
        int androidxDatabindingViewDataBindingSafeUnboxShowSmsLayoutUiVISIBLEViewGONE = 0;
        int submitButtonTextColor = 0;
        Drawable submitButtonBackground = null;
        String pageEntityLoginBtnName = null;
        String pageEntityConfirmUserPass = null;
        String pageEntityNewUserPass = null;
        int androidxDatabindingViewDataBindingSafeUnboxShowOrgCodeLayoutUiVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowOrgCodeLayoutAndShowPhoneLayoutViewGONEUiVISIBLE = 0;
        String pageEntitySmsCode = null;
        String pageEntityPicCode = null;
        boolean pageEntityIsBtnClick = false;
        String pageEntityUserPhone = null;
        String pageEntityOrgCode = null;
        int androidxDatabindingViewDataBindingSafeUnboxShowPicCodeLayoutUiVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowPwdLayoutUiVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowPhoneLayoutUiVISIBLEViewGONE = 0;
        PicClickListener activityPicClickAndroidViewViewOnClickListener = null;
        SmsClickListener activityGetSmsCodeAndroidViewViewOnClickListener = null;
        ConfirmClickListener activityBtnConfirmClickAndroidViewViewOnClickListener = null;

        // 0x3fff2 is bit 0x2 plus every bit from 0x10 through 0x20000. Entity properties are read
        // only when the entity or one of its tracked properties changed, or on a full rebind.
        if ((dirtyFlags & 0x3fff2L) != 0) {


            // Each inner mask pairs the full-rebind bit 0x20000 and the entity bit 0x2 with one
            // property bit. For example, 0x24002 reruns when only confirmUserPass (0x4000)
            // changed.
            if ((dirtyFlags & 0x24002L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.confirmUserPass
                        pageEntityConfirmUserPass = pageEntity.getConfirmUserPass();
                    }
            }
            if ((dirtyFlags & 0x22002L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.newUserPass
                        pageEntityNewUserPass = pageEntity.getNewUserPass();
                    }
            }
            // Both flags are read together because mboundView3's visibility depends on the pair.
            // mboundView1 uses only the first flag, and mboundView4 and mboundView6 use only the
            // second.
            if ((dirtyFlags & 0x20052L) != 0) {
                boolean showOrgCodeLayout = false;
                boolean showPhoneLayout = false;

                    if (pageEntity != null) {
                        // read pageEntity.showOrgCodeLayout
                        showOrgCodeLayout = pageEntity.isShowOrgCodeLayout();
                        // read pageEntity.showPhoneLayout
                        showPhoneLayout = pageEntity.isShowPhoneLayout();
                    }
                // The high bits OR-ed in here and in the blocks below go into the local dirtyFlags
                // copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x20012L) != 0) {
                    if(showOrgCodeLayout) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                if((dirtyFlags & 0x20042L) != 0) {
                    if(showPhoneLayout) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read !showOrgCodeLayout & !showPhoneLayout
                    boolean bothLayoutsHidden = !showOrgCodeLayout & !showPhoneLayout;
                if((dirtyFlags & 0x20052L) != 0) {
                    if(bothLayoutsHidden) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            // The non-short-circuit & evaluates both negations, and mboundView3 is GONE only when
            // both layouts are hidden. For example, showOrgCodeLayout false and showPhoneLayout
            // true gives true & false = false, so the view is VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxShowOrgCodeLayoutAndShowPhoneLayoutViewGONEUiVISIBLE = ((bothLayoutsHidden) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x20012L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxShowOrgCodeLayoutUiVISIBLEViewGONE = ((showOrgCodeLayout) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x20042L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxShowPhoneLayoutUiVISIBLEViewGONE = ((showPhoneLayout) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x20802L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.smsCode
                        pageEntitySmsCode = pageEntity.getSmsCode();
                    }
            }
            // isBtnClick feeds the enabled state, background and text color, and all three are
            // applied under the same 0x28002 mask.
            if ((dirtyFlags & 0x28002L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.isBtnClick
                        pageEntityIsBtnClick = pageEntity.isBtnClick();
                    }
            if((dirtyFlags & 0x28002L) != 0) {
                if(pageEntityIsBtnClick) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
                // Chooses one of two drawable resources depending on isBtnClick.
                submitButtonBackground = ViewDataBinding.getDrawableFromResource(submitButton, pageEntityIsBtnClick ? 2131231012 : 2131231013);
                submitButtonTextColor = pageEntityIsBtnClick ? ViewDataBinding.getColorFromResource(submitButton, R.color.white) : ViewDataBinding.getColorFromResource(submitButton, R.color.white);
            }
            // loginBtnName becomes the submit button's label.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.loginBtnName
                        pageEntityLoginBtnName = pageEntity.getLoginBtnName();
                    }
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                boolean showPwdLayout = false;

                    if (pageEntity != null) {
                        // read pageEntity.showPwdLayout
                        showPwdLayout = pageEntity.isShowPwdLayout();
                    }
                if((dirtyFlags & 0x21002L) != 0) {
                    if(showPwdLayout) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            // This one value sets the visibility of both mboundView15 and mboundView18.
            androidxDatabindingViewDataBindingSafeUnboxShowPwdLayoutUiVISIBLEViewGONE = ((showPwdLayout) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20102L) != 0) {
                boolean showPicCodeLayout = false;

                    if (pageEntity != null) {
                        // read pageEntity.showPicCodeLayout
                        showPicCodeLayout = pageEntity.isShowPicCodeLayout();
                    }
                if((dirtyFlags & 0x20102L) != 0) {
                    if(showPicCodeLayout) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            // This value is shared by mboundView10 and mboundView7.
            androidxDatabindingViewDataBindingSafeUnboxShowPicCodeLayoutUiVISIBLEViewGONE = ((showPicCodeLayout) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20022L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.orgCode
                        pageEntityOrgCode = pageEntity.getOrgCode();
                    }
            }
            if ((dirtyFlags & 0x20402L) != 0) {
                boolean showSmsLayout = false;

                    if (pageEntity != null) {
                        // read pageEntity.showSmsLayout
                        showSmsLayout = pageEntity.isShowSmsLayout();
                    }
                if((dirtyFlags & 0x20402L) != 0) {
                    if(showSmsLayout) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            // This value is shared by mboundView11 and mboundView14.
            androidxDatabindingViewDataBindingSafeUnboxShowSmsLayoutUiVISIBLEViewGONE = ((showSmsLayout) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20202L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.picCode
                        pageEntityPicCode = pageEntity.getPicCode();
                    }
            }
            if ((dirtyFlags & 0x20082L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.userPhone
                        pageEntityUserPhone = pageEntity.getUserPhone();
                    }
            }
        }
        // The listeners depend only on the activity bit 0x8 or a full rebind. With a null activity
        // the locals stay null, and the three views receive a null click listener.
        if ((dirtyFlags & 0x20008L) != 0) {

                if (Activity != null) {
                    // read activity::picClick
                    activityPicClickAndroidViewViewOnClickListener = (((mActivityPicClickAndroidViewViewOnClickListener == null) ? (mActivityPicClickAndroidViewViewOnClickListener = new PicClickListener()) : mActivityPicClickAndroidViewViewOnClickListener).setValue(Activity));
                    // read activity::getSmsCode
                    activityGetSmsCodeAndroidViewViewOnClickListener = (((mActivityGetSmsCodeAndroidViewViewOnClickListener == null) ? (mActivityGetSmsCodeAndroidViewViewOnClickListener = new SmsClickListener()) : mActivityGetSmsCodeAndroidViewViewOnClickListener).setValue(Activity));
                    // read activity::btnConfirmClick
                    activityBtnConfirmClickAndroidViewViewOnClickListener = (((mActivityBtnConfirmClickAndroidViewViewOnClickListener == null) ? (mActivityBtnConfirmClickAndroidViewViewOnClickListener = new ConfirmClickListener()) : mActivityBtnConfirmClickAndroidViewViewOnClickListener).setValue(Activity));
                }
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing back
        // a value a watcher just stored leaves the EditText as it is.
        if ((dirtyFlags & 0x20022L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, pageEntityOrgCode);
        }
        // The watchers are attached only when 0x20000 is set, that is, on the pass after
        // invalidateAll; ordinary property changes never attach them again. Each watcher links one
        // view to one entity property, such as accountInput to orgCode.
        if ((dirtyFlags & 0x20000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, orgCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPassWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView17, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPassWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, picCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, smsCodeWatcher);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, pageEntityUserPhone);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            this.submitButton.setEnabled(pageEntityIsBtnClick);
            ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
            this.submitButton.setTextColor(submitButtonTextColor);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            this.submitButton.setOnClickListener(activityBtnConfirmClickAndroidViewViewOnClickListener);
            this.phoneText.setOnClickListener(activityGetSmsCodeAndroidViewViewOnClickListener);
            this.returnImg.setOnClickListener(activityPicClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, pageEntityLoginBtnName);
        }
        // The presenter and title model are handed to the included title binding, which applies
        // them in its own pass.
        if ((dirtyFlags & 0x20004L) != 0) {
            this.titleBar.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            this.titleBar.setTitleModel(title);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowOrgCodeLayoutUiVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPicCodeLayoutUiVISIBLEViewGONE);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPicCodeLayoutUiVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSmsLayoutUiVISIBLEViewGONE);
            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSmsLayoutUiVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPwdLayoutUiVISIBLEViewGONE);
            this.mboundView18.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPwdLayoutUiVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, pageEntityNewUserPass);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, pageEntityConfirmUserPass);
        }
        if ((dirtyFlags & 0x20052L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowOrgCodeLayoutAndShowPhoneLayoutViewGONEUiVISIBLE);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPhoneLayoutUiVISIBLEViewGONE);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPhoneLayoutUiVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, pageEntityPicCode);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, pageEntitySmsCode);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class PicClickListener implements View.OnClickListener{
        private GetBackPwdActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener; otherwise it
         * returns this same instance for reuse.
         */
        public PicClickListener setValue(GetBackPwdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's picClick.
            this.value.picClick(arg0); 
        }
    }
    public static class SmsClickListener implements View.OnClickListener{
        private GetBackPwdActivity value;
        public SmsClickListener setValue(GetBackPwdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's getSmsCode.
            this.value.getSmsCode(arg0); 
        }
    }
    public static class ConfirmClickListener implements View.OnClickListener{
        private GetBackPwdActivity value;
        public ConfirmClickListener setValue(GetBackPwdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's btnConfirmClick.
            this.value.btnConfirmClick(arg0); 
        }
    }
    // dirty flag; bit 0x20000 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
