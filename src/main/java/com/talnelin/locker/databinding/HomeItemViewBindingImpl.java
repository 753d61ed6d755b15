/*
 * Binds a home-page item: the view model's title, drawable and error count fill the title text,
 * the icon and the error-count text. setViewModel registers the model for observation in slot 0,
 * sets bit 0x1 and requests a rebind. Whole-object changes to that model set the same bit through
 * onFieldChange. executeBindings reads the model only when bit 0x1 or the catch-all bit 0x4 is
 * set, then writes all four view properties together.
 */
package com.talnelin.locker.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.locker.BR;
import com.talnelin.locker.viewmodel.HomePageItemViewModel;

public class HomeItemViewBindingImpl extends HomeItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id map, so mapBindings fills its four slots only from the views the
        // layout marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    
    public HomeItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private HomeItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 2 the error count and slot 3 the title, with one observable
        // local field for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // initialize fields
        this.errorNumView.setTag(null);
        this.iconView.setTag(null);

        // set the layout bindings
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // view binding variables
        this.titleView.setTag(null);


        // set the root tag and invalidate this binding so that it can notify the listeners
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(HomePageItemViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemView == variableId) {
            setItemView((com.talnelin.locker.view.HomeItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.locker.viewmodel.HomePageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.locker.viewmodel.HomePageItemViewModel viewModel) {
        // Slot 0 observes the new view model and drops any listener on the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.locker.view.HomeItemView ItemView) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 0x4, the catch-all flag, which passes the 0x5 test in executeBindings.
            mDirtyFlags = 4;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomePageItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageItemViewModel viewModel = mViewModel;
        String errorNum = null;
        // 0 is View.VISIBLE, so the count stays visible unless the empty check below hides it.
        int errorNumVisibility = 0;
        int drawable;
        String title;

        // 0x5 is the view-model bit 0x1 or the catch-all bit 0x4. If neither is set, no view is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                title = viewModel.mTitle;
                errorNum = viewModel.errorNum;
                drawable = viewModel.getDrawable();
            } else {
                title = null;
                // errorNum keeps its null initial value on this path, so the count is hidden when
                // no view model is set.
                drawable = 0;
            }
            // TextUtils.isEmpty is true for both null and "", so a missing or blank count is
            // treated the same way.
            boolean errorNumEmpty = TextUtils.isEmpty(errorNum);
            if ((dirtyFlags & 0x5L) != 0) {
                // Records which branch was taken in the local copy: 0x10 for an empty count, 0x8
                // for a non-empty one.
                dirtyFlags |= errorNumEmpty ? 0x10L : 0x8L;
            }
            // hide the error count when there is none
            if (errorNumEmpty) {
                errorNumVisibility = View.GONE;
            }
        } else {
            title = null;
            drawable = 0;
        }
        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x5 is nonzero, so visibility,
        // both texts and the icon are all written in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            errorNumView.setVisibility(errorNumVisibility);
            TextViewBindingAdapter.setText(errorNumView, errorNum);
            // The drawable is a resource value handed to the view model's static adapter; it is 0
            // when there is no view model.
            HomePageItemViewModel.setImageViewResource(iconView, drawable);
            TextViewBindingAdapter.setText(titleView, title);
        }
    }


    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): errorNum not empty
        flag 4 (0x10L): errorNum empty
    flag mapping end*/
}
