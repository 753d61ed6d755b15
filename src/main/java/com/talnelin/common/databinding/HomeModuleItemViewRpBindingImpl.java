/*
 * Keeps one home tile in step with its model and item view through a three-bit dirty mask: 0x1 for
 * the model, 0x2 for the item view and 0x4 for a full refresh. The model is observed as local
 * field 0. Besides whole-model notifications, it reacts to showEditFlag and ediDrawable.
 * executeBindings writes the icon, badge, edit mark and title from the model, then attaches the
 * edit mark's click listener from the item view.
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
 * Binds a HomePageItemViewModelRp; the edit mark follows showEditFlag and ediDrawable and calls onClickEditPic.
 */
public class HomeModuleItemViewRpBindingImpl extends HomeModuleItemViewRpBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl0 mItemViewOnClick0;

    public HomeModuleItemViewRpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: 0 the root, 1 the icon, 2 the badge, 3 the edit mark and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeModuleItemViewRpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs with mask 0x4, which covers both the values and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x5 and 0x6, so one call refreshes the values and the edit
                // mark listener.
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
        // An id matching neither variable returns false, so the caller learns the variable is not
        // part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.HomePageItemViewModelRp) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.common.views.listItem.HomePageItemViewRp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.HomePageItemViewModelRp ViewModel) {
        // Moves the property listener to the new model, so notifications from the previous one
        // stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.HomePageItemViewRp ItemView) {
        // Setting only the item view gives mask 0x2. That skips the value block, since 0x2 & 0x5
        // is 0, and only reattaches the edit mark listener.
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
                return onChangeViewModel((com.talnelin.common.views.listItem.HomePageItemViewModelRp) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.HomePageItemViewModelRp ViewModel, int fieldId) {
        // a change of the whole model or of a bound property rebinds its values
        if (fieldId == BR._all || fieldId == BR.showEditFlag || fieldId == BR.ediDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the runtime schedule a pass, and the 0x1 bit set above makes
            // that pass rewrite all the values.
            return true;
        }
        // Any other property id returns false and schedules no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the mask under the lock, so a setter called during this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.HomePageItemViewModelRp viewModel = mViewModel;
        com.talnelin.common.views.listItem.HomePageItemViewRp itemView = mItemView;

        if ((dirtyFlags & 0x5L) != 0) {
            int value0 = 0;
            String value1 = null;
            boolean value2 = false;
            int value3 = 0;
            boolean value4 = false;
            String value5 = null;
            // With no model, the icon and edit images keep whatever they showed, the texts become
            // null, and both the badge and the edit mark are hidden.
            if (viewModel != null) {
                value0 = viewModel.getDrawable();
                value1 = viewModel.errorNum;
                // The badge shows only for a non-empty count other than "0": "3" is visible, while
                // null, "" and "0" hide it.
                value2 = !android.text.TextUtils.isEmpty(viewModel.errorNum) && !"0".equals(viewModel.errorNum);
                value3 = viewModel.getEdiDrawable();
                value4 = viewModel.isShowEditFlag();
                value5 = viewModel.getmTitle();
            }
            // A zero icon id leaves the image the view already has rather than clearing it.
            if (value0 != 0) {
                this.mboundView1.setImageResource(value0);
            }
            // The badge text is written even when the badge is about to be hidden.
            TextViewBindingAdapter.setText(this.mboundView2, value1);
            this.mboundView2.setVisibility(value2 ? View.VISIBLE : View.GONE);
            if (value3 != 0) {
                this.mboundView3.setImageResource(value3);
            }
            // The edit mark's visibility follows isShowEditFlag whether or not a nonzero image id
            // was set.
            this.mboundView3.setVisibility(value4 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView4, value5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl0 listener0 = null;
            // With no item view the listener stays null, and the edit mark stops responding to
            // clicks.
            if (itemView != null) {
                listener0 = ((mItemViewOnClick0 == null) ? (mItemViewOnClick0 = new OnClickListenerImpl0()) : mItemViewOnClick0).setValue(itemView);
            }
            this.mboundView3.setOnClickListener(listener0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener {
        /**
         * The item view that receives edit mark clicks; it is replaced on each rebind.
         */
        private com.talnelin.common.views.listItem.HomePageItemViewRp value;

        public OnClickListenerImpl0 setValue(com.talnelin.common.views.listItem.HomePageItemViewRp value) {
            this.value = value;
            // Returning null for a null view lets the caller remove the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only installed after a non-null view was given, so value is set
            // whenever this runs.
            this.value.onClickEditPic(arg0);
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
