/*
 * Setters and observed-property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the view groups whose bits
 * are set. The page entity sits in observed slot 0, so its searchStr, clickFlag or whole-object
 * notifications arrive through onFieldChange, while the activity is stored but not observed. Typed
 * text goes the other way, through the inverse listener into the entity. Each button reaches the
 * activity through a cached listener object.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ScanSearchActivity;
import com.talnelin.scan.entity.SearchPageEntity;

/**
 * Binds the local scan search screen: the input follows searchPageEntity.searchStr both ways, the
 * clear icon shows only with text, the search button is enabled by clickFlag, and the bar's
 * buttons call the activity.
 */
public class ActivityScanSearchBindingImpl extends ActivityScanSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the two views that have ids but no expressions; mapBindings puts them at indices 8 and
     * 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.listview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * bindings[1] is not passed to the base constructor, so this class holds the back image
     * itself.
     */
    @NonNull
    private final android.widget.ImageView backImage;
    // listeners
    private BackClickListener backClickListener;
    private ClearClickListener clearClickListener;
    private ScanClickListener scanClickListener;
    private SearchClickListener searchClickListener;
    private UploadClickListener uploadClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchPageEntity.searchStr
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // The entity is read at each edit: with none set, typed text is dropped rather than
            // stored.
            SearchPageEntity pageEntity = searchPageEntity;
            if (pageEntity != null) {
                pageEntity.setSearchStr(text);
            }
        }
    };
    // dirty flag: 0x1 entity, 0x2 activity, 0x4 searchStr, 0x8 clickFlag, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the layout for 10 views: the root at 0, the bound views 1 to 7 and the two
     * id-only views at 8 and 9.
     */
    public ActivityScanSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScanSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the search page entity. Arguments the base does not keep are null.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , null
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , null
            , null
            );
        // Clearing the tags the layout used to mark bound views leaves each view's tag free for
        // other code.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.searchInput.setTag(null);
        this.clearImage.setTag(null);
        this.scanImage.setTag(null);
        this.searchButton.setTag(null);
        this.submitButton.setTag(null);
        this.resetButton.setTag(null);
        // setRootTag lets this binding be found later from the root view.
        setRootTag(root);
        // Schedules the first bind; until it runs, no text, state or listener is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every bit with 0x10 alone. All four blocks of executeBindings test 0x10, so
            // one pass rebinds the whole screen.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change made while a pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, telling the caller this
        // layout has no such variable.
        if (BR.pageEntity == variableId) {
            setSearchPageEntity((SearchPageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setScanSearchActivity((ScanSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchPageEntity(@Nullable SearchPageEntity SearchPageEntity) {
        // Slot 0 watches the new entity and drops the old one, so only the current entity's
        // changes reach onFieldChange; passing null just stops watching.
        updateRegistration(0, SearchPageEntity);
        this.searchPageEntity = SearchPageEntity;
        synchronized(this) {
            // 0x1 matches the 0x15 and 0x19 blocks, so a new entity refreshes text, clear icon and
            // button but keeps the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setScanSearchActivity(@Nullable ScanSearchActivity ScanSearchActivity) {
        // The activity is not observable here, so no slot is registered. Only 0x2 marks it, and
        // that rebinds the listeners alone.
        this.scanSearchActivity = ScanSearchActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, the page entity.
            case 0 :
                return onChangeSearchPageEntity((SearchPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchPageEntity(SearchPageEntity SearchPageEntity, int fieldId) {
        // A whole-object notification counts as a new entity, refreshing both text and button.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchStr) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.clickFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to any other property return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchPageEntity pageEntity = searchPageEntity;
        ScanSearchActivity activity = scanSearchActivity;
        String searchStr = null;
        boolean clickFlag = false;

        // 0x15: full rebind, new entity or text change. No text hides the clear icon.
        if ((dirtyFlags & 0x15L) != 0) {
            if (pageEntity != null) {
                searchStr = pageEntity.getSearchStr();
            }
            // The adapter skips setting text equal to what the view shows, so writing back what
            // the inverse listener just stored does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchStr);
            this.clearImage.setVisibility(android.text.TextUtils.isEmpty(searchStr) ? View.GONE : View.VISIBLE);
        }
        // 0x19 means a full rebind, a new entity or a clickFlag change. Example: when only
        // clickFlag changed, the bits are 0x8; 0x8 & 0x15 is 0, so the text stays, while 0x8 &
        // 0x19 is 0x8, so the button is re-enabled or disabled.
        if ((dirtyFlags & 0x19L) != 0) {
            if (pageEntity != null) {
                clickFlag = pageEntity.isClickFlag();
            }
            // With no entity, clickFlag stays false, so the search button is disabled.
            this.searchButton.setEnabled(clickFlag);
        }
        // 0x12: full rebind or new activity. A null activity clears every listener.
        if ((dirtyFlags & 0x12L) != 0) {
            BackClickListener back = null;
            ClearClickListener clear = null;
            ScanClickListener scan = null;
            SearchClickListener search = null;
            UploadClickListener upload = null;
            if (activity != null) {
                // Each listener object is created once and kept; later passes only point it at the
                // new activity, and setValue returns this for a non-null activity.
                back = ((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setValue(activity);
                clear = ((clearClickListener == null) ? (clearClickListener = new ClearClickListener()) : clearClickListener).setValue(activity);
                scan = ((scanClickListener == null) ? (scanClickListener = new ScanClickListener()) : scanClickListener).setValue(activity);
                search = ((searchClickListener == null) ? (searchClickListener = new SearchClickListener()) : searchClickListener).setValue(activity);
                upload = ((uploadClickListener == null) ? (uploadClickListener = new UploadClickListener()) : uploadClickListener).setValue(activity);
            }
            this.backImage.setOnClickListener(back);
            this.clearImage.setOnClickListener(clear);
            this.scanImage.setOnClickListener(scan);
            this.searchButton.setOnClickListener(search);
            this.submitButton.setOnClickListener(upload);
        }
        // The text watcher is attached once, on the full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher passes each edit to the inverse listener, which copies it into
            // searchStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener {
        private ScanSearchActivity value;
        public BackClickListener setValue(ScanSearchActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the view's listener in the
            // same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here because the listener is only attached after setValue returned
            // this.
            this.value.onClickBackBtn(arg0);
        }
    }
    public static class ClearClickListener implements View.OnClickListener {
        private ScanSearchActivity value;
        public ClearClickListener setValue(ScanSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClidkDelImg(arg0);
        }
    }
    public static class ScanClickListener implements View.OnClickListener {
        private ScanSearchActivity value;
        public ScanClickListener setValue(ScanSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickScanImg(arg0);
        }
    }
    public static class SearchClickListener implements View.OnClickListener {
        private ScanSearchActivity value;
        public SearchClickListener setValue(ScanSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSearchBtn(arg0);
        }
    }
    public static class UploadClickListener implements View.OnClickListener {
        private ScanSearchActivity value;
        public UploadClickListener setValue(ScanSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickUploadBtn(arg0);
        }
    }
}
