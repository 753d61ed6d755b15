/*
 * Binds the home fragment layout, which includes the common title layout as a child binding next
 * to the refresh and list views. The title-model and presenter setters store their values, set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots the mask, forwards only the
 * changed values to the child and then runs the child's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the child, so the pair behaves as one
 * unit.
 */
package com.talnelin.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.BR;
import com.talnelin.locker.R;
import com.talnelin.locker.pageentity.HomePageEntity;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The root in slot 0 includes one title layout, placed in slot 1,
        // whose binding is inflated from the common module's layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"comon_title_layout"}
            , new int[] {1}
            , new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // The ids take the slots after the include: refresh_layout goes to 2 and listview to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleLayout;
    
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local field slots: 0 for the page entity and 1 for the title model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );

        // set the layout bindings
        this.titleLayout = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[1];
        // Marks the title binding as contained in this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        // set the root tag and invalidate this binding so that it can notify the listeners
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeTitleModel(CommonTitleModel titleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageEntity(HomePageEntity pageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The fragment is matched by BR.homeFragment, not BR.fragment as in the other fragment
        // bindings, so the caller must pass that id.
        if (BR.homeFragment == variableId) {
            setFragment((com.talnelin.locker.fragment.HomeFragment) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.locker.pageentity.HomePageEntity) variable);
        }
        else if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.talnelin.locker.fragment.HomeFragment Fragment) {
    }
    public void setPageEntity(@Nullable com.talnelin.locker.pageentity.HomePageEntity PageEntity) {
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel) {
        // Observes the new title model in slot 1 and drops the listener on the old one, so later
        // whole-object changes reach onChangeTitleModel.
        updateRegistration(1, titleModel);
        this.mTitleModel = titleModel;
        synchronized(this) {
            // Bit 0x2 is the one the 0x12 mask in executeBindings tests before it forwards the
            // title model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.talnelin.common.ClickHelper presenter) {
        // The presenter is not registered for observation. Only replacing it through this setter
        // sets bit 0x8.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, which passes both forwarding tests in executeBindings. The child is
            // invalidated as well, so it redraws everything.
            mDirtyFlags = 16;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the parent report pending too, even when the parent's own mask is
        // 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((HomePageEntity) object, fieldId);
            case 1 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setter that runs during the
            // rest of this method leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = mTitleModel;
        ClickHelper presenter = mPresenter;

        // pass the variables on to the included title layout
        if ((dirtyFlags & 0x18L) != 0) {
            titleLayout.setPresenter(presenter);
        }
        // 0x12 covers the title model (0x2) and full invalidation (0x10). With a mask of 0x8, 0x8
        // & 0x12 = 0, so the title model is skipped; after invalidateAll (0x10) both tests pass.
        if ((dirtyFlags & 0x12L) != 0) {
            titleLayout.setTitleModel(titleModel);
        }
        // Runs the child's pending bindings now, after its variables have been set above.
        executeBindingsOn(titleLayout);
    }


    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): titleModel
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
