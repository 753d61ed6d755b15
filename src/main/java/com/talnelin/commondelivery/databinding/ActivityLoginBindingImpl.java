/*
 * Binds the login screen's views to a User model and a LoginActivity, and copies edits to the
 * phone, password and org code fields back into the User. setUser and setLoginActivity, and any
 * property change reported by the observed User, set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits, reads only the User properties whose blocks are selected,
 * and pushes the values to the views. The 0x200 bit set by invalidateAll selects every block and
 * is the only bit that installs the three text watchers. Click handling goes through small stub
 * listeners that are created once and re-pointed at whichever activity is current.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts, so null is passed to mapBindings for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indices 14 through 26 of the bindings array, so mapBindings can place
        // views that are found by id into those slots; indices below 14 do not appear in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296706, 14);
        sViewsWithIds.put(2131296712, 15);
        sViewsWithIds.put(2131296710, 16);
        sViewsWithIds.put(2131296704, 17);
        sViewsWithIds.put(2131296714, 18);
        sViewsWithIds.put(2131296707, 19);
        sViewsWithIds.put(2131296711, 20);
        sViewsWithIds.put(2131296709, 21);
        sViewsWithIds.put(R.id.layout, 22);
        sViewsWithIds.put(2131296980, 23);
        sViewsWithIds.put(2131296713, 24);
        sViewsWithIds.put(2131296542, 25);
        sViewsWithIds.put(2131296703, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Views held by this class rather than by the parent binding; the constructor fills them from
     * bindings indices 0, 1 and 3 through 9.
     */
    @NonNull
    private final android.widget.TextView forgetPwdText;
    @NonNull
    private final android.widget.EditText phoneEdit;
    @NonNull
    private final android.widget.EditText passEdit;
    @NonNull
    private final android.widget.LinearLayout rememberPwdLayout;
    @NonNull
    private final android.widget.TextView rememberPwdText;
    @NonNull
    private final android.widget.LinearLayout backPwdLayout;
    @NonNull
    private final android.widget.TextView backPwdText;
    // listeners
    private com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.GoNetworkTestListener mLoginActivityGoNetworkTestAndroidViewViewOnClickListener;
    /**
     * Cached click stubs, built on the first rebind that has a non-null activity and reused after
     * that; later rebinds only call setValue on them.
     */
    private com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.RememberPwdListener mLoginActivityRememberPwdAndroidViewViewOnClickListener;
    private com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.BackPwdListener mLoginActivityGetBackPwdAndroidViewViewOnClickListener;
    private com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ApplyAccountListener mLoginActivityApplyAccountAndroidViewViewOnClickListener;
    private com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ContinueLoginListener mLoginActivityContinueLoginAndroidViewViewOnClickListener;
    private com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ActivityClickListener mLoginActivityOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.userPhone
            //         is user.setUserPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // The User is read when the text changes, not when the watcher is installed, so edits
            // made before setUser, or after setUser(null), are dropped rather than stored.
            com.talnelin.commondelivery.model.User user = ActivityLoginBindingImpl.this.user;
            boolean userJavaLangObjectNull = false;
            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setUserPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener passListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.userPass
            //         is user.setUserPass((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passEdit);
            // Same pattern as the phone watcher: the current password text is written to the User
            // only while a User is bound.
            com.talnelin.commondelivery.model.User user = ActivityLoginBindingImpl.this.user;
            boolean userJavaLangObjectNull = false;
            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setUserPass(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener orgCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.orgCode
            //         is user.setOrgCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(orgCodeEdit);
            // orgCodeEdit is a parent-binding field; as with the other two watchers, its text
            // reaches the User only when one is set.
            com.talnelin.commondelivery.model.User user = ActivityLoginBindingImpl.this.user;
            boolean userJavaLangObjectNull = false;
            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setOrgCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags: 0x1 user, 0x2 loginActivity, 0x4 user.orgCode, 0x8 user.userPhone,
    // 0x10 user.userPass, 0x20 user.clickable, 0x40 user.selectRemPwd,
    // 0x80 user.showLoginNoteLayout, 0x100 user.hasFailureExpress, 0x200 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Walks the root's view tree into a 27-slot array, using sViewsWithIds for the views found by
     * id, then hands that array to the private constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed slot: slot 0, which setUser
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags on the views that mapBindings has already located, so none of these
        // views keeps a binding tag after construction.
        this.continueLoginButton.setTag(null);
        this.loginButton.setTag(null);
        this.loginNoteLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgetPwdText = (android.widget.TextView) bindings[1];
        this.forgetPwdText.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[3];
        this.phoneEdit.setTag(null);
        this.passEdit = (android.widget.EditText) bindings[4];
        this.passEdit.setTag(null);
        this.rememberPwdLayout = (android.widget.LinearLayout) bindings[6];
        this.rememberPwdLayout.setTag(null);
        this.rememberPwdText = (android.widget.TextView) bindings[7];
        this.rememberPwdText.setTag(null);
        this.backPwdLayout = (android.widget.LinearLayout) bindings[8];
        this.backPwdLayout.setTag(null);
        this.backPwdText = (android.widget.TextView) bindings[9];
        this.backPwdText.setTag(null);
        this.orgCodeEdit.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Every mask in executeBindings includes 0x200,
                // so this one bit refreshes all views, re-binds the listeners and installs the
                // text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one that no executeBindings mask tests, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 174 and 186 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, which tells the caller this layout has no such variable.
        if (174 == variableId) {
            setLoginActivity((com.talnelin.commondelivery.acitivity.LoginActivity) variable);
        }
        else if (186 == variableId) {
            setUser((com.talnelin.commondelivery.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginActivity(@Nullable com.talnelin.commondelivery.acitivity.LoginActivity LoginActivity) {
        // Sets only 0x2, which falls under the 0x202 mask, so a new activity re-binds the click
        // listeners without re-reading any User property.
        this.loginActivity = LoginActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.talnelin.commondelivery.model.User User) {
        // Moves the slot 0 subscription from the previous User to this one, so onFieldChange is
        // only reached for the currently bound object; passing null leaves nothing observed.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            // Bit 0x1 is part of every User mask (0x221, 0x281, 0x241, 0x301, 0x205, 0x209, 0x211,
            // 0x201), so replacing the User refreshes all User-driven views but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other local field id reports no change.
                return onUserFieldChanged((com.talnelin.commondelivery.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onUserFieldChanged(com.talnelin.commondelivery.model.User User, int fieldId) {
        // A field id of 0 signals that all properties changed, and it sets the same bit as
        // replacing the User. Each recognised property id below sets the single bit for that
        // property; an unrecognised id returns false, and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            // user.orgCode
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            // user.userPhone
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 176) {
            // user.userPass
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // user.clickable
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // user.selectRemPwd
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // user.showLoginNoteLayout
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 160) {
            // user.hasFailureExpress
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives while this pass
            // is running sets fresh bits and causes another pass, instead of being wiped out by a
            // clear that happens later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxShowLoginNoteLayoutUser0VISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHasFailureExpressUser0VISIBLEViewGONE = 0;
        java.lang.String orgCode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxClickableUser = false;
        java.lang.String userUserPhone = null;
        java.lang.String titleName = null;
        int colorWhite = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxClickableUser0641zltdLibRDrawableBt_bgShapeTrue063c4bfalse = null;
        java.lang.String userUserPass = null;
        com.talnelin.commondelivery.model.User user = this.user;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSelectRemPwdUser0ImagePwd1ImagePwd0 = null;
        com.talnelin.commondelivery.acitivity.LoginActivity loginActivity = this.loginActivity;
        com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.GoNetworkTestListener loginActivityGoNetworkTestAndroidViewViewOnClickListener = null;
        com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.RememberPwdListener loginActivityRememberPwdAndroidViewViewOnClickListener = null;
        com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.BackPwdListener loginActivityGetBackPwdAndroidViewViewOnClickListener = null;
        com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ApplyAccountListener loginActivityApplyAccountAndroidViewViewOnClickListener = null;
        com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ContinueLoginListener loginActivityContinueLoginAndroidViewViewOnClickListener = null;
        com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ActivityClickListener loginActivityOnClickAndroidViewViewOnClickListener = null;

        // When loginActivity is null the listener locals stay null, and the 0x202 block further
        // down then clears the click listeners on all seven views.
        if ((dirtyFlags & 0x202L) != 0 && loginActivity != null) {
            // listener stubs are created once and rebound to the current activity
            if (mLoginActivityGoNetworkTestAndroidViewViewOnClickListener == null) {
                mLoginActivityGoNetworkTestAndroidViewViewOnClickListener = new com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.GoNetworkTestListener();
            }
            // setValue returns the stub itself, or null when the activity is null; the returned
            // value is what the view receives.
            loginActivityGoNetworkTestAndroidViewViewOnClickListener = mLoginActivityGoNetworkTestAndroidViewViewOnClickListener.setValue(loginActivity);
            if (mLoginActivityRememberPwdAndroidViewViewOnClickListener == null) {
                mLoginActivityRememberPwdAndroidViewViewOnClickListener = new com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.RememberPwdListener();
            }
            loginActivityRememberPwdAndroidViewViewOnClickListener = mLoginActivityRememberPwdAndroidViewViewOnClickListener.setValue(loginActivity);
            if (mLoginActivityGetBackPwdAndroidViewViewOnClickListener == null) {
                mLoginActivityGetBackPwdAndroidViewViewOnClickListener = new com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.BackPwdListener();
            }
            loginActivityGetBackPwdAndroidViewViewOnClickListener = mLoginActivityGetBackPwdAndroidViewViewOnClickListener.setValue(loginActivity);
            if (mLoginActivityApplyAccountAndroidViewViewOnClickListener == null) {
                mLoginActivityApplyAccountAndroidViewViewOnClickListener = new com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ApplyAccountListener();
            }
            loginActivityApplyAccountAndroidViewViewOnClickListener = mLoginActivityApplyAccountAndroidViewViewOnClickListener.setValue(loginActivity);
            if (mLoginActivityContinueLoginAndroidViewViewOnClickListener == null) {
                mLoginActivityContinueLoginAndroidViewViewOnClickListener = new com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ContinueLoginListener();
            }
            loginActivityContinueLoginAndroidViewViewOnClickListener = mLoginActivityContinueLoginAndroidViewViewOnClickListener.setValue(loginActivity);
            if (mLoginActivityOnClickAndroidViewViewOnClickListener == null) {
                mLoginActivityOnClickAndroidViewViewOnClickListener = new com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.ActivityClickListener();
            }
            loginActivityOnClickAndroidViewViewOnClickListener = mLoginActivityOnClickAndroidViewViewOnClickListener.setValue(loginActivity);
        }
        // Example: with clickable true, loginButton is enabled and gets the first drawable. With
        // clickable false, or with no User at all, the button is disabled and gets the second
        // drawable. In both cases the white color is read again.
        if ((dirtyFlags & 0x221L) != 0) {



                if (user != null) {
                    // read user.clickable
                    androidxDatabindingViewDataBindingSafeUnboxClickableUser = user.isClickable();
                }
            if((dirtyFlags & 0x221L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxClickableUser) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read user.clickable ? enabled background : disabled background
                androidxDatabindingViewDataBindingSafeUnboxClickableUser0641zltdLibRDrawableBt_bgShapeTrue063c4bfalse = androidxDatabindingViewDataBindingSafeUnboxClickableUser ? com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.getDrawableFromResource(this.loginButton, 2131231012) : com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.getDrawableFromResource(this.loginButton, 2131231013);
                colorWhite = com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.getColorFromResource(this.loginButton, com.ixnevik.lib.R.color.white);
        }
        if ((dirtyFlags & 0x281L) != 0) {

                // With no User this stays false, so the note layout is GONE.
                boolean userShowLoginNoteLayout = false;

                if (user != null) {
                    // read user.showLoginNoteLayout
                    userShowLoginNoteLayout = user.isShowLoginNoteLayout();
                }
            if((dirtyFlags & 0x281L) != 0) {
                if(userShowLoginNoteLayout) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read user.showLoginNoteLayout ? android.view.View.VISIBLE : android.view.View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowLoginNoteLayoutUser0VISIBLEViewGONE = userShowLoginNoteLayout ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x241L) != 0) {

                // Chooses between two drawables for rememberPwdText; with no User the second
                // drawable is used.
                boolean userSelectRemPwd = false;

                if (user != null) {
                    // read user.selectRemPwd
                    userSelectRemPwd = user.isSelectRemPwd();
                }
            if((dirtyFlags & 0x241L) != 0) {
                if(userSelectRemPwd) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read user.selectRemPwd ? checked image : unchecked image
                androidxDatabindingViewDataBindingSafeUnboxSelectRemPwdUser0ImagePwd1ImagePwd0 = userSelectRemPwd ? com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.getDrawableFromResource(this.rememberPwdText, 2131231069) : com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl.getDrawableFromResource(this.rememberPwdText, 2131231068);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // With no User this stays false, so the continue-login button is GONE.
                boolean userHasFailureExpress = false;

                if (user != null) {
                    // read user.hasFailureExpress
                    userHasFailureExpress = user.isHasFailureExpress();
                }
            if((dirtyFlags & 0x301L) != 0) {
                if(userHasFailureExpress) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read user.hasFailureExpress ? android.view.View.VISIBLE : android.view.View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHasFailureExpressUser0VISIBLEViewGONE = userHasFailureExpress ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each text value is read only when its own property bit, 0x1 or 0x200 is set; with no
        // User the value stays null and the field is given null text.
        if ((dirtyFlags & 0x205L) != 0) {


                if (user != null) {
                    // read user.orgCode
                    orgCode = user.getOrgCode();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {


                if (user != null) {
                    // read user.userPhone
                    userUserPhone = user.getUserPhone();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {


                if (user != null) {
                    // read user.userPass
                    userUserPass = user.getUserPass();
                }
        }
        // titleName is read as a plain field and has no bit of its own. It is refreshed only when
        // the User is replaced, an all-properties change arrives, or a full rebind runs.
        if ((dirtyFlags & 0x201L) != 0) {


                if (user != null) {
                    // read user.titleName
                    titleName = user.titleName;
                }
        }

        // loginButton and actionButton share one stub, so both clicks reach the activity's
        // onClick, which receives the clicked view.
        if ((dirtyFlags & 0x202L) != 0) {

            this.continueLoginButton.setOnClickListener(loginActivityContinueLoginAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(loginActivityOnClickAndroidViewViewOnClickListener);
            this.forgetPwdText.setOnClickListener(loginActivityApplyAccountAndroidViewViewOnClickListener);
            this.rememberPwdLayout.setOnClickListener(loginActivityRememberPwdAndroidViewViewOnClickListener);
            this.backPwdLayout.setOnClickListener(loginActivityGoNetworkTestAndroidViewViewOnClickListener);
            this.backPwdText.setOnClickListener(loginActivityGetBackPwdAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(loginActivityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.loginButton.setEnabled((androidxDatabindingViewDataBindingSafeUnboxClickableUser));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginButton, androidxDatabindingViewDataBindingSafeUnboxClickableUser0641zltdLibRDrawableBt_bgShapeTrue063c4bfalse);
            this.loginButton.setTextColor(colorWhite);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.loginNoteLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoginNoteLayoutUser0VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The phone text is pushed only when userPhone, the User or a full rebind is dirty, so
            // an edit that the watcher writes back does not push the whole field again unless that
            // property's change is reported.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, (userUserPhone));
        }
        // The watchers are attached only on a full rebind, which invalidateAll triggers from the
        // constructor. Normal property updates leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.orgCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, orgCodeListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passEdit, (userUserPass));
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rememberPwdText, androidxDatabindingViewDataBindingSafeUnboxSelectRemPwdUser0ImagePwd1ImagePwd0);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orgCodeEdit, (orgCode));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Visibility follows hasFailureExpress: true shows the button, false hides it without
            // reserving space.
            this.continueLoginButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasFailureExpressUser0VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (titleName));
        }
    }
    // Listener Stub Implementations
    public static class GoNetworkTestListener implements android.view.View.OnClickListener{
        /**
         * Each stub class below holds one activity and passes the clicked view to one
         * LoginActivity method. Because setValue returns null for a null activity, the view's
         * listener is cleared instead of pointing at a stub with no activity.
         */
        private com.talnelin.commondelivery.acitivity.LoginActivity value;
        public GoNetworkTestListener setValue(com.talnelin.commondelivery.acitivity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goNetworkTest(arg0); 
        }
    }
    /**
     * Bound to rememberPwdLayout; passes the click to setRemberPwd.
     */
    public static class RememberPwdListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.LoginActivity value;
        public RememberPwdListener setValue(com.talnelin.commondelivery.acitivity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setRemberPwd(arg0); 
        }
    }
    /**
     * Bound to backPwdText; passes the click to getBackPwd.
     */
    public static class BackPwdListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.LoginActivity value;
        public BackPwdListener setValue(com.talnelin.commondelivery.acitivity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getBackPwd(arg0); 
        }
    }
    /**
     * Bound to forgetPwdText; passes the click to applyAccount.
     */
    public static class ApplyAccountListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.LoginActivity value;
        public ApplyAccountListener setValue(com.talnelin.commondelivery.acitivity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyAccount(arg0); 
        }
    }
    /**
     * Bound to continueLoginButton, whose visibility follows hasFailureExpress.
     */
    public static class ContinueLoginListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.LoginActivity value;
        public ContinueLoginListener setValue(com.talnelin.commondelivery.acitivity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.continueLogin(arg0); 
        }
    }
    /**
     * Shared by loginButton and actionButton; passes the click to the activity's onClick.
     */
    public static class ActivityClickListener implements android.view.View.OnClickListener{
        private com.talnelin.commondelivery.acitivity.LoginActivity value;
        public ActivityClickListener setValue(com.talnelin.commondelivery.acitivity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
