/*
 * Binds a layout holding a search input, a search button, scan, clear and filter controls, an
 * indicator with a pager and an included title bar. It binds four variables: a title model, a page
 * entity, a click helper and an activity. Setters and observable changes set bits in mDirtyFlags
 * and request a rebind, and executeBindings snapshots the bits and updates only the affected
 * views. The page entity drives the search text and the clear image's visibility, and through
 * searchClickFlag it also drives whether the search button is enabled and its text color. Edits in
 * searchInput are written back to the page entity, and the included title binding is kept in step.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;

public class ActivityExpressSendToErrorBindingImpl extends ActivityExpressSendToErrorBinding {

    /**
     * The title layout is included inside the view at slot 1 and stored at slot 9 of the 16-slot
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids take slots 10 to 15; slots 0 to 8 hold the root, the tagged views and the
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
            new String[] {"comon_title_layout"},
            new int[] {9},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 10);
        sViewsWithIds.put(com.talnelin.scan.R.id.item_image, 11);
        sViewsWithIds.put(com.talnelin.scan.R.id.indicator_layout, 12);
        sViewsWithIds.put(com.talnelin.scan.R.id.magic_indicator2, 13);
        sViewsWithIds.put(com.talnelin.scan.R.id.viewpager, 14);
        sViewsWithIds.put(com.talnelin.scan.R.id.ll_filter_parent, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * LinearLayout at slot 1 that hosts the included title bar; it receives no values of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private FilterClickListener mActivityOnClickFilterBtnAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first use in executeBindings, then reused and re-pointed
     * at the current activity.
     */
    private SearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    private DelImgClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    private ScanImgClickListener mActivityOnClickScanImgAndroidViewViewOnClickListener;
    // dirty flags: 0x1 titleModel, 0x2 pageEntity, 0x4 activity, 0x8 titleHandler,
    // 0x10 pageEntity.searchContent, 0x20 pageEntity.searchClickFlag, 0x40 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included title layout. It receives the presenter and title model from here
     * and runs its own pending work at the end of every pass.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView9;
    /**
     * Shares the filter listener with filterImage and filterText, so all three call
     * onClickFilterBtn.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Search button. Its enabled state and text color follow pageEntity.searchClickFlag, and its
     * click goes to onClickSearchBtn.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Reads each variable once, derives the button state, the search text and the clear image's
     * visibility, then applies only the view groups whose mask overlaps the snapshot. Full rebind
     * bit 0x40 is part of every mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock leaves a bit set by a concurrent setter for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.common.entity.pageentity.BasePageEntity pageEntity = mPageEntity;
        java.lang.String pageEntitySearchContent = null;
        boolean pageEntitySearchContentEmptyJavaLangStringNull = false;
        FilterClickListener activityOnClickFilterBtnAndroidViewViewOnClickListener = null;
        ScanImgClickListener activityOnClickScanImgAndroidViewViewOnClickListener = null;
        int pageEntityIsSearchClickFlagViewColorWhiteViewColorBtnNotClickOrEtHintColor = 0;
        boolean pageEntitySearchClickFlag = false;
        com.talnelin.scan.activity.ExpressSendToErrorActivity activity = mActivity;
        DelImgClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;
        int pageEntitySearchContentEmptyJavaLangStringNullViewVISIBLEViewGONE = 0;
        SearchClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        com.talnelin.common.ClickHelper titleHandler = mTitleHandler;

        // 0x72 is the union of the two page-entity masks below, so a single test skips both when
        // nothing about the page entity changed.
        if ((dirtyFlags & 0x72L) != 0) {

            // 0x62: page entity replaced (0x2), searchClickFlag changed (0x20) or full rebind
            // (0x40).
            if ((dirtyFlags & 0x62L) != 0) {

                    // Without a page entity the flag stays false, so the button ends up disabled
                    // with the hint color.
                    if (pageEntity != null) {
                        // read pageEntity.searchClickFlag
                        pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(pageEntitySearchClickFlag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                    pageEntityIsSearchClickFlagViewColorWhiteViewColorBtnNotClickOrEtHintColor = getColorFromResource(this.mboundView8, pageEntitySearchClickFlag ? com.talnelin.scan.R.color.white : com.talnelin.scan.R.color.btnNotClickOrEtHintColor);
            }
            // 0x52: page entity replaced, searchContent changed (0x10) or full rebind.
            if ((dirtyFlags & 0x52L) != 0) {



                    // With no page entity the text stays null, which counts as empty and hides the
                    // clear image.
                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }


                    // read TextUtils.isEmpty(pageEntity.searchContent)
                    pageEntitySearchContentEmptyJavaLangStringNull = android.text.TextUtils.isEmpty(pageEntitySearchContent);
                if((dirtyFlags & 0x52L) != 0) {
                    if(pageEntitySearchContentEmptyJavaLangStringNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                    pageEntitySearchContentEmptyJavaLangStringNullViewVISIBLEViewGONE = ((pageEntitySearchContentEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are built only for a non-null activity; otherwise every listener local stays
        // null.
        if ((dirtyFlags & 0x44L) != 0 && activity != null) {

                // read activity::onClickFilterBtn
            if (mActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) {
                    mActivityOnClickFilterBtnAndroidViewViewOnClickListener = new FilterClickListener();
            }
            // setValue returns the listener itself for a non-null activity and null otherwise.
            activityOnClickFilterBtnAndroidViewViewOnClickListener = mActivityOnClickFilterBtnAndroidViewViewOnClickListener.setValue(activity);

                // read activity::onClickScanImg
            if (mActivityOnClickScanImgAndroidViewViewOnClickListener == null) {
                    mActivityOnClickScanImgAndroidViewViewOnClickListener = new ScanImgClickListener();
            }
            activityOnClickScanImgAndroidViewViewOnClickListener = mActivityOnClickScanImgAndroidViewViewOnClickListener.setValue(activity);

                // read activity::onClidkDelImg
            if (mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) {
                    mActivityOnClidkDelImgAndroidViewViewOnClickListener = new DelImgClickListener();
            }
            activityOnClidkDelImgAndroidViewViewOnClickListener = mActivityOnClidkDelImgAndroidViewViewOnClickListener.setValue(activity);

                // read activity::onClickSearchBtn
            if (mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) {
                    mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new SearchClickListener();
            }
            activityOnClickSearchBtnAndroidViewViewOnClickListener = mActivityOnClickSearchBtnAndroidViewViewOnClickListener.setValue(activity);
        }
        // Example: searchContent "12" shows clearImage and writes "12" into searchInput, while ""
        // or null hides it.
        if ((dirtyFlags & 0x52L) != 0) {

            this.clearImage.setVisibility(pageEntitySearchContentEmptyJavaLangStringNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        // Runs even when the activity is null, in which case all six views lose their click
        // handlers.
        if ((dirtyFlags & 0x44L) != 0) {

            this.scanImage.setOnClickListener(activityOnClickScanImgAndroidViewViewOnClickListener);
            this.clearImage.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
            this.filterImage.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
            this.filterText.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        // Example: searchClickFlag true enables the button with white text; false disables it and
        // applies btnNotClickOrEtHintColor, resolved through the button's context by
        // getColorFromResource.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView8.setEnabled(pageEntitySearchClickFlag);
            this.mboundView8.setTextColor(pageEntityIsSearchClickFlagViewColorWhiteViewColorBtnNotClickOrEtHintColor);
        }
        // titleHandler (0x8) and titleModel (0x1) have separate masks, so a change to one does not
        // re-push the other.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView9.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView9.setTitleModel(titleModel);
        }
        // Attached only on a full rebind. The listener reads mPageEntity each time it fires, so
        // replacing the page entity needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
        }
        // Runs the included title binding's pending updates after it has received this pass's
        // values.
        executeBindingsOn(mboundView9);
    }
    // callback impls
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        // Fires when the text in searchInput changes and copies it into the page entity's
        // searchContent. It does nothing when no page entity is bound.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent(searchText)
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.common.entity.pageentity.BasePageEntity pageEntity = mPageEntity;



            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {



                pageEntity.setSearchContent(searchText);
            }
        }
    };
    // Listener Stub Implementations
    public static class FilterClickListener implements android.view.View.OnClickListener{
        /**
         * Activity clicks are forwarded to. The listener reaches a view only after setValue
         * returned it for a non-null activity.
         */
        private com.talnelin.scan.activity.ExpressSendToErrorActivity value;
        public FilterClickListener setValue(com.talnelin.scan.activity.ExpressSendToErrorActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0);        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSendToErrorActivity value;
        public SearchClickListener setValue(com.talnelin.scan.activity.ExpressSendToErrorActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0);        }
    }
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSendToErrorActivity value;
        public DelImgClickListener setValue(com.talnelin.scan.activity.ExpressSendToErrorActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0);        }
    }
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSendToErrorActivity value;
        public ScanImgClickListener setValue(com.talnelin.scan.activity.ExpressSendToErrorActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0);        }
    }

    /**
     * Collects the root and its descendants into a 16-slot array through mapBindings and the two
     * static tables.
     */
    public ActivityExpressSendToErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots must match the parameter order of the abstract class: scanImage 7, clearImage 6,
     * filterImage 3, filterText 4, searchInput 5, indicatorLayout 12, magicIndicator 13, viewpager
     * 14. The 2 is the number of observed variables, title model and page entity.
     */
    private ActivityExpressSendToErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[14]
            );
        // Clears the tags the inflated layout carried for mapBindings to find these views.
        this.clearImage.setTag(null);
        this.filterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included title binding as contained in this one.
        this.mboundView9 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.searchInput.setTag(null);
        this.scanImage.setTag(null);
        this.filterText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask contains, and invalidates the included title binding before
     * scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any dirty bit is set here or in the included binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.titleModel goes to setCommonTitle and BR.eventHandler goes to setTitleHandler, so layout
     * variable names and setter names differ. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setCommonTitle((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.common.entity.pageentity.ExpressSendToPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressSendToErrorActivity) variable);
        }
        else if (BR.eventHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on to the included title binding too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the title model and 1 the page entity, matching the slots given to
     * updateRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.common.entity.pageentity.ExpressSendToPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks the title model dirty; other property ids return false.
     */
    private boolean onChangeCommonTitle(com.talnelin.common.entity.CommonTitleModel CommonTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * searchContent (0x10) refreshes the text and the clear image, and searchClickFlag (0x20)
     * refreshes the button. A whole-object change (0x2) refreshes both.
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
        return false;
    }

    /**
     * Moving observation on slot 0 to the new model stops notifications from the previous one, and
     * it notifies under BR.titleModel, the id setVariable maps here.
     */
    @Override
    public void setCommonTitle(@Nullable com.talnelin.common.entity.CommonTitleModel CommonTitle) {
        updateRegistration(0, CommonTitle);
        this.mTitleModel = CommonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.common.entity.pageentity.ExpressSendToPageEntity PageEntity) {
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * The activity is not observed, so only this setter refreshes the click listeners.
     */
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressSendToErrorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Not observed. It notifies BR.eventHandler, the id setVariable maps to this setter, and bit
     * 0x8 feeds only mboundView9.setPresenter.
     */
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
}
