/*
 * Binds a screen layout to four variables (a title model, a search page entity, an activity and a
 * click callback), writes their values into the views and routes view clicks back to the activity.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. Changes inside
 * the observed title model and page entity arrive through onFieldChange, which sets finer bits.
 * executeBindings later takes and clears the bits and updates only the views whose masks they hit:
 * search text, delete-image visibility, search button state and colour, click listeners, and the
 * included title layout. Typed search text flows the other way, through sercheTextChangeListener
 * into the page entity.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressDeliverErrorActivity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;

public class ActivityExpressDeliverErrorBindingImpl extends ActivityExpressDeliverErrorBinding  {

    /**
     * Describes the one included layout: the title layout sits inside bound view 1, and its
     * binding fills slot 9 of the 16-slot array that mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {9},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views found by id rather than by binding tag fill slots 10 to 15, so the superclass
        // constructor can receive them even though no expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Binding of the included title layout. The presenter and title model are forwarded to it, and
     * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade into it.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private ActivityExpressDeliverErrorBindingImpl.SearchClickListener searchButtonClickListener;
    /**
     * One reusable listener per click target. Each is created on the first bind that has a
     * non-null activity, and later binds re-point it at the current activity.
     */
    private ActivityExpressDeliverErrorBindingImpl.DelImgClickListener deleteClickListener;
    private ActivityExpressDeliverErrorBindingImpl.FilterClickListener filterClickListener;
    private ActivityExpressDeliverErrorBindingImpl.ScanImgClickListener scanClickListener;
    /**
     * Two-way half of the search field. It is attached once as the field's text watcher and runs
     * on every edit the user makes.
     */
    private androidx.databinding.InverseBindingListener sercheTextChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the search input back into pageEntity.searchContent
            java.lang.String pageEntitySearchContent = TextViewBindingAdapter.getTextString(mSearchInput);
            BaseSearchPageEntity pageEntity = mPageEntity;
            boolean pageEntityJavaLangObjectNull = (pageEntity) != (null);
            // With no page entity bound, the typed text is dropped: the field still shows it, but
            // no entity stores it.
            if (pageEntityJavaLangObjectNull) {
                pageEntity.setSearchContent(pageEntitySearchContent);
            }
        }
    };

    /**
     * mapBindings walks the root's tagged views and id-listed views into a 16-slot array, which
     * the private constructor unpacks by index.
     */
    public ActivityExpressDeliverErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpressDeliverErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed variables: titleModel registers as
        // id 0 and pageEntity as id 1.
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
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mScanImage.setTag(null);
        this.mDelImage.setTag(null);
        this.mFilterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[9];
        // Makes this binding the container of the title binding, so rebind requests from the title
        // binding are scheduled through this one.
        setContainedBinding(this.mboundView19);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mSearchInput.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The views hold no bound values until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x40 is part of every mask tested in
                // executeBindings. This single bit redoes every update, and it is also the only
                // bit that attaches the text watcher.
                mDirtyFlags = 0x40L;
        }
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work that is pending only in the included title binding.
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.titleModel == variableId) {
            // An unknown id leaves the binding untouched. A value of the wrong type for a known id
            // throws ClassCastException at the cast.
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ExpressDeliverErrorActivity) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves the change listener from the old title model to the new one under local field id
        // 0, so later notifications from it reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable ExpressMergeArriveDeliverPageEntity PageEntity) {
        // Observed as local field 1. Bit 0x2 lies in both page-entity masks (0x52 and 0x62), so a
        // new entity refreshes the text, the delete image and the search button.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ExpressDeliverErrorActivity Activity) {
        // The activity and callback are plain references with no observer registration, so only a
        // new reference triggers a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ClickHelper Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. A true return tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((ExpressMergeArriveDeliverPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object notification counts; a single-property notification from the title
        // model is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(ExpressMergeArriveDeliverPageEntity PageEntity, int fieldId) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle owner.
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. Bits set while the views are being updated
        // survive and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        int searchButtonTextColor = 0;
        BaseSearchPageEntity pageEntity = mPageEntity;
        boolean pageEntityIsSearchClickFlag = false;
        java.lang.String pageEntitySearchContent = null;
        int delImageVisibility = 0;
        com.talnelin.scan.activity.ExpressDeliverErrorActivity activity = mActivity;
        com.talnelin.common.ClickHelper callback = mCallback;
        boolean pageEntitySearchContentEmpty = false;
        SearchClickListener activityOnClickSearchBtn = null;
        DelImgClickListener activityOnClickDelImg = null;
        FilterClickListener activityOnClickFilterBtn = null;
        ScanImgClickListener activityOnClickScanImg = null;

        // 0x72 gathers everything the page entity feeds: the entity replaced (0x2), its
        // searchContent (0x10), its searchClickFlag (0x20), or a full invalidate (0x40).
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                // With no entity the content stays null, which TextUtils.isEmpty treats as empty.
                // For example, content null or "" gives GONE and clears the field, while "123"
                // gives VISIBLE.
                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }
                // read pageEntity.searchContent.isEmpty()
                pageEntitySearchContentEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                if((dirtyFlags & 0x52L) != 0) {
                    if(pageEntitySearchContentEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // the delete image is hidden while there is no search content
                delImageVisibility = ((pageEntitySearchContentEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // With no entity the flag stays false. The search button is then disabled and
                // drawn in btnNotClickOrEtHintColor, while true gives white, enabled text.
                if (pageEntity != null) {
                    // read pageEntity.searchClickFlag
                    pageEntityIsSearchClickFlag = pageEntity.isSearchClickFlag();
                }
                if(pageEntityIsSearchClickFlag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                searchButtonTextColor = getColorFromResource(mboundView8, pageEntityIsSearchClickFlag ? R.color.white : R.color.btnNotClickOrEtHintColor);
            }
        }
        // Listeners are built only when the activity bit or a full invalidate is pending and an
        // activity exists; otherwise all four locals stay null.
        if ((dirtyFlags & 0x44L) != 0 && activity != null) {
            if (searchButtonClickListener == null) {
                searchButtonClickListener = new SearchClickListener();
            }
            activityOnClickSearchBtn = searchButtonClickListener.setValue(activity);
            if (filterClickListener == null) {
                filterClickListener = new FilterClickListener();
            }
            activityOnClickFilterBtn = filterClickListener.setValue(activity);
            if (deleteClickListener == null) {
                deleteClickListener = new DelImgClickListener();
            }
            activityOnClickDelImg = deleteClickListener.setValue(activity);
            if (scanClickListener == null) {
                scanClickListener = new ScanImgClickListener();
            }
            activityOnClickScanImg = scanClickListener.setValue(activity);
        }
        // Runs even when the activity is null, so setting the activity to null removes every click
        // listener. The filter listener serves three views: the filter image, bound view 2 and the
        // title text.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mScanImage.setOnClickListener(activityOnClickScanImg);
            this.mDelImage.setOnClickListener(activityOnClickDelImg);
            this.mFilterImage.setOnClickListener(activityOnClickFilterBtn);
            this.mboundView2.setOnClickListener(activityOnClickFilterBtn);
            this.mboundView8.setOnClickListener(activityOnClickSearchBtn);
            this.mTitleText.setOnClickListener(activityOnClickFilterBtn);
        }
        // TextViewBindingAdapter.setText leaves the field alone when it already shows equal text,
        // so text that came from the watcher is not written back.
        if ((dirtyFlags & 0x52L) != 0) {
            this.mDelImage.setVisibility(delImageVisibility);
            TextViewBindingAdapter.setText(this.mSearchInput, pageEntitySearchContent);
        }
        // 0x48 means the callback was replaced; it becomes the presenter of the included title
        // layout.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView19.setPresenter(callback);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView19.setTitleModel(titleModel);
        }
        // The enabled state and the text colour come from the same flag, so the button looks
        // greyed exactly when it is disabled.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView8.setEnabled(pageEntityIsSearchClickFlag);
            this.mboundView8.setTextColor(searchButtonTextColor);
        }
        // Only 0x40 attaches the watcher, so it is installed on the first bind and after each
        // invalidateAll, not on every pass.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mSearchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sercheTextChangeListener);
        }
        // Runs the included binding's pending work now, after its presenter and title model were
        // handed over above.
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private ExpressDeliverErrorActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener; otherwise it
         * returns this same instance, now pointing at the given activity.
         */
        public SearchClickListener setValue(ExpressDeliverErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's onClickSearchBtn.
            this.value.onClickSearchBtn(arg0);
        }
    }
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private ExpressDeliverErrorActivity value;
        public DelImgClickListener setValue(ExpressDeliverErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the delete image go to the activity's onClidkDelImg.
            this.value.onClidkDelImg(arg0);
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private ExpressDeliverErrorActivity value;
        public FilterClickListener setValue(ExpressDeliverErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by the filter image, bound view 2 and the title text, so all three reach
            // onClickFilterBtn.
            this.value.onClickFilterBtn(arg0);
        }
    }
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        private ExpressDeliverErrorActivity value;
        public ScanImgClickListener setValue(ExpressDeliverErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the scan image go to the activity's onClickScanImg.
            this.value.onClickScanImg(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): activity
        flag 3 (0x8L): callback
        flag 4 (0x10L): pageEntity.searchContent
        flag 5 (0x20L): pageEntity.searchClickFlag
        flag 6 (0x40L): null
        flag 7 (0x80L): pageEntity.searchContent empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): pageEntity.searchContent empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
        flag 10 (0x400L): pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
    flag mapping end*/
}
