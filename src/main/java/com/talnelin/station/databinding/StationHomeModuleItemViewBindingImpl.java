/*
 * Fills one module tile from a HomePageItemViewModel: a title text, an icon resource, and an error
 * count that is shown only when it is not empty. setItemViewModel registers the model as observed
 * field 0, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads the model's title,
 * errorNum and drawable and writes all four view properties together.
 */
package com.talnelin.station.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.BR;

public class StationHomeModuleItemViewBindingImpl extends StationHomeModuleItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so all four are located by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StationHomeModuleItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds four slots: 0 is the root LinearLayout, 1 the icon, 2 the error count
        // and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StationHomeModuleItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.errorNumView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is part of mask 0x5, so every view is
                // rewritten on the next pass.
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
        // Returns false for ids this layout does not declare.
        if (BR.itemView == variableId) {
            setItemView((com.talnelin.station.databind.viewmodel.StationHomePageItemView) variable);
        }
        else if (BR.itemViewModel == variableId) {
            setItemViewModel((com.talnelin.station.databind.pageentity.HomePageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable com.talnelin.station.databind.viewmodel.StationHomePageItemView ItemView) {
    }
    @Override
    public void setItemViewModel(@Nullable com.talnelin.station.databind.pageentity.HomePageItemViewModel ItemViewModel) {
        // Switches observation to the new model so its change notices reach onFieldChange.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemViewModel((com.talnelin.station.databind.pageentity.HomePageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.talnelin.station.databind.pageentity.HomePageItemViewModel ItemViewModel, int fieldId) {
        // Only a notice for all properties marks the item dirty. A notice for a single property
        // returns false and leaves the views unchanged, so a model must signal BR._all to be
        // redrawn.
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
        // Flags are copied and cleared under the lock, so changes made during binding are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelMTitle = null;
        java.lang.String itemViewModelErrorNum = null;
        com.talnelin.station.databind.pageentity.HomePageItemViewModel itemViewModel = mItemViewModel;
        int itemViewModelErrorNumIsEmptyViewGONEViewVISIBLE = 0;
        int itemViewModelDrawable = 0;
        boolean itemViewModelErrorNumIsEmpty = false;

        // 0x5 is 0x1 (a new model, or all of its properties changed) combined with 0x4 (invalidate
        // all).
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null model the strings stay null and the drawable stays 0, so the error
                // view ends up hidden.
                if (itemViewModel != null) {
                    // read itemViewModel.mTitle
                    itemViewModelMTitle = itemViewModel.mTitle;
                    // read itemViewModel.errorNum
                    itemViewModelErrorNum = itemViewModel.errorNum;
                    // read itemViewModel.drawable
                    itemViewModelDrawable = itemViewModel.getDrawable();
                }


                // read android.text.TextUtils.isEmpty(itemViewModel.errorNum)
                itemViewModelErrorNumIsEmpty = android.text.TextUtils.isEmpty(itemViewModelErrorNum);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemViewModelErrorNumIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(itemViewModel.errorNum) ? View.GONE : View.VISIBLE
                itemViewModelErrorNumIsEmptyViewGONEViewVISIBLE = ((itemViewModelErrorNumIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextUtils.isEmpty treats null and "" alike. Either value hides the count with GONE
            // so it takes no space, while errorNum "3" makes it VISIBLE and shows 3.
            this.errorNumView.setVisibility(itemViewModelErrorNumIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorNumView, itemViewModelErrorNum);
            // The icon goes through HomePageItemViewModel's static setImageViewResource with the
            // drawable id, which is 0 when there is no model.
            com.talnelin.station.databind.pageentity.HomePageItemViewModel.setImageViewResource(this.iconView, itemViewModelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemViewModelMTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
