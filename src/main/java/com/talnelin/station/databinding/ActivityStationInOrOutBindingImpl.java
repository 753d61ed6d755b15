/*
 * Keeps the in/out list layout in step with a StationInOrOutPageEntity and a
 * StationInOrOutListActivity, using a three-bit dirty mask. Setters and entity change callbacks
 * set bits and request a rebind. executeBindings then takes and clears the mask under the lock,
 * shows the entity's queryDate in titleText, and points two cached listeners at the activity so
 * that back and filter clicks reach it. Only whole-entity change notifications (BR._all) are
 * tracked, so a notification for a single entity property does not refresh the title.
 */
package com.talnelin.station.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.BR;
import com.talnelin.station.R;
import com.talnelin.station.activity.StationInOrOutListActivity;

public class ActivityStationInOrOutBindingImpl extends ActivityStationInOrOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 are views found by id. Slots 0 to 6 are the tagged views whose tags the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.listview, 8);
        sViewsWithIds.put(R.id.ll_filter_parent, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This container has no public field but shares the filter click handler, so it is kept here
     * for executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Both listeners are created once and re-pointed at the current activity on later passes.
     */
    private BackClickListener mListActivityOnBackBtnClickAndroidViewViewOnClickListener;
    private FilterClickListener mListActivityOnClickFilterBtnAndroidViewViewOnClickListener;

    public ActivityStationInOrOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the highest slot used, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStationInOrOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the page entity. The indices choose each view, for example
        // titleText from slot 3 and filterText from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once each view has been mapped, so the lookup tags do not stay on the
        // views.
        this.filterImage.setTag(null);
        this.backLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.filterText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the title and listeners even with no
        // variables set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both tested masks, 0x5 and 0x6, so both the title branch and the
                // listener branch run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The page entity is matched on BR.inOrOutPageEntity, not BR.pageEntity, so callers of
        // setVariable must use that id. Any unmatched id returns false.
        if (BR.inOrOutPageEntity == variableId) {
            setPageEntity((com.talnelin.station.databind.pageentity.StationInOrOutPageEntity) variable);
        }
        else if (BR.listActivity == variableId) {
            setListActivity((com.talnelin.station.activity.StationInOrOutListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.station.databind.pageentity.StationInOrOutPageEntity PageEntity) {
        // Moves change tracking in slot 0 from the previous entity to this one.
        updateRegistration(0, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR.inOrOutPageEntity, the same id that setVariable accepts.
        notifyPropertyChanged(BR.inOrOutPageEntity);
        super.requestRebind();
    }
    @Override
    public void setListActivity(@Nullable com.talnelin.station.activity.StationInOrOutListActivity ListActivity) {
        // The activity is not observed, so its listeners are re-pointed only when this setter runs
        // again.
        this.listActivity = ListActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.station.databind.pageentity.StationInOrOutPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.station.databind.pageentity.StationInOrOutPageEntity pageEntity, int fieldId) {
        // Only BR._all sets bit 0x1. Any single property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means bits set during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityQueryDate = null;
        android.view.View.OnClickListener listActivityOnBackBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listActivityOnClickFilterBtnAndroidViewViewOnClickListener = null;
        com.talnelin.station.databind.pageentity.StationInOrOutPageEntity pageEntity = this.pageEntity;
        com.talnelin.station.activity.StationInOrOutListActivity listActivity = this.listActivity;

        // 0x5 covers an entity change or invalidate-all. With a null entity, queryDate stays null
        // and the title is cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.queryDate
                    pageEntityQueryDate = pageEntity.queryDate;
                }
        }
        // 0x6 covers a listActivity change or invalidate-all. A null activity leaves both
        // listeners null, which removes the handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            if (listActivity != null) {
                // read listActivity::onBackBtnClick
                listActivityOnBackBtnClickAndroidViewViewOnClickListener = (((mListActivityOnBackBtnClickAndroidViewViewOnClickListener == null) ? (mListActivityOnBackBtnClickAndroidViewViewOnClickListener = new BackClickListener()) : mListActivityOnBackBtnClickAndroidViewViewOnClickListener).setValue(listActivity));
                // read listActivity::onClickFilterBtn
                listActivityOnClickFilterBtnAndroidViewViewOnClickListener = (((mListActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) ? (mListActivityOnClickFilterBtnAndroidViewViewOnClickListener = new FilterClickListener()) : mListActivityOnClickFilterBtnAndroidViewViewOnClickListener).setValue(listActivity));
            }


            // The filter image, the filter text and mboundView4 share the filter listener, while
            // backLayout and the back button share the back listener.
            this.filterImage.setOnClickListener(listActivityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.backLayout.setOnClickListener(listActivityOnBackBtnClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listActivityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(listActivityOnBackBtnClickAndroidViewViewOnClickListener);
            this.filterText.setOnClickListener(listActivityOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        // For example, after setListActivity alone the mask is 0x2, so only the listeners are
        // rewired and the title keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageEntityQueryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): listActivity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public static class FilterClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that filter clicks are forwarded to.
         */
        private StationInOrOutListActivity value;
        /**
         * Returns null for a null activity, so the caller installs no filter listener at all.
         */
        public FilterClickListener setValue(StationInOrOutListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0); 
        }
    }
    /**
     * Forwards clicks on backLayout and the back button to the activity's onBackBtnClick,
     * following the same null rule in setValue.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private StationInOrOutListActivity value;
        public BackClickListener setValue(StationInOrOutListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackBtnClick(arg0); 
        }
    }
}
