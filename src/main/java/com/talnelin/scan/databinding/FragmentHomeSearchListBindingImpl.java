/*
 * Binds the list search layout. It observes no fields and writes nothing to its views, so each
 * pass only clears the pending flag. Construction maps six view slots, five of them found by id
 * through sViewsWithIds, hands them to the base class, clears the root's tag and invalidates once.
 * setVariable accepts only BR.fragment and passes it to setFragment.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.fragment.HomeSearchListFragment;

public class FragmentHomeSearchListBindingImpl extends FragmentHomeSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at creation; invalidateAll then narrows this to 0x2 until the first
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are filled by looking up these ids; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.fragment_scan_list_search_layout, 1);
        sViewsWithIds.put(R.id.item_image, 2);
        sViewsWithIds.put(R.id.search_et, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.listview, 5);
    }

    public FragmentHomeSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for change notifications, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (EditText) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and nothing is stored.
        if (BR.fragment == variableId) {
            setFragment((HomeSearchListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeSearchListFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written; the pass only marks the binding clean, under the lock it
            // shares with invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
