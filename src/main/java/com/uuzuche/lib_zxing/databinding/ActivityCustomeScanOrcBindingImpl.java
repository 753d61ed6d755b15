/*
 * Connects a scan and OCR screen layout to two variables: a CustomScanOcrActivity presenter that
 * supplies click handlers, and a CustomeScanOcrPageEntity whose values drive text, visibility,
 * text size and text color. Setters and property-change callbacks from the entity only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them,
 * recomputes only the groups whose mask overlaps them, and then writes the results to the views
 * under the same masks. Each presenter method gets one cached listener wrapper, which is pointed
 * at the current presenter whenever the presenter bit is dirty.
 */
package com.uuzuche.lib_zxing.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.uuzuche.lib_zxing.BR;
import com.uuzuche.lib_zxing.R;

/**
 * Adds the value-to-view logic to the view fields that ActivityCustomeScanOrcBinding already
 * holds; all changes to the bound variables go through this class's setters and dirty bits.
 */
public class ActivityCustomeScanOrcBindingImpl extends ActivityCustomeScanOrcBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing nested to
     * expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that are found by id
     * rather than by a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slots run from 34 to 55, after the 34 slots (0 to 33) taken by views that carry
        // binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id yto_scan_ocr_view lands in bindings[34], which the private
        // constructor casts and passes as the last argument to super.
        sViewsWithIds.put(R.id.yto_scan_ocr_view, 34);
        sViewsWithIds.put(R.id.capture_mask_top, 35);
        sViewsWithIds.put(R.id.capture_crop_view, 36);
        sViewsWithIds.put(R.id.capture_mask_bottom, 37);
        sViewsWithIds.put(R.id.capture_mask_left, 38);
        sViewsWithIds.put(R.id.capture_mask_right, 39);
        sViewsWithIds.put(R.id.qrcode_title_rl, 40);
        sViewsWithIds.put(R.id.qrcode_reback_btn, 41);
        sViewsWithIds.put(R.id.take_pic_layout, 42);
        sViewsWithIds.put(R.id.take_pic_switch_view, 43);
        sViewsWithIds.put(R.id.qrcode_flashlight, 44);
        sViewsWithIds.put(R.id.note, 45);
        sViewsWithIds.put(R.id.cor_layout, 46);
        sViewsWithIds.put(R.id.async_switch_view, 47);
        sViewsWithIds.put(R.id.ocr_switch_view, 48);
        sViewsWithIds.put(R.id.slideLayout, 49);
        sViewsWithIds.put(R.id.camera_list_layout, 50);
        sViewsWithIds.put(R.id.top_list_layout, 51);
        sViewsWithIds.put(R.id.btn_layout, 52);
        sViewsWithIds.put(R.id.btn_middle_layout, 53);
        sViewsWithIds.put(R.id.refresh_layout, 54);
        // Slot 55 is the highest index, which is why the public constructor asks mapBindings for
        // an array of 56.
        sViewsWithIds.put(R.id.recyclerview, 55);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The mboundView fields hold bound views that have no id, so these fields are the only way
     * executeBindings reaches them; each is assigned once in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mPresenterHandlerInputWaybillAndroidViewViewOnClickListener;
    /**
     * Like the field above, each listener field starts null, is created on the first pass with a
     * non-null presenter, and is then reused; later passes only point it at the current presenter
     * with setValue.
     */
    private OnClickListenerImpl1 mPresenterUploadExpressClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterSignNoticeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterSelectNextStationAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterShowDeliveryDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterShowBleDeviceListAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterShowSignDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mPresenterHandlerSignForPicAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mPresenterOnBackBtnClickAndroidViewViewOnClickListener;

    /**
     * Walks the inflated root once through mapBindings, filling 56 slots (layout-tagged views and
     * the id-mapped views above), and then hands that array to the private constructor.
     */
    public ActivityCustomeScanOrcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built before any field can be assigned, so this constructor
        // delegates instead of casting the views itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed objects; only pageEntity is observed, in
     * slot 0. Each cast assumes the view in that slot has the declared type, and a mismatch with
     * the layout throws ClassCastException here.
     */
    private ActivityCustomeScanOrcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (com.talnelin.common.views.SwitchView) bindings[47]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[9]
            , (com.talnelin.common.views.CameraScanAreaView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.talnelin.common.views.SwitchView) bindings[48]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[54]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.dalnebex.library.SlideBottomLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[42]
            , (com.talnelin.common.views.SwitchView) bindings[43]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.Button) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.net.talnelin.ocr.YtoPelrofenOcrView) bindings[34]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // view's tag is free once binding starts.
        this.asynLayout.setTag(null);
        this.cameraTitleTv.setTag(null);
        this.deliverLayout.setTag(null);
        this.deliveryArrow.setTag(null);
        this.deliveryName.setTag(null);
        this.dispatchNotice.setTag(null);
        this.expressNme.setTag(null);
        // Slot 0 is the root FrameLayout of the layout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nextStationName.setTag(null);
        this.noteLayout.setTag(null);
        this.pageNum.setTag(null);
        this.pageTitle.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.sendLayout.setTag(null);
        this.signArrow.setTag(null);
        this.signLayout.setTag(null);
        this.signName.setTag(null);
        this.titleLayoutLeftBtn.setTag(null);
        this.updateExpressBtn.setTag(null);
        this.waybillNoLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass fills in every bound view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them; this is enough because 0x8000 is part of
     * every mask that executeBindings tests, so one pass recomputes and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change recorded by a setter, a field callback or invalidateAll is still
     * waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters use, so a bit that was just set is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Lets generic callers set a variable by its BR id; the argument is cast straight to the
     * matching type, so a wrong object type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.uuzuche.lib_zxing.activity.CustomScanOcrActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity) variable);
        }
        else {
            // An id this layout does not declare is ignored, and false tells the caller that
            // nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is not registered for observation, so only replacing it has an effect; it sets
     * bit 0x2, which selects only the listener group in executeBindings.
     */
    @Override
    public void setPresenter(@Nullable com.uuzuche.lib_zxing.activity.CustomScanOcrActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's own properties that presenter changed, separately from
        // the view update.
        notifyPropertyChanged(BR.presenter);
        // The bits accumulate until the next executeBindings, so several setter calls made before
        // the rebind are handled in one pass.
        super.requestRebind();
    }
    /**
     * Replacing the entity sets bit 0x1. Every entity-driven mask includes 0x1, so all texts and
     * visibilities are refreshed, while the listeners are not.
     */
    @Override
    public void setPageEntity(@Nullable com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity PageEntity) {
        // Registers the new entity in observer slot 0 and drops the previous one; later property
        // changes on it arrive in onFieldChange with localFieldId 0. A null entity just
        // unregisters.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    /**
     * Routes a property change from an observed object to the handler for its slot; a true result
     * tells the base binding that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, and it holds the page entity registered in
                // setPageEntity.
                return onChangePageEntity((com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity) object, fieldId);
        }
        // Changes from any other slot are ignored.
        return false;
    }
    /**
     * Turns an entity property id into the dirty bits of the view groups that depend on it. Bit
     * layout: 0x1 all entity values, 0x2 presenter, 0x4 and 0x2000 signModuleFlag, 0x8
     * saveWaybillPic, 0x10 currentWaybill, 0x20 currentExpress, 0x40 currentPhone, 0x80 pageTitle,
     * 0x100 pageNum, 0x200 signName, 0x400 sendModuleFlag, 0x800 nextStationName, 0x1000
     * deliveryPageShowName, 0x4000 uploadBtnName, and 0x8000 full refresh.
     */
    private boolean onChangePageEntity(com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity PageEntity, int fieldId) {
        // A change notice for all properties is treated like replacing the entity: bit 0x1
        // refreshes every entity-driven group.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentWaybill) {
            // For example, bit 0x10 AND 0x8011 is nonzero, so only the waybill text and the note
            // layout visibility are recomputed; 0x10 AND 0x8081 is 0, so the page title is left
            // alone.
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentExpress) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.saveWaybillPic) {
            // Bit 0x8 selects only the group that swaps text size, color and visibility between
            // the two toggled text views.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.signName) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.currentPhone) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.signModuleFlag) {
            // Two bits because two groups read this flag: 0x2004 AND 0x8005 gives 0x4 (sign layout
            // and camera title), and 0x2004 AND 0xa001 gives 0x2000 (dispatch notice and update
            // button).
            synchronized (this) {
                    mDirtyFlags |= 0x2004L;
            }
            return true;
        }
        else if (fieldId == BR.sendModuleFlag) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.nextStationName) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryPageShowName) {
            // Bit 0x1000 matches only mask 0x9001, the delivery name text.
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.uploadBtnName) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // No branch here covers isShowOcrPhoneFlag, isDeliverOrArriDeliver or currentModuleName,
        // so changes to those reach the views only through entity replacement, a change notice for
        // all properties, or invalidateAll.
        return false;
    }

    /**
     * Runs in two phases: first it computes every value whose mask overlaps the dirty bits, then
     * it writes those values to views under the same masks. A view is therefore only touched when
     * its inputs changed or a full refresh was requested.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means that a setter call during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from the presenter and entity that
        // were current when it started.
        com.uuzuche.lib_zxing.activity.CustomScanOcrActivity presenter = mPresenter;
        com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity pageEntity = mPageEntity;
        // A listener left null when the presenter is null is still applied in the write phase,
        // which removes the views' click listeners.
        OnClickListenerImpl presenterHandlerInputWaybill = null;
        OnClickListenerImpl1 presenterUploadExpressClick = null;
        OnClickListenerImpl2 presenterSignNoticeClick = null;
        OnClickListenerImpl3 presenterClickDelBtn = null;
        OnClickListenerImpl4 presenterEditWaybillOrPhoneNum = null;
        OnClickListenerImpl5 presenterSelectNextStation = null;
        OnClickListenerImpl6 presenterShowDeliveryDialog = null;
        OnClickListenerImpl7 presenterUploadBtnClick = null;
        OnClickListenerImpl8 presenterShowBleDeviceList = null;
        OnClickListenerImpl9 presenterShowSignDialog = null;
        OnClickListenerImpl10 presenterHandlerSignWithoutPic = null;
        OnClickListenerImpl11 presenterHandlerSignForPic = null;
        OnClickListenerImpl12 presenterOnBackBtnClick = null;
        java.lang.String pageEntityPageTitle = null;
        java.lang.String pageEntityCurrentModuleName = null;
        // The int and float locals start at 0, but each is assigned inside the same mask check
        // that later writes it, so the 0 never reaches a view.
        int asynLayoutVisibility = 0;
        int deliverLayoutVisibility = 0;
        int cameraTitleTvVisibility = 0;
        int signLayoutVisibility = 0;
        java.lang.String pageEntityCurrentPhone = null;
        float mboundView4TextSize = 0;
        int mboundView4TextColor = 0;
        int mboundView5Visibility = 0;
        float mboundView7TextSize = 0;
        int mboundView7TextColor = 0;
        int mboundView8Visibility = 0;
        java.lang.String pageEntityDeliveryPageShowName = null;
        java.lang.String pageEntityUploadBtnName = null;
        int sendLayoutVisibility = 0;
        int dispatchNoticeVisibility = 0;
        int updateExpressBtnVisibility = 0;
        java.lang.String pageEntitySignName = null;
        java.lang.String pageEntityPageNum = null;
        java.lang.String pageEntityCurrentExpress = null;
        java.lang.String pageEntityCurrentWaybill = null;
        int noteLayoutVisibility = 0;
        java.lang.String pageEntityNextStationName = null;

        // Bit 0x2 (presenter) or 0x8000 (full refresh) re-points every listener. With a null
        // presenter the block is skipped and all listener locals stay null.
        if ((dirtyFlags & 0x8002L) != 0 && presenter != null) {
            // read Presenter::handlerInputWaybill
            if (mPresenterHandlerInputWaybillAndroidViewViewOnClickListener == null) {
                // Created only on the first pass with a presenter; later passes reuse the same
                // wrapper object.
                mPresenterHandlerInputWaybillAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue stores the presenter and returns the wrapper itself, because the presenter
            // is non-null inside this block.
            presenterHandlerInputWaybill = mPresenterHandlerInputWaybillAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::uploadExpressClick
            if (mPresenterUploadExpressClickAndroidViewViewOnClickListener == null) {
                mPresenterUploadExpressClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            presenterUploadExpressClick = mPresenterUploadExpressClickAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::signNoticeClick
            if (mPresenterSignNoticeClickAndroidViewViewOnClickListener == null) {
                mPresenterSignNoticeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            presenterSignNoticeClick = mPresenterSignNoticeClickAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::clickDelBtn
            if (mPresenterClickDelBtnAndroidViewViewOnClickListener == null) {
                mPresenterClickDelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            presenterClickDelBtn = mPresenterClickDelBtnAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::editWaybillOrPhoneNum
            if (mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener == null) {
                mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            presenterEditWaybillOrPhoneNum = mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::selectNextStation
            if (mPresenterSelectNextStationAndroidViewViewOnClickListener == null) {
                mPresenterSelectNextStationAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            presenterSelectNextStation = mPresenterSelectNextStationAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::showDeliveryDialog
            if (mPresenterShowDeliveryDialogAndroidViewViewOnClickListener == null) {
                mPresenterShowDeliveryDialogAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            presenterShowDeliveryDialog = mPresenterShowDeliveryDialogAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::uploadBtnClick
            if (mPresenterUploadBtnClickAndroidViewViewOnClickListener == null) {
                mPresenterUploadBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl7();
            }
            presenterUploadBtnClick = mPresenterUploadBtnClickAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::showBleDeviceList
            if (mPresenterShowBleDeviceListAndroidViewViewOnClickListener == null) {
                mPresenterShowBleDeviceListAndroidViewViewOnClickListener = new OnClickListenerImpl8();
            }
            presenterShowBleDeviceList = mPresenterShowBleDeviceListAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::showSignDialog
            if (mPresenterShowSignDialogAndroidViewViewOnClickListener == null) {
                mPresenterShowSignDialogAndroidViewViewOnClickListener = new OnClickListenerImpl9();
            }
            presenterShowSignDialog = mPresenterShowSignDialogAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::handlerSignWithoutPic
            if (mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener == null) {
                mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener = new OnClickListenerImpl10();
            }
            presenterHandlerSignWithoutPic = mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::handlerSignForPic
            if (mPresenterHandlerSignForPicAndroidViewViewOnClickListener == null) {
                mPresenterHandlerSignForPicAndroidViewViewOnClickListener = new OnClickListenerImpl11();
            }
            presenterHandlerSignForPic = mPresenterHandlerSignForPicAndroidViewViewOnClickListener.setValue(presenter);
            // read Presenter::onBackBtnClick
            if (mPresenterOnBackBtnClickAndroidViewViewOnClickListener == null) {
                mPresenterOnBackBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl12();
            }
            // The back button's listener is set up the same way as the twelve listeners above.
            presenterOnBackBtnClick = mPresenterOnBackBtnClickAndroidViewViewOnClickListener.setValue(presenter);
        }

        // 0xfffd is every low bit except 0x2, so a pass caused only by a presenter change skips
        // all entity reads.
        if ((dirtyFlags & 0xfffdL) != 0) {

            // The null check means that with no entity the title stays null, and null is what gets
            // written.
            if ((dirtyFlags & 0x8081L) != 0 && pageEntity != null) {
                // read pageEntity.pageTitle
                pageEntityPageTitle = pageEntity.getPageTitle();
            }
            if ((dirtyFlags & 0x8001L) != 0) {
                // These values are plain entity fields with no change id of their own, so only
                // bits 0x1 and 0x8000 select this group.
                boolean showOcrPhoneFlag = false;
                boolean deliverOrArriDeliver = false;
                if (pageEntity != null) {
                    showOcrPhoneFlag = pageEntity.isShowOcrPhoneFlag;
                    deliverOrArriDeliver = pageEntity.isDeliverOrArriDeliver;
                    pageEntityCurrentModuleName = pageEntity.currentModuleName;
                }
                if (showOcrPhoneFlag) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
                if (deliverOrArriDeliver) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
                // the sync switch only hides itself, it keeps its space
                asynLayoutVisibility = showOcrPhoneFlag ? View.VISIBLE : View.INVISIBLE;
                // GONE here, unlike INVISIBLE for the sync layout, also gives up the layout space,
                // so the views next to it move when it toggles.
                deliverLayoutVisibility = deliverOrArriDeliver ? View.VISIBLE : View.GONE;
            }
            // With a null entity the flag stays false: the sign layout is GONE and the camera
            // title is VISIBLE.
            if ((dirtyFlags & 0x8005L) != 0) {
                boolean signModuleFlag = false;
                if (pageEntity != null) {
                    signModuleFlag = pageEntity.isSignModuleFlag();
                }
                if (signModuleFlag) {
                    dirtyFlags |= 0x800000L | 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x400000L | 0x10000000000L;
                }
                // The sign layout and the camera title are mutually exclusive; for example, a true
                // flag gives VISIBLE and GONE.
                signLayoutVisibility = signModuleFlag ? View.VISIBLE : View.GONE;
                cameraTitleTvVisibility = signModuleFlag ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8041L) != 0 && pageEntity != null) {
                // read pageEntity.currentPhone
                pageEntityCurrentPhone = pageEntity.getCurrentPhone();
            }
            // Drives two text views as an either-or pair: the one that matches the current choice
            // gets the larger sp_18 size and white, the other gets sp_14 and color_aaffffff.
            if ((dirtyFlags & 0x8009L) != 0) {
                boolean saveWaybillPic = false;
                if (pageEntity != null) {
                    saveWaybillPic = pageEntity.isSaveWaybillPic();
                }
                if (saveWaybillPic) {
                    dirtyFlags |= 0x80000L | 0x2000000L | 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x40000L | 0x1000000L | 0x10000000L;
                }
                // getDimension returns the size already converted to pixels, and setTextSize in
                // the write phase applies it as a pixel value.
                mboundView4TextSize = saveWaybillPic ? mboundView4.getResources().getDimension(R.dimen.sp_18) : mboundView4.getResources().getDimension(R.dimen.sp_14);
                // The color is resolved through the view's own context, so it follows the
                // resources that view sees.
                mboundView4TextColor = saveWaybillPic ? getColorFromResource(mboundView4, R.color.white) : getColorFromResource(mboundView4, R.color.color_aaffffff);
                mboundView5Visibility = saveWaybillPic ? View.VISIBLE : View.GONE;

                // read !pageEntity.saveWaybillPic
                boolean notSaveWaybillPic = !saveWaybillPic;
                if (notSaveWaybillPic) {
                    dirtyFlags |= 0x8000000L | 0x2000000000L | 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L | 0x1000000000L | 0x40000000000L;
                }
                mboundView8Visibility = notSaveWaybillPic ? View.VISIBLE : View.GONE;
                mboundView7TextSize = notSaveWaybillPic ? mboundView7.getResources().getDimension(R.dimen.sp_18) : mboundView7.getResources().getDimension(R.dimen.sp_14);
                // Picks the resource id first and resolves it once, which gives the same result as
                // the two-branch form used for mboundView4.
                mboundView7TextColor = getColorFromResource(mboundView7, notSaveWaybillPic ? R.color.white : R.color.color_aaffffff);
            }
            // Bit 0x1000 or an entity refresh reloads the delivery name text.
            if ((dirtyFlags & 0x9001L) != 0 && pageEntity != null) {
                // read pageEntity.deliveryPageShowName
                pageEntityDeliveryPageShowName = pageEntity.getDeliveryPageShowName();
            }
            // Bit 0x4000 or an entity refresh reloads the upload button label.
            if ((dirtyFlags & 0xc001L) != 0 && pageEntity != null) {
                // read pageEntity.uploadBtnName
                pageEntityUploadBtnName = pageEntity.getUploadBtnName();
            }
            // With a null entity the flag stays false, so the send layout is hidden with GONE.
            if ((dirtyFlags & 0x8401L) != 0) {
                boolean sendModuleFlag = false;
                if (pageEntity != null) {
                    sendModuleFlag = pageEntity.isSendModuleFlag();
                }
                if (sendModuleFlag) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                sendLayoutVisibility = sendModuleFlag ? View.VISIBLE : View.GONE;
            }
            // Reads signModuleFlag again, separately from the sign layout group, because this
            // group can be dirty on its own through bit 0x2000.
            if ((dirtyFlags & 0xa001L) != 0) {
                boolean signModuleFlag = false;
                if (pageEntity != null) {
                    signModuleFlag = pageEntity.isSignModuleFlag();
                }
                if (signModuleFlag) {
                    dirtyFlags |= 0x200000L | 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x100000L | 0x4000000000L;
                }
                // A true flag shows the dispatch notice and hides the update express button; false
                // does the reverse.
                dispatchNoticeVisibility = signModuleFlag ? View.VISIBLE : View.GONE;
                updateExpressBtnVisibility = signModuleFlag ? View.GONE : View.VISIBLE;
            }
            // Bit 0x200 or an entity refresh reloads the sign name text.
            if ((dirtyFlags & 0x8201L) != 0 && pageEntity != null) {
                // read pageEntity.signName
                pageEntitySignName = pageEntity.getSignName();
            }
            // Bit 0x100 or an entity refresh reloads the page number text.
            if ((dirtyFlags & 0x8101L) != 0 && pageEntity != null) {
                // read pageEntity.pageNum
                pageEntityPageNum = pageEntity.getPageNum();
            }
            // Bit 0x20 or an entity refresh reloads the current express text.
            if ((dirtyFlags & 0x8021L) != 0 && pageEntity != null) {
                // read pageEntity.currentExpress
                pageEntityCurrentExpress = pageEntity.getCurrentExpress();
            }
            // The empty check runs even with a null entity; the waybill then stays null, which
            // counts as empty.
            if ((dirtyFlags & 0x8011L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.currentWaybill
                    pageEntityCurrentWaybill = pageEntity.getCurrentWaybill();
                }
                // TextUtils.isEmpty is true for both null and "", so both hide the note layout.
                boolean currentWaybillEmpty = TextUtils.isEmpty(pageEntityCurrentWaybill);
                if (currentWaybillEmpty) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
                // For example, an empty waybill gives GONE, and any non-empty waybill text gives
                // VISIBLE.
                noteLayoutVisibility = currentWaybillEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8801L) != 0 && pageEntity != null) {
                // read pageEntity.nextStationName
                pageEntityNextStationName = pageEntity.getNextStationName();
            }
        }
        // Write phase: each block repeats the mask of the group that computed its values, so it
        // only writes values that this pass actually produced.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.asynLayout.setVisibility(asynLayoutVisibility);
            // The camera title text comes from the plain currentModuleName field, while its
            // visibility is written in the sign group below.
            TextViewBindingAdapter.setText(this.cameraTitleTv, pageEntityCurrentModuleName);
            this.deliverLayout.setVisibility(deliverLayoutVisibility);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            this.cameraTitleTv.setVisibility(cameraTitleTvVisibility);
            // mboundView2 and signLayout always share one visibility value.
            this.mboundView2.setVisibility(signLayoutVisibility);
            this.signLayout.setVisibility(signLayoutVisibility);
        }
        // Several views share one handler: deliveryArrow and deliveryName both open the delivery
        // dialog, signArrow and signName the sign dialog, and expressNme, mboundView17 and
        // waybillNoLayout all call editWaybillOrPhoneNum.
        if ((dirtyFlags & 0x8002L) != 0) {
            this.deliveryArrow.setOnClickListener(presenterShowDeliveryDialog);
            this.deliveryName.setOnClickListener(presenterShowDeliveryDialog);
            this.dispatchNotice.setOnClickListener(presenterSignNoticeClick);
            this.expressNme.setOnClickListener(presenterEditWaybillOrPhoneNum);
            this.mboundView10.setOnClickListener(presenterShowBleDeviceList);
            this.mboundView11.setOnClickListener(presenterHandlerInputWaybill);
            this.mboundView17.setOnClickListener(presenterEditWaybillOrPhoneNum);
            this.mboundView26.setOnClickListener(presenterSelectNextStation);
            this.mboundView3.setOnClickListener(presenterHandlerSignForPic);
            this.mboundView6.setOnClickListener(presenterHandlerSignWithoutPic);
            this.nextStationName.setOnClickListener(presenterSelectNextStation);
            this.scanBtnCancle.setOnClickListener(presenterClickDelBtn);
            this.scanBtnUpload.setOnClickListener(presenterUploadBtnClick);
            this.signArrow.setOnClickListener(presenterShowSignDialog);
            this.signName.setOnClickListener(presenterShowSignDialog);
            this.titleLayoutLeftBtn.setOnClickListener(presenterOnBackBtnClick);
            this.updateExpressBtn.setOnClickListener(presenterUploadExpressClick);
            this.waybillNoLayout.setOnClickListener(presenterEditWaybillOrPhoneNum);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // Only bit 0x1000, 0x1 or 0x8000 reaches this write.
            TextViewBindingAdapter.setText(this.deliveryName, pageEntityDeliveryPageShowName);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // These two views always get opposite visibilities from the same signModuleFlag.
            this.dispatchNotice.setVisibility(dispatchNoticeVisibility);
            this.updateExpressBtn.setVisibility(updateExpressBtnVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.expressNme, pageEntityCurrentExpress);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            // The waybill text and the note layout are written together because both depend on bit
            // 0x10.
            TextViewBindingAdapter.setText(this.mboundView15, pageEntityCurrentWaybill);
            this.noteLayout.setVisibility(noteLayoutVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // Bit 0x40 or an entity refresh writes the phone number text.
            TextViewBindingAdapter.setText(this.mboundView16, pageEntityCurrentPhone);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // The six writes below always change together, so the two views never show the same
            // state.
            TextViewBindingAdapter.setTextSize(this.mboundView4, mboundView4TextSize);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setTextSize(this.mboundView7, mboundView7TextSize);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // Writes the next station name; the same view also opens the station picker when
            // clicked.
            TextViewBindingAdapter.setText(this.nextStationName, pageEntityNextStationName);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // Bit 0x100 or an entity refresh writes the page number.
            TextViewBindingAdapter.setText(this.pageNum, pageEntityPageNum);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.pageTitle, pageEntityPageTitle);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The upload button's label comes from the entity, while its click handler comes from
            // the presenter.
            TextViewBindingAdapter.setText(this.scanBtnUpload, pageEntityUploadBtnName);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // Written only when the send module flag group was recomputed in this pass.
            this.sendLayout.setVisibility(sendLayoutVisibility);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            // Writes the sign name; the same view also opens the sign dialog when clicked.
            TextViewBindingAdapter.setText(this.signName, pageEntitySignName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that this wrapper forwards clicks to; it is replaced each time the
         * presenter bit is dirty.
         */
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        /**
         * Returns null for a null presenter, so the caller has no listener to install; otherwise
         * it returns this same cached wrapper.
         */
        public OnClickListenerImpl setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to handlerInputWaybill. The value is non-null whenever the wrapper
         * was installed through executeBindings.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerInputWaybill(arg0); 
        }
    }
    /**
     * Same pattern as the wrapper above, forwarding to uploadExpressClick, which the update
     * express button uses.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl1 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadExpressClick(arg0); 
        }
    }
    /**
     * Forwards to signNoticeClick; only the dispatch notice uses this wrapper.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl2 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.signNoticeClick(arg0); 
        }
    }
    /**
     * Forwards to clickDelBtn for the cancel button.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl3 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelBtn(arg0); 
        }
    }
    /**
     * One instance of this wrapper is shared by the express name, the waybill number layout and
     * mboundView17.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl4 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editWaybillOrPhoneNum(arg0); 
        }
    }
    /**
     * Forwards to selectNextStation; the station name text and mboundView26 share this wrapper.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl5 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectNextStation(arg0); 
        }
    }
    /**
     * Forwards to showDeliveryDialog for the delivery name and its arrow.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl6 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDeliveryDialog(arg0); 
        }
    }
    /**
     * Forwards to uploadBtnClick for the upload button, whose label comes from uploadBtnName.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl7 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadBtnClick(arg0); 
        }
    }
    /**
     * Forwards to showBleDeviceList; only mboundView10 uses this wrapper.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl8 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showBleDeviceList(arg0); 
        }
    }
    /**
     * Forwards to showSignDialog for the sign name and its arrow.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl9 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSignDialog(arg0); 
        }
    }
    /**
     * Forwards to handlerSignWithoutPic for mboundView6.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl10 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerSignWithoutPic(arg0); 
        }
    }
    /**
     * Forwards to handlerSignForPic for mboundView3.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        public OnClickListenerImpl11 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerSignForPic(arg0); 
        }
    }
    /**
     * Forwards to onBackBtnClick for the title bar's left button.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value;
        /**
         * Like the other wrappers, a null presenter returns null, so the back button is left
         * without a listener.
         */
        public OnClickListenerImpl12 setValue(com.uuzuche.lib_zxing.activity.CustomScanOcrActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackBtnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
