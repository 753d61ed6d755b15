/*
 * Binds the fragment_home_page2 views to a HomePageEntity and a HomePageFragment. Setters and
 * entity property callbacks set bits in mDirtyFlags and request a rebind. executeBindings reads
 * and clears those bits, then writes five count texts, the title, two layout visibilities and one
 * shared click listener, each only when one of its bits is set. Only the entity is observed, as
 * local field 0; the fragment takes effect only through setFragmentMode. Every access to
 * mDirtyFlags happens under the instance lock, so flagging and the read-and-clear in
 * executeBindings do not interleave.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.fragment.HomePageFragment;

public class FragmentHomePage2BindingImpl extends FragmentHomePage2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 17 come from view ids; slots 0 to 12 are the views mapBindings finds through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_scan_list_search_layout, 13);
        sViewsWithIds.put(R.id.item_image, 14);
        sViewsWithIds.put(R.id.arrived_deliver_sign_num_layout, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.listview, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root (slot 0) and slot 4 have no base class field; slot 4 shows the entity's arrivedNum.
     */
    @NonNull
    private final com.talnelin.base.customview.GoogleBoldFontTextView mboundView4;
    // listeners
    private OnClickListenerImpl mFragmentModeOnClickAndroidViewViewOnClickListener;

    /**
     * 18 is the size of the bindings array, covering slot indices 0 to 17.
     */
    public FragmentHomePage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomePage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable local field, entity, at local id 0. The slots are ordered to
        // match the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[8]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[10]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[12]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the binding markers that located these views.
        this.arriveNumLayout.setTag(null);
        this.deliverNumLayout.setTag(null);
        this.errorNumLayout.setTag(null);
        this.homePageTodayErrorNumTv.setTag(null);
        this.homePageTodayPieNumTv.setTag(null);
        this.homePageTodaySignNumTv.setTag(null);
        this.homePageTodayWaitDeliverNumTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchEt.setTag(null);
        this.signNumLayout.setTag(null);
        this.titleLayoutText.setTag(null);
        this.waitDeliverNumLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any pending bits; since 0x80 is in every mask, all
                // texts, visibilities and listeners are rewritten.
                mDirtyFlags = 0x80L;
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
        // False tells the caller the variable id does not belong to this layout.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((HomePageEntity) variable);
        }
        else if (BR.FragmentMode == variableId) {
            setFragmentMode((HomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable HomePageEntity Entity) {
        // Re-registers property observation on the new entity and drops it from the old one.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is in every entity mask, the 0x81 visibility and title mask included.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setFragmentMode(@Nullable HomePageFragment FragmentMode) {
        // Stored without observation; changes inside the fragment never set flags.
        this.mFragmentMode = FragmentMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.FragmentMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((HomePageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per property: arrivedNum 0x4, waitDeliverNum 0x8, errorNum 0x10, deliveryNum 0x20,
     * signNum 0x40. showDeliver, showSign and titleName have no bits, so they refresh only on
     * entity replacement, BR._all or invalidateAll.
     */
    private boolean onChangeEntity(HomePageEntity Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.arrivedNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.waitDeliverNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.signNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps bits raised during the view writes for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the entity is null: both layouts receive false and all texts
        // receive null.
        boolean entityShowDeliver = false;
        java.lang.String entityWaitDeliverNum = null;
        java.lang.String entityArrivedNum = null;
        boolean entityShowSign = false;
        java.lang.String entityTitleName = null;
        com.talnelin.scan.entity.HomePageEntity entity = mEntity;
        java.lang.String entityErrorNum = null;
        java.lang.String entityDeliveryNum = null;
        com.talnelin.scan.fragment.HomePageFragment fragmentMode = mFragmentMode;
        java.lang.String entitySignNum = null;

        // 0xfd is every bit except the fragment bit 0x2, so a fragment-only change makes no entity
        // reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0x81 re-reads the two visibility flags and the title only on entity replacement,
            // BR._all or invalidateAll. Example: an arrivedNum change leaves dirtyFlags at 0x4,
            // which matches only 0x85, so only getArrivedNum runs and only mboundView4 is
            // rewritten.
            if (((dirtyFlags & 0x81L) != 0)) {
                    if (entity != null) {
                        // read entity.showDeliver
                        entityShowDeliver = entity.isShowDeliver();
                        // read entity.showSign
                        entityShowSign = entity.isShowSign();
                        // read entity.titleName
                        entityTitleName = entity.getTitleName();
                    }
            }
            // Each remaining mask is the property's own bit plus 0x1 and 0x80, for example 0xc1 =
            // 0x40 | 0x1 | 0x80.
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (entity != null) {
                        // read entity.signNum
                        entitySignNum = entity.getSignNum();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (entity != null) {
                        // read entity.waitDeliverNum
                        entityWaitDeliverNum = entity.getWaitDeliverNum();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (entity != null) {
                        // read entity.errorNum
                        entityErrorNum = entity.getErrorNum();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (entity != null) {
                        // read entity.arrivedNum
                        entityArrivedNum = entity.getArrivedNum();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (entity != null) {
                        // read entity.deliveryNum
                        entityDeliveryNum = entity.getDeliveryNum();
                    }
            }
        }
        // 0x82 is the fragment bit plus invalidate-all.
        if ((dirtyFlags & 0x82L) != 0) {

            android.view.View.OnClickListener fragmentModeOnClickAndroidViewViewOnClickListener;
            if (fragmentMode == null) {
                fragmentModeOnClickAndroidViewViewOnClickListener = null;
            } else {
                // One listener instance is created on first need and retargeted afterwards; a null
                // fragment yields null, which removes the listeners below.
                fragmentModeOnClickAndroidViewViewOnClickListener = ((mFragmentModeOnClickAndroidViewViewOnClickListener == null) ? (mFragmentModeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentModeOnClickAndroidViewViewOnClickListener).setValue(fragmentMode);
            }

            // Six views share the listener, the search EditText included, and all reach the same
            // fragment onClick with the clicked view as argument.
            this.arriveNumLayout.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            this.deliverNumLayout.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            this.errorNumLayout.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            this.searchEt.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            this.signNumLayout.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            this.waitDeliverNumLayout.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The two booleans drive the deliver and sign layouts; with a null entity both pass
            // false.
            com.talnelin.common.CommonBindingAdapters.setVisibility(this.deliverNumLayout, entityShowDeliver);
            com.talnelin.common.CommonBindingAdapters.setVisibility(this.signNumLayout, entityShowSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLayoutText, entityTitleName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageTodayErrorNumTv, entityErrorNum);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The pie count view shows deliveryNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageTodayPieNumTv, entityDeliveryNum);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageTodaySignNumTv, entitySignNum);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageTodayWaitDeliverNumTv, entityWaitDeliverNum);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The slot 4 view shows arrivedNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityArrivedNum);
        }
    }
    /**
     * Forwards clicks to the fragment; setValue returns null for a null fragment, so onClick only
     * runs on a listener whose value is set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomePageFragment value;
        public OnClickListenerImpl setValue(HomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): FragmentMode
        flag 2 (0x4L): entity.arrivedNum
        flag 3 (0x8L): entity.waitDeliverNum
        flag 4 (0x10L): entity.errorNum
        flag 5 (0x20L): entity.deliveryNum
        flag 6 (0x40L): entity.signNum
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
