/*
 * Binds the wait-delivered error screen's layout to four variables. A title model and a click
 * handler go to an included title layout. A page entity's search text and search flag drive the
 * search field, delete icon and search button. An activity receives clicks through four reusable
 * listeners. Setters and observed entity changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose mask
 * matches. Text typed into the search field is copied back into the page entity by an inverse
 * listener.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

/**
 * Dirty bits: 0x1 titleModel, 0x2 pageEntity, 0x4 activity, 0x8 title handler, 0x10 the entity's
 * searchContent, 0x20 its searchClickFlag, 0x40 full refresh; 0x80 to 0x400 only appear on the
 * local copy in executeBindings.
 */
public class ActivityExpressWaitDeliveriedErrorBindingImpl extends ActivityExpressWaitDeliveriedErrorBinding  {

    /**
     * The view in slot 1 contains the comon_title_layout include, and mapBindings stores that
     * include's binding in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 10 to 15 to views known only by id, so the base constructor can receive them
     * from the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots in total: 0 to 8 for tagged views, 9 for the included binding, 10 to 15 for
        // id-only views.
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
     * Included title layout binding; executeBindings gives it the title handler as presenter and
     * the title model, then runs its pending work.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView9;
    /**
     * The LinearLayout in slot 2, which shares the filter listener with filterImage and
     * filterText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The search button in slot 8; its enabled state and text color follow searchClickFlag, and
     * its clicks go to onClickSearchBtn.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private DelImgClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    private FilterClickListener mActivityOnClickFilterBtnAndroidViewViewOnClickListener;
    private ScanImgClickListener mActivityOnClickScanImgAndroidViewViewOnClickListener;
    private SearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the search field's text changes, once the watcher is installed on a full
        // refresh. It passes the field's text to setSearchContent on the current entity and skips
        // the call when no entity is set. mPageEntity is read once into a local so the check and
        // the call see the same object.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity.setSearchContent(callbackArg_0)
            com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            // An entity that then notifies BR.searchContent sets 0x10 through onChangePageEntity,
            // so the next pass updates the delete icon to match the typed text.
            if (pageEntityJavaLangObjectNull) {
                pageEntity.setSearchContent(callbackArg_0);
            }
        }
    };
    /**
     * All bits set at first so the binding starts fully dirty; invalidateAll in the constructor
     * replaces this with 0x40, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressWaitDeliveriedErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-slot array from the inflated root, using layout tags, sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpressWaitDeliveriedErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to track two observed variables: slot 0 for the title model
        // and slot 1 for the page entity, the same slots used by updateRegistration and
        // onFieldChange.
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
        // Removes the tags mapBindings relied on to locate these views.
        this.scanImage.setTag(null);
        this.deleteImage.setTag(null);
        this.filterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[9];
        // Makes the title binding a child of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.mboundView9);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.searchEdit.setTag(null);
        this.filterText.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; no view holds bound values until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x40 matches every mask in executeBindings, so any
                // other pending bits are covered.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated separately because executeBindingsOn only performs the work the
        // child itself has pending.
        mboundView9.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((ExpressMergeArriveDeliverPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ExpressWaitDeliveriedErrorActivity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setTitleHandler((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only 0x4 is set, so the next pass rebuilds and reassigns the click listeners and leaves the
     * search views alone. The activity is not observed for changes.
     */
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Notifies BR.clickHandler, the id this value arrives under in setVariable, rather than a
     * separate title handler id.
     */
    public void setTitleHandler(@Nullable ClickHelper TitleHandler) {
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Moves slot 0's observer from the old model to the new one, removing it for null, so
        // later notifications from the model reach onFieldChange as localFieldId 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    public void setPageEntity(@Nullable ExpressMergeArriveDeliverPageEntity PageEntity) {
        // Observing the entity in slot 1 is what lets its searchContent and searchClickFlag
        // notifications reach onChangePageEntity. Bit 0x2 refreshes all three entity-driven views
        // at once.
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
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((ExpressMergeArriveDeliverPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification counts; a change to a single property of the title model
     * triggers no rebind from this binding.
     */
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all maps to 0x2 for every entity-driven view, searchContent to 0x10 for text and delete
     * icon, and searchClickFlag to 0x20 for the button alone. Other properties return false.
     */
    private boolean onChangePageEntity(ExpressMergeArriveDeliverPageEntity PageEntity, int fieldId) {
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
        // Fields are read into locals once, so the whole pass works on a single set of variables.
        CommonTitleModel titleModel = mTitleModel;
        java.lang.String pageEntitySearchContent = null;
        ExpressMergeArriveDeliverPageEntity pageEntity = mPageEntity;
        ExpressWaitDeliveriedErrorActivity activity = mActivity;
        ClickHelper titleHandler = mTitleHandler;
        int pageEntitySearchContentJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        int buttonAndroidColorWhiteButtonAndroidColorBtnNotClickOrEtHintColor = 0;
        boolean pageEntitySearchContentJavaLangStringIsEmpty = false;
        boolean pageEntitySearchClickFlag = false;
        SearchClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        DelImgClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;
        FilterClickListener activityOnClickFilterBtnAndroidViewViewOnClickListener = null;
        ScanImgClickListener activityOnClickScanImgAndroidViewViewOnClickListener = null;

        // 0x72 covers every case that needs the entity read: a new entity, a full refresh, or
        // either observed property.
        if ((dirtyFlags & 0x72L) != 0) {


            // A null entity leaves the text null; TextUtils.isEmpty treats that as empty, so the
            // delete icon is hidden.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }


                    // read TextUtils.isEmpty(pageEntity.searchContent)
                    pageEntitySearchContentJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
                // Notes the chosen branch in the local flags: 0x100 when empty, 0x80 when not.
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
            // With no entity the flag stays false, so the button is disabled and shown in
            // btnNotClickOrEtHintColor.
            if ((dirtyFlags & 0x62L) != 0) {


                // Only this property is read for the button, so a searchContent change alone does
                // not recompute its state.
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
                buttonAndroidColorWhiteButtonAndroidColorBtnNotClickOrEtHintColor = ((pageEntitySearchClickFlag) ? (getColorFromResource(mboundView8, R.color.white)) : (getColorFromResource(mboundView8, R.color.btnNotClickOrEtHintColor)));
            }
        }
        // setValue puts the current activity into each reused listener and returns it. A null
        // activity leaves all four locals null, so the views below lose their click listeners.
        if ((dirtyFlags & 0x44L) != 0) {
            if (activity != null) {
                // read activity::onClickSearchBtn
                activityOnClickSearchBtnAndroidViewViewOnClickListener = (((mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new SearchClickListener()) : mActivityOnClickSearchBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClidkDelImg
                activityOnClidkDelImgAndroidViewViewOnClickListener = (((mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mActivityOnClidkDelImgAndroidViewViewOnClickListener = new DelImgClickListener()) : mActivityOnClidkDelImgAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickFilterBtn
                activityOnClickFilterBtnAndroidViewViewOnClickListener = (((mActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickFilterBtnAndroidViewViewOnClickListener = new FilterClickListener()) : mActivityOnClickFilterBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickScanImg
                activityOnClickScanImgAndroidViewViewOnClickListener = (((mActivityOnClickScanImgAndroidViewViewOnClickListener == null) ? (mActivityOnClickScanImgAndroidViewViewOnClickListener = new ScanImgClickListener()) : mActivityOnClickScanImgAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // The scan listener goes to scanImage and the onClidkDelImg listener to deleteImage. The
        // filter listener is shared by filterImage, mboundView2 and filterText.
        if ((dirtyFlags & 0x44L) != 0) {

                this.scanImage.setOnClickListener(activityOnClickScanImgAndroidViewViewOnClickListener);
                this.deleteImage.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
                this.filterImage.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
                this.mboundView8.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
                this.filterText.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        // Writes the entity's text into the search field. After typing, that text already came
        // from the field through the inverse listener.
        if ((dirtyFlags & 0x52L) != 0) {

                this.deleteImage.setVisibility(pageEntitySearchContentJavaLangStringIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, pageEntitySearchContent);
        }
        // The title handler becomes the title layout's presenter.
        if ((dirtyFlags & 0x48L) != 0) {

                this.mboundView9.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                this.mboundView9.setTitleModel(titleModel);
        }
        // Enabled and text color always change together, since both come from the same flag read
        // above.
        if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView8.setEnabled(pageEntitySearchClickFlag);
            this.mboundView8.setTextColor(buttonAndroidColorWhiteButtonAndroidColorBtnNotClickOrEtHintColor);
        }
        // The text watcher is attached only on a full refresh and is not removed by later passes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
        // Runs after the child's presenter and model were set above, so its own bindings use those
        // values in this pass.
        executeBindingsOn(mboundView9);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Activity that receives each click.
         */
        private com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value;
        /**
         * Returns null when given null, so the caller ends up passing null to setOnClickListener
         * rather than a listener with no target.
         */
        public SearchClickListener setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * No null check is needed on value: an installed listener always had a non-null activity
         * passed to setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0); 
        }
    }
    /**
     * Same pattern as SearchClickListener, forwarding to onClickScanImg; installed on scanImage.
     */
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value;
        public ScanImgClickListener setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClidkDelImg; installed on deleteImage.
     */
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value;
        public DelImgClickListener setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickFilterBtn; one instance is shared by filterImage,
     * filterText and mboundView2.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value;
        public FilterClickListener setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0); 
        }
    }
}
