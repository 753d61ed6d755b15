/*
 * Ties the station home layout to a HomePageEntity and a StationHomeRyActivity, using a bit mask
 * of changed inputs so that only the affected views are updated. Setters and entity change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask under the object's lock, reads the entity's counts and title, and points cached
 * listener objects at the activity so that clicks are forwarded to it. The entity is registered as
 * an observable in slot 0, but the activity is not observed and only takes effect when it is set
 * again.
 */
package com.talnelin.station.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.BR;
import com.talnelin.station.R;
import com.talnelin.station.activity.StationHomeRyActivity;

public class ActivityStationHomeRyBindingImpl extends ActivityStationHomeRyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.arrived_deliver_sign_num_layout, 11);
        sViewsWithIds.put(R.id.listview, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These containers carry click bindings but have no public field, so they are kept here for
     * executeBindings to reach.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Each listener is created on first use and then re-pointed at the current activity on later
     * passes, so rebinding does not allocate new listeners.
     */
    private StationInClickListener mActivityClickStationInAndroidViewViewOnClickListener;
    private HomeClickListener mActivityOnClickAndroidViewViewOnClickListener;
    private StationOutClickListener mActivityClickStationOutAndroidViewViewOnClickListener;
    private BackClickListener mActivityOnClickBackAndroidViewViewOnClickListener;

    public ActivityStationHomeRyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the highest slot used, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStationHomeRyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only the page entity uses it, in slot 0.
        // The indices choose each view's slot, for example the back button from slot 2 and
        // deliverSignNum from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[8]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once each view has been mapped, so the lookup tags do not stay on the
        // views.
        this.homeLabel.setTag(null);
        this.stationOutCount.setTag(null);
        this.stationInCount.setTag(null);
        this.homeTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.backButton.setTag(null);
        this.deliverSignNum.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass refreshes every view even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, because every mask tested in executeBindings (0x1d,
                // 0x15, 0x19, 0x11 and 0x12) includes it, so all branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means an update is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.pageEntity or BR.activity, so the caller can tell the
     * variable does not belong to this layout. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.station.databind.pageentity.HomePageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.station.activity.StationHomeRyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.station.databind.pageentity.HomePageEntity PageEntity) {
        // Moves change tracking in slot 0 from the previous entity to the new one, so only the
        // current entity's property changes reach onFieldChange.
        updateRegistration(0, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            // Bit 0x1 marks the whole entity as changed, so the in count, out count and title are
            // all reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.station.activity.StationHomeRyActivity Activity) {
        // The activity is not registered for change tracking, so its listeners are re-pointed only
        // when this setter runs again.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot. Any other slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.station.databind.pageentity.HomePageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the entity's property ids to dirty bits: BR._all to 0x1, inCount to 0x4 and outCount to
     * 0x8. Any other property id, such as one for title, returns false and triggers no rebind, so
     * deliverSignNum only refreshes on a whole-entity change.
     */
    private boolean onChangePageEntity(com.talnelin.station.databind.pageentity.HomePageEntity pageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.outCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means bits set by setters during this pass
        // are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityInCount = null;
        java.lang.String pageEntityOutCount = null;
        java.lang.String pageEntityTitle = null;
        android.view.View.OnClickListener activityClickStationInAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityClickStationOutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickBackAndroidViewViewOnClickListener = null;
        // The fields are read into locals once, so the whole pass works from one consistent pair
        // of inputs.
        com.talnelin.station.databind.pageentity.HomePageEntity pageEntity = this.pageEntity;
        com.talnelin.station.activity.StationHomeRyActivity activity = this.activity;

        // 0x1d covers the entity, inCount, outCount and invalidate-all. With a null entity the
        // strings stay null, and the text branches below clear the views.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (pageEntity != null) {
                    // For example, an inCount notification sets 0x4, so 0x15 matches and the in
                    // count is reread. 0x19 and 0x11 do not match, so the out count and title keep
                    // their current text.
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read pageEntity.inCount
                        pageEntityInCount = pageEntity.getInCount();
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read pageEntity.outCount
                        pageEntityOutCount = pageEntity.getOutCount();
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        // read pageEntity.title
                        pageEntityTitle = pageEntity.title;
                    }
                }
        }
        // 0x12 covers an activity change or invalidate-all. A null activity leaves every listener
        // null, which removes the click handlers below.
        if ((dirtyFlags & 0x12L) != 0) {

            // Each setValue returns its own listener when the activity is non-null, so the cached
            // objects are the ones installed.
            if (activity != null) {
                // read activity::clickStationIn
                activityClickStationInAndroidViewViewOnClickListener = (((mActivityClickStationInAndroidViewViewOnClickListener == null) ? (mActivityClickStationInAndroidViewViewOnClickListener = new StationInClickListener()) : mActivityClickStationInAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClick
                activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new HomeClickListener()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                // read activity::clickStationOut
                activityClickStationOutAndroidViewViewOnClickListener = (((mActivityClickStationOutAndroidViewViewOnClickListener == null) ? (mActivityClickStationOutAndroidViewViewOnClickListener = new StationOutClickListener()) : mActivityClickStationOutAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickBack
                activityOnClickBackAndroidViewViewOnClickListener = (((mActivityOnClickBackAndroidViewViewOnClickListener == null) ? (mActivityOnClickBackAndroidViewViewOnClickListener = new BackClickListener()) : mActivityOnClickBackAndroidViewViewOnClickListener).setValue(activity));
            }


            // The title and label share one handler. Each count view shares a handler with its
            // container (mboundView4 or mboundView7), and mboundView1 shares the back handler with
            // the back button.
            this.homeLabel.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.stationOutCount.setOnClickListener(activityClickStationOutAndroidViewViewOnClickListener);
            this.stationInCount.setOnClickListener(activityClickStationInAndroidViewViewOnClickListener);
            this.homeTitle.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(activityOnClickBackAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(activityClickStationInAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(activityClickStationOutAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(activityOnClickBackAndroidViewViewOnClickListener);
        }
        // Each text update runs only when its own bits, or invalidate-all, are set.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationOutCount, pageEntityOutCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationInCount, pageEntityInCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // deliverSignNum shows the entity's title field, which is read directly rather than
            // through a getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliverSignNum, pageEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): activity
        flag 2 (0x4L): pageEntity.inCount
        flag 3 (0x8L): pageEntity.outCount
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public static class StationInClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. It is replaced on each rebind that runs with
         * a non-null activity.
         */
        private StationHomeRyActivity value;
        /**
         * Returning null for a null activity lets the caller install no listener at all rather
         * than one with no target.
         */
        public StationInClickListener setValue(StationHomeRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, either the in count or its container, to the activity.
            this.value.clickStationIn(arg0); 
        }
    }
    /**
     * Forwards clicks on the title and label to the activity's onClick, following the same
     * setValue rule as the other listeners.
     */
    public static class HomeClickListener implements android.view.View.OnClickListener{
        private StationHomeRyActivity value;
        public HomeClickListener setValue(StationHomeRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the out count and its container to clickStationOut.
     */
    public static class StationOutClickListener implements android.view.View.OnClickListener{
        private StationHomeRyActivity value;
        public StationOutClickListener setValue(StationHomeRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickStationOut(arg0); 
        }
    }
    /**
     * Forwards clicks on the back button and mboundView1 to onClickBack.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private StationHomeRyActivity value;
        public BackClickListener setValue(StationHomeRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
}
