/*
 * Implements the common search binding. Static tables describe where the included title and search
 * layouts and the views with ids sit in a nine-slot bindings array, and the constructor pulls its
 * views from that array. Every setter ORs a bit into mDirtyFlags and requests a rebind. Observable
 * variables are also registered, so their property changes re-enter through onFieldChange and set
 * further bits. executeBindings takes and clears the flags under the object lock, then derives
 * visibilities from the page entity's two flags and the clear-history listener from the activity.
 * It applies only the blocks whose bits are set and finishes by running both included bindings.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.locker.BR;
import com.talnelin.locker.R;
import com.talnelin.locker.activity.CommonSearchActivity;

/**
 * 通用搜索页面DataBInding
 */
public class ActivityCommonSearchBindingImpl extends ActivityCommonSearchBinding  {

    /**
     * Slot layout of the bindings array: 0 root, 1 content layout (which hosts the includes), 2
     * refresh layout, 3 history layout, 4 clear button, 5 title include, 6 search include, 7
     * result list, 8 history list.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include entry on slot 1 places the title layout at index 5 and the search layout at
        // index 6. These indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout", "common_search_layout"},
            new int[] {5, 6},
            new int[] {com.talnelin.common.R.layout.comon_title_layout,
                com.talnelin.common.R.layout.common_search_layout});
        // Views found by resource id rather than by binding tag go to slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 7);
        sViewsWithIds.put(R.id.search_history_list, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleLayout;
    @NonNull
    private final android.widget.LinearLayout historyLayout;
    @NonNull
    private final android.widget.Button clearHistoryButton;
    // variables
    private ActivityCommonSearchBindingImpl.ClearHistoryClickListener clickListener;

    // status vars
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view with the two static tables and returns the filled
     * nine-element array that the private constructor casts into fields.
     */
    public ActivityCommonSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of local observable fields. Ids 0 to 3 are titleModel,
     * pageEntity, searchPage and searchLayout, matching the switch in onFieldChange.
     */
    private ActivityCommonSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.talnelin.common.databinding.CommonSearchLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other use.
        this.rootLayout.setTag(null);
        this.titleLayout = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[5];
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.searchLayout);
        this.historyLayout = (android.widget.LinearLayout) bindings[3];
        this.historyLayout.setTag(null);
        this.clearHistoryButton = (android.widget.Button) bindings[4];
        this.clearHistoryButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction ensures the first executeBindings pass applies
        // every variable, even ones that are still null.
        invalidateAll();
    }

    /**
     * Setting only 0x200 is enough, because every mask tested in executeBindings includes 0x200.
     * For example, 0x200 & 0x302 is non-zero, so every block runs. The included bindings are
     * invalidated too, so they also redraw fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        titleLayout.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding still
     * has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.locker.activity.CommonSearchActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.locker.pageentity.CommonSearchPageEntity) variable);
        }
        else if (BR.searchPage == variableId) {
            setSearchPage((com.talnelin.common.entity.CommonSearchPage) variable);
        }
        else if (BR.searchHandler == variableId) {
            setSearchHandler((com.talnelin.common.ClickDispatcher) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel) {
        // Registers a listener on the new title model under local field 0, replacing any listener
        // on the previous value, so later property changes from it reach onFieldChange.
        updateRegistration(0, titleModel);
        this.titleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    /**
     * This setter does not appear in the base class. The activity is not observed; assigning it
     * only sets bit 0x10, which drives the clear-history listener block.
     */
    public void setActivity(@Nullable com.talnelin.locker.activity.CommonSearchActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.locker.pageentity.CommonSearchPageEntity pageEntity) {
        // Registered under local field 1; the page entity's flag changes arrive in
        // onChangePageEntity.
        updateRegistration(1, pageEntity);
        this.pageEntity = pageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setSearchPage(@Nullable com.talnelin.common.entity.CommonSearchPage searchPage) {
        // Registered under local field 2.
        updateRegistration(2, searchPage);
        this.searchPage = searchPage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchPage);
        super.requestRebind();
    }
    @Override
    public void setSearchHandler(@Nullable com.talnelin.common.ClickDispatcher searchHandler) {
        // Handlers are plain references and are not observed, so replacing one is the only way to
        // trigger their binding block.
        this.searchHandler = searchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.searchHandler);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper titleHandler) {
        this.titleHandler = titleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to both included bindings so that they observe lifecycle-aware data
     * under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration, or the contained searchLayout at 3.
     * Returning true signals that the change marked something dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.locker.pageentity.CommonSearchPageEntity) object, fieldId);
            case 2 :
                return onChangeSearchPage((com.talnelin.common.entity.CommonSearchPage) object, fieldId);
            case 3 :
                return onChangeSearchLayout((com.talnelin.common.databinding.CommonSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
            return false;
    }
    /**
     * A whole-object change marks 0x2, while a change to a single flag marks only that flag's bit,
     * so only its block reruns. For example, a showClearHisBtnFlag change sets 0x100, which
     * matches mask 0x302 but not 0x282, so only the clear button's visibility is recomputed.
     */
    private boolean onChangePageEntity(com.talnelin.locker.pageentity.CommonSearchPageEntity PageEntity, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
            if (fieldId == com.talnelin.locker.BR.showSearchHisListFlag) {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            if (fieldId == com.talnelin.locker.BR.showClearHisBtnFlag) {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeSearchPage(com.talnelin.common.entity.CommonSearchPage SearchPage, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
            return false;
    }
    private boolean onChangeSearchLayout(com.talnelin.common.databinding.CommonSearchLayoutBinding searchLayout, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
            return false;
    }

    /**
     * Flags are copied and zeroed inside the lock, so a setter called during this pass sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // variable declarations
            boolean pageEntityShowClearHisBtnFlag = false;
            com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
            com.talnelin.locker.pageentity.CommonSearchPageEntity pageEntity = this.pageEntity;
            com.talnelin.common.entity.CommonSearchPage searchPage = this.searchPage;
            int clearHistoryButtonVisibility = 0;
            com.talnelin.common.ClickDispatcher searchHandler = this.searchHandler;
            boolean pageEntityShowSearchHisListFlag = false;
            com.talnelin.common.ClickHelper titleHandler = this.titleHandler;
            int refreshLayoutVisibility = 0;
            com.talnelin.locker.activity.CommonSearchActivity activity = this.activity;
            int historyLayoutVisibility = 0;
            ActivityCommonSearchBindingImpl.ClearHistoryClickListener activityClearSearchHis = null;
        // 0x302 combines pageEntity (0x2), showClearHisBtnFlag (0x100) and the invalidate-all bit
        // (0x200).
        if ((dirtyFlags & 0x302L) != 0) {

                // With a null page entity the flag stays false, so the clear button becomes GONE.
                if (pageEntity != null) {
                    // read pageEntity.showClearHisBtnFlag
                    pageEntityShowClearHisBtnFlag = pageEntity.isShowClearHisBtnFlag();
                }
            // The branch bits 0x800 or 0x400 only mark, in the local copy, which side of the
            // conditional was taken.
            if((dirtyFlags & 0x302L) != 0) {
                if(pageEntityShowClearHisBtnFlag) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read pageEntity.showClearHisBtnFlag ? View.VISIBLE : View.GONE
                clearHistoryButtonVisibility = ((pageEntityShowClearHisBtnFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x282 combines pageEntity, showSearchHisListFlag and invalidate-all. A true flag shows
        // the history layout and hides the refresh layout, and a false flag does the reverse, so
        // exactly one of the two is visible.
        if ((dirtyFlags & 0x282L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.showSearchHisListFlag
                    pageEntityShowSearchHisListFlag = pageEntity.isShowSearchHisListFlag();
                }
            if((dirtyFlags & 0x282L) != 0) {
                if(pageEntityShowSearchHisListFlag) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read pageEntity.showSearchHisListFlag ? View.VISIBLE : View.GONE
                historyLayoutVisibility = ((pageEntityShowSearchHisListFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read pageEntity.showSearchHisListFlag ? View.GONE : View.VISIBLE
                refreshLayoutVisibility = ((pageEntityShowSearchHisListFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x210 combines activity and invalidate-all. One listener instance is created lazily and
        // reused, with its target activity replaced on each pass.
        if ((dirtyFlags & 0x210L) != 0) {



                // read @{activity.clearSearchHis}
                if (activity != null) {

                    if (this.clickListener == null) {
                        this.clickListener = new ActivityCommonSearchBindingImpl.ClearHistoryClickListener();
                    }
                    activityClearSearchHis = this.clickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.clearHistoryButton.setVisibility(clearHistoryButtonVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.historyLayout.setVisibility(historyLayoutVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // When the activity is null, activityClearSearchHis stays null and the button's click
            // listener is removed.
            this.clearHistoryButton.setOnClickListener(activityClearSearchHis);
        }
        // 0x240 is titleHandler or invalidate-all. Each following pair mask likewise joins one
        // variable's bit with 0x200.
        if ((dirtyFlags & 0x240L) != 0) {

            this.titleLayout.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.titleLayout.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.searchLayout.setPresenter(searchHandler);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.searchLayout.setPage(searchPage);
        }
        // The included bindings run after their variables have been pushed, so they show the new
        // values in this same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(searchLayout);
    }
    /**
     * Holds the activity and forwards each click, with the clicked view, to clearSearchHis.
     * setActivity returns the listener only for a non-null activity, so a null activity yields no
     * listener.
     */
    public static class ClearHistoryClickListener implements android.view.View.OnClickListener{
        private CommonSearchActivity activity;

        public ClearHistoryClickListener setActivity(CommonSearchActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clearSearchHis(arg0);
        }
    }
    /* flag mapping
        0x1L: titleModel
        0x2L: pageEntity
        0x4L: searchPage
        0x8L: searchLayout
        0x10L: activity
        0x20L: searchHandler
        0x40L: titleHandler
        0x80L: pageEntity.showSearchHisListFlag
        0x100L: pageEntity.showClearHisBtnFlag
        0x200L: invalidate all
        0x400L - 0x8000L: branches of the visibility expressions
    */
}
