/*
 * Implements the city screen binding with a dirty-bit scheme: each setter or observed change sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * and updates only the views whose masks intersect them. Search text flows both ways: pageEntity's
 * content fills the edit field and drives the clear icon's visibility, while a watcher writes
 * typed text back into pageEntity. Two cached listeners route clicks to the activity, and the
 * title model and presenter are forwarded to an included title binding that is invalidated and
 * rebound alongside this one.
 */
package com.talnelin.selectcity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.selectcity.BR;
import com.talnelin.selectcity.R;

public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all. Slot 0 is the root, which includes the shared title layout
        // as slot 5. Slots 6 to 9 are views found by id, and slots 1 to 4 are the expression-bound
        // views cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {5},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.country_lvcountry, 7);
        sViewsWithIds.put(R.id.dialog, 8);
        sViewsWithIds.put(R.id.sidrbar, 9);
    }
    // views
    @Nullable
    private final ComonTitleLayoutBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private ActivitySelectCityBindingImpl.ClearClickListener clearClickListenerCache;
    private ActivitySelectCityBindingImpl.SearchClickListener searchClickListenerCache;

    public ActivitySelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.talnelin.selectcity.view.SideBar) bindings[9]
            );
        // The tags that marked the bound views for mapping are cleared once the views have been
        // found.
        this.delImage.setTag(null);
        this.searchButton.setTag(null);
        this.searchLayout.setTag(null);
        this.titleBinding = (ComonTitleLayoutBinding) bindings[5];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first executeBindings sets every view and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every mask tested in executeBindings includes
                // 0x20, so this one bit selects all of them.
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
        // Pending work in the included title binding also counts, since this binding's
        // executeBindings runs it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id none of this layout's variables use.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.selectcity.entity.SelectCityPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.selectcity.SelectCityActivity) variable);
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
    public void setPresenter(@Nullable com.talnelin.common.ClickHelper Presenter) {
        // The presenter is not observed, so only this setter marks bit 0x8. With flags of just
        // 0x8, only the 0x28 mask matches, and the pass merely forwards the presenter to the title
        // binding.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Local field 0 observes the title model, so its later change notifications reach
        // onFieldChange as id 0.
        updateRegistration(0, TitleModel);
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.selectcity.SelectCityActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.selectcity.entity.SelectCityPageEntity PageEntity) {
        // Local field 1 observes pageEntity, so its own property changes trigger rebinds, unlike
        // those of the activity or presenter.
        updateRegistration(1, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateRegistration slots of the two observed setters. Returning
        // true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.selectcity.entity.SelectCityPageEntity) object, fieldId);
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
    private boolean onChangePageEntity(com.talnelin.selectcity.entity.SelectCityPageEntity PageEntity, int fieldId) {
        // A whole-object change marks 0x2, and a searchContent change marks 0x10. Both fall inside
        // mask 0x32, so either refreshes the edit text and the clear icon.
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
        // Snapshotting and resetting under the lock means a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
        com.talnelin.common.entity.pageentity.BaseSearchPageEntity pageEntity = this.pageEntity;
        com.talnelin.selectcity.SelectCityActivity activity = this.activity;
        java.lang.String pageEntitySearchContent = null;
        int delImageVisibility = 0;
        ActivitySelectCityBindingImpl.ClearClickListener activityClearClickListener = null;
        ActivitySelectCityBindingImpl.SearchClickListener activitySearchClickListener = null;
        com.talnelin.common.ClickHelper presenter = this.presenter;
        boolean searchContentEmpty = false;

        // Mask 0x32 covers a full rebind, pageEntity and searchContent. A null pageEntity leaves
        // the content null, which TextUtils.isEmpty counts as empty.
        if ((dirtyFlags & 0x32L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }


                // read android.text.TextUtils.isEmpty(pageEntity.searchContent)
                searchContentEmpty = android.text.TextUtils.isEmpty(pageEntitySearchContent);
            if((dirtyFlags & 0x32L) != 0) {
                if(searchContentEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                delImageVisibility = ((searchContentEmpty) ? (8) : (0));
        }

        if ((dirtyFlags & 0x24L) != 0) {

                // With a null activity both listeners stay null, so the views below lose their
                // click handlers.
                if (activity != null) {
                    // read (activity)::onClidkDelImg
                    activityClearClickListener = (((this.clearClickListenerCache == null) ? (this.clearClickListenerCache = new ClearClickListener()) : this.clearClickListenerCache).setActivity(activity));
                    // read (activity)::clickSearch
                    activitySearchClickListener = (((this.searchClickListenerCache == null) ? (this.searchClickListenerCache = new SearchClickListener()) : this.searchClickListenerCache).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.delImage.setVisibility(delImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The search button and the whole search layout share one listener, so a tap on either
            // calls clickSearch.
            this.delImage.setOnClickListener(activityClearClickListener);
            this.searchButton.setOnClickListener(activitySearchClickListener);
            this.searchLayout.setOnClickListener(activitySearchClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleBinding.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.titleBinding.setTitleModel(titleModel);
        }
        // The watcher depends on no variable, so it is installed only on a full rebind and kept
        // for later passes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        // Runs the title binding's pending work, including the presenter and model just forwarded,
        // within this same pass.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.selectcity.SelectCityActivity activity;
        /**
         * Returning null for a null activity lets one expression both set and clear the click
         * listener. onClick needs the activity to be set.
         */
        public SearchClickListener setActivity(com.talnelin.selectcity.SelectCityActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.clickSearch(view);
        }
    }
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private com.talnelin.selectcity.SelectCityActivity activity;
        public ClearClickListener setActivity(com.talnelin.selectcity.SelectCityActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.onClidkDelImg(view);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        // Fires when the field's text changes. It reads the current text and stores it in
        // pageEntity; with no pageEntity, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) searchText)
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // pageEntity != null
            boolean pageEntityNotNull = false;
            // pageEntity
            com.talnelin.selectcity.entity.SelectCityPageEntity pageEntity = ActivitySelectCityBindingImpl.this.pageEntity;



            pageEntityNotNull = (pageEntity) != (null);
            if (pageEntityNotNull) {




                pageEntity.setSearchContent(((java.lang.String) (searchText)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): activity
        flag 3 (0x8L): presenter
        flag 4 (0x10L): pageEntity.searchContent
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): android.text.TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
