/*
 * Binds a page entity and a fragment to a frame layout that holds an error note. The entity's
 * errorNoteFlag shows or hides one row, its errorNumNote fills a text view, and a tap on another
 * row calls the fragment's dismissErrorNote. Setters and entity property changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views whose mask matches. The entity is observed through local
 * slot 0, while the fragment is a plain reference that changes only through setFragment.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class FragmentExpressSignBindingImpl extends FragmentExpressSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression go into fixed slots after the four
        // expression-bound views in slots 0 to 3: the refresh layout in slot 4 and the list in
        // slot 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.listview, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    private ExpressSignClickListener mFragmentOnDismissErrorNoteAndroidViewViewAndroidViewView;

    public FragmentExpressSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all, 0 to 3 plus the two id-only views. mapBindings fills the array from
        // the root view, and the private constructor then casts each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExpressSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved; setPageEntity uses it for the entity.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each expression-bound view has its binding tag cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setPageEntity((com.talnelin.scan.entity.FragmentExpressSignPageEntity) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.talnelin.scan.fragment.ExpressSignFragment) variable);
        }
        else if (BR.lifecycleOwner == variableId) {
            setLifecycleOwner((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.FragmentExpressSignPageEntity PageEntity) {
        // Registering slot 0 ties the new entity's property notifications to onFieldChange.
        updateRegistration(0, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            // 0x1 is part of every entity mask (0x39, 0x29, 0x31), so a new entity refreshes both
            // the note row and the note text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.talnelin.scan.fragment.ExpressSignFragment Fragment) {
        // The fragment is not observed. Its bit 0x2 matches only mask 0x22, so a new fragment
        // changes the click listener and nothing else.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable ClickHelper lifecycleOwner) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.talnelin.scan.entity.FragmentExpressSignPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.talnelin.scan.entity.FragmentExpressSignPageEntity Entity, int fieldId) {
        // A notification for all properties maps to the whole-entity bit 0x1, and each known
        // property maps to its own bit. Any other property returns false, so no rebind is
        // scheduled.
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
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits and leads to another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityErrorNoteFlagVisibleInt = 0;
        BasePageEntity pageEntity = this.pageEntity;
        java.lang.String entityErrorNumNote = null;
        boolean entityErrorNoteFlag = false;
        com.talnelin.scan.fragment.ExpressSignFragment fragment = this.fragment;
        ExpressSignClickListener fragmentOnDismissErrorNoteAndroidViewViewAndroidViewView = null;

        if ((dirtyFlags & 0x39L) != 0) {
            // Worked case: errorNoteFlag changes, so only 0x8 is set. 0x8 & 0x29 is non-zero, so
            // the row's visibility is recomputed. 0x8 & 0x31 and 0x8 & 0x22 are zero, so the text
            // and the listener stay as they are.
            if ((dirtyFlags & 0x29L) != 0) {

                // With no entity the flag stays false and the row is hidden. The note text below
                // likewise stays null.
                if (pageEntity != null) {
                    // read pageEntity.errorNoteFlag
                    entityErrorNoteFlag = pageEntity.isErrorNoteFlag();
                }
                if(entityErrorNoteFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read pageEntity.errorNoteFlag ? View.VISIBLE : View.GONE
                entityErrorNoteFlagVisibleInt = ((entityErrorNoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (pageEntity != null) {
                            // read pageEntity.errorNumNote
                            entityErrorNumNote = pageEntity.getErrorNumNote();
                        }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // The listener object is created once and reused, and each rebind only points it
                // at the current fragment. With a null fragment the local stays null, so the row's
                // click handler is removed further down.
                if (fragment != null) {
                    // read (fragment::dismissErrorNote) ::android.view.View$OnClickListener
                    fragmentOnDismissErrorNoteAndroidViewViewAndroidViewView = (((mFragmentOnDismissErrorNoteAndroidViewViewAndroidViewView == null) ? (mFragmentOnDismissErrorNoteAndroidViewViewAndroidViewView = new ExpressSignClickListener()) : mFragmentOnDismissErrorNoteAndroidViewViewAndroidViewView).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The error note row is VISIBLE when errorNoteFlag is true and GONE otherwise, so it
            // takes no layout space when hidden.
            this.mboundView1.setVisibility(entityErrorNoteFlagVisibleInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityErrorNumNote);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView3.setOnClickListener(fragmentOnDismissErrorNoteAndroidViewViewAndroidViewView);
        }
    }
    // 0x1: entity, 0x2: fragment, 0x8: entity.errorNoteFlag, 0x10: entity.errorNumNote, 0x20: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards each tap, together with the tapped view, to the fragment's dismissErrorNote.
     */
    public static class ExpressSignClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.ExpressSignFragment fragment;
        /**
         * Returns itself so the result can be passed straight to setOnClickListener. For a null
         * fragment it returns null, which leaves the view with no listener.
         */
        public ExpressSignClickListener setFragment(com.talnelin.scan.fragment.ExpressSignFragment fragment) {
                this.fragment = fragment;
                return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.dismissErrorNote(view);
        }
    }
}
