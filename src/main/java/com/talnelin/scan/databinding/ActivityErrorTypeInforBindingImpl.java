/*
 * Binds the error-type screen: a LinearLayout root holding an included title layout, a
 * SmartRefreshLayout and a RecyclerView. Two variables, a title model and a click handler, are
 * stored by their setters, which set a dirty bit and request a rebind. executeBindings later
 * copies whichever of them changed into the included title binding, as its title model and its
 * presenter. The title model is also observed as local slot 0, so a whole-object change
 * notification from it sets its bit again through onFieldChange. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the included binding.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityErrorTypeInforBindingImpl extends ActivityErrorTypeInforBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: 0 is the root, 1 is the included title binding placed under the
        // root's slot 0, and 2 and 3 are the refresh layout and the list, which are found by id
        // only.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    // views
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityErrorTypeInforBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-entry array by these slot indices,
        // and the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityErrorTypeInforBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and matches the single slot that
        // setTitleModel registers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView1 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding fully dirty, so the first executeBindings pushes both variables into
        // the title include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 alone means a full refresh, and both masks
                // in executeBindings (0x5 and 0x6) include it.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if this binding has any dirty bit set or the title include still
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.commonHandler == variableId) {
            // The commonHandler variable id goes to setCommonHandler, which becomes the title
            // include's presenter.
            setCommonHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            // An unknown id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Observes the new model as local field 0, so its notifications arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(@Nullable com.talnelin.common.ClickHelper CommonHandler) {
        // The handler is not observed, so bit 0x2 is set only by a new call to this setter.
        this.mCommonHandler = CommonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commonHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object notification (BR._all) marks the model dirty; a notification for a
        // single named property returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // binding sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.common.ClickHelper commonHandler = mCommonHandler;

        // 0x6 = commonHandler (0x2) or full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setPresenter(commonHandler);
        }
        // 0x5 means titleModel (0x1) or a full refresh (0x4); a null model is still passed through
        // to the include.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTitleModel(titleModel);
        }
        // Runs the include's own pending bindings now, after its presenter and model have been set
        // above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): commonHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
