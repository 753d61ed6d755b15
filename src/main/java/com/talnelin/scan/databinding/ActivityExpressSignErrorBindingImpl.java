/*
 * Binds the sign-error screen so that the search box, delete icon and search button follow the
 * page entity, sends click events to the activity, and passes the title model and click handler on
 * to an included title layout. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Text typed into the search box flows back through an
 * inverse listener into the page entity's searchContent. The included title binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityExpressSignErrorBindingImpl extends ActivityExpressSignErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots are reserved; slot 1 hosts the included title layout, and its
        // binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {9},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views that have ids but no binding expressions get slots 10 to 15, so mapBindings can
        // hand them to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 10);
        sViewsWithIds.put(R.id.item_image, 11);
        sViewsWithIds.put(R.id.indicator_layout, 12);
        sViewsWithIds.put(R.id.magic_indicator2, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.ll_filter_parent, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout; during executeBindings it gets the click handler as
     * presenter and the title model.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView91;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView8;
    // variables
    private SearchClickListenerImpl searchClickListener;
    private DeleteImageClickListenerImpl deleteClickListener;
    private FilterClickListenerImpl filterClickListener;
    private ScanImageClickListenerImpl scanImageClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity pageEntity = mPageEntity;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {
                pageEntity.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExpressSignErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 16-element array, indexed by the
        // slots given in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpressSignErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed variables: titleModel at local field 0 and pageEntity at local
        // field 1, matching updateRegistration and onFieldChange. The array positions decide which
        // view becomes each field; for example, slot 5 is the search EditText and slot 4 is the
        // filter text.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[14]
            );
        this.delete.setTag(null);
        this.deleteImage.setTag(null);
        this.filterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView91 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[9];
        // Links the included title binding to this one as its container.
        setContainedBinding(this.mboundView91);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.searchInput.setTag(null);
        this.filterText.setTag(null);
        // Tags the root so this binding can be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing into them, because 0x40 alone already selects
        // every update block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included title layout is invalidated too, since its values come from this binding.
        mboundView91.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressSignErrorActivity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Observes the new title model as local field 0, so its change notifications reach
        // onFieldChange; this registration replaces the one for the previous value.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity PageEntity) {
        // Observes the page entity as local field 1. Bit 0x2 alone re-reads both searchContent and
        // searchClickFlag, because the 0x52 and 0x62 masks both include it.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressSignErrorActivity Activity) {
        // activity and clickHandler are not observed, so the listeners or the presenter refresh
        // only when these setters are called again.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.talnelin.common.ClickHelper ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included title binding, so its lifecycle-aware bindings follow
        // the same owner.
        mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all re-evaluates everything that depends on the entity. A searchContent change sets
     * 0x10, which reaches only the 0x52 block (delete icon visibility and search text). A
     * searchClickFlag change sets 0x20, which reaches only the 0x62 block (search button). Any
     * other property returns false and causes no rebind.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity PageEntity, int fieldId) {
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
        else if (fieldId == BR.searchClickFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity pageEntity = mPageEntity;
        com.talnelin.scan.activity.ExpressSignErrorActivity activity = mActivity;
        com.talnelin.common.ClickHelper clickHandler = mClickHandler;
        boolean pageEntitySearchClickFlag = false;
        int pageEntitySearchContentIsEmptyViewVISIBLEViewGONE = 0;
        int pageEntitySearchClickFlagTextColor = 0;
        boolean pageEntitySearchContentIsEmpty = false;
        java.lang.String pageEntitySearchContent = null;
        SearchClickListenerImpl searchClickListenerImplSetActivityIntenalOnClickMboundView8AndroidViewViewOnClickListener = null;
        FilterClickListenerImpl filterClickListenerImplSetActivityIntenalOnClickFilterImageAndroidViewViewOnClickListener = null;
        DeleteImageClickListenerImpl deleteClickListenerImplSetActivityIntenalOnClickDeleteImageAndroidViewViewOnClickListener = null;
        ScanImageClickListenerImpl scanImageClickListenerImplSetActivityIntenalOnClickScanImageAndroidViewViewOnClickListener = null;

        // 0x72 combines full invalidation, a new entity and both entity properties, which are the
        // only inputs of the search-related values.
        if ((dirtyFlags & 0x72L) != 0) {

                if ((dirtyFlags & 0x52L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.searchContent
                        pageEntitySearchContent = pageEntity.getSearchContent();
                    }
                    // A null entity leaves the content null, and TextUtils.isEmpty treats null as
                    // empty.
                    pageEntitySearchContentIsEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                    // The bits 0x100 and 0x80 record the empty and non-empty outcomes in the local
                    // copy only.
                    if((dirtyFlags & 0x52L) != 0) {
                        if(pageEntitySearchContentIsEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // Example: content "" or null hides the delete icon with GONE, while content
                    // "A12" shows it.
                    pageEntitySearchContentIsEmptyViewVISIBLEViewGONE = ((pageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

            if ((dirtyFlags & 0x62L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.searchClickFlag
                        pageEntitySearchClickFlag = pageEntity.isSearchClickFlag();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(pageEntitySearchClickFlag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // Example: a true flag makes the search button text white; false, which
                    // includes a null entity, uses btnNotClickOrEtHintColor.
                    pageEntitySearchClickFlagTextColor = getColorFromResource(mboundView8, pageEntitySearchClickFlag ? R.color.white : R.color.btnNotClickOrEtHintColor);
                }
        }
        // 0x44 fires on full invalidation or a new activity; with a null activity, every listener
        // local stays null.
        if ((dirtyFlags & 0x44L) != 0) {

                if (activity != null) {
                    // click listeners delegating to the activity
                    if (searchClickListener == null) {
                        searchClickListener = new SearchClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because the activity is non-null.
                    searchClickListenerImplSetActivityIntenalOnClickMboundView8AndroidViewViewOnClickListener = searchClickListener.setValue(activity);
                    if (filterClickListener == null) {
                        filterClickListener = new FilterClickListenerImpl();
                    }
                    filterClickListenerImplSetActivityIntenalOnClickFilterImageAndroidViewViewOnClickListener = filterClickListener.setValue(activity);
                    if (deleteClickListener == null) {
                        deleteClickListener = new DeleteImageClickListenerImpl();
                    }
                    deleteClickListenerImplSetActivityIntenalOnClickDeleteImageAndroidViewViewOnClickListener = deleteClickListener.setValue(activity);
                    if (scanImageClickListener == null) {
                        scanImageClickListener = new ScanImageClickListenerImpl();
                    }
                    scanImageClickListenerImplSetActivityIntenalOnClickScanImageAndroidViewViewOnClickListener = scanImageClickListener.setValue(activity);
                }

        }
        // Attaching null listeners when the activity is null removes the earlier ones. The delete
        // view calls onClickScanImg; the filter image, its container in slot 2 and the filter text
        // all call onClickFilterBtn; the button in slot 8 calls onClickSearchBtn; deleteImage
        // calls onClidkDelImg.
        if ((dirtyFlags & 0x44L) != 0) {

            this.delete.setOnClickListener(scanImageClickListenerImplSetActivityIntenalOnClickScanImageAndroidViewViewOnClickListener);
            this.filterImage.setOnClickListener(filterClickListenerImplSetActivityIntenalOnClickFilterImageAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(filterClickListenerImplSetActivityIntenalOnClickFilterImageAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(searchClickListenerImplSetActivityIntenalOnClickMboundView8AndroidViewViewOnClickListener);
            this.deleteImage.setOnClickListener(deleteClickListenerImplSetActivityIntenalOnClickDeleteImageAndroidViewViewOnClickListener);
            this.filterText.setOnClickListener(filterClickListenerImplSetActivityIntenalOnClickFilterImageAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.deleteImage.setVisibility(pageEntitySearchContentIsEmptyViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the write when the displayed text already
            // matches, so a value the inverse listener just copied back is not written again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The click handler becomes the title layout's presenter.
            this.mboundView91.setPresenter(clickHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                this.mboundView91.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Search is disabled whenever searchClickFlag is false, including when no entity is
            // set.
            this.mboundView8.setEnabled(pageEntitySearchClickFlag);
            this.mboundView8.setTextColor(pageEntitySearchClickFlagTextColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The text watcher is installed only on full invalidation; it gets no before, on or
            // after callbacks, only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        // Runs the included title binding's pending updates after its presenter and title model
        // were set above.
        executeBindingsOn(mboundView91);
    }
    // Listener Stub Implementations
    public static class ScanImageClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSignErrorActivity value;
        /**
         * Stores the activity and returns null when it is null, so the caller attaches either a
         * working listener or none.
         */
        public ScanImageClickListenerImpl setValue(com.talnelin.scan.activity.ExpressSignErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity; executeBindings attaches this listener to
            // the delete view.
            value.onClickScanImg(arg0); 
        }
    }
    public static class DeleteImageClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSignErrorActivity value;
        public DeleteImageClickListenerImpl setValue(com.talnelin.scan.activity.ExpressSignErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on deleteImage to the activity's onClidkDelImg.
            value.onClidkDelImg(arg0); 
        }
    }
    public static class FilterClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSignErrorActivity value;
        public FilterClickListenerImpl setValue(com.talnelin.scan.activity.ExpressSignErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The filter image, the filter text and the slot 2 container share this listener, so
            // all three run onClickFilterBtn.
            value.onClickFilterBtn(arg0); 
        }
    }
    public static class SearchClickListenerImpl implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ExpressSignErrorActivity value;
        public SearchClickListenerImpl setValue(com.talnelin.scan.activity.ExpressSignErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the search button in slot 8 to onClickSearchBtn.
            value.onClickSearchBtn(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): activity
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): pageEntity.searchContent
        flag 5 (0x20L): pageEntity.searchClickFlag
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): pageEntity.searchContent not empty
        flag 8 (0x100L): pageEntity.searchContent empty
        flag 9 (0x200L): pageEntity.searchClickFlag false
        flag 10 (0x400L): pageEntity.searchClickFlag true
    flag mapping end*/
}
