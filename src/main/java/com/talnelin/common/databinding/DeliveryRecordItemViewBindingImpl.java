/*
 * Binds one delivery record list row: text and flags from a DeliveryRecordItemViewModel go into
 * the row's views, and three click handlers point at a DeliveryRecordItemView. The setters and the
 * observable-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and redoes only the groups they touch: model text and
 * colour under mask 0x9, click listeners under 0xa and visibility under 0xd. The model is
 * registered as observable slot 0, so its property changes arrive through onFieldChange. The item
 * view is stored without registration, so only setItemView or invalidateAll rebind the listeners.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.listItem.DeliveryRecordItemView;
import com.talnelin.common.views.listItem.DeliveryRecordItemViewModel;

public class DeliveryRecordItemViewBindingImpl extends DeliveryRecordItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the arrow text and the sub-list RecyclerView, found by resource id, to slots 15 and
        // 16 of the 17-slot array that mapBindings fills; slots 0 to 14 are filled from views
        // found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrrow_tv, 15);
        sViewsWithIds.put(R.id.sub_list, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView cabinetAddressView;
    @NonNull
    private final android.widget.TextView cancelDeliveryView;
    @NonNull
    private final android.widget.LinearLayout showOrHideSubListLayout;
    @NonNull
    private final android.widget.LinearLayout subListLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView countSizeView;
    @NonNull
    private final android.widget.TextView dateTimeView;
    @NonNull
    private final android.widget.TextView recipientView;
    @NonNull
    private final android.widget.TextView receivePhoneView;
    @NonNull
    private final android.widget.TextView cellTypeView;
    @NonNull
    private final android.widget.LinearLayout openLayout;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.LinearLayout deliverLayout;
    // listeners
    private OpenAndDeliveryListener mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonObjectNullableInstance;
    /**
     * There is one cached listener object per click target; executeBindings creates each one at
     * most once and afterwards only retargets it, so repeated binds do not allocate new listeners.
     */
    private CancelDeliveryListener mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance1;
    private ShowOrHideSubListListener mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance2;

    /**
     * The public entry maps the inflated root into 17 view slots and hands that array to the
     * private constructor, which relies on this exact slot layout.
     */
    public DeliveryRecordItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeliveryRecordItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots to reserve, and slot 0 is later used for the
        // view model; array slots 15, 0, 11 and 16 go to the superclass constructor, which owns
        // those views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        this.cabinetAddressView = (android.widget.TextView) bindings[1];
        // Each setTag(null) clears the binding tag a view carried for mapBindings once the lookup
        // is done.
        this.cabinetAddressView.setTag(null);
        this.cancelDeliveryView = (android.widget.TextView) bindings[10];
        this.cancelDeliveryView.setTag(null);
        this.showOrHideSubListLayout = (android.widget.LinearLayout) bindings[12];
        this.showOrHideSubListLayout.setTag(null);
        this.subListLayout = (android.widget.LinearLayout) bindings[13];
        this.subListLayout.setTag(null);
        this.divider = (android.view.View) bindings[14];
        this.divider.setTag(null);
        this.countSizeView = (android.widget.TextView) bindings[2];
        this.countSizeView.setTag(null);
        this.dateTimeView = (android.widget.TextView) bindings[3];
        this.dateTimeView.setTag(null);
        this.recipientView = (android.widget.TextView) bindings[4];
        this.recipientView.setTag(null);
        this.receivePhoneView = (android.widget.TextView) bindings[5];
        this.receivePhoneView.setTag(null);
        this.cellTypeView = (android.widget.TextView) bindings[6];
        this.cellTypeView.setTag(null);
        this.openLayout = (android.widget.LinearLayout) bindings[7];
        this.openLayout.setTag(null);
        this.statusView = (android.widget.TextView) bindings[8];
        this.statusView.setTag(null);
        this.deliverLayout = (android.widget.LinearLayout) bindings[9];
        this.deliverLayout.setTag(null);
        this.container.setTag(null);
        this.rightText.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then replaces the
        // all-ones starting value of mDirtyFlags with the single bit 0x8, so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The bit is assigned rather than OR'd because 0x8 lies in every group mask (0x9, 0xa and
        // 0xd), so executeBindings already treats it as viewModel, itemView and showDeliveryButton
        // all changed.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check takes the same lock as the setters, so it sees their latest bits; with no
        // nested bindings, pending work means only nonzero dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an id that matches neither variable marks nothing dirty and
        // returns false, which tells the caller this layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.DeliveryRecordItemViewModel) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.common.views.listItem.DeliveryRecordItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.DeliveryRecordItemView ItemView) {
        // The item view is kept without observable registration, so changes inside it never
        // trigger a rebind; bit 0x2 reaches only the listener block, whose mask is 0xa.
        this.mItemView = ItemView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemView);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.DeliveryRecordItemViewModel ViewModel) {
        // updateRegistration moves the slot 0 observer to the new model, and that is what routes
        // its property notices to onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside masks 0x9 and 0xd, so text, colour and visibility are redone
            // while the click listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot id reports no change, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.DeliveryRecordItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.DeliveryRecordItemViewModel ViewModel, int fieldId) {
        // BR._all means every property changed and is treated like a new model (0x1); a
        // showDeliveryButton notice sets only 0x4; any other property id returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showDeliveryButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and item view are read once into locals, so the whole pass works on one
        // consistent pair even if a setter replaces them meanwhile.
        DeliveryRecordItemViewModel viewModel = mViewModel;
        DeliveryRecordItemView itemView = mItemView;
        String dateTime = null;
        String countSize = null;
        String cabinetAddress = null;
        String recipientText = null;
        String receivePhoneText = null;
        String cellTypeText = null;
        String statusText = null;
        int statusColor = 0;
        int openLayoutVisibility = 0;
        int deliverLayoutVisibility = 0;
        int subListVisibility = 0;
        int dividerVisibility = 0;
        // The listener locals stay null whenever the listener block is skipped, for example when
        // itemView is null, and the 0xa block then installs null, which removes the click
        // handlers.
        OpenAndDeliveryListener openAndDeliveryListener = null;
        CancelDeliveryListener cancelDeliveryListener = null;
        ShowOrHideSubListListener showOrHideSubListListener = null;

        // The mask 0xd covers viewModel, showDeliveryButton and invalidate all, so a change to
        // itemView alone (0x2) skips every model read.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd also covers a showDeliveryButton change on its own, so the deliver-button flag is
            // re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                String recipient = null;
                String receivePhone = null;
                int orderStatus = 0;
                String cellTypeStr = null;
                boolean isShowDeliveryBtnFlag = false;
                // With a null model every read value keeps its default; for example
                // isShowDeliveryBtnFlag stays false, which still shows the open layout and hides
                // the deliver layout.
                if (viewModel != null) {
                    recipient = viewModel.recipient;
                    dateTime = viewModel.dateTime;
                    receivePhone = viewModel.receivePhone;
                    orderStatus = viewModel.orderStatus;
                    cellTypeStr = viewModel.cellTypeStr;
                    countSize = viewModel.countSize;
                    isShowDeliveryBtnFlag = viewModel.isShowDeliveryBtnFlag;
                    cabinetAddress = viewModel.cabinetAddress;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isShowDeliveryBtnFlag) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Each label is a fixed prefix joined to the model field by string concatenation,
                // so setText always receives a non-null string here.
                recipientText = "收件姓名：" + recipient;
                receivePhoneText = "收件电话：" + receivePhone;
                // order status 1 means the parcel has been placed
                boolean delivered = orderStatus == 1;
                cellTypeText = "格口信息：" + cellTypeStr;
                // The two layouts are mutually exclusive: true shows deliverLayout and hides
                // openLayout, and false does the reverse.
                openLayoutVisibility = isShowDeliveryBtnFlag ? View.GONE : View.VISIBLE;
                deliverLayoutVisibility = isShowDeliveryBtnFlag ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (delivered) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Only two outcomes exist: status 1 gives the first label in color_303133, and any
                // other value, such as 0 or 2, gives the second label in color_FF0000.
                statusText = delivered ? "已放件" : "已取消";
                // The colour resource is resolved through statusView's context.
                statusColor = getColorFromResource(this.statusView, delivered ? R.color.color_303133 : R.color.color_FF0000);
            }
            // The sub-list flag is read through a method, not a field, and sits outside the inner
            // block, but it still runs only when mask 0xd matches.
            boolean isShowSubListFlag = false;
            if (viewModel != null) {
                isShowSubListFlag = viewModel.isShowSubListFlag();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isShowSubListFlag) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // This is the same exclusive pairing: a flag of true gives subListLayout VISIBLE and
            // divider GONE, and false gives the reverse.
            subListVisibility = isShowSubListFlag ? View.VISIBLE : View.GONE;
            dividerVisibility = isShowSubListFlag ? View.GONE : View.VISIBLE;
        }
        // The mask 0xa covers itemView and invalidate all; a null itemView skips the block, so all
        // three listeners stay null.
        if ((dirtyFlags & 0xaL) != 0 && itemView != null) {
            if (mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonObjectNullableInstance == null) {
                mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonObjectNullableInstance = new OpenAndDeliveryListener();
            }
            // bindView points the cached listener at the current item view and returns it, or
            // returns null for a null view, so a listener is installed only while it has a target.
            openAndDeliveryListener = mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonObjectNullableInstance.bindView(itemView);
            if (mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance1 == null) {
                mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance1 = new CancelDeliveryListener();
            }
            cancelDeliveryListener = mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance1.bindView(itemView);
            if (mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance2 == null) {
                mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance2 = new ShowOrHideSubListListener();
            }
            showOrHideSubListListener = mAndroidViewViewOnClickAndroidxDatabindingViewDataBindingSafeUnboxObserverDeliveryRecordItemViewModelActionShowDeliveryButtonInstance2.bindView(itemView);
        }
        // Text and colour are applied only for 0x9 (a new model or invalidate all); for a lone
        // showDeliveryButton notice, 0x4 & 0x9 is 0 while 0x4 & 0xd is 0x4, so visibility is
        // redone and the text stays as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cabinetAddressView, cabinetAddress);
            TextViewBindingAdapter.setText(this.countSizeView, countSize);
            TextViewBindingAdapter.setText(this.dateTimeView, dateTime);
            TextViewBindingAdapter.setText(this.recipientView, recipientText);
            TextViewBindingAdapter.setText(this.receivePhoneView, receivePhoneText);
            TextViewBindingAdapter.setText(this.cellTypeView, cellTypeText);
            this.statusView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // rightText gets the open-and-deliver handler, and the other two targets get the
            // cancel and sub-list handlers; passing null removes an earlier handler.
            this.cancelDeliveryView.setOnClickListener(cancelDeliveryListener);
            this.showOrHideSubListLayout.setOnClickListener(showOrHideSubListListener);
            this.rightText.setOnClickListener(openAndDeliveryListener);
        }
        // Visibility is reapplied for any of 0x1, 0x4 or 0x8; for example a showDeliveryButton
        // notice swaps openLayout and deliverLayout without touching the text views.
        if ((dirtyFlags & 0xdL) != 0) {
            this.subListLayout.setVisibility(subListVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.openLayout.setVisibility(openLayoutVisibility);
            this.deliverLayout.setVisibility(deliverLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OpenAndDeliveryListener implements android.view.View.OnClickListener{
        /**
         * Clicks are forwarded to the bound DeliveryRecordItemView; bindView replaces value on
         * each call, so one instance serves every rebind.
         */
        private com.talnelin.common.views.listItem.DeliveryRecordItemView value;
        /**
         * Returning null for a null target makes the caller install no listener at all, rather
         * than one whose onClick would dereference null.
         */
        public OpenAndDeliveryListener bindView(com.talnelin.common.views.listItem.DeliveryRecordItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAndDelivery(arg0); 
        }
    }
    public static class CancelDeliveryListener implements android.view.View.OnClickListener{
        /**
         * This follows the open listener's pattern but forwards clicks to cancleDelivery.
         */
        private com.talnelin.common.views.listItem.DeliveryRecordItemView value;
        public CancelDeliveryListener bindView(com.talnelin.common.views.listItem.DeliveryRecordItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancleDelivery(arg0); 
        }
    }
    public static class ShowOrHideSubListListener implements android.view.View.OnClickListener{
        /**
         * This follows the same pattern again, forwarding clicks from showOrHideSubListLayout to
         * showOrHideSubList.
         */
        private com.talnelin.common.views.listItem.DeliveryRecordItemView value;
        public ShowOrHideSubListListener bindView(com.talnelin.common.views.listItem.DeliveryRecordItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showOrHideSubList(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: itemView
        0x4L: viewModel.showDeliveryButton
        0x8L: invalidate all
    flag mapping end*/
}
