/*
 * Fills a nine-view waybill row from its model and wires its two click targets to the item view.
 * Setters mark their bit in mDirtyFlags and schedule a rebind. executeBindings takes and clears
 * the flags. It rewrites the icon and texts when the model bit or the full-rebind bit is set (mask
 * 0x5), and reattaches the listeners when the item-view bit or the full-rebind bit is set (mask
 * 0x6). Only the model is observed, as field 0, so its whole-object notices refresh the texts but
 * never the listeners.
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
 * Binds an ItemViewWithLeftDelViewModel; the left mark calls btnDel and the content calls onClick of the item view.
 */
public class ItemViewWithLeftDelBindingImpl extends ItemViewWithLeftDelBinding {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.talnelin.base.customview.CustomFontTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl0 mItemViewOnClick0;
    private OnClickListenerImpl1 mItemViewOnClick1;

    public ItemViewWithLeftDelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemViewWithLeftDelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 6 become the public contentLayout and labelText, and the other slots stay
        // private. One observed field slot is reserved for the model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // contentLayout and labelText were assigned by the super constructor, so their tags are
        // cleared through those fields.
        this.contentLayout.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.talnelin.base.customview.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.labelText.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the texts and the listeners are both applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both mask 0x5 and mask 0x6, so a full rebind refreshes the texts
                // and the listeners.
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
            setViewModel((com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.common.views.listItem.ItemViewWithLeftDel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel ViewModel) {
        // Moves the observer registration to the new model. A null model only removes the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.ItemViewWithLeftDel ItemView) {
        // The item view is not observed. Changes inside it trigger no rebind; only a new call to
        // this setter does.
        this.mItemView = ItemView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the model dirty. A notice for a single field returns false and leaves the
     * row as it is.
     */
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel ViewModel, int fieldId) {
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
            // Takes and clears the flags under the lock, so bits set by a setter during the bind
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel viewModel = mViewModel;
        com.talnelin.common.views.listItem.ItemViewWithLeftDel itemView = mItemView;

        if ((dirtyFlags & 0x5L) != 0) {
            int value0 = 0;
            String value1 = null;
            String value2 = null;
            String value3 = null;
            String value4 = null;
            String value5 = null;
            boolean value6 = false;
            // With a null model every value keeps its default. The texts become empty, resource 0
            // leaves the icon alone, and the channel text is hidden.
            if (viewModel != null) {
                value0 = viewModel.getDrawable();
                value1 = viewModel.expressName;
                value2 = viewModel.scanCode;
                value3 = viewModel.msgStatus;
                // A null name or phone becomes empty on either side of two spaces. Name "A" with a
                // null phone shows "A  ", and both null show just the two spaces.
                value4 = (viewModel.receiveName == null ? "" : viewModel.receiveName) + "  " + (viewModel.receivePhone == null ? "" : viewModel.receivePhone);
                value5 = viewModel.channelOrderType;
                // TextUtils.isEmpty is true for both null and "", so the channel text shows only
                // when it has at least one character.
                value6 = !android.text.TextUtils.isEmpty(viewModel.channelOrderType);
            }
            // A drawable of 0 skips setImageResource and keeps the icon already shown.
            if (value0 != 0) {
                this.mboundView3.setImageResource(value0);
            }
            TextViewBindingAdapter.setText(this.mboundView4, value1);
            TextViewBindingAdapter.setText(this.mboundView5, value2);
            TextViewBindingAdapter.setText(this.labelText, value3);
            TextViewBindingAdapter.setText(this.mboundView7, value4);
            TextViewBindingAdapter.setText(this.mboundView8, value5);
            this.mboundView8.setVisibility(value6 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl0 listener0 = null;
            OnClickListenerImpl1 listener1 = null;
            // A null item view leaves both listeners null, which removes the click handling from
            // both the mark and the content.
            if (itemView != null) {
                listener0 = ((mItemViewOnClick0 == null) ? (mItemViewOnClick0 = new OnClickListenerImpl0()) : mItemViewOnClick0).setValue(itemView);
                listener1 = ((mItemViewOnClick1 == null) ? (mItemViewOnClick1 = new OnClickListenerImpl1()) : mItemViewOnClick1).setValue(itemView);
            }
            this.mboundView1.setOnClickListener(listener0);
            this.contentLayout.setOnClickListener(listener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener {
        /**
         * This is the item view the listener forwards to. It is set by setValue before the
         * listener is attached.
         */
        private com.talnelin.common.views.listItem.ItemViewWithLeftDel value;

        public OnClickListenerImpl0 setValue(com.talnelin.common.views.listItem.ItemViewWithLeftDel value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's click listener in
            // the same statement.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to btnDel. The listener is attached only after setValue
            // received a non-null target.
            this.value.btnDel(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.ItemViewWithLeftDel value;

        public OnClickListenerImpl1 setValue(com.talnelin.common.views.listItem.ItemViewWithLeftDel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the content click to onClick, under the same non-null target rule as the
            // other listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemView
        flag 2 (0x4L): null
    flag mapping end*/
}
