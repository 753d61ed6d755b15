/*
 * Binds the station direct-delivery detail screen's views to a title model, a search page entity,
 * an activity and a click helper. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later snapshots those bits and updates only the views that
 * depend on them. The title model and presenter go to the included title layout binding. The page
 * entity's search content drives the search box text and the delete icon's visibility, and the
 * activity receives clicks through two reusable listener stubs. Text typed into the search box
 * flows back into the page entity through an inverse listener.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.scan.BR;

public class ActivityStationDirectDeliveryDetailInforBindingImpl extends ActivityStationDirectDeliveryDetailInforBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots: 0 to 5 are bound views found by their binding tags, 6 is
        // the title layout included inside slot 1 (the content layout), and 7 to 11 are views
        // found by resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {6},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // These id-only views carry no binding expression; they are collected into slots 7 to 11
        // only so the base constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 7);
        sViewsWithIds.put(com.talnelin.scan.R.id.dialog_custome_item_layout, 8);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 10);
        sViewsWithIds.put(com.talnelin.scan.R.id.ll_filter_parent, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final ComonTitleLayoutBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout searchButtonLayout;
    // listeners
    private SearchClickListener searchClickListener;
    private DeleteImageClickListener deleteClickListener;
    /**
     * This is the view-to-model half of the search box binding: on each text change the EditText's
     * current string is copied into the page entity's searchContent, and if no page entity is set
     * the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent.getValue(targetView)
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.requestentity.StationDirectRecordPageEntity pageEntity = mPageEntity;



            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Dirty bits: 0x1 title model, 0x2 page entity, 0x4 activity, 0x8 presenter, 0x10 the page
     * entity's searchContent, 0x20 full rebind. The value starts as -1 (all bits) until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityStationDirectDeliveryDetailInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-element array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStationDirectDeliveryDetailInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count: slot 0 for the title model and slot 1 for the page
        // entity, matching updateRegistration and onFieldChange. Each cast relies on the slot
        // layout from the static block; for example, slot 4 must hold the EditText and slot 5 the
        // delete ImageView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // mapBindings found these views through their binding tags, and the tags are cleared once
        // the views are captured.
        this.deleteImage.setTag(null);
        this.searchButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleBinding = (ComonTitleLayoutBinding) bindings[6];
        // Registers titleBinding as contained in this binding, so the included layout's rebinds
        // run through this one.
        setContainedBinding(this.titleBinding);
        this.searchButtonLayout = (android.widget.LinearLayout) bindings[2];
        this.searchButtonLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills every view and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20 instead of ORing it in. Every mask tested in executeBindings
                // includes 0x20, so all updates still run. The included title binding is
                // invalidated as well.
                mDirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title layout counts as pending for this binding too.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // for a known id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.requestentity.StationDirectRecordPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Slot 0 subscribes to the new title model's change notifications and drops the
        // subscription to the previous one, so only the current object can mark this binding
        // dirty.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.requestentity.StationDirectRecordPageEntity PageEntity) {
        // Slot 1 observes the page entity in the same way, which is what lets a searchContent
        // notification reach onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity Activity) {
        // The activity is stored but not observed: only calling this setter again triggers a
        // rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.talnelin.common.ClickHelper Presenter) {
        // Like the activity, the presenter is not observed; it is only forwarded to the title
        // layout when bit 0x8 is set.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title layout observes with the same lifecycle owner.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots (0 for the title model, 1 for the
        // page entity); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.requestentity.StationDirectRecordPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Notifications for a single title-model property are ignored and return false; only a
        // whole-object change (BR._all) marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.requestentity.StationDirectRecordPageEntity PageEntity, int fieldId) {
        // A whole-object change marks 0x2 and a searchContent change marks 0x10. Both are in the
        // 0x32 mask of executeBindings, so either one refreshes the search text and the delete
        // icon. Any other property returns false and causes no rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageEntitySearchContentIsEmptyDeleteImageAndroidStringEmptyDeleteImageAndroidViewVISIBLEDeleteImageAndroidViewGONE = 0;
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        java.lang.String pageEntitySearchContent = null;
        boolean pageEntitySearchContentIsEmpty = false;
        // The page entity is read through its BaseSearchPageEntity supertype, which declares the
        // getSearchContent used below.
        com.talnelin.common.entity.pageentity.BaseSearchPageEntity pageEntity = mPageEntity;
        com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity activity = mActivity;
        SearchClickListener searchButtonAndroidOnClickListener = null;
        DeleteImageClickListener deleteClickListenerAndroidOnClickListener = null;
        com.talnelin.common.ClickHelper presenter = mPresenter;

        // 0x32 is 0x20 | 0x10 | 0x2, meaning a full rebind, a searchContent change or a new page
        // entity. With no page entity the content stays null, which TextUtils.isEmpty treats as
        // empty.
        if ((dirtyFlags & 0x32L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }


                // read android.text.TextUtils.isEmpty(pageEntity.searchContent)
                pageEntitySearchContentIsEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
            if((dirtyFlags & 0x32L) != 0) {
                if(pageEntitySearchContentIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                pageEntitySearchContentIsEmptyDeleteImageAndroidStringEmptyDeleteImageAndroidViewVISIBLEDeleteImageAndroidViewGONE = ((pageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x24 is 0x20 | 0x4. The stubs are created once and reused, only retargeted at the
        // current activity; if the activity is null, both listener locals stay null.
        if ((dirtyFlags & 0x24L) != 0) {
                if (activity != null) {
                    // read (activity)::onClickSearchBtn
                    searchClickListener = (searchClickListener == null) ? new SearchClickListener() : searchClickListener;
                    deleteClickListener = (deleteClickListener == null) ? new DeleteImageClickListener() : deleteClickListener;
                    deleteClickListenerAndroidOnClickListener = deleteClickListener.setValue(activity);
                    searchButtonAndroidOnClickListener = searchClickListener.setValue(activity);
                }
        }
        // 0x28 is 0x20 | 0x8, meaning a full rebind or a new presenter.
        if ((dirtyFlags & 0x28L) != 0) {

                this.titleBinding.setPresenter(presenter);
        }
        // 0x21 is 0x20 | 0x1, meaning a full rebind or a title model that was replaced or notified
        // as a whole.
        if ((dirtyFlags & 0x21L) != 0) {

                this.titleBinding.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // With a null activity these calls pass null and clear earlier click listeners. The
            // search listener goes on both the search icon and its surrounding layout, so tapping
            // either runs the same handler.
            this.deleteImage.setOnClickListener(deleteClickListenerAndroidOnClickListener);
            this.searchButton.setOnClickListener(searchButtonAndroidOnClickListener);
            this.searchButtonLayout.setOnClickListener(searchButtonAndroidOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // For example, searchContent "A12" makes the delete icon VISIBLE and shows "A12" in
            // the box, while null or "" makes the icon GONE. setText leaves the EditText alone
            // when its text already matches, so the inverse listener does not echo.
            this.deleteImage.setVisibility(pageEntitySearchContentIsEmptyDeleteImageAndroidStringEmptyDeleteImageAndroidViewVISIBLEDeleteImageAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        // The text watcher is attached only on a full rebind (bit 0x20), and the constructor's
        // invalidateAll ensures that happens on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        // The included title binding applies its own pending updates last, after receiving the
        // presenter and title model above.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity value;
        /**
         * Returns null for a null activity so the result can go straight to setOnClickListener and
         * clear it; otherwise returns this stub, now pointing at the given activity.
         */
        public SearchClickListener setValue(com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's onClickSearchBtn.
            this.value.onClickSearchBtn(arg0); 
        }
    }
    public static class DeleteImageClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity value;
        /**
         * Follows the same null-or-this rule as SearchClickListener.setValue.
         */
        public DeleteImageClickListener setValue(com.talnelin.scan.activity.StationDirectDeliveryDetailInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's onClidkDelImg.
            this.value.onClidkDelImg(arg0); 
        }
    }
}
