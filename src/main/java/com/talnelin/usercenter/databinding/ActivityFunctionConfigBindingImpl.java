/*
 * Each setter stores its variable, sets its dirty bit and requests a rebind. executeBindings later
 * takes the bits under the lock, clears them, and pushes only the affected values into the row and
 * the included title bar. The presenter is wrapped in one reused click listener, and a null
 * presenter leaves the row with no listener. Only the title model is observed, and only
 * whole-object changes of it mark bit 0x1. The title handler reaches the included title binding as
 * that binding's presenter.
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
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.settings.HomeFunctionEditLauncher;

/**
 * Binds the function configuration screen: the row click goes to the presenter's
 * openHomeFunctionEdit. Dirty bits: 0x1 title model, 0x2 title handler, 0x4 presenter, 0x8 full
 * rebind.
 */
public class ActivityFunctionConfigBindingImpl extends ActivityFunctionConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included title layout at 1, the row at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The title layout is included under root slot 0, so mapBindings builds its binding and
        // stores it in bindings[1].
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // The row carries an expression, so it is found through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;
    private OpenHomeFunctionEditListener openListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityFunctionConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the three slots laid out in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the title model under local id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            );
        // Clearing the tag drops the marker by which the view was found, so its tag is null
        // afterwards.
        this.homeFunctionLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
        // Registering the included binding ties its invalidation and execution to this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Schedules the first full pass, so the row listener and the title bar are set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone is enough because every mask in executeBindings
                // includes it (0xc, 0xa and 0x9).
                mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated too, so a full rebind reaches both bindings.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this screen.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((ClickHelper) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((HomeFunctionEditLauncher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Moves the observer from the previous title model to this one under local field 0; that
        // observer is what drives onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable ClickHelper TitleHandler) {
        // The handler is not observed, so changes inside the same object are not picked up until
        // it is set again.
        this.mTitleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable HomeFunctionEditLauncher Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        // A single-property change of the title model returns false and leaves the views as they
        // are.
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
            // Copy and clear happen under the lock, so a setter running during this pass sets bits
            // that the next pass sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = mTitleModel;
        ClickHelper titleHandler = mTitleHandler;
        HomeFunctionEditLauncher presenter = mPresenter;
        OpenHomeFunctionEditListener presenterOpenHomeFunctionEdit = null;

        // Example: after setPresenter the flags are 0x4, and 0x4 & 0xc is nonzero, so the listener
        // is refreshed; after only setTitleModel the flags are 0x1, and the row keeps its
        // listener.
        if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
            // read (presenter)::openHomeFunctionEdit
            if (openListener == null) {
                // Created once and reused; later passes only swap its target through setValue.
                openListener = new OpenHomeFunctionEditListener();
            }
            presenterOpenHomeFunctionEdit = openListener.setValue(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null presenter this passes a null listener, which removes click handling from
            // the row.
            this.homeFunctionLayout.setOnClickListener(presenterOpenHomeFunctionEdit);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title handler becomes the included title bar's presenter variable.
            this.mboundView01.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView01.setTitleModel(titleModel);
        }
        // Runs the title bar's pending bindings in this same pass, so it shows the values just
        // passed in.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OpenHomeFunctionEditListener implements View.OnClickListener {
        /**
         * The presenter that clicks are forwarded to, replaced on each pass that touches bit 0x4
         * or 0x8 with a non-null presenter.
         */
        private HomeFunctionEditLauncher value;
        public OpenHomeFunctionEditListener setValue(HomeFunctionEditLauncher value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the row's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, since executeBindings only
            // calls setValue with a non-null presenter.
            this.value.openHomeFunctionEdit(arg0);
        }
    }
}
