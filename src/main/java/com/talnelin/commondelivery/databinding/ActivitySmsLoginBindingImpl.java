/*
 * Connects the SMS login screen's views to a SmsLoginPageModel, a CommonTitleModel and a
 * SmsLoginActivity through Android data binding. Each setter or observed property change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock and refreshes only the views whose mask overlaps them. Three inverse
 * listeners copy text from the two edit boxes and the login button back into the page model, so
 * model and views stay in step in both directions, and two small listener classes forward clicks
 * to the activity.
 */
package com.talnelin.commondelivery.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.acitivity.SmsLoginActivity;
import com.talnelin.commondelivery.model.SmsLoginPageModel;
import com.ixnevik.lib.R;

/**
 * Local field slot 0 observes the title model and slot 1 the page model, matching the
 * updateRegistration calls in their setters.
 */
public class ActivitySmsLoginBindingImpl extends ActivitySmsLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are listed here so mapBindings puts them
        // at fixed indexes 11 to 13 of the bindings array, where the constructor picks them up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bodyPart, 13);
        sViewsWithIds.put(R.id.iv_image, 12);
        sViewsWithIds.put(R.id.rl_titlePart, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * These views are kept privately rather than in the base class; each is filled from the
     * bindings array in the constructor and updated in executeBindings.
     */
    @NonNull
    private final android.widget.EditText picCodeEdit;
    @NonNull
    private final android.widget.EditText smsCodeEdit;
    @NonNull
    private final android.widget.LinearLayout loginNoteLayout;
    // OnClickListeners for the variables
    private ActivityClickListener mActivityOnClickAndroidViewViewOnClickListener;
    /**
     * Both listener instances are created on the first bind with a non-null activity and then
     * reused; later rebinds only change the activity they forward to.
     */
    private PicClickListener mActivityPicClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener loginBtnNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the login button's text changes and pushes that text into
            // pageModel.loginBtnName; with no page model set, the change is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginButton);
            // localize variables for thread safety
            // pageModel
            com.talnelin.commondelivery.model.SmsLoginPageModel pageModel = mPageModel;
            // pageModel != null
            boolean pageModelLoginBtnNameJavaLangObjectNull = false;

            pageModelLoginBtnNameJavaLangObjectNull = (pageModel) != (null);
            if (pageModelLoginBtnNameJavaLangObjectNull) {

                pageModel.setLoginBtnName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener picCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the picture-code edit box, whose current text becomes
            // pageModel.picCode.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(picCodeEdit);
            // localize variables for thread safety
            // pageModel
            com.talnelin.commondelivery.model.SmsLoginPageModel pageModel = mPageModel;
            // pageModel != null
            boolean pageModelJavaLangObjectNull = false;

            pageModelJavaLangObjectNull = (pageModel) != (null);
            if (pageModelJavaLangObjectNull) {

                pageModel.setPicCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener smsCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the SMS-code edit box, whose current text becomes
            // pageModel.smsCode.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(smsCodeEdit);
            // localize variables for thread safety
            // pageModel
            com.talnelin.commondelivery.model.SmsLoginPageModel pageModel = mPageModel;
            // pageModel != null
            boolean pageModelJavaLangObjectNull = false;

            pageModelJavaLangObjectNull = (pageModel) != (null);
            if (pageModelJavaLangObjectNull) {

                pageModel.setSmsCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pending-change bits: 0x1 title model, 0x2 page model, 0x8 activity, 0x10 titleName, 0x20 to
     * 0x400 showSmsLayout, picCode, smsCode, btnClickable, loginBtnName and showLoginNoteLayout,
     * and 0x800 full rebind. Starting at -1 leaves every bit set until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array with the tagged views and the
     * views listed in sViewsWithIds.
     */
    public ActivitySmsLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySmsLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields (title model and page model); the other
        // arguments give the base class its public view fields from the mapped array.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.codeLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picCodeEdit = (android.widget.EditText) bindings[3];
        this.picCodeEdit.setTag(null);
        this.smsCodeEdit = (android.widget.EditText) bindings[6];
        this.smsCodeEdit.setTag(null);
        this.loginNoteLayout = (android.widget.LinearLayout) bindings[8];
        this.loginNoteLayout.setTag(null);
        this.logoImage.setTag(null);
        this.sendButton.setTag(null);
        this.titleLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x800, which every mask in executeBindings
                // includes, so the next pass refreshes every view and installs the text watchers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; this binding includes no child
            // bindings, so nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its binding id. Returning false tells the caller the id is not used
        // by this layout, and an object of the wrong type for a known id fails with
        // ClassCastException.
        boolean variableSet = true;
        // activity
        if (177 == variableId) {
            setActivity((com.talnelin.commondelivery.acitivity.SmsLoginActivity) variable);
        }
        // pageModel
        else if (186 == variableId) {
            setPageModel((com.talnelin.commondelivery.model.SmsLoginPageModel) variable);
        }
        // handler
        else if (65 == variableId) {
            // setHandler has an empty body, so a handler passed here is accepted but neither
            // stored nor bound.
            setHandler((com.talnelin.common.ClickHelper) variable);
        }
        // titleModel
        else if (77 == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.talnelin.commondelivery.acitivity.SmsLoginActivity Activity) {
        // The activity is not observed, so only this setter marks its bit; the views that depend
        // on it update on the next pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setPageModel(@Nullable com.talnelin.commondelivery.model.SmsLoginPageModel PageModel) {
        // Moves observation in slot 1 from any previous page model to the new one, or stops
        // observing when null, so later property changes arrive through onFieldChange.
        updateRegistration(1, PageModel);
        this.mPageModel = PageModel;
        synchronized(this) {
            // Bit 0x2 is part of every page-model mask, so a new model refreshes all page-model
            // views at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.talnelin.common.ClickHelper Handler) {
    }
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Same sequence as setPageModel, using observation slot 0 and bit 0x1.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; the return value says whether the
        // change should trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageModel((com.talnelin.commondelivery.model.SmsLoginPageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            // Field id 0 means the whole object changed, which is handled like a new title model.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // titleName
        else if (fieldId == 46) {
            // Only titleName affects this layout; any other title-model property returns false and
            // causes no rebind.
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModel(com.talnelin.commondelivery.model.SmsLoginPageModel PageModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            // A whole-object change sets 0x2, which refreshes every page-model view.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showSmsLayout
        else if (fieldId == 182) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // picCode
        else if (fieldId == 179) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // smsCode
        else if (fieldId == 156) {
            // Example: an smsCode change sets 0x80, which in executeBindings matches only the
            // 0xfe2 block and the 0x882 mask, so the SMS-code box alone is rewritten.
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // btnClickable
        else if (fieldId == 180) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // loginBtnName
        else if (fieldId == 172) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // showLoginNoteLayout
        else if (fieldId == 167) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Properties not listed above affect no view and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; changes that arrive while views
        // are being updated set new bits and get their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same objects. The
        // title is reread only on bits inside 0x811, for example 0x10 from a titleName change, and
        // a null title model gives null text.
        CommonTitleModel titleModel = mTitleModel;
        SmsLoginPageModel pageModel = mPageModel;
        SmsLoginActivity activity = mActivity;
        // read titleModel.titleName
        String titleModelTitleName = ((dirtyFlags & 0x811L) != 0 && titleModel != null) ? titleModel.getTitleName() : null;
        boolean pageModelBtnClickable = false;
        int loginButtonTextColor;
        Drawable loginButtonBackground;
        int loginNoteLayoutVISIBLEGone;
        String pageModelLoginShowPhone;
        int codeLayoutVISIBLEGone;
        int contentLayoutVISIBLEGone;
        String pageModelPicCode;
        String pageModelLoginBtnName;
        String pageModelSmsCode;
        // 0xfe2 is the union of the full-rebind bit, the page-model bit and every page-model
        // property bit, so page-model values are computed only when one of them is pending.
        if ((dirtyFlags & 0xfe2L) != 0) {
            long showLoginNoteLayoutFlags = dirtyFlags & 0xc02L;
            // Starts as GONE and becomes VISIBLE when the SMS layout is hidden or when its
            // visibility is not being recomputed.
            codeLayoutVISIBLEGone = View.GONE;
            if (showLoginNoteLayoutFlags != 0) {
                boolean pageModelShowLoginNoteLayout;
                // A missing page model counts as false, which hides the note layout.
                if (pageModel != null) {
                    pageModelShowLoginNoteLayout = pageModel.isShowLoginNoteLayout();
                } else {
                    pageModelShowLoginNoteLayout = false;
                }
                if (showLoginNoteLayoutFlags != 0) {
                    dirtyFlags |= pageModelShowLoginNoteLayout ? 0x20000L : 0x10000L;
                }
                loginNoteLayoutVISIBLEGone = pageModelShowLoginNoteLayout ? View.VISIBLE : View.GONE;
            } else {
                loginNoteLayoutVISIBLEGone = View.VISIBLE;
            }
            // Example: a null page model counts as showSmsLayout false, which gives the content
            // layout GONE and the code layout VISIBLE.
            long showSmsLayoutFlags = dirtyFlags & 0x822L;
            if (showSmsLayoutFlags != 0) {
                boolean pageModelShowSmsLayout;
                if (pageModel != null) {
                    pageModelShowSmsLayout = pageModel.isShowSmsLayout();
                } else {
                    pageModelShowSmsLayout = false;
                }
                if (showSmsLayoutFlags != 0) {
                    dirtyFlags |= pageModelShowSmsLayout ? 0x8000L : 0x4000L;
                }
                contentLayoutVISIBLEGone = pageModelShowSmsLayout ? View.VISIBLE : View.GONE;
                // the code layout is shown exactly when the SMS layout is hidden
                boolean pageModelShowSmsLayoutNot = !pageModelShowSmsLayout;
                if ((dirtyFlags & 0x822L) != 0) {
                    dirtyFlags |= pageModelShowSmsLayoutNot ? 0x2000L : 0x1000L;
                }
                if (pageModelShowSmsLayoutNot) {
                    codeLayoutVISIBLEGone = View.VISIBLE;
                }
            } else {
                codeLayoutVISIBLEGone = View.VISIBLE;
                contentLayoutVISIBLEGone = View.VISIBLE;
            }
            // read pageModel.loginShowPhone
            if ((dirtyFlags & 0x802L) != 0 && pageModel != null) {
                // loginShowPhone is read as a field and has no property bit, so the hint text
                // changes only when the page model is replaced or on a full rebind.
                pageModelLoginShowPhone = pageModel.loginShowPhone;
            } else {
                pageModelLoginShowPhone = null;
            }
            // read pageModel.picCode
            if ((dirtyFlags & 0x842L) != 0 && pageModel != null) {
                // Each text is reread only when its own property bit, the page-model bit or the
                // full-rebind bit is pending; with no model it becomes null, which clears the
                // view.
                pageModelPicCode = pageModel.getPicCode();
            } else {
                pageModelPicCode = null;
            }
            // read pageModel.loginBtnName
            if ((dirtyFlags & 0xa02L) != 0 && pageModel != null) {
                pageModelLoginBtnName = pageModel.getLoginBtnName();
            } else {
                pageModelLoginBtnName = null;
            }
            // read pageModel.smsCode
            if ((dirtyFlags & 0x882L) != 0 && pageModel != null) {
                pageModelSmsCode = pageModel.getSmsCode();
            } else {
                pageModelSmsCode = null;
            }
            long btnClickableFlags = dirtyFlags & 0x902L;
            // When btnClickable is pending, the button gets one of two drawable backgrounds chosen
            // by the flag and a white text colour; a missing model counts as not clickable.
            if (btnClickableFlags != 0) {
                if (pageModel != null) {
                    pageModelBtnClickable = pageModel.isBtnClickable();
                }
                if (btnClickableFlags != 0) {
                    if (pageModelBtnClickable) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
                loginButtonBackground = ViewDataBinding.getDrawableFromResource(loginButton, pageModelBtnClickable ? 2131231012 : 2131231013);
                loginButtonTextColor = ViewDataBinding.getColorFromResource(loginButton, R.color.white);
            } else {
                pageModelBtnClickable = false;
                loginButtonTextColor = 0;
                loginButtonBackground = null;
            }
        } else {
            // These defaults satisfy Java's definite-assignment rule; none reaches a view, because
            // every setter below that uses them tests a mask that shares a bit with 0xfe2.
            pageModelBtnClickable = false;
            loginButtonTextColor = 0;
            codeLayoutVISIBLEGone = 0;
            contentLayoutVISIBLEGone = 0;
            pageModelLoginBtnName = null;
            loginButtonBackground = null;
            pageModelLoginShowPhone = null;
            pageModelPicCode = null;
            pageModelSmsCode = null;
            loginNoteLayoutVISIBLEGone = 0;
        }
        // Listeners are recomputed when the activity changes (0x8) or on a full rebind.
        long activityFlags = dirtyFlags & 0x808L;
        ActivityClickListener activityOnClickAndroidViewViewOnClickListener;
        PicClickListener activityPicClickAndroidViewViewOnClickListener;
        // With no activity, both listeners are null and the click targets lose their handlers.
        if (activityFlags != 0 && activity != null) {
            ActivityClickListener onClickListener = mActivityOnClickAndroidViewViewOnClickListener;
            if (onClickListener == null) {
                onClickListener = new ActivityClickListener();
                mActivityOnClickAndroidViewViewOnClickListener = onClickListener;
            }
            // setActivity returns the same reused instance, now pointing at the current activity.
            activityOnClickAndroidViewViewOnClickListener = onClickListener.setActivity(activity);
            PicClickListener picClickListener = mActivityPicClickAndroidViewViewOnClickListener;
            if (picClickListener == null) {
                picClickListener = new PicClickListener();
                mActivityPicClickAndroidViewViewOnClickListener = picClickListener;
            }
            activityPicClickAndroidViewViewOnClickListener = picClickListener.setActivity(activity);
        } else {
            activityPicClickAndroidViewViewOnClickListener = null;
            activityOnClickAndroidViewViewOnClickListener = null;
        }
        // Enabled state, background and text colour are applied together, so the button's look
        // always matches its clickable flag.
        if ((dirtyFlags & 0x902L) != 0) {
            this.loginButton.setEnabled(pageModelBtnClickable);
            ViewBindingAdapter.setBackground(this.loginButton, loginButtonBackground);
            this.loginButton.setTextColor(loginButtonTextColor);
        }
        if (activityFlags != 0) {
            // The login and send buttons share one listener that calls the activity's onClick,
            // while the logo image calls picClick.
            this.loginButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.logoImage.setOnClickListener(activityPicClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.loginButton, pageModelLoginBtnName);
        }
        // Text watchers are installed only on a full rebind; later passes leave them in place, and
        // the inverse listeners read mPageModel on each edit, so edits reach whichever page model
        // is current.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginBtnNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.picCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, picCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeListener);
        }
        // Both layouts are set together because their visibilities come from the same
        // showSmsLayout value.
        if ((dirtyFlags & 0x822L) != 0) {
            this.codeLayout.setVisibility(codeLayoutVISIBLEGone);
            this.contentLayout.setVisibility(contentLayoutVISIBLEGone);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, pageModelLoginShowPhone);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.picCodeEdit, pageModelPicCode);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.smsCodeEdit, pageModelSmsCode);
        }
        // The note layout visibility is written only when showLoginNoteLayout, the page model or a
        // full rebind is pending.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.loginNoteLayout.setVisibility(loginNoteLayoutVISIBLEGone);
        }
        // The title text is written into titleLayout after a new title model, a titleName change
        // or a full rebind.
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.titleLayout, titleModelTitleName);
        }
    }

    // Listener Stub Implementations
    public static class ActivityClickListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.SmsLoginActivity value;
        /**
         * Returns null for a null activity so the view gets no click listener rather than one with
         * nothing to call.
         */
        public ActivityClickListener setActivity(com.talnelin.commondelivery.acitivity.SmsLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click from the login and send buttons to the activity's onClick.
            this.value.onClick(view); 
        }
    }
    public static class PicClickListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.SmsLoginActivity value;
        /**
         * Uses the same null rule as ActivityClickListener.
         */
        public PicClickListener setActivity(com.talnelin.commondelivery.acitivity.SmsLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards logo image clicks to the activity's picClick.
            this.value.picClick(view); 
        }
    }
}
