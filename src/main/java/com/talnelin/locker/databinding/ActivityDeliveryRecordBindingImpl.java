/*
 * Implements the delivery record binding. Static tables map the two includes on the root and the
 * three views with ids into a six-slot bindings array, and the constructor casts its fields from
 * it. Setters set dirty bits and request a rebind. Title model and search page are also observed,
 * so their changes come back through onFieldChange. executeBindings clears the flags under the
 * lock and pushes each changed variable into the title or search include, then runs both included
 * bindings.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.locker.BR;
import com.talnelin.locker.R;

/**
 * 派件记录页面
 */
public class ActivityDeliveryRecordBindingImpl extends ActivityDeliveryRecordBinding  {

    /**
     * Slot layout: 0 root (hosting the includes), 1 title include, 2 search include, 3 indicator
     * layout, 4 magic indicator, 5 view pager.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout", "common_search_layout"},
            new int[] {1, 2},
            new int[] {com.talnelin.common.R.layout.comon_title_layout,
                com.talnelin.common.R.layout.common_search_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator_layout, 3);
        sViewsWithIds.put(R.id.magic_indicator2, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleLayout;

    // status vars
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the six-element array from the root using the static tables.
     */
    public ActivityDeliveryRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Three local observable fields: 0 searchPage, 1 titleModel, 2 searchLayout. This order
     * differs from the common search binding, so the bit assignments differ too.
     */
    private ActivityDeliveryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.talnelin.common.databinding.CommonSearchLayoutBinding) bindings[2]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[5]
            );
        this.titleLayout = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial invalidation makes the first pass push every variable into the includes.
        invalidateAll();
    }

    /**
     * 0x40 is the invalidate-all bit, and it is part of all four masks in executeBindings, so
     * every block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleLayout.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any own dirty bit is set or either include still has work.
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
     * Routes a BR id to its typed setter and returns false for ids not handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.locker.pageentity.DeliveryRecordPageEntity) variable);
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
        // Observes the title model under local field 1 and marks bit 0x2.
        updateRegistration(1, titleModel);
        this.titleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    public void setPageEntity(@Nullable com.talnelin.locker.pageentity.DeliveryRecordPageEntity pageEntity) {
    }
    @Override
    public void setSearchPage(@Nullable com.talnelin.common.entity.CommonSearchPage searchPage) {
        // Observes the search page under local field 0 and marks bit 0x1.
        updateRegistration(0, searchPage);
        this.searchPage = searchPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchPage);
        super.requestRebind();
    }
    @Override
    public void setSearchHandler(@Nullable com.talnelin.common.ClickDispatcher searchHandler) {
        // Handlers are not observed; only assigning a new one sets its bit.
        this.searchHandler = searchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchHandler);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper titleHandler) {
        this.titleHandler = titleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down to both includes.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the registration index: 0 searchPage, 1 titleModel, 2 the contained
     * searchLayout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchPage((com.talnelin.common.entity.CommonSearchPage) object, fieldId);
            case 1 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 2 :
                return onChangeSearchLayout((com.talnelin.common.databinding.CommonSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the search page dirty; individual property ids
     * return false.
     */
    private boolean onChangeSearchPage(com.talnelin.common.entity.CommonSearchPage SearchPage, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
            return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
            return false;
    }
    private boolean onChangeSearchLayout(com.talnelin.common.databinding.CommonSearchLayoutBinding searchLayout, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset atomically, so changes made during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.talnelin.common.entity.CommonSearchPage searchPage = this.searchPage;
            com.talnelin.common.ClickDispatcher searchHandler = this.searchHandler;
            com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
            com.talnelin.common.ClickHelper titleHandler = this.titleHandler;
        // Each mask is one variable's bit plus 0x40. For example, after only setSearchHandler the
        // flags are 0x10, so only the 0x50 block runs and the search presenter is updated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleLayout.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.titleLayout.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.searchLayout.setPresenter(searchHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.searchLayout.setPage(searchPage);
        }
        // The includes are executed after receiving their variables, so they reflect them in the
        // same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(searchLayout);
    }
    /* flag mapping
        0x1L: searchPage
        0x2L: titleModel
        0x4L: searchLayout
        0x10L: searchHandler
        0x20L: titleHandler
        0x40L: invalidate all
    */
}
