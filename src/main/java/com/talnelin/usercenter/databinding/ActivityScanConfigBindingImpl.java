/*
 * Binds the scan configuration screen. It finds the page's views, holds a title model and a click
 * helper, and passes both into the included common title layout. Each setter ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears the flags under the
 * lock and pushes only the changed values to the title binding. The title model is also observed,
 * so a whole-object change on it marks the title dirty again, and the lifecycle owner,
 * invalidation and pending checks are passed down to the included binding.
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

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.settings.ScanConfigPresenter;

public class ActivityScanConfigBindingImpl extends ActivityScanConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1 titleModel, 0x4 pageState, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Six slots in the bindings array: index 0 is the root, index 1 holds the included title
        // binding, and indices 2 to 5 receive the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"comon_title_layout"}, new int[]{1}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_mobile_scan_layout, 2);
        sViewsWithIds.put(R.id.mobile_scan_switch_view, 3);
        sViewsWithIds.put(R.id.setting_bar_gun_scan_layout, 4);
        sViewsWithIds.put(R.id.bar_gun_scan_switch_view, 5);
    }

    public ActivityScanConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-element array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScanConfigBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the number of observable slots, and setTitleModel uses slot 0 for the title
        // model.
        super(bindingComponent, root, 1
                , (SwitchView) bindings[5]
                , (SwitchView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
        );
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find this view once the view has been
        // captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the title layout receives its values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask tested in executeBindings already
            // includes the invalidate-all bit 0x8.
            mDirtyFlags = 8;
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
        // Returns false for an id this layout does not declare; BR.listener is routed to
        // setPageState.
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ScanConfigPresenter) variable);
        } else if (BR.listener == variableId) {
            setPageState((ClickHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Registers the model under local slot 0, so its change callbacks arrive in onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ScanConfigPresenter Presenter) {
    }
    @Override
    public void setPageState(@Nullable ClickHelper PageState) {
        this.mPageState = PageState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change notification marks the title dirty; a change to a single
        // property returns false and triggers nothing.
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
            // Copying and clearing under the lock means a setter that runs during this method sets
            // its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = mTitleModel;
        ClickHelper pageState = mPageState;
        // 0xc is the page-state bit 0x4 plus invalidate-all 0x8. For example, after invalidateAll
        // the flags are 8, so both the click helper and the title model are pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setPresenter(pageState);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView01.setTitleModel(titleModel);
        }
        // Runs the included layout's pending bindings in this same pass instead of waiting for its
        // own rebind.
        executeBindingsOn(mboundView01);
    }
}
