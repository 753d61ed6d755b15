/*
 * Binds an express-error page entity and fragment to the views of its layout. The entity's page
 * title, page number and selected express name fill three text views, and clicks on the
 * selected-express text call the fragment's showExpressPicker. Setters and the entity's change
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears the bits at once, then updates only the views whose bits are set. The view
 * model setter is empty, and the layout row, list view and refresh layout are only passed to the
 * superclass.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class FragmentExpressErrorBindingImpl extends FragmentExpressErrorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 6. Slots 0 to 3 are the root, the title, the
        // page-number text and the selected-express text.
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.listview, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mPageNumText;
    @NonNull
    private final android.widget.TextView mSelectExpressText;
    private ErrorClickListener mFragmentClickListener;

    public FragmentExpressErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: four tagged views plus the three views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExpressErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, slot 0, for the page entity.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPageNumText = (android.widget.TextView) bindings[2];
        this.mPageNumText.setTag(null);
        this.mSelectExpressText = (android.widget.TextView) bindings[3];
        this.mSelectExpressText.setTag(null);
        // titleText is the inherited field from slot 1, and its tag is cleared like the others.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask in executeBindings (0x79, 0x49, 0x51, 0x61 and 0x42),
                // so this alone forces a full pass.
                mDirtyFlags = 0x40L;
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
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.ExpressErrorPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.ExpressErrorFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores and marks nothing, so viewModel never affects a view.
     */
    @Override
    public void setViewModel(@Nullable com.talnelin.common.ClickHelper ViewModel) {
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.ExpressErrorPageEntity PageEntity) {
        // Observes the entity as local field 0 and replaces the listener on any previous entity.
        // Bit 0x1 is in all three text masks, so every text is read again.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.ExpressErrorFragment Fragment) {
        // The fragment is not observed. Only this setter marks 0x2, which drives the click
        // listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.scan.entity.ExpressErrorPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.ExpressErrorPageEntity PageEntity, int fieldId) {
        // A single property marks only its own bit: pageTitle sets 0x8 (mask 0x49), pageNum sets
        // 0x10 (0x51) and selectExpressName sets 0x20 (0x61). Any other property returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.selectExpressName) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits set during the view updates wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.scan.entity.ExpressErrorPageEntity pageEntity = mPageEntity;
        java.lang.String pageEntityTitle = null;
        com.talnelin.scan.fragment.ExpressErrorFragment fragment = mFragment;
        java.lang.String pageEntityPageNum = null;
        java.lang.String pageEntitySelectExpressName = null;
        ErrorClickListener mFragmentClickListenerWithFragment = null;

        // 0x79 is the union of the three text masks. For example, a pageNum change leaves
        // dirtyFlags at 0x10, so only getPageNum runs and only mPageNumText is set.
        if ((dirtyFlags & 0x79L) != 0) {


                // With a null entity all three strings stay null, and each dirty text view is set
                // to null.
                if (pageEntity != null) {
                    if ((dirtyFlags & 0x49L) != 0) {
                        // read pageEntity.pageTitle
                        pageEntityTitle = pageEntity.getPageTitle();
                    }
                    if ((dirtyFlags & 0x51L) != 0) {
                        // read pageEntity.pageNum
                        pageEntityPageNum = pageEntity.getPageNum();
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        // read pageEntity.selectExpressName
                        pageEntitySelectExpressName = pageEntity.getSelectExpressName();
                    }
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // With a null fragment the listener stays null, and the text's click listener is
            // cleared below.
            if (fragment != null) {
                // read fragment::showExpressPicker
                if (mFragmentClickListener == null) {
                    // A single listener is created lazily and reused, and withFragment only
                    // replaces its target.
                    mFragmentClickListener = new ErrorClickListener();
                }
                mFragmentClickListenerWithFragment = mFragmentClickListener.withFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPageNumText, pageEntityPageNum);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mSelectExpressText.setOnClickListener(mFragmentClickListenerWithFragment);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSelectExpressText, pageEntitySelectExpressName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageEntityTitle);
        }
    }

    /**
     * Sends a click to the stored fragment's showExpressPicker, passing the clicked view.
     */
    public static class ErrorClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.ExpressErrorFragment value;
        public ErrorClickListener withFragment(com.talnelin.scan.fragment.ExpressErrorFragment value) {
            this.value = value;
            // Stores the value even when it is null, but returns null in that case so no listener
            // is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showExpressPicker(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): fragment
        flag 3 (0x8L): pageEntity.pageTitle
        flag 4 (0x10L): pageEntity.pageNum
        flag 5 (0x20L): pageEntity.selectExpressName
        flag 6 (0x40L): null
    flag mapping end*/
}
