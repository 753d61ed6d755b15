/*
 * Binds the views of an express-signing screen to four variables: a title model and a click helper
 * that are passed on to an included title layout, an ExpressSignActivity that acts as click
 * presenter, and a page entity that supplies texts, flags and the search string. Setters and
 * observable property changes set bits in one shared dirty mask under a lock and then request a
 * rebind. executeBindings later takes and clears that mask and updates only the views whose bits
 * are set. The page entity's flags decide which scan, upload, cancel and delete controls are
 * visible and whether one button is enabled. The search field writes its text back into the page
 * entity, and small reusable listener holders forward each click to one presenter method.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressSignActivity;

public class ActivityExpressSignBindingImpl extends ActivityExpressSignBinding  {

    /**
     * Built once in the static block and shared by every instance; mapBindings uses it to know
     * where the included title layout sits in the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots 15 to 18, so mapBindings can
     * still hand those views to the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the slot count that the public constructor gives mapBindings; slots 0
        // to 18 are the ones unpacked in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The include sits inside slot 1, the LinearLayout, and its binding object is stored at
        // slot 14, which the constructor casts to ComonTitleLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {14},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots come back in the super call as the search layout (15), layout (16), refresh
        // layout (17) and list view (18).
        sViewsWithIds.put(R.id.search_layout, 15);
        sViewsWithIds.put(R.id.layout, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.listview, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds the include; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout; this class drives its variables, lifecycle owner,
     * pending state and execution.
     */
    @NonNull
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView11;
    /**
     * Button at slot 6 whose enabled state and text color follow pageEntity.clickFlag, and whose
     * click runs the same search handler as itemImage.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private OnClickListenerImpl mPresenterScanBtnClickAndroidViewViewOnClickListener;
    /**
     * Each listener holder is created on the first bind that has a non-null presenter and is then
     * reused, with only its presenter reference replaced.
     */
    private OnClickListenerImpl1 mPresenterUploadAllDataAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickScanImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterUploadBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickSearchBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterClickDelBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterOnClidkDelImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterShowSignTypeDialogAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree and fills a 19-slot array using sIncludes and
     * sViewsWithIds before the private constructor unpacks it.
     */
    public ActivityExpressSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityExpressSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable slots exist: slot 0 is entity and slot 1
        // is pageEntity, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it.
        this.allUploadBtn.setTag(null);
        this.iconScan.setTag(null);
        this.iconScanDel.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[14];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.pageNum.setTag(null);
        this.pageTitle.setTag(null);
        this.scanBtnCancle.setTag(null);
        this.scanBtnSannning.setTag(null);
        this.scanBtnUpload.setTag(null);
        this.searchEt.setTag(null);
        this.signName.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only flag 11 is enough for a full refresh because every mask tested in
        // executeBindings includes 0x800; the mask is replaced rather than OR-ed.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding has pending work if this binding has dirty bits or the included title
        // binding still has work.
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
        // Returns false for an unknown id so callers can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.activity.ExpressSignActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressSignPageEntity) variable);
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
        // Registers entity in observable slot 0 before storing it, so that its property changes
        // arrive in onFieldChange case 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        // Only requests a rebind; the views are updated later in executeBindings, which reads the
        // dirty bit set above.
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.talnelin.scan.activity.ExpressSignActivity Presenter) {
        // The presenter is not registered for observation because it only supplies click targets;
        // a new presenter takes effect through dirty bit 0x4.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressSignPageEntity PageEntity) {
        // Observed in slot 1, so each of its property notifications is routed to
        // onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    public void setMyClickHandler(@Nullable com.talnelin.common.ClickHelper MyClickHandler) {
        // The click helper is only passed on to the included title layout as its presenter,
        // through bit 0x8 in executeBindings.
        this.mMyClickHandler = MyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.MyClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include so its observers follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; unknown slots return false and
        // cause no work.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressSignPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.talnelin.common.entity.CommonTitleModel Entity, int fieldId) {
        // For entity only a whole-object change (BR._all) matters, because the include receives
        // the object itself rather than single properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressSignPageEntity PageEntity, int fieldId) {
        // Each property id sets only its own bit, so only the views that depend on it are redrawn.
        // For example, a searchStr change sets 0x10; of the blocks in executeBindings, only the
        // 0x812 block and its enclosing 0xff2 block run, updating the search text and the delete
        // icon.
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
        else if (fieldId == BR.signName) {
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
        // Property ids that this binding does not use are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so each one is read only once in this pass, even if a
        // setter runs meanwhile.
        com.talnelin.common.entity.CommonTitleModel entity = mEntity;
        com.talnelin.scan.activity.ExpressSignActivity presenter = mPresenter;
        com.talnelin.scan.entity.ExpressSignPageEntity pageEntity = mPageEntity;
        com.talnelin.common.ClickHelper myClickHandler = mMyClickHandler;
        // When pageEntity is null, views get these defaults: null texts and false flags, which
        // hide the search delete icon, show the scan button and disable the slot-6 button.
        java.lang.String pageEntityPageNum = null;
        java.lang.String pageEntityPageTitle = null;
        java.lang.String pageEntitySignName = null;
        java.lang.String pageEntitySearchStr = null;
        boolean pageEntityClickFlag = false;
        boolean pageEntityShowOrHideUploadBtn = false;
        boolean pageEntityScrollFlag = false;
        boolean pageEntitySearchStrEmpty = false;
        boolean uploadBtnsShown = false;
        boolean scanBtnShown = false;
        int iconScanDelVisibility = 0;
        int uploadBtnsVisibility = 0;
        int scanBtnSannningVisibility = 0;
        int mboundView6TextColor = 0;
        android.view.View.OnClickListener presenterScanBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadAllDataAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickScanImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickSearchBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickDelBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClidkDelImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowSignTypeDialogAndroidViewViewOnClickListener = null;

        // Listeners are rebuilt when the presenter changes (0x4) or on full invalidation (0x800).
        // With a null presenter they all stay null, and the setOnClickListener calls below then
        // clear the clicks.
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
                    // read presenter::showSignTypeDialog
                    presenterShowSignTypeDialogAndroidViewViewOnClickListener = (((mPresenterShowSignTypeDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowSignTypeDialogAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterShowSignTypeDialogAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0xff2 covers pageEntity, all its properties and full invalidation, so none of the page
        // reads run when only entity, presenter or click handler changed.
        if ((dirtyFlags & 0xff2L) != 0) {


            // Title, sign name and page number each have their own mask, so a pageNum change
            // (0x80), for example, re-reads only getPageNum.
            if ((dirtyFlags & 0x842L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.pageTitle
                        pageEntityPageTitle = pageEntity.getPageTitle();
                    }
            }
            // Both flags are read together because the button visibility depends on both. If
            // showOrHideUploadBtn is true and scrollFlag is false, upload and cancel are VISIBLE
            // and the scan button is GONE; if both are false, the reverse holds; if scrollFlag is
            // true, all three are hidden.
            if ((dirtyFlags & 0xe02L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.scrollFlag
                        pageEntityScrollFlag = pageEntity.isScrollFlag();
                        // read pageEntity.showOrHideUploadBtn
                        pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                    }
                    // while not scrolling, either the upload/cancel buttons or the scan button are shown
                    uploadBtnsShown = pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                    scanBtnShown = !pageEntityShowOrHideUploadBtn & !pageEntityScrollFlag;
                if((dirtyFlags & 0xe02L) != 0) {
                    if(uploadBtnsShown) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xe02L) != 0) {
                    if(scanBtnShown) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // GONE rather than INVISIBLE, so hidden buttons take no layout space.
                    uploadBtnsVisibility = ((uploadBtnsShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    scanBtnSannningVisibility = ((scanBtnShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x902L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.signName
                        pageEntitySignName = pageEntity.getSignName();
                    }
            }
            if ((dirtyFlags & 0x812L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.searchStr
                        pageEntitySearchStr = pageEntity.getSearchStr();
                    }
                    // TextUtils.isEmpty treats null and empty text alike: either one hides the
                    // delete icon, and any other text shows it.
                    pageEntitySearchStrEmpty = TextUtils.isEmpty(pageEntitySearchStr);
                if((dirtyFlags & 0x812L) != 0) {
                    if(pageEntitySearchStrEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    iconScanDelVisibility = ((pageEntitySearchStrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // clickFlag drives both the enabled state and the text color of the slot-6 button:
            // true gives an enabled button in the blue color, false a disabled one in
            // btnNotClickOrEtHintColor.
            if ((dirtyFlags & 0x822L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.clickFlag
                        pageEntityClickFlag = pageEntity.isClickFlag();
                    }
                if((dirtyFlags & 0x822L) != 0) {
                    if(pageEntityClickFlag) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    mboundView6TextColor = getColorFromResource(mboundView6, ((pageEntityClickFlag) ? (R.color.blue) : (R.color.btnNotClickOrEtHintColor)));
            }
            if ((dirtyFlags & 0x882L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.pageNum
                        pageEntityPageNum = pageEntity.getPageNum();
                    }
            }
        }

        // itemImage and the slot-6 button share one search listener, so both trigger
        // onClickSearchBtn.
        if ((dirtyFlags & 0x804L) != 0) {
            this.allUploadBtn.setOnClickListener(presenterUploadAllDataAndroidViewViewOnClickListener);
            this.iconScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScanDel.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListener);
            this.itemImage.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterOnClickSearchBtnAndroidViewViewOnClickListener);
            this.scanBtnCancle.setOnClickListener(presenterClickDelBtnAndroidViewViewOnClickListener);
            this.scanBtnSannning.setOnClickListener(presenterScanBtnClickAndroidViewViewOnClickListener);
            this.scanBtnUpload.setOnClickListener(presenterUploadBtnClickAndroidViewViewOnClickListener);
            this.signName.setOnClickListener(presenterShowSignTypeDialogAndroidViewViewOnClickListener);
        }
        // Runs on a searchStr change, a pageEntity change or full invalidation; the delete icon
        // and the field text are always updated together.
        if ((dirtyFlags & 0x812L) != 0) {
            this.iconScanDel.setVisibility(iconScanDelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, pageEntitySearchStr);
        }
        // The click helper and the title model are forwarded to the include under separate bits,
        // so changing one does not resend the other.
        if ((dirtyFlags & 0x808L) != 0) {
                this.mboundView11.setPresenter(myClickHandler);
        }
        if ((dirtyFlags & 0x801L) != 0) {
                this.mboundView11.setTitleModel(entity);
        }
        if ((dirtyFlags & 0x822L) != 0) {
                this.mboundView6.setEnabled(pageEntityClickFlag);
                this.mboundView6.setTextColor(mboundView6TextColor);
        }
        if ((dirtyFlags & 0x882L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageNum, pageEntityPageNum);
        }
        if ((dirtyFlags & 0x842L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitle, pageEntityPageTitle);
        }
        // Cancel and upload share one visibility value, so they always appear or disappear
        // together, opposite to the scan button except while scrolling, when all three are hidden.
        if ((dirtyFlags & 0xe02L) != 0) {
                this.scanBtnCancle.setVisibility(uploadBtnsVisibility);
                this.scanBtnSannning.setVisibility(scanBtnSannningVisibility);
                this.scanBtnUpload.setVisibility(uploadBtnsVisibility);
        }
        // The text watcher is attached only on full invalidation (0x800), not on ordinary property
        // changes; it passes each edit to searchEtandroidTextAttrChanged.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x902L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signName, pageEntitySignName);
        }
        // The include is executed last, after its presenter and title model were set above, so it
        // binds with the new values in this same pass.
        executeBindingsOn(mboundView11);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter whose method receives the click; setValue replaces it on each rebind.
         */
        private ExpressSignActivity value;
        /**
         * Returns null for a null presenter so that the view gets no listener at all when there is
         * no presenter.
         */
        public OnClickListenerImpl setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to scanBtnClick on the presenter; this listener is
            // attached to scanBtnSannning.
            this.value.scanBtnClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, forwarding to uploadAllData; it is attached
     * to allUploadBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl1 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadAllData(arg0); 
        }
    }
    /**
     * Forwards to onClickScanImg and is attached to iconScan.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl2 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0); 
        }
    }
    /**
     * Forwards to uploadBtnClick and is attached to scanBtnUpload, which is visible only while the
     * upload buttons are shown.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl3 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadBtnClick(arg0); 
        }
    }
    /**
     * Forwards to onClickSearchBtn; one instance serves both itemImage and the slot-6 button.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl4 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0); 
        }
    }
    /**
     * Forwards to clickDelBtn and is attached to scanBtnCancle, which shares its visibility with
     * the upload button.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl5 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelBtn(arg0); 
        }
    }
    /**
     * Forwards to onClidkDelImg and is attached to iconScanDel, the icon shown only while the
     * search text is non-empty.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl6 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0); 
        }
    }
    /**
     * Forwards to showSignTypeDialog and is attached to the signName text view.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private ExpressSignActivity value;
        public OnClickListenerImpl7 setValue(ExpressSignActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSignTypeDialog(arg0); 
        }
    }
    /**
     * Handles the reverse direction of the two-way search binding: the text watcher calls it on
     * edits, and it reads the field's current text and stores it in pageEntity through
     * setSearchStr.
     */
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.SearchStr
            //         is pageEntity.setSearchStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // localize variables for thread safety
            // pageEntity
            com.talnelin.scan.entity.ExpressSignPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;



            // With no page entity, the edit stays in the field and is not stored anywhere.
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setSearchStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): presenter
        flag 3 (0x8L): MyClickHandler
        flag 4 (0x10L): pageEntity.searchStr
        flag 5 (0x20L): pageEntity.clickFlag
        flag 6 (0x40L): pageEntity.pageTitle
        flag 7 (0x80L): pageEntity.pageNum
        flag 8 (0x100L): pageEntity.signName
        flag 9 (0x200L): pageEntity.showOrHideUploadBtn
        flag 10 (0x400L): pageEntity.scrollFlag
        flag 11 (0x800L): null
        flag 12 (0x1000L): scan button shown == false
        flag 13 (0x2000L): scan button shown == true
        flag 14 (0x4000L): pageEntity.clickFlag == false
        flag 15 (0x8000L): pageEntity.clickFlag == true
        flag 16 (0x10000L): upload buttons shown == false
        flag 17 (0x20000L): upload buttons shown == true
        flag 18 (0x40000L): searchStr empty == false
        flag 19 (0x80000L): searchStr empty == true
    flag mapping end*/
}
