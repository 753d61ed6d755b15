/*
 * Binds an upload-error list screen's views to a FragmentExpressUploadErrorEntity and an
 * UploadErrorListFragment, setting texts, visibilities and click handlers. Setters and entity
 * property callbacks OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them, and recomputes and applies
 * only the view values whose inputs are marked dirty. The entity drives titles, labels and
 * visibilities. The fragment is the target of seven small listener classes, which are created once
 * and reused across passes. The eventHandler variable is accepted but leaves no trace in the
 * views.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.FragmentExpressUploadErrorEntity;
import com.talnelin.scan.fragment.UploadErrorListFragment;

public class FragmentUploadErrorListBindingImpl extends FragmentUploadErrorListBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The refresh layout and the list carry ids but no bound expression; they are placed at
        // indices 12 and 13 of the bindings array so the constructor can hand them to the base
        // class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.listview, 13);
    }
    /**
     * Listener instances cached across executeBindings passes; each is built on first need and
     * afterwards only re-pointed at the current fragment through setValue.
     */
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.UploadAllClickListener uploadAllClickListener;
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.ExpressPickClickListener expressPickClickListener;
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.UploadClickListener uploadClickListener;
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.DeleteClickListener deleteClickListener;
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.SignClickListener signClickListener;
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.DeliverySignClickListener deliverySignClickListener;
    private com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl.SelectStationClickListener selectStationClickListener;
    /**
     * Pending-change bits: 0x1 means the entity was replaced or reported a whole-object change,
     * 0x2 the fragment, 0x8 through 0x400 one bit per observed entity property, and 0x800
     * everything. It starts all-ones until invalidateAll in the constructor narrows it to 0x800,
     * and it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 14 views under root into an array, by binding index or by id through
     * sViewsWithIds, and passes it to the private constructor.
     */
    public FragmentUploadErrorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUploadErrorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the base class in its fixed parameter order, with index 0 being the
        // root LinearLayout; the 1 is the number of observable local fields, matching the single
        // slot used by setEntity.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        // Clears the tag each bound view held once mapBindings has located it, then attaches this
        // binding to root and schedules the first full bind.
        this.submitButton.setTag(null);
        this.errorLayout.setTag(null);
        this.selectAllLayout.setTag(null);
        this.selectAllText.setTag(null);
        this.title.setTag(null);
        this.uploadButton.setTag(null);
        this.uploadText.setTag(null);
        this.validateButton.setTag(null);
        this.validateText.setTag(null);
        this.withScaleButton.setTag(null);
        this.withScaleConfirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; every top-level mask in executeBindings
                // includes 0x800, so the next pass recomputes and reapplies every view value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an id not handled here returns false so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.UploadErrorListFragment) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((com.talnelin.scan.entity.FragmentExpressUploadErrorEntity) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepted by setVariable but stores nothing and sets no dirty bit, so supplying a handler
     * never changes the views.
     */
    public void setEventHandler(@Nullable com.talnelin.common.ClickHelper EventHandler) {
    }
    @Override
    public void setEntity(@Nullable com.talnelin.scan.entity.FragmentExpressUploadErrorEntity Entity) {
        // Registers the new entity in observable slot 0 so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x1 is part of every entity mask in executeBindings, so a new entity refreshes
            // all entity-derived views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.UploadErrorListFragment Fragment) {
        // The fragment is stored without observation; its bit 0x2 appears only in mask 0x802, so a
        // new fragment rewires the click listeners and touches nothing else.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field and always holds the entity.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.scan.entity.FragmentExpressUploadErrorEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed entity property id to its own dirty bit and returns true to report a
     * change needing a rebind; any other property id returns false and is ignored. For example a
     * pageNum notification sets 0x10, which only mask 0x811 picks up to refresh the page-number
     * text.
     */
    private boolean onChangeEntity(com.talnelin.scan.entity.FragmentExpressUploadErrorEntity Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.signName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hideBottomBtnLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.scrollFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showOrHideUploadBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showDelBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showDeliverySignBtnFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a change arriving while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        UploadErrorListFragment fragment = this.fragment;
        FragmentExpressUploadErrorEntity entity = this.entity;
        // Defaults stand for an absent entity or fragment: null texts, null listeners, false
        // flags; visibilities start at 0, which is View.VISIBLE.
        View.OnClickListener fragmentOnUploadAllClick = null;
        View.OnClickListener fragmentOnExpressPickClick = null;
        View.OnClickListener fragmentOnUploadClick = null;
        View.OnClickListener fragmentOnDeleteClick = null;
        View.OnClickListener fragmentOnSignClick = null;
        View.OnClickListener fragmentOnDeliverySignClick = null;
        View.OnClickListener fragmentOnSelectStationClick = null;
        java.lang.String entityPageTitle = null;
        java.lang.String entityPageNum = null;
        java.lang.String signName = null;
        java.lang.String uploadTextLabel = null;
        boolean entityHideBottomBtnLayout = false;
        int submitButtonVisibility = 0;
        int selectAllLayoutVisibility = 0;
        int validateButtonVisibility = 0;
        int withScaleButtonVisibility = 0;
        int uploadButtonVisibility = 0;
        int validateTextVisibility = 0;
        int withScaleConfirmButtonVisibility = 0;
        int errorLayoutVisibility = 0;

        // With a null fragment the listeners stay null and are later applied as null, removing
        // click handling; otherwise each cached listener is created on first use and re-aimed at
        // this fragment.
        if ((dirtyFlags & 0x802L) != 0 && fragment != null) {
            fragmentOnUploadAllClick = ((uploadAllClickListener == null) ? (uploadAllClickListener = new UploadAllClickListener()) : uploadAllClickListener).setValue(fragment);
            fragmentOnExpressPickClick = ((expressPickClickListener == null) ? (expressPickClickListener = new ExpressPickClickListener()) : expressPickClickListener).setValue(fragment);
            fragmentOnUploadClick = ((uploadClickListener == null) ? (uploadClickListener = new UploadClickListener()) : uploadClickListener).setValue(fragment);
            fragmentOnDeleteClick = ((deleteClickListener == null) ? (deleteClickListener = new DeleteClickListener()) : deleteClickListener).setValue(fragment);
            fragmentOnSignClick = ((signClickListener == null) ? (signClickListener = new SignClickListener()) : signClickListener).setValue(fragment);
            fragmentOnDeliverySignClick = ((deliverySignClickListener == null) ? (deliverySignClickListener = new DeliverySignClickListener()) : deliverySignClickListener).setValue(fragment);
            fragmentOnSelectStationClick = ((selectStationClickListener == null) ? (selectStationClickListener = new SelectStationClickListener()) : selectStationClickListener).setValue(fragment);
        }

        // bits above 0x800 record which branch each condition took
        if ((dirtyFlags & 0xff9L) != 0) {
            // pageTitle is re-read for bits 0x1, 0x8 or 0x800.
            if ((dirtyFlags & 0x809L) != 0 && entity != null) {
                // read entity.pageTitle
                entityPageTitle = entity.getPageTitle();
            }
            // The delivery-sign and validate visibilities depend on two flags, so this block runs
            // when the entity, its showDeliverySignBtnFlag property or everything is dirty.
            if ((dirtyFlags & 0xc01L) != 0) {
                boolean entityIsExpressStation = false;
                boolean entityIsShowDeliverySignBtnFlag = false;
                if (entity != null) {
                    // read entity.isExpressStation
                    entityIsExpressStation = entity.isExpressStation;
                    // read entity.isShowDeliverySignBtnFlag
                    entityIsShowDeliverySignBtnFlag = entity.isShowDeliverySignBtnFlag();
                }
                // Branch bits such as 0x8000000 and 0x4000000 go only into the local copy and are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x801L) != 0) {
                    if(entityIsExpressStation) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(entityIsShowDeliverySignBtnFlag) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // The withScale button shows only for an express station; when only 0x400 is dirty
                // this value is still computed but not applied, since its setter runs under mask
                // 0x801.
                withScaleButtonVisibility = (((dirtyFlags & 0x801L) != 0) && !entityIsExpressStation) ? (View.GONE) : (View.VISIBLE);
                // read entity.isShowDeliverySignBtnFlag ? View.VISIBLE : View.GONE
                withScaleConfirmButtonVisibility = ((entityIsShowDeliverySignBtnFlag) ? (View.VISIBLE) : (View.GONE));
                // read !entityIsExpressStation & !entityIsShowDeliverySignBtnFlag
                boolean showValidateText = !entityIsExpressStation & !entityIsShowDeliverySignBtnFlag;
                if((dirtyFlags & 0xc01L) != 0) {
                    if(showValidateText) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                validateTextVisibility = ((showValidateText) ? (View.VISIBLE) : (View.GONE));
            }
            // These three flags are plain fields with no property bit of their own, so their
            // changes reach the views only when bit 0x1 or 0x800 is set.
            if ((dirtyFlags & 0x801L) != 0) {
                boolean entityIsLeakScanListFlag = false;
                boolean entityIsShowAllUploadBtn = false;
                boolean entityIsStationInOrOutFlag = false;
                if (entity != null) {
                    // read entity.isLeakScanListFlag
                    entityIsLeakScanListFlag = entity.isLeakScanListFlag;
                    // read entity.isShowAllUploadBtn
                    entityIsShowAllUploadBtn = entity.isShowAllUploadBtn;
                    // read entity.isStationInOrOutFlag
                    entityIsStationInOrOutFlag = entity.isStationInOrOutFlag;
                }
                if((dirtyFlags & 0x801L) != 0) {
                    if(entityIsLeakScanListFlag) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x801L) != 0) {
                    if(entityIsShowAllUploadBtn) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x801L) != 0) {
                    if(entityIsStationInOrOutFlag) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read entityIsLeakScanListFlag ? @string/btn_sign : @string/btn_upload
                uploadTextLabel = this.uploadText.getResources().getString((entityIsLeakScanListFlag) ? (R.string.btn_sign) : (R.string.btn_upload));
                // read entityIsLeakScanListFlag ? View.VISIBLE : View.GONE
                validateButtonVisibility = ((entityIsLeakScanListFlag) ? (View.VISIBLE) : (View.GONE));
                // read entityIsStationInOrOutFlag ? View.GONE : View.VISIBLE
                selectAllLayoutVisibility = ((entityIsStationInOrOutFlag) ? (View.GONE) : (View.VISIBLE));
                // read entityIsShowAllUploadBtn ? View.VISIBLE : View.GONE
                submitButtonVisibility = ((entityIsShowAllUploadBtn) ? (View.VISIBLE) : (View.GONE));
            }
            // signName becomes validateButton's text; re-read for bits 0x1, 0x20 or 0x800.
            if ((dirtyFlags & 0x821L) != 0 && entity != null) {
                // read entity.signName
                signName = entity.getSignName();
            }
            if ((dirtyFlags & 0x811L) != 0 && entity != null) {
                // read entity.pageNum
                entityPageNum = entity.getPageNum();
            }
            // The error layout depends on hideBottomBtnLayout, scrollFlag and showOrHideUploadBtn,
            // so mask 0x9c1 covers their bits 0x40, 0x80 and 0x100 plus entity and everything.
            if ((dirtyFlags & 0x9c1L) != 0) {
                if (entity != null) {
                    // read entity.hideBottomBtnLayout
                    entityHideBottomBtnLayout = entity.isHideBottomBtnLayout();
                }
                if((dirtyFlags & 0x9c1L) != 0) {
                    // Bit 0x10000000 marks hideBottomBtnLayout as false, the only case where
                    // scrollFlag must be read below.
                    if(entityHideBottomBtnLayout) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // showDelBtn sets the visibility of uploadButton, whose click goes to onDeleteClick.
            if ((dirtyFlags & 0xa01L) != 0) {
                boolean entityShowDelBtn = false;
                if (entity != null) {
                    // read entity.showDelBtn
                    entityShowDelBtn = entity.isShowDelBtn();
                }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(entityShowDelBtn) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read entity.showDelBtn ? View.VISIBLE : View.GONE
                uploadButtonVisibility = ((entityShowDelBtn) ? (View.VISIBLE) : (View.GONE));
            }
        }

        boolean entityIsScrollFlag = false;
        // Reading scrollFlag only under bit 0x10000000 gives the OR its short-circuit: when
        // hideBottomBtnLayout is true the scroll flag is never read.
        if ((dirtyFlags & 0x10000000L) != 0 && entity != null) {
            // read entity.scrollFlag
            entityIsScrollFlag = entity.isScrollFlag();
        }
        boolean hideBottomOrScroll = false;
        // Combines the two hide reasons; if either holds, bit 0x800000 skips the
        // showOrHideUploadBtn read, otherwise bit 0x400000 requests it.
        if ((dirtyFlags & 0x9c1L) != 0) {
            hideBottomOrScroll = entityHideBottomBtnLayout || entityIsScrollFlag;
            if((dirtyFlags & 0x9c1L) != 0) {
                if(hideBottomOrScroll) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean hideErrorLayout = false;
        // Reached only when neither hide reason holds; a null entity counts as showOrHideUploadBtn
        // false, which hides the layout.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read !entity.showOrHideUploadBtn
            hideErrorLayout = !((entity != null) ? entity.isShowOrHideUploadBtn() : false);
        }
        // Worked case: hideBottomBtnLayout false, scrollFlag false and showOrHideUploadBtn true
        // give hideErrorLayout false, so errorLayout is VISIBLE; switching scrollFlag to true
        // makes it GONE without reading showOrHideUploadBtn.
        if ((dirtyFlags & 0x9c1L) != 0) {
            if (hideBottomOrScroll) {
                hideErrorLayout = true;
            }
            if((dirtyFlags & 0x9c1L) != 0) {
                if(hideErrorLayout) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            errorLayoutVisibility = ((hideErrorLayout) ? (View.GONE) : (View.VISIBLE));
        }

        // Each apply block uses the same mask as the block that computed its values, so a view is
        // touched only when one of its inputs changed; a pageTitle-only change (0x8) updates just
        // title.
        if ((dirtyFlags & 0x801L) != 0) {
            this.submitButton.setVisibility(submitButtonVisibility);
            this.selectAllLayout.setVisibility(selectAllLayoutVisibility);
            TextViewBindingAdapter.setText(this.uploadText, uploadTextLabel);
            this.validateButton.setVisibility(validateButtonVisibility);
            this.withScaleButton.setVisibility(withScaleButtonVisibility);
        }
        // Runs for a new fragment or full invalidation; null listeners clear any click handler,
        // including when the fragment was set to null.
        if ((dirtyFlags & 0x802L) != 0) {
            this.submitButton.setOnClickListener(fragmentOnUploadAllClick);
            this.uploadButton.setOnClickListener(fragmentOnDeleteClick);
            this.uploadText.setOnClickListener(fragmentOnUploadClick);
            this.validateButton.setOnClickListener(fragmentOnSignClick);
            this.validateText.setOnClickListener(fragmentOnExpressPickClick);
            this.withScaleButton.setOnClickListener(fragmentOnSelectStationClick);
            this.withScaleConfirmButton.setOnClickListener(fragmentOnDeliverySignClick);
        }
        if ((dirtyFlags & 0x9c1L) != 0) {
            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        // The select-all text shows the entity's pageNum.
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.selectAllText, entityPageNum);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.title, entityPageTitle);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.uploadButton.setVisibility(uploadButtonVisibility);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.validateButton, signName);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.validateText.setVisibility(validateTextVisibility);
            this.withScaleConfirmButton.setVisibility(withScaleConfirmButtonVisibility);
        }
    }
    /**
     * Forwards clicks from submitButton to the fragment's onUploadAllClick; setValue returns null
     * for a null fragment so the binding attaches no listener, and returns itself otherwise so the
     * same object is reused after the fragment changes.
     */
    public static class UploadAllClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public UploadAllClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadAllClick(arg0);
        }
    }
    /**
     * Same pattern, bound to validateText and routed to onExpressPickClick.
     */
    public static class ExpressPickClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public ExpressPickClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExpressPickClick(arg0);
        }
    }
    /**
     * Same pattern, bound to uploadText and routed to onUploadClick.
     */
    public static class UploadClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public UploadClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadClick(arg0);
        }
    }
    /**
     * Same pattern, bound to uploadButton and routed to onDeleteClick.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public DeleteClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    /**
     * Same pattern, bound to validateButton and routed to onSignClick.
     */
    public static class SignClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public SignClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignClick(arg0);
        }
    }
    /**
     * Same pattern, bound to withScaleConfirmButton and routed to onDeliverySignClick.
     */
    public static class DeliverySignClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public DeliverySignClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeliverySignClick(arg0);
        }
    }
    /**
     * Same pattern, bound to withScaleButton and routed to onSelectStationClick.
     */
    public static class SelectStationClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.UploadErrorListFragment value;
        public SelectStationClickListener setValue(com.talnelin.scan.fragment.UploadErrorListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectStationClick(arg0);
        }
    }
}
