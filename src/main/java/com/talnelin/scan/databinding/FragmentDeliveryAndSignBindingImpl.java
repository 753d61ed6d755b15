/*
 * Keeps the station records tab's error banner in step with its page entity and fragment. The
 * setters and the entity's property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views they
 * cover. The entity is observed under local field id 0, so changes to its errorNoteFlag and
 * errorNumNote arrive through onFieldChange. The fragment is not observed; only its setter marks
 * it dirty, and the close area's click goes to it through one reused CloseNoteClickListener.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.entity.FragmentMergeArriDeliPageEntity;
import com.talnelin.scan.fragment.ExpressStationFragment;

/**
 * Binds the station records tab: the error banner's visibility and text follow the page entity,
 * the banner's close area calls the fragment.
 */
public class FragmentDeliveryAndSignBindingImpl extends FragmentDeliveryAndSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and list are looked up by id into slots 4 and 5, which the private
        // constructor casts and hands to the base class; slots 0 to 3 hold the root, banner, count
        // text and close area.
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.listview, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout noteLayout;
    @NonNull
    private final TextView errorNumText;
    @NonNull
    private final LinearLayout closeLayout;
    // listeners
    private CloseNoteClickListener clickListener;
    // dirty flag: 0x1 entity, 0x2 fragment, 0x4 errorNoteFlag, 0x8 errorNumNote, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeliveryAndSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, matching the indexes read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryAndSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only the page entity uses it, under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The view is already in its slot of the bindings array, so its layout tag is cleared.
        this.rootLayout.setTag(null);
        this.noteLayout = (LinearLayout) bindings[1];
        this.noteLayout.setTag(null);
        this.errorNumText = (TextView) bindings[2];
        this.errorNumText.setTag(null);
        this.closeLayout = (LinearLayout) bindings[3];
        this.closeLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the banner, its text and the
        // close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside each mask tested in executeBindings (0x15, 0x19, 0x12), so
            // assigning it alone is enough to rebind every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that is not handled leaves variableSet false, so the caller knows this layout has
        // no such variable.
        if (BR.pageEntity == variableId) {
            setPageEntity((FragmentMergeArriDeliPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ExpressStationFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable FragmentMergeArriDeliPageEntity PageEntity) {
        // Moves the observation from the previous entity to this one under local id 0, so later
        // property changes of the new entity reach onFieldChange.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable ExpressStationFragment Fragment) {
        // The fragment is only stored, not observed, so changes inside it never trigger a rebind.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; local id 0, the page entity, is
        // the only one registered.
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((FragmentMergeArriDeliPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEntity(FragmentMergeArriDeliPageEntity PageEntity, int fieldId) {
        // _all means any property may have changed: bit 0x1 is in masks 0x15 and 0x19 but not
        // 0x12, so the banner's visibility and text refresh while the close listener is left
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorNoteFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.errorNumNote) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the entity don't touch this layout, so no bit is set and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change flagged during this pass
            // lands in a fresh set and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentMergeArriDeliPageEntity pageEntity = mPageEntity;
        ExpressStationFragment fragment = mFragment;
        boolean errorNoteFlag = false;
        String errorNumNote = null;
        CloseNoteClickListener fragmentCloseListener = null;

        // 0x15 = full rebind, new entity or flag change. A null entity hides the banner.
        if ((dirtyFlags & 0x15L) != 0) {
            if (pageEntity != null) {
                errorNoteFlag = pageEntity.isErrorNoteFlag();
            }
            this.noteLayout.setVisibility(errorNoteFlag ? View.VISIBLE : View.GONE);
        }
        // 0x19 = full rebind, new entity or errorNumNote change; with a null entity the text is
        // set to null.
        if ((dirtyFlags & 0x19L) != 0) {
            if (pageEntity != null) {
                errorNumNote = pageEntity.getErrorNumNote();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorNumText, errorNumNote);
        }
        // 0x12 = full rebind or new fragment; entity changes never reach this branch.
        if ((dirtyFlags & 0x12L) != 0) {
            if (fragment != null) {
                // One listener is created on first need and then reused, repointed at the current
                // fragment; with a null fragment fragmentCloseListener stays null and the close
                // area gets no listener.
                fragmentCloseListener = ((clickListener == null) ? (clickListener = new CloseNoteClickListener()) : clickListener).withFragment(fragment);
            }
            this.closeLayout.setOnClickListener(fragmentCloseListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseNoteClickListener implements View.OnClickListener {
        /**
         * Set by withFragment; onClick forwards the tapped view to it.
         */
        private ExpressStationFragment fragment;

        public CloseNoteClickListener withFragment(ExpressStationFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener, which clears any earlier listener.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.fragment.onCloseNoteClick(arg0);
        }
    }
}
