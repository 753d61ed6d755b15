/*
 * Binds the picture-over-title tile: the view model gives the title and picture resource, and the
 * content view receives taps on the root layout. Each setter records its variable and sets a dirty
 * bit, 0x1 for the model and 0x2 for the content view, then asks for a rebind; executeBindings
 * reads and clears the bits and refreshes only the views they cover. Bit 0x4, set by
 * invalidateAll, falls in both masks and forces a complete pass, as happens right after
 * construction. The model is observed through registration slot 0, so a whole-object change notice
 * schedules another pass.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.usercenter.BR;

public class TopPicBtomContentBindingImpl extends TopPicBtomContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped, so the three views are found only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private ContentClickListener mClickListener;

    public TopPicBtomContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopPicBtomContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the picture and slot 2 the title, in the order
        // mapBindings assigns them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.picView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel) variable);
        }
        else if (BR.view == variableId) {
            setContentView((com.talnelin.usercenter.views.TopPicBomContView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel ViewModel) {
        // Moves the change listener from any earlier model to this one; passing null only drops
        // it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setContentView(@Nullable com.talnelin.usercenter.views.TopPicBomContView ContentView) {
        // The content view is stored without a change registration, so only this setter marks it
        // dirty.
        this.mContentView = ContentView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel ViewModel, int fieldId) {
        // Notices for single fields return false and cause no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets setters called during binding
            // queue a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.usercenter.views.TopPicBomContView contentView = mContentView;
        com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelPictureRes = 0;
        android.view.View.OnClickListener contentViewEventClickAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x4, which matches both 0x6 and 0x5, so the listener,
        // title and picture are all applied.
        if ((dirtyFlags & 0x6L) != 0 && contentView != null) {
            // the click listener stub is created once and reused
            if (mClickListener == null) {
                mClickListener = new ContentClickListener();
            }
            // A null content view skips this block, so the listener stays null and the root's
            // click listener is removed below.
            contentViewEventClickAndroidViewViewOnClickListener = mClickListener.setValue(contentView);
        }
        // Without a model the title goes out as null and the picture as resource 0.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
            // read viewModel.getDrawable()
            viewModelPictureRes = viewModel.getDrawable();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel.setImageViewResource(this.picView, viewModelPictureRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(contentViewEventClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ContentClickListener implements android.view.View.OnClickListener{
        /**
         * Reused across rebinds; only the target view changes.
         */
        private com.talnelin.usercenter.views.TopPicBomContView value;
        public ContentClickListener setValue(com.talnelin.usercenter.views.TopPicBomContView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
