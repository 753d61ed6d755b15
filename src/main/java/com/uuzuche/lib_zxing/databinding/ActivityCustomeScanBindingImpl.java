/*
 * Binds the custom scan screen's views to two variables: a CustomeScanOcrPageEntity and a
 * CustomeScanActivity. The entity supplies texts, mode flags and the two-way shelf, layer and
 * error-count inputs. The activity's methods receive the clicks. Setting either variable, or a
 * property change reported by the registered entity, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * view groups whose masks they hit. Typed text flows back into the entity through the
 * InverseBindingListener fields, and clicks reach the activity through reusable
 * OnClickListenerImpl classes or method references.
 */
package com.uuzuche.lib_zxing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uuzuche.lib_zxing.BR;
import com.uuzuche.lib_zxing.R;

/**
 * Holds the views that ActivityCustomeScanBinding does not keep, plus the cached click listeners
 * and the dirty bits. After construction, every read or write of mDirtyFlags happens inside
 * synchronized(this), so setters on one thread and executeBindings on another never see a
 * half-updated bit set.
 */
public class ActivityCustomeScanBindingImpl extends ActivityCustomeScanBinding  {

    /**
     * There are no included layouts to map, so this table stays null and mapBindings receives
     * none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 37 to 55 of the bindings array, so mapBindings puts each of
     * these views in the slot where the private constructor reads it. A slot number changed here
     * must also change in the matching cast, or the constructor gets the wrong view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example of the pairing: preview_view lands in slot 37, and the constructor passes
        // bindings[37] to the base class as the SurfaceView. Likewise slideLayout lands in slot 44
        // and is cast to SlideBottomLayout.
        sViewsWithIds.put(R.id.preview_view, 37);
        sViewsWithIds.put(R.id.viewfinder_view, 38);
        sViewsWithIds.put(R.id.qrcode_title_rl, 39);
        sViewsWithIds.put(R.id.record_img, 40);
        sViewsWithIds.put(R.id.qrcode_reback_btn, 41);
        sViewsWithIds.put(R.id.qrcode_flashlight, 42);
        sViewsWithIds.put(R.id.ocr_switch_view, 43);
        sViewsWithIds.put(R.id.slideLayout, 44);
        sViewsWithIds.put(R.id.camera_list_layout, 45);
        sViewsWithIds.put(R.id.top_list_layout, 46);
        sViewsWithIds.put(R.id.sign_arrow, 47);
        sViewsWithIds.put(R.id.delivery_arrow, 48);
        sViewsWithIds.put(R.id.btn_layout, 49);
        sViewsWithIds.put(R.id.btn_middle_layout, 50);
        sViewsWithIds.put(R.id.refresh_layout, 51);
        sViewsWithIds.put(R.id.recyclerview, 52);
        sViewsWithIds.put(R.id.shelf_number_edit, 53);
        sViewsWithIds.put(R.id.layer_input_edit, 54);
        sViewsWithIds.put(R.id.slide_shelf_number_edit, 55);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Clicking this layout calls jumpToTodayRecord on the presenter. The listener is set only in
     * the block of executeBindings that runs on a presenter change or a full invalidate.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Clicking it calls showBleDeviceList.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Clicking it calls handlerInputWaybill.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Shows currentWaybill. It is refreshed together with noteLayout, whose visibility depends on
     * the same value.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows currentPhone. A null entity writes null here, which empties the text.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Clicking it calls editWaybillOrPhoneNum through the same listener instance that expressNme
     * and waybillNoLayout use.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Shown together with signLayout only while signModuleFlag is true, and GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visible only while listExpandFlag is true. Clicking it calls hideList.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Clicking it calls showSignDialog.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Clicking it calls selectNextStation.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Clicking it calls handlerSignForPic.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Clicking it calls showDeliveryDialog.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    /**
     * With saveWaybillPic true this text gets sp_18 and white, otherwise sp_14 and color_aaffffff.
     * mboundView7 always gets the opposite pair.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when saveWaybillPic is true.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Clicking it calls handlerSignWithoutPic.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Highlighted with sp_18 and white only when saveWaybillPic is false.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visible only when saveWaybillPic is false, so exactly one of mboundView5 and mboundView8 is
     * shown after each pass of that block.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // The page-specific actions: station (56 name, 57 settings), car sign (58), missed deliveries (59),
    // locker (60 waiting list, 61 submit, 62 submit and open the box) and vehicle (63 create the order)
    private final android.widget.TextView[] mPageActionViews = new android.widget.TextView[8];
    // listeners
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl mPresenterHandlerInputWaybillAndroidViewViewOnClickListener;
    /**
     * Each cached listener in this group is created on the first pass that has a non-null
     * presenter and is reused afterwards. setValue points it at whichever presenter is current, so
     * a second presenter does not allocate new listeners.
     */
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl1 mPresenterUploadExpressClickAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl2 mPresenterSignNoticeClickAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl3 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl4 mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl5 mPresenterSelectNextStationAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl6 mPresenterShowDeliveryDialogAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl7 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl8 mPresenterShowBleDeviceListAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl9 mPresenterJumpToTodayRecordAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl10 mPresenterShowSignDialogAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl11 mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl12 mPresenterHandlerSignForPicAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl13 mPresenterOnBackBtnClickAndroidViewViewOnClickListener;
    private ActivityCustomeScanBindingImpl.OnClickListenerImpl14 mPresenterHideListAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cornerMarkTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher that executeBindings attaches on a full invalidate. Edits
        // to cornerMarkTv made before that pass are therefore not copied into the entity.
        @Override
        public void onChange() {
            // pushes the edited text of cornerMarkTv back into pageEntity.errorNum
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cornerMarkTv);
            // The field is read once into a local, so the null check and the write use the same
            // entity even if setPageEntity replaces it in between.
            com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity pageEntity = mPageEntity;
            // With no entity bound, the typed value is dropped instead of causing a
            // NullPointerException.
            if (pageEntity != null) {
                pageEntity.setErrorNum(callbackArg_0);
            }
        }
    };

    // Two-way binding of the shelf and layer inputs (station check-in): typed text goes to
    // pageEntity.shelfNumber / pageEntity.layerInput.
    private androidx.databinding.InverseBindingListener shelfNumberEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Both shelf inputs write the same shelfNumber, so the last input typed into wins. For
        // example, typing A3 into shelfNumberEdit and then 12 into slideShelfNumberEdit calls
        // setShelfNumber with 1 and then 12, leaving shelfNumber at 12.
        @Override
        public void onChange() {
            com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setShelfNumber(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shelfNumberEdit));
            }
        }
    };
    /**
     * Handles the slide panel's shelf input. It only writes the entity, so the text shown in
     * shelfNumberEdit is not touched here.
     */
    private androidx.databinding.InverseBindingListener slideShelfNumberEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setShelfNumber(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(slideShelfNumberEdit));
            }
        }
    };
    /**
     * Copies the layer input into layerInput. As with the shelf inputs, nothing is stored while no
     * entity is bound.
     */
    private androidx.databinding.InverseBindingListener layerInputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setLayerInput(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(layerInputEdit));
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into a 64-slot array, slots 0 to 63, and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivityCustomeScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed local fields, which matches the single
     * registration under id 0 that setPageEntity makes. The casts then fill the base-class views
     * in parameter order. Reordering them would store views in the wrong fields or throw
     * ClassCastException when a type does not match.
     */
    private ActivityCustomeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[54]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.talnelin.common.views.SwitchView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.view.SurfaceView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[51]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.EditText) bindings[53]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.dalnebex.library.SlideBottomLayout) bindings[44]
            , (android.widget.EditText) bindings[55]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.Button) bindings[34]
            , (com.uuzuche.lib_zxing.view.ViewfinderView) bindings[38]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clearing the tag on each bound view removes the binding marker that mapBindings read
        // from the layout.
        this.asynLayout.setTag(null);
        this.cameraTitleTv.setTag(null);
        this.cornerMarkTv.setTag(null);
        this.deliverLayout.setTag(null);
        this.deliveryName.setTag(null);
        this.dispatchNotice.setTag(null);
        this.expressNme.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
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
        // Fills the action array in slot order: index 0 comes from bindings[56] and index 7 from
        // bindings[63]. This matches the order in the field comment and the order of the shown
        // array in executeBindings.
        for (int i = 0; i < mPageActionViews.length; i++) {
            mPageActionViews[i] = (android.widget.TextView) bindings[56 + i];
            mPageActionViews[i].setTag(null);
        }
        this.nextStationName.setTag(null);
        this.noteLayout.setTag(null);
        this.pageNum.setTag(null);
        this.pageTitle.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.sendLayout.setTag(null);
        this.signLayout.setTag(null);
        this.signName.setTag(null);
        this.titleLayoutLeftBtn.setTag(null);
        this.updateExpressBtn.setTag(null);
        this.waybillNoLayout.setTag(null);
        // Links the root view back to this binding before the first rebind is scheduled.
        setRootTag(root);
        // Sets only bit 0x20000, and every mask in executeBindings includes that bit. The first
        // pass therefore refreshes every view, builds the listeners and attaches the text
        // watchers.
        invalidateAll();
    }

    /**
     * Forces a complete refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. Nothing is lost by this,
                // because 0x20000 alone selects every group in executeBindings.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    /**
     * Returns true between a setter or an entity change and the next executeBindings, which clears
     * the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its setter by BR id. An object of the wrong type for a known id throws
     * ClassCastException at the cast. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.uuzuche.lib_zxing.activity.CustomeScanActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 only, and 0x3fffd excludes that bit. The next pass therefore rebuilds the click
     * listeners and the page actions but skips every entity read. The presenter is not registered
     * for change callbacks, so only this setter triggers a refresh for it.
     */
    @Override
    public void setPresenter(@Nullable com.uuzuche.lib_zxing.activity.CustomeScanActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the variable changed. The view refresh itself
        // comes from requestRebind.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which every entity mask contains, so the next pass rereads all of the entity's
     * values. Passing null rebinds the views to empty texts and false-flag visibilities through
     * the null checks in executeBindings.
     */
    @Override
    public void setPageEntity(@Nullable com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity PageEntity) {
        // Replaces any earlier entity's registration under local id 0, so only property changes of
        // the current entity reach onFieldChange.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    /**
     * Only local id 0, the page entity, is observed. A callback for any other id returns false, so
     * no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a reported property into its dirty bit and returns true so a rebind follows. The bits
     * are: 0x1 whole entity, 0x4 and 0x8000 signModuleFlag, 0x8 saveWaybillPic, 0x10 errorNum,
     * 0x20 currentWaybill, 0x40 currentExpress, 0x80 currentPhone, 0x100 listExpandFlag, 0x200
     * pageTitle, 0x400 pageNum, 0x800 signName, 0x1000 sendModuleFlag, 0x2000 nextStationName,
     * 0x4000 deliveryPageShowName and 0x10000 uploadBtnName. Bit 0x2 is the presenter and bit
     * 0x20000 is a full invalidate.
     */
    private boolean onChangePageEntity(com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity PageEntity, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new entity.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.signModuleFlag) {
            synchronized(this) {
                    // signModuleFlag feeds two groups: 0x4 reaches the sign layout and camera
                    // title block, and 0x8000 reaches the dispatch notice and update button block.
                    // Both bits also reach the page action views through mask 0x28007.
                    mDirtyFlags |= 0x8004L;
            }
            return true;
        }
        else if (fieldId == BR.saveWaybillPic) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentWaybill) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.currentExpress) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.currentPhone) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.listExpandFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.signName) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.sendModuleFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.nextStationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryPageShowName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.uploadBtnName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.expressStationName || fieldId == BR.leakDeliveryCountNote) {
            // Shown by the page action views, which are refreshed with the whole entity
            synchronized(this) {
                    // Bit 0x1 is in every entity mask, so this reruns all entity-driven groups,
                    // not only the action views. For example, a new leakDeliveryCountNote also
                    // rewrites pageTitle, the texts and the visibilities from the entity's current
                    // values.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property id returns false, so the views keep their values until a later
        // rebind.
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, then works only on the
     * snapshot. The pass first computes values into locals and then writes them to the views. Each
     * group of writes is guarded by the mask of the inputs it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means any bit set after this point belongs to the next
            // pass, so a change made during the pass is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String pageTitleGetPageTitle = null;
        java.lang.String currentModuleName = null;
        int asynLayoutVisibility = 0;
        int deliverLayoutVisibility = 0;
        int signLayoutVisibility = 0;
        int cameraTitleTvVisibility = 0;
        java.lang.String errorNumGetErrorNum = null;
        int cornerMarkTvVisibility = 0;
        java.lang.String currentPhoneGetCurrentPhone = null;
        float mboundView4TextSize = 0;
        int mboundView4TextColor = 0;
        int mboundView5Visibility = 0;
        float mboundView7TextSize = 0;
        int mboundView7TextColor = 0;
        int mboundView8Visibility = 0;
        java.lang.String deliveryNameGetDeliveryPageShowName = null;
        java.lang.String scanBtnUploadGetUploadBtnName = null;
        int sendLayoutVisibility = 0;
        int dispatchNoticeVisibility = 0;
        int updateExpressBtnVisibility = 0;
        int mboundView20Visibility = 0;
        java.lang.String signNameGetSignName = null;
        java.lang.String pageNumGetPageNum = null;
        java.lang.String currentExpressGetCurrentExpress = null;
        java.lang.String currentWaybillGetCurrentWaybill = null;
        int noteLayoutVisibility = 0;
        java.lang.String nextStationNameGetNextStationName = null;
        android.view.View.OnClickListener presenterHandlerInputWaybillAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadExpressClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSignNoticeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickDelBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelectNextStationAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowDeliveryDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowBleDeviceListAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterJumpToTodayRecordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowSignDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHandlerSignWithoutPicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHandlerSignForPicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnBackBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHideListAndroidViewViewOnClickListener = null;
        // Local copies used by the listener and value blocks. The page-action and shelf blocks
        // further down read the fields again.
        com.uuzuche.lib_zxing.activity.CustomeScanActivity presenter = mPresenter;
        com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity pageEntity = mPageEntity;

        // Runs when the presenter changed (0x2) or on a full invalidate. With a null presenter,
        // every listener local stays null, and the writes further down remove the click handlers
        // from the views.
        if ((dirtyFlags & 0x20002L) != 0) {



                // Each cached listener is created at most once. setValue then points it at the
                // current presenter and returns the listener itself, so the same instance can be
                // handed to several views.
                if (presenter != null) {
                    // read presenter::handlerInputWaybill
                    presenterHandlerInputWaybillAndroidViewViewOnClickListener = (((mPresenterHandlerInputWaybillAndroidViewViewOnClickListener == null) ? (mPresenterHandlerInputWaybillAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl()) : mPresenterHandlerInputWaybillAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::updateExpressClick
                    presenterUploadExpressClickAndroidViewViewOnClickListener = (((mPresenterUploadExpressClickAndroidViewViewOnClickListener == null) ? (mPresenterUploadExpressClickAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl1()) : mPresenterUploadExpressClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::signNoticeClick
                    presenterSignNoticeClickAndroidViewViewOnClickListener = (((mPresenterSignNoticeClickAndroidViewViewOnClickListener == null) ? (mPresenterSignNoticeClickAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl2()) : mPresenterSignNoticeClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clickDelBtn
                    presenterClickDelBtnAndroidViewViewOnClickListener = (((mPresenterClickDelBtnAndroidViewViewOnClickListener == null) ? (mPresenterClickDelBtnAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl3()) : mPresenterClickDelBtnAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::editWaybillOrPhoneNum
                    presenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener = (((mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener == null) ? (mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl4()) : mPresenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::selectNextStation
                    presenterSelectNextStationAndroidViewViewOnClickListener = (((mPresenterSelectNextStationAndroidViewViewOnClickListener == null) ? (mPresenterSelectNextStationAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl5()) : mPresenterSelectNextStationAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showDeliveryDialog
                    presenterShowDeliveryDialogAndroidViewViewOnClickListener = (((mPresenterShowDeliveryDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowDeliveryDialogAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl6()) : mPresenterShowDeliveryDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::uploadBtnClick
                    presenterUploadBtnClickAndroidViewViewOnClickListener = (((mPresenterUploadBtnClickAndroidViewViewOnClickListener == null) ? (mPresenterUploadBtnClickAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl7()) : mPresenterUploadBtnClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showBleDeviceList
                    presenterShowBleDeviceListAndroidViewViewOnClickListener = (((mPresenterShowBleDeviceListAndroidViewViewOnClickListener == null) ? (mPresenterShowBleDeviceListAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl8()) : mPresenterShowBleDeviceListAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::jumpToTodayRecord
                    presenterJumpToTodayRecordAndroidViewViewOnClickListener = (((mPresenterJumpToTodayRecordAndroidViewViewOnClickListener == null) ? (mPresenterJumpToTodayRecordAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl9()) : mPresenterJumpToTodayRecordAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showSignDialog
                    presenterShowSignDialogAndroidViewViewOnClickListener = (((mPresenterShowSignDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowSignDialogAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl10()) : mPresenterShowSignDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::handlerSignWithoutPic
                    presenterHandlerSignWithoutPicAndroidViewViewOnClickListener = (((mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener == null) ? (mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl11()) : mPresenterHandlerSignWithoutPicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::handlerSignForPic
                    presenterHandlerSignForPicAndroidViewViewOnClickListener = (((mPresenterHandlerSignForPicAndroidViewViewOnClickListener == null) ? (mPresenterHandlerSignForPicAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl12()) : mPresenterHandlerSignForPicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onBackBtnClick
                    presenterOnBackBtnClickAndroidViewViewOnClickListener = (((mPresenterOnBackBtnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnBackBtnClickAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl13()) : mPresenterOnBackBtnClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hideList
                    presenterHideListAndroidViewViewOnClickListener = (((mPresenterHideListAndroidViewViewOnClickListener == null) ? (mPresenterHideListAndroidViewViewOnClickListener = new ActivityCustomeScanBindingImpl.OnClickListenerImpl14()) : mPresenterHideListAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x3fffd covers every bit from 0 to 17 except 0x2. A presenter-only change therefore
        // skips all entity reads: 0x2 & 0x3fffd is 0.
        if ((dirtyFlags & 0x3fffdL) != 0) {

            // Runs on a pageTitle change (0x200), a new entity (0x1) or a full invalidate
            // (0x20000).
            if ((dirtyFlags & 0x20201L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.pageTitle
                    pageTitleGetPageTitle = pageEntity.getPageTitle();
                }
            }
            // isShowOcrPhoneFlag, isDeliverOrArriDeliver and currentModuleName are read as plain
            // fields with no change bit of their own. They refresh only on a new entity, on
            // BR._all, on the properties that set 0x1, or on a full invalidate.
            if ((dirtyFlags & 0x20001L) != 0) {
                boolean pageEntityIsShowOcrPhoneFlag = false;
                boolean pageEntityIsDeliverOrArriDeliver = false;

                if (pageEntity != null) {
                    // read pageEntity.isShowOcrPhoneFlag
                    pageEntityIsShowOcrPhoneFlag = pageEntity.isShowOcrPhoneFlag;
                    // read pageEntity.isDeliverOrArriDeliver
                    pageEntityIsDeliverOrArriDeliver = pageEntity.isDeliverOrArriDeliver;
                    // read pageEntity.currentModuleName
                    currentModuleName = pageEntity.currentModuleName;
                }
                if((dirtyFlags & 0x20001L) != 0) {
                    if(pageEntityIsShowOcrPhoneFlag) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x20001L) != 0) {
                    if(pageEntityIsDeliverOrArriDeliver) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read pageEntity.isShowOcrPhoneFlag ? View.VISIBLE : View.INVISIBLE
                asynLayoutVisibility = pageEntityIsShowOcrPhoneFlag ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read pageEntity.isDeliverOrArriDeliver ? View.VISIBLE : View.GONE
                deliverLayoutVisibility = pageEntityIsDeliverOrArriDeliver ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Handles a signModuleFlag change (0x4). The sign layout and cameraTitleTv get
            // opposite visibilities: with the flag true the layout shows and the title is GONE, so
            // the title takes no space.
            if ((dirtyFlags & 0x20005L) != 0) {
                boolean pageEntityIsSignModuleFlag = false;

                if (pageEntity != null) {
                    // read pageEntity.signModuleFlag
                    pageEntityIsSignModuleFlag = pageEntity.isSignModuleFlag();
                }
                if((dirtyFlags & 0x20005L) != 0) {
                    if(pageEntityIsSignModuleFlag) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                // read pageEntity.signModuleFlag ? View.VISIBLE : View.GONE
                signLayoutVisibility = pageEntityIsSignModuleFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                // read pageEntity.signModuleFlag ? View.GONE : View.VISIBLE
                cameraTitleTvVisibility = pageEntityIsSignModuleFlag ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Handles an errorNum change (0x10). cornerMarkTv is hidden when the value is null or
            // empty. For example, errorNum 3 shows the mark with text 3, while an empty value
            // hides it.
            if ((dirtyFlags & 0x20011L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.errorNum
                    errorNumGetErrorNum = pageEntity.getErrorNum();
                }


                // read android.text.TextUtils.isEmpty(pageEntity.errorNum)
                boolean errorNumIsEmpty = android.text.TextUtils.isEmpty(errorNumGetErrorNum);
                if((dirtyFlags & 0x20011L) != 0) {
                    if(errorNumIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                // read TextUtils.isEmpty(pageEntity.errorNum) ? View.GONE : View.VISIBLE
                cornerMarkTvVisibility = errorNumIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Handles currentPhone (0x80), which only sets text.
            if ((dirtyFlags & 0x20081L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.currentPhone
                    currentPhoneGetCurrentPhone = pageEntity.getCurrentPhone();
                }
            }
            // Handles saveWaybillPic (0x8), which toggles between two options. With true,
            // mboundView4 gets sp_18 and white and mboundView5 shows, while mboundView7 gets sp_14
            // and color_aaffffff and mboundView8 hides. With false, each of these is swapped.
            if ((dirtyFlags & 0x20009L) != 0) {
                boolean pageEntityIsSaveWaybillPic = false;

                if (pageEntity != null) {
                    // read pageEntity.saveWaybillPic
                    pageEntityIsSaveWaybillPic = pageEntity.isSaveWaybillPic();
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(pageEntityIsSaveWaybillPic) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }

                // read pageEntity.saveWaybillPic ? @dimen/sp_18 : @dimen/sp_14
                mboundView4TextSize = pageEntityIsSaveWaybillPic ? mboundView4.getResources().getDimension(R.dimen.sp_18) : mboundView4.getResources().getDimension(R.dimen.sp_14);
                // read pageEntity.saveWaybillPic ? @color/white : @color/color_aaffffff
                mboundView4TextColor = pageEntityIsSaveWaybillPic ? getColorFromResource(mboundView4, R.color.white) : getColorFromResource(mboundView4, R.color.color_aaffffff);
                // read pageEntity.saveWaybillPic ? View.VISIBLE : View.GONE
                mboundView5Visibility = pageEntityIsSaveWaybillPic ? android.view.View.VISIBLE : android.view.View.GONE;

                // read !pageEntity.saveWaybillPic
                boolean pageEntityIsNotSaveWaybillPic = !pageEntityIsSaveWaybillPic;
                if((dirtyFlags & 0x20009L) != 0) {
                    if(pageEntityIsNotSaveWaybillPic) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }

                // read !pageEntity.saveWaybillPic ? View.VISIBLE : View.GONE
                mboundView8Visibility = pageEntityIsNotSaveWaybillPic ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !pageEntity.saveWaybillPic ? @dimen/sp_18 : @dimen/sp_14
                mboundView7TextSize = mboundView7.getResources().getDimension(pageEntityIsNotSaveWaybillPic ? R.dimen.sp_18 : R.dimen.sp_14);
                // read !pageEntity.saveWaybillPic ? @color/white : @color/color_aaffffff
                mboundView7TextColor = pageEntityIsNotSaveWaybillPic ? getColorFromResource(mboundView7, R.color.white) : getColorFromResource(mboundView7, R.color.color_aaffffff);
            }
            // Handles deliveryPageShowName (0x4000). With a null entity the label becomes null.
            if ((dirtyFlags & 0x24001L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.deliveryPageShowName
                    deliveryNameGetDeliveryPageShowName = pageEntity.getDeliveryPageShowName();
                }
            }
            // Handles uploadBtnName (0x10000), which sets the scanBtnUpload label.
            if ((dirtyFlags & 0x30001L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.uploadBtnName
                    scanBtnUploadGetUploadBtnName = pageEntity.getUploadBtnName();
                }
            }
            // Handles sendModuleFlag (0x1000). sendLayout is shown only when the flag is true and
            // is GONE otherwise.
            if ((dirtyFlags & 0x21001L) != 0) {
                boolean pageEntityIsSendModuleFlag = false;

                if (pageEntity != null) {
                    // read pageEntity.sendModuleFlag
                    pageEntityIsSendModuleFlag = pageEntity.isSendModuleFlag();
                }
                if((dirtyFlags & 0x21001L) != 0) {
                    if(pageEntityIsSendModuleFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read pageEntity.sendModuleFlag ? View.VISIBLE : View.GONE
                sendLayoutVisibility = pageEntityIsSendModuleFlag ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Reached through 0x8000, which only a signModuleFlag change sets, together with 0x4.
            // This block and the sign layout block therefore rerun together. dispatchNotice shows
            // and updateExpressBtn hides when the flag is true.
            if ((dirtyFlags & 0x28001L) != 0) {
                boolean pageEntityIsSignModuleFlag = false;

                if (pageEntity != null) {
                    // read pageEntity.signModuleFlag
                    pageEntityIsSignModuleFlag = pageEntity.isSignModuleFlag();
                }
                if((dirtyFlags & 0x28001L) != 0) {
                    if(pageEntityIsSignModuleFlag) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // read pageEntity.signModuleFlag ? View.VISIBLE : View.GONE
                dispatchNoticeVisibility = pageEntityIsSignModuleFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                // read pageEntity.signModuleFlag ? View.GONE : View.VISIBLE
                updateExpressBtnVisibility = pageEntityIsSignModuleFlag ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Handles listExpandFlag (0x100). mboundView20 is visible only while the list is
            // expanded.
            if ((dirtyFlags & 0x20101L) != 0) {
                boolean pageEntityIsListExpandFlag = false;

                if (pageEntity != null) {
                    // read pageEntity.listExpandFlag
                    pageEntityIsListExpandFlag = pageEntity.isListExpandFlag();
                }
                if((dirtyFlags & 0x20101L) != 0) {
                    if(pageEntityIsListExpandFlag) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // read pageEntity.listExpandFlag ? View.VISIBLE : View.GONE
                mboundView20Visibility = pageEntityIsListExpandFlag ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.signName
                    signNameGetSignName = pageEntity.getSignName();
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.pageNum
                    pageNumGetPageNum = pageEntity.getPageNum();
                }
            }
            if ((dirtyFlags & 0x20041L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.currentExpress
                    currentExpressGetCurrentExpress = pageEntity.getCurrentExpress();
                }
            }
            // Handles currentWaybill (0x20). Besides supplying its text to mboundView17, a null or
            // empty waybill hides noteLayout.
            if ((dirtyFlags & 0x20021L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.currentWaybill
                    currentWaybillGetCurrentWaybill = pageEntity.getCurrentWaybill();
                }


                // read android.text.TextUtils.isEmpty(pageEntity.currentWaybill)
                boolean currentWaybillIsEmpty = android.text.TextUtils.isEmpty(currentWaybillGetCurrentWaybill);
                if((dirtyFlags & 0x20021L) != 0) {
                    if(currentWaybillIsEmpty) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                // read TextUtils.isEmpty(pageEntity.currentWaybill) ? View.GONE : View.VISIBLE
                noteLayoutVisibility = currentWaybillIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Handles nextStationName (0x2000), which only sets text.
            if ((dirtyFlags & 0x22001L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.nextStationName
                    nextStationNameGetNextStationName = pageEntity.getNextStationName();
                }
            }
        }
        // Writes the values that refresh only with the whole entity. cameraTitleTv gets its text
        // here from currentModuleName, while its visibility is written in the next block.
        if ((dirtyFlags & 0x20001L) != 0) {
                this.asynLayout.setVisibility(asynLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraTitleTv, currentModuleName);
                this.deliverLayout.setVisibility(deliverLayoutVisibility);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
                this.cameraTitleTv.setVisibility(cameraTitleTvVisibility);
                this.mboundView2.setVisibility(signLayoutVisibility);
                this.signLayout.setVisibility(signLayoutVisibility);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cornerMarkTv, errorNumGetErrorNum);
                this.cornerMarkTv.setVisibility(cornerMarkTvVisibility);
        }
        // 0x28007 covers the entity, the presenter and signModuleFlag (0x4 and 0x8000), which are
        // this block's inputs. Unlike the blocks above, it reads mPageEntity and mPresenter
        // directly.
        if ((dirtyFlags & 0x28007L) != 0) {
            com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity page = mPageEntity;
            com.uuzuche.lib_zxing.activity.CustomeScanActivity actions = mPresenter;
            // The station name view shows for any of the three station modes, while the settings
            // view at index 1 needs check-in or direct mode. For example, a page with only
            // isExpressStationFlag set shows index 0 and hides index 1.
            boolean station = page != null && (page.isExpressStationFlag || page.isStationInFlag || page.isStationDirectFlag);
            boolean locker = page != null && page.isFastDeliveryFlag;
            // One flag per action view, in array order. The missed-deliveries entry also needs a
            // positive getLeakDeliveryCount, so a sign page with a count of 0 hides it. The three
            // locker entries all follow isFastDeliveryFlag.
            boolean[] shown = {station, page != null && (page.isStationInFlag || page.isStationDirectFlag),
                    page != null && page.isShowCarSignLayoutFlag, page != null && page.isSignModuleFlag() && page.getLeakDeliveryCount() > 0,
                    locker, locker, locker, page != null && page.isNoCarScanWaybillFlag};
            // Views whose flag is false become GONE. With a null entity every flag is false, so
            // all eight action views disappear.
            for (int i = 0; i < mPageActionViews.length; i++) {
                mPageActionViews[i].setVisibility(shown[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // Only indexes 0 and 3 take text from the entity. The other six keep whatever text the
            // layout gave them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mPageActionViews[0], page == null ? null : page.getExpressStationName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mPageActionViews[3], page == null ? null : page.getLeakDeliveryCountNote());
            // Each method reference creates a new listener on every pass of this block. A null
            // presenter clears the click listener instead.
            mPageActionViews[0].setOnClickListener(actions == null ? null : actions::selectExpessStation);
            mPageActionViews[1].setOnClickListener(actions == null ? null : actions::showStationSetting);
            mPageActionViews[2].setOnClickListener(actions == null ? null : actions::showCarSignNumInputDialog);
            mPageActionViews[3].setOnClickListener(actions == null ? null : actions::jumpOmissionRecord);
            mPageActionViews[4].setOnClickListener(actions == null ? null : actions::jumpToWaitDelivery);
            mPageActionViews[5].setOnClickListener(actions == null ? null : actions::clickSubmitDeliveryOrder);
            mPageActionViews[6].setOnClickListener(actions == null ? null : actions::clickOpenBox);
            mPageActionViews[7].setOnClickListener(actions == null ? null : actions::createUserCarOrder);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // A new page entity: the inputs show its shelf and layer, and only station check-in shows them
            com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity shelfEntity = mPageEntity;
            // Visibility depends only on isStationInFlag. In direct-station mode the three inputs
            // therefore stay GONE, even though the settings action at index 1 shows.
            int shelfVisibility = shelfEntity != null && shelfEntity.isStationInFlag ? android.view.View.VISIBLE : android.view.View.GONE;
            // On the first pass these values are written before the watchers in the next block are
            // attached, so the initial text does not call back into the entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfNumberEdit, shelfEntity == null ? null : shelfEntity.getShelfNumber());
            // Both shelf inputs show the same shelfNumber value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slideShelfNumberEdit, shelfEntity == null ? null : shelfEntity.getShelfNumber());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layerInputEdit, shelfEntity == null ? null : shelfEntity.getLayerInput());
            this.shelfNumberEdit.setVisibility(shelfVisibility);
            this.slideShelfNumberEdit.setVisibility(shelfVisibility);
            this.layerInputEdit.setVisibility(shelfVisibility);
        }
        // Only a full invalidate attaches the watchers, so each input and cornerMarkTv gets one
        // inverse listener rather than one per entity change. Each listener reads mPageEntity when
        // the text changes, so it follows later setPageEntity calls without being reattached.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shelfNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shelfNumberEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.slideShelfNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, slideShelfNumberEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layerInputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, layerInputEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cornerMarkTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cornerMarkTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryName, deliveryNameGetDeliveryPageShowName);
        }
        // The same cached editWaybillOrPhoneNum listener goes to expressNme, mboundView19 and
        // waybillNoLayout, so all three open one handler.
        if ((dirtyFlags & 0x20002L) != 0) {
                this.dispatchNotice.setOnClickListener(presenterSignNoticeClickAndroidViewViewOnClickListener);
                this.expressNme.setOnClickListener(presenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener);
                this.mboundView10.setOnClickListener(presenterJumpToTodayRecordAndroidViewViewOnClickListener);
                this.mboundView12.setOnClickListener(presenterShowBleDeviceListAndroidViewViewOnClickListener);
                this.mboundView13.setOnClickListener(presenterHandlerInputWaybillAndroidViewViewOnClickListener);
                this.mboundView19.setOnClickListener(presenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener);
                this.mboundView20.setOnClickListener(presenterHideListAndroidViewViewOnClickListener);
                this.mboundView26.setOnClickListener(presenterShowSignDialogAndroidViewViewOnClickListener);
                this.mboundView29.setOnClickListener(presenterSelectNextStationAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(presenterHandlerSignForPicAndroidViewViewOnClickListener);
                this.mboundView32.setOnClickListener(presenterShowDeliveryDialogAndroidViewViewOnClickListener);
                this.mboundView6.setOnClickListener(presenterHandlerSignWithoutPicAndroidViewViewOnClickListener);
                this.scanBtnCancle.setOnClickListener(presenterClickDelBtnAndroidViewViewOnClickListener);
                this.scanBtnUpload.setOnClickListener(presenterUploadBtnClickAndroidViewViewOnClickListener);
                this.titleLayoutLeftBtn.setOnClickListener(presenterOnBackBtnClickAndroidViewViewOnClickListener);
                this.updateExpressBtn.setOnClickListener(presenterUploadExpressClickAndroidViewViewOnClickListener);
                this.waybillNoLayout.setOnClickListener(presenterEditWaybillOrPhoneNumAndroidViewViewOnClickListener);
        }
        // Both views are written together, and exactly one of them is visible for a given
        // signModuleFlag.
        if ((dirtyFlags & 0x28001L) != 0) {
                this.dispatchNotice.setVisibility(dispatchNoticeVisibility);
            this.updateExpressBtn.setVisibility(updateExpressBtnVisibility);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressNme, currentExpressGetCurrentExpress);
        }
        // noteLayout's visibility follows the same currentWaybill value as mboundView17's text.
        if ((dirtyFlags & 0x20021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, currentWaybillGetCurrentWaybill);
                this.noteLayout.setVisibility(noteLayoutVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, currentPhoneGetCurrentPhone);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
                this.mboundView20.setVisibility(mboundView20Visibility);
        }
        // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the size in
        // pixel units, so no second scaling occurs.
        if ((dirtyFlags & 0x20009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView4, mboundView4TextSize);
            this.mboundView4.setTextColor(mboundView4TextColor);
                this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView7, mboundView7TextSize);
            this.mboundView7.setTextColor(mboundView7TextColor);
                this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextStationName, nextStationNameGetNextStationName);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageNum, pageNumGetPageNum);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitle, pageTitleGetPageTitle);
        }
        // Apart from the outer entity mask, only this write selects bit 0x10000. An uploadBtnName
        // change therefore leaves every other view alone.
        if ((dirtyFlags & 0x30001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanBtnUpload, scanBtnUploadGetUploadBtnName);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            this.sendLayout.setVisibility(sendLayoutVisibility);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signName, signNameGetSignName);
        }
    }

    /**
     * Bound to titleLayoutLeftBtn; calls onBackBtnClick. setValue returns null for a null
     * presenter, which lets executeBindings hand null to setOnClickListener. onClick relies on a
     * presenter having been stored.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        /**
         * Overwrites the stored presenter each time, so one instance always follows the presenter
         * bound last.
         */
        public OnClickListenerImpl13 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackBtnClick(arg0);
        }
    }
    /**
     * Bound to mboundView6; forwards the click to handlerSignWithoutPic.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl11 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerSignWithoutPic(arg0);
        }
    }
    /**
     * Bound to scanBtnCancle; forwards the click to clickDelBtn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl3 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelBtn(arg0);
        }
    }
    /**
     * Bound to mboundView13; forwards the click to handlerInputWaybill.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerInputWaybill(arg0);
        }
    }
    /**
     * Bound to mboundView10; forwards the click to jumpToTodayRecord.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl9 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToTodayRecord(arg0);
        }
    }
    /**
     * Bound to dispatchNotice, which is visible only while signModuleFlag is true; forwards the
     * click to signNoticeClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl2 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.signNoticeClick(arg0);
        }
    }
    /**
     * Shared by expressNme, mboundView19 and waybillNoLayout, so all three views call
     * editWaybillOrPhoneNum with the clicked view as argument.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl4 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editWaybillOrPhoneNum(arg0);
        }
    }
    /**
     * Bound to mboundView3; forwards the click to handlerSignForPic.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl12 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerSignForPic(arg0);
        }
    }
    /**
     * Bound to mboundView20, which shows only while listExpandFlag is true; forwards the click to
     * hideList.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl14 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideList(arg0);
        }
    }
    /**
     * Bound to mboundView29; forwards the click to selectNextStation.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl5 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectNextStation(arg0);
        }
    }
    /**
     * Bound to mboundView32; forwards the click to showDeliveryDialog.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl6 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDeliveryDialog(arg0);
        }
    }
    /**
     * Bound to mboundView12; forwards the click to showBleDeviceList.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl8 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showBleDeviceList(arg0);
        }
    }
    /**
     * Bound to scanBtnUpload, whose label comes from uploadBtnName; forwards the click to
     * uploadBtnClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl7 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadBtnClick(arg0);
        }
    }
    /**
     * Forwards a click on updateExpressBtn to updateExpressClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        /**
         * Cached in mPresenterUploadExpressClickAndroidViewViewOnClickListener and retargeted on
         * each presenter change.
         */
        public OnClickListenerImpl1 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateExpressClick(arg0);
        }
    }
    /**
     * Bound to mboundView26; forwards the click to showSignDialog.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.activity.CustomeScanActivity value;
        public OnClickListenerImpl10 setValue(com.uuzuche.lib_zxing.activity.CustomeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSignDialog(arg0);
        }
    }
}
