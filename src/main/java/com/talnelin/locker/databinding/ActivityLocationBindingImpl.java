/*
 * Binds the location screen. A title bar include receives the title model and handler, and the
 * search input shows the map page entity's search content and writes edits back to it. The clear
 * button is shown only when that content is non-empty and calls the activity when clicked, and the
 * search layout is shown only while the entity's showPoiSearch is true. The setters and
 * onFieldChange set bits in the shared mDirtyFlags word under the object's lock. executeBindings
 * takes a snapshot of that word, derives the visibilities only for the dirty inputs, pushes them
 * to the views and then runs the included title binding.
 */
package com.talnelin.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.locker.R;

public class ActivityLocationBindingImpl extends ActivityLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. Slot 0 is the root RelativeLayout, and its title include lands in
        // slot 4. Slots 1 to 3 hold the bound search input, clear button and search layout, and
        // the ids registered below fill slots 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout"},
            new int[] {4},
            new int[] {R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        // R.id.search_layout goes to slot 5, which the constructor stores as searchLayout1. The
        // field named searchLayout is slot 3, the view whose visibility is bound.
        sViewsWithIds.put(R.id.search_layout, 5);
        sViewsWithIds.put(R.id.img_search_layout, 6);
        sViewsWithIds.put(R.id.img_search, 7);
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.poi_list, 9);
    }
    // views
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // reused click listener of the clear button
    private DelImgClickListener mboundView2OnClickListener;
    /**
     * One instance is reused across rebinds. setValue swaps in the current activity, and for a
     * null activity it returns null so that no listener is attached.
     */
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.locker.activity.LocationActivity value;
        public DelImgClickListener setValue(com.talnelin.locker.activity.LocationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0);
        }
    }

    // writes the edited search text back to the page entity
    private androidx.databinding.InverseBindingListener searchInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If no page entity is set, the typed text is dropped. If the entity reports a
            // searchContent change, it returns through onChangeMapPageEntity as bit 0x10, which
            // pushes the text and the clear button visibility again.
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            BaseSearchPageEntity pageEntity = mMapPageEntity;
            if (pageEntity != null) {
                pageEntity.setSearchContent(searchText);
            }
        }
    };
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running concurrently is
        // either part of this pass or kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.locker.pageentity.BaiduMapPageEntity mapPageEntity = mMapPageEntity;
        com.talnelin.locker.activity.LocationActivity activity = mActivity;
        com.talnelin.common.ClickHelper titleHandler = mTitleHandler;
        // These defaults stand when the page entity is null: showPoiSearch is false and the
        // content is null. As a result, both the search layout and the clear button become GONE
        // and the input receives null text.
        int poiSearchVisibility = 0;
        java.lang.String mapPageEntitySearchContent = null;
        int clearButtonVisibility = 0;
        DelImgClickListener activityDelImgClickListener = null;
        boolean mapPageEntitySearchContentIsEmpty = false;
        boolean mapPageEntityShowPoiSearch = false;

        // 0x72 covers the page entity (0x2), its searchContent (0x10) and showPoiSearch (0x20)
        // bits, plus invalidate-all (0x40). The entity is read only when one of these is set.
        if ((dirtyFlags & 0x72L) != 0) {

                // 0x62 means the entity was replaced, showPoiSearch changed, or everything was
                // invalidated. A change to searchContent alone skips this block and leaves the
                // search layout's visibility as it was.
                if ((dirtyFlags & 0x62L) != 0) {

                    // read mMapPageEntity.showPoiSearch
                    if (mapPageEntity != null) {
                        mapPageEntityShowPoiSearch = mapPageEntity.isShowPoiSearch();
                    }

                    if((dirtyFlags & 0x62L) != 0) {
                        if(mapPageEntityShowPoiSearch) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read mMapPageEntity.showPoiSearch ? View.VISIBLE : View.GONE
                        poiSearchVisibility = ((mapPageEntityShowPoiSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x52 means the entity was replaced, searchContent changed, or everything was
                // invalidated. For example, content "abc" makes the clear button VISIBLE, while
                // null or "" makes it GONE through TextUtils.isEmpty.
                if ((dirtyFlags & 0x52L) != 0) {

                    // read mMapPageEntity.searchContent
                    if (mapPageEntity != null) {
                        mapPageEntitySearchContent = mapPageEntity.getSearchContent();
                    }

                    // read TextUtils.isEmpty(mMapPageEntity.searchContent)
                    mapPageEntitySearchContentIsEmpty = android.text.TextUtils.isEmpty(mapPageEntitySearchContent);

                    if((dirtyFlags & 0x52L) != 0) {
                        if(mapPageEntitySearchContentIsEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read TextUtils.isEmpty(mMapPageEntity.searchContent) ? View.GONE : View.VISIBLE
                        clearButtonVisibility = ((mapPageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // 0x44 means the activity was replaced or everything was invalidated. With a null activity
        // the listener stays null, and the clear button's click listener is then set to null
        // below.
        if ((dirtyFlags & 0x44L) != 0) {

                if (activity != null) {
                    // read activity::onClidkDelImg
                    activityDelImgClickListener = (((mboundView2OnClickListener == null) ? (mboundView2OnClickListener = new DelImgClickListener()) : mboundView2OnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.clearButton.setOnClickListener(activityDelImgClickListener);
        }
        // The visibility and the text are pushed together because both come from the same
        // searchContent read.
        if ((dirtyFlags & 0x52L) != 0) {
            this.clearButton.setVisibility(clearButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, mapPageEntitySearchContent);
        }
        // 0x48 is titleHandler (0x8) or invalidate-all; 0x41 below is titleModel (0x1) or
        // invalidate-all.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView4.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView4.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.searchLayout.setVisibility(poiSearchVisibility);
        }
        // Only invalidateAll sets 0x40, so the text watcher is installed on a full rebind, not on
        // ordinary variable changes. The three callback arguments are null, and
        // searchInputListener is passed as the change listener.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputListener);
        }
        // Runs the included title binding's pass after its presenter and model were updated above.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): mapPageEntity
        flag 2 (0x4L): activity
        flag 3 (0x8L): titleHandler
        flag 4 (0x10L): mapPageEntity.searchContent
        flag 5 (0x20L): mapPageEntity.showPoiSearch
        flag 6 (0x40L): null
        flag 7 (0x80L): searchContent is not empty
        flag 8 (0x100L): searchContent is empty
        flag 9 (0x200L): showPoiSearch is false
        flag 10 (0x400L): showPoiSearch is true
        flag mapping end*/
    public ActivityLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns ten entries, laid out as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the observed slots: 0 for the title model and 1 for
        // the map page entity.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.baidu.mapapi.map.MapView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ListView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags of the located views that carry bindings: the clear button, the root,
        // the search layout and the input.
        this.clearButton.setTag(null);
        this.mboundView4 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Schedules the first full rebind while every variable is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x40 appears in every mask of
                // executeBindings. That bit alone redraws everything and also reinstalls the text
                // watcher.
                mDirtyFlags = 0x40L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id BR.pageEntity is routed to setMapPageEntity. Ids this layout does not know return
        // false and change nothing.
        if (com.talnelin.locker.BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (com.talnelin.locker.BR.pageEntity == variableId) {
            setMapPageEntity((com.talnelin.locker.pageentity.BaiduMapPageEntity) variable);
        }
        else if (com.talnelin.locker.BR.activity == variableId) {
            setActivity((com.talnelin.locker.activity.LocationActivity) variable);
        }
        else if (com.talnelin.locker.BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setMapPageEntity(@Nullable com.talnelin.locker.pageentity.BaiduMapPageEntity MapPageEntity) {
        // Re-registers local field 1 on the new entity, so its searchContent and showPoiSearch
        // notifications arrive in onFieldChange. Marking 0x2 makes the next pass re-read both
        // values.
        updateRegistration(1, MapPageEntity);
        this.mMapPageEntity = MapPageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.locker.activity.LocationActivity Activity) {
        // The activity is not observed. Only replacing it marks 0x4, which rebuilds the clear
        // button's listener on the next pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.activity);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        // The title handler is not observed. Replacing it marks 0x8, which pushes it to the title
        // bar's presenter.
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.titleHandler);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title binding follows the same lifecycle owner.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title model and slot 1 is the map page entity; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangeMapPageEntity((com.talnelin.locker.pageentity.BaiduMapPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification marks 0x2, which re-reads both derived values. A searchContent
     * notification marks only 0x10, which updates the text and the clear button, and a
     * showPoiSearch notification marks only 0x20, which updates the search layout. Any other
     * property returns false, and nothing is rebound.
     */
    private boolean onChangeMapPageEntity(com.talnelin.locker.pageentity.BaiduMapPageEntity MapPageEntity, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.talnelin.locker.BR.searchContent) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.talnelin.locker.BR.showPoiSearch) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
