/*
 * Binds the user information screen's views to four variables: a title model and a click handler
 * that are passed into the included title bar binding, a page model that supplies the name,
 * gender, manager flag and picture URL, and the activity whose updateAvatar handles avatar taps.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the views. Only the two models are registered as observables, so only their
 * changes reach onFieldChange; the activity and the handler are seen only through their setters.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

public class ActivityUserInforBindingImpl extends ActivityUserInforBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slot 0 is the root, and it includes the common title layout, whose
        // binding ends up in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {6},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The file name view has an id but no expression, so mapBindings puts it in slot 7 only so
        // that it can be handed to the base class.
        sViewsWithIds.put(R.id.item_file_name, 7);
    }
    // views

    @NonNull
        private final android.widget.LinearLayout root_layout;

    
    @NonNull
        private final ComonTitleLayoutBinding titlePannel;


    // listeners
    private clickListenerImplSetActivity clickListenerImplSetActivityAndroidViewViewOnClickListener;

    /**
     * Dirty bits: 0x1 title model, 0x2 page model, 0x4 activity, 0x8 title handler, 0x10 the page
     * model's pictureUrl property, 0x20 full invalidation. Starting at -1 marks every bit dirty
     * until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public ActivityUserInforBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an 8-element array by binding tag,
        // include and id; the private constructor then reads views from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserInforBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching indices 0 and 1 used by
        // updateRegistration in setTitleModel and setPageModel.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.talnelin.common.views.CircleImageView) bindings[2]
            );
        // The tags that mapBindings used to locate each view are cleared once the view has been
        // mapped.
        this.btUserNameModify.setTag(null);
        this.titlePannel = (ComonTitleLayoutBinding) bindings[6];
        // Registers the included title binding as a child of this binding so that it follows this
        // binding's rebinds.
        setContainedBinding(this.titlePannel);
        this.root_layout = (android.widget.LinearLayout) bindings[0];
        this.root_layout.setTag(null);
        this.userAvatarLayout.setTag(null);
        this.userNamePannel.setTag(null);
        this.userTitleName.setTag(null);
        this.userUserAvatar.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included title binding is invalidated as well, so its own views also refresh on the
        // next pass.
        titlePannel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts even when this binding's own flags are
        // clear.
        if (titlePannel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The generic variable id viewModel is routed to the title model, not to the page model.
        // Ids that match nothing return false, so the caller knows the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageModel == variableId) {
            setPageModel((com.talnelin.usercenter.bindingmodel.UserInforPageModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.usercenter.activity.UserInforActivity) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlePannel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the updateRegistration slots: 0 for the title model and 1 for the
        // page model.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageModel((com.talnelin.usercenter.bindingmodel.UserInforPageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModel(com.talnelin.usercenter.bindingmodel.UserInforPageModel PageModel, int fieldId) {
        // A whole-object change dirties every page-model view through 0x2. A pictureUrl change
        // sets only 0x10, so only the avatar reloads. Any other property notification is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pictureUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Registering in slot 0 moves the observer from any previous title model to this one, so
        // later changes arrive as onFieldChange(0, ...).
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPageModel(@Nullable com.talnelin.usercenter.bindingmodel.UserInforPageModel PageModel) {
        updateRegistration(1, PageModel);
        this.mPageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.usercenter.activity.UserInforActivity Activity) {
        // The activity is not registered as an observable; a new activity is picked up only
        // through this setter.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so flags set by a setter during the
            // pass are kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel TitleModel = mTitleModel;
        com.talnelin.usercenter.bindingmodel.UserInforPageModel PageModel = mPageModel;
        com.talnelin.usercenter.activity.UserInforActivity Activity = mActivity;
        com.talnelin.common.ClickHelper TitleHandler = mTitleHandler;
        java.lang.String PageModelGetPictureUrl = null;
        java.lang.String PageModelMGender = null;
        java.lang.String PageModelMUserName = null;
        boolean IsManager = false;
        clickListenerImplSetActivity ActivityUpdateAvatarAndroidViewViewOnClick = null;

        int BooleanVariablePageModelIsManagerViewGONEViewVISIBLE = 0;

        // 0x32 combines full invalidation, pictureUrl and the page model. The inner 0x22 test
        // leaves out pictureUrl, so a lone pictureUrl change (flags 0x10) reads only the URL and
        // skips the name, gender and manager fields.
        if ((dirtyFlags & 0x32L) != 0) {

            if ((dirtyFlags & 0x22L) != 0) {

                // With a null page model the strings stay null and isManager stays false, so the
                // name panel is VISIBLE with empty text.
                if (PageModel != null) {
                    // read PageModel.isManager
                    IsManager = PageModel.isManager;
                    // read PageModel.mUserName
                    PageModelMUserName = PageModel.mUserName;
                    // read PageModel.mGender
                    PageModelMGender = PageModel.mGender;
                }
                // 0x80 and 0x40 record the isManager outcome in the local snapshot only. The panel
                // visibility is GONE for managers and VISIBLE otherwise.
                if(IsManager) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read PageModel.isManager ? View.GONE : View.VISIBLE
                BooleanVariablePageModelIsManagerViewGONEViewVISIBLE = ((IsManager) ? (View.GONE) : (View.VISIBLE));
            }
            if (PageModel != null) {
                // read PageModel.getPictureUrl()
                PageModelGetPictureUrl = PageModel.getPictureUrl();
            }
        }
        // A single listener object is created lazily and reused on every rebind. setValue returns
        // null for a null activity, so the avatar row then has no click listener.
        if ((dirtyFlags & 0x24L) != 0) {

                if (Activity != null) {
                    // read (Activity)::updateAvatar
                    ActivityUpdateAvatarAndroidViewViewOnClick = (((clickListenerImplSetActivityAndroidViewViewOnClickListener == null) ? (clickListenerImplSetActivityAndroidViewViewOnClickListener = new clickListenerImplSetActivity()) : clickListenerImplSetActivityAndroidViewViewOnClickListener)).setValue(Activity);
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The gender string is written into btUserNameModify, and the user name is written
            // into userTitleName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btUserNameModify, PageModelMGender);
            this.userNamePannel.setVisibility(BooleanVariablePageModelIsManagerViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userTitleName, PageModelMUserName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // The handler and the title model are handed to the included binding, which
                // applies them to its views when it executes.
                this.titlePannel.setPresenter(TitleHandler);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                this.titlePannel.setTitleModel(TitleModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                this.userAvatarLayout.setOnClickListener(ActivityUpdateAvatarAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // The avatar is reloaded through CircleImageBindingAdapter whenever the page
                // model, pictureUrl or a full invalidation is dirty.
                com.talnelin.common.views.databinding.CircleImageBindingAdapter.setImageUrl(this.userUserAvatar, PageModelGetPictureUrl);
        }
        // Runs the included title binding's pending work after the setters above have pushed the
        // title model and the handler into it.
        executeBindingsOn(titlePannel);
    }
    // Listener Stub Implementations
    public static class clickListenerImplSetActivity implements android.view.View.OnClickListener{
        private com.talnelin.usercenter.activity.UserInforActivity value;
        /**
         * Returns null when the activity is null, so the view gets no listener rather than one
         * whose onClick would call updateAvatar on null.
         */
        public clickListenerImplSetActivity setValue(com.talnelin.usercenter.activity.UserInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateAvatar(arg0); 
        }
    }
}
