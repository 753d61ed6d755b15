/*
 * Concrete binding for an express-locker list item. Setting the view model or the item view raises
 * a bit in mDirtyFlags and requests a rebind. executeBindings() then takes and clears the bits in
 * one locked step, fills the texts, icon and visibility from the view model, and attaches three
 * click listeners that call the item view. The view model is also registered as an observable, so
 * a change to all of its properties or to isfavorite marks it dirty again.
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
 * Binds an ExpressLockerItemViewViewModel: cabinet, distance, free cells and the favorite, appointment and navigation actions.
 */
public class ExpressLockerItemViewBindingImpl extends ExpressLockerItemViewBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view by its binding
     * tag.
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
     * Views 4 to 8 of the bindings array: distance, cell counts, the favorite text, the
     * appointment target and the navigation target, as executeBindings uses them.
     */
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
    // listeners
    private OnClickListenerImpl0 mItemViewOnClick0;
    /**
     * Listener objects are created on the first bind and reused afterwards; only the item view
     * they call is swapped.
     */
    private OnClickListenerImpl1 mItemViewOnClick1;
    private OnClickListenerImpl2 mItemViewOnClick2;

    public ExpressLockerItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExpressLockerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which setViewModel uses for the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate the views are cleared once the views are found; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. Bit 2 (0x4) is inside both masks,
                // 0x5 and 0x6, so the next pass fills every view and listener, even before any
                // variable is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bits, so right after construction it reports
            // the pending bit 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell the variable is not part of this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel) variable);
        }
        else if (BR.view == variableId) {
            setItemView((com.talnelin.common.views.listItem.ExpressLockerItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel ViewModel) {
        // Registers the view model as local field 0 so that its property changes reach
        // onFieldChange; setItemView skips this step, so changes inside the item view are not
        // watched.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.ExpressLockerItemView ItemView) {
        this.mView = ItemView;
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
                return onChangeViewModel((com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel ViewModel, int fieldId) {
        // a change of the whole model or of a bound property rebinds its values
        if (fieldId == BR._all || fieldId == BR.isfavorite) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change made during binding sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel viewModel = mViewModel;
        com.talnelin.common.views.listItem.ExpressLockerItemView itemView = mView;

        // Example: setViewModel alone leaves 0x1, so only this block runs; setItemView alone
        // leaves 0x2, and only the listener block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            int value0 = 0;
            String value1 = null;
            String value2 = null;
            String value3 = null;
            String value4 = null;
            boolean value5 = false;
            // With a null view model, every value stays at its default: the texts are set to null,
            // the appointment view is hidden and the icon is left unchanged.
            if (viewModel != null) {
                value0 = viewModel.getDrawable();
                value1 = viewModel.addressAndSn;
                value2 = viewModel.distanceStr;
                // Example: counts 2, 0, 1 and 3 give "小2  中0  大1  超大3", with two spaces between
                // sizes.
                value3 = "小" + viewModel.smallNum + "  中" + viewModel.middleNum + "  大" + viewModel.biggerNum + "  超大" + viewModel.biggestNum;
                value4 = viewModel.isIsfavorite() ? "取消收藏" : "收藏";
                value5 = viewModel.isShowAppointBtn;
            }
            // 0 means no drawable, so the icon keeps whatever image it already shows.
            if (value0 != 0) {
                this.icon.setImageResource(value0);
            }
            TextViewBindingAdapter.setText(this.titleView, value1);
            TextViewBindingAdapter.setText(this.mboundView4, value2);
            TextViewBindingAdapter.setText(this.mboundView5, value3);
            TextViewBindingAdapter.setText(this.mboundView6, value4);
            this.mboundView7.setVisibility(value5 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl0 listener0 = null;
            OnClickListenerImpl1 listener1 = null;
            OnClickListenerImpl2 listener2 = null;
            if (itemView != null) {
                listener0 = ((mItemViewOnClick0 == null) ? (mItemViewOnClick0 = new OnClickListenerImpl0()) : mItemViewOnClick0).setValue(itemView);
                listener1 = ((mItemViewOnClick1 == null) ? (mItemViewOnClick1 = new OnClickListenerImpl1()) : mItemViewOnClick1).setValue(itemView);
                listener2 = ((mItemViewOnClick2 == null) ? (mItemViewOnClick2 = new OnClickListenerImpl2()) : mItemViewOnClick2).setValue(itemView);
            }
            // A null item view leaves all three listeners null, which removes the click handlers
            // from these views.
            this.mboundView6.setOnClickListener(listener0);
            this.mboundView7.setOnClickListener(listener1);
            this.mboundView8.setOnClickListener(listener2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener {
        /**
         * The item view that clicks are forwarded to; executeBindings installs a listener only
         * after setValue with a non-null view.
         */
        private com.talnelin.common.views.listItem.ExpressLockerItemView value;

        public OnClickListenerImpl0 setValue(com.talnelin.common.views.listItem.ExpressLockerItemView value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mboundView6, the view that shows the favorite text.
            this.value.cancleOrAddFavorite(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.ExpressLockerItemView value;

        public OnClickListenerImpl1 setValue(com.talnelin.common.views.listItem.ExpressLockerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mboundView7, which is visible only when isShowAppointBtn is true.
            this.value.makeAnAppointment(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.talnelin.common.views.listItem.ExpressLockerItemView value;

        public OnClickListenerImpl2 setValue(com.talnelin.common.views.listItem.ExpressLockerItemView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mboundView8.
            this.value.gotoNavigation(arg0);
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
