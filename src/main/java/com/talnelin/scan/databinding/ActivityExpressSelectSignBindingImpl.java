/*
 * Binds a layout with a search bar, a list and an included title bar to four variables: a title
 * model, a page entity holding the search text, an activity that receives clicks, and a click
 * helper handed to the title bar. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks they hit. Text typed into searchInput flows back into the page entity through
 * searchTextListener. The included title binding is kept in step for invalidation, pending checks,
 * lifecycle owner and execution.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;

public class ActivityExpressSelectSignBindingImpl extends ActivityExpressSelectSignBinding {

    /**
     * Describes one included title layout nested in the view at slot 0 and stored at slot 6 of the
     * 12-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the fixed slots 7 to 11; slots 0 to 6 hold the root, the tagged views and
     * the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {6},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 7);
        sViewsWithIds.put(com.talnelin.scan.R.id.dialog_custome_item_layout, 8);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 9);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 10);
        sViewsWithIds.put(com.talnelin.scan.R.id.tv_custome, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private CustomSignClickListener mActivityCustomSignAndroidViewViewOnClickListener;
    /**
     * The three listener fields are created the first time executeBindings needs them and reused
     * on later passes, only re-pointed at the current activity through setValue.
     */
    private DelImgClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    private SearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    // dirty flags: 0x1 titleModel, 0x2 pageEntity, 0x4 activity, 0x8 eventHandler,
    // 0x10 pageEntity.searchContent, 0x20 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included title layout. This class feeds it through setPresenter and
     * setTitleModel, and runs its pending work at the end of every executeBindings.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView6;
    /**
     * LinearLayout at slot 1. Clicking it runs the same onClickSearchBtn handler as searchIcon.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Reads each variable once into locals, derives the search text and the clear icon's
     * visibility, then applies each group of view updates only when its mask overlaps the
     * snapshot. Bit 0x20 is part of every mask, so the first pass after invalidateAll updates
     * every view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits inside the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values fixed for the whole pass even if a setter replaces a field
        // meanwhile.
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.common.entity.pageentity.BaseSearchPageEntity pageEntity = mPageEntity;
        com.talnelin.scan.activity.SelectExpressSignerActivity activity = mActivity;
        com.talnelin.common.ClickHelper eventHandler = mEventHandler;
        java.lang.String pageEntitySearchContent = null;
        boolean pageEntitySearchContentEmptyJavaLangStringNull = false;
        SearchClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        CustomSignClickListener activityCustomSignAndroidViewViewOnClickListener = null;
        int pageEntitySearchContentEmptyJavaLangStringNullViewVISIBLEViewGONE = 0;
        DelImgClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;

        // 0x32 joins pageEntity replaced (0x2), its searchContent changed (0x10) and full rebind
        // (0x20); any one of them re-reads the text.
        if ((dirtyFlags & 0x32L) != 0) {



                // With no page entity the text stays null, TextUtils.isEmpty returns true, the
                // clear icon is hidden and the input receives null text.
                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }


                // read TextUtils.isEmpty(pageEntity.searchContent)
                pageEntitySearchContentEmptyJavaLangStringNull = android.text.TextUtils.isEmpty(pageEntitySearchContent);
            if((dirtyFlags & 0x32L) != 0) {
                if(pageEntitySearchContentEmptyJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(pageEntity.searchContent) ? View.GONE : View.VISIBLE
                pageEntitySearchContentEmptyJavaLangStringNullViewVISIBLEViewGONE = ((pageEntitySearchContentEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are built only when an activity is set. With a null activity the locals stay
        // null, and the block below removes the click handlers from all four views.
        if ((dirtyFlags & 0x24L) != 0 && activity != null) {

                // read activity::onClickSearchBtn
            if (mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) {
                    mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new SearchClickListener();
            }
            // setValue stores the activity and returns the listener itself, or null when given
            // null.
            activityOnClickSearchBtnAndroidViewViewOnClickListener = mActivityOnClickSearchBtnAndroidViewViewOnClickListener.setValue(activity);

                // read activity::handlerCustomSign
            if (mActivityCustomSignAndroidViewViewOnClickListener == null) {
                    mActivityCustomSignAndroidViewViewOnClickListener = new CustomSignClickListener();
            }
            activityCustomSignAndroidViewViewOnClickListener = mActivityCustomSignAndroidViewViewOnClickListener.setValue(activity);

                // read activity::onClidkDelImg
            if (mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) {
                    mActivityOnClidkDelImgAndroidViewViewOnClickListener = new DelImgClickListener();
            }
            activityOnClidkDelImgAndroidViewViewOnClickListener = mActivityOnClidkDelImgAndroidViewViewOnClickListener.setValue(activity);
        }
        // Runs on an activity change or a full rebind whether or not an activity is present, so a
        // cleared activity also clears the handlers.
        if ((dirtyFlags & 0x24L) != 0) {

            this.clearIcon.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
            this.searchIcon.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
            this.layoutFilter.setOnClickListener(activityCustomSignAndroidViewViewOnClickListener);
            // mboundView1 and searchIcon share one listener, so both call onClickSearchBtn.
            this.mboundView1.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: searchContent "abc" gives VISIBLE for the clear icon, while "" or null
            // gives GONE; the same text is pushed into searchInput.
            this.clearIcon.setVisibility(pageEntitySearchContentEmptyJavaLangStringNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        // eventHandler (0x8) becomes the title bar's presenter. titleModel (0x1) has its own mask
        // below, so each change touches only its own setter.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView6.setPresenter(eventHandler);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView6.setTitleModel(titleModel);
        }
        // Attached only on a full rebind (0x20). The listener is one fixed instance that reads
        // mPageEntity each time it fires, so a later page entity change needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
        }
        // Runs the included title binding's pending updates after this pass has handed it its new
        // values.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        // Fires when the text of searchInput changes. It copies the current text into the page
        // entity's searchContent, or does nothing if no page entity is bound.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent(searchText)
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.common.entity.pageentity.BaseSearchPageEntity pageEntity = mPageEntity;



            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {



                pageEntity.setSearchContent(searchText);
            }
        }
    };
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Activity that clicks are forwarded to. The listener only reaches a view after setValue
         * returned it for a non-null activity.
         */
        private com.talnelin.scan.activity.SelectExpressSignerActivity value;
        public SearchClickListener setValue(com.talnelin.scan.activity.SelectExpressSignerActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0);        }
    }
    public static class CustomSignClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.SelectExpressSignerActivity value;
        public CustomSignClickListener setValue(com.talnelin.scan.activity.SelectExpressSignerActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlerCustomSign(arg0);        }
    }
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.SelectExpressSignerActivity value;
        public DelImgClickListener setValue(com.talnelin.scan.activity.SelectExpressSignerActivity value) { this.value = value; return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0);        }
    }

    /**
     * Collects the root and its descendants into a 12-slot array through mapBindings, using the
     * two static tables, then hands that array to the private constructor.
     */
    public ActivityExpressSelectSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must agree with sIncludes and sViewsWithIds. The 2 passed up is the number
     * of observed variables: setTitleModel uses field 0 and setPageEntity uses field 1.
     */
    private ActivityExpressSelectSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the inflated layout carried for mapBindings to find these views.
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.layoutFilter.setTag(null);
        // Registers the included title binding as contained in this one.
        this.mboundView6 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchInput.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Sets only 0x20, which every mask in executeBindings contains. It then invalidates the
     * included title binding as well before scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any dirty bit is set here or if the included binding reports pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its generated variable id to the typed setter and returns false for any
     * other id. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.common.entity.pageentity.BaseSearchPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.SelectExpressSignerActivity) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on to the included title binding too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed variable reports a change. localFieldId 0 is the title model and 1
     * is the page entity, matching the slots given to updateRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.common.entity.pageentity.BaseSearchPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the title model dirty; any other property id
     * returns false.
     */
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
     * A searchContent change sets 0x10 and a whole-object change sets 0x2; both fall inside mask
     * 0x32, so either one re-reads the text and recomputes the clear icon. If text typed by the
     * user is notified back as searchContent, the next pass pushes that same text into the input.
     */
    private boolean onChangePageEntity(com.talnelin.common.entity.pageentity.BaseSearchPageEntity PageEntity, int fieldId) {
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
        return false;
    }

    /**
     * Moving observation on slot 0 to the new model stops notifications from the previous one from
     * reaching this binding.
     */
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.common.entity.pageentity.BaseSearchPageEntity PageEntity) {
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * The activity is not observed, so only a call to this setter refreshes the click listeners.
     */
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.SelectExpressSignerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * The event handler is not observed either; its bit 0x8 feeds only mboundView6.setPresenter.
     */
    @Override
    public void setEventHandler(@Nullable com.talnelin.common.ClickHelper EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
}
