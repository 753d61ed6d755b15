/*
 * Binds the search bar layout to a CommonSearchPage and a ClickDispatcher presenter, and binds the
 * text field back to the page. The page is observed in slot 0, so its property notifications set
 * bits in mDirtyFlags through onFieldChange. The presenter is not observed; only setPresenter
 * marks it dirty. executeBindings takes the pending bits, reads the needed page values, points
 * cached click listeners at the presenter, and writes visibility, hint, text, enabled state, color
 * and listeners. Text typed into searchInput flows back into the page through
 * searchContentListener.
 */
package com.talnelin.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.R;
import com.talnelin.common.entity.CommonSearchPage;

public class CommonSearchLayoutBindingImpl extends CommonSearchLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // item_image has an id but no binding expression, so it is placed at index 9, after the
        // bound views at 0 to 8, and reaches the base class as itemImage.
        sViewsWithIds.put(R.id.item_image, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView8;

    // listeners
    private SearchClickListener searchClickCache;
    private CancelClickListener cancelClickCache;
    private FilterClickListener filterClickCache;
    private ScanClickListener scanClickCache;
    private ClearClickListener clearClickCache;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of page.searchContent
            //         is page.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            CommonSearchPage page = mPage;
            boolean pageJavaLangObjectNull = false;
            // page != null
            pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {
                page.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public CommonSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers the nine bound views plus the id-only item_image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommonSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, used by setPage for the observable page.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.backLayout.setTag(null);
        this.scanIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.searchInput.setTag(null);
        this.searchContainer.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first pass writes
        // every view and also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((CommonSearchPage) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ClickDispatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable CommonSearchPage Page) {
        // Re-registers the slot 0 observer on the new page, so notifications from the old page no
        // longer mark this binding dirty.
        updateRegistration(0, Page);
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ClickDispatcher Presenter) {
            // No updateRegistration is made for the presenter, so changes inside it never trigger
            // a rebind; only this setter does.
            this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateSearchPageFlag((CommonSearchPage) object, fieldId);
        }
        return false;
    }
    private boolean updateSearchPageFlag(CommonSearchPage SearchPage, int fieldId) {
        // BR._all maps to the same bit as replacing the page, so every page value is reread; an
        // unlisted field id returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.canClickSearch) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications arriving during the view writes
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonSearchPage page = mPage;
        ClickDispatcher presenter = mPresenter;
        int pageIsShowFilterFlagViewVISIBLEViewGONE = 0;
        int pageIsShowScanFlagViewVISIBLEViewGONE = 0;
        java.lang.String pageSearchContentHit = null;
        int pageIsCanClickSearchFlagBtnTextColorColorWhiteViewBtnNotClickOrEtHintColor = 0;
        boolean pageIsCanClickSearchFlag = false;
        int pageSearchContentEmptyViewGONEViewVISIBLE = 0;
        java.lang.String pageSearchContent = null;
        SearchClickListener presenterOnItemClick = null;
        CancelClickListener presenterOnSaveClick = null;
        FilterClickListener presenterOnExtraClick = null;
        ScanClickListener presenterOnHelperClick = null;
        ClearClickListener presenterOnDeleteClick = null;

        // 0x1d is the page, searchContent, canClickSearch and invalidate-all bits together; a
        // presenter-only change (0x2) skips every page read.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean pageIsShowScanFlag = false;
                boolean pageIsShowFilterFlag = false;
                // With a null page, the hint stays null and both flags stay false, so the scan
                // icon and the filter container become GONE.
                if (page != null) {
                    // read page.searchContentHit
                    pageSearchContentHit = page.searchContentHit;
                    // read page.isShowScanFlag
                    pageIsShowScanFlag = page.isShowScanFlag;
                    // read page.isShowFilterFlag
                    pageIsShowFilterFlag = page.isShowFilterFlag;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (pageIsShowScanFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (pageIsShowFilterFlag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read page.isShowFilterFlag ? View.VISIBLE : View.GONE
                pageIsShowFilterFlagViewVISIBLEViewGONE = ((pageIsShowFilterFlag) ? (View.VISIBLE) : (View.GONE));
                // read page.isShowScanFlag ? View.VISIBLE : View.GONE
                pageIsShowScanFlagViewVISIBLEViewGONE = ((pageIsShowScanFlag) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (page != null) {
                    // read page.searchContent
                    pageSearchContent = page.getSearchContent();
                }
                // TextUtils.isEmpty treats null and "" alike, so an absent page or empty text
                // hides filterIcon; for "ab" it becomes VISIBLE.
                boolean pageSearchContentEmpty = TextUtils.isEmpty(pageSearchContent);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (pageSearchContentEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read TextUtils.isEmpty(page.searchContent) ? View.GONE : View.VISIBLE
                pageSearchContentEmptyViewGONEViewVISIBLE = ((pageSearchContentEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (page != null) {
                    // read page.canClickSearchFlag
                    pageIsCanClickSearchFlag = page.isCanClickSearchFlag();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (pageIsCanClickSearchFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read page.canClickSearchFlag ? @color/white : @color/btnNotClickOrEtHintColor
                pageIsCanClickSearchFlagBtnTextColorColorWhiteViewBtnNotClickOrEtHintColor = getColorFromResource(mboundView8,
                        ((pageIsCanClickSearchFlag) ? (R.color.white) : (R.color.btnNotClickOrEtHintColor)));
            }
        }
        // When the presenter is null, this block is skipped and every listener local stays null,
        // so the next block removes the click listeners from all seven views.
        if ((dirtyFlags & 0x12L) != 0 && presenter != null) {
            // listener objects are cached and re-pointed at the current presenter
            if (searchClickCache == null) {
                searchClickCache = new SearchClickListener();
            }
            presenterOnItemClick = searchClickCache.setValue(presenter);
            if (cancelClickCache == null) {
                cancelClickCache = new CancelClickListener();
            }
            presenterOnSaveClick = cancelClickCache.setValue(presenter);
            if (filterClickCache == null) {
                filterClickCache = new FilterClickListener();
            }
            presenterOnExtraClick = filterClickCache.setValue(presenter);
            if (scanClickCache == null) {
                scanClickCache = new ScanClickListener();
            }
            presenterOnHelperClick = scanClickCache.setValue(presenter);
            if (clearClickCache == null) {
                clearClickCache = new ClearClickListener();
            }
            presenterOnDeleteClick = clearClickCache.setValue(presenter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mapping as written: backLayout calls onDeleteClick, scanIcon onExtraClick,
            // filterIcon onSaveClick and mboundView8 onItemClick, while clearIcon, mboundView1 and
            // cancelText all call onHelperClick.
            this.backLayout.setOnClickListener(presenterOnDeleteClick);
            this.scanIcon.setOnClickListener(presenterOnExtraClick);
            this.filterIcon.setOnClickListener(presenterOnSaveClick);
            this.clearIcon.setOnClickListener(presenterOnHelperClick);
            this.mboundView1.setOnClickListener(presenterOnHelperClick);
            this.mboundView8.setOnClickListener(presenterOnItemClick);
            this.cancelText.setOnClickListener(presenterOnHelperClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.scanIcon.setVisibility(pageIsShowScanFlagViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(pageIsShowFilterFlagViewVISIBLEViewGONE);
            // The hint is tied to the page and invalidate bits, so a new searchContentHit appears
            // only after setPage, a BR._all notification or invalidateAll.
            this.searchInput.setHint(pageSearchContentHit);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.filterIcon.setVisibility(pageSearchContentEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.searchInput, pageSearchContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView8.setEnabled(pageIsCanClickSearchFlag);
            this.mboundView8.setTextColor(pageIsCanClickSearchFlagBtnTextColorColorWhiteViewBtnNotClickOrEtHintColor);
        }
        // 0x10 is set only by invalidateAll, so the watcher is attached on the first pass after
        // construction rather than on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchContentListener);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Attached only to the button mboundView8, the single view that calls onItemClick.
         */
        private com.talnelin.common.ClickDispatcher value;
        /**
         * Returns null for a null dispatcher so no listener is installed; otherwise it returns
         * this same cached instance, now pointing at value.
         */
        public SearchClickListener setValue(com.talnelin.common.ClickDispatcher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
    /**
     * Attached to clearIcon, mboundView1 and cancelText.
     */
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickDispatcher value;
        public ScanClickListener setValue(com.talnelin.common.ClickDispatcher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelperClick(arg0);
        }
    }
    /**
     * Attached only to filterIcon.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickDispatcher value;
        public CancelClickListener setValue(com.talnelin.common.ClickDispatcher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    /**
     * Attached only to scanIcon.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickDispatcher value;
        public FilterClickListener setValue(com.talnelin.common.ClickDispatcher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExtraClick(arg0);
        }
    }
    /**
     * Attached only to backLayout.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickDispatcher value;
        public ClearClickListener setValue(com.talnelin.common.ClickDispatcher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): presenter
        flag 2 (0x4L): page.searchContent
        flag 3 (0x8L): page.canClickSearchFlag
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
