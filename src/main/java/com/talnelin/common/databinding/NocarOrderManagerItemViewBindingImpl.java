/*
 * Fills an order row from its view model and wires five click targets to the item view. Each
 * setter sets one bit in mDirtyFlags and schedules a rebind. executeBindings then reads and clears
 * those bits under the object lock. It rewrites the five texts only when the model bit or the
 * invalidate-all bit is set, and re-attaches the listeners only when the view bit or that same bit
 * is set. Whole-object change notifications from the model reach onFieldChange through the
 * registration made in setItemViewModel.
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
 * Binds a NoCarOrderManagerItemViewModel; each action calls the matching method of the item view.
 */
public class NocarOrderManagerItemViewBindingImpl extends NocarOrderManagerItemViewBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the tagged views of
     * this layout.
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
     * Clickable container forwarded to the item view's onClick; mboundView7 to mboundView10
     * forward, in order, to trackClick, editBtnClick, cancleBtnClick and confirmBtnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView2 to mboundView6 receive, in order, the order number, vehicle, station, waybill
     * count and creation time.
     */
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
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    private OnClickListenerImpl0 mItemViewOnClick0;
    /**
     * One listener per action is created on the first bind with a non-null item view and is then
     * reused; only its target is swapped through setValue.
     */
    private OnClickListenerImpl1 mItemViewOnClick1;
    private OnClickListenerImpl2 mItemViewOnClick2;
    private OnClickListenerImpl3 mItemViewOnClick3;
    private OnClickListenerImpl4 mItemViewOnClick4;

    public NocarOrderManagerItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 matches the bound views at indexes 0 to 10, which the private
        // constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NocarOrderManagerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which holds the item view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's binding tag, so the view's tag is free again once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the invalidate-all bit and matches both masks in executeBindings, 0x5
                // and 0x6, so texts and listeners are all rewritten. Plain assignment is enough
                // because this bit already covers bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter, until executeBindings copies the
            // flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated BR id. An id this layout does not declare returns false and
        // changes nothing. A value of the wrong type fails at the cast.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.common.views.listItem.NoCarOrderManagerItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel ItemViewModel) {
        // Moves the slot-0 change listener from any previous model to this one; with null, the old
        // listener is only removed.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0 selects the text block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        // The rebind is scheduled, not run here, so the views change on a later frame unless
        // pending bindings are executed first.
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.NoCarOrderManagerItemView ItemView) {
        // The item view is not registered for changes, so only another call to this setter rebinds
        // the listeners.
        this.mItemView = ItemView;
        synchronized(this) {
            // Bit 1 alone selects only the listener block: 0x2 & 0x5 is 0, so the texts stay; 0x2
            // & 0x6 is 2, so the five listeners are re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true lets the base class schedule a rebind. Only BR._all sets bit 0 and returns
     * true; a notification for any single property id returns false, and the views stay as they
     * are.
     */
    private boolean onChangeItemViewModel(com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel ItemViewModel, int fieldId) {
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
            // Copying and clearing the flags together under the lock means a setter that runs
            // during the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one model and one
        // view even if a setter replaces them meanwhile.
        com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel itemViewModel = mItemViewModel;
        com.talnelin.common.views.listItem.NoCarOrderManagerItemView itemView = mItemView;

        // Runs for bit 0 or bit 2: for example, 0x1 & 0x5 is 1 and 0x4 & 0x5 is 4, both non-zero.
        if ((dirtyFlags & 0x5L) != 0) {
            String value0 = null;
            String value1 = null;
            String value2 = null;
            String value3 = null;
            String value4 = null;
            // With a null model all five strings stay null, which clears the texts of a reused
            // row.
            if (itemViewModel != null) {
                value0 = "工单号：" + itemViewModel.orderNo;
                // A null vehicle or station name becomes an empty string, so only the fixed label
                // is shown.
                value1 = "车牌号：" + (itemViewModel.vehicleName == null ? "" : itemViewModel.vehicleName);
                value2 = "网点：" + (itemViewModel.stationName == null ? "" : itemViewModel.stationName);
                value3 = "运单数：" + itemViewModel.waybillNumber;
                // The creation time is shown as it comes, without a label.
                value4 = itemViewModel.createTime;
            }
            TextViewBindingAdapter.setText(this.mboundView2, value0);
            TextViewBindingAdapter.setText(this.mboundView3, value1);
            TextViewBindingAdapter.setText(this.mboundView4, value2);
            TextViewBindingAdapter.setText(this.mboundView5, value3);
            TextViewBindingAdapter.setText(this.mboundView6, value4);
        }
        // Runs for bit 1 or bit 2.
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl0 listener0 = null;
            OnClickListenerImpl1 listener1 = null;
            OnClickListenerImpl2 listener2 = null;
            OnClickListenerImpl3 listener3 = null;
            OnClickListenerImpl4 listener4 = null;
            // With a null view every listener stays null, and setOnClickListener(null) detaches
            // the previous handlers, so a cleared row never calls an old view.
            if (itemView != null) {
                // A cached instance is reused when present; setValue stores the view and returns
                // the same listener.
                listener0 = ((mItemViewOnClick0 == null) ? (mItemViewOnClick0 = new OnClickListenerImpl0()) : mItemViewOnClick0).setValue(itemView);
                listener1 = ((mItemViewOnClick1 == null) ? (mItemViewOnClick1 = new OnClickListenerImpl1()) : mItemViewOnClick1).setValue(itemView);
                listener2 = ((mItemViewOnClick2 == null) ? (mItemViewOnClick2 = new OnClickListenerImpl2()) : mItemViewOnClick2).setValue(itemView);
                listener3 = ((mItemViewOnClick3 == null) ? (mItemViewOnClick3 = new OnClickListenerImpl3()) : mItemViewOnClick3).setValue(itemView);
                listener4 = ((mItemViewOnClick4 == null) ? (mItemViewOnClick4 = new OnClickListenerImpl4()) : mItemViewOnClick4).setValue(itemView);
            }
            this.mboundView1.setOnClickListener(listener0);
            this.mboundView7.setOnClickListener(listener1);
            this.mboundView8.setOnClickListener(listener2);
            this.mboundView9.setOnClickListener(listener3);
            this.mboundView10.setOnClickListener(listener4);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener {
        /**
         * Target of the click. setValue fills it before the listener is attached, and onClick
         * dereferences it without a check.
         */
        private com.talnelin.common.views.listItem.NoCarOrderManagerItemView value;

        /**
         * Returning null for a null value lets the caller hand the result straight to
         * setOnClickListener, which clears the handler.
         */
        public OnClickListenerImpl0 setValue(com.talnelin.common.views.listItem.NoCarOrderManagerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged.
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.NoCarOrderManagerItemView value;

        public OnClickListenerImpl1 setValue(com.talnelin.common.views.listItem.NoCarOrderManagerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Used for mboundView7.
            this.value.trackClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.NoCarOrderManagerItemView value;

        public OnClickListenerImpl2 setValue(com.talnelin.common.views.listItem.NoCarOrderManagerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Used for mboundView8.
            this.value.editBtnClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.NoCarOrderManagerItemView value;

        public OnClickListenerImpl3 setValue(com.talnelin.common.views.listItem.NoCarOrderManagerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Used for mboundView9.
            this.value.cancleBtnClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.NoCarOrderManagerItemView value;

        public OnClickListenerImpl4 setValue(com.talnelin.common.views.listItem.NoCarOrderManagerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Used for mboundView10.
            this.value.confirmBtnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemView
        flag 2 (0x4L): null
    flag mapping end*/
}
