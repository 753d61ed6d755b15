/*
 * Concrete binding that keeps an error-note panel, its count text and a deliver button in step
 * with a page entity and a list fragment. setEntity, setFragment and entity change callbacks each
 * OR a bit into mDirtyFlags and lead to a rebind; executeBindings then snapshots and clears the
 * bits and updates only the views whose bits are set. The entity is observed through local field
 * 0, so its property changes arrive in onFieldChange. Bits: 0x1 entity replaced, 0x2 fragment
 * replaced, 0x8 errorNoteFlag, 0x10 errorNumNote, 0x20 full invalidation.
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

public class FragmentMergeArriveDeliverBindingImpl extends FragmentMergeArriveDeliverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout and list view have ids; slots 1 to 3 hold the views with
        // bindings, found by their tags, and slot 0 is the root.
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
    private final LinearLayout deliverLayout;
    // listeners
    private DeliverClickListener clickListener;

    public FragmentMergeArriveDeliverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, three bound views, refresh layout, list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMergeArriveDeliverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, used by the entity.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteLayout = (android.widget.LinearLayout) bindings[1];
        this.noteLayout.setTag(null);
        this.errorNumText = (android.widget.TextView) bindings[2];
        this.errorNumText.setTag(null);
        this.deliverLayout = (android.widget.LinearLayout) bindings[3];
        this.deliverLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is matched by all three masks in executeBindings, so a full invalidation
                // refreshes visibility, text and listener in one pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the entity, fragment and viewModel ids and returns false for any other id.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((FragmentMergeArriDeliPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.MergeArriveDeliverListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnelin.common.ClickHelper ViewModel) {
    }
    @Override
    public void setEntity(@Nullable FragmentMergeArriDeliPageEntity Entity) {
        // Moves the change listener from the previous entity to this one, so only the current
        // entity's property changes reach onFieldChange.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x1 means the entity object itself changed, which forces both the note
            // visibility and the count text to be reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.MergeArriveDeliverListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 affects only the deliver click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the entity registered in setEntity; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onEntityChanged((FragmentMergeArriDeliPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns an entity property notification into a dirty bit and returns true so a rebind follows;
     * any property other than _all and the two read here returns false and leaves the views alone.
     */
    private boolean onEntityChanged(FragmentMergeArriDeliPageEntity Entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorNoteFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorNumNote) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int entityNoteVisibility = 0;
        boolean entityErrorNoteFlag = false;
        java.lang.String entityErrorNumNote = null;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that lands while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.pageentity.BasePageEntity entity = this.entity;
        com.talnelin.scan.fragment.MergeArriveDeliverListFragment fragment = this.fragment;
        DeliverClickListener fragmentDeliverClickClickListener = null;

        // Mask 0x29 is entity, errorNoteFlag or full invalidation; a null entity leaves the flag
        // false, which hides the note.
        if ((dirtyFlags & 0x29L) != 0) {

                if (entity != null) {
                    // read entity.errorNoteFlag
                    entityErrorNoteFlag = entity.isErrorNoteFlag();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(entityErrorNoteFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read entity.errorNoteFlag ? View.VISIBLE : View.GONE
                entityNoteVisibility = ((entityErrorNoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x31 is entity, errorNumNote or full invalidation. Example: only errorNumNote
        // fired, so the bits are 0x10; 0x10 & 0x29 is 0 and 0x10 & 0x22 is 0, so only the count
        // text is rewritten. A null entity writes null text.
        if ((dirtyFlags & 0x31L) != 0) {



                if (entity != null) {
                    // read entity.errorNumNote
                    entityErrorNumNote = entity.getErrorNumNote();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // The listener object is created once and reused across passes; a null fragment
                // leaves the local null, so setOnClickListener below clears any earlier listener.
                if (fragment != null) {
                    // read fragment::clearErrorNote
                    fragmentDeliverClickClickListener = (((clickListener == null) ? (clickListener = new DeliverClickListener()) : clickListener).withFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.noteLayout.setVisibility(entityNoteVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorNumText, entityErrorNumNote);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.deliverLayout.setOnClickListener(fragmentDeliverClickClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DeliverClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.MergeArriveDeliverListFragment fragment;

        /**
         * Rebinds the shared listener and returns it, or returns null when given a null fragment
         * so the view gets no listener.
         */
        public DeliverClickListener withFragment(com.talnelin.scan.fragment.MergeArriveDeliverListFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whichever fragment was last passed to withFragment.
            this.fragment.clearErrorNote(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
