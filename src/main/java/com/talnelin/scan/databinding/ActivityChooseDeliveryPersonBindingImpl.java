/*
 * Concrete binding for the delivery-person chooser screen. It maps nine view slots and observes
 * the title model and the entity. Each executeBindings pass turns dirty bits into view updates.
 * The entity's search string fills the input and shows or hides the clear button. The activity's
 * two handlers are wrapped in cached listeners for the clear button, the search button and the
 * search row. The title model and presenter go to the included title binding. An inverse listener
 * on the input writes typed text back into the entity.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.SelectDeliveryPersonActivity;
import com.talnelin.scan.entity.ChooseDeliveryPersonEntity;

public class ActivityChooseDeliveryPersonBindingImpl extends ActivityChooseDeliveryPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the clickable search row, 2 the search button, 3 the input,
        // 4 the clear button, 5 the included title binding, and 6 to 8 the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {5},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }
    @Nullable
    private final ComonTitleLayoutBinding mboundView5;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Cached, so each pass re-points the same listener object at the current activity instead of
     * allocating a new one.
     */
    private SearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    private DeleteClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    public ActivityChooseDeliveryPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChooseDeliveryPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 is the title model and id 1 the entity, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each view found through a layout tag has that tag cleared once it is captured.
        this.clearButton.setTag(null);
        this.searchButton.setTag(null);
        this.mboundView5 = (ComonTitleLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the full-invalidation bit 0x20. Every mask
        // in executeBindings includes 0x20, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included title binding so it rebinds with this one.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending for this one.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for ids this layout does not declare, so callers can
     * tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((ChooseDeliveryPersonEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((SelectDeliveryPersonActivity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Observes the new title model under id 0 and stops observing the previous one.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable ChooseDeliveryPersonEntity Entity) {
        // Observes the new entity under id 1, so its searchStr notifications reach onChangeEntity.
        updateRegistration(1, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SelectDeliveryPersonActivity Activity) {
        // The activity is not observed; calling this setter again is the only way its handlers are
        // rebound.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ClickHelper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids return false, which tells the base class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangeEntity((ChooseDeliveryPersonEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntity(ChooseDeliveryPersonEntity Entity, int fieldId) {
        // A whole-object change sets the entity bit, while a searchStr change sets only 0x10. Both
        // fall inside the 0x32 mask, so either one refreshes the input text and the clear button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.searchStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property of the entity is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by setters during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener customeSignModuleActivityKotlinClassCallbackPopMethodCallb = null;
        boolean androidTextTextUtilsIsEmptyEntitySearchStr = false;
        com.talnelin.scan.entity.ChooseDeliveryPersonEntity entity = mEntity;
        android.view.View.OnClickListener customeSignModuleActivityKotlinClassCallbackClearMethodCBinding1 = null;
        com.talnelin.scan.activity.SelectDeliveryPersonActivity activity = mActivity;
        com.talnelin.common.ClickHelper presenter = mPresenter;
        int androidTextTextUtilsIsEmptyEntitySearchStrViewGONEViewVISIBLE = 0;
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        java.lang.String entitySearchStr = null;

        // 0x32 covers entity, entity.searchStr and full invalidation. A null entity leaves the
        // string null, which counts as empty. For example, null or "" gives View.GONE for the
        // clear button, while "ab" gives View.VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {



                if (entity != null) {
                    // read entity.searchStr
                    entitySearchStr = entity.getSearchStr();
                }


                // read android.text.TextUtils.isEmpty(entity.searchStr)
                androidTextTextUtilsIsEmptyEntitySearchStr = android.text.TextUtils.isEmpty(entitySearchStr);
            if((dirtyFlags & 0x32L) != 0) {
                if(androidTextTextUtilsIsEmptyEntitySearchStr) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read android.text.TextUtils.isEmpty(entity.searchStr) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyEntitySearchStrViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyEntitySearchStr) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x24 covers activity and full invalidation. With a null activity both listeners stay
        // null, so the views below have their click listeners cleared.
        if ((dirtyFlags & 0x24L) != 0) {

                if (activity != null) {
                    // read activity::onClickSearchBtn
                    customeSignModuleActivityKotlinClassCallbackPopMethodCallb = (((SearchClickListener) ((mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new SearchClickListener()) : mActivityOnClickSearchBtnAndroidViewViewOnClickListener)).setValue(activity));
                    // read activity::onClidkDelImg
                    customeSignModuleActivityKotlinClassCallbackClearMethodCBinding1 = (((DeleteClickListener) ((mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mActivityOnClidkDelImgAndroidViewViewOnClickListener = new DeleteClickListener()) : mActivityOnClidkDelImgAndroidViewViewOnClickListener)).setValue(activity));
                }
        }

        // The search button and the search row share the one search listener; the clear button
        // gets the delete listener.
        if ((dirtyFlags & 0x24L) != 0) {
            this.clearButton.setOnClickListener(customeSignModuleActivityKotlinClassCallbackClearMethodCBinding1);
            this.searchButton.setOnClickListener(customeSignModuleActivityKotlinClassCallbackPopMethodCallb);
            this.mboundView1.setOnClickListener(customeSignModuleActivityKotlinClassCallbackPopMethodCallb);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.clearButton.setVisibility(androidTextTextUtilsIsEmptyEntitySearchStrViewGONEViewVISIBLE);
            // On the first pass this runs before the text watcher below is attached, so the
            // initial text is not sent back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, entitySearchStr);
        }
        // 0x28 is presenter or full invalidation; 0x21 below is title model or full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView5.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView5.setTitleModel(titleModel);
        }
        // Only full invalidation attaches the watcher, so it is installed on the first pass rather
        // than re-added whenever the entity changes.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        // Runs the included title binding's pending work inside this pass.
        executeBindingsOn(mboundView5);
    }
    /**
     * Although declared after executeBindings, this is initialised with the other fields before
     * the constructor body runs, so invalidateAll overwrites its all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): entity
        flag 2 (0x4L): activity
        flag 3 (0x8L): presenter
        flag 4 (0x10L): entity.searchStr
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): entity.searchStr is not empty
        flag 7 (0x80L): entity.searchStr is empty
    flag mapping end*/
    public static class  SearchClickListener implements android.view.View.OnClickListener {
        private com.talnelin.scan.activity.SelectDeliveryPersonActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the click. Here it is only called with a non-null activity.
         */
        public SearchClickListener setValue(com.talnelin.scan.activity.SelectDeliveryPersonActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is ever attached, since setValue is only reached
            // when the activity is non-null.
            this.value.onClickSearchBtn(arg0); 
        }
    }
    public static class  DeleteClickListener implements android.view.View.OnClickListener {
        private com.talnelin.scan.activity.SelectDeliveryPersonActivity value;
        public DeleteClickListener setValue(com.talnelin.scan.activity.SelectDeliveryPersonActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the activity's delete handler on the same terms as the search listener.
            this.value.onClidkDelImg(arg0); 
        }
    }
        /**
         * Reads the current input text and, when an entity is bound, stores it as the entity's
         * search string. With no entity the typed text is dropped.
         */
        private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of entity.searchStr
                //         is entity.setSearchStr((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
                // entity
                com.talnelin.scan.entity.ChooseDeliveryPersonEntity entity = mEntity;
                // entity != null
                boolean entityJavaLangObjectNull = (entity) != (null);
                if (entityJavaLangObjectNull) {
                    entity.setSearchStr(((java.lang.String) (callbackArg_0)));
                }
            }
        };
}
