/*
 * Binds a title model, a page entity, an activity and a click helper to the sign-module layout and
 * its included common title layout. Each setter records which input changed as a bit in
 * mDirtyFlags and asks for a rebind. The title model and page entity are also observed, so their
 * field changes arrive through onFieldChange and set bits the same way. executeBindings takes a
 * snapshot of the bits, clears them, and then pushes only the affected values into the views and
 * the included binding. Text typed into title1 is written back into the title model's etContent by
 * an inverse listener.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.talnelin.scan.BR;
import com.talnelin.scan.activity.CustomeSignModuleActivity;

public class ActivityCustomeSignModuleBindingImpl extends ActivityCustomeSignModuleBinding {

    /**
     * Eight binding slots in all. The view at index 1 hosts an included common title layout, and
     * that layout's binding is stored at index 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the custom_sign_subtitle_layout id to slot 7, which is the first view passed to the
     * superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {6},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.custom_sign_subtitle_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    /**
     * The binding of the included title layout. Invalidation, lifecycle owner and pending-binding
     * checks are all forwarded to it.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;
    // listeners
    private TitleClickListener mActivitySelectTitle;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of commonTitle.etContent
            //         is commonTitle.setEtContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(title1);
            // localize variables for thread safety
            // commonTitle
            com.talnelin.common.entity.CommonTitleModel commonTitle = mCommonTitle;
            // commonTitle != null
            boolean commonTitleJavaLangObjectNull = false;

            commonTitleJavaLangObjectNull = (commonTitle) != (null);
            if (commonTitleJavaLangObjectNull) {
                commonTitle.setEtContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an eight-slot array, using sIncludes and
     * sViewsWithIds to place each view and the included binding.
     */
    public ActivityCustomeSignModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustomeSignModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed locals: slot 0 is the title model and slot 1 is the page
        // entity, matching the ids passed to updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags the layout left on the bound views, so they no longer carry
        // data-binding markers.
        this.containerLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[6];
        // Registers the included binding as a child, so it is executed and invalidated along with
        // this one.
        setContainedBinding(this.mboundView1);
        this.title.setTag(null);
        this.title1.setTag(null);
        this.title2.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first frame applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than OR-ing it in. Every branch in executeBindings tests
                // 0x20, so this one bit forces a complete rebind.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the lock because setters change mDirtyFlags from other
            // threads. The included binding is checked after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable ids to setters. BR.titleModel goes to setCommonTitle and BR.presenter goes
     * to setHandler. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setCommonTitle((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.CustomeSignPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.CustomeSignModuleActivity) variable);
        }
        else if (BR.presenter == variableId) {
            setHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonTitle(@Nullable com.talnelin.common.entity.CommonTitleModel CommonTitle) {
        // Registering in slot 0 starts observing the new model and stops observing the old one, so
        // its field changes reach onFieldChange.
        updateRegistration(0, CommonTitle);
        this.mCommonTitle = CommonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.CustomeSignPageEntity PageEntity) {
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.CustomeSignModuleActivity Activity) {
        // The activity is not observed, so later changes inside it cause no rebind; only replacing
        // it sets bit 0x4.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.talnelin.common.ClickHelper Handler) {
        // The handler is not observed either; only replacing it sets bit 0x8.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the id given to updateRegistration: 0 is the title model and 1
        // is the page entity.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.CustomeSignPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * A content change maps to 0x1, which rebinds both the included title and title1's text. An
     * etContent change maps to 0x10, which only rereads etContent for title1. Any other field is
     * ignored.
     */
    private boolean onChangeCommonTitle(com.talnelin.common.entity.CommonTitleModel CommonTitle, int fieldId) {
        if (fieldId == BR.content) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.etContent) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a change to mTtitle marks bit 0x2 and returns true; every other field is ignored.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.CustomeSignPageEntity PageEntity, int fieldId) {
        if (fieldId == BR.mTtitle) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a change made while binding runs sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // commonTitle
        com.talnelin.common.entity.CommonTitleModel commonTitle = mCommonTitle;
        // commonTitle.getEtContent()
        java.lang.String commonTitleGetEtContent = null;
        // pageEntity
        com.talnelin.scan.entity.CustomeSignPageEntity pageEntity = mPageEntity;
        // pageEntity.mTtitle
        java.lang.String pageEntityMTtitle = null;
        // activity
        com.talnelin.scan.activity.CustomeSignModuleActivity activity = mActivity;
        // handler
        com.talnelin.common.ClickHelper handler = mHandler;
        // activity::selectTitle
        TitleClickListener activitySelectTitle = null;

        // 0x31 = title model (0x1) | etContent (0x10) | full rebind (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
            if (commonTitle != null) {
                // read commonTitle.getEtContent()
                commonTitleGetEtContent = commonTitle.getEtContent();
            }
        }
        // 0x22 means the page entity changed (0x2) or a full rebind is due (0x20).
        if ((dirtyFlags & 0x22L) != 0) {
            if (pageEntity != null) {
                // read pageEntity.mTtitle
                pageEntityMTtitle = pageEntity.mTtitle;
            }
        }
        // 0x24 means the activity changed (0x4) or a full rebind is due. With no activity,
        // activitySelectTitle stays null, and both click listeners below are cleared.
        if ((dirtyFlags & 0x24L) != 0) {
            if (activity != null) {
                // read activity::selectTitle
                if (mActivitySelectTitle == null) {
                    mActivitySelectTitle = new TitleClickListener();
                }
                // The activity is non-null on this path, so setValue returns the shared listener
                // itself.
                activitySelectTitle = mActivitySelectTitle.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.containerLayout.setOnClickListener(activitySelectTitle);
            this.title.setOnClickListener(activitySelectTitle);
        }
        // 0x28 means the handler changed (0x8) or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setPresenter(handler);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView1.setTitleModel(commonTitle);
        }
        // For example, after setPageEntity alone the bits are 0x2. Then 0x2 & 0x31 is 0, so title1
        // is left as it is, while 0x2 & 0x22 is non-zero, so title2 is refreshed.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, commonTitleGetEtContent);
        }
        // The inverse listener is a fixed field, so it only needs attaching on a full rebind; the
        // adapter's other three callbacks are passed as null.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, pageEntityMTtitle);
        }
        // Runs the included binding after its presenter and title model have been set above.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class TitleClickListener implements android.view.View.OnClickListener{
        private CustomeSignModuleActivity value;
        public TitleClickListener setValue(CustomeSignModuleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectTitle(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
