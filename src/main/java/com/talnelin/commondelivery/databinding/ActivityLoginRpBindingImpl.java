/*
 * Binds the login layout to a User model and a LoginRpActivity. Setting either variable, or a
 * property change reported by the observed User, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock, re-reads only the User
 * properties whose bits are set, and pushes them into the views. Text typed into the phone,
 * password and organisation-code fields flows back into the User through three
 * InverseBindingListeners. Clicks reach activity methods through five reusable listener classes
 * that each hold the current activity.
 */
package com.talnelin.commondelivery.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.talnelin.common.views.CircleImageView;
import com.talnelin.commondelivery.acitivity.LoginRpActivity;
import com.talnelin.commondelivery.model.User;

public class ActivityLoginRpBindingImpl extends ActivityLoginRpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id. Each entry maps an id
        // to a slot of the bindings array, filling slots 13 to 25 after the tagged views in slots
        // 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296669, 13);
        sViewsWithIds.put(2131296706, 14);
        sViewsWithIds.put(2131296710, 15);
        sViewsWithIds.put(2131296704, 16);
        sViewsWithIds.put(2131296714, 17);
        sViewsWithIds.put(2131296707, 18);
        sViewsWithIds.put(2131296711, 19);
        sViewsWithIds.put(2131296709, 20);
        sViewsWithIds.put(R.id.layout, 21);
        sViewsWithIds.put(2131296980, 22);
        sViewsWithIds.put(2131296713, 23);
        sViewsWithIds.put(2131296542, 24);
        sViewsWithIds.put(2131296703, 25);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final EditText passEdit;
    @NonNull
    private final LinearLayout remPwdLayout;
    @NonNull
    private final TextView remPwdText;
    @NonNull
    private final LinearLayout networkTestLayout;
    @NonNull
    private final TextView backPwdText;
    /**
     * Each of these five is created on the first pass with a non-null activity and then reused;
     * later passes only swap the activity it points at.
     */
    private NetworkTestListener goNetworkTestListener;
    private RememberPwdListener rememberPwdListener;
    private BackPwdListener backPwdListener;
    private ContinueLoginListener continueLoginListener;
    private ActivityClickListener activityClickListener;
    // listeners
    private InverseBindingListener phoneChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Attached to phoneEdit during the first full pass and called on every text change.
            // While no User is bound the typed value is not stored anywhere, and only the view
            // keeps it.
            String phoneStr = TextViewBindingAdapter.getTextString(phoneEdit);
            User user = ActivityLoginRpBindingImpl.this.user;
            if((user!=null? true : false)){
                // User.userPhone의 값을 패널 입력된 값으로 설정한다.
                user.setUserPhone(phoneStr);
            }
        }
    };
    private InverseBindingListener passChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Same write-back as the phone listener, from passEdit into the password property.
            String passStr = TextViewBindingAdapter.getTextString(passEdit);
            User user = ActivityLoginRpBindingImpl.this.user;
            if((user!=null? true : false)){
                // User.userPass의 값을 패널 입력된 값으로 설정한다.
                user.setUserPass(passStr);
            }
        }
    };
    private InverseBindingListener orgCodeChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // inputField is the same view that executeBindings fills from user.getOrgCode, so the
            // field and the model are kept in step in both directions.
            String orgCode = TextViewBindingAdapter.getTextString(inputField);
            User user = ActivityLoginRpBindingImpl.this.user;
            if((user!=null? true : false)){
                // User.orgCode의 값을 패널 입력된 값으로 설정한다.
                user.setOrgCode(orgCode);
            }
        }
    };

    /**
     * Bit map, as the masks in executeBindings use it: 0x1 user replaced, 0x2 activity replaced,
     * 0x4 orgCode, 0x8 userPhone, 0x10 userPass, 0x20 selectRemPwd, 0x40 clickable, 0x80
     * showLoginNoteLayout, 0x100 hasFailureExpress, 0x200 full rebind. Every read and write holds
     * the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginRpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: 13 views located through their layout tags plus the 13 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityLoginRpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only slot, 0, is filled by the User in
        // setUser.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[21]
            , (LinearLayout) bindings[13]
            , (Button) bindings[8]
            , (RecyclerView) bindings[25]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[9]
            , (CircleImageView) bindings[14]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[20]
            , (RelativeLayout) bindings[15]
            , (TextInputLayout) bindings[19]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[17]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[22]
            , (Button) bindings[10]
            , (TextView) bindings[11]
        );
        // The tags the layout used to locate these views are cleared once the lookup is done,
        // leaving each view's tag unset.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.middleLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.passEdit = (android.widget.EditText) bindings[3];
        this.passEdit.setTag(null);
        this.remPwdLayout = (android.widget.LinearLayout) bindings[4];
        this.remPwdLayout.setTag(null);
        this.remPwdText = (android.widget.TextView) bindings[5];
        this.remPwdText.setTag(null);
        this.networkTestLayout = (android.widget.LinearLayout) bindings[6];
        this.networkTestLayout.setTag(null);
        this.backPwdText = (android.widget.TextView) bindings[7];
        this.backPwdText.setTag(null);
        this.inputField.setTag(null);
        this.helpButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the first full pass as pending; no view shows model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask in executeBindings includes 0x200, so this
                // single bit refreshes every view and also attaches the text watchers, which no
                // other bit does.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means a pass is still owed; executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setLoginRpActivity((com.talnelin.commondelivery.acitivity.LoginRpActivity) variable);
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
    public void setLoginRpActivity(@Nullable com.talnelin.commondelivery.acitivity.LoginRpActivity LoginRpActivity) {
        // The activity is stored but not observed; its 0x2 bit only makes the next pass rebuild
        // the click listeners.
        this.loginRpActivity = LoginRpActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.talnelin.commondelivery.model.User User) {
        // Registers the new User as observed local field 0, so its property callbacks arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            // 0x1 is in every User mask in executeBindings, so replacing the user re-reads every
            // User-derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; any other id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.talnelin.commondelivery.model.User) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a reported User property id to a single dirty bit, with id 0 marking the whole User
     * (0x1). Returning true asks for a rebind, while an unknown id returns false and sets nothing.
     * Example: id 157 sets 0x8, which only the 0x209 check matches, so the next pass re-reads and
     * sets just phoneEdit's text.
     */
    private boolean onChangeUser(com.talnelin.commondelivery.model.User User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change reported during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhoneUserPhone = null;
        java.lang.String userPassUserPass = null;
        int middleLayoutandroidVisibility = 0;
        java.lang.String titleTextTitleName = null;
        java.lang.String orgCodeOrgCode = null;
        boolean clickableClickable = false;
        Drawable remPwdTextBackground = null;
        Drawable registerButtonBackground = null;
        int registerButtonTextColor = 0;
        boolean userSelectRemPwd = false;

        com.talnelin.commondelivery.acitivity.LoginRpActivity loginRpActivity = this.loginRpActivity;
        com.talnelin.commondelivery.model.User user = this.user;
        int userHasFailureExpresseditTextAndroidVisibilityGone = 0;
        android.view.View.OnClickListener loginRpActivityGoNetworkTestGoNetworkTestListener = null;
        android.view.View.OnClickListener loginRpActivityActivityClick = null;
        android.view.View.OnClickListener loginRpActivitySetRemberPwdRememberPwdListener = null;
        android.view.View.OnClickListener loginRpActivityContinueLogin = null;
        android.view.View.OnClickListener loginRpActivityGetBackPwdBackPwdListener = null;

        // Runs only when the activity changed or on a full pass. With a null activity all five
        // locals stay null, so the later setOnClickListener calls remove the click listeners.
        if ((dirtyFlags & 0x202L) != 0) {
            // Each setActivity returns its own listener for a non-null activity, so the same
            // listener objects are reinstalled pointing at the new activity.
            if (loginRpActivity != null) {
                // read loginRpActivity::goNetworkTest
                loginRpActivityGoNetworkTestGoNetworkTestListener = (((goNetworkTestListener == null) ? (goNetworkTestListener = new NetworkTestListener()) : goNetworkTestListener).setActivity(loginRpActivity));
                // read loginRpActivity::setRemberPwd
                loginRpActivitySetRemberPwdRememberPwdListener = (((rememberPwdListener == null) ? (rememberPwdListener = new RememberPwdListener()) : rememberPwdListener).setActivity(loginRpActivity));
                // read loginRpActivity::getBackPwd
                loginRpActivityGetBackPwdBackPwdListener = (((backPwdListener == null) ? (backPwdListener = new BackPwdListener()) : backPwdListener).setActivity(loginRpActivity));
                // read loginRpActivity::continueLogin
                loginRpActivityContinueLogin = (((continueLoginListener == null) ? (continueLoginListener = new ContinueLoginListener()) : continueLoginListener).setActivity(loginRpActivity));
                // read loginRpActivity::onClick
                loginRpActivityActivityClick = (((activityClickListener == null) ? (activityClickListener = new ActivityClickListener()) : activityClickListener).setActivity(loginRpActivity));
            }
        }
        // 0x3fd is every bit but 0x2, so a change to the activity alone skips all User reads.
        if (((dirtyFlags & 0x3fdL) != 0)) {


            // userSelectRemPwd holds three different booleans in turn: showLoginNoteLayout here,
            // then hasFailureExpress and selectRemPwd below. With a bound user each block
            // reassigns it before use. With no user, any pass that reaches these blocks has 0x1 or
            // 0x200 set, so this read runs first and leaves it false.
            if (((dirtyFlags & 0x281L) != 0)) {
                    // read user.showLoginNoteLayout
                    userSelectRemPwd = ((user != null) ? user.isShowLoginNoteLayout() : false);
                if((dirtyFlags & 0x281L) != 0) {
                    if(userSelectRemPwd) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read !user.showLoginNoteLayout ? View.GONE : View.VISIBLE
                    middleLayoutandroidVisibility = ((userSelectRemPwd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title is read straight from the titleName field, and its mask 0x201 holds no
            // property bit, so only replacing the user or a full pass refreshes the title.
            if (((dirtyFlags & 0x201L) != 0)) {
                if (user != null) {
                    // read user.titleName
                    titleTextTitleName = user.titleName;
                }
            }
            if (((dirtyFlags & 0x205L) != 0)) {
                if (user != null) {
                    // read user.orgCode
                    orgCodeOrgCode = user.getOrgCode();
                }
            }
            if (((dirtyFlags & 0x209L) != 0)) {
                if (user != null) {
                    // read user.userPhone
                    userPhoneUserPhone = user.getUserPhone();
                }
            }
            if (((dirtyFlags & 0x211L) != 0)) {
                if (user != null) {
                    // read user.userPass
                    userPassUserPass = user.getUserPass();
                }
            }
            // A null user leaves clickable false, which later disables the register button and
            // picks the second drawable.
            if (((dirtyFlags & 0x241L) != 0)) {
                if (user != null) {
                    // read user.clickable
                    clickableClickable = user.isClickable();
                }
                if((dirtyFlags & 0x241L) != 0) {
                    if(clickableClickable) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    registerButtonBackground = clickableClickable ? ViewDataBinding.getDrawableFromResource(registerButton, 2131231012)
                    : ViewDataBinding.getDrawableFromResource(registerButton, 2131231013);
                    // read ContextCompat.getColor(registerButton.getContext(), clickable ? com.ixnevik.lib.R.color.white : com.ixnevik.lib.R.color.white)
                    registerButtonTextColor = ViewDataBinding.getColorFromResource(registerButton, clickableClickable ? com.ixnevik.lib.R.color.white : com.ixnevik.lib.R.color.white);
            }
            if (((dirtyFlags & 0x301L) != 0)) {
                if (user != null) {
                    // read user.hasFailureExpress
                    userSelectRemPwd = user.isHasFailureExpress();
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(userSelectRemPwd) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read !hasFailureExpress ? View.GONE : View.VISIBLE
                    userHasFailureExpresseditTextAndroidVisibilityGone = ((userSelectRemPwd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Chooses one of two drawables for remPwdText from selectRemPwd; with no user it takes
            // the second.
            if (((dirtyFlags & 0x221L) != 0)) {
                if (user != null) {
                    // read user.selectRemPwd
                    userSelectRemPwd = user.isSelectRemPwd();
                }
                if((dirtyFlags & 0x221L) != 0) {
                    if(userSelectRemPwd) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    remPwdTextBackground = userSelectRemPwd ? ViewDataBinding.getDrawableFromResource(remPwdText, 2131231069)
                    : ViewDataBinding.getDrawableFromResource(remPwdText, 2131231068);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // loginButton is shown only when hasFailureExpress is true; with no user bound it is
            // GONE.
            this.loginButton.setVisibility(userHasFailureExpresseditTextAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.loginButton.setOnClickListener(loginRpActivityContinueLogin);
            // registerButton and helpButton share one listener, so both reach the activity's
            // onClick, which receives the clicked view.
            this.registerButton.setOnClickListener(loginRpActivityActivityClick);
            this.remPwdLayout.setOnClickListener(loginRpActivitySetRemberPwdRememberPwdListener);
            this.networkTestLayout.setOnClickListener(loginRpActivityGoNetworkTestGoNetworkTestListener);
            this.backPwdText.setOnClickListener(loginRpActivityGetBackPwdBackPwdListener);
            this.helpButton.setOnClickListener(loginRpActivityActivityClick);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.remPwdText, remPwdTextBackground);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Enabled state, background and text colour of registerButton are all applied from the
            // same clickable read.
            this.registerButton.setEnabled(clickableClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.registerButton, registerButtonBackground);
            this.registerButton.setTextColor(registerButtonTextColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.middleLayout.setVisibility(middleLayoutandroidVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when it already shows equal
            // text, so pushing back a value that was just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, userPhoneUserPhone);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Watchers are added only on the 0x200 pass, so each field gets one watcher rather
            // than a new one on every User change. The three nulls leave the before, on and after
            // callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passEdit, null, null, null, passChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, orgCodeChangeListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passEdit, userPassUserPass);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, orgCodeOrgCode);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextTitleName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class NetworkTestListener implements android.view.View.OnClickListener{
        private LoginRpActivity activity;

        public NetworkTestListener setActivity(LoginRpActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, removing the handler instead of installing one whose activity is
            // null.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // activity is non-null whenever this listener is installed, since setActivity(null)
            // hands back null instead of the listener.
            activity.goNetworkTest(view); 
        }
    }
    /**
     * Same pattern as NetworkTestListener, forwarding clicks on remPwdLayout to setRemberPwd.
     */
    public static class RememberPwdListener implements android.view.View.OnClickListener{
        private LoginRpActivity activity;

        public RememberPwdListener setActivity(LoginRpActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.setRemberPwd(view); 
        }
    }
    /**
     * Same pattern, forwarding clicks on backPwdText to getBackPwd.
     */
    public static class BackPwdListener implements android.view.View.OnClickListener{
        private LoginRpActivity activity;

        public BackPwdListener setActivity(LoginRpActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.getBackPwd(view); 
        }
    }
    /**
     * Same pattern, installed on loginButton and forwarding to continueLogin.
     */
    public static class ContinueLoginListener implements android.view.View.OnClickListener{
        private LoginRpActivity activity;

        public ContinueLoginListener setActivity(LoginRpActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.continueLogin(view); 
        }
    }
    /**
     * Same pattern, installed on both registerButton and helpButton and forwarding to the
     * activity's onClick.
     */
    public static class ActivityClickListener implements android.view.View.OnClickListener{
        private LoginRpActivity activity;

        public ActivityClickListener setActivity(LoginRpActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.onClick(view); 
        }
    }
}
