/*
 * Shows a picture, a title and an optional description from the view model, and sends clicks on
 * the content layout to the view. Setting the model sets bit 0 of mDirtyFlags and setting the view
 * sets bit 1; bit 2 forces both groups. executeBindings clears the flags and refreshes only the
 * groups the set bits select. The title, picture and content layout are parent fields passed up
 * from the mapped view array, while the root and the description view are private here.
 */
package com.talnelin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;

/**
 * Binds a ReyViewWithTopPicBtomConViewModel: the picture above its title and description; a click goes to the view.
 */
public class RecycleViewWithTopPicBtomContentBindingImpl extends RecycleViewWithTopPicBtomContentBinding {

    /**
     * With no included layouts and no id-only views, only the tagged views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Description view; it is hidden when the model's desc is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl0 mViewOnClick0;

    public RecycleViewWithTopPicBtomContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views, indexes 0 to 4. Indexes 1 to 3 go to the parent constructor, which
        // fills contentLayout, picImage and titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecycleViewWithTopPicBtomContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The parent's fields are already set at this point, so their binding tags can be cleared
        // like the local ones.
        this.contentLayout.setTag(null);
        this.picImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 matches both masks, 0x5 and 0x6, so the values and the listener are all
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false, with no effect, for any id other than viewModel or view.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel ViewModel) {
        // Moves the slot-0 change listener to the new model, or only removes it when the model is
        // null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView View) {
        // The view is not observed; only another call to this setter rebinds the click.
        this.mView = View;
        synchronized(this) {
            // Bit 1 alone leaves the values untouched, since 0x2 & 0x5 is 0, and re-attaches the
            // click, since 0x2 & 0x6 is 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0 and asks for a rebind; any other property id returns false.
     */
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel ViewModel, int fieldId) {
        // a change of the whole model or of a bound property rebinds its values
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
            // Copying and clearing together under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One snapshot of both variables serves the whole pass.
        com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel viewModel = mViewModel;
        com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView view = mView;

        // Runs for bit 0 or bit 2.
        if ((dirtyFlags & 0x5L) != 0) {
            int value0 = 0;
            String value1 = null;
            String value2 = null;
            boolean value3 = false;
            // A null model leaves id 0, null texts and false, so the description is hidden.
            if (viewModel != null) {
                value0 = viewModel.getDrawable();
                value1 = viewModel.title;
                value2 = viewModel.desc;
                value3 = !android.text.TextUtils.isEmpty(viewModel.desc);
            }
            // Resource id 0 skips setImageResource, so a null model or a zero drawable leaves the
            // earlier picture in place.
            if (value0 != 0) {
                this.picImage.setImageResource(value0);
            }
            TextViewBindingAdapter.setText(this.titleText, value1);
            TextViewBindingAdapter.setText(this.mboundView4, value2);
            // TextUtils.isEmpty is true for both null and "", so either hides the description and
            // the item collapses to picture and title.
            this.mboundView4.setVisibility(value3 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl0 listener0 = null;
            // A null view leaves the listener null, and the old click handler is removed.
            if (view != null) {
                listener0 = ((mViewOnClick0 == null) ? (mViewOnClick0 = new OnClickListenerImpl0()) : mViewOnClick0).setValue(view);
            }
            // Clicks are taken on the content layout, not on the root.
            this.contentLayout.setOnClickListener(listener0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView value;

        public OnClickListenerImpl0 setValue(com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView value) {
            this.value = value;
            // A null value makes this return null, so the caller clears the click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
