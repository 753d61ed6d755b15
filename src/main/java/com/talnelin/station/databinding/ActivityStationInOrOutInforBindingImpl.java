/*
 * Binds a station in/out list screen's views to a StationInOrOutInforPageEntity, which supplies
 * texts, visibilities and the select-all drawable, and to a StationInOrOutInforActivity, which
 * receives clicks. Setters and property-change callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes those bits, recomputes only the values whose masks match,
 * and pushes them to the views. Bit 0x1 is a new or wholly changed entity, 0x2 a new activity, 0x4
 * to 0x40 single entity properties, and 0x80 a full invalidation. Click listeners are small
 * reusable objects that hold the current activity and forward each click to one of its methods.
 */
package com.talnelin.station.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.BR;
import com.talnelin.station.R;
import com.talnelin.station.databind.pageentity.StationInOrOutInforPageEntity;

public class ActivityStationInOrOutInforBindingImpl extends ActivityStationInOrOutInforBinding {

    /**
     * No other binding layout is included, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no bound expression to slots 14 to 19 of the 20-slot bindings
     * array; slots 0 to 13 hold the views located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.indicator_layout, 15);
        sViewsWithIds.put(R.id.btn_layout, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.listview, 18);
        sViewsWithIds.put(R.id.ll_filter_parent, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mActivityDispatchNoticeClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first rebind that has an activity and is then reused,
     * with setValue re-pointing it at the current activity.
     */
    private OnClickListenerImpl1 mActivityOnClickFilterBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityOnClickCheckBoxAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActivityChangeStationAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActivityUploadBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActivityOnBackBtnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and fills an array of 20 slots, indexed as the private
     * constructor expects.
     */
    public ActivityStationInOrOutInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable slots; slot 0 is used for the page entity.
     * The casts must follow the order of the superclass constructor's parameters.
     */
    private ActivityStationInOrOutInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears each bound view's tag once mapBindings has placed the view in bindings.
        this.btnFirst.setTag(null);
        this.imgAddStation.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHealthTip.setTag(null);
        this.tvInOrOutStationName.setTag(null);
        this.tvInOrOutStationName2.setTag(null);
        this.txtNoData.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs: 0x80 alone is part of every mask executeBindings tests (0xfd,
     * 0x81, 0x82, 0x85, 0x89, 0x91, 0xe1), so the next pass recomputes and reapplies every value
     * and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty bit, including one set by a property change that has not been executed
     * yet, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not declare. A value of the wrong type for a
     * known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageEntity == variableId) {
            setPageEntity((StationInOrOutInforPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.station.activity.StationInOrOutInforActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable StationInOrOutInforPageEntity PageEntity) {
        // Registers the new entity in observable slot 0, so its property notifications come back
        // through onFieldChange; this happens before the field is replaced.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * The activity is not registered as an observable, so only calling this setter again refreshes
     * the listeners (bit 0x2).
     */
    @Override
    public void setActivity(@Nullable com.talnelin.station.activity.StationInOrOutInforActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so every callback is a page-entity change; other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((StationInOrOutInforPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each entity property to one dirty bit and returns true so a rebind is scheduled.
     * Properties not listed, such as remark, enabled or loading, return false and are refreshed
     * only by BR._all, a new entity or invalidateAll.
     */
    private boolean onChangePageEntity(StationInOrOutInforPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.stationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.totalText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectAllFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showOrHideUploadBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.scrollFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // while views are being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pageEntityLoading = false;
        java.lang.String pageEntityInfoText = null;
        // Each variable is read once here, so the whole pass works on one consistent entity and
        // activity.
        StationInOrOutInforPageEntity pageEntity = mPageEntity;
        android.graphics.drawable.Drawable androidSelectAllTextViewAndroidDrawableSelectAllFlagPageEntityIsSelectAllFlagRadioPreAndroidRadioDef = null;
        java.lang.String pageEntityRemarkPageEntityEnabled = null;
        int pageEntityEnabledRemarkVISIBLEGONE = 0;
        boolean pageEntityShowOrHideUploadBtn = false;
        boolean pageEntityScrollFlagPageEntityShowOrHideUploadBtnPageEntityScrollFlag = false;
        java.lang.String pageEntityPickupCode = null;
        com.talnelin.station.activity.StationInOrOutInforActivity activity = mActivity;
        int pageEntityLoadingAndroidXRecyclerViewViewVISIBLEAndroidXRecyclerViewViewGONE = 0;
        boolean pageEntityEnabledRemarkEnabled = false;
        boolean pageEntityScrollFlag = false;
        int pageEntityShowOrHideUploadBtnPageEntityScrollFlagPageEntityLoadingAndroidXRecyclerViewViewGONEPageEntityLoading = 0;
        boolean pageEntitySelectAllFlag = false;
        OnClickListenerImpl androidxDatabindingViewDataBindingListener0 = null;
        OnClickListenerImpl1 androidxDatabindingViewDataBindingListener1 = null;
        OnClickListenerImpl2 androidxDatabindingViewDataBindingListener2 = null;
        OnClickListenerImpl3 androidxDatabindingViewDataBindingListener3 = null;
        OnClickListenerImpl4 androidxDatabindingViewDataBindingListener4 = null;
        OnClickListenerImpl5 androidxDatabindingViewDataBindingListener5 = null;
        // 0xfd is every low bit except 0x2, so a new activity alone skips all entity reads below.
        if ((dirtyFlags & 0xfdL) != 0) {


            // remark and enabled have no bit of their own, so they are read only for 0x1 or 0x80.
            if ((dirtyFlags & 0x81L) != 0) {


                    // With a null entity the locals keep their defaults: null texts, and false
                    // flags that the ternaries below turn into View.GONE.
                    if (pageEntity != null) {
                        // read pageEntity.remark
                        pageEntityRemarkPageEntityEnabled = pageEntity.remark;
                        // read pageEntity.enabled
                        pageEntityEnabledRemarkEnabled = pageEntity.enabled;
                    }
                // enabled drives btnFirst's visibility, for example true gives VISIBLE and false
                // gives GONE, while remark becomes the text of tvInOrOutStationName2.
                if((dirtyFlags & 0x81L) != 0) {
                    if(pageEntityEnabledRemarkEnabled) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                        // read pageEntity.enabled ? View.VISIBLE : View.GONE
                        pageEntityEnabledRemarkVISIBLEGONE = ((pageEntityEnabledRemarkEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe1 covers loading, showOrHideUploadBtn (0x20) and scrollFlag (0x40), plus 0x1 and
            // 0x80.
            if ((dirtyFlags & 0xe1L) != 0) {


                    if (pageEntity != null) {
                        // read pageEntity.loading
                        pageEntityLoading = pageEntity.loading;
                        // read pageEntity.showOrHideUploadBtn
                        pageEntityShowOrHideUploadBtn = pageEntity.isShowOrHideUploadBtn();
                        // read pageEntity.scrollFlag
                        pageEntityScrollFlag = pageEntity.isScrollFlag();
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    if(pageEntityLoading) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                        // read pageEntity.loading ? View.VISIBLE : View.GONE
                        pageEntityLoadingAndroidXRecyclerViewViewVISIBLEAndroidXRecyclerViewViewGONE = ((pageEntityLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read pageEntity.loading & (pageEntity.showOrHideUploadBtn & (!pageEntity.scrollFlag))
                    pageEntityScrollFlagPageEntityShowOrHideUploadBtnPageEntityScrollFlag = (pageEntityLoading) & ((pageEntityShowOrHideUploadBtn) & (!pageEntityScrollFlag));
                // mboundView11 shows only when loading and showOrHideUploadBtn are true and
                // scrollFlag is false. For example, true, true, false gives VISIBLE, while true,
                // true, true gives GONE.
                if((dirtyFlags & 0xe1L) != 0) {
                    if(pageEntityScrollFlagPageEntityShowOrHideUploadBtnPageEntityScrollFlag) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                        // read pageEntity.loading & (pageEntity.showOrHideUploadBtn & (!pageEntity.scrollFlag)) ? View.VISIBLE : View.GONE
                        pageEntityShowOrHideUploadBtnPageEntityScrollFlagPageEntityLoadingAndroidXRecyclerViewViewGONEPageEntityLoading = ((pageEntityScrollFlagPageEntityShowOrHideUploadBtnPageEntityScrollFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x89: a full rebind, a new entity, or bit 0x8 refreshes the total text.
            if ((dirtyFlags & 0x89L) != 0) {


                    if (pageEntity != null) {
                        // read pageEntity.totalText
                        pageEntityInfoText = pageEntity.getTotalText();
                    }
            }
            // 0x91 adds bit 0x10 (selectAllFlag); a change to that property alone reaches only
            // this block and the background update further down.
            if ((dirtyFlags & 0x91L) != 0) {


                    if (pageEntity != null) {
                        // read pageEntity.selectAllFlag
                        pageEntitySelectAllFlag = pageEntity.isSelectAllFlag();
                    }
                // true picks radio_pre and false radio_def, both loaded through mboundView10's
                // resources.
                if((dirtyFlags & 0x91L) != 0) {
                    if(pageEntitySelectAllFlag) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                        // read pageEntity.selectAllFlag ? @drawable/radio_pre : @drawable/radio_def
                        androidSelectAllTextViewAndroidDrawableSelectAllFlagPageEntityIsSelectAllFlagRadioPreAndroidRadioDef = ((pageEntitySelectAllFlag) ? (getDrawableFromResource(mboundView10, R.drawable.radio_pre)) : (getDrawableFromResource(mboundView10, R.drawable.radio_def)));
            }
            // 0x85: a full rebind, a new entity, or bit 0x4 refreshes the station name text.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (pageEntity != null) {
                        // read pageEntity.stationName
                        pageEntityPickupCode = pageEntity.getStationName();
                    }
            }
        }
        // Runs on a new activity (0x2) or full rebind (0x80), never on entity changes.
        if ((dirtyFlags & 0x82L) != 0) {

            // With a null activity every listener local stays null, so the setOnClickListener
            // calls below remove the click handlers.
            if (activity != null) {
                // read activity::dispatchNoticeClick
                androidxDatabindingViewDataBindingListener0 = (((mActivityDispatchNoticeClickAndroidViewViewOnClickListener == null) ? (mActivityDispatchNoticeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityDispatchNoticeClickAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickFilterBtn
                androidxDatabindingViewDataBindingListener1 = (((mActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickFilterBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnClickFilterBtnAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickCheckBoxAll
                androidxDatabindingViewDataBindingListener2 = (((mActivityOnClickCheckBoxAllAndroidViewViewOnClickListener == null) ? (mActivityOnClickCheckBoxAllAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityOnClickCheckBoxAllAndroidViewViewOnClickListener).setValue(activity));
                // read activity::changeStation
                androidxDatabindingViewDataBindingListener3 = (((mActivityChangeStationAndroidViewViewOnClickListener == null) ? (mActivityChangeStationAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActivityChangeStationAndroidViewViewOnClickListener).setValue(activity));
                // read activity::uploadBtnClick
                androidxDatabindingViewDataBindingListener4 = (((mActivityUploadBtnClickAndroidViewViewOnClickListener == null) ? (mActivityUploadBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mActivityUploadBtnClickAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onBackBtnClick
                androidxDatabindingViewDataBindingListener5 = (((mActivityOnBackBtnClickAndroidViewViewOnClickListener == null) ? (mActivityOnBackBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mActivityOnBackBtnClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // Applies btnFirst's visibility, remark text and mboundView9's visibility together.
        // Because this uses 0x81, a loading change reaches mboundView9 only through a full or
        // entity-level rebind.
        if ((dirtyFlags & 0x81L) != 0) {

            this.btnFirst.setVisibility(pageEntityEnabledRemarkVISIBLEGONE);
            this.mboundView9.setVisibility(pageEntityLoadingAndroidXRecyclerViewViewVISIBLEAndroidXRecyclerViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInOrOutStationName2, pageEntityRemarkPageEntityEnabled);
        }
        // onClickFilterBtn is shared by imgAddStation, mboundView4 and txtNoData, and
        // onBackBtnClick by mboundView1 and tvInOrOutStationName. Each other listener serves one
        // view.
        if ((dirtyFlags & 0x82L) != 0) {

            this.btnFirst.setOnClickListener(androidxDatabindingViewDataBindingListener0);
            this.imgAddStation.setOnClickListener(androidxDatabindingViewDataBindingListener1);
            this.mboundView1.setOnClickListener(androidxDatabindingViewDataBindingListener5);
            this.mboundView4.setOnClickListener(androidxDatabindingViewDataBindingListener1);
            this.mboundView7.setOnClickListener(androidxDatabindingViewDataBindingListener3);
            this.mboundView9.setOnClickListener(androidxDatabindingViewDataBindingListener2);
            this.tvHealthTip.setOnClickListener(androidxDatabindingViewDataBindingListener4);
            this.tvInOrOutStationName.setOnClickListener(androidxDatabindingViewDataBindingListener5);
            this.txtNoData.setOnClickListener(androidxDatabindingViewDataBindingListener1);
        }
        // Sets the select-all drawable as mboundView10's background.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidSelectAllTextViewAndroidDrawableSelectAllFlagPageEntityIsSelectAllFlagRadioPreAndroidRadioDef);
        }
        // Applies the combined loading, upload and scroll visibility to mboundView11.
        if ((dirtyFlags & 0xe1L) != 0) {

            this.mboundView11.setVisibility(pageEntityShowOrHideUploadBtnPageEntityScrollFlagPageEntityLoadingAndroidXRecyclerViewViewGONEPageEntityLoading);
        }
        // Puts the entity's station name into mboundView7.
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, pageEntityPickupCode);
        }
        // Puts the entity's total text into mboundView8.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, pageEntityInfoText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each rebind that has an
         * activity.
         */
        private com.talnelin.station.activity.StationInOrOutInforActivity value;
        /**
         * Returns null for a null activity, so a caller that assigns the result clears the
         * listener instead of attaching one with no target.
         */
        public OnClickListenerImpl setValue(com.talnelin.station.activity.StationInOrOutInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to dispatchNoticeClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dispatchNoticeClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickFilterBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.station.activity.StationInOrOutInforActivity value;
        public OnClickListenerImpl1 setValue(com.talnelin.station.activity.StationInOrOutInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilterBtn(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCheckBoxAll.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.station.activity.StationInOrOutInforActivity value;
        public OnClickListenerImpl2 setValue(com.talnelin.station.activity.StationInOrOutInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCheckBoxAll(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to changeStation.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.station.activity.StationInOrOutInforActivity value;
        public OnClickListenerImpl3 setValue(com.talnelin.station.activity.StationInOrOutInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeStation(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to uploadBtnClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.station.activity.StationInOrOutInforActivity value;
        public OnClickListenerImpl4 setValue(com.talnelin.station.activity.StationInOrOutInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadBtnClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onBackBtnClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.talnelin.station.activity.StationInOrOutInforActivity value;
        public OnClickListenerImpl5 setValue(com.talnelin.station.activity.StationInOrOutInforActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackBtnClick(arg0); 
        }
    }
}
