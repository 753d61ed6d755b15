/*
 * Binds the empty-box query screen. Two included layouts, a title bar and a search bar, receive
 * the title model, the title handler, the search handler and the search page held here. The
 * setters and onFieldChange set bits in the shared mDirtyFlags word under the object's lock.
 * executeBindings takes a snapshot of that word, forwards only the dirty values, then runs the
 * title binding's pass followed by the search bar's.
 */
package com.talnelin.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.locker.R;

public class ActivityQueryEmptyBoxBindingImpl extends ActivityQueryEmptyBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Slot 0 is the root LinearLayout, and its includes land in slot 1
        // (title bar) and slot 2 (search bar). The ids registered below fill slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout", "common_search_layout"},
            new int[] {1, 2},
            new int[] {R.layout.comon_title_layout, R.layout.common_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator_layout, 3);
        // The view with id R.id.magic_indicator2 is the one the constructor stores as
        // magicIndicator.
        sViewsWithIds.put(R.id.magic_indicator2, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
        com.talnelin.common.entity.CommonSearchPage searchPage = mSearchPage;
        com.talnelin.common.ClickDispatcher searchHandler = mSearchHandler;
        com.talnelin.common.ClickHelper titleHandler = mTitleHandler;

        // 0xc0 is titleHandler (0x40) or invalidate-all (0x80). For example, a snapshot of 0x20
        // after setSearchHandler alone passes only the 0xa0 test, so only the search bar's
        // presenter is replaced.
        if ((dirtyFlags & 0xc0L) != 0) {
                    this.mboundView1.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                    this.mboundView1.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                    this.searchLayoutBinding.setPresenter(searchHandler);
        }
        // 0x84 means searchPage was replaced, it reported a whole-object change, or everything was
        // invalidated.
        if ((dirtyFlags & 0x84L) != 0) {
                    this.searchLayoutBinding.setPage(searchPage);
        }
        // The title bar runs first and the search bar second, each after receiving its new values
        // above.
        executeBindingsOn(mboundView1);
        executeBindingsOn(searchLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): searchPage
        flag 3 (0x8L): searchLayoutBinding
        flag 5 (0x20L): searchHandler
        flag 6 (0x40L): titleHandler
        flag 7 (0x80L): null
    flag mapping end*/
    public ActivityQueryEmptyBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns six entries, laid out as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQueryEmptyBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 covers slot 0 (title model), slot 1 (page entity), slot 2
        // (search page) and slot 3 (search bar binding). These match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.talnelin.common.databinding.CommonSearchLayoutBinding) bindings[2]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[5]
            );
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        // Makes this binding the container of the title bar binding, as the base constructor
        // already does for the search bar.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask of executeBindings, so this bit alone makes the next
                // pass push all four values. Both included bindings are invalidated as well.
                mDirtyFlags = 0x80L;
        }
        mboundView1.invalidateAll();
        searchLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either of the included bindings still has some.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (searchLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type for a known id fails its cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (com.talnelin.locker.BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (com.talnelin.locker.BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity) variable);
        }
        else if (com.talnelin.locker.BR.searchPage == variableId) {
            setSearchPage((com.talnelin.common.entity.CommonSearchPage) variable);
        }
        else if (com.talnelin.locker.BR.queryActivity == variableId) {
            setQueryActivity((com.talnelin.locker.activity.QueryEmptyBoxActivity) variable);
        }
        else if (com.talnelin.locker.BR.searchHandler == variableId) {
            setSearchHandler((com.talnelin.common.ClickDispatcher) variable);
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
        // Re-registers slot 0 on the new model, so its whole-object notifications mark 0x1 through
        // onChangeTitleModel.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        // The title handler is not observed. Only replacing it marks 0x40.
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.titleHandler);
        super.requestRebind();
    }
    @Override
    public void setSearchHandler(@Nullable com.talnelin.common.ClickDispatcher SearchHandler) {
        this.mSearchHandler = SearchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.clickDispatcher);
        super.requestRebind();
    }
    @Override
    public void setSearchPage(@Nullable com.talnelin.common.entity.CommonSearchPage SearchPage) {
        // Re-registers slot 2 on the new page, so a whole-object change from it marks 0x4 through
        // onChangeSearchPage.
        updateRegistration(2, SearchPage);
        this.mSearchPage = SearchPage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.talnelin.locker.BR.searchPage);
        super.requestRebind();
    }
    @Override
    public void setQueryActivity(@Nullable com.talnelin.locker.activity.QueryEmptyBoxActivity QueryActivity) {
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity PageEntity) {
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so that they follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        searchLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observation slot; slots other than 0 to 3 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity) object, fieldId);
            case 2 :
                return onChangeSearchPage((com.talnelin.common.entity.CommonSearchPage) object, fieldId);
            case 3 :
                return onChangeSearchLayout((com.talnelin.common.databinding.CommonSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all. A single-property notification returns false, so
     * no rebind is scheduled.
     */
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity PageEntity, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchPage(com.talnelin.common.entity.CommonSearchPage SearchPage, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.talnelin.common.databinding.CommonSearchLayoutBinding SearchLayout, int fieldId) {
        if (fieldId == com.talnelin.locker.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
