/*
 * Binds the user center fragment: a page entity supplies the phone, role, organization, user name
 * and avatar URL, and the fragment's onClick handles taps on the role picture, the action button
 * and the role container. Setters and page-entity notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and refreshes only
 * the affected views. Only the page entity is observed; the fragment is seen only through
 * setFragment.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions: the top list goes to slot 9, the divider to
        // slot 10 and the center list to slot 11, out of twelve slots.
        sViewsWithIds.put(R.id.user_top_list, 9);
        sViewsWithIds.put(R.id.devider, 10);
        sViewsWithIds.put(R.id.user_center_list, 11);
    }
    // views

    @NonNull
        private final android.widget.RelativeLayout root_layout;
    /**
     * The phone, organization and role text views are held only here and not in the base class, so
     * callers cannot reach them.
     */
    @NonNull
        private final android.widget.TextView userPhone;
    @NonNull
        private final android.widget.TextView userOrg;
    @NonNull
        private final android.widget.TextView userRole;


    // listeners
    private clickListenerImplSetFragment clickListenerImplSetFragmentAndroidViewViewOnClickListener;

    /**
     * Dirty bits: 0x1 page entity, 0x2 fragment, 0x4 the entity's pictureUrl property, 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public FragmentUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the page entity. Slots 4, 5 and 6 are not passed to the base
        // class and are read into the private text view fields below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.talnelin.common.views.CircleImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.userRolePic.setTag(null);
        this.root_layout = (android.widget.RelativeLayout) bindings[0];
        this.root_layout.setTag(null);
        this.userPhone = (android.widget.TextView) bindings[4];
        this.userPhone.setTag(null);
        this.userRole = (android.widget.TextView) bindings[5];
        this.userRole.setTag(null);
        this.userOrg = (android.widget.TextView) bindings[6];
        this.userOrg.setTag(null);
        this.actionbtn.setTag(null);
        this.rollContainer.setTag(null);
        this.userAvatarName.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The generic variable id viewModel routes to the page entity. Unknown ids return false.
        if (BR.viewModel == variableId) {
            setPageEntity((com.talnelin.usercenter.entity.UseCenterPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.usercenter.fragment.UserCenterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.usercenter.entity.UseCenterPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.usercenter.entity.UseCenterPageEntity PageEntity, int fieldId) {
        // A whole-object change sets 0x1 and refreshes every entity-driven view. A pictureUrl
        // change sets only 0x4. Other properties are ignored.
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
        return false;
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.usercenter.entity.UseCenterPageEntity PageEntity) {
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.usercenter.fragment.UserCenterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.usercenter.entity.UseCenterPageEntity PageEntity = mPageEntity;
        com.talnelin.usercenter.fragment.UserCenterFragment Fragment = mFragment;
        java.lang.String pageEntityUserPhone = null;
        android.view.View.OnClickListener FragmentOnClickAndroidViewView = null;
        java.lang.String pageEntityGetPictureUrl = null;
        java.lang.String pageEntityOrgName = null;
        java.lang.String pageEntityUserName = null;
        java.lang.String pageEntityRoleName = null;

        // 0xd is full invalidation, pictureUrl or the entity. For example, a pictureUrl
        // notification alone gives 0x4, which passes here but fails the inner 0x9 test, so only
        // the URL is read and only the avatar reloads.
        if ((dirtyFlags & 0xdL) != 0) {

                if (PageEntity != null) {
                    // read PageEntity.getPictureUrl()
                    pageEntityGetPictureUrl = PageEntity.getPictureUrl();
                }
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null entity, every text stays null and the four text views are cleared.
                if (PageEntity != null) {
                    // read PageEntity.userPhone
                    pageEntityUserPhone = PageEntity.userPhone;
                    // read PageEntity.orgName
                    pageEntityOrgName = PageEntity.orgName;
                    // read PageEntity.userName
                    pageEntityUserName = PageEntity.userName;
                    // read PageEntity.roleName
                    pageEntityRoleName = PageEntity.roleName;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The listener object is created lazily and reused on every rebind.
                if (Fragment != null) {
                    // read (Fragment)::onClick
                    FragmentOnClickAndroidViewView = (((clickListenerImplSetFragmentAndroidViewViewOnClickListener == null) ? (clickListenerImplSetFragmentAndroidViewViewOnClickListener = new clickListenerImplSetFragment()) : clickListenerImplSetFragmentAndroidViewViewOnClickListener)).setValue(Fragment);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The three views share one listener, so the fragment's onClick must tell them
                // apart by the View it receives. A null fragment makes setValue return null, which
                // removes all three listeners.
                this.userRolePic.setOnClickListener(FragmentOnClickAndroidViewView);
                this.actionbtn.setOnClickListener(FragmentOnClickAndroidViewView);
                this.rollContainer.setOnClickListener(FragmentOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, pageEntityUserPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userRole, pageEntityRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userOrg, pageEntityOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAvatarName, pageEntityUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The avatar goes through CircleImageBindingAdapter with the URL read above, which
                // is null when the entity is null.
                com.talnelin.common.views.databinding.CircleImageBindingAdapter.setImageUrl(this.userAvatar, pageEntityGetPictureUrl);
        }
    }
    // Listener Stub Implementations
    public static class clickListenerImplSetFragment implements android.view.View.OnClickListener{
        private com.talnelin.usercenter.fragment.UserCenterFragment value;
        /**
         * Returns null for a null fragment, so the views get no listener rather than one that
         * would call onClick on null.
         */
        public clickListenerImplSetFragment setValue(com.talnelin.usercenter.fragment.UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
