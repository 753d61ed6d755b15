/*
 * Binds an express-error screen's layout to four variables: a title model and a page entity, both
 * observed for changes, plus an activity and a click helper that take effect only when their
 * setters run. Setters and observed-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask matches.
 * Bit 0x100 means a full refresh and is part of every mask, so invalidateAll updates everything.
 * The included title layout gets the title model and click helper, and the search field writes
 * typed text back into the page entity.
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
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityExpressErrorBindingImpl extends ActivityExpressErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, indices 0 to 19, one for each view or included binding that mapBindings
        // fills. Slot 1 holds the included title layout, whose binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {12},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views that have ids but no bound expressions are mapped to slots 13 to 19 so they still
        // reach the base-class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 13);
        sViewsWithIds.put(R.id.item_image, 14);
        sViewsWithIds.put(R.id.indicator_layout, 15);
        sViewsWithIds.put(R.id.magic_indicator2, 16);
        sViewsWithIds.put(R.id.btn_layout, 17);
        sViewsWithIds.put(R.id.viewpager, 18);
        sViewsWithIds.put(R.id.ll_filter_parent, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView8;
    // click listeners bound to the activity
    private ScanClickListener mActivityScanBtnClickAndroidViewViewOnClickListener;
    private FilterClickListener mActivityOnClickFilterBtnAndroidViewViewOnClickListener;
    private DelClickListener mActivityClickDelBtnAndroidViewViewOnClickListener;
    private SearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    private ScanImgListener mActivityOnClickScanImgAndroidViewViewOnClickListener;
    private DelImgListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    /**
     * Fires when the search field's text changes and copies the text into the current page entity.
     * With no entity set, the text is dropped. It is attached only during a full refresh, in
     * executeBindings.
     */
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ExpressErrorPageEntity pageEntity = mPageEntity;


            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll. Bits 0x1 to 0x8
     * are the four variables. Bits 0x10 to 0x80 are the page-entity fields searchContent,
     * searchClickFlag, showOrHideUploadBtn and scrollFlag. Bit 0x100 is a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 20-slot array that the private constructor
        // reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityExpressErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the title model and slot 1 for
        // the page entity, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[18]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.scanImage.setTag(null);
        this.backImage.setTag(null);
        this.clearImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[12];
        // Registers the included title binding with this one as its container.
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.filterButton.setTag(null);
        this.searchButton.setTag(null);
        this.searchInput.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is in every mask in executeBindings and
                // so already covers all other bits.
                mDirtyFlags = 0x100L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included title layout both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter. Any other id leaves state untouched and returns
        // false.
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressErrorPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressErrorActivity) variable);
        }
        else if (BR.commonHandler == variableId) {
            setCommonHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves the change listener from the old title model to the new one in observed slot 0, so
        // field changes inside it reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings, which sees bit 0x1.
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressErrorPageEntity PageEntity) {
        // Observed slot 1, so property changes inside the entity arrive at onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressErrorActivity Activity) {
        // Not observed: only calling this setter again triggers a rebind, not changes inside the
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(@Nullable com.talnelin.common.ClickHelper CommonHandler) {
        // Also not observed, like the activity. Only a new handler reaches the title layout.
        this.mCommonHandler = CommonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commonHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included title layout observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressErrorPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change is tracked for the title model, marking bit 0x1.
        // Single-property notifications return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressErrorPageEntity PageEntity, int fieldId) {
        // A whole-object change marks 0x2, which every page-entity mask contains. Each named
        // property marks only its own bit so only its views update. For example, a searchContent
        // change sets 0x10 and rebinds just the back image and the search text.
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
        else if (fieldId == BR.showOrHideUploadBtn) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so changes arriving during this pass set
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once so the whole pass works on one consistent set of variables.
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.scan.entity.ExpressErrorPageEntity pageEntity = mPageEntity;
        com.talnelin.scan.activity.ExpressErrorActivity activity = mActivity;
        com.talnelin.common.ClickHelper commonHandler = mCommonHandler;
        int mboundView8TextColor = 0;
        int submitButtonVisibility = 0;
        int mboundView10Visibility = 0;
        int backImageVisibility = 0;
        java.lang.String pageEntitySearchContent = null;
        boolean pageEntitySearchClickFlag = false;
        android.view.View.OnClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityScanBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityClickDelBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickFilterBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickScanImgAndroidViewViewOnClickListener = null;

        // 0x1f2 is the union of all page-entity bits and 0x100. Each apply block below for these
        // values uses a mask inside this one, so when this is skipped the default locals are never
        // applied.
        if ((dirtyFlags & 0x1f2L) != 0) {
            // Runs when the entity was replaced, the upload-button flag or scroll flag changed, or
            // on a full refresh. A null entity reads both flags as false.
            if ((dirtyFlags & 0x1c2L) != 0) {
                boolean pageEntityShowOrHideUploadBtn = false;
                boolean pageEntityScrollFlag = false;
                if (pageEntity != null) {
                    // read pageEntity.isShowOrHideUploadBtn()
                    pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                    // read pageEntity.isScrollFlag()
                    pageEntityScrollFlag = pageEntity.isScrollFlag();
                }
                // read (pageEntity.isShowOrHideUploadBtn()) && (!pageEntity.isScrollFlag())
                boolean uploadBtnShown = pageEntityShowOrHideUploadBtn && !pageEntityScrollFlag;
                // read (!pageEntity.isShowOrHideUploadBtn()) && (!pageEntity.isScrollFlag())
                boolean filterLayoutShown = !pageEntityShowOrHideUploadBtn && !pageEntityScrollFlag;
                if((dirtyFlags & 0x1c2L) != 0) {
                    if(uploadBtnShown) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1c2L) != 0) {
                    if(filterLayoutShown) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Worked cases: upload flag true and scroll false shows filterButton and hides
                // mboundView10. Both flags false hides filterButton and shows mboundView10. Scroll
                // true hides both.
                submitButtonVisibility = uploadBtnShown ? View.VISIBLE : View.GONE;
                mboundView10Visibility = filterLayoutShown ? View.VISIBLE : View.GONE;
            }
            // Runs when the entity was replaced, searchContent changed, or on a full refresh.
            if ((dirtyFlags & 0x112L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.getSearchContent()
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }
                // read TextUtils.isEmpty(pageEntity.getSearchContent())
                boolean pageEntitySearchContentEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                if((dirtyFlags & 0x112L) != 0) {
                    if(pageEntitySearchContentEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read TextUtils.isEmpty(pageEntity.getSearchContent()) ? View.GONE : View.VISIBLE
                backImageVisibility = pageEntitySearchContentEmpty ? View.GONE : View.VISIBLE;
            }
            // Runs when the entity was replaced, searchClickFlag changed, or on a full refresh. A
            // null entity leaves the flag false.
            if ((dirtyFlags & 0x122L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.isSearchClickFlag()
                    pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                }
                if((dirtyFlags & 0x122L) != 0) {
                    if(pageEntitySearchClickFlag) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read pageEntity.isSearchClickFlag() ? @color/white : @color/btnNotClickOrEtHintColor
                mboundView8TextColor = getColorFromResource(mboundView8, pageEntitySearchClickFlag ? R.color.white : R.color.btnNotClickOrEtHintColor);
            }
        }
        // Each listener object is created once and reused, pointing at the current activity. With
        // a null activity this block is skipped and all six stay null, so the next block clears
        // the click handlers.
        if ((dirtyFlags & 0x104L) != 0 && activity != null) {
            // read activity::onClickSearchBtn
            activityOnClickSearchBtnAndroidViewViewOnClickListener = (((mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new SearchClickListener()) : mActivityOnClickSearchBtnAndroidViewViewOnClickListener).setActivity(activity));
            // read activity::scanBtnClick
            activityScanBtnClickAndroidViewViewOnClickListener = (((mActivityScanBtnClickAndroidViewViewOnClickListener == null) ? (mActivityScanBtnClickAndroidViewViewOnClickListener = new ScanClickListener()) : mActivityScanBtnClickAndroidViewViewOnClickListener).setActivity(activity));
            // read activity::clickDelBtn
            activityClickDelBtnAndroidViewViewOnClickListener = (((mActivityClickDelBtnAndroidViewViewOnClickListener == null) ? (mActivityClickDelBtnAndroidViewViewOnClickListener = new DelClickListener()) : mActivityClickDelBtnAndroidViewViewOnClickListener).setActivity(activity));
            // read activity::onClickFilterBtn
            activityOnClickFilterBtnAndroidViewViewOnClickListener = (((mActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickFilterBtnAndroidViewViewOnClickListener = new FilterClickListener()) : mActivityOnClickFilterBtnAndroidViewViewOnClickListener).setActivity(activity));
            // read activity::onClidkDelImg
            activityOnClidkDelImgAndroidViewViewOnClickListener = (((mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mActivityOnClidkDelImgAndroidViewViewOnClickListener = new DelImgListener()) : mActivityOnClidkDelImgAndroidViewViewOnClickListener).setActivity(activity));
            // read activity::onClickScanImg
            activityOnClickScanImgAndroidViewViewOnClickListener = (((mActivityOnClickScanImgAndroidViewViewOnClickListener == null) ? (mActivityOnClickScanImgAndroidViewViewOnClickListener = new ScanImgListener()) : mActivityOnClickScanImgAndroidViewViewOnClickListener).setActivity(activity));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // clearImage, mboundView2 and summaryText share the filter handler. filterButton calls
            // clickDelBtn, searchButton calls scanBtnClick and mboundView8 calls onClickSearchBtn.
            this.scanImage.setOnClickListener(activityOnClickScanImgAndroidViewViewOnClickListener);
            this.backImage.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
            this.clearImage.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
            this.filterButton.setOnClickListener(activityClickDelBtnAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(activityScanBtnClickAndroidViewViewOnClickListener);
            this.summaryText.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.backImage.setVisibility(backImageVisibility);
            // Sets the field text from the entity. Typing flows back through
            // searchInputandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
            // filterButton takes the upload-button visibility computed above.
            this.filterButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Hands the click helper and the title model to the included layout, which applies
            // them in executeBindingsOn below.
            this.mboundView12.setPresenter(commonHandler);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView12.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // The button is disabled and greyed together while searchClickFlag is false.
            this.mboundView8.setEnabled(pageEntitySearchClickFlag);
            this.mboundView8.setTextColor(mboundView8TextColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a full refresh attaches the inverse-binding watcher, so ordinary property
            // rebinds leave it in place.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        // Runs the included title layout's pending bindings after its variables were set above.
        executeBindingsOn(mboundView12);
    }
    /**
     * Forwards clicks to the activity's onClickSearchBtn. The other five listener classes below
     * follow the same pattern, each with its own method.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressErrorActivity value;
        public SearchClickListener setActivity(com.talnelin.scan.activity.ExpressErrorActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches the listener only after a
            // non-null setActivity.
            this.value.onClickSearchBtn(arg0); 
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressErrorActivity value;
        public FilterClickListener setActivity(com.talnelin.scan.activity.ExpressErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickFilterBtn. Attached to clearImage, mboundView2 and summaryText.
            this.value.onClickFilterBtn(arg0); 
        }
    }
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressErrorActivity value;
        public ScanClickListener setActivity(com.talnelin.scan.activity.ExpressErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to scanBtnClick. Attached to searchButton.
            this.value.scanBtnClick(arg0); 
        }
    }
    public static class DelClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressErrorActivity value;
        public DelClickListener setActivity(com.talnelin.scan.activity.ExpressErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to clickDelBtn. Attached to filterButton.
            this.value.clickDelBtn(arg0); 
        }
    }
    public static class DelImgListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressErrorActivity value;
        public DelImgListener setActivity(com.talnelin.scan.activity.ExpressErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClidkDelImg. Attached to backImage.
            this.value.onClidkDelImg(arg0); 
        }
    }
    public static class ScanImgListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressErrorActivity value;
        public ScanImgListener setActivity(com.talnelin.scan.activity.ExpressErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickScanImg. Attached to scanImage.
            this.value.onClickScanImg(arg0); 
        }
    }
}
