/*
 * Binds the express error scan screen's views to four variables: an ExpressErrorScanPageEntity, a
 * CommonTitleModel, a ClickHelper and the owning ExpressErrorScanActivity. Each setter, and each
 * observed property change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes those bits, clears them, and writes only the affected values into the views. The page
 * entity and title model are observed as local fields 1 and 0, while the activity and ClickHelper
 * are plain variables. Two inverse listeners copy edits from the waybill and error reason boxes
 * back into the entity, and seven small listener classes forward view clicks to activity methods.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressErrorScanActivity;
import com.talnelin.scan.entity.ExpressErrorScanPageEntity;

public class ActivityExpressErrorScanBindingImpl extends ActivityExpressErrorScanBinding  {

    /**
     * Holds 22 slots, the same count passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout (slot 0) includes comon_title_layout, and that layout's binding is
        // placed in slot 16.
        sIncludes.setIncludes(0, new String[] {"comon_title_layout"}, new int[] {16}, new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // These views have ids but no binding expressions, so they are found by id and placed in
        // slots 17 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_date_tv, 17);
        sViewsWithIds.put(R.id.icon_scan, 18);
        sViewsWithIds.put(R.id.error_type_title_tv, 19);
        sViewsWithIds.put(R.id.error_type_sub_layout_divider, 20);
        sViewsWithIds.put(R.id.error_notice_tv3, 21);
    }
    /**
     * Click listener cache. Each listener is created the first time executeBindings runs with a
     * non-null activity, and later passes reuse it, replacing only its activity reference.
     */
    private DeliveryListClickListener mActivityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener;
    private ExpressDialogClickListener mActivityShowExpressDialogAndroidViewViewOnClickListener;
    private TakePictureClickListener mActivityTakePictureAndroidViewViewOnClickListener;
    private DeleteImageClickListener mActivityClidkDelImgAndroidViewViewOnClickListener;
    private ScanImageClickListener mActivityOnClickScanImgAndroidViewViewOnClickListener;
    private DatePickerClickListener mActivityShowDatePickerAndroidViewViewOnClickListener;
    private ActivityClickListener mActivityOnClickAndroidViewViewOnClickListener;
    // Two-way binding: writes the edited error reason back into the page entity
    private InverseBindingListener errorReasonEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text. The edit is dropped when no page entity is bound.
            String textString = TextViewBindingAdapter.getTextString(ActivityExpressErrorScanBindingImpl.this.errorReasonEdit);
            ExpressErrorScanPageEntity pageEntity = ActivityExpressErrorScanBindingImpl.this.mPageEntity;
            if (pageEntity != null) {
                pageEntity.setErrorReason(textString);
            }
        }
    };
    // Two-way binding: writes the edited waybill back into the page entity
    private InverseBindingListener wybillEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads searchEdit, the same box that executeBindings fills from the entity's waybill,
            // so the field is bound in both directions.
            String textString = TextViewBindingAdapter.getTextString(ActivityExpressErrorScanBindingImpl.this.searchEdit);
            ExpressErrorScanPageEntity pageEntity = ActivityExpressErrorScanBindingImpl.this.mPageEntity;
            if (pageEntity != null) {
                pageEntity.setWaybill(textString);
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Bit map: 0x1
     * titleModel, 0x2 pageEntity, 0x4 activity, 0x8 commonModel. 0x10 to 0x800 are the entity's
     * waybill, expressName, errorType, errorSubType, showDeliveryDate, deliveryDate, errorReason
     * and link. 0x1000 means a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ComonTitleLayoutBinding titleBinding;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView deliveryDateText;
    @NonNull
    private final View deliveryDateDivider;
    @NonNull
    private final EditText errorReasonEdit;
    @NonNull
    private final TextView deliveredListText;
    @NonNull
    private final LinearLayout scanLayout;
    @NonNull
    private final LinearLayout expressLayout;

    /**
     * mapBindings walks the root view tree and fills a 22-slot array: tagged views in slots 0 to
     * 15, the include in 16, and id-only views in 17 to 21.
     */
    public ActivityExpressErrorScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityExpressErrorScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching updateRegistration ids 0 and 1.
        // The views are passed to the base class in the order it expects, each picked by its slot
        // index.
        super(bindingComponent, root, 2
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (View) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (ImageView) bindings[18]
            , (ImageView) bindings[2]
            , (TextView) bindings[17]
            , (EditText) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.scanImage.setTag(null);
        this.clearLayout.setTag(null);
        this.expressNameText.setTag(null);
        this.errorTypeLayout.setTag(null);
        this.deleteLayout.setTag(null);
        this.errorSubTypeText.setTag(null);
        this.errorTypeText.setTag(null);
        this.deleteImage.setTag(null);
        // Registers the included binding as a child of this one.
        this.titleBinding = (ComonTitleLayoutBinding) bindings[16];
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deliveryDateText = (TextView) bindings[11];
        this.deliveryDateText.setTag(null);
        this.deliveryDateDivider = (View) bindings[12];
        this.deliveryDateDivider.setTag(null);
        this.errorReasonEdit = (EditText) bindings[13];
        this.errorReasonEdit.setTag(null);
        this.deliveredListText = (TextView) bindings[15];
        this.deliveredListText.setTag(null);
        this.scanLayout = (LinearLayout) bindings[3];
        this.scanLayout.setTag(null);
        this.expressLayout = (LinearLayout) bindings[4];
        this.expressLayout.setTag(null);
        this.searchEdit.setTag(null);
        // Ties the root view to this binding, so looking up the binding from the root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, which sets bit 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x1000,
                // so this one bit refreshes all views; for example, 0x1ff2 & 0x1000 is non-zero.
                mDirtyFlags = 4096L;
        }
        // The included binding tracks its own dirty state, so it has to be invalidated separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending when any of this binding's own bits are set or when the
        // included title binding is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout sees the same lifecycle owner.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((ExpressErrorScanPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ExpressErrorScanActivity) variable);
        }
        else if (BR.commonModel == variableId) {
            setCommonModel((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Moves observation under local id 0 from any previous title model to this one, so its
        // change notifications reach onFieldChange case 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable ExpressErrorScanPageEntity PageEntity) {
        // Moves observation under local id 1 to the new entity, so its property changes reach
        // onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ExpressErrorScanActivity Activity) {
        // The activity is not observed. Replacing it only marks bit 0x4, which rewires every click
        // listener on the next bind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCommonModel(@Nullable ClickHelper CommonModel) {
        // Not observed either. Bit 0x8 only makes the next bind pass this value to the title
        // binding as its presenter.
        this.mCommonModel = CommonModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.commonModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((ExpressErrorScanPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (_all) marks this binding dirty. Changes to individual title
     * properties return false here and trigger no rebind.
     */
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Each entity property has its own bit, so a single change touches only the views that depend
     * on it. _all sets 0x2, which is part of every entity mask in executeBindings.
     */
    private boolean onChangePageEntity(ExpressErrorScanPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
                    return true;
            }
        }
        if (fieldId == BR.waybill) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        if (fieldId == BR.expressName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        if (fieldId == BR.errorType) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        if (fieldId == BR.errorSubType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        if (fieldId == BR.showDeliveryDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        if (fieldId == BR.deliveryDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        if (fieldId == BR.errorReason) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        if (fieldId == BR.link) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        // Properties without a view here return false, so they do not cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock. Any change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommonTitleModel titleModel = mTitleModel;
        ExpressErrorScanPageEntity pageEntity = mPageEntity;
        ExpressErrorScanActivity activity = mActivity;
        ClickHelper commonModel = mCommonModel;
        // Visibility values: 8 is View.GONE, 0 is View.VISIBLE
        int pageEntityWaybillIsEmptyViewGONEViewVISIBLE = 0;
        String pageEntityErrorSubType;
        String pageEntityErrorReason;
        int pageEntityShowDeliveryDateViewVISIBLEViewGONE;
        String pageEntityLink;
        String pageEntityExpressName;
        String pageEntityErrorType;
        String pageEntityDeliveryDate;
        String pageEntityWaybill;
        // 0x1ff2 is the entity bit, the eight entity property bits and the full-invalidate bit. If
        // none are set, every entity value stays at its default and no entity getter is called.
        if ((0x1ff2L & dirtyFlags) != 0L) {
            // 0x1102 recomputes visibility when the entity is replaced, when showDeliveryDate
            // changes, or on a full invalidate.
            long showDeliveryDateDirty = dirtyFlags & 0x1102L;
            if (showDeliveryDateDirty != 0L) {
                boolean pageEntityShowDeliveryDate;
                if (pageEntity != null) {
                    pageEntityShowDeliveryDate = pageEntity.isShowDeliveryDate();
                } else {
                    pageEntityShowDeliveryDate = false;
                }
                if (showDeliveryDateDirty != 0L) {
                    // Records which branch the boolean took, in the local copy of the flags only.
                    // mDirtyFlags is not changed.
                    dirtyFlags |= pageEntityShowDeliveryDate ? 65536L : 32768L;
                }
                // A missing entity counts as false, so the date row is hidden (8 is GONE).
                if (!pageEntityShowDeliveryDate) {
                    pageEntityShowDeliveryDateViewVISIBLEViewGONE = 8;
                } else {
                    pageEntityShowDeliveryDateViewVISIBLEViewGONE = 0;
                }
            } else {
                pageEntityShowDeliveryDateViewVISIBLEViewGONE = 0;
            }
            // Example: if only errorSubType changed, dirtyFlags is 0x80. That matches 0x1082, so
            // getErrorSubType is read, while every other mask misses and its value stays null and
            // unused.
            pageEntityErrorSubType = (dirtyFlags & 0x1082L) != 0L && pageEntity != null ? pageEntity.getErrorSubType() : null;
            long waybillDirty = dirtyFlags & 0x1012L;
            if (waybillDirty != 0L) {
                if (pageEntity != null) {
                    pageEntityWaybill = pageEntity.getWaybill();
                } else {
                    pageEntityWaybill = null;
                }
                // Null and "" both count as empty. A waybill of "" gives 8 (GONE) and hides the
                // delete icon, while any non-empty waybill keeps the default 0 (VISIBLE).
                boolean pageEntityWaybillIsEmpty = TextUtils.isEmpty(pageEntityWaybill);
                if (waybillDirty != 0L) {
                    dirtyFlags |= pageEntityWaybillIsEmpty ? 16384L : 8192L;
                }
                if (pageEntityWaybillIsEmpty) {
                    pageEntityWaybillIsEmptyViewGONEViewVISIBLE = 8;
                }
            } else {
                pageEntityWaybill = null;
            }
            // The same pattern follows for each field: read only when its own bit, the entity bit
            // or the full-invalidate bit is set, and only when an entity is present.
            if ((dirtyFlags & 0x1202L) != 0L && pageEntity != null) {
                pageEntityDeliveryDate = pageEntity.getDeliveryDate();
            } else {
                pageEntityDeliveryDate = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L && pageEntity != null) {
                pageEntityLink = pageEntity.getLink();
            } else {
                pageEntityLink = null;
            }
            if ((dirtyFlags & 0x1022L) != 0L && pageEntity != null) {
                pageEntityExpressName = pageEntity.getExpressName();
            } else {
                pageEntityExpressName = null;
            }
            if ((dirtyFlags & 0x1042L) != 0L && pageEntity != null) {
                pageEntityErrorType = pageEntity.getErrorType();
            } else {
                pageEntityErrorType = null;
            }
            if ((dirtyFlags & 0x1402L) != 0L && pageEntity != null) {
                pageEntityErrorReason = pageEntity.getErrorReason();
            } else {
                pageEntityErrorReason = null;
            }
        } else {
            pageEntityWaybillIsEmptyViewGONEViewVISIBLE = 0;
            pageEntityWaybill = null;
            pageEntityErrorSubType = null;
            pageEntityShowDeliveryDateViewVISIBLEViewGONE = 0;
            pageEntityDeliveryDate = null;
            pageEntityLink = null;
            pageEntityExpressName = null;
            pageEntityErrorType = null;
            pageEntityErrorReason = null;
        }
        // Listeners are rebuilt when the activity changes (0x4) or on a full invalidate (0x1000).
        long activityDirty = dirtyFlags & 0x1004L;
        DatePickerClickListener activityShowDatePickerAndroidViewViewOnClickListener;
        DeleteImageClickListener activityClidkDelImgAndroidViewViewOnClickListener;
        ScanImageClickListener activityOnClickScanImgAndroidViewViewOnClickListener;
        TakePictureClickListener activityTakePictureAndroidViewViewOnClickListener;
        ExpressDialogClickListener activityShowExpressDialogAndroidViewViewOnClickListener;
        DeliveryListClickListener activityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener;
        ActivityClickListener activityOnClickAndroidViewViewOnClickListener;
        // With a null activity, every listener is null, so the views below lose their click
        // handlers.
        if (activityDirty != 0L && activity != null) {
            DatePickerClickListener datePickerListener = this.mActivityShowDatePickerAndroidViewViewOnClickListener;
            if (datePickerListener == null) {
                datePickerListener = new DatePickerClickListener();
                this.mActivityShowDatePickerAndroidViewViewOnClickListener = datePickerListener;
            }
            // setValue returns the listener itself here, because the activity is known to be
            // non-null.
            activityShowDatePickerAndroidViewViewOnClickListener = datePickerListener.setValue(activity);
            ActivityClickListener activityClickListener = this.mActivityOnClickAndroidViewViewOnClickListener;
            if (activityClickListener == null) {
                activityClickListener = new ActivityClickListener();
                this.mActivityOnClickAndroidViewViewOnClickListener = activityClickListener;
            }
            activityOnClickAndroidViewViewOnClickListener = activityClickListener.setValue(activity);
            DeliveryListClickListener deliveryListListener = mActivityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener;
            if (deliveryListListener == null) {
                deliveryListListener = new DeliveryListClickListener();
                mActivityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener = deliveryListListener;
            }
            activityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener = deliveryListListener.setValue(activity);
            ExpressDialogClickListener expressDialogListener = mActivityShowExpressDialogAndroidViewViewOnClickListener;
            if (expressDialogListener == null) {
                expressDialogListener = new ExpressDialogClickListener();
                mActivityShowExpressDialogAndroidViewViewOnClickListener = expressDialogListener;
            }
            activityShowExpressDialogAndroidViewViewOnClickListener = expressDialogListener.setValue(activity);
            TakePictureClickListener takePictureListener = mActivityTakePictureAndroidViewViewOnClickListener;
            if (takePictureListener == null) {
                takePictureListener = new TakePictureClickListener();
                mActivityTakePictureAndroidViewViewOnClickListener = takePictureListener;
            }
            activityTakePictureAndroidViewViewOnClickListener = takePictureListener.setValue(activity);
            DeleteImageClickListener deleteImageListener = mActivityClidkDelImgAndroidViewViewOnClickListener;
            if (deleteImageListener == null) {
                deleteImageListener = new DeleteImageClickListener();
                mActivityClidkDelImgAndroidViewViewOnClickListener = deleteImageListener;
            }
            activityClidkDelImgAndroidViewViewOnClickListener = deleteImageListener.setValue(activity);
            ScanImageClickListener scanImageListener = mActivityOnClickScanImgAndroidViewViewOnClickListener;
            if (scanImageListener == null) {
                scanImageListener = new ScanImageClickListener();
                mActivityOnClickScanImgAndroidViewViewOnClickListener = scanImageListener;
            }
            activityOnClickScanImgAndroidViewViewOnClickListener = scanImageListener.setValue(activity);
        } else {
            activityOnClickScanImgAndroidViewViewOnClickListener = null;
            activityTakePictureAndroidViewViewOnClickListener = null;
            activityOnClickAndroidViewViewOnClickListener = null;
            activityClidkDelImgAndroidViewViewOnClickListener = null;
            activityShowExpressDialogAndroidViewViewOnClickListener = null;
            activityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener = null;
            activityShowDatePickerAndroidViewViewOnClickListener = null;
        }
        long commonModelDirty = dirtyFlags & 0x1008L;
        // Uses the static loader on the entity class. With no entity, the link passed is null.
        if ((dirtyFlags & 0x1802L) != 0L) {
            ExpressErrorScanPageEntity.loadImage(this.scanImage, pageEntityLink);
        }
        if (activityDirty != 0L) {
            // errorTypeLayout and deleteLayout get the same listener, so both route to the
            // activity's onClick.
            this.scanImage.setOnClickListener(activityTakePictureAndroidViewViewOnClickListener);
            this.clearLayout.setOnClickListener(activityShowDatePickerAndroidViewViewOnClickListener);
            this.errorTypeLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.deleteLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.deleteImage.setOnClickListener(activityClidkDelImgAndroidViewViewOnClickListener);
            this.deliveredListText.setOnClickListener(activityJumpDeliveriedListForExpressNoAndroidViewViewOnClickListener);
            this.scanLayout.setOnClickListener(activityOnClickScanImgAndroidViewViewOnClickListener);
            this.expressLayout.setOnClickListener(activityShowExpressDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1102L) != 0L) {
            // The clearLayout row, which opens the date picker, and its divider are shown or
            // hidden together, based on showDeliveryDate.
            this.clearLayout.setVisibility(pageEntityShowDeliveryDateViewVISIBLEViewGONE);
            this.deliveryDateDivider.setVisibility(pageEntityShowDeliveryDateViewVISIBLEViewGONE);
        }
        if ((0x1022L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.expressNameText, pageEntityExpressName);
        }
        if ((dirtyFlags & 0x1082L) != 0L) {
            TextViewBindingAdapter.setText(this.errorSubTypeText, pageEntityErrorSubType);
        }
        if ((0x1042L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.errorTypeText, pageEntityErrorType);
        }
        if ((dirtyFlags & 0x1012L) != 0L) {
            // The delete icon's visibility and the search box text share the waybill bits, so they
            // always update together.
            this.deleteImage.setVisibility(pageEntityWaybillIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.searchEdit, pageEntityWaybill);
        }
        if (commonModelDirty != 0L) {
            // The ClickHelper becomes the presenter of the included title layout.
            this.titleBinding.setPresenter(commonModel);
        }
        if ((0x1001L & dirtyFlags) != 0L) {
            this.titleBinding.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x1202L) != 0L) {
            TextViewBindingAdapter.setText(this.deliveryDateText, pageEntityDeliveryDate);
        }
        if ((0x1402L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.errorReasonEdit, pageEntityErrorReason);
        }
        // Only a full invalidate sets 0x1000, so the text watchers that feed the two inverse
        // listeners are attached once per full invalidate rather than on every pass.
        if ((dirtyFlags & 0x1000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.errorReasonEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, errorReasonEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, wybillEditandroidTextAttrChanged);
        }
        // Runs the included binding's pending work now that its presenter and title model have
        // been set.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    /**
     * Forwards a click to onClickScanImg. setValue returns null for a null activity, so a view can
     * be cleared of its listener. onClick relies on a non-null activity having been set first.
     */
    public static class ScanImageClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public ScanImageClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickScanImg(view);
        }
    }

    /**
     * Forwards a click on the delete icon to onClidkDelImg, following the same setValue rule.
     */
    public static class DeleteImageClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public DeleteImageClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClidkDelImg(view);
        }
    }

    /**
     * Forwards a click on the scan image to takePicture.
     */
    public static class TakePictureClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public TakePictureClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.takePicture(view);
        }
    }

    /**
     * Forwards a click on the express row to showExpressDialog.
     */
    public static class ExpressDialogClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public ExpressDialogClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showExpressDialog(view);
        }
    }

    /**
     * Forwards a click on the delivered-list text to jumpDeliveriedListForExpressNo.
     */
    public static class DeliveryListClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public DeliveryListClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.jumpDeliveriedListForExpressNo(view);
        }
    }

    /**
     * Forwards clicks on errorTypeLayout and deleteLayout to the activity's general onClick, which
     * tells them apart by view.
     */
    public static class ActivityClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public ActivityClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Forwards a click on clearLayout to showDatePicker.
     */
    public static class DatePickerClickListener implements View.OnClickListener {
        private ExpressErrorScanActivity value;

        public DatePickerClickListener setValue(ExpressErrorScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showDatePicker(view);
        }
    }
}
