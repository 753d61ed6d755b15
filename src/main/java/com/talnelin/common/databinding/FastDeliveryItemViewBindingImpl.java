/*
 * Keeps one cabinet row in step with its model and item view through a three-bit dirty mask: 0x1
 * for the model, 0x2 for the item view and 0x4 for a full refresh. When 0x1 or 0x4 is set,
 * executeBindings copies the address, the distance and four labelled cell counts from the model.
 * When 0x2 or 0x4 is set, it wires the four count labels to click handlers on the item view. Each
 * handler is a small reusable listener that holds the current item view and forwards the click to
 * the method for its cell size. The model is observed as local field 0, so its notifications
 * arrive through onFieldChange.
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
 * Binds a FastDeliveryItemViewModel; each cell size is a button that calls the matching click of the item view.
 */
public class FastDeliveryItemViewBindingImpl extends FastDeliveryItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, all seven views are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl0 mItemViewOnClick0;
    /**
     * These fields and the one above are created on first use and then kept, so a later rebind
     * only changes which item view they forward to.
     */
    private OnClickListenerImpl1 mItemViewOnClick1;
    private OnClickListenerImpl2 mItemViewOnClick2;
    private OnClickListenerImpl3 mItemViewOnClick3;

    public FastDeliveryItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views: 0 the root, 1 the address, 2 the distance, and 3 to 6 the small, middle,
        // bigger and biggest counts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FastDeliveryItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones mask with 0x4, so the first pass sets both the texts and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x5 and 0x6, so one call refreshes both the texts and the
                // click listeners.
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
            setViewModel((com.talnelin.common.views.listItem.FastDeliveryItemViewModel) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.common.views.listItem.FastDeliveryItemView) variable);
        }
        else {
            // An id matching neither variable returns false, which tells the caller the variable
            // is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.FastDeliveryItemViewModel ViewModel) {
        // Moves the change listener from any previous model to this one, so the old model's
        // notifications stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.FastDeliveryItemView ItemView) {
        // The item view is not observed; it only decides which object receives the count clicks.
        this.mItemView = ItemView;
        synchronized(this) {
            // 0x2 & 0x6 is nonzero while 0x2 & 0x5 is zero, so only the listeners are reattached
            // and the texts are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.FastDeliveryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.FastDeliveryItemViewModel ViewModel, int fieldId) {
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
            // Snapshots and clears the mask under the lock, so a setter called during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.FastDeliveryItemViewModel viewModel = mViewModel;
        com.talnelin.common.views.listItem.FastDeliveryItemView itemView = mItemView;

        // Example: after setViewModel the mask is 0x1. 0x1 & 0x5 is 0x1, so this block runs, while
        // 0x1 & 0x6 is 0, so the listeners are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            String value0 = null;
            String value1 = null;
            String value2 = null;
            String value3 = null;
            String value4 = null;
            String value5 = null;
            // Without a model all six texts become null, so the size labels disappear along with
            // the numbers.
            if (viewModel != null) {
                value0 = viewModel.addressAndSn;
                value1 = viewModel.distanceStr;
                // Each size text is its label, a space and the count; a smallNum of 3 shows the
                // small label followed by " 3".
                value2 = "小格口 " + viewModel.smallNum;
                value3 = "中格口 " + viewModel.middleNum;
                value4 = "大格口 " + viewModel.biggerNum;
                value5 = "超大格口 " + viewModel.biggestNum;
            }
            TextViewBindingAdapter.setText(this.mboundView1, value0);
            TextViewBindingAdapter.setText(this.mboundView2, value1);
            TextViewBindingAdapter.setText(this.mboundView3, value2);
            TextViewBindingAdapter.setText(this.mboundView4, value3);
            TextViewBindingAdapter.setText(this.mboundView5, value4);
            TextViewBindingAdapter.setText(this.mboundView6, value5);
        }
        // Runs when the item view changed or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl0 listener0 = null;
            OnClickListenerImpl1 listener1 = null;
            OnClickListenerImpl2 listener2 = null;
            OnClickListenerImpl3 listener3 = null;
            // With no item view all four listeners stay null, so the count labels lose their click
            // handling.
            if (itemView != null) {
                // For a non-null view, setValue returns the same reused listener, now pointing at
                // the new item view.
                listener0 = ((mItemViewOnClick0 == null) ? (mItemViewOnClick0 = new OnClickListenerImpl0()) : mItemViewOnClick0).setValue(itemView);
                listener1 = ((mItemViewOnClick1 == null) ? (mItemViewOnClick1 = new OnClickListenerImpl1()) : mItemViewOnClick1).setValue(itemView);
                listener2 = ((mItemViewOnClick2 == null) ? (mItemViewOnClick2 = new OnClickListenerImpl2()) : mItemViewOnClick2).setValue(itemView);
                listener3 = ((mItemViewOnClick3 == null) ? (mItemViewOnClick3 = new OnClickListenerImpl3()) : mItemViewOnClick3).setValue(itemView);
            }
            // Pairs labels with handlers: small on view 3, middle on 4, bigger on 5 and biggest on
            // 6.
            this.mboundView3.setOnClickListener(listener0);
            this.mboundView4.setOnClickListener(listener1);
            this.mboundView5.setOnClickListener(listener2);
            this.mboundView6.setOnClickListener(listener3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener {
        /**
         * The item view that clicks are sent to; it is replaced on each rebind.
         */
        private com.talnelin.common.views.listItem.FastDeliveryItemView value;

        public OnClickListenerImpl0 setValue(com.talnelin.common.views.listItem.FastDeliveryItemView value) {
            this.value = value;
            // Returning null for a null view lets the caller clear the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only installed after setValue has received a non-null view, so value
            // is set whenever this runs.
            this.value.onClickSmallNum(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.FastDeliveryItemView value;

        public OnClickListenerImpl1 setValue(com.talnelin.common.views.listItem.FastDeliveryItemView value) {
            this.value = value;
            // Same contract as the small-size listener: null in gives null out, so no listener
            // without a target gets attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMiddleNum(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.FastDeliveryItemView value;

        public OnClickListenerImpl2 setValue(com.talnelin.common.views.listItem.FastDeliveryItemView value) {
            this.value = value;
            // A null view yields null, which removes the click listener from the bigger-size
            // label.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBiggerNum(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.FastDeliveryItemView value;

        public OnClickListenerImpl3 setValue(com.talnelin.common.views.listItem.FastDeliveryItemView value) {
            this.value = value;
            // A null view yields null, which removes the click listener from the biggest-size
            // label.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBiggestNum(arg0);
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
