/*
 * Connects the views of a send-to scanning screen to three things: an ExpressSendToPageEntity
 * model, an ExpressSendToActivity that receives clicks, and a title model and click helper that go
 * to an included title layout. Each setter or observed field change sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. The page entity and title model are observed, so their
 * property changes trigger updates, while the activity and click helper matter only when replaced.
 * Text typed into either search field flows back through inverse listeners into the entity's
 * searchContent.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.activity.ExpressSendToActivity;

/**
 * Adds the bound views that the parent class does not expose, the cached click listeners, and the
 * dirty-bit bookkeeping. Dirty bits are 0x1 entity, 0x2 pageEntity, 0x4 presenter, 0x8 click
 * helper, 0x10 to 0x4000 the single pageEntity properties, and 0x8000 a full rebind.
 */
public class ActivityExpressSendToBindingImpl extends ActivityExpressSendToBinding  {

    /**
     * Describes the binding array's include. Slot 1, the LinearLayout, contains the common title
     * layout, whose binding object is stored at array index 20 of the 25 slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {20},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // These views are found by resource id instead of a binding tag and take the last array
        // slots, 21 to 24. None of them gets a value in executeBindings, but the search layout,
        // refresh layout, list and arrow image are handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 21);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 22);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 23);
        sViewsWithIds.put(com.talnelin.scan.R.id.img_arraw, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView111;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Each cached listener below is created the first time executeBindings runs with a non-null
     * presenter. Later passes reuse the same object and only replace its target activity, so no
     * new listener is built for each rebind.
     */
    @Nullable
    private OnClickListenerImpl mPresenterBottomInfoClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl9 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterShowLineFrequencyDialogAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl11 mPresenterScanImgClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterShowNextStationDialogAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mPresenterOnClickScanImgAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl10 mPresenterOnClidkDelImgAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mPresenterOnClickSearchBtnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mPresenterShowRouteDialogAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPresenterUploadAllDataAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPresenterScanBtnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener carSignEtandroidTextAttrChanged = new InverseBindingListener() {
        // Fires whenever carSignEt's text changes, once the watcher has been attached on a full
        // rebind. It copies the current text into the page entity.
        @Override
        public void onChange() {
            // carSignEt text -> pageEntity.searchContent
            String textString = TextViewBindingAdapter.getTextString(carSignEt);
            // mPageEntity is read once into a local, so the null check and the write act on the
            // same object even if setPageEntity runs at the same moment. With no entity, the typed
            // text is dropped.
            ExpressSendToPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setSearchContent(textString);
            }
        }
    };
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        // Also writes to searchContent, so the two text fields share one model value. When
        // searchContent changes, executeBindings writes it back into both carSignEt and searchEt.
        @Override
        public void onChange() {
            // searchEt text -> pageEntity.searchContent
            String textString = TextViewBindingAdapter.getTextString(searchEt);
            ExpressSendToPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setSearchContent(textString);
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree and fills a 25-slot array, placing each tagged,
     * included or id-mapped view at its fixed index. The private constructor then takes its views
     * out of that array.
     */
    public ActivityExpressSendToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityExpressSendToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable model slots: slot 0 for the title entity and slot 1
        // for the page entity, matching the updateRegistration calls and the onFieldChange cases.
        // The remaining arguments are the array entries for the views the parent class holds.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clears the tags used to locate each view in the binding array, so the view tag is free
        // again for other code.
        this.allUploadBtn.setTag(null);
        this.carSignEt.setTag(null);
        this.iconScan.setTag(null);
        this.iconScanDel.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // The title layout's binding sits at index 20. Registering it as a contained binding lets
        // this binding drive its lifecycle owner, invalidation and pending-binding checks.
        this.mboundView11 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[20];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.pagenumTv.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnSannning.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.searchEt.setTag(null);
        // Links this binding to the root view, so it can be looked up from the root later.
        setRootTag(root);
        // Runs last, after every view field has been assigned, because executeBindings reads all
        // of them on the first pass.
        invalidateAll();
    }

    /**
     * Sets only 0x8000 rather than ORing it in, which is enough because every update block in
     * executeBindings also tests that bit. A full invalidate therefore refreshes every view and
     * also reattaches the text watchers, which are attached only when 0x8000 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included title binding keeps its own dirty state, so it has to be invalidated
        // separately before the rebind is requested.
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is still set or if the included title binding
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Sends a variable id from the layout's variable list to its typed setter. An unknown id
     * returns false. A value of the wrong type makes the cast throw a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.activity.ExpressSendToActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.common.entity.pageentity.ExpressSendToPageEntity) variable);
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
        // Switches observation of slot 0 to the new model, dropping any listener on the old one,
        // before the field is replaced. Field changes on the old model therefore can no longer
        // mark this binding dirty.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.talnelin.scan.activity.ExpressSendToActivity Presenter) {
        // The activity is not registered for observation. Only a new activity instance, and never
        // a property change inside it, causes the click listeners to be rebound, through bit 0x4.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.common.entity.pageentity.ExpressSendToPageEntity PageEntity) {
        // Observes the page entity in slot 1, so its property notifications reach
        // onChangePageEntity. Bit 0x2 marks every pageEntity-derived view dirty at once, because
        // every pageEntity mask includes 0x2.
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
        // Like the presenter, the click helper is only stored, not observed. Bit 0x8 pushes it
        // into the title binding on the next pass.
        this.mMyClickHandler = MyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the title binding as well, because that binding keeps its own lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot numbers are those passed to updateRegistration: 0 is the title entity and 1 is the
     * page entity. A true result tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.common.entity.pageentity.ExpressSendToPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, marks the title entity dirty. A change to one named
     * property returns false, and the title view is not refreshed by this binding.
     */
    private boolean onChangeEntity(com.talnelin.common.entity.CommonTitleModel Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Maps each notified pageEntity property to its own dirty bit, so executeBindings refreshes
     * just the views that depend on it. For example, a change to BR.pageNum sets 0x400, and only
     * the pageNum text is rewritten. Unlisted property ids return false and cause no rebind.
     */
    private boolean onChangePageEntity(com.talnelin.common.entity.pageentity.ExpressSendToPageEntity PageEntity, int fieldId) {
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
        else if (fieldId == BR.nextStation) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.selectRouteStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.lineFrequency) {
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
        else if (fieldId == BR.showOrHideUploadBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.scrollFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showBottomInfor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.nextStaInfor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes in two phases. First it reads every value whose bits are set
     * into locals, then it pushes those locals into the views. A block skipped because its bits
     * are clear leaves its views as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and causes a later pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityPageTitle = null;
        android.view.View.OnClickListener presenterBottomInfoClickAndroidViewViewOnClickListener = null;
        int pageEntityShowBottomInforViewVISIBLEViewGONE = 0;
        java.lang.String pageEntityNextStaInfor = null;
        android.view.View.OnClickListener presenterClickDelBtnAndroidViewViewOnClickListener = null;
        boolean pageEntitySearchClickFlag = false;
        // The model references are taken once, so the whole pass works with one consistent set
        // even if a setter swaps a field at the same time.
        com.talnelin.common.entity.CommonTitleModel entity = mEntity;
        android.view.View.OnClickListener presenterShowLineFrequencyDialogAndroidViewViewOnClickListener = null;
        java.lang.String pageEntityLineFrequency = null;
        android.view.View.OnClickListener presenterScanImgClickAndroidViewViewOnClickListener = null;
        java.lang.String pageEntityPageNum = null;
        int pageEntityScrollFlagViewGONEPageEntityScrollFlagViewVISIBLEPageEntityShowOrHideUploadBtnViewVISIBLEViewGONE = 0;
        int pageEntityShowOrHideUploadBtnViewVISIBLEViewGONEPageEntityScrollFlagViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener presenterShowNextStationDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickScanImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClidkDelImgAndroidViewViewOnClickListener = null;
        java.lang.String pageEntityNextStation = null;
        com.talnelin.scan.activity.ExpressSendToActivity presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickSearchBtnAndroidViewViewOnClickListener = null;
        int pageEntitySearchContentViewGoneViewVISIBLE = 0;
        android.view.View.OnClickListener presenterShowRouteDialogAndroidViewViewOnClickListener = null;
        java.lang.String pageEntitySelectRouteStr = null;
        boolean pageEntityScrollFlag = false;
        com.talnelin.common.entity.pageentity.ExpressSendToPageEntity pageEntity = mPageEntity;
        android.view.View.OnClickListener presenterUploadAllDataAndroidViewViewOnClickListener = null;
        java.lang.String pageEntitySearchContent = null;
        android.view.View.OnClickListener presenterScanBtnClickAndroidViewViewOnClickListener = null;
        com.talnelin.common.ClickHelper myClickHandler = mMyClickHandler;
        boolean pageEntityShowOrHideUploadBtn = false;
        boolean pageEntityShowBottomInfor = false;
        int colorValue = 0;

        // Runs on a full rebind or when the presenter changed. With a null presenter every
        // listener local stays null, and the views below are cleared of click listeners.
        if ((dirtyFlags & 0x8004L) != 0) {

                // Each line creates the cached listener on first use, points it at the current
                // activity, and uses the returned object. setValue returns itself here because the
                // presenter was checked to be non-null.
                if (presenter != null) {
                    // read presenter::bottomInfoClick
                    presenterBottomInfoClickAndroidViewViewOnClickListener = (((mPresenterBottomInfoClickAndroidViewViewOnClickListener == null) ? (mPresenterBottomInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBottomInfoClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clickDelBtn
                    presenterClickDelBtnAndroidViewViewOnClickListener = (((mPresenterClickDelBtnAndroidViewViewOnClickListener == null) ? (mPresenterClickDelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterClickDelBtnAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showLineFrequencyDialog
                    presenterShowLineFrequencyDialogAndroidViewViewOnClickListener = (((mPresenterShowLineFrequencyDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowLineFrequencyDialogAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterShowLineFrequencyDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::scanImgClick
                    presenterScanImgClickAndroidViewViewOnClickListener = (((mPresenterScanImgClickAndroidViewViewOnClickListener == null) ? (mPresenterScanImgClickAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mPresenterScanImgClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showNextStationDialog
                    presenterShowNextStationDialogAndroidViewViewOnClickListener = (((mPresenterShowNextStationDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowNextStationDialogAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterShowNextStationDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::uploadBtnClick
                    presenterUploadBtnClickAndroidViewViewOnClickListener = (((mPresenterUploadBtnClickAndroidViewViewOnClickListener == null) ? (mPresenterUploadBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterUploadBtnClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickScanImg
                    presenterOnClickScanImgAndroidViewViewOnClickListener = (((mPresenterOnClickScanImgAndroidViewViewOnClickListener == null) ? (mPresenterOnClickScanImgAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnClickScanImgAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClidkDelImg
                    presenterOnClidkDelImgAndroidViewViewOnClickListener = (((mPresenterOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mPresenterOnClidkDelImgAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mPresenterOnClidkDelImgAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickSearchBtn
                    presenterOnClickSearchBtnAndroidViewViewOnClickListener = (((mPresenterOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mPresenterOnClickSearchBtnAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterOnClickSearchBtnAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showRouteDialog
                    presenterShowRouteDialogAndroidViewViewOnClickListener = (((mPresenterShowRouteDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowRouteDialogAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterShowRouteDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::uploadAllData
                    presenterUploadAllDataAndroidViewViewOnClickListener = (((mPresenterUploadAllDataAndroidViewViewOnClickListener == null) ? (mPresenterUploadAllDataAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterUploadAllDataAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::scanBtnClick
                    presenterScanBtnClickAndroidViewViewOnClickListener = (((mPresenterScanBtnClickAndroidViewViewOnClickListener == null) ? (mPresenterScanBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterScanBtnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0xfff2 is the union of 0x8000, 0x2 and every single-property pageEntity bit from 0x10 to
        // 0x4000. Any pageEntity-related change enters this section, and each inner block then
        // tests its own narrower mask.
        if ((dirtyFlags & 0xfff2L) != 0) {


            // 0x8012 means a full rebind, a new page entity or a searchContent change.
            if (((dirtyFlags & 0x8012L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }
                    // TextUtils.isEmpty treats null as empty. A null page entity or a null or ""
                    // search text therefore hides the delete icon, and any other text shows it.
                    boolean pageEntitySearchContentEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                if((dirtyFlags & 0x8012L) != 0) {
                        dirtyFlags |= pageEntitySearchContentEmpty ? 0x2000000L : 0x1000000L;
                }


                    // read TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                    pageEntitySearchContentViewGoneViewVISIBLE = ((pageEntitySearchContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x9802 combines a full rebind, a new page entity, showOrHideUploadBtn (0x800) and
            // scrollFlag (0x1000). Both flags are needed together because the button visibilities
            // depend on their combination.
            if (((dirtyFlags & 0x9802L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.scrollFlag
                        pageEntityScrollFlag = pageEntity.isScrollFlag();
                        // read pageEntity.showOrHideUploadBtn
                        pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                    }
                    // upload buttons are shown when not scrolling and upload is enabled, the scan button when not scrolling and upload is disabled
                    boolean showUploadButtons = pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                    // Example: with upload enabled and not scrolling, the cancel and upload
                    // buttons become VISIBLE and the scan button GONE. With scrolling set, all
                    // three are GONE whatever the upload flag says. With a null entity both flags
                    // are false, so only the scan button shows.
                    boolean showScanButton = !pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                if((dirtyFlags & 0x9802L) != 0) {
                        dirtyFlags |= showUploadButtons ? 0x800000L : 0x400000L;
                }
                if((dirtyFlags & 0x9802L) != 0) {
                        dirtyFlags |= showScanButton ? 0x200000L : 0x100000L;
                }


                    // read !pageEntity.scrollFlag && pageEntity.showOrHideUploadBtn ? View.VISIBLE : View.GONE
                    pageEntityShowOrHideUploadBtnViewVISIBLEViewGONEPageEntityScrollFlagViewVISIBLEViewGONE = ((showUploadButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !pageEntity.scrollFlag && !pageEntity.showOrHideUploadBtn ? View.VISIBLE : View.GONE
                    pageEntityScrollFlagViewGONEPageEntityScrollFlagViewVISIBLEPageEntityShowOrHideUploadBtnViewVISIBLEViewGONE = ((showScanButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same flag both enables the search button and picks its text color. A null entity
            // leaves it false, which gives a disabled button in the hint color.
            if (((dirtyFlags & 0x8022L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.searchClickFlag
                        pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                    }
                if((dirtyFlags & 0x8022L) != 0) {
                    if(pageEntitySearchClickFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                    colorValue = getColorFromResource(mboundView6, pageEntitySearchClickFlag ? com.talnelin.scan.R.color.white : com.talnelin.scan.R.color.btnNotClickOrEtHintColor);
            }
            // 0xa002 means a full rebind, a new entity or a showBottomInfor change. The result
            // shows or hides the bottom information bar.
            if (((dirtyFlags & 0xa002L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.showBottomInfor
                        pageEntityShowBottomInfor = pageEntity.isShowBottomInfor();
                    }
                if((dirtyFlags & 0xa002L) != 0) {
                    if(pageEntityShowBottomInfor) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read pageEntity.showBottomInfor ? View.VISIBLE : View.GONE
                    pageEntityShowBottomInforViewVISIBLEViewGONE = ((pageEntityShowBottomInfor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each remaining read follows one pattern: its mask is 0x8002 plus that property's
            // bit. The local stays null when there is no entity, which clears the matching text
            // view.
            if (((dirtyFlags & 0x8042L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.nextStation
                        pageEntityNextStation = pageEntity.getNextStation();
                    }
            }
            if (((dirtyFlags & 0x8082L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.selectRouteStr
                        pageEntitySelectRouteStr = pageEntity.getSelectRouteStr();
                    }
            }
            if (((dirtyFlags & 0x8102L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.lineFrequency
                        pageEntityLineFrequency = pageEntity.getLineFrequency();
                    }
            }
            if (((dirtyFlags & 0x8202L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.pageTitle
                        pageEntityPageTitle = pageEntity.getPageTitle();
                    }
            }
            if (((dirtyFlags & 0x8402L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.pageNum
                        pageEntityPageNum = pageEntity.getPageNum();
                    }
            }
            // 0xc002 pairs the nextStaInfor bit (0x4000) with a full rebind and a new entity. The
            // value fills the text inside the bottom bar.
            if (((dirtyFlags & 0xc002L) != 0)) {
                    if (pageEntity != null) {
                        // read pageEntity.nextStaInfor
                        pageEntityNextStaInfor = pageEntity.getNextStaInfor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8004L) != 0) {
            // api target 1

            this.allUploadBtn.setOnClickListener(presenterUploadAllDataAndroidViewViewOnClickListener);
            // The same listener locals computed above are attached here. When the presenter was
            // null they are all null, which removes any earlier click handling from these views.
            this.iconScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScanDel.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListener);
            // itemImage and mboundView6 both get the search-button listener, so either view starts
            // the same search action.
            this.itemImage.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(presenterShowRouteDialogAndroidViewViewOnClickListener);
            this.mboundView111.setOnClickListener(presenterShowLineFrequencyDialogAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(presenterBottomInfoClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterShowNextStationDialogAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(presenterScanImgClickAndroidViewViewOnClickListener);
            this.scanBtnCancle.setOnClickListener(presenterClickDelBtnAndroidViewViewOnClickListener);
            this.scanBtnSannning.setOnClickListener(presenterScanBtnClickAndroidViewViewOnClickListener);
            this.scanBtnUpload.setOnClickListener(presenterUploadBtnClickAndroidViewViewOnClickListener);
        }
        // Both text fields receive the same searchContent. The library adapter skips setText when
        // the content is unchanged, so the inverse listener's write-back does not loop through
        // another text change.
        if ((dirtyFlags & 0x8012L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carSignEt, pageEntitySearchContent);
            // The delete icon's visibility follows the same emptiness check as the search text, so
            // it appears only when there is text to clear.
            this.iconScanDel.setVisibility(pageEntitySearchContentViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, pageEntitySearchContent);
        }
        // Watchers are attached only on a full rebind. They stay attached across ordinary passes,
        // because the adapter replaces any watcher it had added earlier.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carSignEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carSignEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, pageEntitySelectRouteStr);
        }
        // The click helper goes into the title binding's presenter variable, and the title model
        // goes into its titleModel below. The child then applies them when executeBindingsOn runs
        // at the end.
        if ((dirtyFlags & 0x8008L) != 0) {
            // api target 1

            this.mboundView11.setPresenter(myClickHandler);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // api target 1

            this.mboundView11.setTitleModel(entity);
        }
        // Fills the line-frequency text. Its click listener, the line-frequency dialog, was
        // attached above.
        if ((dirtyFlags & 0x8102L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, pageEntityLineFrequency);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, pageEntityPageNum);
        }
        // mboundView18 is the clickable bottom bar. Hiding it with GONE also removes it from the
        // layout, so its click handler cannot be reached while hidden.
        if ((dirtyFlags & 0xa002L) != 0) {
            // api target 1

            this.mboundView18.setVisibility(pageEntityShowBottomInforViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, pageEntityNextStaInfor);
        }
        // Enabled state and text color come from one flag, so a disabled search button always
        // shows the hint color.
        if ((dirtyFlags & 0x8022L) != 0) {
            // api target 1

            this.mboundView6.setEnabled(pageEntitySearchClickFlag);
            this.mboundView6.setTextColor(colorValue);
        }
        if ((dirtyFlags & 0x8042L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, pageEntityNextStation);
        }
        // pagenumTv shows the page title, while mboundView13 above shows the page number.
        if ((dirtyFlags & 0x8202L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagenumTv, pageEntityPageTitle);
        }
        // Cancel and upload share one visibility value, and the scan button gets the other. At
        // most one of the two values is VISIBLE at a time, since they require opposite upload
        // flags.
        if ((dirtyFlags & 0x9802L) != 0) {
            // api target 1

            this.scanBtnCancle.setVisibility(pageEntityShowOrHideUploadBtnViewVISIBLEViewGONEPageEntityScrollFlagViewVISIBLEViewGONE);
            this.scanBtnSannning.setVisibility(pageEntityScrollFlagViewGONEPageEntityScrollFlagViewVISIBLEPageEntityShowOrHideUploadBtnViewVISIBLEViewGONE);
            this.scanBtnUpload.setVisibility(pageEntityShowOrHideUploadBtnViewVISIBLEViewGONEPageEntityScrollFlagViewVISIBLEViewGONE);
        }
        // Runs the title binding's own pending updates, including the presenter and title model
        // just set, within this same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on mboundView9 to the activity's scanImgClick. The activity reference is
         * replaced on each rebind where the presenter is non-null.
         */
        private ExpressSendToActivity value;
        public OnClickListenerImpl11 setValue(ExpressSendToActivity value) {
            this.value = value;
            // Returning null for a null activity gives a caller no listener at all, rather than
            // one whose onClick would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scanImgClick(arg0);
        }
    }
    /**
     * Forwards clicks on the delete icon, iconScanDel, to onClidkDelImg.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl10 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The target is not null-checked here, so the activity must have been set through
            // setValue before a click can arrive.
            this.value.onClidkDelImg(arg0);
        }
    }
    /**
     * Forwards clicks on the cancel button, scanBtnCancle, to clickDelBtn.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl9 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelBtn(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView10, the selected-route text, to showRouteDialog.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl8 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRouteDialog(arg0);
        }
    }
    /**
     * Forwards clicks to onClickSearchBtn. The one instance is shared by itemImage and
     * mboundView6.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl7 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0);
        }
    }
    /**
     * Forwards clicks on the upload button, scanBtnUpload, to uploadBtnClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl6 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadBtnClick(arg0);
        }
    }
    /**
     * Forwards clicks on the scan icon, iconScan, to onClickScanImg.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl5 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0);
        }
    }
    /**
     * Forwards clicks on allUploadBtn to uploadAllData.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl4 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadAllData(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView111, the line-frequency text, to showLineFrequencyDialog.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl3 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLineFrequencyDialog(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView7, the next-station text, to showNextStationDialog.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl2 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showNextStationDialog(arg0);
        }
    }
    /**
     * Forwards clicks on the scan button, scanBtnSannning, to scanBtnClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl1 setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scanBtnClick(arg0);
        }
    }
    /**
     * Forwards clicks on the bottom bar, mboundView18, to bottomInfoClick. The bar is only
     * visible, and so only clickable, when showBottomInfor is true.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExpressSendToActivity value;
        public OnClickListenerImpl setValue(ExpressSendToActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bottomInfoClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
