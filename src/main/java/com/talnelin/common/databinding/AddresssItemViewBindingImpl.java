/*
 * Fills one address-list row from an AddressItemViewViewModel and sends its clicks to an
 * AddressItemView. The constructor maps 55 view slots and keeps the views that the parent class
 * does not hold in mboundView fields. It then calls invalidateAll so the first pass binds
 * everything. setView, setViewModel and change callbacks from the observed model only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits and updates just the groups of views that depend on them: texts, visibilities, icons
 * and the check background come from the model, and six reusable listener objects route clicks to
 * the AddressItemView.
 */
package com.talnelin.common.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;

/**
 * The parent class holds the named views and the mView and mViewModel fields; this class fills
 * them and supplies the binding logic.
 */
public class AddresssItemViewBindingImpl extends AddresssItemViewBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and maps only the views it
     * finds by tag or through the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id instead of
        // by binding tag; slots 51 to 54 follow the tagged slots, so the two kinds never share an
        // index within the 55 slots.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.express_img_layout, 51);
        sViewsWithIds.put(R.id.waybill_no_layout, 52);
        sViewsWithIds.put(R.id.name_layout, 53);
        sViewsWithIds.put(R.id.address_layout, 54);
    }
    // views
    @NonNull
    private final com.nalan.swipeitem.recyclerview.SwipeItemLayout mboundView0;
    /**
     * These are views that take bound values or listeners but have no field in the parent class;
     * the number after mboundView is the view's slot in the bindings array, so mboundView13 is
     * bindings[13].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    private com.talnelin.common.databinding.AddresssItemViewBindingImpl.NoCarTrackClickListener mViewOnClickNoCarTrackKotlinJvmFunctionsFunction1;
    /**
     * Cached click listeners, one per AddressItemView handler; each is created on first need and
     * reused across binds, so a new AddressItemView only swaps the target inside the same object.
     */
    private com.talnelin.common.databinding.AddresssItemViewBindingImpl.EditPhoneClickListener mViewEditPhoneKotlinJvmFunctionsFunction1;
    private com.talnelin.common.databinding.AddresssItemViewBindingImpl.DeleteClickListener mViewBtnDelKotlinJvmFunctionsFunction1;
    private com.talnelin.common.databinding.AddresssItemViewBindingImpl.CallPhoneClickListener mViewOnCallPhoneKotlinJvmFunctionsFunction1;
    private com.talnelin.common.databinding.AddresssItemViewBindingImpl.PhoneLayoutClickListener mViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1;
    private com.talnelin.common.databinding.AddresssItemViewBindingImpl.ItemClickListener mViewOnClickKotlinJvmFunctionsFunction1;

    /**
     * mapBindings walks the root once and returns 55 slots, indexed by the layout tags and the id
     * table; the private constructor then casts each slot to its concrete view type.
     */
    public AddresssItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private AddresssItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single registration slot 0
        // that setViewModel uses for the view model; each cast must agree with the layout's view
        // type or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.Button) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (com.talnelin.base.customview.CustomFontTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[52]
            );
        // mapBindings located these views by their binding tags; setting each tag to null frees
        // the tag once the view is held in a field.
        this.changeAddrIconLayout.setTag(null);
        this.chbLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.codInfoText.setTag(null);
        this.deleteBtn.setTag(null);
        this.errorMsgText.setTag(null);
        this.errorLayout.setTag(null);
        this.editPhoneLayout.setTag(null);
        this.freshText.setTag(null);
        this.chbText.setTag(null);
        this.scanCodeText.setTag(null);
        this.expressNameText.setTag(null);
        this.expressImg.setTag(null);
        this.partThreeCodeText.setTag(null);
        // Slot 0 is the root view itself.
        mboundView0 = (com.nalan.swipeitem.recyclerview.SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderMessageContainer.setTag(null);
        this.msgStatusText.setTag(null);
        this.nextStationText.setTag(null);
        this.noCarTrackLayout.setTag(null);
        this.orderErrorTypeText.setTag(null);
        this.orderMessageInlineText.setTag(null);
        this.orderMessageText.setTag(null);
        this.itemLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.callPhoneText.setTag(null);
        this.pickCodeStatusText.setTag(null);
        this.courierLayout.setTag(null);
        this.vipText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Starts the first bind: invalidateAll sets bit 0x8, and that bit is in all three masks
        // (0x9, 0xa, 0xd) that executeBindings tests, so every group of views is filled once even
        // before setView or setViewModel is called.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebinding and schedules a pass; the constructor also relies on it
     * for the first bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone already selects every branch and
                // any finer pending bits would add nothing.
                mDirtyFlags = 0x8L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or a model change sets a bit until the pass of
            // executeBindings that clears both words.
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids; it returns false for an id this
     * layout does not declare, so the caller can tell the value was ignored. A value of the wrong
     * type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((AddressItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddressItemViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The AddressItemView is stored without being observed; only bit 0x2 is raised, and through
     * mask 0xa that rebinds the click listeners and nothing else. Passing null clears every
     * listener on the next pass, because each setValue returns null for a null target.
     */
    @Override
    public void setView(@Nullable AddressItemView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding object that its view variable changed.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AddressItemViewViewModel ViewModel) {
        // Registration slot 0 moves the change listener from the previous model to this one, or
        // simply drops it when the new model is null, so only the current model's notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 selects the full text and visibility block (mask 0x9) and the check
            // background (mask 0xd), but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. Slot 0 is the only registration this
     * binding makes, so any other slot yields false and no rebind; returning true makes the base
     * class schedule a pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddressItemViewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification raises 0x1 and reruns every model-driven update. A subCheck
     * notification raises only 0x4, which lies in mask 0xd but not in 0x9, so a check toggle just
     * swaps the chbText background. A notification for any other single property returns false and
     * leaves the row as it is; those fields refresh only on a whole-object notification or a new
     * setViewModel.
     */
    private boolean onChangeViewModel(AddressItemViewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.subCheck) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The masks used below are: 0x9 for the model or a full invalidate (all texts and
     * visibilities), 0xa for the view or a full invalidate (listeners), and 0xd for the model,
     * subCheck or a full invalidate (check background). Example: after a subCheck change only bit
     * 0x4 is set, so the 0x9 and 0xa tests fail and only the background step at the end runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads both variables once into locals, so the whole pass works on one pair even if a
        // setter runs in the meantime.
        AddressItemView view = mView;
        AddressItemViewViewModel viewModel = mViewModel;
        // The listener locals stay null unless a view is present, and passing null to
        // setOnClickListener removes the listener from the previous bind.
        com.talnelin.common.databinding.AddresssItemViewBindingImpl.NoCarTrackClickListener ViewOnClickNoCarTrackKotlinJvmFunctionsFunction1 = null;
        com.talnelin.common.databinding.AddresssItemViewBindingImpl.EditPhoneClickListener ViewEditPhoneKotlinJvmFunctionsFunction1 = null;
        com.talnelin.common.databinding.AddresssItemViewBindingImpl.DeleteClickListener ViewBtnDelKotlinJvmFunctionsFunction1 = null;
        com.talnelin.common.databinding.AddresssItemViewBindingImpl.CallPhoneClickListener ViewOnCallPhoneKotlinJvmFunctionsFunction1 = null;
        com.talnelin.common.databinding.AddresssItemViewBindingImpl.PhoneLayoutClickListener ViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1 = null;
        com.talnelin.common.databinding.AddresssItemViewBindingImpl.ItemClickListener ViewOnClickKotlinJvmFunctionsFunction1 = null;

        // These defaults are what a null view model produces: strings stay null, which
        // TextUtils.isEmpty treats as empty so their views go GONE, and numeric status fields stay
        // 0 so the matching badges are hidden.
        String receiveAddress = null;
        String receiveName = null;
        String nextStation = null;
        String courierName = null;
        String scanCode = null;
        String expressName = null;
        String partThreeCode = null;
        String stationPickCode = null;
        String msgStatus = null;
        String changeAddrMsg = null;
        String orderMessage = null;
        String pickCodeStatus = null;
        String receivePhone = null;
        String orderErrorType = null;
        String codInfo = null;
        String channelOrderType = null;
        String dateTime = null;
        String errorMessage = null;
        String stationLabel = null;
        // Drawable resource ids for the express icon and for mboundView18; both stay 0 when there
        // is no view model.
        int otherDrawable = 0;
        int expressDrawable = 0;
        // Declared at this level because both the 0x9 block and the later partThreeCodeLabel step
        // read it.
        boolean partThreeCodeEmpty = false;
        boolean viewModelIsSubCheck = false;
        // The check background chosen from subCheck; it is computed and applied only under mask
        // 0xd.
        Drawable chbBackground = null;

        // Each of these visibilities ends up as either VISIBLE or GONE, never INVISIBLE, so a
        // hidden view takes no room in the row; they are read only under mask 0x9, where every one
        // of them is assigned.
        int changeAddrVisibility = 0;
        int prePayVisibility = 0;
        int vipVisibility = 0;
        int yzdVisibility = 0;
        int codVisibility = 0;
        int freshVisibility = 0;
        int statusVisibility = 0;
        int deliveryAgainVisibility = 0;
        int noCarTrackVisibility = 0;
        int inlineOrderMessageVisibility = 0;
        int verifyPhoneVisibility = 0;
        int chbVisibility = 0;
        int interceptVisibility = 0;
        int nextStationVisibility = 0;
        int editPhoneLayoutVisibility = 0;
        int stationDirectVisibility = 0;
        int editPhoneImgVisibility = 0;
        int orderMessageContainerVisibility = 0;
        int courierNameVisibility = 0;
        int stationPickCodeVisibility = 0;
        int msgStatusVisibility = 0;
        int changeAddrMsgVisibility = 0;
        int orderMessageVisibility = 0;
        int pickCodeStatusVisibility = 0;
        int receivePhoneVisibility = 0;
        int orderErrorTypeVisibility = 0;
        int codInfoVisibility = 0;
        int stationLayoutVisibility = 0;
        int channelOrderTypeVisibility = 0;
        int telVisibility = 0;
        int errorMessageVisibility = 0;
        int threeCodeVisibility = 0;
        int receiveNameVisibility = 0;
        int receiveAddressVisibility = 0;

        // Mask 0xa: a new AddressItemView or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

                // Each listener is created once and then retargeted with setValue; because view is
                // non-null here, setValue returns the listener itself.
                if (view != null) {
                    // read view::onClickNoCarTrack
                    ViewOnClickNoCarTrackKotlinJvmFunctionsFunction1 = (((mViewOnClickNoCarTrackKotlinJvmFunctionsFunction1 == null) ? (mViewOnClickNoCarTrackKotlinJvmFunctionsFunction1 = new com.talnelin.common.databinding.AddresssItemViewBindingImpl.NoCarTrackClickListener()) : mViewOnClickNoCarTrackKotlinJvmFunctionsFunction1).setValue(view));
                    // read view::editPhone
                    ViewEditPhoneKotlinJvmFunctionsFunction1 = (((mViewEditPhoneKotlinJvmFunctionsFunction1 == null) ? (mViewEditPhoneKotlinJvmFunctionsFunction1 = new com.talnelin.common.databinding.AddresssItemViewBindingImpl.EditPhoneClickListener()) : mViewEditPhoneKotlinJvmFunctionsFunction1).setValue(view));
                    // read view::btnDel
                    ViewBtnDelKotlinJvmFunctionsFunction1 = (((mViewBtnDelKotlinJvmFunctionsFunction1 == null) ? (mViewBtnDelKotlinJvmFunctionsFunction1 = new com.talnelin.common.databinding.AddresssItemViewBindingImpl.DeleteClickListener()) : mViewBtnDelKotlinJvmFunctionsFunction1).setValue(view));
                    // read view::onCallPhone
                    ViewOnCallPhoneKotlinJvmFunctionsFunction1 = (((mViewOnCallPhoneKotlinJvmFunctionsFunction1 == null) ? (mViewOnCallPhoneKotlinJvmFunctionsFunction1 = new com.talnelin.common.databinding.AddresssItemViewBindingImpl.CallPhoneClickListener()) : mViewOnCallPhoneKotlinJvmFunctionsFunction1).setValue(view));
                    // read view::onClickPhoneLayout
                    ViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1 = (((mViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1 == null) ? (mViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1 = new com.talnelin.common.databinding.AddresssItemViewBindingImpl.PhoneLayoutClickListener()) : mViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1).setValue(view));
                    // read view::onClick
                    ViewOnClickKotlinJvmFunctionsFunction1 = (((mViewOnClickKotlinJvmFunctionsFunction1 == null) ? (mViewOnClickKotlinJvmFunctionsFunction1 = new com.talnelin.common.databinding.AddresssItemViewBindingImpl.ItemClickListener()) : mViewOnClickKotlinJvmFunctionsFunction1).setValue(view));
                }
        }

        // Mask 0xd covers the model, its subCheck field and a full invalidate; the inner 0x9 test
        // then leaves out the subCheck-only case, so a check toggle does not reread every model
        // field.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // Inputs read from the model for this pass; they default to false and 0, so a null
                // view model hides every view driven by a flag.
                boolean isShowTelFlag = false;
                boolean showStatus = false;
                boolean showDeliveryAgain = false;
                boolean isShowNoCarTrackFlag = false;
                boolean showThreeCode = false;
                boolean isOtherLineToShowOrerMsg = false;
                boolean showChb = false;
                boolean isShowIntercept = false;
                boolean isStationInFlag = false;
                boolean isShowEditPhoneLayout = false;
                boolean isShowStationDirectFlag = false;
                boolean isShowEditPhoneImg = false;
                boolean isNeedVerfyPhoneLegtyFlag = false;
                // These status codes are compared with 1 below; any other value, including 0 or 2,
                // hides the matching badge.
                int prePayStatus = 0;
                int yzdStatus = 0;
                int freshStatus = 0;
                int vipStatus = 0;
                int changeAddrStatus = 0;
                int codStatus = 0;

                // Reads plain fields plus the getters isShowStatus, getOtherDrawable, isShowChb
                // and getDrawable. Only subCheck has its own change notification, so every value
                // read here is picked up only when the whole model is rebound.
                if (viewModel != null) {
                    receiveAddress = viewModel.receiveAddress;
                    receiveName = viewModel.receiveName;
                    isShowTelFlag = viewModel.isShowTelFlag;
                    showStatus = viewModel.isShowStatus();
                    nextStation = viewModel.nextStation;
                    courierName = viewModel.courierName;
                    otherDrawable = viewModel.getOtherDrawable();
                    showDeliveryAgain = viewModel.showDeliveryAgain;
                    scanCode = viewModel.scanCode;
                    isShowNoCarTrackFlag = viewModel.isShowNoCarTrackFlag;
                    expressName = viewModel.expressName;
                    prePayStatus = viewModel.prePayStatus;
                    partThreeCode = viewModel.partThreeCode;
                    vipStatus = viewModel.vipStatus;
                    stationPickCode = viewModel.stationPickCode;
                    showThreeCode = viewModel.showThreeCode;
                    msgStatus = viewModel.msgStatus;
                    isOtherLineToShowOrerMsg = viewModel.isOtherLineToShowOrerMsg;
                    changeAddrMsg = viewModel.changeAddrMsg;
                    codStatus = viewModel.codStatus;
                    orderMessage = viewModel.orderMessage;
                    pickCodeStatus = viewModel.pickCodeStatus;
                    receivePhone = viewModel.receivePhone;
                    orderErrorType = viewModel.orderErrorType;
                    showChb = viewModel.isShowChb();
                    freshStatus = viewModel.freshStatus;
                    isShowIntercept = viewModel.isShowIntercept;
                    isStationInFlag = viewModel.isStationInFlag;
                    isShowEditPhoneLayout = viewModel.isShowEditPhoneLayout;
                    codInfo = viewModel.codInfo;
                    channelOrderType = viewModel.channelOrderType;
                    yzdStatus = viewModel.yzdStatus;
                    expressDrawable = viewModel.getDrawable();
                    changeAddrStatus = viewModel.changeAddrStatus;
                    dateTime = viewModel.dateTime;
                    errorMessage = viewModel.errorMessage;
                    isShowStationDirectFlag = viewModel.isShowStationDirectFlag;
                    isShowEditPhoneImg = viewModel.isShowEditPhoneImg;
                    isNeedVerfyPhoneLegtyFlag = viewModel.isNeedVerfyPhoneLegtyFlag;
                }

                // record which branch each condition took
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isShowTelFlag ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= showDeliveryAgain ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isShowNoCarTrackFlag ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= showThreeCode ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isShowIntercept ? 512L : 256L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // isStationInFlag drives three things: the label text, the station layout's
                    // visibility and, further down, the phone-verification text.
                    if (isStationInFlag) {
                        dirtyFlags = dirtyFlags | 0x2000L | 134217728L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 67108864L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isShowEditPhoneLayout ? 128L : 64L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isShowStationDirectFlag ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isShowEditPhoneImg ? 2097152L : 1048576L;
                }

                // Text fields set visibility by emptiness: null or "" hides the view, and any
                // other string, even a single space, shows it.
                boolean receiveAddressEmpty = TextUtils.isEmpty(receiveAddress);
                boolean receiveNameEmpty = TextUtils.isEmpty(receiveName);
                // Starts as GONE and becomes VISIBLE only through the check at the end of this
                // block.
                orderMessageContainerVisibility = View.GONE;
                telVisibility = isShowTelFlag ? View.VISIBLE : View.GONE;
                statusVisibility = showStatus ? View.VISIBLE : View.GONE;
                boolean nextStationEmpty = TextUtils.isEmpty(nextStation);
                boolean courierNameEmpty = TextUtils.isEmpty(courierName);
                deliveryAgainVisibility = showDeliveryAgain ? View.VISIBLE : View.GONE;
                noCarTrackVisibility = isShowNoCarTrackFlag ? View.VISIBLE : View.GONE;
                // Example: prePayStatus 1 gives prePay true and makes mboundView39 VISIBLE, while
                // 0 or 2 leaves it GONE.
                boolean prePay = prePayStatus == 1;
                partThreeCodeEmpty = TextUtils.isEmpty(partThreeCode);
                boolean vip = vipStatus == 1;
                boolean stationPickCodeEmpty = TextUtils.isEmpty(stationPickCode);
                threeCodeVisibility = showThreeCode ? View.VISIBLE : View.GONE;
                boolean msgStatusEmpty = TextUtils.isEmpty(msgStatus);
                boolean notOtherLineToShowOrderMsg = !isOtherLineToShowOrerMsg;
                boolean changeAddrMsgEmpty = TextUtils.isEmpty(changeAddrMsg);
                boolean cod = codStatus == 1;
                boolean orderMessageEmpty = TextUtils.isEmpty(orderMessage);
                boolean pickCodeStatusEmpty = TextUtils.isEmpty(pickCodeStatus);
                boolean receivePhoneEmpty = TextUtils.isEmpty(receivePhone);
                boolean orderErrorTypeEmpty = TextUtils.isEmpty(orderErrorType);
                chbVisibility = showChb ? View.VISIBLE : View.GONE;
                boolean fresh = freshStatus == 1;
                interceptVisibility = isShowIntercept ? View.VISIBLE : View.GONE;
                // The text for mboundView30 is picked by the same flag that shows or hides the
                // station layout mboundView11, so the label and that layout always switch
                // together.
                stationLabel = isStationInFlag ? "\u9a7f\u7ad9\u540d\u79f0" : "\u4ee3\u6536\u9a7f\u7ad9";
                stationLayoutVisibility = isStationInFlag ? View.VISIBLE : View.GONE;
                editPhoneLayoutVisibility = isShowEditPhoneLayout ? View.VISIBLE : View.GONE;
                boolean codInfoEmpty = TextUtils.isEmpty(codInfo);
                boolean channelOrderTypeEmpty = TextUtils.isEmpty(channelOrderType);
                boolean yzd = yzdStatus == 1;
                boolean changeAddr = changeAddrStatus == 1;
                boolean errorMessageEmpty = TextUtils.isEmpty(errorMessage);
                stationDirectVisibility = isShowStationDirectFlag ? View.VISIBLE : View.GONE;
                editPhoneImgVisibility = isShowEditPhoneImg ? View.VISIBLE : View.GONE;
                // A non-short-circuit & on two booleans: the verification text mboundView7 shows
                // only when the item is station-in and also needs phone verification; true & false
                // gives GONE.
                boolean showVerifyPhone = isStationInFlag & isNeedVerfyPhoneLegtyFlag;

                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= receiveAddressEmpty ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= receiveNameEmpty ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= nextStationEmpty ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= courierNameEmpty ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= partThreeCodeEmpty ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= vip ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= stationPickCodeEmpty ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= msgStatusEmpty ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= changeAddrMsgEmpty ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= cod ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= orderMessageEmpty ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= pickCodeStatusEmpty ? 32L : 16L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= receivePhoneEmpty ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= codInfoEmpty ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= channelOrderTypeEmpty ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= yzd ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= changeAddr ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= errorMessageEmpty ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= showVerifyPhone ? 8388608L : 4194304L;
                }

                // Inverted mapping for text fields: empty gives GONE, and non-empty gives VISIBLE.
                receiveAddressVisibility = receiveAddressEmpty ? View.GONE : View.VISIBLE;
                receiveNameVisibility = receiveNameEmpty ? View.GONE : View.VISIBLE;
                nextStationVisibility = nextStationEmpty ? View.GONE : View.VISIBLE;
                courierNameVisibility = courierNameEmpty ? View.GONE : View.VISIBLE;
                prePayVisibility = prePay ? View.VISIBLE : View.GONE;
                vipVisibility = vip ? View.VISIBLE : View.GONE;
                stationPickCodeVisibility = stationPickCodeEmpty ? View.GONE : View.VISIBLE;
                msgStatusVisibility = msgStatusEmpty ? View.GONE : View.VISIBLE;
                changeAddrMsgVisibility = changeAddrMsgEmpty ? View.GONE : View.VISIBLE;
                codVisibility = cod ? View.VISIBLE : View.GONE;
                orderMessageVisibility = orderMessageEmpty ? View.GONE : View.VISIBLE;
                boolean hasOrderMessage = !orderMessageEmpty;
                pickCodeStatusVisibility = pickCodeStatusEmpty ? View.GONE : View.VISIBLE;
                receivePhoneVisibility = receivePhoneEmpty ? View.GONE : View.VISIBLE;
                orderErrorTypeVisibility = orderErrorTypeEmpty ? View.GONE : View.VISIBLE;
                freshVisibility = fresh ? View.VISIBLE : View.GONE;
                codInfoVisibility = codInfoEmpty ? View.GONE : View.VISIBLE;
                channelOrderTypeVisibility = channelOrderTypeEmpty ? View.GONE : View.VISIBLE;
                yzdVisibility = yzd ? View.VISIBLE : View.GONE;
                changeAddrVisibility = changeAddr ? View.VISIBLE : View.GONE;
                errorMessageVisibility = errorMessageEmpty ? View.GONE : View.VISIBLE;
                verifyPhoneVisibility = showVerifyPhone ? View.VISIBLE : View.GONE;
                // the order message shows inline or on its own line, never both
                inlineOrderMessageVisibility = hasOrderMessage & notOtherLineToShowOrderMsg ? View.VISIBLE : View.GONE;
                // Example: with orderMessage non-empty and isOtherLineToShowOrerMsg true,
                // orderMessageContainer shows and orderMessageInlineText is GONE; with the flag
                // false it is the reverse; with an empty message both stay GONE.
                if (hasOrderMessage & isOtherLineToShowOrerMsg) {
                    orderMessageContainerVisibility = View.VISIBLE;
                }
            }

            // Read outside the 0x9 block so that a subCheck-only change still sees the current
            // value; with no view model it stays false and the default radio drawable is used.
            if (viewModel != null) {
                viewModelIsSubCheck = viewModel.isSubCheck();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= viewModelIsSubCheck ? 2305843009213693952L : 1152921504606846976L;
            }
            // Picks the radio_pre drawable when subCheck is true and radio_def otherwise, resolved
            // through chbText.
            chbBackground = ViewDataBinding.getDrawableFromResource(this.chbText,
                    viewModelIsSubCheck ? R.drawable.radio_pre : R.drawable.radio_def);
        }

        String partThreeCodeLabel = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // The label is a fixed prefix followed by the code. The empty check appends ""
            // instead, because concatenating a null partThreeCode would otherwise add the four
            // characters null.
            partThreeCodeLabel = "\u4e09\u6bb5\u7801\uff1a" + (partThreeCodeEmpty ? "" : partThreeCode);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.changeAddrIconLayout.setVisibility(changeAddrVisibility);
            this.chbLayout.setVisibility(chbVisibility);
            this.statusLayout.setVisibility(statusVisibility);
            this.codInfoText.setVisibility(codInfoVisibility);
            TextViewBindingAdapter.setText(this.codInfoText, codInfo);
            TextViewBindingAdapter.setText(this.errorMsgText, errorMessage);
            this.errorLayout.setVisibility(errorMessageVisibility);
            this.editPhoneLayout.setVisibility(editPhoneLayoutVisibility);
            this.freshText.setVisibility(freshVisibility);
            this.chbText.setVisibility(chbVisibility);
            TextViewBindingAdapter.setText(this.scanCodeText, scanCode);
            TextViewBindingAdapter.setText(this.expressNameText, expressName);
            // Both icon ids go through the static helper
            // PictureTitleViewViewModel.setImageViewResource instead of a direct call on the
            // ImageView.
            PictureTitleViewViewModel.setImageViewResource(this.expressImg, expressDrawable);
            this.partThreeCodeText.setVisibility(threeCodeVisibility);
            TextViewBindingAdapter.setText(this.partThreeCodeText, partThreeCodeLabel);
            this.mboundView11.setVisibility(stationLayoutVisibility);
            this.mboundView13.setVisibility(stationPickCodeVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, stationPickCode);
            this.mboundView18.setVisibility(stationDirectVisibility);
            PictureTitleViewViewModel.setImageViewResource(this.mboundView18, otherDrawable);
            this.mboundView19.setVisibility(receiveNameVisibility);
            // mboundView19 and mboundView20 share receiveNameVisibility, so both hide together
            // when the name is empty; mboundView27 and mboundView28 do the same for the address.
            TextViewBindingAdapter.setText(this.mboundView20, receiveName);
            this.mboundView20.setVisibility(receiveNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, receivePhone);
            this.mboundView24.setVisibility(editPhoneImgVisibility);
            this.mboundView27.setVisibility(receiveAddressVisibility);
            this.mboundView28.setVisibility(receiveAddressVisibility);
            TextViewBindingAdapter.setText(this.mboundView28, receiveAddress);
            TextViewBindingAdapter.setText(this.mboundView30, stationLabel);
            TextViewBindingAdapter.setText(this.mboundView31, courierName);
            // mboundView33 shares changeAddrVisibility with changeAddrIconLayout, while
            // mboundView34 follows only whether changeAddrMsg is empty.
            this.mboundView33.setVisibility(changeAddrVisibility);
            this.mboundView34.setVisibility(changeAddrMsgVisibility);
            TextViewBindingAdapter.setText(this.mboundView34, changeAddrMsg);
            this.mboundView36.setVisibility(interceptVisibility);
            this.mboundView39.setVisibility(prePayVisibility);
            this.mboundView40.setVisibility(yzdVisibility);
            this.mboundView41.setVisibility(deliveryAgainVisibility);
            this.mboundView42.setVisibility(codVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, dateTime);
            this.mboundView7.setVisibility(verifyPhoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, channelOrderType);
            this.mboundView8.setVisibility(channelOrderTypeVisibility);
            this.orderMessageContainer.setVisibility(orderMessageContainerVisibility);
            this.msgStatusText.setVisibility(msgStatusVisibility);
            TextViewBindingAdapter.setText(this.msgStatusText, msgStatus);
            TextViewBindingAdapter.setText(this.nextStationText, nextStation);
            this.nextStationText.setVisibility(nextStationVisibility);
            this.noCarTrackLayout.setVisibility(noCarTrackVisibility);
            TextViewBindingAdapter.setText(this.orderErrorTypeText, orderErrorType);
            this.orderErrorTypeText.setVisibility(orderErrorTypeVisibility);
            TextViewBindingAdapter.setText(this.orderMessageInlineText, orderMessage);
            this.orderMessageInlineText.setVisibility(inlineOrderMessageVisibility);
            // The order message goes to two views: orderMessageText shows whenever the message is
            // non-empty, while orderMessageInlineText shows only under the inline rule computed
            // above.
            TextViewBindingAdapter.setText(this.orderMessageText, orderMessage);
            this.orderMessageText.setVisibility(orderMessageVisibility);
            this.phoneLayout.setVisibility(receivePhoneVisibility);
            this.callPhoneText.setVisibility(telVisibility);
            this.pickCodeStatusText.setVisibility(pickCodeStatusVisibility);
            TextViewBindingAdapter.setText(this.pickCodeStatusText, pickCodeStatus);
            this.courierLayout.setVisibility(courierNameVisibility);
            this.vipText.setVisibility(vipVisibility);
        }
        // Several views share one listener here: itemLayout, chbLayout and chbText all call
        // onClick; editPhoneLayout, mboundView24 and mboundView26 call editPhone; mboundView17 and
        // noCarTrackLayout call onClickNoCarTrack.
        if ((dirtyFlags & 0xaL) != 0) {

            this.chbLayout.setOnClickListener(ViewOnClickKotlinJvmFunctionsFunction1);
            this.deleteBtn.setOnClickListener(ViewBtnDelKotlinJvmFunctionsFunction1);
            this.editPhoneLayout.setOnClickListener(ViewEditPhoneKotlinJvmFunctionsFunction1);
            this.chbText.setOnClickListener(ViewOnClickKotlinJvmFunctionsFunction1);
            this.mboundView17.setOnClickListener(ViewOnClickNoCarTrackKotlinJvmFunctionsFunction1);
            this.mboundView24.setOnClickListener(ViewEditPhoneKotlinJvmFunctionsFunction1);
            this.mboundView26.setOnClickListener(ViewEditPhoneKotlinJvmFunctionsFunction1);
            this.noCarTrackLayout.setOnClickListener(ViewOnClickNoCarTrackKotlinJvmFunctionsFunction1);
            this.itemLayout.setOnClickListener(ViewOnClickKotlinJvmFunctionsFunction1);
            this.phoneLayout.setOnClickListener(ViewOnClickPhoneLayoutKotlinJvmFunctionsFunction1);
            this.callPhoneText.setOnClickListener(ViewOnCallPhoneKotlinJvmFunctionsFunction1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied under 0xd, which is the only branch a subCheck-only change reaches.
            ViewBindingAdapter.setBackground(this.chbText, chbBackground);
        }
    }
    // Listener Stub Implementations

    public static class NoCarTrackClickListener implements android.view.View.OnClickListener {

        /**
         * The click target; setValue replaces it on each bind while an AddressItemView is present.
         */
        private AddressItemView value;
        /**
         * Returns null for a null target, so the caller passes null to setOnClickListener and the
         * view is left with no listener instead of one that has nothing to call.
         */
        public NoCarTrackClickListener setValue(AddressItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            // Forwards the clicked view to the handler. executeBindings attaches this listener
            // only after setValue received a non-null view.
            value.onClickNoCarTrack(arg0);
        }
    }

    /**
     * Same pattern for editPhone; this listener is shared by editPhoneLayout, mboundView24 and
     * mboundView26.
     */
    public static class EditPhoneClickListener implements android.view.View.OnClickListener {

        private AddressItemView value;
        public EditPhoneClickListener setValue(AddressItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            value.editPhone(arg0);
        }
    }

    /**
     * Same pattern for btnDel; this listener is attached only to deleteBtn.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener {

        private AddressItemView value;
        public DeleteClickListener setValue(AddressItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            value.btnDel(arg0);
        }
    }

    /**
     * Same pattern for onCallPhone on callPhoneText, which is visible only when isShowTelFlag is
     * true.
     */
    public static class CallPhoneClickListener implements android.view.View.OnClickListener {

        private AddressItemView value;
        public CallPhoneClickListener setValue(AddressItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            value.onCallPhone(arg0);
        }
    }

    /**
     * Same pattern for onClickPhoneLayout on phoneLayout, which is visible only when receivePhone
     * is non-empty.
     */
    public static class PhoneLayoutClickListener implements android.view.View.OnClickListener {

        private AddressItemView value;
        public PhoneLayoutClickListener setValue(AddressItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            value.onClickPhoneLayout(arg0);
        }
    }

    /**
     * Same pattern for onClick; this listener is shared by itemLayout, chbLayout and chbText.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {

        private AddressItemView value;
        public ItemClickListener setValue(AddressItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /**
     * mDirtyFlags starts with all bits set, but the constructor's invalidateAll replaces it with
     * 0x8 before the first pass; its low bits follow the mapping below. This second word is zeroed
     * by invalidateAll and executeBindings and is checked by hasPendingBindings.
     */
    private  long mDirtyFlags_1 = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.subCheck
        flag 3 (0x8L): null
    flag mapping end*/
}
