/*
 * Binds the express-arrived screen's layout to four variables. A title model and a click helper
 * are passed on to an included title binding, a page state object's fields drive text, visibility,
 * color and enabled state, and an activity's methods back the click listeners. Setters and
 * property callbacks set bits in a shared dirty mask under the object lock and request a rebind.
 * executeBindings then takes and clears that mask and updates only the views whose bits are set,
 * while two inverse listeners copy typed text back into the page state object. The constructor
 * must run first, since it maps the views and marks everything dirty for the first pass.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.scan.BR;

/**
 * View fields not declared here, such as allUploadBtn, carSignEt and searchEt, belong to
 * ActivityExpressArrivedBinding and are filled by its constructor from the mapped view array.
 */
public class ActivityExpressArrivedBindingImpl extends ActivityExpressArrivedBinding  {

    /**
     * Describes the one included layout, which the public constructor hands to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 24 matches the view count passed to mapBindings, so binding slots 0 to 23 exist.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 1, a LinearLayout, hosts the included title layout, whose binding is stored in slot
        // 17 and becomes mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {17},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views located by id rather than tag get fixed slots 18 to 23; the private constructor
        // casts those slots to the search, button, page-number, car-sign, refresh and list views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 18);
        sViewsWithIds.put(com.talnelin.scan.R.id.btn_layout, 19);
        sViewsWithIds.put(com.talnelin.scan.R.id.pagenum_layout, 20);
        sViewsWithIds.put(com.talnelin.scan.R.id.car_sign_layout, 21);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 22);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Root's child that contains the included title layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout. It receives the title model and the click helper, and
     * is invalidated, rebound and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView11;
    /**
     * Page layout, shown only when both scrollFlag and showOrHideUploadBtn are false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Search button, whose enabled state and text color follow searchClickFlag.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Shows pageNum, while pagenumTv shows pageTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickScanImgAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a non-null presenter and is then
     * reused, with setValue retargeting it on later rebinds.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterUploadAllDataAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPresenterOnClickSearchBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPresenterOnClidkDelImgAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mPresenterScanBtnClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener carSignEtandroidTextAttrChanged = new InverseBindingListener() {
        // Called on every text change in carSignEt, because executeBindings registers this object
        // as the change callback of that field's text watcher.
        @Override
        public void onChange() {
            // Inverse of pageEntity.carSignNum
            //         is pageEntity.setCarSignNum((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(carSignEt);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ExpressArrivedPageEnyiyy pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            // With no page entity the typed text is stored nowhere, although the field still
            // displays it.
            if (pageEntityJavaLangObjectNull) {

                // The view's current text becomes carSignNum, so the page entity mirrors what the
                // user typed.
                pageEntity.setCarSignNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the car sign listener, but for searchEt and searchContent.
     */
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEt);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ExpressArrivedPageEnyiyy pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {

                // The view's current text becomes searchContent.
                pageEntity.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x800. Bits:
     * 0x1 entity, 0x2 pageEntity, 0x4 presenter, 0x8 MyClickHandler, then 0x10 searchContent, 0x20
     * searchClickFlag, 0x40 pageTitle, 0x80 pageNum, 0x100 carSignNum, 0x200 showOrHideUploadBtn,
     * 0x400 scrollFlag, and 0x800 everything. Read and written only under the object lock.
     */
    private long mDirtyFlags = -1;
    
    /**
     * Finds the 24 views by their tags and by the id table, then passes the array to the private
     * constructor.
     */
    public ActivityExpressArrivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Private, because only the public constructor supplies the mapped array whose indices the
     * casts below depend on.
     */
    private ActivityExpressArrivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots: slot 0 for entity and slot 1 for pageEntity,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the tags that mapBindings used to find each bound view, after the view has been
        // located.
        this.allUploadBtn.setTag(null);
        this.carSignEt.setTag(null);
        this.iconCarSignScan.setTag(null);
        this.iconScan.setTag(null);
        this.iconScanDel.setTag(null);
        this.iconScanDelCarSign.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[17];
        // Records this binding as the container of the included title binding.
        setContainedBinding(this.mboundView11);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pagenumTv.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnSannning.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.searchEt.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every view gets its values and
        // both text watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than adding to it. Every mask tested in
                // executeBindings includes 0x800, so this single bit selects every block.
                mDirtyFlags = 0x800L;
        }
        // The title binding is invalidated too, so it also rebinds all of its views.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and change callbacks use to write the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.activity.ExpressArrivedActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressArrivedPageEnyiyy) variable);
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
        // Moves observation slot 0 from the old model to the new one, so the new model's property
        // changes reach onFieldChange as localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        // Only schedules a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.talnelin.scan.activity.ExpressArrivedActivity Presenter) {
        // The presenter is not observed, so only another call to this setter triggers a rebind.
        // Bit 0x4 rebuilds the click listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressArrivedPageEnyiyy PageEntity) {
        // Observation slot 1, so the page entity's property changes reach onChangePageEntity.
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
        // Not observed; bit 0x8 only passes the handler on to the title binding again.
        this.mMyClickHandler = MyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title binding observes with the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the caller
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressArrivedPageEnyiyy) object, fieldId);
        }
        // Unknown slots never cause a rebind.
        return false;
    }
    private boolean onChangeEntity(com.talnelin.common.entity.CommonTitleModel Entity, int fieldId) {
        // Only a whole-object notification counts; property-level notifications from the title
        // model return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each notified property to its own bit, so executeBindings updates only the views that
     * depend on it. For example, a pageNum change sets 0x80, which matches mask 0x882 and updates
     * only mboundView8.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressArrivedPageEnyiyy PageEntity, int fieldId) {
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
        else if (fieldId == BR.carSignNum) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // entity
        com.talnelin.common.entity.CommonTitleModel entity = mEntity;
        // presenter
        com.talnelin.scan.activity.ExpressArrivedActivity presenter = mPresenter;
        // pageEntity
        com.talnelin.scan.entity.ExpressArrivedPageEnyiyy pageEntity = mPageEntity;
        // MyClickHandler
        com.talnelin.common.ClickHelper myClickHandler = mMyClickHandler;
        // These stay null when the presenter is null, so every view below then gets a null click
        // listener.
        OnClickListenerImpl presenterScanBtnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterUploadAllDataAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnClickScanImgAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterUploadBtnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnClickSearchBtnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterClickDelBtnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 presenterOnClidkDelImgAndroidViewViewOnClickListener = null;
        // pageEntity.searchClickFlag
        boolean pageEntitySearchClickFlag = false;
        // pageEntity.searchContent
        java.lang.String pageEntitySearchContent = null;
        // pageEntity.carSignNum
        java.lang.String pageEntityCarSignNum = null;
        // pageEntity.pageTitle
        java.lang.String pageEntityPageTitle = null;
        // pageEntity.pageNum
        java.lang.String pageEntityPageNum = null;
        // pageEntity.scrollFlag
        boolean pageEntityScrollFlag = false;
        // pageEntity.showOrHideUploadBtn
        boolean pageEntityShowOrHideUploadBtn = false;
        // (!pageEntity.scrollFlag) && (pageEntity.showOrHideUploadBtn)
        boolean pageEntityShowUploadBtns = false;
        // (!pageEntity.scrollFlag) && (!pageEntity.showOrHideUploadBtn)
        boolean pageEntityShowPageLayout = false;
        int pageEntityUploadBtnVisibility = 0;
        int pageEntityPageLayoutVisibility = 0;
        int pageEntitySearchContentViewVisibility = 0;
        int pageEntityCarSignNumViewVisibility = 0;
        int pageEntitySearchClickFlagTextColor = 0;
        // 0xff2 is the union of 0x800, 0x2 and every pageEntity property bit, so this block is
        // skipped when only entity, presenter or click handler changed. A null pageEntity leaves
        // every value at its default: null text and false flags.
        if ((dirtyFlags & 0xff2L) != 0) {


            // 0x842 means all, pageEntity, or pageTitle.
            if ((dirtyFlags & 0x842L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.pageTitle
                        pageEntityPageTitle = pageEntity.getPageTitle();
                    }
            }
            // A change to either flag recomputes both visibilities. Example: scrollFlag false and
            // showOrHideUploadBtn true make the upload buttons VISIBLE and the page layout GONE,
            // while scrollFlag true hides both.
            if ((dirtyFlags & 0xe02L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.scrollFlag
                        pageEntityScrollFlag = pageEntity.isScrollFlag();
                        // read pageEntity.showOrHideUploadBtn
                        pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                    }
                    // read (!pageEntity.scrollFlag) && (pageEntity.showOrHideUploadBtn)
                    pageEntityShowUploadBtns = pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                    // read (!pageEntity.scrollFlag) && (!pageEntity.showOrHideUploadBtn)
                    pageEntityShowPageLayout = !pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                if((dirtyFlags & 0xe02L) != 0) {
                    if(pageEntityShowUploadBtns) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xe02L) != 0) {
                    if(pageEntityShowPageLayout) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // With a null pageEntity both flags read false, so showPageLayout is true and
                    // the page layout is shown.
                    pageEntityUploadBtnVisibility = ((pageEntityShowUploadBtns) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    pageEntityPageLayoutVisibility = ((pageEntityShowPageLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x812 means all, pageEntity, or searchContent. Null and empty text both give GONE
            // for the search clear icon.
            if ((dirtyFlags & 0x812L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }
                if((dirtyFlags & 0x812L) != 0) {
                    if(TextUtils.isEmpty(pageEntitySearchContent)) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read (android.text.TextUtils.isEmpty(pageEntity.searchContent)) ? View.GONE : View.VISIBLE
                    pageEntitySearchContentViewVisibility = ((TextUtils.isEmpty(pageEntitySearchContent)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x902 means all, pageEntity, or carSignNum, with the same empty-text rule for the
            // car sign clear icon.
            if ((dirtyFlags & 0x902L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.carSignNum
                        pageEntityCarSignNum = pageEntity.getCarSignNum();
                    }
                if((dirtyFlags & 0x902L) != 0) {
                    if(TextUtils.isEmpty(pageEntityCarSignNum)) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (android.text.TextUtils.isEmpty(pageEntity.carSignNum)) ? View.GONE : View.VISIBLE
                    pageEntityCarSignNumViewVisibility = ((TextUtils.isEmpty(pageEntityCarSignNum)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x822 means all, pageEntity, or searchClickFlag. The color is resolved through
            // mboundView6: white when the flag is set, otherwise btnNotClickOrEtHintColor.
            if ((dirtyFlags & 0x822L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.searchClickFlag
                        pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                    }
                if((dirtyFlags & 0x822L) != 0) {
                    if(pageEntitySearchClickFlag) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                    pageEntitySearchClickFlagTextColor = getColorFromResource(mboundView6, (pageEntitySearchClickFlag) ? (com.talnelin.scan.R.color.white) : (com.talnelin.scan.R.color.btnNotClickOrEtHintColor));
            }
            // 0x882 means all, pageEntity, or pageNum.
            if ((dirtyFlags & 0x882L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.pageNum
                        pageEntityPageNum = pageEntity.getPageNum();
                    }
            }
        }
        // 0x804 means all or presenter. The cached listener objects are reused, and setValue
        // points them at the current presenter.
        if ((dirtyFlags & 0x804L) != 0) {

                if (presenter != null) {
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
        // 0x808 passes the click handler, null included, to the title binding.
        if ((dirtyFlags & 0x808L) != 0) {

            this.mboundView11.setPresenter(myClickHandler);
        }
        // 0x801 passes the title model to the title binding.
        if ((dirtyFlags & 0x801L) != 0) {

            this.mboundView11.setTitleModel(entity);
        }
        // Several views share a listener: both scan icons call onClickScanImg, both delete icons
        // call onClidkDelImg, and itemImage and mboundView6 both call onClickSearchBtn.
        if ((dirtyFlags & 0x804L) != 0) {

            this.allUploadBtn.setOnClickListener(presenterUploadAllDataAndroidViewViewOnClickListener);
            this.iconCarSignScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScanDel.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListener);
            this.iconScanDelCarSign.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListener);
            this.itemImage.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.scanBtnCancle.setOnClickListener(presenterClickDelBtnAndroidViewViewOnClickListener);
            this.scanBtnSannning.setOnClickListener(presenterScanBtnClickAndroidViewViewOnClickListener);
            this.scanBtnUpload.setOnClickListener(presenterUploadBtnClickAndroidViewViewOnClickListener);
        }
        // Pushes carSignNum into carSignEt and sets its clear icon; the inverse listener carries
        // edits the other way.
        if ((dirtyFlags & 0x902L) != 0) {

            this.iconScanDelCarSign.setVisibility(pageEntityCarSignNumViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carSignEt, pageEntityCarSignNum);
        }
        // Watchers are attached only when bit 0x800 is set, meaning the first pass or a pass after
        // invalidateAll, not on every property change.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carSignEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carSignEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
        // Pushes searchContent into searchEt and sets the search clear icon.
        if ((dirtyFlags & 0x812L) != 0) {

            this.iconScanDel.setVisibility(pageEntitySearchContentViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, pageEntitySearchContent);
        }
        // scanBtnCancle and scanBtnUpload always share one visibility, opposite to the page layout
        // unless scrollFlag hides all three.
        if ((dirtyFlags & 0xe02L) != 0) {

            this.mboundView15.setVisibility(pageEntityPageLayoutVisibility);
            this.scanBtnCancle.setVisibility(pageEntityUploadBtnVisibility);
            this.scanBtnUpload.setVisibility(pageEntityUploadBtnVisibility);
        }
        // The search button is disabled and shown in the hint color while searchClickFlag is
        // false.
        if ((dirtyFlags & 0x822L) != 0) {

            this.mboundView6.setEnabled(pageEntitySearchClickFlag);
            this.mboundView6.setTextColor(pageEntitySearchClickFlagTextColor);
        }
        // pageNum goes to mboundView8, while pageTitle goes to pagenumTv below.
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, pageEntityPageNum);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagenumTv, pageEntityPageTitle);
        }
        // Runs the title binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Presenter that receives this listener's clicks.
         */
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        /**
         * Stores the target and returns this; a null target returns null, so the caller sets no
         * listener on the view.
         */
        public OnClickListenerImpl5 setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here whenever the listener came from executeBindings, which calls
            // setValue only with a non-null presenter.
            this.value.clickDelBtn(view); 
        }
    }
    /**
     * Same pattern as the other listener classes, forwarding clicks to onClidkDelImg.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        public OnClickListenerImpl6 setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClidkDelImg(view); 
        }
    }
    /**
     * Forwards clicks to uploadBtnClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        public OnClickListenerImpl3 setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.uploadBtnClick(view); 
        }
    }
    /**
     * Forwards clicks to onClickScanImg.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        public OnClickListenerImpl2 setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickScanImg(view); 
        }
    }
    /**
     * Forwards clicks to uploadAllData.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        public OnClickListenerImpl1 setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.uploadAllData(view); 
        }
    }
    /**
     * Forwards clicks to onClickSearchBtn.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        public OnClickListenerImpl4 setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSearchBtn(view); 
        }
    }
    /**
     * Forwards clicks to scanBtnClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedActivity value;
        public OnClickListenerImpl setValue(com.talnelin.scan.activity.ExpressArrivedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.scanBtnClick(view); 
        }
    }
}
