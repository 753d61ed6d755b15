/*
 * Binds one list row: a root linear layout holding two images and two text views, filled from a
 * RecycleListViewModel and wired to a RecycleViewItemView for clicks. Each setter stores its
 * variable, sets its bit in mDirtyFlags and requests a rebind; executeBindings later takes the
 * bits and refreshes only the views those bits cover. The model is registered as observable slot
 * 0, so a whole-object change notice marks it dirty again, while the item view is stored without
 * observation. Bit 0x4 stands for a full refresh and falls in both masks, so the first pass after
 * construction sets text, image and listeners together.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

public class RecycleViewListTemLayoutBindingImpl extends RecycleViewListTemLayoutBinding {

    /**
     * There are no included layouts; the only id-mapped view is recycle_list_layout, placed in
     * slot 5 of the six-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_list_layout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    private ItemClickListener mItemClickListener;

    /**
     * Maps the inflated tree into six slots, slot 0 being the root, and hands them to the private
     * constructor.
     */
    public RecycleViewListTemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecycleViewListTemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration slot
        // used for the list model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared after mapping so the views carry no binding markers once the row is
        // built.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.actionIcon.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, which replaces the all-ones initial value of
        // mDirtyFlags.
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
            // Any unprocessed bit, including the full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setItemView((com.talnelin.usercenter.views.RecycleViewItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setListModel((com.talnelin.usercenter.bindingmodel.RecycleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable com.talnelin.usercenter.views.RecycleViewItemView ItemView) {
        // Only the field and bit 0x2 change here; the item view is not registered for change
        // notices.
        this.mItemViewItem = ItemView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setListModel(@Nullable com.talnelin.usercenter.bindingmodel.RecycleListViewModel ListModel) {
        // Registering in slot 0 swaps any previous model's listener for this one, or drops it when
        // null is passed.
        updateRegistration(0, ListModel);
        this.mListModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onModelChanged((com.talnelin.usercenter.bindingmodel.RecycleListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.talnelin.usercenter.bindingmodel.RecycleListViewModel ListModel, int fieldId) {
        // Only a whole-object notice marks the model dirty; a notice for a single field returns
        // false and schedules nothing.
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
            // Flags are copied and zeroed under the lock, so a setter called during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.usercenter.views.RecycleViewItemView itemViewItem = mItemViewItem;
        android.view.View.OnClickListener itemViewItemEventClickAndroidViewViewOnClickListener = null;
        com.talnelin.usercenter.bindingmodel.RecycleListViewModel listModel = mListModel;
        java.lang.String listModelTitle = null;
        java.lang.String listModelDesc = null;
        int listModelDrawableMenuInt0 = 0;

        // Example: after only setItemView the flags are 0x2, so 0x6 matches and the listeners are
        // rebuilt, while the 0x5 test is zero and the texts stay as they were.
        if ((dirtyFlags & 0x6L) != 0 && itemViewItem != null) {
            // the click listener stub is created once and reused
            if (mItemClickListener == null) {
                mItemClickListener = new ItemClickListener();
            }
            // setValue returns null when given null, so the views below then lose their listener.
            itemViewItemEventClickAndroidViewViewOnClickListener = mItemClickListener.setValue(itemViewItem);
        }
        // With a null model the defaults stay, so both texts are cleared and image resource 0 is
        // passed on.
        if ((dirtyFlags & 0x5L) != 0 && listModel != null) {
            // read viewModel.title
            listModelTitle = listModel.title;
            // read viewModel.desc
            listModelDesc = listModel.desc;
            // read viewModel.getDrawable()
            listModelDrawableMenuInt0 = listModel.getDrawable();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener goes to all four child views, so a tap on any of them reaches the
            // item view's onClick.
            this.icon.setOnClickListener(itemViewItemEventClickAndroidViewViewOnClickListener);
            this.title.setOnClickListener(itemViewItemEventClickAndroidViewViewOnClickListener);
            this.subtitle.setOnClickListener(itemViewItemEventClickAndroidViewViewOnClickListener);
            this.actionIcon.setOnClickListener(itemViewItemEventClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, listModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, listModelDesc);
            // The image is set through the static adapter on ReyViewWithTopPicBtomConViewModel
            // with the model's drawable id.
            com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel.setImageViewResource(this.actionIcon, listModelDrawableMenuInt0);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the item view that receives taps; replaced on every rebind that touches bit 0x2 or
         * 0x4.
         */
        private com.talnelin.usercenter.views.RecycleViewItemView value;
        public ItemClickListener setValue(com.talnelin.usercenter.views.RecycleViewItemView value) {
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
        flag 0 (0x1L): listModel
        flag 1 (0x2L): view
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
