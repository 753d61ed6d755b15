/*
 * Keeps the scan list screen's views in step with a ScanListEntity and a ScanListFragment. Setters
 * and observed entity changes OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Two inverse listeners carry user edits of the select-all checkbox and the title text back
 * into the entity. Clicks on four views reach the fragment through one cached
 * ScanListClickListener. The constructor ends with invalidateAll so that the first pass fills
 * every view and attaches the listeners.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class FragmentScanListBindingImpl extends FragmentScanListBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 7 to 11 of the bindings array to views found by id; slots 0 to 6 are found
        // by their layout tags, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_scan_list_search_layout, 7);
        sViewsWithIds.put(R.id.item_image, 8);
        sViewsWithIds.put(R.id.scan_select_all_layout, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.listview, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4 view; it gets visibility and a click listener below but has no field on the base
     * binding.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // cached click listener for the fragment
    private com.talnelin.scan.databinding.FragmentScanListBindingImpl.ScanListClickListener mFragmentOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener selectAllCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.isCheckAll
            //         is entity.setCheckAll((boolean) callbackArg_0)
            boolean callbackArg_0 = selectAllCheckBox.isChecked();
            // localize variables for thread safety
            // entity.setCheckAll(boolean)
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.talnelin.scan.entity.ScanListEntity entity = mEntity;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setCheckAll(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Registered as the title text's watcher; each text change is written into the entity through
     * setGekouName, and is dropped if no entity is set.
     */
    private androidx.databinding.InverseBindingListener titleTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.gekouName
            //         is entity.setGekouName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // entity.setGekouName(java.lang.String)
            // entity
            com.talnelin.scan.entity.ScanListEntity entity = mEntity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {




                entity.setGekouName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentScanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total number of view slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentScanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; the entity uses local field id 0 in setEntity.
        // Each cast must match the slot given by sViewsWithIds or by the layout tag.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (com.talnelin.base.customview.CustomFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.selectAllText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.titleText.setTag(null);
        this.totalText.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Must come last so that every view is bound once the fields above are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is in every mask tested in executeBindings, so the
                // next pass rebinds all views and attaches the inverse listeners, whose block
                // tests 0x20 alone.
                mDirtyFlags = 0x20L;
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
        // Any id other than entity or fragment returns false and changes nothing; a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.talnelin.scan.entity.ScanListEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.ScanListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.talnelin.scan.entity.ScanListEntity Entity) {
        // Moves the observation from the previous entity to this one, so its property changes
        // arrive at onFieldChange with local id 0; null just stops observing.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // 0x1 marks every entity-derived view as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.ScanListFragment Fragment) {
        // The fragment is not observed, so only its own bit 0x2 is set.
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
                // Only local field 0, the entity, is registered; other ids report no change.
                return onChangeEntity((com.talnelin.scan.entity.ScanListEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.talnelin.scan.entity.ScanListEntity Entity, int fieldId) {
        // Bits: whole entity 0x1, gekouName 0x4, itemCount 0x8, checkAll 0x10. Returning true
        // makes the base class schedule a rebind; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.gekouName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.itemCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.checkAll) {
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
            // Take and clear under the lock, so changes made during this pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.talnelin.scan.fragment.ScanListFragment fragment = mFragment;
        // entity.all
        boolean entityAll = false;
        // entity.itemCount == null ? 0 : entity.itemCount
        int entityItemCount = 0;
        // String.valueOf(entity.itemCount == null ? 0 : entity.itemCount)
        java.lang.String stringValueOfEntityItemCount = null;
        // entity.hideGkFlag
        boolean entityHideGkFlag = false;
        // entity.hideGkFlag ? View.GONE : View.VISIBLE
        int entityHideGkFlagViewGONEViewVISIBLE = 0;
        // entity.gekouName
        java.lang.String entityGekouName = null;
        // entity
        com.talnelin.scan.entity.ScanListEntity entity = mEntity;
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // entity != null ? entity.gekouName : null
        java.lang.String entityGekouNameJavaLangObjectNull = null;
        // fragment::onClick
        com.talnelin.scan.databinding.FragmentScanListBindingImpl.ScanListClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x3d is 0x20, 0x10, 0x8, 0x4 and 0x1 together, so entity reads are skipped when only the
        // fragment bit 0x2 is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x29 covers invalidate, itemCount and entity. Example: an item count of 15 gives the
            // text "15"; with no entity the count stays 0 and the text is "0".
            if ((dirtyFlags & 0x29L) != 0) {

                    if (entity != null) {
                        // read entity.itemCount
                        entityItemCount = entity.getItemCount();
                    }


                    // read String.valueOf(entity.itemCount == null ? 0 : entity.itemCount)
                    stringValueOfEntityItemCount = java.lang.String.valueOf(entityItemCount);
            }
            // 0x25 covers invalidate, gekouName and entity; with no entity the title text becomes
            // null.
            if ((dirtyFlags & 0x25L) != 0) {



                    // read entity != null
                    entityJavaLangObjectNull = (entity) != (null);
                if (entityJavaLangObjectNull) {


                    // read entity.gekouName
                    entityGekouName = entity.getGekouName();
                }

                    // read entity != null ? entity.gekouName : null
                    entityGekouNameJavaLangObjectNull = (entityJavaLangObjectNull) ? (entityGekouName) : (null);
            }
            // 0x31 covers invalidate, checkAll and entity; with no entity the checkbox is
            // unchecked.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (entity != null) {
                        // read entity.isCheckAll
                        entityAll = entity.isCheckAll();
                    }
            }
            // hideGkFlag has no bit in onChangeEntity, so it is read only when the entity is
            // replaced, notifies all fields, or everything is invalidated.
            if ((dirtyFlags & 0x21L) != 0) {



                    if (entity != null) {
                        // read entity.hideGkFlag
                        entityHideGkFlag = entity.hideGkFlag;
                    }
                // These bits go into the local copy only; no later test reads 0x40 or 0x80.
                if((dirtyFlags & 0x21L) != 0) {
                    if(entityHideGkFlag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read entity.hideGkFlag ? View.GONE : View.VISIBLE
                    entityHideGkFlagViewGONEViewVISIBLE = ((entityHideGkFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // With no fragment the listener stays null, so the four views below lose their click
        // handler.
        if ((dirtyFlags & 0x22L) != 0) {

            if (fragment != null) {
                // read fragment::onClick, reusing the cached listener
                fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new ScanListClickListener()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllText, stringValueOfEntityItemCount);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView4.setVisibility(entityHideGkFlagViewGONEViewVISIBLE);
            this.titleText.setVisibility(entityHideGkFlagViewGONEViewVISIBLE);
            this.totalText.setVisibility(entityHideGkFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView4.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.selectAllCheckBox.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.searchEdit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, entityAll);
        }
        // Only invalidateAll sets 0x20, so the inverse listeners are attached on the first pass;
        // no extra user listener is passed.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.selectAllCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityGekouNameJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class ScanListClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.ScanListFragment value;
        /**
         * Returns null for a null fragment so that views get no listener; otherwise returns this
         * for assignment.
         */
        public ScanListClickListener setValue(com.talnelin.scan.fragment.ScanListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // All four views share this listener, so the fragment receives the clicked view to
            // tell them apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
