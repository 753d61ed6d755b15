/*
 * Keeps a home page layout's counters and title in step with a HomePageEntity, and routes clicks
 * on its count panels to a HomePageFragment. Setting either variable, or a property change
 * reported by the observed entity, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags and touches only the views whose mask meets
 * the snapshot. The entity is the only observed object, held in local field 0; the fragment is a
 * plain reference. Flag bits: 0x1 entity replaced, 0x2 fragment replaced, 0x4 to 0x20 single
 * entity properties, 0x40 full invalidate.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.fragment.HomePageFragment;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views with no bindings are found by id into slots 10 to 12 of the 13-slot
        // array; slots 0 to 9 hold the root and the views bound below.
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.arrived_deliver_sign_num_layout, 11);
        sViewsWithIds.put(R.id.listview, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView errorNumText;
    /**
     * Reused click stub, created on the first bind that has a fragment and re-pointed at each
     * later fragment through withFragment.
     */
    private FragmentClickListener mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the entity, at slot 0, is
        // registered.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (GoogleBoldFontTextView) bindings[7]
                , (GoogleBoldFontTextView) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[12]
                , (SmartRefreshLayout) bindings[10]
                , (TextView) bindings[1]
        );
        // Each bound view's tag is cleared after mapBindings has used it to locate the view.
        this.arrivedDeliverSignNumLayout.setTag(null);
        this.deliverLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.errorNumValueText.setTag(null);
        this.signLayout.setTag(null);
        this.signNumText.setTag(null);
        this.waitDeliverNumText.setTag(null);
        this.waitDeliverLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorNumText = (TextView) bindings[5];
        this.errorNumText.setTag(null);
        this.titleNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidate rewrites all
            // texts and listeners.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave everything unchanged and return false.
        if (BR.entity == variableId) {
            setEntity((HomePageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((HomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable HomePageEntity Entity) {
        // Moves the observation in local field 0 to the new entity so its property notifications
        // reach onFieldChange; passing null only unregisters.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 alone refreshes every entity-driven view, because 0x1 is in masks 0x41, 0x45,
        // 0x49, 0x51 and 0x61.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable HomePageFragment Fragment) {
        // The fragment is not observed; only a new setFragment call, bit 0x2, re-wires the click
        // listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the entity; no other slot is registered, so any other id
                // returns false.
                return onEntityChanged((HomePageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onEntityChanged(HomePageEntity Entity, int fieldId) {
        // BR._all means the whole entity changed and is treated like replacing it, bit 0x1; each
        // named property maps to its own bit so that only its view is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.waitDeliverNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.signNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties without a bit, such as titleName, report false and trigger no rebind;
        // titleName is reread only when bit 0x1 or 0x40 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: changes that arrive while the views are being
            // updated set fresh bits and get their own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageEntity entity = mEntity;
        String waitDeliverNumJavaLangStringEntityWaitDeliverNum = null;
        String entityDeliveryNum = null;
        String entityErrorNum = null;
        String entitySignNum = null;
        HomePageFragment fragment = mFragment;
        String entityTitleName = null;
        FragmentClickListener fragmentOnClickListener = null;

        // Each getter runs only when its mask hits. For example, a signNum change sets 0x10: 0x10
        // & 0x51 != 0 reads signNum, while 0x10 & 0x45 == 0 skips waitDeliverNum. A null entity
        // leaves the strings null, which empties the texts.
        if ((dirtyFlags & 0x45L) != 0) {
                if (entity != null) {
                    // read entity.waitDeliverNum
                    waitDeliverNumJavaLangStringEntityWaitDeliverNum = entity.getWaitDeliverNum();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                if (entity != null) {
                    // read entity.deliveryNum
                    entityDeliveryNum = entity.getDeliveryNum();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (entity != null) {
                    // read entity.errorNum
                    entityErrorNum = entity.getErrorNum();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                if (entity != null) {
                    // read entity.signNum
                    entitySignNum = entity.getSignNum();
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
                if (entity != null) {
                    // read entity.titleName
                    entityTitleName = entity.getTitleName();
                }
        }
        // With a null fragment the listener stays null, and the seven views have their click
        // listeners cleared.
        if ((dirtyFlags & 0x42L) != 0) {
            if (fragment != null) {
                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new FragmentClickListener();
                }
                // withFragment returns null for a null fragment, so a stub that would dereference
                // null is never attached.
                fragmentOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.withFragment(fragment);
            }
            // All seven views share one stub; HomePageFragment.onClick receives the clicked view
            // as its argument.
            this.arrivedDeliverSignNumLayout.setOnClickListener(fragmentOnClickListener);
            this.deliverLayout.setOnClickListener(fragmentOnClickListener);
            this.errorLayout.setOnClickListener(fragmentOnClickListener);
            this.signLayout.setOnClickListener(fragmentOnClickListener);
            this.signNumText.setOnClickListener(fragmentOnClickListener);
            this.waitDeliverNumText.setOnClickListener(fragmentOnClickListener);
            this.waitDeliverLayout.setOnClickListener(fragmentOnClickListener);
        }
        // Text writes use the same masks as the reads above, so a view is rewritten only when its
        // value was read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.errorNumValueText, entityErrorNum);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.signNumText, entitySignNum);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.waitDeliverNumText, waitDeliverNumJavaLangStringEntityWaitDeliverNum);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.errorNumText, entityDeliveryNum);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleNameText, entityTitleName);
        }
    }
    // Listener Stub Implementations
    public  static class FragmentClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment the stub forwards to, set by withFragment.
         */
        private HomePageFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; withFragment never hands out a stub whose target is
            // null.
            this.value.onClick(arg0);
        }
        public FragmentClickListener withFragment(HomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
