/*
 * Binds a screen with an included title bar, a search box, a search button and several icons to a
 * page entity, an activity and title objects, using a bit set of dirty flags to keep the views in
 * step. Setters and field-change callbacks only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. Text typed into inputEdit flows back into the page entity through an inverse listener,
 * while clicks reach the activity through four small reusable listener classes. The included title
 * binding is invalidated, checked and executed together with this one.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressMergeArriveDeliverActivity;

/**
 * Dirty bits: 0x1 commonTitle, 0x2 the pageEntity object, 0x4 activity, 0x8 titleHandler, 0x10
 * pageEntity.searchContent, 0x20 pageEntity.searchClickFlag, and 0x40 full invalidation.
 * executeBindings also ORs 0x80/0x100 and 0x200/0x400 into its local copy to record which branch
 * of the empty-content and click-flag tests was taken.
 */
public class ActivityExpressMergeArriveDeliverBindingImpl extends ActivityExpressMergeArriveDeliverBinding {

    /**
     * Describes the one included layout: slot 9 of the 16-slot binding array holds the title
     * layout's binding, placed inside the view in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, not by any binding expression, with their slots 10 to 15 in the
     * binding array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Binding of the included title layout; its presenter and title model are fed from
     * titleHandler and commonTitle during executeBindings.
     */
    @Nullable
    private final ComonTitleLayoutBinding mboundView91;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Search button; its enabled state and text color follow pageEntity.searchClickFlag, and its
     * click goes to onClickSearchBtn.
     */
    @NonNull
    private final Button mboundView8;
    // handler fields
    private ExpressMergeSearchClickListener mActivityOnClickSearchBtnAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time an activity is bound and is then kept, so
     * later rebinds only swap the activity it forwards to.
     */
    private ExpressMergeFilterClickListener mActivityOnClickFilterBtnAndroidViewViewOnClickListener;
    private ExpressMergeDelImgClickListener mActivityOnClidkDelImgAndroidViewViewOnClickListener;
    private ExpressMergeScanImgClickListener mActivityOnClickScanImgAndroidViewViewOnClickListener;
    /**
     * Copies the edit box's current text into pageEntity.searchContent; with no page entity the
     * typed text stays only in the view. If the entity then reports the change, onChangePageEntity
     * raises bit 0x10 and the text is written back, and TextViewBindingAdapter.setText leaves the
     * field alone when the text is equal, so the round trip stops there.
     */
    private InverseBindingListener inputEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEdit);
            // pageEntity
            BaseSearchPageEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;



            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // views binding flags
    private long mDirtyFlags = -1L;

    static {
        // The binding array has 16 slots: slots 0 to 9 are views or includes tied to expressions,
        // and slots 10 to 15 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"comon_title_layout"}, new int[]{9}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 10);
        sViewsWithIds.put(R.id.item_image, 11);
        sViewsWithIds.put(R.id.indicator_layout, 12);
        sViewsWithIds.put(R.id.magic_indicator2, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.ll_filter_parent, 15);
    }

    public ActivityExpressMergeArriveDeliverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 16-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityExpressMergeArriveDeliverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for commonTitle and slot 1 for
        // pageEntity, matching updateRegistration and the onFieldChange switch.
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
        // Clears the tags the layout used to mark bound views, leaving each view's tag free for
        // other use.
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.scanIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView91 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[9];
        // Links the title binding to this one as its parent binding.
        setContainedBinding(this.mboundView91);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.inputEdit.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first pass binds
        // every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask tested in executeBindings (0x72, 0x52, 0x62,
            // 0x44, 0x48, 0x41, 0x40) includes it.
            mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        mboundView91.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit is set here or if the include has work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and change nothing. Some ids map to setters with other names:
        // eventHandler goes to setTitleHandler and titleModel goes to setCommonTitle.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setCommonTitle((com.talnelin.common.entity.CommonTitleModel) variable);
        } else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) variable);
        } else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ExpressMergeArriveDeliverActivity) variable);
        } else if (BR.eventHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonTitle(@Nullable com.talnelin.common.entity.CommonTitleModel CommonTitle) {
        // Observing slot 0 routes change notices from the title model to onChangeCommonTitle;
        // passing null drops the earlier observation.
        updateRegistration(0, CommonTitle);
        this.mCommonTitle = CommonTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity PageEntity) {
        // Observed in slot 1, so field notices from the entity reach onChangePageEntity.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ExpressMergeArriveDeliverActivity Activity) {
        // Activity and title handler are stored but not observed; a change inside them causes no
        // rebind, only a new call to the setter does.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        this.mTitleHandler = TitleHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the include shares this binding's lifecycle owner.
        mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the return value tells the
        // framework whether to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCommonTitle((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1:
                return onChangePageEntity((com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTitle(com.talnelin.common.entity.CommonTitleModel CommonTitle, int fieldId) {
        // Only a whole-object notice (BR._all) counts; notices for single title fields return
        // false and are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity PageEntity, int fieldId) {
        // Per-field notices set narrower bits so that executeBindings redoes only that field's
        // views. searchContent (0x10) touches the clear icon and the edit text, searchClickFlag
        // (0x20) touches the search button, and any other field returns false.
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
        } else if (fieldId == BR.searchClickFlag) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field commonTitle
        com.talnelin.common.entity.CommonTitleModel commonTitle = mCommonTitle;
        // field pageEntity
        BaseSearchPageEntity pageEntity = mPageEntity;
        // field activity
        com.talnelin.scan.activity.ExpressMergeArriveDeliverActivity activity = mActivity;
        // field titleHandler
        com.talnelin.common.ClickHelper titleHandler = mTitleHandler;
        // field pageEntity.searchContent
        java.lang.String pageEntitySearchContent = null;
        // field pageEntity.searchClickFlag
        boolean pageEntitySearchClickFlag = false;
        // field pageEntity.searchContent is empty
        boolean pageEntitySearchContentIsEmpty = false;
        int mboundView8AndroidColorWhiteMboundView8AndroidColorBtnNotClickOrEtHintColor = 0;
        int pageEntitySearchContentClearIconAndroidVisibilityVISIBLEClearIconAndroidVisibilityGONE = 0;

        // 0x72 covers every change that needs the page entity's values: a new entity (0x2),
        // searchContent (0x10), searchClickFlag (0x20) or full invalidation (0x40).
        if ((dirtyFlags & 0x72L) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {
                // read pageEntity.searchContent
                pageEntitySearchContent = pageEntity != null ? pageEntity.getSearchContent() : null;


                // read pageEntity.searchContent is empty
                pageEntitySearchContentIsEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (pageEntitySearchContentIsEmpty) {
                        // These extra bits go only into the local copy to mark the branch taken;
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read pageEntity.searchClickFlag
                pageEntitySearchClickFlag = pageEntity != null ? pageEntity.isSearchClickFlag() : false;
                if ((dirtyFlags & 0x62L) != 0) {
                    if (pageEntitySearchClickFlag) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read pageEntity.searchClickFlag ? @color/white : @color/btnNotClickOrEtHintColor
                mboundView8AndroidColorWhiteMboundView8AndroidColorBtnNotClickOrEtHintColor = pageEntitySearchClickFlag ? getColorFromResource(mboundView8, R.color.white) : getColorFromResource(mboundView8, R.color.btnNotClickOrEtHintColor);
            }


            // Null or empty content gives GONE. Any text, even a single space, gives VISIBLE,
            // because TextUtils.isEmpty(" ") is false.
            if ((dirtyFlags & 0x52L) != 0) {
                // read pageEntity.searchContent is empty ? @android:visibility/gone : @android:visibility/visible
                pageEntitySearchContentClearIconAndroidVisibilityVISIBLEClearIconAndroidVisibilityGONE = ((pageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listener Stuff
        ExpressMergeSearchClickListener activityOnClickSearchBtnAndroidViewViewOnClickListener = null;
        // Each local stays null unless the activity is set, so a null activity leaves every click
        // target with no listener.
        ExpressMergeFilterClickListener activityOnClickFilterBtnAndroidViewViewOnClickListener = null;
        ExpressMergeDelImgClickListener activityOnClidkDelImgAndroidViewViewOnClickListener = null;
        ExpressMergeScanImgClickListener activityOnClickScanImgAndroidViewViewOnClickListener = null;
        // 0x44 means a new activity or full invalidation; a cached listener is created once and
        // afterwards only rebound to the current activity.
        if ((dirtyFlags & 0x44L) != 0) {
            if (activity != null) {
                activityOnClickSearchBtnAndroidViewViewOnClickListener = ((mActivityOnClickSearchBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickSearchBtnAndroidViewViewOnClickListener = new ExpressMergeSearchClickListener()) : mActivityOnClickSearchBtnAndroidViewViewOnClickListener).bindActivity(activity);
                activityOnClickFilterBtnAndroidViewViewOnClickListener = ((mActivityOnClickFilterBtnAndroidViewViewOnClickListener == null) ? (mActivityOnClickFilterBtnAndroidViewViewOnClickListener = new ExpressMergeFilterClickListener()) : mActivityOnClickFilterBtnAndroidViewViewOnClickListener).bindActivity(activity);
                activityOnClidkDelImgAndroidViewViewOnClickListener = ((mActivityOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mActivityOnClidkDelImgAndroidViewViewOnClickListener = new ExpressMergeDelImgClickListener()) : mActivityOnClidkDelImgAndroidViewViewOnClickListener).bindActivity(activity);
                activityOnClickScanImgAndroidViewViewOnClickListener = ((mActivityOnClickScanImgAndroidViewViewOnClickListener == null) ? (mActivityOnClickScanImgAndroidViewViewOnClickListener = new ExpressMergeScanImgClickListener()) : mActivityOnClickScanImgAndroidViewViewOnClickListener).bindActivity(activity);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // As wired here, backIcon calls onClickScanImg and clearIcon calls onClidkDelImg.
            // scanIcon, mboundView2 and titleText all call onClickFilterBtn, and mboundView8 calls
            // onClickSearchBtn.
            this.backIcon.setOnClickListener(activityOnClickScanImgAndroidViewViewOnClickListener);
            this.clearIcon.setOnClickListener(activityOnClidkDelImgAndroidViewViewOnClickListener);
            this.scanIcon.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(activityOnClickSearchBtnAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(activityOnClickFilterBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The text and the clear icon are updated together, so the icon shows exactly when the
            // edit text is non-empty.
            this.clearIcon.setVisibility(pageEntitySearchContentClearIconAndroidVisibilityVISIBLEClearIconAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The handler and model are pushed into the include, which renders them on its own
            // pass below.
            this.mboundView91.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView91.setTitleModel(commonTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A false flag disables the button and sets its text to btnNotClickOrEtHintColor; a
            // true flag enables it with white text.
            this.mboundView8.setEnabled(pageEntitySearchClickFlag);
            this.mboundView8.setTextColor(mboundView8AndroidColorWhiteMboundView8AndroidColorBtnNotClickOrEtHintColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full invalidation attaches the watcher. The three text callbacks are null and
            // only the inverse listener is passed, so each text change just runs
            // inputEdittextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputEdittextandroidTextAttrChanged);
        }
        // Runs the include's pending work after this binding has fed it new values.
        executeBindingsOn(mboundView91);
    }
    // Listener Stub Implementations

    public static class ExpressMergeFilterClickListener implements android.view.View.OnClickListener {
        /**
         * Activity to forward clicks to; each bindActivity call replaces it.
         */
        private ExpressMergeArriveDeliverActivity value;

        /**
         * Returns null for a null activity, so the caller installs no listener; otherwise it
         * returns this same instance.
         */
        public ExpressMergeFilterClickListener bindActivity(ExpressMergeArriveDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls through without a null check; value is non-null whenever this listener came
            // back non-null from bindActivity.
            this.value.onClickFilterBtn(arg0);
        }
    }

    /**
     * Follows the same pattern as the filter listener, but forwards to onClidkDelImg.
     */
    public static class ExpressMergeDelImgClickListener implements android.view.View.OnClickListener {
        private ExpressMergeArriveDeliverActivity value;

        public ExpressMergeDelImgClickListener bindActivity(ExpressMergeArriveDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0);
        }
    }

    /**
     * Follows the same pattern, forwarding to onClickScanImg.
     */
    public static class ExpressMergeScanImgClickListener implements android.view.View.OnClickListener {
        private ExpressMergeArriveDeliverActivity value;

        public ExpressMergeScanImgClickListener bindActivity(ExpressMergeArriveDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0);
        }
    }

    /**
     * Follows the same pattern, forwarding to onClickSearchBtn.
     */
    public static class ExpressMergeSearchClickListener implements android.view.View.OnClickListener {
        private ExpressMergeArriveDeliverActivity value;

        public ExpressMergeSearchClickListener bindActivity(ExpressMergeArriveDeliverActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBtn(arg0);
        }
    }

}
