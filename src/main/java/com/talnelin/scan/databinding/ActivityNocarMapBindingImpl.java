/*
 * Binds the no-car map layout to its four variables through a bitmask of dirty flags. Each setter
 * or observed property change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the mask under the lock, computes only the values whose bits are set, and
 * pushes them to the views, the included title binding and the click listeners. The title model
 * and map page entity are observed in local slots 0 and 1, so their property changes arrive
 * through onFieldChange, while the activity and click helper are plain stored values. Text typed
 * into the search field flows back into the entity through an inverse listener.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.nocar.NoCarMapActivity;

public class ActivityNocarMapBindingImpl extends ActivityNocarMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 20 slots (0 to 19); the root at slot 0 includes the common title
        // layout, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {9},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views that have an id but no binding expression are mapped to slots 10 to 19, so the
        // private constructor can cast them by index alongside the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 10);
        sViewsWithIds.put(R.id.search_layout, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.camera_list_layout, 13);
        sViewsWithIds.put(R.id.top_list_layout, 14);
        sViewsWithIds.put(R.id.bottom_name_tv, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.bottom_address_tv, 17);
        sViewsWithIds.put(R.id.diliver, 18);
        sViewsWithIds.put(R.id.listview, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * The scan and order-detail buttons get visibility and click bindings but are kept private,
     * since the abstract binding exposes no field for them.
     */
    @NonNull
    private final android.widget.Button scanButton;
    @NonNull
    private final android.widget.Button orderDetailButton;
    // click listeners
    private DelIconClickListener delIconListener;
    private ScanClickListener scanListener;
    private SearchClickListener searchListener;
    private OrderDetailClickListener orderDetailListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the search field's text changes: copies the text into the entity's
        // searchContent, and does nothing while no entity is set.
        @Override
        public void onChange() {
            // Inverse of mapPageEntity.searchContent
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            boolean hasMapPageEntity = false;
            com.talnelin.scan.activity.nocar.BaiduMapPageEntity mapPageEntity = ActivityNocarMapBindingImpl.this.mapPageEntity;

            hasMapPageEntity = (mapPageEntity) != (null);
            if (hasMapPageEntity) {
                // If the entity then notifies BR.searchContent, flag 0x10 triggers a rebind that
                // writes the same text back; TextViewBindingAdapter.setText skips unchanged text,
                // which stops a loop.
                mapPageEntity.setSearchContent(((java.lang.String) (searchText)));
            }
        }
    };
    /**
     * Starts with every bit set so any check before the constructor's invalidateAll sees pending
     * work.
     */
    private long mDirtyFlags = -1L;
    /**
     * Taken from bindings slot 9; this binding forwards its invalidation, pending check, lifecycle
     * owner and execution to it.
     */
    @Nullable
    private final ComonTitleLayoutBinding titleLayoutBinding;
    /**
     * mapBindings walks the root view and returns the 20 slots, holding views and the included
     * binding, that the private constructor casts by index.
     */
    public ActivityNocarMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNocarMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Arguments are views by slot, e.g. bindings[17]
        // becomes bottomAddressTv and bindings[1] searchEdit.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.baidu.mapapi.map.MapView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalnebex.library.SlideBottomLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Each bound view's tag is reset to null once the view has been looked up.
        this.delIcon.setTag(null);
        this.searchButton.setTag(null);
        this.searchBar.setTag(null);
        this.titleLayoutBinding = (ComonTitleLayoutBinding) bindings[9];
        // Registers the title binding as contained, so it belongs to this binding when it rebinds.
        setContainedBinding(this.titleLayoutBinding);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.scanButton = (android.widget.Button) bindings[7];
        this.scanButton.setTag(null);
        this.orderDetailButton = (android.widget.Button) bindings[8];
        this.orderDetailButton.setTag(null);
        this.searchEdit.setTag(null);
        this.slideBottomLayout.setTag(null);
        this.cameraListLayout.setTag(null);
        // Stores this binding on the root so it can later be fetched from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views get values even if no
        // setter is ever called.
        invalidateAll();
    }

    /**
     * 0x400 is the all-bindings bit and every mask tested in executeBindings contains it, so plain
     * assignment forces every update, including the one-time text watcher install.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        titleLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the included title binding has its own pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.nocar.NoCarMapActivity) variable);
        }
        else if (BR.mapPageEntity == variableId) {
            setMapPageEntity((com.talnelin.scan.activity.nocar.BaiduMapPageEntity) variable);
        }
        else if (BR.pageModel == variableId) {
            setPageModel((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves the slot-0 observer from the old model to the new one, or drops it for null, so
        // later model notifications reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.nocar.NoCarMapActivity Activity) {
        // The activity is stored, not observed; bit 0x4 makes the next pass retarget all four
        // click listeners at it.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setMapPageEntity(@Nullable com.talnelin.scan.activity.nocar.BaiduMapPageEntity MapPageEntity) {
        // Observed in slot 1; bit 0x2 is in every entity-dependent mask, so replacing the entity
        // recomputes all visibilities, the hint and the search text.
        updateRegistration(1, MapPageEntity);
        this.mapPageEntity = MapPageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mapPageEntity);
        super.requestRebind();
    }
    @Override
    public void setPageModel(@Nullable com.talnelin.common.ClickHelper PageModel) {
        // Not observed; only handed to the title binding's presenter under mask 0x408.
        this.pageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included title binding the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangeMapPageEntity((com.talnelin.scan.activity.nocar.BaiduMapPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object notification (BR._all) counts; single-property changes on the title
        // model return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapPageEntity(com.talnelin.scan.activity.nocar.BaiduMapPageEntity MapPageEntity, int fieldId) {
        // Each property id sets its own bit, and unrecognised ids return false. E.g. a city change
        // sets 0x80, which only mask 0x582 contains, so just the scan button's visibility is
        // recomputed.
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
        else if (fieldId == BR.pageEntity) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.currentLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.city) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.listExpandFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.poiResults) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means changes arriving during this pass set
        // fresh bits and get their own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so every block in this pass works on the same
        // values.
        com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
        com.talnelin.scan.activity.nocar.NoCarMapActivity activity = this.activity;
        com.talnelin.scan.activity.nocar.BaiduMapPageEntity mapPageEntity = this.mapPageEntity;
        com.talnelin.common.ClickHelper pageModel = this.pageModel;
        DelIconClickListener delIconOnClickListener = null;
        ScanClickListener scanButtonOnClickListener = null;
        SearchClickListener searchButtonOnClickListener = null;
        OrderDetailClickListener orderDetailButtonOnClickListener = null;
        java.lang.String mapPageEntitySearchContent = null;
        java.lang.String searchEditHint = null;
        // 0 equals View.VISIBLE, but each visibility is only applied when its mask matched and the
        // value was computed.
        int cameraListLayoutVisibility = 0;
        int delIconVisibility = 0;
        int scanButtonVisibility = 0;
        int slideBottomLayoutVisibility = 0;
        int orderDetailButtonVisibility = 0;

        // 0x404 means the activity changed or everything was invalidated; with a null activity the
        // listeners stay null and the views lose their handlers.
        if ((dirtyFlags & 0x404L) != 0 && activity != null) {
            // Each listener is created once and then retargeted; setValue returns the listener
            // itself, or null when the activity is null.
            if (this.delIconListener == null) {
                this.delIconListener = new DelIconClickListener();
            }
            delIconOnClickListener = this.delIconListener.setValue(activity);
            if (this.scanListener == null) {
                this.scanListener = new ScanClickListener();
            }
            scanButtonOnClickListener = this.scanListener.setValue(activity);
            if (this.searchListener == null) {
                this.searchListener = new SearchClickListener();
            }
            searchButtonOnClickListener = this.searchListener.setValue(activity);
            if (this.orderDetailListener == null) {
                this.orderDetailListener = new OrderDetailClickListener();
            }
            orderDetailButtonOnClickListener = this.orderDetailListener.setValue(activity);
        }

        // 0x7f2 gathers every bit that depends on the entity, so a pass that changed only the
        // activity, title or click helper skips all entity reads.
        if ((dirtyFlags & 0x7f2L) != 0) {
            // 0x422 covers invalidate, entity replaced and the pageEntity property bit 0x20.
            if ((dirtyFlags & 0x422L) != 0) {
                boolean mapPageEntityShowCameraList = false;
                if (mapPageEntity != null) {
                    mapPageEntityShowCameraList = mapPageEntity.isShowCameraList();
                }
                if ((dirtyFlags & 0x422L) != 0) {
                    if (mapPageEntityShowCameraList) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                cameraListLayoutVisibility = ((mapPageEntityShowCameraList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x412L) != 0) {
                    if (mapPageEntity != null) {
                        mapPageEntitySearchContent = mapPageEntity.getSearchContent();
                    }

                    // Null or empty text counts as empty, hiding the delete icon; e.g. "ab" makes
                    // it visible.
                    boolean mapPageEntityIsSearchContentEmpty = android.text.TextUtils.isEmpty(mapPageEntitySearchContent);
                if ((dirtyFlags & 0x412L) != 0) {
                    if(mapPageEntityIsSearchContentEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    delIconVisibility = ((mapPageEntityIsSearchContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x582L) != 0) {
                    boolean mapPageEntityShowScanButton = false;
                    boolean mapPageEntityIsListExpandFlag = false;
                    if (mapPageEntity != null) {
                        mapPageEntityShowScanButton = mapPageEntity.isShowScanButton();
                        mapPageEntityIsListExpandFlag = mapPageEntity.isListExpandFlag();
                    }

                    // Shows only when both flags are true; e.g. show-scan true with the list
                    // collapsed gives GONE. Mask 0x582 also holds the city bit.
                    boolean scanButtonShown = mapPageEntityShowScanButton & mapPageEntityIsListExpandFlag;
                if ((dirtyFlags & 0x582L) != 0) {
                    if(scanButtonShown) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    scanButtonVisibility = ((scanButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x442L) != 0) {
                    boolean mapPageEntityShowSlideBottom = false;
                    if (mapPageEntity != null) {
                        mapPageEntityShowSlideBottom = mapPageEntity.isShowSlideBottom();
                    }
                if ((dirtyFlags & 0x442L) != 0) {
                    if(mapPageEntityShowSlideBottom) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    slideBottomLayoutVisibility = ((mapPageEntityShowSlideBottom) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    boolean mapPageEntityShowOrderDetail = false;
                    if (mapPageEntity != null) {
                        mapPageEntityShowOrderDetail = mapPageEntity.isShowOrderDetail();
                    }
                if ((dirtyFlags & 0x602L) != 0) {
                    if(mapPageEntityShowOrderDetail) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    orderDetailButtonVisibility = ((mapPageEntityShowOrderDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x402L) != 0) {
                    boolean mapPageEntityUseCarMode = false;
                    if (mapPageEntity != null) {
                        // Read as a field rather than through a getter, and no property bit feeds
                        // mask 0x402, so a new value only shows once the entity is set again or
                        // everything is invalidated.
                        mapPageEntityUseCarMode = mapPageEntity.useCarMode;
                    }
                if ((dirtyFlags & 0x402L) != 0) {
                    if(mapPageEntityUseCarMode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    searchEditHint = ((mapPageEntityUseCarMode) ? (searchEdit.getResources().getString(R.string.nocar_use_car_et_hint)) : (searchEdit.getResources().getString(R.string.nocar_track_car_et_hint)));
            }
        }
        // Each view update is gated by the same mask that computed its value, so a value is only
        // pushed in the pass that computed it.
        if ((dirtyFlags & 0x404L) != 0) {
            this.delIcon.setOnClickListener(delIconOnClickListener);
            this.searchButton.setOnClickListener(searchButtonOnClickListener);
            // The search bar shares the search button's listener, so tapping either calls
            // handleClickSearchBtn.
            this.searchBar.setOnClickListener(searchButtonOnClickListener);
            this.scanButton.setOnClickListener(scanButtonOnClickListener);
            this.orderDetailButton.setOnClickListener(orderDetailButtonOnClickListener);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.delIcon.setVisibility(delIconVisibility);
            // Writes searchContent into the field; null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, mapPageEntitySearchContent);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Values are handed to the included binding, which applies them when executeBindingsOn
            // runs at the end of this pass.
            this.titleLayoutBinding.setPresenter(pageModel);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.titleLayoutBinding.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x582L) != 0) {
            this.scanButton.setVisibility(scanButtonVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.orderDetailButton.setVisibility(orderDetailButtonVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.searchEdit.setHint(searchEditHint);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Installed only under the all-bindings bit, so the watcher carrying
            // searchTextListener is set once on the first pass and kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextListener);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.slideBottomLayout.setVisibility(slideBottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.cameraListLayout.setVisibility(cameraListLayoutVisibility);
        }
        // Runs the title binding's pending work after this layout's own updates.
        executeBindingsOn(titleLayoutBinding);
    }
    // Listener Stub Implementations
    public static class DelIconClickListener implements android.view.View.OnClickListener{
        private NoCarMapActivity value;
        public DelIconClickListener setValue(NoCarMapActivity value) {
            this.value = value;
            // The null return lets executeBindings attach no listener when there is no activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached while value is non-null, so the forward never sees a null target.
            this.value.handleClickDelIcon(arg0);
        }
    }
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private NoCarMapActivity value;
        public ScanClickListener setValue(NoCarMapActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToScanActivity(arg0);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private NoCarMapActivity value;
        public SearchClickListener setValue(NoCarMapActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleClickSearchBtn(arg0);
        }
    }
    public static class OrderDetailClickListener implements android.view.View.OnClickListener{
        private NoCarMapActivity value;
        public OrderDetailClickListener setValue(NoCarMapActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToOrderDetail(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): mapPageEntity
        flag 2 (0x4L): activity
        flag 3 (0x8L): pageModel
        flag 4 (0x10L): mapPageEntity.searchContent
        flag 5 (0x20L): mapPageEntity.pageEntity
        flag 6 (0x40L): mapPageEntity.currentLocation
        flag 7 (0x80L): mapPageEntity.city
        flag 8 (0x100L): mapPageEntity.listExpandFlag
        flag 9 (0x200L): mapPageEntity.poiResults
        flag 10 (0x400L): all bindings (invalidateAll)
        flag 11 (0x800L): mapPageEntity.useCarMode?nocar_use_car_et_hint:nocar_track_car_et_hint
        flag 12 (0x1000L): mapPageEntity.useCarMode?nocar_use_car_et_hint:nocar_track_car_et_hint
        flag 13 (0x2000L): mapPageEntity.isShowOrderDetail()?View.VISIBLE:View.GONE
        flag 14 (0x4000L): mapPageEntity.isShowOrderDetail()?View.VISIBLE:View.GONE
        flag 15 (0x8000L): TextUtils.isEmpty(mapPageEntity.searchContent)?View.GONE:View.VISIBLE
        flag 16 (0x10000L): TextUtils.isEmpty(mapPageEntity.searchContent)?View.GONE:View.VISIBLE
        flag 17 (0x20000L): (mapPageEntity.isShowScanButton()) & (mapPageEntity.isListExpandFlag())?View.VISIBLE:View.GONE
        flag 18 (0x40000L): (mapPageEntity.isShowScanButton()) & (mapPageEntity.isListExpandFlag())?View.VISIBLE:View.GONE
        flag 19 (0x80000L): mapPageEntity.isShowSlideBottom()?View.VISIBLE:View.GONE
        flag 20 (0x100000L): mapPageEntity.isShowSlideBottom()?View.VISIBLE:View.GONE
        flag 21 (0x200000L): mapPageEntity.isShowCameraList()?View.VISIBLE:View.GONE
        flag 22 (0x400000L): mapPageEntity.isShowCameraList()?View.VISIBLE:View.GONE
    flag mapping end*/
}
