/*
 * Setters store the page entity or the activity, mark a dirty bit and request a rebind;
 * executeBindings copies and clears the bits, then writes texts, the avatar URL and click
 * listeners only for the parts whose bits are set. The page entity is observed, so a whole-object
 * notification refreshes texts and avatar, while a pictureUrl notification refreshes only the
 * avatar. The activity is wrapped in two reused listeners: one for the image in slot 1, and one
 * shared by the layout in slot 2, the image in slot 8 and the action button.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

/**
 * Binds the user center screen: the page entity fills the header texts and the avatar, the
 * activity gets the back click and, through onClick, the header, arrow and logout clicks.
 */
public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts on this screen.
        sIncludes = null;
        // The two lists carry no expressions and are found by id into slots 11 and 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_top_list, 11);
        sViewsWithIds.put(R.id.user_center_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the listener that calls onBackBtnClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows the avatar, loaded from the entity's picture URL through CircleImageBindingAdapter.
     */
    @NonNull
    private final com.talnelin.common.views.CircleImageView mboundView3;
    /**
     * Slots 5 to 7 show role name, phone and organization name; the user name goes to userNameText
     * in slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private OnBackBtnClickListenerImpl mActivityOnBackBtnClickAndroidViewViewOnClickListener;
    /**
     * One instance of each listener, created on first use and retargeted by setValue on later
     * passes.
     */
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 page entity, 0x2 activity, 0x4 page entity pictureUrl, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 10 for views found by binding tag, 11 and 12 for the two lists
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, the page entity.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 10 is the action button, 9 the action layout and 4 the user name text; their
        // binding tags are cleared once found.
        this.actionButton.setTag(null);
        this.actionLayout.setTag(null);
        this.userNameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talnelin.common.views.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with both variables still null, the texts are written as
        // null and no click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings includes it: 0xd, 0x9
                // and 0xa.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included binding here, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave both variables untouched.
        boolean variableSet = true;
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.usercenter.entity.UseCenterPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.usercenter.activity.UserCenterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.usercenter.entity.UseCenterPageEntity PageEntity) {
        // Registers the entity as local field 0, dropping the observer from any previous entity.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.usercenter.activity.UserCenterActivity Activity) {
        // The activity is not observed; only setting it again rebuilds the listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the page entity, is registered.
                return onChangePageEntity((com.talnelin.usercenter.entity.UseCenterPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.usercenter.entity.UseCenterPageEntity PageEntity, int fieldId) {
        // A whole-object change sets 0x1, which refreshes both the texts and the avatar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pictureUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property returns false, so single changes to the text properties show only
        // after a whole-object notification or a new entity.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.usercenter.entity.UseCenterPageEntity PageEntity = mPageEntity;
        com.talnelin.usercenter.activity.UserCenterActivity Activity = mActivity;
        java.lang.String pageEntityGetPictureUrl = null;
        java.lang.String pageEntityUserName = null;
        java.lang.String pageEntityRoleName = null;
        java.lang.String pageEntityUserPhone = null;
        java.lang.String pageEntityOrgName = null;
        android.view.View.OnClickListener ActivityOnBackBtnClickAndroidViewView = null;
        android.view.View.OnClickListener ActivityOnClickAndroidViewView = null;

        // Example: with flags 0x4, 0x4 & 0xd is nonzero, so the picture URL is read; 0x4 & 0x9 is
        // zero, so the texts are neither read nor written.
        if ((dirtyFlags & 0xdL) != 0) {

                // The URL is read through the getter, while the texts below are read as fields
                // directly.
                if (PageEntity != null) {
                    // read PageEntity.getPictureUrl()
                    pageEntityGetPictureUrl = PageEntity.getPictureUrl();
                }
            if ((dirtyFlags & 0x9L) != 0) {

                if (PageEntity != null) {
                    pageEntityUserName = PageEntity.userName;
                    pageEntityRoleName = PageEntity.roleName;
                    pageEntityUserPhone = PageEntity.userPhone;
                    pageEntityOrgName = PageEntity.orgName;
                }
            }
        }
        // Example: setActivity gives 0x2, and 0x2 & 0xa is nonzero, so both listeners are
        // refreshed.
        if ((dirtyFlags & 0xaL) != 0) {

                if (Activity != null) {
                    // read (Activity)::onBackBtnClick
                    ActivityOnBackBtnClickAndroidViewView = (((mActivityOnBackBtnClickAndroidViewViewOnClickListener == null) ? (mActivityOnBackBtnClickAndroidViewViewOnClickListener = new OnBackBtnClickListenerImpl()) : mActivityOnBackBtnClickAndroidViewViewOnClickListener)).setValue(Activity);
                    // read (Activity)::onClick
                    ActivityOnClickAndroidViewView = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener)).setValue(Activity);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null activity passes null listeners, removing click handling from all four
                // views.
                this.mboundView1.setOnClickListener(ActivityOnBackBtnClickAndroidViewView);
                // Three views share one listener, so the activity's onClick receives the clicked
                // view as its only way to tell them apart.
                this.mboundView2.setOnClickListener(ActivityOnClickAndroidViewView);
                this.mboundView8.setOnClickListener(ActivityOnClickAndroidViewView);
                this.actionButton.setOnClickListener(ActivityOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null entity writes null into all four texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, pageEntityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pageEntityRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, pageEntityUserPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, pageEntityOrgName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Runs for a new entity, a pictureUrl change or a full pass; a null URL is handed
                // to the adapter as it is.
                com.talnelin.common.views.databinding.CircleImageBindingAdapter.setImageUrl(this.mboundView3, pageEntityGetPictureUrl);
        }
    }
    // Listener Stub Implementations
    public static class OnBackBtnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.usercenter.activity.UserCenterActivity value;
        public OnBackBtnClickListenerImpl setValue(com.talnelin.usercenter.activity.UserCenterActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller set no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue is only called
            // with a non-null activity.
            this.value.onBackBtnClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.usercenter.activity.UserCenterActivity value;
        public OnClickListenerImpl setValue(com.talnelin.usercenter.activity.UserCenterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks from all three sharing views, passing the clicked one on.
            this.value.onClick(arg0);
        }
    }
}
