/*
 * Binds an activity layout to four variables: a title model, a presenter activity that receives
 * clicks, a page entity, and a click helper passed to the included title layout. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind. Property changes on the two observed entities reach
 * onFieldChange and add finer bits. executeBindings takes and clears the flags, derives
 * visibility, color, text and listeners for each group whose bit is set, and pushes them to the
 * views and the child title binding. Edits typed into searchEt flow back into the page entity
 * through an inverse text listener.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.scan.BR;

public class ActivityExpressAppointDeliveryBindingImpl extends ActivityExpressAppointDeliveryBinding  {

    /**
     * Describes the single included layout. Slot 1 of the bindings array is the parent view, and
     * its child binding is stored at slot 14. The 21 matches the array size that the public
     * constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {14},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views that carry an id but no binding expression, mapped from resource id to their slot
        // (15 to 20) in the bindings array, so the superclass constructor can receive them by
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 15);
        sViewsWithIds.put(com.talnelin.scan.R.id.item_image, 16);
        sViewsWithIds.put(com.talnelin.scan.R.id.indicator_layout, 17);
        sViewsWithIds.put(com.talnelin.scan.R.id.magic_indicator2, 18);
        sViewsWithIds.put(com.talnelin.scan.R.id.viewpager, 19);
        sViewsWithIds.put(com.talnelin.scan.R.id.ll_filter_parent, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views without ids that are reached only by slot. mboundView11 is the child binding of the
     * included title layout, mboundView12 is shown or hidden by upload state, mboundView2 takes
     * the filter click, and mboundView8 is the search button.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl5 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickFilterBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickScanImgAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPresenterOnClickSearchBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPresenterOnClidkDelImgAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mPresenterScanBtnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after searchEt's text changes, through the watcher attached in executeBindings. It
        // copies the current text into the page entity, so user input and searchContent stay in
        // step.
        @Override
        public void onChange() {
            // Inverse of ExpressAppointDeliveryEntity.searchContent
            //         is ExpressAppointDeliveryEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ExpressAppointDeliveryEntity pageEntity = mPageEntity;



            // mPageEntity was read once into a local so a setPageEntity call between the check and
            // the write cannot swap the target. With no page entity the typed text is simply not
            // stored.
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                // If the entity reports BR.searchContent, this sets bit 0x10 and triggers a rebind
                // that writes the same text back. TextViewBindingAdapter.setText skips text equal
                // to the current one, so the loop ends there.
                pageEntity.setSearchContent(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Entry point that locates every bound view under root and fills a 21-slot array by tag, by
     * include, and by the id table above.
     */
    public ActivityExpressAppointDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the id'd and tagged views to the superclass by slot. The 2 is the count of observed
     * local fields: slot 0 for the title entity and slot 1 for the page entity, matching the
     * updateRegistration indices used by the setters.
     */
    private ActivityExpressAppointDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // use.
        this.btnLayout.setTag(null);
        this.iconScan.setTag(null);
        this.iconScanDel.setTag(null);
        this.ivPoint.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 14 holds the include's own binding rather than a view. setContainedBinding ties it
        // to this binding so that rebinding and invalidation can cascade to it.
        this.mboundView11 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[14];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnSannning.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.searchEt.setTag(null);
        this.tvFilter.setTag(null);
        // Registers this binding on the root view. The following invalidateAll replaces the
        // all-ones initial flags with 0x200, so the first executeBindings refreshes every group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is part of every mask tested in executeBindings
                // (0x382, 0x212, 0x222, 0x242, 0x204, 0x208, 0x201 and 0x200 itself), so this one
                // bit is enough to refresh every view and to attach the text watcher.
                mDirtyFlags = 0x200L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writers of mDirtyFlags, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because executeBindings drives
        // that binding too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressAppointDeliveryEntity) variable);
        }
        else if (BR.MyClickHandler == variableId) {
            setMyClickHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talnelin.common.entity.CommonTitleModel Entity) {
        // Moves the observer in slot 0 to the new model, so only the current title model's changes
        // reach onFieldChange. Passing null just stops observing.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity Presenter) {
        // The presenter is not observed. Changes inside the activity do not rebind; only replacing
        // it marks 0x4 and re-targets the listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressAppointDeliveryEntity PageEntity) {
        // Observes the page entity in slot 1, which feeds onChangePageEntity. Bit 0x2 is in all
        // four page-derived masks, so a new entity refreshes search text, search button state,
        // bottom layout and upload buttons together.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setMyClickHandler(@Nullable com.talnelin.common.ClickHelper MyClickHandler) {
        // Not observed. The value reaches the title layout as its presenter on the next rebind
        // through bit 0x8.
        this.mMyClickHandler = MyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title binding needs the same owner for any lifecycle-aware data it holds,
        // so the owner is forwarded as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title model and 1 for
        // the page entity. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressAppointDeliveryEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.talnelin.common.entity.CommonTitleModel Entity, int fieldId) {
        // Only a whole-object change on the title model marks it dirty. A change to one named
        // property returns false, so nothing is rebound for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressAppointDeliveryEntity PageEntity, int fieldId) {
        // Each named property maps to its own bit, so only the views derived from it are touched.
        // For example, a searchClickFlag change sets 0x20, which matches mask 0x222 only and
        // updates just the search button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.searchContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.searchClickFlag) {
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
        else if (fieldId == BR.showOrHideUploadBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.scrollFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step. A change that arrives while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every expression in this pass sees the same
        // objects even if a setter runs concurrently.
        com.talnelin.common.entity.CommonTitleModel entity = mEntity;
        com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity presenter = mPresenter;
        java.lang.String pageEntitySearchContent = null;
        com.talnelin.scan.entity.ExpressAppointDeliveryEntity pageEntity = mPageEntity;
        OnClickListenerImpl1 presenterOnClickFilterBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        boolean pageEntityShowOrHideUploadBtn = false;
        OnClickListenerImpl3 presenterUploadBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        boolean pageEntityScrollFlag = false;
        ClickHelper myClickHandler = mMyClickHandler;
        boolean javaLangStringEmptyPageEntitySearchContentJavaLangObjectNull = false;
        boolean pageEntityHideBottomBtnLayout = false;
        boolean pageEntityShowOrHideUploadBtnPageEntityScrollFlag = false;
        boolean notPageEntityShowOrHideUploadBtnPageEntityScrollFlag = false;
        int pageEntityHideBottomBtnLayoutViewGONEViewVISIBLE = 0;
        int notPageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE = 0;
        OnClickListenerImpl5 presenterClickDelBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        int pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE = 0;
        OnClickListenerImpl4 presenterOnClickSearchBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        boolean pageEntitySearchClickFlag = false;
        OnClickListenerImpl presenterScanBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 presenterOnClidkDelImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        int pageEntitySearchClickFlagViewTextColorWhiteViewTextColorBtnNotClickOrEtHintColor = 0;
        int pageEntitySearchContentJavaLangObjectNullJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        OnClickListenerImpl2 presenterOnClickScanImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x382 covers a new page entity, showOrHideUploadBtn, scrollFlag and a full
        // invalidate. Without an entity both flags stay false.
        if ((dirtyFlags & 0x382L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.scrollFlag
                    pageEntityScrollFlag = pageEntity.isScrollFlag();
                    // read pageEntity.showOrHideUploadBtn
                    pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                }


                // read pageEntity.showOrHideUploadBtn & !pageEntity.scrollFlag
                pageEntityShowOrHideUploadBtnPageEntityScrollFlag = pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                // read !pageEntity.showOrHideUploadBtn & !pageEntity.scrollFlag
                notPageEntityShowOrHideUploadBtnPageEntityScrollFlag = !pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
            // The high bits from 0x400 up are set only in the local copy. They record which branch
            // each condition took and never reach mDirtyFlags.
            if((dirtyFlags & 0x382L) != 0) {
                if(pageEntityShowOrHideUploadBtnPageEntityScrollFlag) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x382L) != 0) {
                if(notPageEntityShowOrHideUploadBtnPageEntityScrollFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read pageEntity.showOrHideUploadBtn & !pageEntity.scrollFlag ? View.VISIBLE : View.GONE
                pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE = (pageEntityShowOrHideUploadBtnPageEntityScrollFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read !pageEntity.showOrHideUploadBtn & !pageEntity.scrollFlag ? View.VISIBLE : View.GONE
                notPageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE = (notPageEntityShowOrHideUploadBtnPageEntityScrollFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Mask 0x212 covers a new entity, a searchContent change, or a full invalidate.
        if ((dirtyFlags & 0x212L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }


                // read android.text.TextUtils.isEmpty(pageEntity.searchContent)
                javaLangStringEmptyPageEntitySearchContentJavaLangObjectNull = android.text.TextUtils.isEmpty(pageEntitySearchContent);
            if((dirtyFlags & 0x212L) != 0) {
                if(javaLangStringEmptyPageEntitySearchContentJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                pageEntitySearchContentJavaLangObjectNullJavaLangStringEmptyViewGONEViewVISIBLE = (javaLangStringEmptyPageEntitySearchContentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Mask 0x222 covers a new entity, a searchClickFlag change, or a full invalidate. A
        // missing entity leaves the flag false.
        if ((dirtyFlags & 0x222L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.searchClickFlag
                    pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                }
            if((dirtyFlags & 0x222L) != 0) {
                if(pageEntitySearchClickFlag) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                pageEntitySearchClickFlagViewTextColorWhiteViewTextColorBtnNotClickOrEtHintColor = ((pageEntitySearchClickFlag) ? (getColorFromResource(mboundView8, com.talnelin.scan.R.color.white)) : (getColorFromResource(mboundView8, com.talnelin.scan.R.color.btnNotClickOrEtHintColor)));
        }
        // Mask 0x242 covers a new entity, a hideBottomBtnLayout change, or a full invalidate. A
        // missing entity counts as not hidden, so btnLayout becomes VISIBLE.
        if ((dirtyFlags & 0x242L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.hideBottomBtnLayout
                    pageEntityHideBottomBtnLayout = pageEntity.isHideBottomBtnLayout();
                }
            if((dirtyFlags & 0x242L) != 0) {
                if(pageEntityHideBottomBtnLayout) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read pageEntity.hideBottomBtnLayout ? View.GONE : View.VISIBLE
                pageEntityHideBottomBtnLayoutViewGONEViewVISIBLE = ((pageEntityHideBottomBtnLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs when the presenter changes or on a full invalidate. A null presenter leaves every
        // local listener null, which removes the listeners from their views below.
        if ((dirtyFlags & 0x204L) != 0) {
            if ((presenter) == null) {
                presenterScanBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                // The holder is created on first use and reused afterwards. setValue points it at
                // the current presenter and returns the holder itself.
                if (mPresenterScanBtnClickAndroidViewViewOnClickListener == null) {
                    mPresenterScanBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                presenterScanBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterScanBtnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
            if ((presenter) == null) {
                presenterOnClickFilterBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                if (mPresenterOnClickFilterBtnAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickFilterBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterOnClickFilterBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterOnClickFilterBtnAndroidViewViewOnClickListener.setValue(presenter);
            }
            if ((presenter) == null) {
                presenterOnClickScanImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                if (mPresenterOnClickScanImgAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickScanImgAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                presenterOnClickScanImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterOnClickScanImgAndroidViewViewOnClickListener.setValue(presenter);
            }
            if ((presenter) == null) {
                presenterUploadBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                if (mPresenterUploadBtnClickAndroidViewViewOnClickListener == null) {
                    mPresenterUploadBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                presenterUploadBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterUploadBtnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
            if ((presenter) == null) {
                presenterOnClickSearchBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                if (mPresenterOnClickSearchBtnAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickSearchBtnAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                presenterOnClickSearchBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterOnClickSearchBtnAndroidViewViewOnClickListener.setValue(presenter);
            }
            if ((presenter) == null) {
                presenterClickDelBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                if (mPresenterClickDelBtnAndroidViewViewOnClickListener == null) {
                    mPresenterClickDelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                presenterClickDelBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterClickDelBtnAndroidViewViewOnClickListener.setValue(presenter);
            }
            if ((presenter) == null) {
                presenterOnClidkDelImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
            } else {
                if (mPresenterOnClidkDelImgAndroidViewViewOnClickListener == null) {
                    mPresenterOnClidkDelImgAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                presenterOnClidkDelImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mPresenterOnClidkDelImgAndroidViewViewOnClickListener.setValue(presenter);
            }
        }

        if ((dirtyFlags & 0x242L) != 0) {
            // Each view update below is guarded by the same mask that computed its value. This
            // keeps untouched views from being rewritten with the local defaults.
            this.btnLayout.setVisibility(pageEntityHideBottomBtnLayoutViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.iconScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.iconScanDel.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            // One filter listener serves three views: ivPoint, mboundView2 and tvFilter.
            this.ivPoint.setOnClickListener(presenterOnClickFilterBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterOnClickFilterBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.scanBtnCancle.setOnClickListener(presenterClickDelBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.scanBtnSannning.setOnClickListener(presenterScanBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.scanBtnUpload.setOnClickListener(presenterUploadBtnClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.tvFilter.setOnClickListener(presenterOnClickFilterBtnAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.iconScanDel.setVisibility(pageEntitySearchContentJavaLangObjectNullJavaLangStringEmptyViewGONEViewVISIBLE);
            // Writes the entity's text into the field. A null entity or null content passes null
            // to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The included title layout receives the click helper as its own presenter variable
            // and the title model as its title model.
            this.mboundView11.setPresenter(myClickHandler);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView11.setTitleModel(entity);
        }
        if ((dirtyFlags & 0x382L) != 0) {
            this.mboundView12.setVisibility(notPageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
            this.scanBtnCancle.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
            this.scanBtnUpload.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // Enabling and coloring use the same flag, so a disabled search button also shows the
            // not-clickable color.
            this.mboundView8.setEnabled(pageEntitySearchClickFlag);
            this.mboundView8.setTextColor(pageEntitySearchClickFlagViewTextColorWhiteViewTextColorBtnNotClickOrEtHintColor);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The watcher is attached only on a full invalidate (bit 0x200), because one
            // attachment keeps working for the life of the view. Only the after-change callback is
            // used, and it drives searchEtandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
        // Runs the included title binding's pending work in this same pass, so the values set
        // above appear together with this layout's.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that receives the click. It is replaced on each rebind that has a non-null
         * presenter.
         */
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener rather than
            // one with an empty target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this holder is installed on a view, since setValue is
            // called here only with a non-null presenter.
            this.value.scanBtnClick(arg0); 
        }
    }
    /**
     * Same shape as the holder above, but forwards to onClickFilterBtn. The single instance is
     * shared by ivPoint, mboundView2 and tvFilter.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl1 setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0); 
        }
    }
    /**
     * Forwards clicks on iconScan to onClickScanImg.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl2 setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0); 
        }
    }
    /**
     * Forwards clicks on scanBtnUpload to uploadBtnClick. That button is visible only when upload
     * is shown and scrollFlag is false.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl3 setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadBtnClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the search button mboundView8 to onClickSearchBtn. The button is disabled
     * while searchClickFlag is false.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl4 setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0); 
        }
    }
    /**
     * Forwards clicks on scanBtnCancle to clickDelBtn. It shares visibility with the upload
     * button.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl5 setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelBtn(arg0); 
        }
    }
    /**
     * Forwards clicks on iconScanDel to onClidkDelImg. That icon is hidden while the search
     * content is null or empty.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value;
        public OnClickListenerImpl6 setValue(com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
