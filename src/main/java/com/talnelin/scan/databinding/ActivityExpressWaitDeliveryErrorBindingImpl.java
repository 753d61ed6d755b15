/*
 * Keeps the views of a search-and-filter screen in step with a page entity and an activity.
 * Setters record which input changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views that depend on them. The entity's
 * search text flows into the EditText, and typed text flows back into the entity through an
 * inverse listener. The activity's click handlers are wrapped in reusable listener objects that
 * several buttons and panels share.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityExpressWaitDeliveryErrorBindingImpl extends ActivityExpressWaitDeliveryErrorBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings walks only the plain view tree of this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 11 to 14 of the bindings
        // array; slots 0 to 10 are the views that carry binding markers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator_layout, 11);
        sViewsWithIds.put(R.id.magic_indicator2, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.ll_filter_parent, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout backLayout;
    @NonNull
    private final android.widget.LinearLayout searchLayout;
    @NonNull
    private final android.widget.LinearLayout filterLayout;
    /**
     * Bit 0x1 marks a new page entity, 0x2 a new activity, 0x4 a change to the entity's
     * searchContent property and 0x8 a full invalidation. The starting value -1 marks everything
     * dirty until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private DelImgClickListener delImgClickListener;
    /**
     * Each wrapper is created on first use in executeBindings and then reused, with only its
     * target activity swapped on later passes.
     */
    private ScanImgClickListener scanImgClickListener;
    private SearchClickListener searchClickListener;
    private BackClickListener backClickListener;
    private FilterClickListener filterClickListener;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchContentTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchContent);
            // The entity is read once into a local so the null check and the write use the same
            // object; with no entity bound, the typed text is dropped.
            BaseSearchPageEntity pageEntity = mPageEntity;
            if (pageEntity != null) {
                pageEntity.setSearchContent(text);
            }
        }
    };

    /**
     * mapBindings fills a 15-slot array from the root view, using sViewsWithIds to place the
     * id-only views in slots 11 to 14; the private constructor then casts each slot.
     */
    public ActivityExpressWaitDeliveryErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityExpressWaitDeliveryErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields: slot 0 holds the page entity registered in
        // setPageEntity. The remaining arguments hand the bound views to the parent class by array
        // slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[13]
            );
        // Clearing each tag drops the marker that mapBindings used to locate the view, now that
        // the view is held in a field.
        this.btnScanView.setTag(null);
        this.delImgView.setTag(null);
        this.eidittextAndScannerLayout.setTag(null);
        this.ivFilter.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (android.widget.LinearLayout) bindings[1];
        this.backLayout.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[6];
        this.searchLayout.setTag(null);
        this.filterLayout = (android.widget.LinearLayout) bindings[8];
        this.filterLayout.setTag(null);
        this.searchContent.setTag(null);
        this.searchIvBack.setTag(null);
        this.tvFilter.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so that text, visibility, click listeners and the text watcher
        // are all set on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; a new binding reports true
            // until its first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity Activity) {
        // The activity is not observed, so only a new call to this setter marks bit 0x2 and
        // rebinds the click listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity PageEntity) {
        // Registering at slot 0 moves property-change observation from the previous entity to this
        // one, so later changes on this entity reach onFieldChange.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; any other slot is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity PageEntity, int fieldId) {
        // _all means any property may have changed, which is handled like a new entity.
        // searchContent sets its own bit, 0x4. Any other property id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int delImgVisibility = 0;
        // The mutable fields are read once into locals, so the whole pass works with one entity
        // and one activity.
        BaseSearchPageEntity pageEntity = mPageEntity;
        java.lang.String searchContentString = null;
        com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity activity = mActivity;
        boolean searchContentEmpty = false;
        BackClickListener activityBackListener = null;
        ScanImgClickListener activityScanImgListener = null;
        DelImgClickListener activityDelImgListener = null;
        SearchClickListener activitySearchListener = null;
        FilterClickListener activityFilterListener = null;

        // Mask 0xd covers a new entity, a searchContent change and a full invalidation, and each
        // of these needs the search text again. Example: typing leads onChangePageEntity to set
        // 0x4; 0x4 & 0xd is nonzero, so the text and delete-icon visibility refresh, while 0x4 &
        // 0xa is zero, so the listeners are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                // With no entity the text stays null, which TextUtils.isEmpty treats as empty, so
                // the delete icon is hidden.
                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    searchContentString = pageEntity.getSearchContent();
                }


                // read TextUtils.isEmpty(pageEntity.searchContent)
                searchContentEmpty = android.text.TextUtils.isEmpty(searchContentString);
            if((dirtyFlags & 0xdL) != 0) {
                if(searchContentEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                delImgVisibility = ((searchContentEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xa means a new activity or a full invalidation. With a null activity no wrapper is
        // touched and every listener stays null, so the views below lose their click handlers.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
                    // read (activity)::onBackBtnClick
                    activityBackListener = (((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setValue(activity));
                    // read (activity)::onClickScanImg
                    activityScanImgListener = (((scanImgClickListener == null) ? (scanImgClickListener = new ScanImgClickListener()) : scanImgClickListener).setValue(activity));
                    // read (activity)::onClidkDelImg
                    activityDelImgListener = (((delImgClickListener == null) ? (delImgClickListener = new DelImgClickListener()) : delImgClickListener).setValue(activity));
                    // read (activity)::onClickSearchBtn
                    activitySearchListener = (((searchClickListener == null) ? (searchClickListener = new SearchClickListener()) : searchClickListener).setValue(activity));
                    // read (activity)::onClickFilterBtn
                    activityFilterListener = (((filterClickListener == null) ? (filterClickListener = new FilterClickListener()) : filterClickListener).setValue(activity));
        }
        // The search listener serves two views, the filter listener three and the back listener
        // two, so one activity method answers several tap targets.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnScanView.setOnClickListener(activityScanImgListener);
            this.delImgView.setOnClickListener(activityDelImgListener);
            this.eidittextAndScannerLayout.setOnClickListener(activitySearchListener);
            this.ivFilter.setOnClickListener(activityFilterListener);
            this.backLayout.setOnClickListener(activityBackListener);
            this.searchLayout.setOnClickListener(activitySearchListener);
            this.filterLayout.setOnClickListener(activityFilterListener);
            this.searchIvBack.setOnClickListener(activityBackListener);
            this.tvFilter.setOnClickListener(activityFilterListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The delete icon is GONE when the search text is null or empty and VISIBLE otherwise.
            this.delImgView.setVisibility(delImgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchContent, searchContentString);
        }
        // Bit 0x8 is set only by invalidateAll, so the text watcher is attached on a full refresh
        // and not again on each text or entity change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchContentTextChanged);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the activity whose onBackBtnClick each tap calls; each rebind replaces it in
         * place.
         */
        private com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value;
        /**
         * Returns null for a null activity, so the caller clears the view's listener instead of
         * binding a wrapper with no target.
         */
        public BackClickListener setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackBtnClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as BackClickListener but dispatches to onClickScanImg; a null
     * activity likewise yields a null listener.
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
     * Follows the same pattern but dispatches to onClidkDelImg on the held activity.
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
     * Follows the same pattern but dispatches to onClickSearchBtn; one instance serves both search
     * views.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value;
        public SearchClickListener setValue(com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0); 
        }
    }
    /**
     * Follows the same pattern but dispatches to onClickFilterBtn; one instance serves all three
     * filter views.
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
