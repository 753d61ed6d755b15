/*
 * Binds an address-aggregation list item. A view model supplies the address detail, a count shown
 * as 数量：N个 and a cluster date, and the item view's gotoDetail handles clicks on the count text and
 * the detail image. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose inputs are dirty. The view model is observed as local field 0, so a whole-object change
 * notification from it marks it dirty again; the item view is stored without observation.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.listItem.AddressAggregationItemView;
import com.talnelin.common.views.listItem.AddressAggregationItemViewModel;

public class AddressAddretationItemViewBindingImpl extends AddressAddretationItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Slots 0 to 4 hold the views that carry expressions, which mapBindings finds
        // through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.express_img_layout, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.address_title_tv, 8);
        sViewsWithIds.put(R.id.date_title_tv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private AddressClickListener clickListener;

    public AddressAddretationItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of binding slots, indices 0 to 9, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddressAddretationItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the view model. The casts must
        // follow the slot order that the base constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The tags were only needed so mapBindings could locate these views; clearing them leaves
        // each view tag free for other use.
        this.addressDetailText.setTag(null);
        this.addressNumText.setTag(null);
        this.clusterDateText.setTag(null);
        this.detailImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first-bind bit, and both masks 0x5 and 0x6 include it. The first
                // executeBindings therefore sets every text and listener, even if no variable has
                // been assigned yet.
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
        // Unknown ids return false, so a caller using the generic setter can tell that the
        // variable does not belong to this layout.
        if (BR.view == variableId) {
            setItemView((AddressAggregationItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddressAggregationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable AddressAggregationItemView ItemView) {
        this.itemView = ItemView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AddressAggregationItemViewModel ViewModel) {
        // Registering the new view model under local id 0 moves observation off any previous one,
        // so changes in a replaced model no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onViewModelChanged((AddressAggregationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(AddressAggregationItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification is handled. A notification for any single property id
        // returns false and causes no rebind.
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
        // The bits are copied and reset under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelClusterDate = null;
        com.talnelin.common.views.listItem.AddressAggregationItemView item = this.itemView;
        java.lang.String viewModelAddressDetail = null;
        com.talnelin.common.views.listItem.AddressAggregationItemViewModel viewModel = this.viewModel;
        int viewModelAddressNum = 0;
        java.lang.String stringValueOfViewModelAddressNum = null;
        com.talnelin.common.databinding.AddressAddretationItemViewBindingImpl.AddressClickListener androidViewViewOnClickListenerItemGotoDetailAndroidViewView = null;
        java.lang.StringBuilder stringBuilderAddressNum = null;

        // 0x6 means the item view changed (0x2) or this is the first bind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item the listener stays null, and the click handlers below are
                // cleared. Otherwise the single cached AddressClickListener is pointed at the new
                // item.
                if (item != null) {
                    // read view::gotoDetail
                    androidViewViewOnClickListenerItemGotoDetailAndroidViewView = (((clickListener == null) ? (clickListener = new AddressClickListener()) : clickListener).setValue(item));
                }
        }
        // 0x5 means the view model changed (0x1) or this is the first bind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With no view model the count is still built from 0, giving 数量：0个, while the
                // detail and date texts become null.
                if (viewModel != null) {
                    // read viewModel.clusterDate
                    viewModelClusterDate = viewModel.clusterDate;
                    // read viewModel.addressNum
                    viewModelAddressNum = viewModel.addressNum;
                    // read viewModel.addressDetail
                    viewModelAddressDetail = viewModel.addressDetail;
                }


            // read ("数量：") + (viewModel.addressNum)
                stringValueOfViewModelAddressNum = ("数量：") + (viewModelAddressNum);
            // read (("数量：") + (viewModel.addressNum)) + ("个")
                stringBuilderAddressNum = new java.lang.StringBuilder(stringValueOfViewModelAddressNum);
                stringBuilderAddressNum.append("个");
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressDetailText, viewModelAddressDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressNumText, ((stringBuilderAddressNum==null)?null:stringBuilderAddressNum.toString()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clusterDateText, viewModelClusterDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.addressNumText.setOnClickListener(androidViewViewOnClickListenerItemGotoDetailAndroidViewView);
            this.detailImage.setOnClickListener(androidViewViewOnClickListenerItemGotoDetailAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class AddressClickListener implements android.view.View.OnClickListener{
        private AddressAggregationItemView item;

        public AddressClickListener setValue(AddressAggregationItemView value){
            this.item = value;
            // Returning null for a null value lets the binding remove the click handler instead of
            // installing one that holds no item.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The item is read at click time, so the call goes to whichever item the most recent
            // bind set.
            this.item.gotoDetail(arg0);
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
