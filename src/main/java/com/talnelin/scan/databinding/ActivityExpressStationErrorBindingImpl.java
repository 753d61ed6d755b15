/*
 * Binds the express station error screen's layout to four variables. A title model and a click
 * handler go to an included title layout. A page entity's search text and search flag drive the
 * search box, the delete icon and the search button. An activity receives clicks through four
 * reusable listener objects. Each setter or observed field change ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose mask matches. Typing in the search box flows back into the page entity
 * through an inverse listener.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

/**
 * Dirty bits used throughout: 0x1 titleModel, 0x2 pageEntity, 0x4 activity, 0x8 clickHandler, 0x10
 * the entity's searchContent, 0x20 the entity's searchClickFlag, 0x40 full refresh; 0x80 to 0x400
 * are only set on the local copy inside executeBindings.
 */
public class ActivityExpressStationErrorBindingImpl extends ActivityExpressStationErrorBinding  {

    /**
     * Describes the single included layout: the view in slot 1 holds the comon_title_layout
     * include, whose binding mapBindings puts into slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to slots 10 to 15, so the base class can
     * still receive them from the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the bindings array: slots 0 to 8 are views with expressions or tags,
        // slot 9 the included binding, slots 10 to 15 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {9},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 10);
        sViewsWithIds.put(R.id.item_image, 11);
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
    /**
     * Binding of the included title layout; executeBindings sets its presenter and model, and
     * invalidateAll and hasPendingBindings cover it along with this binding.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleView;
    /**
     * Shares the filter listener with filterImage and filterText, so a tap on any of the three
     * reaches onClickFilterBtn.
     */
    @NonNull
    private final android.widget.LinearLayout tvBottomLayout;
    /**
     * Enabled state and text color both follow the entity's searchClickFlag; clicks go to
     * onClickSearchBtn.
     */
    @NonNull
    private final android.widget.Button tvSearchBtn;
    // listeners
    private DelImgClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    private FilterClickListener mActivityOnClickFilterBtnAndroidViewViewOnClickListener;
    private ScanImgClickListener mActivityOnClickScanImgAndroidViewViewOnClickListener;
    private SearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the search box text changes, once executeBindings has installed the watcher;
        // copies the box's text into the current page entity and does nothing when no entity is
        // set. mPageEntity is read into a local once, so the null check and the call use the same
        // object.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity.setSearchContent(callbackArg_0)
            com.talnelin.common.entity.pageentity.BasePageEntity pageEntity = mPageEntity;
            // pageEntity != null
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            // If the entity then notifies BR.searchContent, onChangePageEntity sets 0x10 and the
            // next pass writes that text back into the box and updates the delete icon.
            if (pageEntityJavaLangObjectNull) {
                pageEntity.setSearchContent(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set so a new binding counts as fully dirty; the constructor's
     * invalidateAll then narrows it to 0x40, which every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array using the layout tags,
     * sIncludes and sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivityExpressStationErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpressStationErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for titleModel and slot 1 for
        // pageEntity, matching the updateRegistration calls in the setters and the cases in
        // onFieldChange. The rest hands the base class its public views by slot.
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
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.delete.setTag(null);
        this.deleteImage.setTag(null);
        this.filterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[9];
        // Registers the included binding as a child of this one, so its rebinds run as part of
        // this binding's passes.
        setContainedBinding(this.titleView);
        this.tvBottomLayout = (android.widget.LinearLayout) bindings[2];
        this.tvBottomLayout.setTag(null);
        this.tvSearchBtn = (android.widget.Button) bindings[8];
        this.tvSearchBtn.setTag(null);
        this.searchInput.setTag(null);
        this.filterText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind; the views get their values only when executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone matches every mask tested in executeBindings, so any
        // narrower pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The title binding is invalidated as well, because executeBindingsOn only runs what that
        // binding itself has pending.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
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
            setPageEntity((com.talnelin.scan.entity.ExpressStationErrorPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressStationErrorActivity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressStationErrorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.talnelin.common.ClickHelper ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves the observer in slot 0 from any previous model to the new one, or removes it for
        // null, so the model's later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressStationErrorPageEntity PageEntity) {
        // Setting 0x2 refreshes the search text, delete icon and search button together; for
        // example, a new entity with empty text and a false flag hides the delete icon and
        // disables the button in the hint color.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressStationErrorPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * The title model only counts as changed as a whole; a notification about one of its
     * properties returns false and schedules nothing here.
     */
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns entity notifications into narrow bits: BR._all gives 0x2 (all entity views),
     * searchContent gives 0x10 (text and delete icon), searchClickFlag gives 0x20 (button only).
     * Any other property returns false.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressStationErrorPageEntity PageEntity, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once so the whole pass works on one set of variables.
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        java.lang.String pageEntitySearchContent = null;
        com.talnelin.common.entity.pageentity.BasePageEntity pageEntity = mPageEntity;
        com.talnelin.scan.activity.ExpressStationErrorActivity activity = mActivity;
        com.talnelin.common.ClickHelper clickHandler = mClickHandler;
        int pageEntitySearchContentJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        int tvSearchBtnAndroidColorWhiteTvSearchBtnAndroidColorBtnNotClickOrEtHintColor = 0;
        boolean pageEntitySearchContentJavaLangStringIsEmpty = false;
        boolean pageEntitySearchClickFlag = false;
        DelImgClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;
        SearchClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        FilterClickListener activityOnClickFilterBtnAndroidViewViewOnClickListener = null;
        ScanImgClickListener activityOnClickScanImgAndroidViewViewOnClickListener = null;

        // 0x72 gathers every reason to read the entity: a new entity, a full refresh, or a change
        // to either of its two properties.
        if ((dirtyFlags & 0x72L) != 0) {


            // A null entity leaves the text null, which TextUtils.isEmpty counts as empty, so the
            // delete icon ends up GONE.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }


                    // read TextUtils.isEmpty(pageEntity.searchContent)
                    pageEntitySearchContentJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
                // Records in the local flags which branch was taken: 0x100 for empty text, 0x80
                // otherwise.
                if((dirtyFlags & 0x52L) != 0) {
                    if(pageEntitySearchContentJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                    pageEntitySearchContentJavaLangStringIsEmptyViewVISIBLEViewGONE = ((pageEntitySearchContentJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // With a null entity the flag stays false, so the button is disabled and colored
            // btnNotClickOrEtHintColor.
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
                tvSearchBtnAndroidColorWhiteTvSearchBtnAndroidColorBtnNotClickOrEtHintColor = ((pageEntitySearchClickFlag) ? (getColorFromResource(tvSearchBtn, R.color.white)) : (getColorFromResource(tvSearchBtn, R.color.btnNotClickOrEtHintColor)));
            }
        }
        // Each listener is created once; setValue then swaps in the current activity and returns
        // the listener. When the activity is null the locals stay null, so the views below have
        // their click listeners cleared.
        if ((dirtyFlags & 0x44L) != 0) {
            if (activity != null) {
                // read activity::onClidkDelImg
                activityOnClidkDelImgAndroidViewViewOnClickListener = (((mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mActivityOnClidkDelImgAndroidViewViewOnClickListener = new DelImgClickListener()) : mActivityOnClidkDelImgAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickSearchBtn
                activityOnClickSearchBtnAndroidViewViewOnClickListener = (((mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new SearchClickListener()) : mActivityOnClickSearchBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickFilterBtn
                activityOnClickFilterBtnAndroidViewViewOnClickListener = (((mActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickFilterBtnAndroidViewViewOnClickListener = new FilterClickListener()) : mActivityOnClickFilterBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickScanImg
                activityOnClickScanImgAndroidViewViewOnClickListener = (((mActivityOnClickScanImgAndroidViewViewOnClickListener == null) ? (mActivityOnClickScanImgAndroidViewViewOnClickListener = new ScanImgClickListener()) : mActivityOnClickScanImgAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // The filter listener goes to three views. The view named delete receives the scan
        // listener, and deleteImage receives the onClidkDelImg one.
        if ((dirtyFlags & 0x44L) != 0) {

                this.delete.setOnClickListener(activityOnClickScanImgAndroidViewViewOnClickListener);
                this.deleteImage.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
                this.filterImage.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
                this.tvBottomLayout.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
                this.tvSearchBtn.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
                this.filterText.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        // The click handler becomes the title layout's presenter. With only 0x8 set, this block
        // and the final child flush are the only work done.
        if ((dirtyFlags & 0x48L) != 0) {

                this.titleView.setPresenter(clickHandler);
        }
        // Writes the entity's current text into the box; when the user typed it, that same text
        // arrived in the entity through the inverse listener.
        if ((dirtyFlags & 0x52L) != 0) {

                this.deleteImage.setVisibility(pageEntitySearchContentJavaLangStringIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                this.titleView.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                this.tvSearchBtn.setEnabled(pageEntitySearchClickFlag);
            this.tvSearchBtn.setTextColor(tvSearchBtnAndroidColorWhiteTvSearchBtnAndroidColorBtnNotClickOrEtHintColor);
        }
        // The watcher is installed only on a full refresh and stays attached, so later passes need
        // not repeat it.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        // Runs the title binding's pending work last, after its presenter and model were set
        // above, so it binds with the new values in this same pass.
        executeBindingsOn(titleView);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Activity that each click is forwarded to.
         */
        private com.talnelin.scan.activity.ExpressStationErrorActivity value;
        /**
         * Returns null for a null activity, so the caller passes null to setOnClickListener
         * instead of a listener that would dereference null.
         */
        public SearchClickListener setValue(com.talnelin.scan.activity.ExpressStationErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this listener is installed, because setValue returns null
         * rather than this for a null activity.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0); 
        }
    }
    /**
     * Same pattern as SearchClickListener, forwarding clicks to onClickScanImg.
     */
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressStationErrorActivity value;
        public ScanImgClickListener setValue(com.talnelin.scan.activity.ExpressStationErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClidkDelImg.
     */
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressStationErrorActivity value;
        public DelImgClickListener setValue(com.talnelin.scan.activity.ExpressStationErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickFilterBtn; one instance serves filterImage,
     * filterText and tvBottomLayout.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressStationErrorActivity value;
        public FilterClickListener setValue(com.talnelin.scan.activity.ExpressStationErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0); 
        }
    }
}
