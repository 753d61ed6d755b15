/*
 * Binds the spear manager page. It finds the refresh layout and the list by id and passes the
 * title model and click helper into the included common title layout. Each setter ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the bits under the lock and
 * forwards only what changed. The title model is observed through local slot 0, and lifecycle,
 * invalidation and pending checks are passed on to the title binding.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;

public class ActivitySpearManagerBindingImpl extends ActivitySpearManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1 titleModel, 0x2 listener, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Four slots: 0 is the root, 1 is the included title binding, 2 is the refresh layout and
        // 3 is the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"comon_title_layout"}, new int[]{1}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    public ActivitySpearManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySpearManagerBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The list comes from slot 3 and the refresh layout from slot 2, matching the ids
        // registered above.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at the invalidate-all bit, so the first executeBindings pushes both
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidate-all is 0x4 here, because this layout's two variables use only 0x1 and
            // 0x2.
            mDirtyFlags = 4;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        } else if (BR.listener == variableId) {
            setListener((com.talnelin.common.ClickHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // updateRegistration ties observable slot 0 to this model, so its change callbacks are
        // routed through onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.talnelin.common.ClickHelper Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change marks the title dirty; a single-property change returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = mTitleModel;
        ClickHelper listener = mListener;
        // 0x6 is the listener bit 0x2 plus invalidate-all 0x4. For example, after setListener
        // alone the flags are 0x2, so only the click helper is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setPresenter(listener);
        }
        // 0x5 is the title bit 0x1 plus invalidate-all 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setTitleModel(titleModel);
        }
        executeBindingsOn(mboundView01);
    }
}
