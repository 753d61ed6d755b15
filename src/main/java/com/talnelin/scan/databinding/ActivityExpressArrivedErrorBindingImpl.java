/*
 * Binds the express-arrived error screen: a FrameLayout root with an included title layout, a
 * search row, filter controls and a paged indicator. Four variables arrive through setters that
 * each set one dirty bit. The title model and page entity are also observed, in slots 0 and 1, and
 * the page entity's searchContent and searchClickFlag get bits of their own. executeBindings reads
 * the bits once, derives the delete-icon visibility and the search-button state from the page
 * entity, attaches click listeners that call the activity, and pushes the title model and callback
 * into the include. Text typed into the search field flows back into the page entity through an
 * inverse listener.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityExpressArrivedErrorBindingImpl extends ActivityExpressArrivedErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 to 9 are tagged views, 10 is the title include placed inside slot 1's
        // LinearLayout, and 11 to 15 are views captured by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {10},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These five slots exist only so the base constructor can receive the views;
        // executeBindings does not touch any of them.
        sViewsWithIds.put(R.id.search_layout, 11);
        sViewsWithIds.put(R.id.indicator_layout, 12);
        sViewsWithIds.put(R.id.magic_indicator2, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.ll_filter_parent, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private DelImgClickListener mActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener;
    private SearchClickListener mActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener;
    private ScanImgClickListener mActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener;
    private FilterClickListener mActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.common.entity.pageentity.BasePageEntity pageEntity = mPageEntity;
            // pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {

                pageEntity.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityExpressArrivedErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array by slot, so each cast below must match the type of
        // the view at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpressArrivedErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the title model and 1 for the page entity.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[14]
            );
        // Clears the tags that mapBindings read, on each view this binding drives.
        this.mScanImage.setTag(null);
        this.mDelImage.setTag(null);
        this.mSearchImage.setTag(null);
        this.mFilterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.searchEdit.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings sets every listener, text and
        // color and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone means a full refresh; every mask tested in executeBindings
                // includes it, so every branch runs.
                mDirtyFlags = 0x40L;
        }
        // The title include keeps its own flags and is invalidated separately.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the include has unexecuted work, even when this binding's own flags are
        // zero.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressArrivedPageEnyiyy) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressArrivedErrorActivity) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.talnelin.common.ClickHelper) variable);
        }
        else {
            // Returns false for ids this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Observes the title model as slot 0; only whole-object notifications from it set bit 0x1
        // again (see onChangeTitleModel).
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressArrivedPageEnyiyy PageEntity) {
        // Observing the page entity as slot 1 is what lets its property notifications reach
        // onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressArrivedErrorActivity Activity) {
        // The activity and the callback are not observed, so bits 0x4 and 0x8 are set only by
        // these setters.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.talnelin.common.ClickHelper Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 is the title model and
        // 1 the page entity; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressArrivedPageEnyiyy) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressArrivedPageEnyiyy PageEntity, int fieldId) {
        // A whole-object notification sets the entity bit 0x2, which re-reads both properties,
        // while a named-property notification sets only its own bit. For example, BR.searchContent
        // sets 0x10, which matches mask 0x52 but not 0x62, so the text and the delete icon update
        // and the button state is left alone. Any other property id returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock; bits set by setters during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pageEntitySearchClickFlag = false;
        int boundViewsearchButtonAndroidColorWhiteBoundViewsearchButtonAndroidColorBtnNotClickOrEtHintColor = 0;
        // Each field is copied into a local once, so every branch binds the same values even if a
        // setter runs in the meantime.
        com.talnelin.scan.entity.ExpressArrivedPageEnyiyy pageEntity = mPageEntity;
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        java.lang.String pageEntitySearchContent = null;
        int pageEntitySearchContentJavaLangStringIsEmptyMboundViewDelImageAndroidViewView8View0 = 0;
        com.talnelin.scan.activity.ExpressArrivedErrorActivity activity = mActivity;
        com.talnelin.common.ClickHelper callback = mCallback;
        boolean pageEntitySearchContentJavaLangStringIsEmpty = false;

        // 0x72 combines the entity (0x2), its two properties (0x10 and 0x20) and a full refresh
        // (0x40); the inner masks split it by property.
        if ((dirtyFlags & 0x72L) != 0) {


            // 0x52 means entity, searchContent or full refresh. A null entity leaves the content
            // null, which TextUtils.isEmpty treats as empty, so null or "" hides the delete icon
            // (GONE) and "abc" shows it (VISIBLE).
            if ((dirtyFlags & 0x52L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }

                // read android.text.TextUtils.isEmpty(pageEntity.searchContent)
                pageEntitySearchContentJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
                if((dirtyFlags & 0x52L) != 0) {
                    if(pageEntitySearchContentJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                    pageEntitySearchContentJavaLangStringIsEmptyMboundViewDelImageAndroidViewView8View0 = ((pageEntitySearchContentJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x62 means entity, searchClickFlag or full refresh. With no entity the flag stays
            // false, which gives a disabled button with the hint color; true gives an enabled
            // button with white text.
            if ((dirtyFlags & 0x62L) != 0) {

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
                    boundViewsearchButtonAndroidColorWhiteBoundViewsearchButtonAndroidColorBtnNotClickOrEtHintColor = ((pageEntitySearchClickFlag) ? (getColorFromResource(mboundView9, R.color.white)) : (getColorFromResource(mboundView9, R.color.btnNotClickOrEtHintColor)));
            }
        }

        // 0x44 means activity or full refresh. With a null activity every local stays null, and
        // the seven views below lose their click listeners.
        if ((dirtyFlags & 0x44L) != 0) {

                DelImgClickListener androidViewViewOnClickListenerActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener = null;
                SearchClickListener androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener = null;
                ScanImgClickListener androidViewViewOnClickListenerActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener = null;
                FilterClickListener androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener = null;

                if((activity) != (null)) {

                    // reuse the cached listener, creating it on first use
                    androidViewViewOnClickListenerActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener = mActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener;
                    if((mActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener) == (null)) {
                        androidViewViewOnClickListenerActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener = (mActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener = new DelImgClickListener());
                    }

                    // setActivity returns null only when given null; the activity is non-null
                    // here, so the cached instance comes back.
                    androidViewViewOnClickListenerActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener = androidViewViewOnClickListenerActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener.setActivity(activity);


                    androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener = mActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener;
                    if((mActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener) == (null)) {
                        androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener = (mActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener = new SearchClickListener());
                    }

                    androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener = androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener.setActivity(activity);


                    androidViewViewOnClickListenerActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener = mActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener;
                    if((mActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener) == (null)) {
                        androidViewViewOnClickListenerActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener = (mActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener = new ScanImgClickListener());
                    }

                    androidViewViewOnClickListenerActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener = androidViewViewOnClickListenerActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener.setActivity(activity);


                    androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener = mActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener;
                    if((mActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener) == (null)) {
                        androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener = (mActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener = new FilterClickListener());
                    }

                    androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener = androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener.setActivity(activity);
                }

            // The filter listener is shared by the filter icon, the LinearLayout at slot 2 and the
            // title text, and the search listener by the search icon and the slot-9 button.
            this.mScanImage.setOnClickListener(androidViewViewOnClickListenerActivityOnClickScanImgKotlinLangYtoScanActivityExpressArrivedErrorActivityScanImgClickListener);
            this.mDelImage.setOnClickListener(androidViewViewOnClickListenerActivityClidkDelImgKotlinLangYtoScanActivityExpressArrivedErrorActivityDelImgClickListener);
            this.mSearchImage.setOnClickListener(androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener);
            this.mFilterImage.setOnClickListener(androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener);
            this.mboundView9.setOnClickListener(androidViewViewOnClickListenerActivityClickSearchBtnKotlinLangYtoScanActivityExpressArrivedErrorActivitySearchClickListener);
            this.mTitleText.setOnClickListener(androidViewViewOnClickListenerActivityOnClickFilterBtnKotlinLangYtoScanActivityExpressArrivedErrorActivityFilterClickListener);
        }
        // The delete icon's visibility and the field's text are refreshed together from the same
        // read of searchContent.
        if ((dirtyFlags & 0x52L) != 0) {

            this.mDelImage.setVisibility(pageEntitySearchContentJavaLangStringIsEmptyMboundViewDelImageAndroidViewView8View0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, pageEntitySearchContent);
        }
        // 0x48 means callback or full refresh; the callback becomes the title include's presenter.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView10.setPresenter(callback);
        }
        // 0x41 means title model or full refresh.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView10.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The enabled state and the text color both come from the one searchClickFlag value,
            // so they stay in step.
            this.mboundView9.setEnabled(pageEntitySearchClickFlag);
            this.mboundView9.setTextColor(boundViewsearchButtonAndroidColorWhiteBoundViewsearchButtonAndroidColorBtnNotClickOrEtHintColor);
        }
        // The watcher is installed only on a full refresh, that is at construction and after
        // invalidateAll, and reports edits through mboundView6androidTextAttrChanged.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, mboundView6androidTextAttrChanged);
        }
        // The include's pending work runs after its presenter and model have been set above.
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        /**
         * onClick uses this field without a null check, so the listener must only be attached
         * after setActivity has been given a non-null activity, as executeBindings does.
         */
        private com.talnelin.scan.activity.ExpressArrivedErrorActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public ScanImgClickListener setActivity(com.talnelin.scan.activity.ExpressArrivedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onClickScanImg.
            this.value.onClickScanImg(arg0);
        }
    }
    /**
     * Follows the same pattern as the scan listener but calls onClickFilterBtn.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedErrorActivity value;
        public FilterClickListener setActivity(com.talnelin.scan.activity.ExpressArrivedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0);
        }
    }
    /**
     * Follows the same pattern but calls onClickSearchBtn.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedErrorActivity value;
        public SearchClickListener setActivity(com.talnelin.scan.activity.ExpressArrivedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0);
        }
    }
    /**
     * Follows the same pattern but calls the activity's onClidkDelImg.
     */
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressArrivedErrorActivity value;
        public DelImgClickListener setActivity(com.talnelin.scan.activity.ExpressArrivedErrorActivity value) {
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
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): activity
        flag 3 (0x8L): callback
        flag 4 (0x10L): pageEntity.searchContent
        flag 5 (0x20L): pageEntity.searchClickFlag
        flag 6 (0x40L): null
        flag 7 (0x80L): android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
        flag 10 (0x400L): pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
    flag mapping end*/
}
