/*
 * Keeps a search screen's views in step with a page entity, an activity and title objects. Setters
 * and change notices raise bits in mDirtyFlags and request a rebind, and executeBindings later
 * clears the bits and updates only the views whose inputs changed. The search text is two-way:
 * typing in searchInput writes pageEntity.searchContent, and a changed searchContent rewrites the
 * field and shows or hides clearIcon. Clicks reach the activity through two cached listener
 * classes, and the included title binding is invalidated, checked and executed alongside this one.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.SelectExpressNextStationActivity;

/**
 * Dirty bits: 0x1 titleModel, 0x2 the pageEntity object, 0x4 activity, 0x8 eventHandler, 0x10
 * pageEntity.searchContent, and 0x20 full invalidation. 0x40 and 0x80 go only into
 * executeBindings' local copy, to mark non-empty or empty content.
 */
public class ActivityExpressSelectNextstationBindingImpl extends ActivityExpressSelectNextstationBinding {

    /**
     * Slot 5 of the 10-slot binding array holds the title layout's binding, included inside the
     * root view in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-only views with their array slots 6 to 9; the constructor hands them to the parent by
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @Nullable
    private final ComonTitleLayoutBinding mboundView51;

    /**
     * Root view, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * View from slot 1; like searchIcon, it is wired to onClickSearchBtn.
     */
    @NonNull
    private final LinearLayout mboundView2;

    // handler fields
    private ExpressSelectNextSearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;

    /**
     * Both listener fields are created on first need and then reused; each rebind only changes the
     * activity they forward to.
     */
    private ExpressSelectNextDelImgClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;

    /**
     * Writes searchInput's current text into pageEntity.searchContent; with no entity the text
     * stays only in the view.
     */
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // pageEntity
            BaseSearchPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {

                pageEntity.setSearchContent(((String) (callbackArg_0)));
            }
        }
    };

    // views binding flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"comon_title_layout"}, new int[]{5}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.dialog_custome_item_layout, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.listview, 9);
    }

    public ActivityExpressSelectNextstationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree once and fills the 10-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityExpressSelectNextstationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 for titleModel and slot 1 for pageEntity, the
        // same slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.mboundView51 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView51);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x20, so the first pass does everything, including
        // attaching the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x32, 0x24, 0x28, 0x21, 0x20) contains 0x20,
            // so this one bit rebinds every view.
            mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags and needs its own invalidation.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the include still has work queued.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not bind, leaving state unchanged.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        } else if (BR.pageEntity == variableId) {
            setPageEntity((BaseSearchPageEntity) variable);
        } else if (BR.eventHandler == variableId) {
            setEventHandler((ClickHelper) variable);
        } else if (BR.activity == variableId) {
            setActivity((SelectExpressNextStationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel titleModel) {
        // Uses observation slot 0; passing null unregisters the former title model.
        updateRegistration(0, titleModel);
        this.mTitleModel = titleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    public void setPageEntity(@Nullable BaseSearchPageEntity PageEntity) {
        // Observed in slot 1. Besides the whole-object bit 0x2, the entity's later searchContent
        // notices raise 0x10 through onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable ClickHelper eventHandler) {
        // Neither eventHandler nor activity is observed, so only a new call to their setters
        // causes a rebind.
        this.mEventHandler = eventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SelectExpressNextStationActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as this binding.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the framework whether to schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
            case 1:
                return onChangePageEntity((BaseSearchPageEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        // Only whole-object notices count for the title model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageEntity(BaseSearchPageEntity PageEntity, int fieldId) {
        // A searchContent notice sets 0x10, so only the clear icon and the text field are redone;
        // other single-field notices return false and are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.searchContent) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so notices arriving during this pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field titleModel
        CommonTitleModel titleModel = mTitleModel;
        // field pageEntity
        BaseSearchPageEntity pageEntity = mPageEntity;
        // field activity
        SelectExpressNextStationActivity activity = mActivity;
        // field eventHandler
        ClickHelper eventHandler = mEventHandler;
        // field pageEntity.searchContent
        String pageEntitySearchContent = null;
        // field pageEntity.searchContent is empty
        boolean pageEntitySearchContentIsEmpty = false;
        // field pageEntity.searchContent is empty ? @android:visibility/gone : @android:visibility/visible
        int pageEntitySearchContentClearIconAndroidVisibilityVISIBLEClearIconAndroidVisibilityGONE = 0;

        // 0x32 means a new entity, a searchContent change or full invalidation.
        if ((dirtyFlags & 0x32L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                // read pageEntity.searchContent
                pageEntitySearchContent = pageEntity != null ? pageEntity.getSearchContent() : null;


                // read pageEntity.searchContent is empty
                pageEntitySearchContentIsEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (pageEntitySearchContentIsEmpty) {
                        // Branch marks in the local copy only.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read pageEntity.searchContent is empty ? @android:visibility/gone : @android:visibility/visible
                pageEntitySearchContentClearIconAndroidVisibilityVISIBLEClearIconAndroidVisibilityGONE = ((pageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listener Stuff
        ExpressSelectNextSearchClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        // Both stay null while activity is null, so the click targets are cleared in that case.
        ExpressSelectNextDelImgClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;
        // 0x24 means a new activity or full invalidation; the cached listener is rebound rather
        // than recreated.
        if ((dirtyFlags & 0x24L) != 0) {
            if (activity != null) {
                activityOnClickSearchBtnAndroidViewViewOnClickListener = ((mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new ExpressSelectNextSearchClickListener()) : mActivityOnClickSearchBtnAndroidViewViewOnClickListener).bindActivity(activity);
                activityOnClidkDelImgAndroidViewViewOnClickListener = ((mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mActivityOnClidkDelImgAndroidViewViewOnClickListener = new ExpressSelectNextDelImgClickListener()) : mActivityOnClidkDelImgAndroidViewViewOnClickListener).bindActivity(activity);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // clearIcon calls onClidkDelImg, while searchIcon and mboundView2 both call
            // onClickSearchBtn.
            this.clearIcon.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
            this.searchIcon.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: content "abc" is non-empty, so clearIcon becomes VISIBLE and the field
            // shows abc; null content gives GONE and an empty field.
            this.clearIcon.setVisibility(pageEntitySearchContentClearIconAndroidVisibilityVISIBLEClearIconAndroidVisibilityGONE);
            TextViewBindingAdapter.setText(this.searchInput, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The handler and title model go into the include, which renders them when
            // executeBindingsOn runs below.
            this.mboundView51.setPresenter(eventHandler);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView51.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on full invalidation; its single inverse hook runs
            // searchInputandroidTextAttrChanged on each text change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchInputandroidTextAttrChanged);
        }
        // Runs the include's pending work after feeding it.
        executeBindingsOn(mboundView51);
    }
    // Listener Stub Implementations

    public static class ExpressSelectNextDelImgClickListener implements View.OnClickListener {
        /**
         * Activity target; each bindActivity call replaces it.
         */
        private SelectExpressNextStationActivity value;

        /**
         * A null activity gives null, so no listener is set; otherwise this instance is returned.
         */
        public ExpressSelectNextDelImgClickListener bindActivity(SelectExpressNextStationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // No null check here; value is non-null whenever this listener was installed.
            this.value.onClidkDelImg(arg0);
        }
    }

    /**
     * Follows the same pattern, forwarding to onClickSearchBtn.
     */
    public static class ExpressSelectNextSearchClickListener implements View.OnClickListener {
        private SelectExpressNextStationActivity value;

        public ExpressSelectNextSearchClickListener bindActivity(SelectExpressNextStationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0);
        }
    }

}
