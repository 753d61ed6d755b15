/*
 * Binds a page entity and a fragment to the views of the express-arrived layout. A status row is
 * shown or hidden by the entity's error-note flag, a text view shows the entity's error-number
 * note, and a clickable row sends clicks to the fragment's onNoteCloseClick. Setters and the
 * entity's change callbacks OR bits into mDirtyFlags under the object lock and then request a
 * rebind. executeBindings takes and clears those bits in one step and updates only the views whose
 * bits are set. The title model and view model setters are empty, and the refresh layout and list
 * view are only handed to the superclass.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class FragmentExpressArrivedBindingImpl extends FragmentExpressArrivedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go into fixed slots of the array that mapBindings fills: refresh
        // layout in slot 4 and list view in slot 5. Slots 0 to 3 are the tagged views that the
        // private constructor casts.
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.listview, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mStatusLayout;
    @NonNull
    private final android.widget.TextView mErrorNumText;
    @NonNull
    private final android.widget.LinearLayout mClickableLayout;
    private ArrivedClickListener mFragmentClickListener;

    public FragmentExpressArrivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 6 slots, one for each view that the
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExpressArrivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields. Slot 0 is the title model and slot 1 the
        // page entity, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // tagged view below.
        this.mRootLayout.setTag(null);
        this.mStatusLayout = (android.widget.LinearLayout) bindings[1];
        this.mStatusLayout.setTag(null);
        this.mErrorNumText = (android.widget.TextView) bindings[2];
        this.mErrorNumText.setTag(null);
        this.mClickableLayout = (android.widget.LinearLayout) bindings[3];
        this.mClickableLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which is in every mask in executeBindings, so the first pass reads every
        // value and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. Nothing is lost, because
                // 0x40 is in masks 0x72, 0x52, 0x62 and 0x44 alike.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that every writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known BR id goes to its setter, and an id not handled here returns false. A value
        // of the wrong type fails its cast with ClassCastException, while null passes the cast.
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.FragmentExpressArrivedPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.ExpressArrivedFragment) variable);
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
     * Stores nothing, sets no flag and registers nothing for slot 0, so the title model never
     * reaches executeBindings.
     */
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.FragmentExpressArrivedPageEntity PageEntity) {
        // Observes the entity as local field 1 and drops the listener on any previous entity. Its
        // later property changes arrive through onFieldChange with localFieldId 1.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            // Bit 0x2 is in masks 0x52 and 0x62, so a new entity rebinds both the status
            // visibility and the note text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.ExpressArrivedFragment Fragment) {
        // The fragment is not observed. Only a new setFragment call marks bit 0x4, which is in
        // mask 0x44 and rebinds the click listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talnelin.common.ClickHelper ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.FragmentExpressArrivedPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks bit 0x1, which no mask in executeBindings tests. The rebind it triggers
     * therefore updates no view.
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
    private boolean onChangePageEntity(com.talnelin.scan.entity.FragmentExpressArrivedPageEntity PageEntity, int fieldId) {
        // A whole-object change marks the entity bit 0x2 and rebinds both views. A single property
        // marks only its own bit: errorNoteFlag sets 0x10 (mask 0x52) and errorNumNote sets 0x20
        // (mask 0x62). Any other property returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorNoteFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorNumNote) {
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
            // Copies and clears in one locked step. A bit set while the views below are being
            // updated is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.scan.entity.FragmentExpressArrivedPageEntity pageEntity = mPageEntity;
        com.talnelin.scan.fragment.ExpressArrivedFragment fragment = mFragment;
        boolean pageEntityErrorNoteFlag = false;
        int statusLayoutVISIBLEViewGONE = 0;
        java.lang.String pageEntityErrorNumNote = null;
        ArrivedClickListener mFragmentClickListenerWithFragment = null;

        // 0x72 is the union of 0x52 and 0x62, so the entity is read only when the visibility or
        // the note text needs it.
        if ((dirtyFlags & 0x72L) != 0) {


            if((dirtyFlags & 0x52L) != 0) {

                // With a null entity the defaults stay: the flag is false, so the status layout
                // becomes GONE, and the note text is null.
                if (pageEntity != null) {
                    // read pageEntity.errorNoteFlag
                    pageEntityErrorNoteFlag = pageEntity.isErrorNoteFlag();
                }
                // Bits 0x80 and 0x100 are only recorded in the local copy; no later test reads
                // them.
                if(pageEntityErrorNoteFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // read (pageEntity.errorNoteFlag) ? View.VISIBLE : View.GONE
                    statusLayoutVISIBLEViewGONE = ((pageEntityErrorNoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (pageEntity != null) {
                    // read pageEntity.errorNumNote
                    pageEntityErrorNumNote = pageEntity.getErrorNumNote();
                }
            }
        }
        // Mask 0x44 covers a new fragment or a full invalidate.
        if ((dirtyFlags & 0x44L) != 0) {

            // With a null fragment the listener stays null, so the clickable row's listener is
            // cleared below.
            if (fragment != null) {
                // read fragment::onNoteCloseClick
                if (mFragmentClickListener == null) {
                    // A single listener is created lazily and reused, and withFragment only swaps
                    // its target.
                    mFragmentClickListener = new ArrivedClickListener();
                }
                mFragmentClickListenerWithFragment = mFragmentClickListener.withFragment(fragment);
            }
        }

        if ((dirtyFlags & 0x52L) != 0) {

            this.mStatusLayout.setVisibility(statusLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The stock setText adapter leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mErrorNumText, pageEntityErrorNumNote);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mClickableLayout.setOnClickListener(mFragmentClickListenerWithFragment);
        }
    }

    /**
     * Sends a click to the stored fragment's onNoteCloseClick, passing the clicked view.
     */
    public static class ArrivedClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.ExpressArrivedFragment value;
        public ArrivedClickListener withFragment(com.talnelin.scan.fragment.ExpressArrivedFragment value) {
            this.value = value;
            // Stores the value even when it is null, but returns null in that case so the caller
            // installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever fragment the last withFragment call stored.
            this.value.onNoteCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 2 (0x4L): fragment
        flag 4 (0x10L): pageEntity.errorNoteFlag
        flag 5 (0x20L): pageEntity.errorNumNote
        flag 6 (0x40L): null
        flag 7 (0x80L): pageEntity.errorNoteFlag ? View.VISIBLE : View.GONE
        flag 8 (0x100L): pageEntity.errorNoteFlag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
