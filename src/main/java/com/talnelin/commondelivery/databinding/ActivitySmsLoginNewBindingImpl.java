/*
 * Binds an SMS login screen's views to an SmsLoginPageEntity and an SmsLoginActivityNew. Setters
 * and entity property callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose bits are
 * set, and pushes them into the views. Four InverseBindingListeners copy text from views back into
 * the entity, giving two-way binding for the login button name, SMS code, picture code and tip
 * text. Four small listener classes forward view clicks to methods on the bound activity and are
 * reused across rebinds.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ActivitySmsLoginNewBindingImpl extends ActivitySmsLoginNewBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots 17 to 25 of the bindings array; mapBindings uses this
     * table to find views that carry no binding expression of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296710, 17);
        sViewsWithIds.put(2131296816, 18);
        sViewsWithIds.put(2131296817, 19);
        sViewsWithIds.put(2131296707, 20);
        sViewsWithIds.put(2131296711, 21);
        sViewsWithIds.put(2131296980, 22);
        sViewsWithIds.put(2131296713, 23);
        sViewsWithIds.put(2131296542, 24);
        sViewsWithIds.put(2131296703, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText smsCodeEdit;
    @NonNull
    private final android.widget.LinearLayout loginNoteLayout;
    @NonNull
    private final android.widget.TextView pageTwoText;
    @NonNull
    private final android.widget.TextView tabOneText;
    @NonNull
    private final android.widget.TextView pageThreeText;
    @NonNull
    private final android.widget.TextView smsSendText;
    @NonNull
    private final android.widget.TextView submitText;
    @NonNull
    private final android.widget.EditText picCodeEdit;
    // variables
    private ContinueLoginClickListener mPresenterContinueLoginAndroidViewViewOnClickListener;
    /**
     * These four listener holders start null, are created on the first pass that has an activity,
     * and are then reused; later passes only repoint them at the current activity through
     * setValue.
     */
    private PicClickListener mPresenterPicClickAndroidViewViewOnClickListener;
    private ActivityClickListener mPresenterOnClickAndroidViewViewOnClickListener;
    private VerifyPicCodeClickListener mPresenterVerivyPicCodeAndroidViewViewOnClickListener;
    /**
     * Runs when sendSmsButton's text changes, after executeBindings attaches it as a text watcher,
     * and stores that text through setLoginBtnName. When no entity is bound, the typed text is not
     * stored anywhere.
     */
    private InverseBindingListener loginBtnNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.loginBtnName
            //         is pageEntity.setLoginBtnName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sendSmsButton);
            // localize variables for thread safety
            com.talnelin.commondelivery.model.SmsLoginPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityLoginBtnNameJavaLangObjectNull = false;
            pageEntityLoginBtnNameJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityLoginBtnNameJavaLangObjectNull) {
                pageEntity.setLoginBtnName(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for smsCodeEdit: its current text is written into the entity through
     * setSmsCode, or dropped when no entity is bound.
     */
    private InverseBindingListener smsCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.smsCode
            //         is pageEntity.setSmsCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCodeEdit);
            // localize variables for thread safety
            com.talnelin.commondelivery.model.SmsLoginPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntitySmsCodeJavaLangObjectNull = false;
            pageEntitySmsCodeJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntitySmsCodeJavaLangObjectNull) {
                pageEntity.setSmsCode(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for picCodeEdit, writing through setPicCode.
     */
    private InverseBindingListener picCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.picCode
            //         is pageEntity.setPicCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(picCodeEdit);
            // localize variables for thread safety
            com.talnelin.commondelivery.model.SmsLoginPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityPicCodeJavaLangObjectNull = false;
            pageEntityPicCodeJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityPicCodeJavaLangObjectNull) {
                pageEntity.setPicCode(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for tipText, writing its text through setSmsTvContent.
     */
    private InverseBindingListener smsTvContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.smsTvContent
            //         is pageEntity.setSmsTvContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tipText);
            // localize variables for thread safety
            com.talnelin.commondelivery.model.SmsLoginPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntitySmsTvContentJavaLangObjectNull = false;
            pageEntitySmsTvContentJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntitySmsTvContentJavaLangObjectNull) {
                pageEntity.setSmsTvContent(callbackArg_0);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 26-slot array: slots 0 to 16 hold the views
     * found by their binding tags, and slots 17 to 25 hold those found through sViewsWithIds.
     */
    public ActivitySmsLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 reserves observer slot 0 for the title model and slot 1 for the
     * page entity, matching the cases in onFieldChange. The views exposed by the base class are
     * taken from their fixed slots.
     */
    private ActivitySmsLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
            (android.widget.Button) bindings[16],
            (android.widget.LinearLayout) bindings[24],
            (android.widget.Button) bindings[12],
            (androidx.recyclerview.widget.RecyclerView) bindings[25],
            (android.widget.ImageView) bindings[1],
            (android.widget.LinearLayout) bindings[20],
            (android.widget.LinearLayout) bindings[17],
            (android.widget.LinearLayout) bindings[21],
            (androidx.recyclerview.widget.RecyclerView) bindings[23],
            (android.widget.TextView) bindings[2],
            (android.widget.LinearLayout) bindings[18],
            (android.widget.LinearLayout) bindings[19],
            (android.widget.LinearLayout) bindings[22],
            (android.widget.Button) bindings[14],
            (android.widget.TextView) bindings[15],
            (android.widget.ImageView) bindings[9],
            (android.widget.TextView) bindings[11]
            );
        // Clearing each tag removes the binding marker that mapBindings read to locate the view.
        this.loginButton.setTag(null);
        this.sendSmsButton.setTag(null);
        this.picCodeImage.setTag(null);
        this.titleText.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsCodeEdit = (android.widget.EditText) bindings[10];
        this.smsCodeEdit.setTag(null);
        this.loginNoteLayout = (android.widget.LinearLayout) bindings[13];
        this.loginNoteLayout.setTag(null);
        this.pageTwoText = (android.widget.TextView) bindings[3];
        this.pageTwoText.setTag(null);
        this.tabOneText = (android.widget.TextView) bindings[4];
        this.tabOneText.setTag(null);
        this.pageThreeText = (android.widget.TextView) bindings[5];
        this.pageThreeText.setTag(null);
        this.smsSendText = (android.widget.TextView) bindings[6];
        this.smsSendText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[7];
        this.submitText.setTag(null);
        this.picCodeEdit = (android.widget.EditText) bindings[8];
        this.picCodeEdit.setTag(null);
        this.agreementButton.setTag(null);
        this.closeButton.setTag(null);
        this.backImage.setTag(null);
        this.tipText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x4000 so the first executeBindings pass computes and applies every value and
        // attaches the text watchers.
        invalidateAll();
    }

    /**
     * Sets 0x4000 in place of the pending bits rather than adding to them. This loses nothing,
     * because every mask tested in executeBindings includes 0x4000, so a pass after this call
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True from the moment any setter or property callback sets a bit until executeBindings takes
     * the bits and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter and casts the value to that setter's
     * type. It returns false for any id outside the four listed, so callers can tell that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (45 == variableId) {
            setActivity((com.talnelin.commondelivery.acitivity.SmsLoginActivityNew) variable);
        }
        else if (186 == variableId) {
            setPageEntity((com.talnelin.commondelivery.model.SmsLoginPageEntity) variable);
        }
        else if (65 == variableId) {
            setPresenter((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
    }
    /**
     * Bit 0x4 is the only bit outside the entity group that drives the click-listener block, so
     * changing the activity rebuilds the listeners and skips every entity read. The activity is
     * not observed, so no updateRegistration is needed.
     */
    @Override
    public void setActivity(@Nullable com.talnelin.commondelivery.acitivity.SmsLoginActivityNew Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.commondelivery.model.SmsLoginPageEntity PageEntity) {
        // Moves the property-change subscription in observer slot 1 from the previous entity to
        // this one, so later notifications from the new entity reach onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            // Bit 0x2 is part of every entity mask in executeBindings, so swapping the entity
            // re-reads all of its values on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.talnelin.common.ClickHelper Presenter) {
    }

    /**
     * Dispatches on the observer slot that reported a change. Returning true tells the base class
     * to schedule a rebind; an unknown slot returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.commondelivery.model.SmsLoginPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) marks bit 0x1; any other property id is
     * ignored.
     */
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property id to its own bit, so executeBindings re-reads just that
     * property. For example, fieldId 153 sets 0x40; the 0x4042 mask catches it, so only
     * isClickSubmitBtnFlag is re-read and only pageThreeText and submitText are updated. fieldId 0
     * sets 0x2, which refreshes everything taken from the entity. Unlisted ids return false, so no
     * rebind follows.
     */
    private boolean onChangePageEntity(com.talnelin.commondelivery.model.SmsLoginPageEntity PageEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A bit set by another thread during the
        // pass therefore stays pending for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is computed and applied under the same mask. These defaults therefore reach a
        // view only as the result for a missing entity, where every flag reads false and every
        // string null; for example, a null entity leaves loginButton GONE and picCodeImage
        // VISIBLE.
        int mPageEntityIsHasFailureExpressViewVISIBLEViewGONE = 0;
        boolean mPageEntityIsBtnClickable = false;
        android.graphics.drawable.Drawable mPageEntityIsBtnClickableSendSmsButtonAndroidDrawableBgButtonBlueDrawableBgButtonGrayDraw = null;
        int mPageEntityIsShowLoginNoteLayoutViewVISIBLEViewGONE = 0;
        java.lang.String mPageEntityLoginBtnName = null;
        java.lang.String pageEntityTitleName = null;
        java.lang.String pageEntityPicCode = null;
        int mPageEntityIsShowInputSoftFlagViewGONEViewVISIBLE = 0;
        int mPageEntityIsSmsCodeFlagAndroidColorColorGoldenTextViewAndroidColorColorTextWihte = 0;
        java.lang.String mPageEntityIsSmsCodeFlagPageTwoText = null;
        java.lang.String pageEntitySmsTvContent = null;
        java.lang.String pageEntitySmsCode = null;
        android.graphics.drawable.Drawable mPageEntityIsClickSubmitBtnFlagPageThreeTextAndroidDrawableBgRoundLineGoldenPageThreeTextAndroidDrawableBgRoundLineGray = null;
        android.graphics.drawable.Drawable mPageEntityIsSmsCodeFlagTabOneTextAndroidDrawableBgButtonBlueDrawableBgButtonLineGrayToG = null;
        int androidColorColorGoldenTipTextViewAndroidColorColorBlack = 0;
        boolean mPageEntityIsSmsCodeFlag = false;
        int mPageEntityIsClickSubmitBtnFlagAndroidColorColorGoldenSubmitTextViewAndroidColorColorTextWihte = 0;
        java.lang.String pageEntityLoginShowPhone = null;
        java.lang.String mPageEntityIsClickSubmitBtnFlagPageThreeText = null;
        int mPageEntityIsSmsCodeFlagAndroidColorColorGoldenTipTextViewAndroidColorColorTextWihte = 0;
        android.graphics.drawable.Drawable mPageEntityIsSmsCodeFlagTipTextAndroidDrawableBgButtonBlueDrawableBgButtonLineGrayTo = null;
        ContinueLoginClickListener activityContinueLoginAndroidViewViewOnClickListener = null;
        PicClickListener activityPicClickAndroidViewViewOnClickListener = null;
        ActivityClickListener activityOnClickAndroidViewViewOnClickListener = null;
        VerifyPicCodeClickListener activityVerivyPicCodeAndroidViewViewOnClickListener = null;
        // Both fields are read once so the whole pass works on one activity and one entity, even
        // if a setter runs in the middle.
        com.talnelin.commondelivery.acitivity.SmsLoginActivityNew activity = mActivity;
        com.talnelin.commondelivery.model.SmsLoginPageEntity pageEntity = mPageEntity;

        // When the activity is null, the four locals stay null, and the apply step below removes
        // the click listeners from the views.
        if ((dirtyFlags & 0x4004L) != 0 && activity != null) {
            if (mPresenterContinueLoginAndroidViewViewOnClickListener == null) {
                mPresenterContinueLoginAndroidViewViewOnClickListener = new ContinueLoginClickListener();
            }
            activityContinueLoginAndroidViewViewOnClickListener = mPresenterContinueLoginAndroidViewViewOnClickListener.setValue(activity);
            if (mPresenterPicClickAndroidViewViewOnClickListener == null) {
                mPresenterPicClickAndroidViewViewOnClickListener = new PicClickListener();
            }
            activityPicClickAndroidViewViewOnClickListener = mPresenterPicClickAndroidViewViewOnClickListener.setValue(activity);
            if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
                mPresenterOnClickAndroidViewViewOnClickListener = new ActivityClickListener();
            }
            activityOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setValue(activity);
            if (mPresenterVerivyPicCodeAndroidViewViewOnClickListener == null) {
                mPresenterVerivyPicCodeAndroidViewViewOnClickListener = new VerifyPicCodeClickListener();
            }
            activityVerivyPicCodeAndroidViewViewOnClickListener = mPresenterVerivyPicCodeAndroidViewViewOnClickListener.setValue(activity);
        }
        // 0x7ff2 covers bit 0x2, bits 0x10 through 0x2000 and 0x4000, but not 0x1 or 0x4. A pass
        // caused only by a new activity or title model therefore skips every entity read.
        if ((dirtyFlags & 0x7ff2L) != 0) {
            // Bit 0x20 (property id 175), an entity swap or a full pass re-reads isSmsCodeFlag.
            // That one flag drives the styling of pageTwoText, tabOneText, smsSendText and
            // tipText.
            if ((dirtyFlags & 0x4022L) != 0) {
                if (pageEntity != null) {
                    mPageEntityIsSmsCodeFlag = pageEntity.isSmsCodeFlag();
                }
                if ((dirtyFlags & 0x4022L) != 0) {
                    if (mPageEntityIsSmsCodeFlag) {
                        dirtyFlags |= 0x10000L | 0x40000L | 0x400000L | 0x1000000L | 0x40000000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L | 0x200000L | 0x800000L | 0x20000000L | 0x8000000000L;
                    }
                }
                // Each of these choices picks one of two fixed colour or drawable resources
                // according to the flag.
                mPageEntityIsSmsCodeFlagAndroidColorColorGoldenTextViewAndroidColorColorTextWihte = mPageEntityIsSmsCodeFlag ? getColorFromResource(smsSendText, 2131099829) : getColorFromResource(smsSendText, 2131099818);
                // pageTwoText shows "2" while the flag is false and empty text once it is true.
                mPageEntityIsSmsCodeFlagPageTwoText = mPageEntityIsSmsCodeFlag ? "" : "2";
                // This colour is later wrapped as a drawable and used as tabOneText's background,
                // not as its text colour.
                androidColorColorGoldenTipTextViewAndroidColorColorBlack = mPageEntityIsSmsCodeFlag ? getColorFromResource(tabOneText, 2131099829) : getColorFromResource(tabOneText, 2131099818);
                // pageTwoText and pageThreeText use the same pair of drawables, chosen by
                // different flags.
                mPageEntityIsSmsCodeFlagTabOneTextAndroidDrawableBgButtonBlueDrawableBgButtonLineGrayToG = getDrawableFromResource(pageTwoText, mPageEntityIsSmsCodeFlag ? 2131231090 : 2131231089);
                mPageEntityIsSmsCodeFlagAndroidColorColorGoldenTipTextViewAndroidColorColorTextWihte = mPageEntityIsSmsCodeFlag ? getColorFromResource(tipText, 2131099829) : getColorFromResource(tipText, 2131099818);
                mPageEntityIsSmsCodeFlagTipTextAndroidDrawableBgButtonBlueDrawableBgButtonLineGrayTo = getDrawableFromResource(tipText, mPageEntityIsSmsCodeFlag ? 2131231087 : 2131231088);
            }
            // 0x1000 (property id 167) controls whether loginNoteLayout is VISIBLE or GONE.
            if ((dirtyFlags & 0x5002L) != 0) {
                boolean mPageEntityIsShowLoginNoteLayout = false;
                if (pageEntity != null) {
                    mPageEntityIsShowLoginNoteLayout = pageEntity.isShowLoginNoteLayout();
                }
                if ((dirtyFlags & 0x5002L) != 0) {
                    dirtyFlags |= mPageEntityIsShowLoginNoteLayout ? 0x100000L : 0x80000L;
                }
                mPageEntityIsShowLoginNoteLayoutViewVISIBLEViewGONE = mPageEntityIsShowLoginNoteLayout ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x40 drives pageThreeText's background and text ("3" while false, empty once true)
            // and submitText's colour.
            if ((dirtyFlags & 0x4042L) != 0) {
                boolean mPageEntityIsClickSubmitBtnFlag = false;
                if (pageEntity != null) {
                    mPageEntityIsClickSubmitBtnFlag = pageEntity.isClickSubmitBtnFlag();
                }
                if ((dirtyFlags & 0x4042L) != 0) {
                    if (mPageEntityIsClickSubmitBtnFlag) {
                        dirtyFlags |= 0x4000000L | 0x10000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x8000000L | 0x80000000L;
                    }
                }
                mPageEntityIsClickSubmitBtnFlagPageThreeTextAndroidDrawableBgRoundLineGoldenPageThreeTextAndroidDrawableBgRoundLineGray = mPageEntityIsClickSubmitBtnFlag ? getDrawableFromResource(pageThreeText, 2131231090) : getDrawableFromResource(pageThreeText, 2131231089);
                mPageEntityIsClickSubmitBtnFlagPageThreeText = mPageEntityIsClickSubmitBtnFlag ? "" : "3";
                mPageEntityIsClickSubmitBtnFlagAndroidColorColorGoldenSubmitTextViewAndroidColorColorTextWihte = mPageEntityIsClickSubmitBtnFlag ? getColorFromResource(submitText, 2131099829) : getColorFromResource(submitText, 2131099818);
            }
            // Each plain string getter is called only when its own bit or a full-entity bit is
            // set; for example, 0x80 re-reads only the picture code.
            if ((dirtyFlags & 0x4082L) != 0 && pageEntity != null) {
                pageEntityPicCode = pageEntity.getPicCode();
            }
            // loginShowPhone and titleName are read as fields, not through observed properties, so
            // they refresh only on an entity swap or a full pass.
            if ((dirtyFlags & 0x4002L) != 0 && pageEntity != null) {
                pageEntityLoginShowPhone = pageEntity.loginShowPhone;
                pageEntityTitleName = pageEntity.titleName;
            }
            if ((dirtyFlags & 0x4202L) != 0 && pageEntity != null) {
                pageEntitySmsTvContent = pageEntity.getSmsTvContent();
            }
            if ((dirtyFlags & 0x4802L) != 0 && pageEntity != null) {
                mPageEntityLoginBtnName = pageEntity.getLoginBtnName();
            }
            if ((dirtyFlags & 0x4102L) != 0 && pageEntity != null) {
                pageEntitySmsCode = pageEntity.getSmsCode();
            }
            // The visibility is inverted: when isShowInputSoftFlag is true, picCodeImage and
            // titleText are hidden.
            if ((dirtyFlags & 0x4012L) != 0) {
                boolean mPageEntityIsShowInputSoftFlag = false;
                if (pageEntity != null) {
                    mPageEntityIsShowInputSoftFlag = pageEntity.isShowInputSoftFlag();
                }
                if ((dirtyFlags & 0x4012L) != 0) {
                    dirtyFlags |= mPageEntityIsShowInputSoftFlag ? 0x400000000L : 0x200000000L;
                }
                mPageEntityIsShowInputSoftFlagViewGONEViewVISIBLE = mPageEntityIsShowInputSoftFlag ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The boolean is declared at method scope because the apply step below also uses it
            // for setEnabled.
            if ((dirtyFlags & 0x4402L) != 0) {
                if (pageEntity != null) {
                    mPageEntityIsBtnClickable = pageEntity.isBtnClickable();
                }
                if ((dirtyFlags & 0x4402L) != 0) {
                    dirtyFlags |= mPageEntityIsBtnClickable ? 0x1000000000L : 0x800000000L;
                }
                mPageEntityIsBtnClickableSendSmsButtonAndroidDrawableBgButtonBlueDrawableBgButtonGrayDraw = getDrawableFromResource(sendSmsButton, mPageEntityIsBtnClickable ? 2131231012 : 2131231013);
            }
            // 0x2000 (property id 160) shows loginButton only when isHasFailureExpress is true.
            if ((dirtyFlags & 0x6002L) != 0) {
                boolean mPageEntityIsHasFailureExpress = false;
                if (pageEntity != null) {
                    mPageEntityIsHasFailureExpress = pageEntity.isHasFailureExpress();
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                    dirtyFlags |= mPageEntityIsHasFailureExpress ? 0x4000000000L : 0x2000000000L;
                }
                mPageEntityIsHasFailureExpressViewVISIBLEViewGONE = mPageEntityIsHasFailureExpress ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Apply step: each view update is guarded by the same mask that computed its value.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.loginButton.setVisibility(mPageEntityIsHasFailureExpressViewVISIBLEViewGONE);
        }
        // sendSmsButton and agreementButton share one ActivityClickListener, so the activity's
        // onClick gets both and must tell them apart by the view passed in. loginButton goes to
        // continueLogin, backImage to picClick and tipText to verivyPicCode.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.loginButton.setOnClickListener(activityContinueLoginAndroidViewViewOnClickListener);
            this.sendSmsButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.agreementButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.backImage.setOnClickListener(activityPicClickAndroidViewViewOnClickListener);
            this.tipText.setOnClickListener(activityVerivyPicCodeAndroidViewViewOnClickListener);
        }
        // The enabled state and the background are both taken from isBtnClickable, so the button's
        // look follows whether it accepts clicks.
        if ((dirtyFlags & 0x4402L) != 0) {
            this.sendSmsButton.setEnabled(mPageEntityIsBtnClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sendSmsButton, mPageEntityIsBtnClickableSendSmsButtonAndroidDrawableBgButtonBlueDrawableBgButtonGrayDraw);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendSmsButton, mPageEntityLoginBtnName);
        }
        // The text watchers are attached only on passes that carry 0x4000, which only
        // invalidateAll sets.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendSmsButton, null, null, null, loginBtnNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, null, null, null, smsCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.picCodeEdit, null, null, null, picCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tipText, null, null, null, smsTvContentListener);
        }
        // picCodeImage and titleText share one visibility value.
        if ((dirtyFlags & 0x4012L) != 0) {
            this.picCodeImage.setVisibility(mPageEntityIsShowInputSoftFlagViewGONEViewVISIBLE);
            this.titleText.setVisibility(mPageEntityIsShowInputSoftFlagViewGONEViewVISIBLE);
        }
        // titleText displays the entity's loginShowPhone field, and closeButton displays
        // titleName.
        if ((dirtyFlags & 0x4002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageEntityLoginShowPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, pageEntityTitleName);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeEdit, pageEntitySmsCode);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            this.loginNoteLayout.setVisibility(mPageEntityIsShowLoginNoteLayoutViewVISIBLEViewGONE);
        }
        // tipText is enabled only while isSmsCodeFlag is true, so its verivyPicCode click handler
        // fires only in that state.
        if ((dirtyFlags & 0x4022L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageTwoText, mPageEntityIsSmsCodeFlagTabOneTextAndroidDrawableBgButtonBlueDrawableBgButtonLineGrayToG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTwoText, mPageEntityIsSmsCodeFlagPageTwoText);
            // Converters.convertColorToDrawable wraps the chosen colour int in a ColorDrawable, so
            // the view gets a plain colour background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabOneText, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorColorGoldenTipTextViewAndroidColorColorBlack));
            this.smsSendText.setTextColor(mPageEntityIsSmsCodeFlagAndroidColorColorGoldenTextViewAndroidColorColorTextWihte);
            this.tipText.setEnabled(mPageEntityIsSmsCodeFlag);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tipText, mPageEntityIsSmsCodeFlagTipTextAndroidDrawableBgButtonBlueDrawableBgButtonLineGrayTo);
            this.tipText.setTextColor(mPageEntityIsSmsCodeFlagAndroidColorColorGoldenTipTextViewAndroidColorColorTextWihte);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageThreeText, mPageEntityIsClickSubmitBtnFlagPageThreeTextAndroidDrawableBgRoundLineGoldenPageThreeTextAndroidDrawableBgRoundLineGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageThreeText, mPageEntityIsClickSubmitBtnFlagPageThreeText);
            this.submitText.setTextColor(mPageEntityIsClickSubmitBtnFlagAndroidColorColorGoldenSubmitTextViewAndroidColorColorTextWihte);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.picCodeEdit, pageEntityPicCode);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, pageEntitySmsTvContent);
        }
    }
    // Listener Stub Implementations
    public static class ContinueLoginClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to; it is replaced on each rebind where the activity
         * bit is set.
         */
        private com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value;
        /**
         * Returns null for a null activity, so the view ends up with no listener rather than a
         * holder with nothing to call.
         */
        public ContinueLoginClickListener setValue(com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Relies on value being non-null. A view only gets this instance after setValue returned
         * it, which happens only for a non-null activity.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.continueLogin(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding clicks to the activity's picClick.
     */
    public static class PicClickListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value;
        public PicClickListener setValue(com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.picClick(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding clicks to the activity's onClick; one instance serves two
     * views.
     */
    public static class ActivityClickListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value;
        public ActivityClickListener setValue(com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding clicks to the activity's verivyPicCode.
     */
    public static class VerifyPicCodeClickListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value;
        public VerifyPicCodeClickListener setValue(com.talnelin.commondelivery.acitivity.SmsLoginActivityNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.verivyPicCode(arg0);
        }
    }
}
