/*
 * Binds one home-page module tile, showing a title, an icon and an error count taken from a
 * HomePageItemViewModel. setViewModel registers the model for observation and sets bit 0x1, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the bits, then under mask 0x5 reads
 * the three values and applies them, hiding the count view when its text is empty. The itemView
 * variable is accepted but ignored.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.BR;

public class HomeModuleItemViewBindingImpl extends HomeModuleItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout at bindings[0], kept here because the base class declares only the three
     * child views.
     */
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public HomeModuleItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views under root: the root at index 0 and the icon, count and title at indices 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeModuleItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.errorNumView.setTag(null);
        this.iconView.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; mask 0x5 in executeBindings includes it, so the
                // next pass rebinds every view.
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
        // An id other than viewModel or itemView returns false so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.scan.model.HomePageItemViewModel) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.scan.view.HomePageItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.scan.model.HomePageItemViewModel ViewModel) {
        // Observation moves to the new model in slot 0; bit 0x1 reruns the single bind block.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores nothing and sets no bit, so supplying an item view leaves the tile unchanged.
     */
    @Override
    public void setItemView(@Nullable com.talnelin.scan.view.HomePageItemView ItemView) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.scan.model.HomePageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.scan.model.HomePageItemViewModel ViewModel, int fieldId) {
        // Only a whole-object (_all) notification marks the tile dirty; a notification for a
        // single property id returns false and the tile is not rebound for it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorNum = null;
        java.lang.String viewModelMTitle = null;
        int errorNumViewAndroidVisibilityGoneInt8 = 0;
        int viewModelDrawable = 0;
        com.talnelin.scan.model.HomePageItemViewModel viewModel = this.viewModel;
        // Becomes true when errorNum is null or empty, which decides the count view's visibility.
        boolean viewModelErrorNumJavaLangStringTrue0 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorNum
                    viewModelErrorNum = viewModel.errorNum;
                    // read viewModel.mTitle
                    viewModelMTitle = viewModel.mTitle;
                    // read viewModel.getDrawable()
                    viewModelDrawable = viewModel.getDrawable();
                }


                // read TextUtils.isEmpty(viewModel.errorNum)
                viewModelErrorNumJavaLangStringTrue0 = TextUtils.isEmpty(viewModelErrorNum);
            // Branch bits 0x8 and 0x10 stay in the local copy only and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelErrorNumJavaLangStringTrue0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read TextUtils.isEmpty(viewModel.errorNum) ? View.GONE : View.VISIBLE
                    errorNumViewAndroidVisibilityGoneInt8 = ((viewModelErrorNumJavaLangStringTrue0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: errorNum "3" makes the count view VISIBLE with text 3, while null or "" makes
        // it GONE; a null model yields null texts and drawable 0, which is passed to
        // setImageViewResource as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                this.errorNumView.setVisibility(errorNumViewAndroidVisibilityGoneInt8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorNumView, viewModelErrorNum);
                com.talnelin.scan.model.HomePageItemViewModel.setImageViewResource(this.iconView, viewModelDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMTitle);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with 0x4. Read and written only
     * inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
