/*
 * Binds the station home page layout to a HomePageEntity and a StationHomePageFragment. The two
 * setters store their object, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits and updates only the views whose bits are set. The page entity is
 * registered as observed field 0, so its inCount and outCount change notices reach onFieldChange
 * and set their own bits. The fragment is not observed: its three click handlers are wrapped in
 * reusable listener stubs and attached to the count texts, the labels and two rows.
 */
package com.talnelin.station.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.BR;
import com.talnelin.station.R;

/**
 * Dirty bits used throughout: 0x1 means a new entity or all of its properties changed, 0x2 a new
 * fragment, 0x4 inCount, 0x8 outCount and 0x10 invalidate all.
 */
public class FragmentStationHomePageBindingImpl extends FragmentStationHomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these three views are found by id, in slots 8, 9 and 10 of the bindings array;
        // slots 0 to 7 are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.arrived_deliver_sign_num_layout, 9);
        sViewsWithIds.put(R.id.listview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row that sends clicks to onInStockClick, the same as rightCountText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Row that sends clicks to onOutStockClick, the same as leftCountText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    private ClickListener mFragmentClickListenerAndroidViewViewOnClickListener;
    /**
     * Each stub is created the first time it is needed and then kept, so a rebind with a fragment
     * only changes the target the stub calls.
     */
    private InStockClickListener mFragmentOnInStockClickAndroidViewViewOnClickListener;
    private OutStockClickListener mFragmentOnOutStockClickAndroidViewViewOnClickListener;

    public FragmentStationHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 slots: 0 to 7 for tagged views and 8 to 10 for the id views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStationHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the page entity as field 0. The
        // casts follow slot numbers, so their order must match the parameter order of
        // FragmentStationHomePageBinding's constructor.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[6]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags that served only to locate views are cleared once the views are mapped.
        this.outLabelText.setTag(null);
        this.leftCountText.setTag(null);
        this.rightCountText.setTag(null);
        this.inLabelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings fill every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this one bit forces each view to
                // be rewritten on the next pass.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.station.databind.pageentity.HomePageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.station.fragment.StationHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.station.databind.pageentity.HomePageEntity PageEntity) {
        // Moves observation of field 0 from any earlier entity to this one, so changes to the old
        // entity no longer reach onFieldChange.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            // Bit 0x1 rereads the title and both counts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.station.fragment.StationHomePageFragment Fragment) {
        // The fragment is not registered for changes; only another setFragment call refreshes the
        // listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 drives only the listener block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists, so notices for any other field id return false.
        switch (localFieldId) {
        case 0 :
            return onChangePageEntity((com.talnelin.station.databind.pageentity.HomePageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.station.databind.pageentity.HomePageEntity PageEntity, int fieldId) {
        // BR._all means every property may have changed, which is handled the same as replacing
        // the entity.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inCount) {
            synchronized(this) {
                    // With only inCount changed, just rightCountText is refreshed through mask
                    // 0x15.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.outCount) {
            synchronized(this) {
                    // With only outCount changed, just leftCountText is refreshed through mask
                    // 0x19.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids set no bit, and the views keep what they show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during binding then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityInCount = null;
        java.lang.String pageEntityOutCount = null;
        // Fields are read once into locals so the whole pass works on the same objects.
        com.talnelin.station.databind.pageentity.HomePageEntity pageEntity = mPageEntity;
        com.talnelin.station.fragment.StationHomePageFragment fragment = mFragment;
        java.lang.String pageEntityTitle = null;
        ClickListener fragmentClickListenerAndroidViewViewOnClickListener = null;
        InStockClickListener fragmentOnInStockClickAndroidViewViewOnClickListener = null;
        OutStockClickListener fragmentOnOutStockClickAndroidViewViewOnClickListener = null;

        // 0x1d is 0x1|0x4|0x8|0x10, every bit that touches entity data, and each inner mask picks
        // the properties that one bit affects. For example, after setInCount only 0x4 is set, so
        // 0x15 matches while 0x19 and 0x11 do not, and only inCount is read.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // A null entity leaves the strings null, and the matching texts are then set to
                // null.
                if (pageEntity != null) {
                    // read pageEntity.inCount
                    pageEntityInCount = pageEntity.getInCount();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.outCount
                    pageEntityOutCount = pageEntity.getOutCount();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.title
                    pageEntityTitle = pageEntity.title;
                }
            }
        }
        // A null fragment leaves all three listeners null, so the views lose their click handlers.
        if ((dirtyFlags & 0x12L) != 0) {
            if (fragment != null) {
                // setValue returns null for a null fragment and otherwise returns the stub itself,
                // now pointing at this fragment.
                fragmentOnInStockClickAndroidViewViewOnClickListener = (((mFragmentOnInStockClickAndroidViewViewOnClickListener == null) ? (mFragmentOnInStockClickAndroidViewViewOnClickListener = new InStockClickListener()) : mFragmentOnInStockClickAndroidViewViewOnClickListener).setValue(fragment));
                fragmentClickListenerAndroidViewViewOnClickListener = (((mFragmentClickListenerAndroidViewViewOnClickListener == null) ? (mFragmentClickListenerAndroidViewViewOnClickListener = new ClickListener()) : mFragmentClickListenerAndroidViewViewOnClickListener).setValue(fragment));
                fragmentOnOutStockClickAndroidViewViewOnClickListener = (((mFragmentOnOutStockClickAndroidViewViewOnClickListener == null) ? (mFragmentOnOutStockClickAndroidViewViewOnClickListener = new OutStockClickListener()) : mFragmentOnOutStockClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both label texts call the fragment's general onClick. The left count and mboundView5
            // call onOutStockClick, and the right count and mboundView2 call onInStockClick.
            this.outLabelText.setOnClickListener(fragmentClickListenerAndroidViewViewOnClickListener);
            this.leftCountText.setOnClickListener(fragmentOnOutStockClickAndroidViewViewOnClickListener);
            this.rightCountText.setOnClickListener(fragmentOnInStockClickAndroidViewViewOnClickListener);
            this.inLabelText.setOnClickListener(fragmentClickListenerAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fragmentOnInStockClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(fragmentOnOutStockClickAndroidViewViewOnClickListener);
        }
        // leftCountText shows outCount, while rightCountText below shows inCount.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftCountText, pageEntityOutCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightCountText, pageEntityInCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OutStockClickListener implements android.view.View.OnClickListener{
        private com.talnelin.station.fragment.StationHomePageFragment value;
        /**
         * Returning null for a null fragment means executeBindings hands the views no listener,
         * never a stub with no target.
         */
        public OutStockClickListener setValue(com.talnelin.station.fragment.StationHomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOutStockClick(arg0); 
        }
    }
    /**
     * Forwards clicks to the fragment's own onClick, which is shared by both label texts.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.talnelin.station.fragment.StationHomePageFragment value;
        public ClickListener setValue(com.talnelin.station.fragment.StationHomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class InStockClickListener implements android.view.View.OnClickListener{
        private com.talnelin.station.fragment.StationHomePageFragment value;
        public InStockClickListener setValue(com.talnelin.station.fragment.StationHomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInStockClick(arg0); 
        }
    }
}
