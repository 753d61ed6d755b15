/*
 * Binds the express-deliver screen's views to four variables: a title model and a click handler
 * passed on to an included title layout, an activity whose methods serve as click targets, and an
 * observable page entity that drives texts, visibility and button state. Setters and
 * observable-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under a lock, reads only the values whose bits are set, and pushes
 * them into the views. Two edit fields write user input back into the page entity through inverse
 * listeners, so data flows both ways.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityExpressDeliverBindingImpl extends ActivityExpressDeliverBinding  {

    /**
     * Describes the single include: in an 18-slot binding array, the view at slot 1 hosts
     * comon_title_layout, and that layout's binding object lands in slot 14.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings still puts them in the array so
     * the superclass constructor can receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count and must match the size passed to mapBindings: slots 0 to 13
        // are bound views, 14 is the included binding, and 15 to 17 are the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {14},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot, e.g. refresh_layout to 16, which the private constructor casts
        // to SmartRefreshLayout.
        sViewsWithIds.put(R.id.search_layout, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.listview, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container at slot 1 that holds the included title layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout; its invalidation, pending state, lifecycle owner and
     * execution are all tied to this binding's own.
     */
    @NonNull
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView11;
    /**
     * Search button whose enabled state and text color both follow pageEntity.clickFlag.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Shows pageEntity.pageNum.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl5 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    /**
     * Click listeners are created lazily in executeBindings and kept for the life of the binding;
     * a new presenter is swapped into the same object through setValue rather than allocating a
     * new listener.
     */
    private OnClickListenerImpl2 mPresenterOnClickScanImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickSearchBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterOnClidkDelImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterScanBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterUploadAllDataAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    /**
     * Write-back path for deliverEt: on each text change it reads the field's current text and
     * stores it through setDeleverAera.
     */
    private InverseBindingListener deliverEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.deleverAera
            //         is pageEntity.setDeleverAera((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deliverEt);
            // pageEntity
            com.talnelin.scan.entity.ExpressDeliverPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;



            // The page entity may still be unset when the user types, for example before
            // setPageEntity is called; in that case the typed text is not stored anywhere.
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setDeleverAera(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for deliverEt, here from searchEt into searchStr.
     */
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchStr
            //         is pageEntity.setSearchStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // pageEntity
            com.talnelin.scan.entity.ExpressDeliverPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;



            // Without a page entity the search text stays only in the EditText.
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setSearchStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit map: 0x1 entity, 0x2 pageEntity reference, 0x4 presenter, 0x8 click handler, then
     * pageEntity properties 0x10 searchStr, 0x20 clickFlag, 0x40 pageTitle, 0x80 pageNum, 0x100
     * deleverAera, 0x200 showOrHideUploadBtn, 0x400 scrollFlag, and 0x800 full invalidation. It
     * starts at -1L, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills the 18-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivityExpressDeliverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExpressDeliverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: setEntity registers slot 0 and setPageEntity slot 1,
        // matching the cases in onFieldChange. The views that follow go to the superclass fields
        // in the order its constructor declares them, so reordering them here would mis-assign
        // views.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // are left with no tag.
        this.allUploadBtn.setTag(null);
        this.deliverEt.setTag(null);
        this.iconScan.setTag(null);
        this.iconScanDel.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[14];
        // Registers the title binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pagenumTv.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnSannning.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.searchEt.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR: 0x800 already matches every mask in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so its views refresh along with this one's.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included binding reports its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.activity.ExpressDeliverActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressDeliverPageEntity) variable);
        }
        else if (BR.MyClickHandler == variableId) {
            setMyClickHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.talnelin.common.entity.CommonTitleModel Entity) {
        // Moves observation onto this entity under slot 0, so its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * The presenter is not observed: only replacing the reference sets bit 0x4 and rewires the
     * click listeners.
     */
    public void setPresenter(@Nullable com.talnelin.scan.activity.ExpressDeliverActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressDeliverPageEntity PageEntity) {
        // Observed under slot 1; property notifications are routed to onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * Not observed; bit 0x8 only makes executeBindings hand the new handler to the included title
     * binding.
     */
    public void setMyClickHandler(@Nullable com.talnelin.common.ClickHelper MyClickHandler) {
        this.mMyClickHandler = MyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressDeliverPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.talnelin.common.entity.CommonTitleModel Entity, int fieldId) {
        // Individual entity properties are not told apart: only a whole-object notification marks
        // bit 0x1, and any other property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressDeliverPageEntity PageEntity, int fieldId) {
        // Each property id sets its own bit so executeBindings refreshes only the views that
        // depend on it. For example, a pageNum notification sets 0x80, which falls only inside the
        // 0x882 mask and rewrites mboundView8. _all sets 0x2, the same bit as replacing the
        // entity, which reaches every pageEntity-dependent block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.searchStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.clickFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.deleverAera) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showOrHideUploadBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.scrollFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids not listed above are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so a single pass works on consistent references.
        com.talnelin.common.entity.CommonTitleModel entity = mEntity;
        com.talnelin.scan.activity.ExpressDeliverActivity presenter = mPresenter;
        com.talnelin.scan.entity.ExpressDeliverPageEntity pageEntity = mPageEntity;
        com.talnelin.common.ClickHelper myClickHandler = mMyClickHandler;
        // These defaults stand whenever a source is null: null listeners and strings, false flags.
        // With no page entity, scrollFlag and showOrHideUploadBtn both read false, so
        // scanBtnSannning ends up VISIBLE while scanBtnCancle and scanBtnUpload are GONE.
        android.view.View.OnClickListener presenterScanBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadAllDataAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickScanImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickSearchBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickDelBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClidkDelImgAndroidViewViewOnClickListener = null;
        java.lang.String pageEntityPageTitle = null;
        boolean pageEntityScrollFlag = false;
        boolean pageEntityShowOrHideUploadBtn = false;
        boolean notScrollFlagAndShowOrHideUploadBtn = false;
        boolean notScrollFlagAndNotShowOrHideUploadBtn = false;
        int notScrollFlagAndShowOrHideUploadBtnViewVISIBLEViewGONE = 0;
        int notScrollFlagAndNotShowOrHideUploadBtnViewVISIBLEViewGONE = 0;
        java.lang.String pageEntitySearchStr = null;
        boolean pageEntitySearchStrJavaLangStringIsEmpty = false;
        int pageEntitySearchStrViewGONEViewVISIBLE = 0;
        boolean pageEntityClickFlag = false;
        int pageEntityClickFlagColorWhiteColorBtnNotClickOrEtHintColor = 0;
        java.lang.String pageEntityPageNum = null;
        java.lang.String pageEntityDeleverAera = null;

        // 0x804 means a full pass or a new presenter. When the presenter is null the listener
        // locals stay null and every click listener below is cleared.
        if ((dirtyFlags & 0x804L) != 0) {

            // Each cached listener is built on first use and reused afterwards; setValue stores
            // the presenter and returns the listener itself.
            if(presenter != null) {
                // read presenter::scanBtnClick
                presenterScanBtnClickAndroidViewViewOnClickListener = (((mPresenterScanBtnClickAndroidViewViewOnClickListener == null) ? (mPresenterScanBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterScanBtnClickAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::uploadAllData
                presenterUploadAllDataAndroidViewViewOnClickListener = (((mPresenterUploadAllDataAndroidViewViewOnClickListener == null) ? (mPresenterUploadAllDataAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterUploadAllDataAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClickScanImg
                presenterOnClickScanImgAndroidViewViewOnClickListener = (((mPresenterOnClickScanImgAndroidViewViewOnClickListener == null) ? (mPresenterOnClickScanImgAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnClickScanImgAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::uploadBtnClick
                presenterUploadBtnClickAndroidViewViewOnClickListener = (((mPresenterUploadBtnClickAndroidViewViewOnClickListener == null) ? (mPresenterUploadBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterUploadBtnClickAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClickSearchBtn
                presenterOnClickSearchBtnAndroidViewViewOnClickListener = (((mPresenterOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mPresenterOnClickSearchBtnAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnClickSearchBtnAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::clickDelBtn
                presenterClickDelBtnAndroidViewViewOnClickListener = (((mPresenterClickDelBtnAndroidViewViewOnClickListener == null) ? (mPresenterClickDelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterClickDelBtnAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClidkDelImg
                presenterOnClidkDelImgAndroidViewViewOnClickListener = (((mPresenterOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mPresenterOnClidkDelImgAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterOnClidkDelImgAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        // 0xff2 covers a full pass, a new page entity and every single-property bit from 0x10 to
        // 0x400, so this block runs whenever any page value may need rereading.
        if ((dirtyFlags & 0xff2L) != 0) {

            // 0x842 means a full pass, a new page entity or a pageTitle change.
            if ((dirtyFlags & 0x842L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.pageTitle
                    pageEntityPageTitle = pageEntity.getPageTitle();
                }
            }
            // 0xe02 means a full pass, a new page entity, showOrHideUploadBtn (0x200) or
            // scrollFlag (0x400). Both flags are read together because each of the three
            // visibilities depends on both of them.
            if ((dirtyFlags & 0xe02L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.scrollFlag
                    pageEntityScrollFlag = pageEntity.isScrollFlag();
                    // read pageEntity.showOrHideUploadBtn
                    pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                }

                // read (pageEntity.showOrHideUploadBtn) & (!(pageEntity.scrollFlag))
                notScrollFlagAndShowOrHideUploadBtn = (pageEntityShowOrHideUploadBtn) & (!(pageEntityScrollFlag));
                // read (!(pageEntity.showOrHideUploadBtn)) & (!(pageEntity.scrollFlag))
                notScrollFlagAndNotShowOrHideUploadBtn = (!(pageEntityShowOrHideUploadBtn)) & (!(pageEntityScrollFlag));
                if((dirtyFlags & 0xe02L) != 0) {
                    if(notScrollFlagAndShowOrHideUploadBtn) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xe02L) != 0) {
                    if(notScrollFlagAndNotShowOrHideUploadBtn) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // Worked cases: showOrHideUploadBtn true with scrollFlag false makes cancel and
                // upload VISIBLE and scanning GONE. Both flags false makes only scanning VISIBLE.
                // scrollFlag true hides all three, whatever the other flag is.
                notScrollFlagAndShowOrHideUploadBtnViewVISIBLEViewGONE = ((notScrollFlagAndShowOrHideUploadBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                notScrollFlagAndNotShowOrHideUploadBtnViewVISIBLEViewGONE = ((notScrollFlagAndNotShowOrHideUploadBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x812 adds the searchStr bit 0x10. TextUtils.isEmpty treats null and "" alike, so
            // the delete icon is GONE for both and VISIBLE once any character is present.
            if ((dirtyFlags & 0x812L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.searchStr
                    pageEntitySearchStr = pageEntity.getSearchStr();
                }

                // read TextUtils.isEmpty(pageEntity.searchStr)
                pageEntitySearchStrJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pageEntitySearchStr);
                if((dirtyFlags & 0x812L) != 0) {
                    if(pageEntitySearchStrJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read TextUtils.isEmpty(pageEntity.searchStr) ? (View.GONE) : (View.VISIBLE)
                pageEntitySearchStrViewGONEViewVISIBLE = ((pageEntitySearchStrJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x822 adds the clickFlag bit 0x20; the color resource is resolved through
            // mboundView6's context.
            if ((dirtyFlags & 0x822L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.clickFlag
                    pageEntityClickFlag = pageEntity.isClickFlag();
                }
                if((dirtyFlags & 0x822L) != 0) {
                    if(pageEntityClickFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read pageEntity.clickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                pageEntityClickFlagColorWhiteColorBtnNotClickOrEtHintColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, pageEntityClickFlag ? R.color.white : R.color.btnNotClickOrEtHintColor);
            }
            // 0x882 adds the pageNum bit 0x80.
            if ((dirtyFlags & 0x882L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.pageNum
                    pageEntityPageNum = pageEntity.getPageNum();
                }
            }
            // 0x902 adds the deleverAera bit 0x100.
            if ((dirtyFlags & 0x902L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.deleverAera
                    pageEntityDeleverAera = pageEntity.getDeleverAera();
                }
            }
        }
        // itemImage and mboundView6 both receive the onClickSearchBtn listener, so either view
        // starts a search.
        if ((dirtyFlags & 0x804L) != 0) {

            this.allUploadBtn.setOnClickListener(presenterUploadAllDataAndroidViewViewOnClickListener);
            this.iconScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScanDel.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListener);
            this.itemImage.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.scanBtnCancle.setOnClickListener(presenterClickDelBtnAndroidViewViewOnClickListener);
            this.scanBtnSannning.setOnClickListener(presenterScanBtnClickAndroidViewViewOnClickListener);
            this.scanBtnUpload.setOnClickListener(presenterUploadBtnClickAndroidViewViewOnClickListener);
        }
        // Pushes the stored area text into deliverEt; if the value came from the inverse listener,
        // this writes the same text back.
        if ((dirtyFlags & 0x902L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliverEt, pageEntityDeleverAera);
        }
        // The inverse watchers are attached only on a full pass: their listener objects are fixed
        // fields, so one wiring per invalidateAll is enough.
        if (((dirtyFlags & 0x800L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliverEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deliverEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
        // The text and the delete icon share the 0x812 mask, so the field content and the icon's
        // visibility stay in step.
        if ((dirtyFlags & 0x812L) != 0) {

            this.iconScanDel.setVisibility(pageEntitySearchStrViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, pageEntitySearchStr);
        }
        // 0x808 means a full pass or a new click handler, which goes to the included title layout
        // as its presenter.
        if ((dirtyFlags & 0x808L) != 0) {

            this.mboundView11.setPresenter(myClickHandler);
        }
        // 0x801 means a full pass or a new title model, passed to the included layout.
        if ((dirtyFlags & 0x801L) != 0) {

            this.mboundView11.setTitleModel(entity);
        }
        // The button is both enabled and recolored from clickFlag: white when clickable,
        // btnNotClickOrEtHintColor otherwise.
        if ((dirtyFlags & 0x822L) != 0) {

            this.mboundView6.setEnabled(pageEntityClickFlag);
            this.mboundView6.setTextColor(pageEntityClickFlagColorWhiteColorBtnNotClickOrEtHintColor);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, pageEntityPageNum);
        }
        // pagenumTv receives pageTitle, while pageNum goes to mboundView8 above.
        if ((dirtyFlags & 0x842L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagenumTv, pageEntityPageTitle);
        }
        // The cancel and upload buttons share one visibility value and are always shown or hidden
        // together.
        if ((dirtyFlags & 0xe02L) != 0) {

            this.scanBtnCancle.setVisibility(notScrollFlagAndShowOrHideUploadBtnViewVISIBLEViewGONE);
            this.scanBtnSannning.setVisibility(notScrollFlagAndNotShowOrHideUploadBtnViewVISIBLEViewGONE);
            this.scanBtnUpload.setVisibility(notScrollFlagAndShowOrHideUploadBtnViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after the values above were handed to it, so
        // its views reflect the new handler and title model in this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives the click. setValue returns null when given null, so the
         * caller passes null to setOnClickListener instead of a listener with no target.
         */
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, along with the clicked view, to scanBtnClick; this listener is
            // set on scanBtnSannning.
            value.scanBtnClick(arg0);
        }
    }
    /**
     * Same pattern as above, calling uploadAllData; set on allUploadBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl1 setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.uploadAllData(arg0);
        }
    }
    /**
     * Same pattern, calling onClickScanImg; set on iconScan.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl2 setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickScanImg(arg0);
        }
    }
    /**
     * Same pattern, calling uploadBtnClick; set on scanBtnUpload.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl3 setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.uploadBtnClick(arg0);
        }
    }
    /**
     * Same pattern, calling onClickSearchBtn; one instance is shared by itemImage and mboundView6.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl4 setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSearchBtn(arg0);
        }
    }
    /**
     * Same pattern, calling clickDelBtn; set on scanBtnCancle.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl5 setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.clickDelBtn(arg0);
        }
    }
    /**
     * Same pattern, calling onClidkDelImg; set on iconScanDel, which is visible only while
     * searchStr is non-empty.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressDeliverActivity value;
        public OnClickListenerImpl6 setValue(com.talnelin.scan.activity.ExpressDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClidkDelImg(arg0);
        }
    }
}
