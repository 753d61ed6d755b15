/*
 * Binds the delivery-order info screen's views to four variables: a title model and a page entity
 * that are observed, and an activity and a click helper that are held as plain values. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. The title bar comes from an
 * included layout with its own child binding, which receives the title model and click helper and
 * is invalidated, checked and run together with this one. Edits in the search box flow back into
 * the page entity through inputWatcher.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.common.ClickHelper;
import com.talnelin.scan.BR;

/**
 * Dirty bits used throughout are 0x1 title model, 0x2 page entity, 0x4 activity, 0x8 click helper,
 * 0x10 searchContent, 0x20 searchClickFlag and 0x40 full invalidation, and each view update tests
 * a mask of the bits it depends on.
 */
public class ActivityDeliveryOrderInforBindingImpl extends ActivityDeliveryOrderInforBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots, and the title layout included inside the view at index
        // 1 fills slot 11 with its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {11},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views found only by id, and not by binding expressions, take slots 12 through 17 so the
        // superclass constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 12);
        sViewsWithIds.put(com.talnelin.scan.R.id.item_image, 13);
        sViewsWithIds.put(com.talnelin.scan.R.id.nocar_infor_note, 14);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 15);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 16);
        sViewsWithIds.put(com.talnelin.scan.R.id.ll_filter_parent, 17);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleBinding;
    /**
     * These listener objects are created on first need and then reused, and each rebind only
     * points them at the current activity.
     */
    private SearchClickListener searchListener;
    private FilterClickListener filterListener;
    private DelImgClickListener delImgListener;
    private ScanImgClickListener scanImgListener;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.Button searchButton;
    @NonNull
    private final android.widget.TextView infoText;
    // writes the edited search text back into the page entity
    private androidx.databinding.InverseBindingListener inputWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit because executeBindings registers it as the after-change hook, and
        // the edit is dropped while no entity is set. If the entity then reports a searchContent
        // change, the rebind writes the same text back, which the text adapter skips because it is
        // unchanged.
        @Override
        public void onChange() {
            String inputContent = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity pageEntity = mPageEntity;
            if(pageEntity!=null){
                pageEntity.setSearchContent(inputContent);
            }
        }
    };

    public ActivityDeliveryOrderInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 18-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryOrderInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on each bound view once its slot has been read.
        this.backImage.setTag(null);
        this.searchImage.setTag(null);
        this.scanImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.titleBinding = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[11];
        // Links the included title binding to this one as its container.
        setContainedBinding(this.titleBinding);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.searchButton = (android.widget.Button) bindings[8];
        this.searchButton.setTag(null);
        this.infoText = (android.widget.TextView) bindings[9];
        this.infoText.setTag(null);
        this.searchInput.setTag(null);
        this.tvNocarInforNote.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x40 set, which every update mask below contains, so the first
        // executeBindings pass fills every view and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them, because 0x40 alone already selects
        // every branch. The child binding is invalidated too, so its views refresh in the same
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding's flags are non-zero or the title binding still has
     * unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Slot 0 moves the change listener from the old title model to the new one, so later
        // notifications arrive through onFieldChange with id 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity PageEntity) {
        // Slot 1 does the same for the page entity, whose searchContent and searchClickFlag
        // notifications set bits 0x10 and 0x20.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity Activity) {
        // The activity is not observed, so only calling this setter again sets bit 0x4 and rebinds
        // the click listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ClickHelper Presenter) {
        // The click helper is only handed on to the title binding, under bit 0x8.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title binding follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots registered by the two observed setters, and any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1, so any other title model notification is
     * ignored.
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
     * A whole-object change sets 0x2, which every entity mask (0x42, 0x52, 0x62) includes, so all
     * entity-driven views refresh. A single property sets only its own bit: for example,
     * searchContent sets 0x10, which matches only mask 0x52 and so refreshes just the search text
     * and the clear icon.
     */
    private boolean onChangePageEntity(com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity PageEntity, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityIntentData = null;
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.scan.activity.nocar.DeliveryOrderInforPageEntity pageEntity = mPageEntity;
        boolean pageEntitySearchClickFlag = false;
        int pageEntityIntentTypeValue = 0;
        int searchImageVisibility = 0;
        java.lang.String pageEntityStatusText = null;
        java.lang.String pageEntitySearchContent = null;
        int titleTextColor = 0;
        int searchButtonTextColor = 0;
        com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity activity = mActivity;
        ClickHelper presenter = mPresenter;
        SearchClickListener searchClick = null;
        FilterClickListener filterClick = null;
        DelImgClickListener delImgClick = null;
        ScanImgClickListener scanImgClick = null;

        // 0x72 is the union of every entity-dependent mask, so the entity is read only when one of
        // its bits or a full invalidation is pending.
        if ((dirtyFlags & 0x72L) != 0) {


            if ((dirtyFlags & 0x42L) != 0) {
                    // With a null entity the defaults stand, so both texts are set to null and
                    // intentType stays 0.
                    if (pageEntity != null) {
                        // read pageEntity.intentData
                        pageEntityIntentData = pageEntity.intentData;
                        // read pageEntity.intentType
                        pageEntityIntentTypeValue = pageEntity.intentType;
                        // read pageEntity.statusText
                        pageEntityStatusText = pageEntity.statusText;
                    }


                // read pageEntity.intentType==3
                boolean pageEntityIntentTypeInt3 = (pageEntityIntentTypeValue) == (3);
                if(pageEntityIntentTypeInt3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // intentType 3 picks color_2CA755, and any other value, including the default 0,
                // picks color_E03232.
                titleTextColor = pageEntityIntentTypeInt3 ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText,  com.talnelin.scan.R.color.color_2CA755) : androidx.databinding.ViewDataBinding.getColorFromResource(titleText,  com.talnelin.scan.R.color.color_E03232);
            }

            // Mask 0x52 means a full invalidation, a replaced entity or a searchContent change.
            // Empty or null text hides the clear icon, so "" gives GONE and "A1" gives VISIBLE.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }


                    // read TextUtils.isEmpty(pageEntity.searchContent)
                    boolean pageEntitySearchContentEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
                if ((dirtyFlags & 0x52L) != 0) {
                    if(pageEntitySearchContentEmpty) {
                            dirtyFlags |= 0x100L;
                        }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                searchImageVisibility = pageEntitySearchContentEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x62 covers searchClickFlag. A null entity leaves the flag false, so the button
            // is disabled and colored btnNotClickOrEtHintColor, while true enables it in white.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.searchClickFlag
                        pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                    }
                if ((dirtyFlags & 0x62L) != 0) {
                    if(pageEntitySearchClickFlag) {
                            dirtyFlags |= 0x1000L;
                        }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                searchButtonTextColor = pageEntitySearchClickFlag ? androidx.databinding.ViewDataBinding.getColorFromResource(searchButton,  com.talnelin.scan.R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(searchButton,  com.talnelin.scan.R.color.btnNotClickOrEtHintColor);
            }
        }



        // Listeners are rebuilt only when the activity changes or on a full invalidation. With a
        // null activity all four locals stay null, and the views below lose their click listeners.
        if ((dirtyFlags & 0x44L) != 0) {


                // activity!=null
                boolean activityNotNull = false;



                activityNotNull = (activity) != (null);
            if (activityNotNull) {


                if ((dirtyFlags & 0x44L) != 0) {

                        if(searchListener==null){
                            searchListener = new SearchClickListener();
                        }
                        searchClick = searchListener.bindActivity(activity);


                        if(filterListener==null){
                            filterListener = new FilterClickListener();
                        }
                        filterClick = filterListener.bindActivity(activity);


                        if(delImgListener==null){
                            delImgListener = new DelImgClickListener();
                        }
                        delImgClick = delImgListener.bindActivity(activity);


                        if(scanImgListener==null){
                            scanImgListener = new ScanImgClickListener();
                        }
                        scanImgClick = scanImgListener.bindActivity(activity);
                }
            }
        }
        // Each view gets one of the four listeners, and bottomLayout, scanImage and
        // tvNocarInforNote share the same filter listener.
        if ((dirtyFlags & 0x44L) != 0) {

            this.backImage.setOnClickListener(scanImgClick);
            this.searchImage.setOnClickListener(delImgClick);
            this.scanImage.setOnClickListener(filterClick);
            this.bottomLayout.setOnClickListener(filterClick);
            this.searchButton.setOnClickListener(searchClick);
            this.tvNocarInforNote.setOnClickListener(filterClick);
        }
        // The visibility and the box text are updated in the same branch, so the clear icon and
        // the box always reflect one searchContent value.
        if ((dirtyFlags & 0x52L) != 0) {

            this.searchImage.setVisibility(searchImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.titleText.setTextColor(titleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageEntityStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, pageEntityIntentData);
        }
        // The child binding receives the click helper and the title model only when their bits are
        // set, and executeBindingsOn at the end applies them.
        if ((dirtyFlags & 0x48L) != 0) {

            this.titleBinding.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleBinding.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.searchButton.setEnabled(pageEntitySearchClickFlag);
            this.searchButton.setTextColor(searchButtonTextColor);
        }
        // Only a full invalidation installs the watcher, so it is attached once per invalidateAll
        // rather than on every text change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputWatcher);
        }
        // Runs the title binding's pending updates right after its variables were set above, so
        // both layouts change within one pass.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the activity last given to bindActivity, and every click is forwarded to it.
         */
        private com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0); 
        }
        /**
         * Returns null for a null activity so the caller clears the view's listener. onClick
         * relies on the activity having been set.
         */
        public ScanImgClickListener bindActivity(com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern, forwarding clicks to onClidkDelImg on the bound activity.
     */
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0); 
        }
        public DelImgClickListener bindActivity(com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern, forwarding clicks to onClickFilterBtn.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0); 
        }
        public FilterClickListener bindActivity(com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern, forwarding clicks to onClickSearchBtn.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0); 
        }
        public SearchClickListener bindActivity(com.talnelin.scan.activity.nocar.DeliveryOrderInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
