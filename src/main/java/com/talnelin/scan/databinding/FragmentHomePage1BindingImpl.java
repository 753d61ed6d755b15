/*
 * Binds a home page summary layout to a HomePageEntity and a HomePageFragment. Setters and entity
 * property callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, then pushes only the affected entity strings
 * into their TextViews and the fragment's click listener into three views. Only the entity is
 * observed, as local field 0, so its property changes arrive through onFieldChange; the fragment
 * takes effect only through setFragmentMode. Every access to mDirtyFlags happens under the
 * instance lock, so flagging and the read-and-clear in executeBindings do not interleave.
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

public class FragmentHomePage1BindingImpl extends FragmentHomePage1Binding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array (slots 8 to 19); slots 0 to 7 are the views mapBindings finds through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.delivery_num_tv, 9);
        sViewsWithIds.put(R.id.delivery_num_ttitlv_tv, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.delivery_num_tv2, 13);
        sViewsWithIds.put(R.id.delivery_num_ttitlv_tv2, 14);
        sViewsWithIds.put(R.id.barrier1, 15);
        sViewsWithIds.put(R.id.imageView3, 16);
        sViewsWithIds.put(R.id.arrived_deliver_sign_num_layout, 17);
        sViewsWithIds.put(R.id.refresh_layout, 18);
        sViewsWithIds.put(R.id.listview, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root (slot 0) and the slot 3 text view have no field in the base class, so they are held
     * here; slot 3 shows the entity's deliveryNum.
     */
    @NonNull
    private final com.talnelin.base.customview.GoogleBoldFontTextView mboundView3;
    // listeners
    private OnClickListenerImpl mFragmentModeOnClickAndroidViewViewOnClickListener;

    /**
     * 20 is the size of the bindings array, one entry per slot index 0 to 19 used below; it must
     * stay in step with sViewsWithIds and the tagged views.
     */
    public FragmentHomePage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomePage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: entity, tracked at local id 0 by
        // updateRegistration and onFieldChange. The slots follow the base constructor's parameter
        // order, which is why the indices are not sequential.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[9]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.homePageTodayDelivery.setTag(null);
        this.homePageTodayError.setTag(null);
        this.homePageTodayErrorNumTv.setTag(null);
        this.homePageTodaySign.setTag(null);
        this.homePageTodaySignNumTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleLayoutText.setTag(null);
        // The root is linked to this binding first, then invalidateAll makes the first
        // executeBindings write every bound value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by the single
                // invalidate-all bit 0x20. Every mask in executeBindings includes that bit, so all
                // views get rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is set; executeBindings clears all of them at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was ignored.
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
        // Moves the property listener from the previous entity to the new one, or drops it when
        // null, so only the current entity's changes set flags.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is part of every entity mask, so replacing the entity refreshes the title
            // and all three counts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setFragmentMode(@Nullable HomePageFragment FragmentMode) {
        // The fragment is stored without registration, so changes inside it are never observed.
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
     * Maps each changed property id to its own bit, so one property change refreshes only its
     * view, while BR._all marks the whole entity. Any other id, titleName included, returns false
     * and schedules nothing. The title therefore follows only entity replacement, BR._all or
     * invalidateAll.
     */
    private boolean onChangeEntity(HomePageEntity Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.signNum) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so bits set while views are being
            // written stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySignNum = null;
        com.talnelin.scan.entity.HomePageEntity entity = mEntity;
        java.lang.String entityErrorNum = null;
        java.lang.String entityTitleName = null;
        com.talnelin.scan.fragment.HomePageFragment fragmentMode = mFragmentMode;
        java.lang.String entityDeliveryNum = null;

        // 0x3d combines 0x1, 0x4, 0x8, 0x10 and 0x20 and leaves out the fragment bit 0x2, so a
        // fragment-only change makes no entity getter calls.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x20. Example: after a signNum
            // change dirtyFlags is 0x8, which matches only 0x29, so only getSignNum runs and only
            // homePageTodaySignNumTv is rewritten.
            if (((dirtyFlags & 0x25L) != 0)) {
                    // With a null entity the local stays null, and the matching setText below
                    // receives null.
                    if (entity != null) {
                        // read entity.deliveryNum
                        entityDeliveryNum = entity.getDeliveryNum();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (entity != null) {
                        // read entity.signNum
                        entitySignNum = entity.getSignNum();
                    }
            }
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (entity != null) {
                        // read entity.titleName
                        entityTitleName = entity.getTitleName();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (entity != null) {
                        // read entity.errorNum
                        entityErrorNum = entity.getErrorNum();
                    }
            }
        }
        // 0x22 is the fragment bit plus invalidate-all.
        if ((dirtyFlags & 0x22L) != 0) {

            android.view.View.OnClickListener fragmentModeOnClickAndroidViewViewOnClickListener;
            if (fragmentMode == null) {
                fragmentModeOnClickAndroidViewViewOnClickListener = null;
            } else {
                // One OnClickListenerImpl is created on first need and retargeted on later passes;
                // a null fragment yields a null listener, which removes click handling.
                fragmentModeOnClickAndroidViewViewOnClickListener = ((mFragmentModeOnClickAndroidViewViewOnClickListener == null) ? (mFragmentModeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentModeOnClickAndroidViewViewOnClickListener).setValue(fragmentMode);
            }

            // All three views share the one listener, so each click reaches the same fragment
            // onClick with the clicked view as its argument.
            homePageTodayDelivery.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            homePageTodayError.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
            homePageTodaySign.setOnClickListener(fragmentModeOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageTodayErrorNumTv, entityErrorNum);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePageTodaySignNumTv, entitySignNum);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityDeliveryNum);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLayoutText, entityTitleName);
        }
    }
    /**
     * Forwards clicks to the fragment's onClick(View). setValue returns null for a null fragment,
     * so a listener without a target is never installed and onClick only runs with value set.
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
        flag 2 (0x4L): entity.deliveryNum
        flag 3 (0x8L): entity.signNum
        flag 4 (0x10L): entity.errorNum
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
