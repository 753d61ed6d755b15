/*
 * Drives a search screen from a SearchPageEntity and a HomeSearchFragment. Entity properties set
 * the search text, the clear icon's visibility, the submit button's enabled state and colour, and
 * whether the right and bottom buttons show, while six click stubs forward taps to the fragment.
 * Changes arrive through setSearchEntity, setFragment or property notifications from the observed
 * entity, and each ORs a bit into mDirtyFlags before requesting a rebind. executeBindings
 * snapshots and clears the flags and redoes only the groups whose mask meets the snapshot. Text
 * typed into searchEdit flows the other way, through an inverse listener that writes
 * entity.searchStr.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.views.CustomScrollViewPager;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.SearchPageEntity;
import com.talnelin.scan.fragment.HomeSearchFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentHomeSearchBindingImpl extends FragmentHomeSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 entity set, 0x2 fragment set, 0x4 searchStr, 0x8 clickFlag, 0x10 showBottomBtn,
     * 0x20 full invalidate. -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have no bindings and are found by id into slots 8 to 12; slots 0 to 7
        // are the root and the bound views.
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.item_image, 9);
        sViewsWithIds.put(R.id.indicator_layout, 10);
        sViewsWithIds.put(R.id.magic_indicator2, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final Button submitButton;
    /**
     * Each stub is created on the first bind that has a fragment and is then re-pointed, so the
     * same listener object stays on its view across rebinds.
     */
    private SearchClickListener fragmentOnSubmitAndroidViewViewOnClickListener;
    private BackClickListener fragmentOnLeftClickAndroidViewViewOnClickListener;
    private DelClickListener fragmentOnRightClickAndroidViewViewOnClickListener;
    private ClearClickListener fragmentOnClearClickAndroidViewViewOnClickListener;
    private ScanClickListener fragmentOnSearchClickAndroidViewViewOnClickListener;
    private UploadClickListener fragmentOnbottomButtonAndroidViewViewOnClickListener;
    /**
     * Two-way path for searchEdit's text: on each edit it copies the current text into
     * entity.searchStr, and does nothing while no entity is set.
     */
    private InverseBindingListener searchEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.searchStr
            //         is entity.setSearchStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            SearchPageEntity entity = searchEntity;
            // entity != null
            entityJavaLangObjectNull = (entity) != (null);
            // The entity is read from the field when the callback runs, so edits go to whichever
            // entity is bound at the time the text changes.
            if (entityJavaLangObjectNull) {
                entity.setSearchStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: indexes 0 to 7 are the layout's bound views, and 8 to 12 come from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the entity, at slot 0, is observed.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[9]
                , (MagicIndicator) bindings[11]
                , (Button) bindings[1]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[8]
                , (CustomScrollViewPager) bindings[12]
        );
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        // Only this class holds rootFrame and submitButton; the base class keeps no reference to
        // them.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.bottomButton.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask, so a full invalidate redoes all views, and it is the only
            // case that installs the text watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The entity is set under BR.entity and the fragment under BR.searchFragment, matching the
        // ids that each setter notifies.
        if (BR.entity == variableId) {
            setSearchEntity((SearchPageEntity) variable);
        }
        else if (BR.searchFragment == variableId) {
            setFragment((HomeSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchEntity(@Nullable SearchPageEntity searchEntity) {
        // Moves the observation in local field 0 to the new entity so its property changes reach
        // onSearchEntityChanged.
        updateRegistration(0, searchEntity);
        this.searchEntity = searchEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable HomeSearchFragment fragment) {
        // The fragment is not observed; listeners are rebuilt only on bit 0x2 or a full
        // invalidate.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity; other ids fall through to false.
                return onSearchEntityChanged((SearchPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onSearchEntityChanged(SearchPageEntity entity, int fieldId) {
        // BR._all is treated as a new entity, bit 0x1, which hits every entity mask (0x25, 0x29,
        // 0x31); a single property sets one bit, so only its group is redrawn.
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
        else if (fieldId == BR.showBottomBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unlisted properties are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock; bits that the inverse listener or the setters
            // set during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchPageEntity entity = this.searchEntity;
        // Defaults apply when the entity is null: submit not clickable, right and bottom buttons
        // hidden, and search text null, which counts as empty.
        int clickFlagViewColorBlueViewColorBtnNotClickOrEtHintColor = 0;
        boolean clickFlag = false;
        boolean entityShowBottomBtn = false;
        boolean entitySearchStrIsEmpty = false;
        java.lang.String entitySearchStr = null;
        HomeSearchFragment fragment = this.fragment;
        SearchClickListener submitClickListener = null;
        BackClickListener leftClickListener = null;
        DelClickListener rightClickListener = null;
        ClearClickListener clearClickListener = null;
        ScanClickListener searchClickListener = null;
        UploadClickListener bottomClickListener = null;

        // Mask 0x29 = full invalidate 0x20 | clickFlag 0x8 | entity 0x1. For example, clickFlag
        // true picks R.color.blue for the submit text and false picks
        // R.color.btnNotClickOrEtHintColor; both are resolved against submitButton's resources.
        if ((dirtyFlags & 0x29L) != 0) {
                if (entity != null) {
                    // read entity.clickFlag
                    clickFlag = entity.isClickFlag();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(clickFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read clickFlag ? @color/blue : @color/btnNotClickOrEtHintColor
                clickFlagViewColorBlueViewColorBtnNotClickOrEtHintColor = getColorFromResource(this.submitButton,
                        clickFlag ? R.color.blue : R.color.btnNotClickOrEtHintColor);
        }
        // Mask 0x31 adds showBottomBtn 0x10; the value read here drives both the right and the
        // bottom button.
        if ((dirtyFlags & 0x31L) != 0) {
                if (entity != null) {
                    // read entity.showBottomBtn
                    entityShowBottomBtn = entity.isShowBottomBtn();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(entityShowBottomBtn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0x25 adds searchStr 0x4. TextUtils.isEmpty is true for both null and "", so a
        // missing entity also counts as empty.
        if ((dirtyFlags & 0x25L) != 0) {
                if (entity != null) {
                    // read entity.searchStr
                    entitySearchStr = entity.getSearchStr();
                }

                // read TextUtils.isEmpty(entity.searchStr)
                entitySearchStrIsEmpty = TextUtils.isEmpty(entitySearchStr);
            if((dirtyFlags & 0x25L) != 0) {
                if(entitySearchStrIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Mask 0x22 = fragment 0x2 | full invalidate 0x20. With a null fragment every listener
        // stays null, which clears clicks on all six views.
        if ((dirtyFlags & 0x22L) != 0) {
            if (fragment != null) {
                if (fragmentOnSubmitAndroidViewViewOnClickListener == null) {
                    fragmentOnSubmitAndroidViewViewOnClickListener = new SearchClickListener();
                }
                // withFragment returns null when given null, so only stubs that have a target are
                // ever attached.
                submitClickListener = fragmentOnSubmitAndroidViewViewOnClickListener.withFragment(fragment);
                if (fragmentOnLeftClickAndroidViewViewOnClickListener == null) {
                    fragmentOnLeftClickAndroidViewViewOnClickListener = new BackClickListener();
                }
                leftClickListener = fragmentOnLeftClickAndroidViewViewOnClickListener.withFragment(fragment);
                if (fragmentOnRightClickAndroidViewViewOnClickListener == null) {
                    fragmentOnRightClickAndroidViewViewOnClickListener = new DelClickListener();
                }
                rightClickListener = fragmentOnRightClickAndroidViewViewOnClickListener.withFragment(fragment);
                if (fragmentOnClearClickAndroidViewViewOnClickListener == null) {
                    fragmentOnClearClickAndroidViewViewOnClickListener = new ClearClickListener();
                }
                clearClickListener = fragmentOnClearClickAndroidViewViewOnClickListener.withFragment(fragment);
                if (fragmentOnSearchClickAndroidViewViewOnClickListener == null) {
                    fragmentOnSearchClickAndroidViewViewOnClickListener = new ScanClickListener();
                }
                searchClickListener = fragmentOnSearchClickAndroidViewViewOnClickListener.withFragment(fragment);
                if (fragmentOnbottomButtonAndroidViewViewOnClickListener == null) {
                    fragmentOnbottomButtonAndroidViewViewOnClickListener = new UploadClickListener();
                }
                bottomClickListener = fragmentOnbottomButtonAndroidViewViewOnClickListener.withFragment(fragment);
            }
            // The clear icon calls onClearClick, the search icon onScanClick, submit
            // onSearchClick, left onBackClick, right onDelClick and bottom onUploadClick.
            this.clearIcon.setOnClickListener(clearClickListener);
            this.searchIcon.setOnClickListener(searchClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.leftButton.setOnClickListener(leftClickListener);
            this.rightButton.setOnClickListener(rightClickListener);
            this.bottomButton.setOnClickListener(bottomClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Example: searchStr "ab" shows the clear icon; "" or null hides it with GONE, which
            // also frees its space.
            this.clearIcon.setVisibility(entitySearchStrIsEmpty ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.searchEdit, entitySearchStr);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The submit button is enabled exactly when clickFlag is true, and its text colour
            // follows the same flag.
            this.submitButton.setEnabled(clickFlag);
            this.submitButton.setTextColor(clickFlagViewColorBlueViewColorBtnNotClickOrEtHintColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // showBottomBtn false hides both buttons with GONE; true shows both.
            this.rightButton.setVisibility(entityShowBottomBtn ? View.VISIBLE : View.GONE);
            this.bottomButton.setVisibility(entityShowBottomBtn ? View.VISIBLE : View.GONE);
        }
        // The watcher is installed only on a full invalidate (bit 0x20), which the constructor
        // triggers; later partial rebinds leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEdittextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public  static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * The HomeSearchFragment the stub forwards to; it is null before withFragment runs or
         * after withFragment is given null.
         */
        private HomeSearchFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; withFragment never returns a stub whose target is null.
            this.value.onSearchClick(arg0);
        }
        public SearchClickListener withFragment(HomeSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as SearchClickListener, forwarding to onScanClick; it is attached to the search
     * icon.
     */
    public  static class ScanClickListener implements android.view.View.OnClickListener{
        private HomeSearchFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScanClick(arg0);
        }
        public ScanClickListener withFragment(HomeSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onBackClick; attached to leftButton.
     */
    public  static class BackClickListener implements android.view.View.OnClickListener{
        private HomeSearchFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
        public BackClickListener withFragment(HomeSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onUploadClick; attached to bottomButton.
     */
    public  static class UploadClickListener implements android.view.View.OnClickListener{
        private HomeSearchFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadClick(arg0);
        }
        public UploadClickListener withFragment(HomeSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onDelClick; attached to rightButton.
     */
    public  static class DelClickListener implements android.view.View.OnClickListener{
        private HomeSearchFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDelClick(arg0);
        }
        public DelClickListener withFragment(HomeSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClearClick; attached to clearIcon.
     */
    public  static class ClearClickListener implements android.view.View.OnClickListener{
        private HomeSearchFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
        public ClearClickListener withFragment(HomeSearchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
