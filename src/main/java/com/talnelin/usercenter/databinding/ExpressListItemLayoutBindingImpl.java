/*
 * Binds one express list row: the item model supplies the title text and an icon drawable id, and
 * the item view receives clicks on the toggle switch. Setters and item-model notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and updates only the views they affect. Only the item model is observed; the item view is
 * picked up only when setItemView is called.
 */
package com.talnelin.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

public class ExpressListItemLayoutBindingImpl extends ExpressListItemLayoutBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The recycle list layout has an id only, so it is mapped
        // to slot 4 of the five binding slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_list_layout, 4);
    }
    // views

    @NonNull
        private final android.widget.LinearLayout root_layout;


    // listeners
    private clickListenerImplSetItemView clickListenerImplSetItemViewAndroidViewViewOnClickListener;

    /**
     * Dirty bits: 0x1 item model, 0x2 item view, 0x4 full invalidation. The constructor's
     * invalidateAll narrows the initial -1 to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ExpressListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpressListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the item model through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.talnelin.common.views.SwitchView) bindings[3]
            );
        this.pannelTitle.setTag(null);
        this.itemIcon.setTag(null);
        this.root_layout = (android.widget.LinearLayout) bindings[0];
        this.root_layout.setTag(null);
        this.itemToggleButton.setTag(null);
        setRootTag(root);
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
        if (BR.itemView == variableId) {
            setItemView((com.talnelin.usercenter.views.ExpressListItemView) variable);
        }
        else if (BR.itemModel == variableId) {
            setItemModel((com.talnelin.usercenter.bindingmodel.ExpressListItemModel) variable);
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
                return onChangeItemModel((com.talnelin.usercenter.bindingmodel.ExpressListItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(com.talnelin.usercenter.bindingmodel.ExpressListItemModel ItemModel, int fieldId) {
        // Only a whole-object notification marks the row dirty; a change to a single property such
        // as the title is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemView(@Nullable com.talnelin.usercenter.views.ExpressListItemView ItemView) {
        this.mItemView = ItemView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemView);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable com.talnelin.usercenter.bindingmodel.ExpressListItemModel ItemModel) {
        // Registering in slot 0 moves the observer to the new model, so its notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, ItemModel);
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.usercenter.views.ExpressListItemView ItemView = mItemView;
        java.lang.String itemModelTitle = null;
        com.talnelin.usercenter.bindingmodel.ExpressListItemModel ItemModel = mItemModel;
        android.view.View.OnClickListener ItemViewOnClickAndroidViewViewOnClick = null;
        int itemModelGetDrawable = 0;

        // 0x6 means item view or full invalidation; a lone item-model change (0x1) leaves the
        // switch listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {


                // The listener object is created once and reused. A null item view makes setValue
                // return null, so the switch then gets no listener.
                if (ItemView != null) {
                    // read (ItemView)::onClick
                    ItemViewOnClickAndroidViewViewOnClick = (((clickListenerImplSetItemViewAndroidViewViewOnClickListener == null) ? (clickListenerImplSetItemViewAndroidViewViewOnClickListener = new clickListenerImplSetItemView()) : clickListenerImplSetItemViewAndroidViewViewOnClickListener)).setValue(ItemView);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves the title null and the drawable id 0, and both values are still
            // pushed, so the row's text and icon are reset.
            if (ItemModel != null) {
                // read ItemModel.title
                itemModelTitle = ItemModel.title;
                // read ItemModel.getDrawable()
                itemModelGetDrawable = ItemModel.getDrawable();
            }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pannelTitle, itemModelTitle);
                // The icon is set through the static setImageViewResource on
                // ReyViewWithTopPicBtomConViewModel, using the int resource id read from the
                // model.
                com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel.setImageViewResource(this.itemIcon, itemModelGetDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.itemToggleButton.setOnClickListener(ItemViewOnClickAndroidViewViewOnClick);
        }
    }
    // Listener Stub Implementations
    public static class clickListenerImplSetItemView implements android.view.View.OnClickListener{
        private com.talnelin.usercenter.views.ExpressListItemView value;
        /**
         * Returning null for a null item view keeps the switch from holding a listener whose
         * onClick would dereference null.
         */
        public clickListenerImplSetItemView setValue(com.talnelin.usercenter.views.ExpressListItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
