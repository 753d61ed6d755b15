/*
 * Drives the wait-deliver screen from a WaitDeliverFragment and an ExpressWaitDeliveriedEntity.
 * Entity values set three texts, a radio background and the visibility of several buttons and
 * rows, and the fragment supplies eight click handlers. setEntity observes the entity in slot 0,
 * so each observable property change maps to its own bit in mDirtyFlags through onChangeEntity;
 * setFragment sets bit 0x2. executeBindings takes the bits, reads only the entity values behind
 * the matching masks, derives visibilities from them and writes only the affected views. Three
 * entity fields are read directly, without change notification.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.fragment.WaitDeliverFragment;

public class FragmentExpressWaitDeliverBindingImpl extends FragmentExpressWaitDeliverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by a binding expression go after the fifteen
        // expression-bound slots 0 to 14: the container layout in 15, the refresh layout in 16 and
        // the list in 17.
        sViewsWithIds.put(R.id.layout, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.listview, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * One reusable listener instance per fragment method. Each is created on the first bind that
     * has a fragment, and later binds only point it at the current fragment.
     */
    private WaitDeliverClickListenerH mFragmentOnPageTitleClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerA mFragmentOnDeleteClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerB mFragmentOnErrorScanClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerC mFragmentOnSelectAllClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerD mFragmentOnUploadAllClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerE mFragmentOnSendMessageClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerF mFragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView;
    private WaitDeliverClickListenerG mFragmentOnSignClickAndroidViewViewAndroidViewView;

    public FragmentExpressWaitDeliverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots in all: 0 to 14 for expression-bound views plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentExpressWaitDeliverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot index decides which view each parameter receives. For example, slot 12 becomes
        // btnDeliver, slot 1 becomes tvPageTitle and slot 13 becomes btnCheck. One observable slot
        // is reserved for the entity.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Binding tags are cleared only on expression-bound views; the three id-only views were
        // matched by id and are left as they are.
        this.btnDeliver.setTag(null);
        this.btnBatchSign.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.btnSend.setTag(null);
        this.tvPageNum.setTag(null);
        this.tvPageTitle.setTag(null);
        this.btnCheck.setTag(null);
        this.tvSignName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even with no fragment or
        // entity set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or handled entity change until the next executeBindings clears
        // the bits.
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
        if (BR.fragment == variableId) {
            setFragment((WaitDeliverFragment) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((com.talnelin.scan.entity.ExpressWaitDeliveriedEntity) variable);
        }
        else if (BR.lifecycleOwner == variableId) {
            setLifecycleOwner((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WaitDeliverFragment Fragment) {
        // The fragment is not observed. Bit 0x2 matches only mask 0x402, so a new fragment
        // re-targets the eight click listeners but never re-reads entity values.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.talnelin.scan.entity.ExpressWaitDeliveriedEntity Entity) {
        // Registering slot 0 ties the entity's property notifications to onFieldChange. Bit 0x1 is
        // in every entity mask, so a new entity refreshes all texts, the background and every
        // visibility.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable ClickHelper lifecycleOwner) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.scan.entity.ExpressWaitDeliveriedEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.talnelin.scan.entity.ExpressWaitDeliveriedEntity Entity, int fieldId) {
        // A notification for all properties maps to the whole-entity bit 0x1, and each listed
        // property maps to one bit. Unlisted properties return false and trigger nothing.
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
        else if (fieldId == BR.selectAllFlag) {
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
        else if (fieldId == BR.needNextLineShowFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change that arrives during the view
        // writes set fresh bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaitDeliverFragment fragment = this.fragment;
        com.talnelin.scan.entity.ExpressWaitDeliveriedEntity entity = this.entity;
        java.lang.String entityPageTitle = null;
        WaitDeliverClickListenerH fragmentOnPageTitleClickAndroidViewViewAndroidViewView = null;
        boolean entityNeedNextLineShowFlag = false;
        boolean entitySelectAllFlag = false;
        java.lang.String entityPageNum = null;
        android.graphics.drawable.Drawable entitySelectAllFlagMviewViewBackgroundOrgAndroidxAppcompatContentDrawableRadioPreMviewViewBackgroundOrgAndroidxAppcompatContentDrawableRadioDef = null;
        boolean entityScrollFlag = false;
        int tvCheckNumViewGONEViewVISIBLE = 0;
        WaitDeliverClickListenerA fragmentOnDeleteClickAndroidViewViewAndroidViewView = null;
        WaitDeliverClickListenerB fragmentOnErrorScanClickAndroidViewViewAndroidViewView = null;
        WaitDeliverClickListenerC fragmentOnSelectAllClickAndroidViewViewAndroidViewView = null;
        boolean entityShowOrHideUploadBtn = false;
        WaitDeliverClickListenerD fragmentOnUploadAllClickAndroidViewViewAndroidViewView = null;
        int btnSignViewVISIBLEViewGONE = 0;
        java.lang.String entitySignName = null;
        WaitDeliverClickListenerE fragmentOnSendMessageClickAndroidViewViewAndroidViewView = null;
        WaitDeliverClickListenerF fragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView = null;
        boolean entityTopNoteFlag = false;
        boolean entityShowSendSmsBtnFlag = false;
        WaitDeliverClickListenerG fragmentOnSignClickAndroidViewViewAndroidViewView = null;
        boolean entityShowOrHideUploadBtnBooleanTrueEntityScrollFlag = false;
        boolean entityUploadBtnOnNextLineFlag = false;
        int mboundView9ViewGONEViewVISIBLE = 0;
        int btnDeliverViewGONEViewVISIBLE = 0;
        int mboundView7ViewGONEViewVISIBLE = 0;
        int mboundView8ViewGONEViewVISIBLE = 0;
        boolean entityMIsNextLineShowSynBtn = false;
        int btnCheckViewVISIBLEViewGONE = 0;

        // Runs only when the fragment or everything is dirty. With a null fragment all eight
        // listener locals stay null, so the view writes below detach every click handler.
        if ((dirtyFlags & 0x402L) != 0) {

                if (fragment != null) {
                    // read (fragment::onPageTitleClick) ::android.view.View$OnClickListener
                    fragmentOnPageTitleClickAndroidViewViewAndroidViewView = (((mFragmentOnPageTitleClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnPageTitleClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerH()) : mFragmentOnPageTitleClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onDeleteClick) ::android.view.View$OnClickListener
                    fragmentOnDeleteClickAndroidViewViewAndroidViewView = (((mFragmentOnDeleteClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnDeleteClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerA()) : mFragmentOnDeleteClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onErrorScanClick) ::android.view.View$OnClickListener
                    fragmentOnErrorScanClickAndroidViewViewAndroidViewView = (((mFragmentOnErrorScanClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnErrorScanClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerB()) : mFragmentOnErrorScanClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onSelectAllClick) ::android.view.View$OnClickListener
                    fragmentOnSelectAllClickAndroidViewViewAndroidViewView = (((mFragmentOnSelectAllClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnSelectAllClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerC()) : mFragmentOnSelectAllClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onUploadAllClick) ::android.view.View$OnClickListener
                    fragmentOnUploadAllClickAndroidViewViewAndroidViewView = (((mFragmentOnUploadAllClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnUploadAllClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerD()) : mFragmentOnUploadAllClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onSendMessageClick) ::android.view.View$OnClickListener
                    fragmentOnSendMessageClickAndroidViewViewAndroidViewView = (((mFragmentOnSendMessageClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnSendMessageClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerE()) : mFragmentOnSendMessageClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onDispatchNoticeClick) ::android.view.View$OnClickListener
                    fragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView = (((mFragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerF()) : mFragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView).setFragment(fragment));
                    // read (fragment::onSignClick) ::android.view.View$OnClickListener
                    fragmentOnSignClickAndroidViewViewAndroidViewView = (((mFragmentOnSignClickAndroidViewViewAndroidViewView == null) ? (mFragmentOnSignClickAndroidViewViewAndroidViewView = new WaitDeliverClickListenerG()) : mFragmentOnSignClickAndroidViewViewAndroidViewView).setFragment(fragment));
                }
        }
        // This gate covers 0x400, 0x1 and every entity property bit but not 0x2. When only the
        // fragment changed, no entity value is read.
        if ((dirtyFlags & 0x7f9L) != 0) {

            // The selection background is loaded through mboundView6's context: radio_pre when
            // selectAllFlag is true, radio_def otherwise.
            if ((dirtyFlags & 0x441L) != 0) {

                if (entity != null) {
                    // read entity.selectAllFlag
                    entitySelectAllFlag = entity.isSelectAllFlag();
                }
                if(entitySelectAllFlag) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }

                // read entity.selectAllFlag ? @drawable/radio_pre : @drawable/radio_def
                entitySelectAllFlagMviewViewBackgroundOrgAndroidxAppcompatContentDrawableRadioPreMviewViewBackgroundOrgAndroidxAppcompatContentDrawableRadioDef = ViewDataBinding.getDrawableFromResource(this.mboundView6, ((entitySelectAllFlag) ? (R.drawable.radio_pre) : (R.drawable.radio_def)));
            }
            if ((dirtyFlags & 0x409L) != 0) {

                if (entity != null) {
                    // read entity.pageTitle
                    entityPageTitle = entity.getPageTitle();
                }
            }
            // scrollFlag, showOrHideUploadBtn and needNextLineShowFlag are read together whenever
            // any one of them changes, because the derived visibilities combine them.
            if ((dirtyFlags & 0x781L) != 0) {

                if (entity != null) {
                    // read entity.scrollFlag
                    entityScrollFlag = entity.isScrollFlag();
                    // read entity.showOrHideUploadBtn
                    entityShowOrHideUploadBtn = entity.isShowOrHideUploadBtn();
                    // read entity.needNextLineShowFlag
                    entityNeedNextLineShowFlag = entity.isNeedNextLineShowFlag();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(entityNeedNextLineShowFlag) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read entity.showOrHideUploadBtn && !entity.scrollFlag
                entityShowOrHideUploadBtnBooleanTrueEntityScrollFlag = entityShowOrHideUploadBtn & !entityScrollFlag;
                if((dirtyFlags & 0x581L) != 0) {
                    if(entityShowOrHideUploadBtnBooleanTrueEntityScrollFlag) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // mboundView9 is VISIBLE only when the upload button is to be shown and the list
                // is not scrolled. For example, show=true with scroll=false gives VISIBLE, and any
                // scroll=true gives GONE.
                if((dirtyFlags & 0x581L) != 0) {

                        // read (entity.showOrHideUploadBtn && !entity.scrollFlag) ? View.VISIBLE : View.GONE
                        mboundView9ViewGONEViewVISIBLE = ((entityShowOrHideUploadBtnBooleanTrueEntityScrollFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // read entity.showOrHideUploadBtn && !entity.scrollFlag && entity.needNextLineShowFlag
                entityUploadBtnOnNextLineFlag = entityShowOrHideUploadBtnBooleanTrueEntityScrollFlag & entityNeedNextLineShowFlag;
                if(entityUploadBtnOnNextLineFlag) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                // mboundView14 is VISIBLE only when show is true, scroll is false and needNextLine
                // is true. With those three values btnCheck becomes GONE, and since both buttons
                // call onUploadAllClick, the upload action moves to mboundView14.
                btnSignViewVISIBLEViewGONE = ((entityUploadBtnOnNextLineFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // btnCheck depends only on needNextLineShowFlag. A change to scrollFlag alone
                // (0x80) skips it, because 0x80 & 0x601 is zero.
                if((dirtyFlags & 0x601L) != 0) {

                        // read entity.needNextLineShowFlag ? View.GONE : View.VISIBLE
                        btnCheckViewVISIBLEViewGONE = ((entityNeedNextLineShowFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                if (entity != null) {
                    // read entity.signName
                    entitySignName = entity.getSignName();
                }
            }
            // showSendSmsBtnFlag, topNoteFlag and mIsNextLineShowSynBtn are plain fields with no
            // property bit, so only mask 0x401 covers them. A new value appears only when the
            // entity is set again, a notification for all properties arrives, or invalidateAll
            // runs.
            if ((dirtyFlags & 0x401L) != 0) {

                if (entity != null) {
                    entityShowSendSmsBtnFlag = entity.showSendSmsBtnFlag;
                    entityTopNoteFlag = entity.topNoteFlag;
                    entityMIsNextLineShowSynBtn = entity.mIsNextLineShowSynBtn;
                }
                if(entityShowSendSmsBtnFlag) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if(entityTopNoteFlag) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                if(entityMIsNextLineShowSynBtn) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read entity.showSendSmsBtnFlag ? View.VISIBLE : View.GONE
                btnDeliverViewGONEViewVISIBLE = ((entityShowSendSmsBtnFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.topNoteFlag ? View.GONE : View.VISIBLE
                mboundView8ViewGONEViewVISIBLE = ((entityTopNoteFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read entity.topNoteFlag ? View.VISIBLE : View.GONE
                mboundView7ViewGONEViewVISIBLE = ((entityTopNoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.mIsNextLineShowSynBtn ? View.VISIBLE : View.GONE
                tvCheckNumViewGONEViewVISIBLE = ((entityMIsNextLineShowSynBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // pageNum is read only for its own bit, the whole entity, or a full rebind.
            if ((dirtyFlags & 0x411L) != 0) {

                if (entity != null) {
                    // read entity.pageNum
                    entityPageNum = entity.getPageNum();
                }
            }
        }
        // Writes the three plain-field results. btnDeliver follows showSendSmsBtnFlag, and
        // mboundView3 follows mIsNextLineShowSynBtn.
        if ((dirtyFlags & 0x401L) != 0) {

            this.btnDeliver.setVisibility(btnDeliverViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(tvCheckNumViewGONEViewVISIBLE);
            // topNoteFlag shows mboundView7 and hides mboundView8, or the reverse, so exactly one
            // of the two is visible.
            this.mboundView7.setVisibility(mboundView7ViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(mboundView8ViewGONEViewVISIBLE);
        }
        // Both tvPageNum and tvPageTitle call onPageTitleClick, and both mboundView14 and btnCheck
        // call onUploadAllClick. Each of these pairs shares one listener instance.
        if ((dirtyFlags & 0x402L) != 0) {

            this.btnDeliver.setOnClickListener(fragmentOnDispatchNoticeClickAndroidViewViewAndroidViewView);
            this.btnBatchSign.setOnClickListener(fragmentOnErrorScanClickAndroidViewViewAndroidViewView);
            this.mboundView14.setOnClickListener(fragmentOnUploadAllClickAndroidViewViewAndroidViewView);
            this.mboundView3.setOnClickListener(fragmentOnSendMessageClickAndroidViewViewAndroidViewView);
            this.mboundView5.setOnClickListener(fragmentOnSelectAllClickAndroidViewViewAndroidViewView);
            this.btnSend.setOnClickListener(fragmentOnDeleteClickAndroidViewViewAndroidViewView);
            this.tvPageNum.setOnClickListener(fragmentOnPageTitleClickAndroidViewViewAndroidViewView);
            this.tvPageTitle.setOnClickListener(fragmentOnPageTitleClickAndroidViewViewAndroidViewView);
            this.btnCheck.setOnClickListener(fragmentOnUploadAllClickAndroidViewViewAndroidViewView);
            this.tvSignName.setOnClickListener(fragmentOnSignClickAndroidViewViewAndroidViewView);
        }
        // Uses the same mask as the read of the three flags, so this visibility is rewritten
        // whenever any of them may have changed.
        if ((dirtyFlags & 0x781L) != 0) {

            this.mboundView14.setVisibility(btnSignViewVISIBLEViewGONE);
        }
        // Sets the selection background computed above.
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, entitySelectAllFlagMviewViewBackgroundOrgAndroidxAppcompatContentDrawableRadioPreMviewViewBackgroundOrgAndroidxAppcompatContentDrawableRadioDef);
        }
        // Mask 0x581 leaves out needNextLineShowFlag, which plays no part in this row's
        // visibility.
        if ((dirtyFlags & 0x581L) != 0) {

            this.mboundView9.setVisibility(mboundView9ViewGONEViewVISIBLE);
        }
        // A null page number from a missing entity is passed on as the text.
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageNum, entityPageNum);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageTitle, entityPageTitle);
        }
        // VISIBLE when needNextLineShowFlag is false and GONE when it is true.
        if ((dirtyFlags & 0x601L) != 0) {

            this.btnCheck.setVisibility(btnCheckViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignName, entitySignName);
        }
    }
    // 0x1: entity, 0x2: fragment, 0x8..0x200: entity fields (see onChangeEntity), 0x400: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each listener class below holds one fragment and forwards a tap, with the tapped view, to
     * one fragment method. This one calls onDeleteClick and serves btnSend.
     */
    public static class WaitDeliverClickListenerA implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        /**
         * Returns itself so the result can go straight into setOnClickListener, or null for a null
         * fragment, which leaves the view without a handler.
         */
        public WaitDeliverClickListenerA setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onDeleteClick(view);
        }
    }
    /**
     * Serves btnBatchSign.
     */
    public static class WaitDeliverClickListenerB implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerB setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onErrorScanClick(view);
        }
    }
    /**
     * Serves the mboundView5 row, whose tap selects all items through the fragment.
     */
    public static class WaitDeliverClickListenerC implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerC setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onSelectAllClick(view);
        }
    }
    /**
     * Shared by mboundView14 and btnCheck, so both upload buttons behave the same.
     */
    public static class WaitDeliverClickListenerD implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerD setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onUploadAllClick(view);
        }
    }
    /**
     * Serves mboundView3, whose visibility follows mIsNextLineShowSynBtn.
     */
    public static class WaitDeliverClickListenerE implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerE setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onSendMessageClick(view);
        }
    }
    /**
     * Serves btnDeliver, which is shown only when showSendSmsBtnFlag is true.
     */
    public static class WaitDeliverClickListenerF implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerF setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onDispatchNoticeClick(view);
        }
    }
    /**
     * Serves tvSignName.
     */
    public static class WaitDeliverClickListenerG implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerG setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onSignClick(view);
        }
    }
    /**
     * Shared by tvPageNum and tvPageTitle, so a tap on either text runs the same fragment method.
     */
    public static class WaitDeliverClickListenerH implements android.view.View.OnClickListener{
        private WaitDeliverFragment fragment;
        public WaitDeliverClickListenerH setFragment(WaitDeliverFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onPageTitleClick(view);
        }
    }
}
