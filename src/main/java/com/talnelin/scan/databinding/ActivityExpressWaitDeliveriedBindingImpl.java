/*
 * Keeps a list screen's views in step with four bound variables: a title model, a page entity, a
 * presenter activity and a click helper. Setters and observable callbacks only set bits in a
 * shared dirty mask under the object lock and then ask for a rebind. executeBindings later takes
 * and clears that mask and touches only the views whose bits are set. Page-entity fields become
 * texts, visibilities, a drawable and a colour, and the presenter is wrapped in reusable
 * click-listener holders. The search box also writes typed text back into the page entity, and the
 * included title layout receives its own presenter and model.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.R;
import com.talnelin.scan.BR;

/**
 * Binding for a layout whose root FrameLayout holds a LinearLayout with an included title layout.
 * Views that bound expressions write to are reached through the inherited fields or the private
 * fields below, while id-only views are passed up for plain access.
 */
public class ActivityExpressWaitDeliveriedBindingImpl extends ActivityExpressWaitDeliveriedBinding {

    /**
     * Describes the single include: the inner LinearLayout in slot 1 contains the title layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped from resource id to slots 22 to 27
     * so mapBindings can place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 28 is the size of the bindings array; it must equal the count passed to mapBindings in
        // the public constructor and cover every slot cast in the private one.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The three arrays are parallel entries for one include: the layout name, the slot its
        // binding lands in (21) and the layout resource.
        sIncludes.setIncludes(1
                , new String[]{"comon_title_layout"}
                , new int[]{21}
                , new int[]{R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 22);
        sViewsWithIds.put(com.talnelin.scan.R.id.iv_point, 23);
        sViewsWithIds.put(com.talnelin.scan.R.id.layout, 24);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 25);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 26);
        sViewsWithIds.put(com.talnelin.scan.R.id.ll_filter_parent, 27);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @NonNull
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleLayoutBinding;
    @NonNull
    private final android.widget.TextView selectExpressNameView;
    @NonNull
    private final android.widget.TextView signValidateView;
    @NonNull
    private final android.widget.LinearLayout checkBoxAllLayout;
    @NonNull
    private final android.widget.LinearLayout extraLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final android.widget.Button searchButton;
    // OnTextChanged callbacks
    private androidx.databinding.InverseBindingListener searchEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the search box: once the watcher is installed during a full rebind, each
        // text change copies the EditText text into the page entity's searchContent.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            java.lang.String pageEntitySearchContent = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ExpressWaitDeliveriedEntity pageEntity = mPageEntity;



            // The field is read once into a local, so a concurrent setPageEntity cannot swap it
            // between the null test and the write; with no page entity the typed text is dropped.
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {


                // If the entity then reports searchContent, bit 0x10 is set and the next pass
                // refreshes the box and the clear icon's visibility from this value.
                pageEntity.setSearchContent(pageEntitySearchContent);
            }
        }
    };
    // listeners
    private OnClickListenerImpl otherBtnClickListener;
    /**
     * Listener holders are created lazily on the first pass that has a presenter and then reused;
     * later passes only rebind them to the current presenter through setValue.
     */
    private OnClickListenerImpl1 showExpressDialogListener;
    private OnClickListenerImpl2 filterBtnClickListener;
    private OnClickListenerImpl3 errorBtnClickListener;
    private OnClickListenerImpl4 scanImgClickListener;
    private OnClickListenerImpl5 checkBoxAllClickListener;
    private OnClickListenerImpl6 uploadBtnClickListener;
    private OnClickListenerImpl7 searchBtnClickListener;
    private OnClickListenerImpl8 signValidateClickListener;
    private OnClickListenerImpl9 dispatchNoticeClickListener;
    private OnClickListenerImpl10 delImgClickListener;
    private OnClickListenerImpl11 showSignTypeDialogListener;
    /**
     * One bit per source: 0x1 title model replaced or fully changed, 0x2 page entity replaced or
     * fully changed, 0x4 presenter, 0x8 click helper, 0x10 to 0x1000 the single page-entity
     * properties searchContent, clickFlag, pageTitle, pageNum, signName, selectExpressName,
     * selectAllFlag, showOrHideUploadBtn and scrollFlag in that order, and 0x2000 a full rebind.
     * Starting at -1 sets every bit, so nothing reads as clean before the constructor's
     * invalidateAll. Guarded by the object lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view tree and fills a 28-element array
     * with the tagged views, the id-only views and the included binding, which the private
     * constructor then unpacks.
     */
    public ActivityExpressWaitDeliveriedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed to the base class is the number of observable local fields, matching
     * registration ids 0 (title model) and 1 (page entity) used by the setters.
     */
    private ActivityExpressWaitDeliveriedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is tied to a fixed slot, and the argument order must match the parent
        // constructor's parameters; a slot holding a different view type fails with
        // ClassCastException at inflation.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[20]
                , (android.widget.Button) bindings[17]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.Button) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[25]
                , (android.widget.Button) bindings[18]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing each bound view's tag drops the marker mapBindings used to find it, leaving the
        // tag free afterwards.
        this.dispatchNotice.setTag(null);
        this.errorBtn.setTag(null);
        this.iconScan.setTag(null);
        this.iconScanDel.setTag(null);
        this.itemCheckBtn.setTag(null);
        this.itemImage.setTag(null);
        // The root and inner layouts are kept only so their tags can be cleared; no expression
        // writes to them.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Slot 21 holds the title layout's binding rather than a view; registering it as contained
        // makes it a child of this binding, whose pass later runs it through executeBindingsOn.
        this.titleLayoutBinding = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[21];
        setContainedBinding(this.titleLayoutBinding);
        this.selectExpressNameView = (android.widget.TextView) bindings[11];
        this.selectExpressNameView.setTag(null);
        this.signValidateView = (android.widget.TextView) bindings[12];
        this.signValidateView.setTag(null);
        this.checkBoxAllLayout = (android.widget.LinearLayout) bindings[13];
        this.checkBoxAllLayout.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[15];
        this.extraLayout.setTag(null);
        this.divider = (View) bindings[16];
        this.divider.setTag(null);
        // The search button in slot 7 later takes its enabled state, text colour and listener from
        // clickFlag and the presenter.
        this.searchButton = (android.widget.Button) bindings[7];
        this.searchButton.setTag(null);
        this.otherBtn.setTag(null);
        this.pageNum.setTag(null);
        this.pageTitle.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.searchEt.setTag(null);
        this.signName.setTag(null);
        this.tvFilter.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view even before any variable is
        // given.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000; every test in executeBindings includes that bit, so one full
     * pass rewrites all views and installs the text watcher, whatever bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        // The included title binding keeps its own flags, so it is invalidated separately.
        titleLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has any dirty bit or the included title binding reports pending
     * work; the lock covers only the read of this binding's own mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter; a wrong object type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.common.entity.CommonTitleModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.activity.ExpressWaitDeliveriedActivity) variable);
        } else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressWaitDeliveriedEntity) variable);
        } else if (BR.MyClickHandler == variableId) {
            setMyClickHandler((com.talnelin.common.ClickHelper) variable);
        } else {
            // Ids this layout does not use change nothing and are reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the title model moves the observer from the old object to the new one under local
     * field id 0, then flags bit 0x1, which the pass forwards to the title layout.
     */
    @Override
    public void setEntity(@Nullable com.talnelin.common.entity.CommonTitleModel Entity) {
        // Registration comes before the store so change notifications from the new model reach
        // onFieldChange; a null model only removes the old listener.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        // Only schedules a pass; the views change later in executeBindings, not inside this call.
        super.requestRebind();
    }

    /**
     * The presenter is not observed: only replacing it sets 0x4, which rebuilds all click
     * listeners on the next pass.
     */
    @Override
    public void setPresenter(@Nullable com.talnelin.scan.activity.ExpressWaitDeliveriedActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Replacing the page entity sets 0x2, which every page-entity mask includes, so all its fields
     * are re-read at once, including topNoteFlag, which has no bit of its own.
     */
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressWaitDeliveriedEntity PageEntity) {
        // Observed under local field id 1; its property changes then arrive through
        // onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    /**
     * The click helper is handed straight to the title layout, and bit 0x8 (or a full rebind) is
     * the only trigger for that.
     */
    @Override
    public void setMyClickHandler(@Nullable com.talnelin.common.ClickHelper MyClickHandler) {
        this.mMyClickHandler = MyClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observed object's change by the local field id given at registration; a true
     * result makes the base class schedule a rebind, while false leaves the change ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntity((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1:
                return onChangePageEntity((com.talnelin.scan.entity.ExpressWaitDeliveriedEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the title model (BR._all) marks bit 0x1; single property
     * changes return false and start no pass from here.
     */
    private boolean onChangeEntity(com.talnelin.common.entity.CommonTitleModel Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each page-entity property id to its own bit so the next pass refreshes only the views
     * that depend on it. For example a pageNum notification sets 0x80; the pass then matches the
     * 0x2082 test and rewrites just the page number text. Unlisted ids return false.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressWaitDeliveriedEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.searchContent) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.clickFlag) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.signName) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.selectExpressName) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.selectAllFlag) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showOrHideUploadBtn) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.scrollFlag) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three steps: build listeners if the presenter or full-rebind bit
     * is set; read the page-entity values whose masks match and turn them into texts,
     * visibilities, a drawable and a colour; then write only to views whose masks match. Each mask
     * is a property bit plus 0x2 (entity replaced) plus 0x2000 (full rebind).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means changes arriving during this pass
        // set fresh bits and get a pass of their own instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so every view in this pass sees the same objects even if a setter
        // runs meanwhile.
        com.talnelin.common.entity.CommonTitleModel entity = mEntity;
        com.talnelin.scan.activity.ExpressWaitDeliveriedActivity presenter = mPresenter;
        com.talnelin.scan.entity.ExpressWaitDeliveriedEntity pageEntity = mPageEntity;
        com.talnelin.common.ClickHelper myClickHandler = mMyClickHandler;
        java.lang.String pageEntitySelectExpressName = null;
        java.lang.String pageEntityPageTitle = null;
        android.view.View.OnClickListener presenterOnClickDispatchNoticeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickErrorBtnAndroidViewViewOnClickListener = null;
        boolean pageEntityScrollFlag = false;
        boolean pageEntityShowOrHideUploadBtn = false;
        android.view.View.OnClickListener presenterOnClickCheckBoxAllAndroidViewViewOnClickListener = null;
        java.lang.String pageEntitySearchContent = null;
        android.graphics.drawable.Drawable pageEntitySelectAllFlagItemCheckBtnDrawableRadioPreItemCheckBtnDrawableRadioDef = null;
        boolean pageEntityTopNoteFlag = false;
        boolean pageEntitySelectAllFlag = false;
        boolean pageEntityClickFlag = false;
        java.lang.String pageEntityPageNum = null;
        android.view.View.OnClickListener presenterOnClickScanImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickSearchBtnAndroidViewViewOnClickListener = null;
        boolean pageEntitySearchContentIsEmpty = false;
        boolean pageEntityShowOrHideUploadBtnPageEntityScrollFlag = false;
        int pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE = 0;
        java.lang.String pageEntitySignName = null;
        int pageEntityTopNoteFlagViewVISIBLEViewGONE = 0;
        int pageEntityTopNoteFlagViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener presenterOnClickFilterBtnAndroidViewViewOnClickListener = null;
        int pageEntityClickFlagSearchButtonColorWhiteSearchButtonColorBtnNotClickOrEtHintColor = 0;
        android.view.View.OnClickListener presenterOtherBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowExpressDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowSignTypeDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickUploadBtnAndroidViewViewOnClickListener = null;
        int pageEntitySearchContentIsEmptyViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener presenterOnClickDelImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSignValidateAndroidViewViewOnClickListener = null;

        // With no presenter every listener local stays null, so the writes below remove the click
        // listeners from all thirteen views.
        if ((dirtyFlags & 0x2004L) != 0 && presenter != null) {
                if(otherBtnClickListener == null){
                        otherBtnClickListener = new OnClickListenerImpl();
                        }
                // setValue rebinds the reused holder to the current presenter and returns it, or
                // null for a null presenter.
                presenterOtherBtnClickAndroidViewViewOnClickListener = otherBtnClickListener.setValue(presenter);
                if(showExpressDialogListener == null){
                        showExpressDialogListener = new OnClickListenerImpl1();
                        }
                presenterShowExpressDialogAndroidViewViewOnClickListener = showExpressDialogListener.setValue(presenter);
                if(filterBtnClickListener == null){
                        filterBtnClickListener = new OnClickListenerImpl2();
                        }
                presenterOnClickFilterBtnAndroidViewViewOnClickListener = filterBtnClickListener.setValue(presenter);
                if(errorBtnClickListener == null){
                        errorBtnClickListener = new OnClickListenerImpl3();
                        }
                presenterOnClickErrorBtnAndroidViewViewOnClickListener = errorBtnClickListener.setValue(presenter);
                if(scanImgClickListener == null){
                        scanImgClickListener = new OnClickListenerImpl4();
                        }
                presenterOnClickScanImgAndroidViewViewOnClickListener = scanImgClickListener.setValue(presenter);
                if(checkBoxAllClickListener == null){
                        checkBoxAllClickListener = new OnClickListenerImpl5();
                        }
                presenterOnClickCheckBoxAllAndroidViewViewOnClickListener = checkBoxAllClickListener.setValue(presenter);
                if(uploadBtnClickListener == null){
                        uploadBtnClickListener = new OnClickListenerImpl6();
                        }
                presenterOnClickUploadBtnAndroidViewViewOnClickListener = uploadBtnClickListener.setValue(presenter);
                if(searchBtnClickListener == null){
                        searchBtnClickListener = new OnClickListenerImpl7();
                        }
                presenterOnClickSearchBtnAndroidViewViewOnClickListener = searchBtnClickListener.setValue(presenter);
                if(signValidateClickListener == null){
                        signValidateClickListener = new OnClickListenerImpl8();
                        }
                presenterSignValidateAndroidViewViewOnClickListener = signValidateClickListener.setValue(presenter);
                if(dispatchNoticeClickListener == null){
                        dispatchNoticeClickListener = new OnClickListenerImpl9();
                        }
                presenterOnClickDispatchNoticeAndroidViewViewOnClickListener = dispatchNoticeClickListener.setValue(presenter);
                if(delImgClickListener == null){
                        delImgClickListener = new OnClickListenerImpl10();
                        }
                presenterOnClickDelImgAndroidViewViewOnClickListener = delImgClickListener.setValue(presenter);
                if(showSignTypeDialogListener == null){
                        showSignTypeDialogListener = new OnClickListenerImpl11();
                        }
                presenterShowSignTypeDialogAndroidViewViewOnClickListener = showSignTypeDialogListener.setValue(presenter);
        }
        // 0x3ff2 is the union of every page-entity bit and the full-rebind bit; if none is set,
        // this whole block, including the resource lookups, is skipped.
        if ((dirtyFlags & 0x3ff2L) != 0) {
            // With a null page entity the defaults above stand: strings null and flags false. So
            // the upload buttons, clear icon and extra layout end up GONE, the divider VISIBLE,
            // the select-all drawable radio_def, and the search button disabled.
            if ((pageEntity) != null) {
                if ((dirtyFlags & 0x2402L) != 0) {
                        pageEntitySelectAllFlag = pageEntity.isSelectAllFlag();
                }
                if ((dirtyFlags & 0x2012L) != 0) {
                        pageEntitySearchContent = pageEntity.getSearchContent();
                }
                if ((dirtyFlags & 0x2022L) != 0) {
                        pageEntityClickFlag = pageEntity.isClickFlag();
                }
                if ((dirtyFlags & 0x2042L) != 0) {
                        pageEntityPageTitle = pageEntity.getPageTitle();
                }
                if ((dirtyFlags & 0x2082L) != 0) {
                        pageEntityPageNum = pageEntity.getPageNum();
                }
                if ((dirtyFlags & 0x2102L) != 0) {
                        pageEntitySignName = pageEntity.getSignName();
                }
                if ((dirtyFlags & 0x2202L) != 0) {
                        pageEntitySelectExpressName = pageEntity.getSelectExpressName();
                }
                // topNoteFlag is read as a plain field with no bit of its own, so a change to it
                // alone shows only after the page entity is replaced or a full rebind.
                if ((dirtyFlags & 0x2002L) != 0) {
                        pageEntityTopNoteFlag = pageEntity.topNoteFlag;
                }
                // Both flags are read under one shared mask because the upload-row visibility
                // depends on both together.
                if ((dirtyFlags & 0x3802L) != 0) {
                        pageEntityScrollFlag = pageEntity.isScrollFlag();
                        pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                }
            }

            // Select-all state picks the check drawable, radio_pre for true and radio_def for
            // false, resolved through the check view's context.
            if ((dirtyFlags & 0x2402L) != 0) {
                if(pageEntitySelectAllFlag) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read pageEntity.selectAllFlag ? @drawable/radio_pre : @drawable/radio_def
                pageEntitySelectAllFlagItemCheckBtnDrawableRadioPreItemCheckBtnDrawableRadioDef = getDrawableFromResource(itemCheckBtn, pageEntitySelectAllFlag ? com.talnelin.scan.R.drawable.radio_pre : com.talnelin.scan.R.drawable.radio_def);
            }
            if ((dirtyFlags & 0x3802L) != 0) {
                // read pageEntity.showOrHideUploadBtn & !pageEntity.scrollFlag
                pageEntityShowOrHideUploadBtnPageEntityScrollFlag = pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                if(pageEntityShowOrHideUploadBtnPageEntityScrollFlag) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read (pageEntity.showOrHideUploadBtn & !pageEntity.scrollFlag) ? View.VISIBLE : View.GONE
                pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE = ((pageEntityShowOrHideUploadBtnPageEntityScrollFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // An empty or null search text hides the clear icon: "a" gives VISIBLE, while "" or
            // null gives GONE.
            if ((dirtyFlags & 0x2012L) != 0) {
                // read pageEntity.searchContent.empty
                pageEntitySearchContentIsEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
                if(pageEntitySearchContentIsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                // read pageEntity.searchContent.empty ? View.GONE : View.VISIBLE
                pageEntitySearchContentIsEmptyViewGONEViewVISIBLE = ((pageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // clickFlag true colours the search button white and false uses
            // btnNotClickOrEtHintColor; the same flag also enables or disables it below.
            if ((dirtyFlags & 0x2022L) != 0) {
                if(pageEntityClickFlag) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read pageEntity.clickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                pageEntityClickFlagSearchButtonColorWhiteSearchButtonColorBtnNotClickOrEtHintColor = getColorFromResource(searchButton, pageEntityClickFlag ? com.talnelin.scan.R.color.white : com.talnelin.scan.R.color.btnNotClickOrEtHintColor);
            }
            // topNoteFlag drives two complementary visibilities: true shows the extra layout and
            // hides the divider, false does the reverse.
            if ((dirtyFlags & 0x2002L) != 0) {
                if(pageEntityTopNoteFlag) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                // read pageEntity.topNoteFlag ? View.GONE : View.VISIBLE
                pageEntityTopNoteFlagViewGONEViewVISIBLE = ((pageEntityTopNoteFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read pageEntity.topNoteFlag ? View.VISIBLE : View.GONE
                pageEntityTopNoteFlagViewVISIBLEViewGONE = ((pageEntityTopNoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The four action buttons share the one visibility value computed above.
        if ((dirtyFlags & 0x3802L) != 0) {
            this.dispatchNotice.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
            this.errorBtn.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
            this.otherBtn.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
            this.scanBtnUpload.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagViewVISIBLEViewGONE);
        }
        // Listeners are written whenever the presenter changes, including when it becomes null.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.dispatchNotice.setOnClickListener(presenterOnClickDispatchNoticeAndroidViewViewOnClickListener);
            this.errorBtn.setOnClickListener(presenterOnClickErrorBtnAndroidViewViewOnClickListener);
            this.iconScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScanDel.setOnClickListener(presenterOnClickDelImgAndroidViewViewOnClickListener);
            // The search image and the search button get the same holder, so both reach
            // onClickSearchBtn.
            this.itemImage.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.selectExpressNameView.setOnClickListener(presenterShowExpressDialogAndroidViewViewOnClickListener);
            this.signValidateView.setOnClickListener(presenterSignValidateAndroidViewViewOnClickListener);
            this.checkBoxAllLayout.setOnClickListener(presenterOnClickCheckBoxAllAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.otherBtn.setOnClickListener(presenterOtherBtnClickAndroidViewViewOnClickListener);
            this.scanBtnUpload.setOnClickListener(presenterOnClickUploadBtnAndroidViewViewOnClickListener);
            this.signName.setOnClickListener(presenterShowSignTypeDialogAndroidViewViewOnClickListener);
            this.tvFilter.setOnClickListener(presenterOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        // Box text and clear-icon visibility are refreshed together from one read of
        // searchContent.
        if ((dirtyFlags & 0x2012L) != 0) {
            this.iconScanDel.setVisibility(pageEntitySearchContentIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemCheckBtn, pageEntitySelectAllFlagItemCheckBtnDrawableRadioPreItemCheckBtnDrawableRadioDef);
        }
        // The click helper and title model go to the included binding, which applies them when its
        // pass runs at the end.
        if ((dirtyFlags & 0x2008L) != 0) {
            this.titleLayoutBinding.setPresenter(myClickHandler);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.titleLayoutBinding.setTitleModel(entity);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectExpressNameView, pageEntitySelectExpressName);
        }
        // Both visibilities come from the same topNoteFlag read, so the extra layout and divider
        // never show together.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.extraLayout.setVisibility(pageEntityTopNoteFlagViewVISIBLEViewGONE);
            this.divider.setVisibility(pageEntityTopNoteFlagViewGONEViewVISIBLE);
        }
        // Enabled state and text colour follow one clickFlag read, so a disabled button always
        // carries the hint colour.
        if ((dirtyFlags & 0x2022L) != 0) {
            this.searchButton.setEnabled(pageEntityClickFlag);
            this.searchButton.setTextColor(pageEntityClickFlagSearchButtonColorWhiteSearchButtonColorBtnNotClickOrEtHintColor);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageNum, pageEntityPageNum);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitle, pageEntityPageTitle);
        }
        // The text watcher is installed only on a full rebind, such as the first pass after the
        // constructor; later passes leave it in place.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtTextAttrChanged);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signName, pageEntitySignName);
        }
        // Runs the included title binding's pending bindings now, after its presenter and model
        // were set above, so both layouts update in the same pass.
        executeBindingsOn(titleLayoutBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each holder keeps one presenter reference and forwards its click to one presenter
         * method; the same instance is reused across passes.
         */
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            // Returning null for a null presenter makes setOnClickListener clear the view's
            // listener instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on otherBtn. value is non-null here when installed through
            // executeBindings, because setValue hands out the holder only with a presenter.
            value.otherBtnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl1 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the selected express name text.
            value.showExpressDialog(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl2 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on tvFilter.
            value.onClickFilterBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl3 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on errorBtn.
            value.errorBtnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl4 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on iconScan.
            value.onClickScanImg(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl5 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the select-all layout, not on the check image itself.
            value.onClickCheckBoxAll(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl6 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on scanBtnUpload.
            value.uploadBtnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl7 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by itemImage and searchButton.
            value.onClickSearchBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl8 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the sign validate text.
            value.clickSignValidate(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl9 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on dispatchNotice.
            value.dispatchNoticeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl10 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on iconScanDel, which shows only while the search text is non-empty.
            value.onClidkDelImg(arg0); 
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value;
        public OnClickListenerImpl11 setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on signName.
            value.showSignTypeDialog(arg0); 
        }
    }
}
