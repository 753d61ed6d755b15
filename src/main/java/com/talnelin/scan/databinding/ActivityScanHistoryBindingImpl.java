/*
 * Binds the scan-history screen's views to four variables: a title model, a page entity, a
 * ScanRecordActivity and a ClickHelper. Each setter and each observed property change ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks they hit; bit 0x4000 forces every view. The activity's
 * handler methods reach the views through reusable listener stubs, and the search box writes its
 * text back into the page entity through an inverse-binding listener. The included title layout is
 * invalidated, rebound and given the lifecycle owner along with this binding.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.BR;
import com.talnelin.scan.activity.ScanRecordActivity;
import com.talnelin.scan.entity.ScanHistoryPageEntity;

/**
 * Only the title model and the page entity are observed, in local field slots 0 and 1. The
 * activity and the handler are plain references, so only reassigning them triggers a rebind;
 * changes inside those objects do not.
 */
public class ActivityScanHistoryBindingImpl extends ActivityScanHistoryBinding  {

    /**
     * Slot 1 of the 25-slot binding array, the LinearLayout, holds an included title layout whose
     * binding object is stored in slot 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 matches the count passed to mapBindings in the public constructor and covers
        // the highest slot read, 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {19},
            new int[] { com.talnelin.common.R.layout.comon_title_layout});
        // Views that have ids but no bound expressions get fixed slots 20 to 24, so the
        // constructor can pass them to the superclass alongside the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.search_layout, 20);
        sViewsWithIds.put(com.talnelin.scan.R.id.item_image, 21);
        sViewsWithIds.put(com.talnelin.scan.R.id.magic_indicator2, 22);
        sViewsWithIds.put(com.talnelin.scan.R.id.viewpager, 23);
        sViewsWithIds.put(com.talnelin.scan.R.id.ll_filter_parent, 24);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout. executeBindings feeds it this binding's handler as its
     * presenter and titleModel as its title model.
     */
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView19;
    /**
     * Clickable text views for the chosen express name, next station and delivery person. Each
     * shows one page entity value, and each opens its own activity handler.
     */
    @NonNull
    private final TextView expressNameView;
    @NonNull
    private final TextView nextStationView;
    @NonNull
    private final TextView deliveryNameView;
    /**
     * The divider and bottomLayout share one visibility: VISIBLE when either the next-station view
     * or the delivery-person view is shown.
     */
    @NonNull
    private final View dividerView;
    @NonNull
    private final LinearLayout filterLayout;
    /**
     * The button's enabled state and text colour both follow the page entity's search-click flag.
     */
    @NonNull
    private final Button searchButton;
    @NonNull
    private final LinearLayout bottomLayout;
    // listener stubs
    private ExpressDialogClickListener mHandlerShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener;
    /**
     * One stub per activity handler, created on first use and kept across rebinds. Each pass
     * rebinds it to the current activity through setValue instead of allocating a new one.
     */
    private QuickOptionClickListener mHandlerQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener;
    private NextStationClickListener mHandlerShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener;
    private FilterClickListener mHandlerOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener;
    private ScanImgClickListener mHandlerOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener;
    private EndDatePickerClickListener mHandlerShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener;
    private SearchClickListener mHandlerOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener;
    private StartDatePickerClickListener mHandlerShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener;
    private DelImgClickListener mHandlerOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener;
    private DeliveryPersonClickListener mHandlerChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener;
    // two-way binding of the search text
    private androidx.databinding.InverseBindingListener searchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when searchEdit's text changes and copies the new text into
        // pageEntity.searchContent. With no page entity, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of pageEntity.searchContent
            //         is pageEntity.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.scan.entity.ScanHistoryPageEntity pageEntity = mPageEntity;


            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                // If the setter notifies searchContent, onChangePageEntity sets bit 0x20 and a
                // rebind writes the same text back into searchEdit.
                pageEntity.setSearchContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bit layout: 0x1 titleModel, 0x2 pageEntity, 0x4 activity, 0x8 handler. Bits 0x10 through
     * 0x2000 are the ten observed page entity properties, from searchContentHit to deliveryName,
     * and 0x4000 means a full rebind. The all-ones start value is replaced by 0x4000 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated root into 25 slots using the include and id tables, then hands the array
     * to the private constructor.
     */
    public ActivityScanHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityScanHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, titleModel and pageEntity, which matches
        // the two cases in onFieldChange. The views follow in the order the superclass constructor
        // declares.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[22]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[23]
            , (android.widget.TextView) bindings[16]
            );
        // Resets each mapped view's tag to null once its slot has been captured, so the tag read
        // during mapping no longer sits on the view.
        this.beforeYesterdayTv.setTag(null);
        this.rightText.setTag(null);
        this.backIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding attaches the included title binding to this one, so the two are
        // managed together.
        this.mboundView19 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.expressNameView = (TextView) bindings[12];
        this.expressNameView.setTag(null);
        this.nextStationView = (TextView) bindings[13];
        this.nextStationView.setTag(null);
        this.deliveryNameView = (TextView) bindings[14];
        this.deliveryNameView.setTag(null);
        this.dividerView = (View) bindings[18];
        this.dividerView.setTag(null);
        this.filterLayout = (LinearLayout) bindings[2];
        this.filterLayout.setTag(null);
        this.searchButton = (Button) bindings[8];
        this.searchButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[9];
        this.bottomLayout.setTag(null);
        this.searchEdit.setTag(null);
        this.emptyText.setTag(null);
        this.todayTv.setTag(null);
        this.filterText.setTag(null);
        this.yesterdayTv.setTag(null);
        // setRootTag ties the root view back to this binding. The following invalidateAll
        // schedules the first, full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x4000. Every mask in executeBindings includes 0x4000,
        // so the next pass rewrites every view and reattaches the search text watcher.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Invalidating the included binding here means the executeBindingsOn call at the end of
        // the pass also rewrites all of its views.
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when this binding has any dirty bit or the included title layout
        // reports its own. No bits and a clean include mean there is nothing to bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter. An id outside the four known variables returns
        // false and changes nothing. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.ScanRecordActivity) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ScanHistoryPageEntity) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // updateRegistration observes the new model under slot 0, so its later notifications reach
        // onChangeTitleModel. Bit 0x1 only refreshes the included title layout's model.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.ScanRecordActivity Activity) {
        // The activity is not registered for observation. Setting it marks bit 0x4, which rebuilds
        // all click listeners in one step.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ScanHistoryPageEntity PageEntity) {
        // Observed under slot 1. Bit 0x2 is in every page entity mask, so a new entity makes the
        // next pass re-read all of its properties.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.talnelin.common.ClickHelper Handler) {
        // Bit 0x8 only updates the included title layout's presenter; no view in this layout reads
        // the handler directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed object's change by its registration slot: 0 to the title model, 1 to
        // the page entity. True tells the caller a rebind is needed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.ScanHistoryPageEntity) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included title layout follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object notification, BR._all, marks the title model dirty. A change to one
        // of its named properties returns false here and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property to its own bit so only its views are refreshed. Example: a
     * startTime change sets 0x200, and among the view masks only 0x4202 passes, which rewrites
     * emptyText. BR._all sets 0x2 and re-reads everything. Unlisted properties, such as the three
     * day titles, return false.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.ScanHistoryPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.searchContentHit) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.searchContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.searchClickFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showNextStation) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showDeliveryPerson) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.selectExpressName) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.selectNextStation) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. A notification arriving while views are
        // being written then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so a setter running at the same time cannot swap a
        // value halfway through the pass.
        CommonTitleModel titleModel = mTitleModel;
        ScanRecordActivity activity = mActivity;
        ScanHistoryPageEntity pageEntity = mPageEntity;
        ClickHelper handler = mHandler;
        // These locals start as null, false or 0. With a null pageEntity, every bound text is
        // cleared, the search button is disabled and every flag-driven view gets its GONE branch.
        java.lang.String pageEntityEndTime = null;
        java.lang.String pageEntityTodayTitle = null;
        java.lang.String pageEntityYesterdayTitle = null;
        java.lang.String pageEntityBeforeYesterdayTitle = null;
        java.lang.String pageEntitySelectNextStation = null;
        java.lang.String pageEntitySearchContent = null;
        boolean pageEntitySearchContentIsEmpty = false;
        int pageEntitySearchContentIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String pageEntitySearchContentHit = null;
        boolean pageEntityIsSearchClickFlag = false;
        int pageEntityIsSearchClickFlagViewCOLOR_WHITEViewCOLOR_btnNotClickOrEtHintColor = 0;
        boolean pageEntityIsShowDeliveryPerson = false;
        int pageEntityIsShowDeliveryPersonViewVISIBLEViewGONE = 0;
        boolean pageEntityIsShowNextStation = false;
        int pageEntityIsShowNextStationViewVISIBLEViewGONE = 0;
        boolean pageEntityIsShowNextStationOrShowDeliveryPerson = false;
        int pageEntityIsShowNextStationOrShowDeliveryPersonViewVISIBLEViewGONE = 0;
        java.lang.String pageEntityStartTime = null;
        java.lang.String pageEntityDeliveryName = null;
        java.lang.String pageEntitySelectExpressName = null;
        ExpressDialogClickListener activityShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = null;
        DeliveryPersonClickListener activityChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = null;

        // Bit 0x4 (activity) or 0x4000 (full rebind) fetches the stubs bound to the current
        // activity. With a null activity, every listener local stays null.
        if ((dirtyFlags & 0x4004L) != 0) {
            if (activity != null) {
                // read activity::showExpressDialog
                activityShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = (((mHandlerShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener == null) ? (mHandlerShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = new ExpressDialogClickListener()) : mHandlerShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::quickOptionViewClick
                activityQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = (((mHandlerQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener == null) ? (mHandlerQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = new QuickOptionClickListener()) : mHandlerQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::showNextStationDialog
                activityShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = (((mHandlerShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener == null) ? (mHandlerShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = new NextStationClickListener()) : mHandlerShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickFilterBtn
                activityOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = (((mHandlerOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener == null) ? (mHandlerOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = new FilterClickListener()) : mHandlerOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickScanImg
                activityOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = (((mHandlerOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener == null) ? (mHandlerOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = new ScanImgClickListener()) : mHandlerOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::showEndDatePicker
                activityShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = (((mHandlerShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener == null) ? (mHandlerShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = new EndDatePickerClickListener()) : mHandlerShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickSearchBtn
                activityOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener = (((mHandlerOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener == null) ? (mHandlerOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener = new SearchClickListener()) : mHandlerOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener).setValue(activity));
                // read activity::showStartDatePicker
                activityShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = (((mHandlerShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener == null) ? (mHandlerShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = new StartDatePickerClickListener()) : mHandlerShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClidkDelImg
                activityOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = (((mHandlerOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener == null) ? (mHandlerOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener = new DelImgClickListener()) : mHandlerOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener).setValue(activity));
                // read activity::chooseDeliveryPerson
                activityChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = (((mHandlerChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener == null) ? (mHandlerChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener = new DeliveryPersonClickListener()) : mHandlerChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // 0x7ff2 covers pageEntity itself, its ten properties and the full-rebind bit. The inner
        // reads are skipped when only the activity, the handler or the title model changed.
        if ((dirtyFlags & 0x7ff2L) != 0) {
            if ((dirtyFlags & 0x4402L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.endTime
                    pageEntityEndTime = pageEntity.getEndTime();
                }
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                if (pageEntity != null) {
                    // The three day titles are read as plain fields with no bit of their own. They
                    // refresh only when the entity is replaced or on a full rebind.
                    pageEntityTodayTitle = pageEntity.todayTitle;
                    pageEntityYesterdayTitle = pageEntity.yesterdayTitle;
                    pageEntityBeforeYesterdayTitle = pageEntity.beforeYesterdayTitle;
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.selectNextStation
                    pageEntitySelectNextStation = pageEntity.getSelectNextStation();
                }
            }
            if ((dirtyFlags & 0x4022L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.searchContent
                    pageEntitySearchContent = pageEntity.getSearchContent();
                }
                // Example: searchContent "abc" gives isEmpty false, so searchIcon is VISIBLE; a
                // null searchContent gives true and GONE.
                pageEntitySearchContentIsEmpty = TextUtils.isEmpty(pageEntitySearchContent);
                // The high bits set from here on only record which branch this pass took. Of them,
                // only 0x2000000 is tested again further down.
                if ((dirtyFlags & 0x4022L) != 0) {
                    if (pageEntitySearchContentIsEmpty) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // the clear icon is hidden while there is no search text
                pageEntitySearchContentIsEmptyViewGONEViewVISIBLE = ((pageEntitySearchContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4012L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.searchContentHit
                    pageEntitySearchContentHit = pageEntity.getSearchContentHit();
                }
            }
            if ((dirtyFlags & 0x4042L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.isSearchClickFlag
                    pageEntityIsSearchClickFlag = pageEntity.isSearchClickFlag();
                }
                if ((dirtyFlags & 0x4042L) != 0) {
                    if (pageEntityIsSearchClickFlag) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A true flag gives white text. A false flag gives the btnNotClickOrEtHintColor
                // resource, resolved through searchButton's context.
                if (pageEntityIsSearchClickFlag) {
                    pageEntityIsSearchClickFlagViewCOLOR_WHITEViewCOLOR_btnNotClickOrEtHintColor = getColorFromResource(searchButton, com.talnelin.scan.R.color.white);
                }
                else {
                    pageEntityIsSearchClickFlagViewCOLOR_WHITEViewCOLOR_btnNotClickOrEtHintColor = getColorFromResource(searchButton, com.talnelin.scan.R.color.btnNotClickOrEtHintColor);
                }
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.isShowDeliveryPerson
                    pageEntityIsShowDeliveryPerson = pageEntity.isShowDeliveryPerson();
                }
                if ((dirtyFlags & 0x4102L) != 0) {
                    if (pageEntityIsShowDeliveryPerson) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                pageEntityIsShowDeliveryPersonViewVISIBLEViewGONE = ((pageEntityIsShowDeliveryPerson) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x4182 also includes the delivery-person bit 0x100, because showNextStation feeds
            // the combined divider and bottom-layout visibility. The next-station view's own
            // visibility needs only 0x4082.
            if ((dirtyFlags & 0x4182L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.isShowNextStation
                    pageEntityIsShowNextStation = pageEntity.isShowNextStation();
                }
                if ((dirtyFlags & 0x4082L) != 0) {
                    if (pageEntityIsShowNextStation) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x4182L) != 0) {
                    // A hidden next station sets 0x2000000, which makes the block after this
                    // section fetch showDeliveryPerson for the combined value.
                    if (pageEntityIsShowNextStation) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4082L) != 0) {
                    pageEntityIsShowNextStationViewVISIBLEViewGONE = ((pageEntityIsShowNextStation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.startTime
                    pageEntityStartTime = pageEntity.getStartTime();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.deliveryName
                    pageEntityDeliveryName = pageEntity.getDeliveryName();
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.selectExpressName
                    pageEntitySelectExpressName = pageEntity.getSelectExpressName();
                }
            }
        }
        // the delivery person flag is only needed when the next station is hidden
        if ((dirtyFlags & 0x2000000L) != 0) {
            // A change of showNextStation alone, bit 0x80, skips the 0x4102 read and leaves the
            // local false. Example: next station turned off while the delivery person is on would
            // otherwise hide the bottom layout.
            if (pageEntity != null) {
                pageEntityIsShowDeliveryPerson = pageEntity.isShowDeliveryPerson();
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                if (pageEntityIsShowDeliveryPerson) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x4182L) != 0) {
            // Example: next station false and delivery person true give true, so the divider and
            // bottomLayout become VISIBLE. Both false give GONE.
            pageEntityIsShowNextStationOrShowDeliveryPerson = ((pageEntityIsShowNextStation) ? (true) : (pageEntityIsShowDeliveryPerson));
            if ((dirtyFlags & 0x4182L) != 0) {
                if (pageEntityIsShowNextStationOrShowDeliveryPerson) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            pageEntityIsShowNextStationOrShowDeliveryPersonViewVISIBLEViewGONE = ((pageEntityIsShowNextStationOrShowDeliveryPerson) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // quickOptionViewClick is shared by beforeYesterdayTv, todayTv and yesterdayTv.
        // onClickFilterBtn is shared by filterIcon, filterLayout and filterText. Each call passes
        // the clicked view as its argument. With a null activity every value here is null, which
        // detaches the old listeners.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.beforeYesterdayTv.setOnClickListener(activityQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            // rightText opens the end-date picker, backIcon calls onClickScanImg and searchIcon
            // calls onClidkDelImg. emptyText opens the start-date picker.
            this.rightText.setOnClickListener(activityShowEndDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            this.backIcon.setOnClickListener(activityOnClickScanImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener);
            this.searchIcon.setOnClickListener(activityOnClidkDelImgAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener);
            this.filterIcon.setOnClickListener(activityOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener);
            this.expressNameView.setOnClickListener(activityShowExpressDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            this.nextStationView.setOnClickListener(activityShowNextStationDialogAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            this.deliveryNameView.setOnClickListener(activityChooseDeliveryPersonAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            this.filterLayout.setOnClickListener(activityOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(activityOnClickSearchBtnAndroidViewViewAndroidWidgetButtonAndroidViewViewOnClickListener);
            this.emptyText.setOnClickListener(activityShowStartDatePickerAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            this.todayTv.setOnClickListener(activityQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
            this.filterText.setOnClickListener(activityOnClickFilterBtnAndroidViewViewAndroidWidgetImageViewAndroidViewViewOnClickListener);
            this.yesterdayTv.setOnClickListener(activityQuickOptionViewClickAndroidViewViewAndroidWidgetTextViewAndroidViewViewOnClickListener);
        }
        // todayTv gets today's title, yesterdayTv yesterday's and beforeYesterdayTv the one
        // before.
        if ((dirtyFlags & 0x4002L) != 0) {
            TextViewBindingAdapter.setText(this.beforeYesterdayTv, pageEntityBeforeYesterdayTitle);
            TextViewBindingAdapter.setText(this.todayTv, pageEntityTodayTitle);
            TextViewBindingAdapter.setText(this.yesterdayTv, pageEntityYesterdayTitle);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            // rightText shows endTime, alongside the end-date picker listener attached to it
            // above.
            TextViewBindingAdapter.setText(this.rightText, pageEntityEndTime);
        }
        if ((dirtyFlags & 0x4022L) != 0) {
            this.searchIcon.setVisibility(pageEntitySearchContentIsEmptyViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. A value
            // coming back from the inverse listener therefore does not reset the caret while
            // typing.
            TextViewBindingAdapter.setText(this.searchEdit, pageEntitySearchContent);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // The handler reaches only the included title layout, as its presenter.
            this.mboundView19.setPresenter(handler);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.mboundView19.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            TextViewBindingAdapter.setText(this.expressNameView, pageEntitySelectExpressName);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            TextViewBindingAdapter.setText(this.nextStationView, pageEntitySelectNextStation);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            // The view's visibility comes from showNextStation alone; the divider and bottom
            // layout use the combined flag further down.
            this.nextStationView.setVisibility(pageEntityIsShowNextStationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryNameView, pageEntityDeliveryName);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            // GONE removes the delivery-person view from layout; the combined flag decides whether
            // its container stays visible.
            this.deliveryNameView.setVisibility(pageEntityIsShowDeliveryPersonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4182L) != 0) {
            this.dividerView.setVisibility(pageEntityIsShowNextStationOrShowDeliveryPersonViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(pageEntityIsShowNextStationOrShowDeliveryPersonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            // Enabled state and colour come from the same flag, so a disabled button always shows
            // the hint colour.
            this.searchButton.setEnabled(pageEntityIsSearchClickFlag);
            this.searchButton.setTextColor(pageEntityIsSearchClickFlagViewCOLOR_WHITEViewCOLOR_btnNotClickOrEtHintColor);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            // The hint comes from searchContentHit and refreshes independently of the search text.
            this.searchEdit.setHint(pageEntitySearchContentHit);
        }
        // This runs only when bit 0x4000 is set. The text watcher that drives
        // searchandroidTextAttrChanged is therefore attached only on a full rebind, which the
        // constructor's invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // emptyText shows startTime, alongside the start-date picker listener attached to it
            // above.
            TextViewBindingAdapter.setText(this.emptyText, pageEntityStartTime);
        }
        // Runs the included layout's pending bindings after this pass has set its presenter and
        // title model.
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    public static class ExpressDialogClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        /**
         * Stores the activity and returns this stub, or null for a null activity, so a caller can
         * pass the result straight to setOnClickListener.
         */
        public ExpressDialogClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked expressNameView to the activity.
            this.value.showExpressDialog(arg0); 
        }
    }
    public static class QuickOptionClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public QuickOptionClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives whichever of the three day text views was clicked.
            this.value.quickOptionViewClick(arg0); 
        }
    }
    public static class NextStationClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public NextStationClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked nextStationView to the activity.
            this.value.showNextStationDialog(arg0); 
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public FilterClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives filterIcon, filterLayout or filterText, whichever was clicked.
            this.value.onClickFilterBtn(arg0); 
        }
    }
    public static class ScanImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public ScanImgClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to backIcon in executeBindings.
            this.value.onClickScanImg(arg0); 
        }
    }
    public static class EndDatePickerClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public EndDatePickerClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to rightText, which shows endTime.
            this.value.showEndDatePicker(arg0); 
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public SearchClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to searchButton, which is enabled only while the search-click flag is true.
            this.value.onClickSearchBtn(arg0); 
        }
    }
    public static class StartDatePickerClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public StartDatePickerClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to emptyText, which shows startTime.
            this.value.showStartDatePicker(arg0); 
        }
    }
    public static class DelImgClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public DelImgClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to searchIcon, which is visible only while the search text is non-empty.
            this.value.onClidkDelImg(arg0); 
        }
    }
    public static class DeliveryPersonClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.ScanRecordActivity value;
        public DeliveryPersonClickListener setValue(com.talnelin.scan.activity.ScanRecordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked deliveryNameView to the activity.
            this.value.chooseDeliveryPerson(arg0); 
        }
    }
}
