/*
 * Binds the network test layout, whose only expressions live in an included title layout: the
 * title model and click helper set here are passed down to that child binding. Setters mark bits
 * in a dirty mask (0x1 title model, 0x2 handler, 0x4 full refresh) and request a rebind;
 * executeBindings forwards the changed values to the child and then runs the child's bindings in
 * the same pass. Invalidation, the pending-binding check and the lifecycle owner are all passed to
 * the child so both bindings stay in step.
 */
package com.talnelin.commondelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.R;

public class ActivityNetworkTestBindingImpl extends ActivityNetworkTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Four slots in total; the include sits inside the view at slot 1, and its binding is
        // stored in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[]{"comon_title_layout"},
                new int[]{2},
                new int[]{R.layout.comon_title_layout});
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The RecyclerView carries no expression, so it is located by id into slot 3.
        viewIdMap.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final ComonTitleLayoutBinding mboundView2;

    public ActivityNetworkTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityNetworkTestBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[3]);

        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ComonTitleLayoutBinding) bindings[2];
        // Attaching the child routes its own rebind requests through this parent binding.
        setContainedBinding(this.mboundView2);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty mask, so it must be invalidated separately for a full
        // refresh to reach the title views.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since executeBindings runs the child's
        // bindings.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 77 goes to the title model and 65 to the handler; any other id returns false.
        if (77 == variableId) {
            setTitleModel((CommonTitleModel) variable);
        } else if (65 == variableId) {
            setHandler((ClickHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Only the title model is observed, under local field 0; the handler is stored without
        // observation.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ClickHelper Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        // Only field id 0, a whole-object change, sets a bit; any other property id returns false
        // and sets nothing here.
        if (fieldId == 0) {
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
        ClickHelper handler = mHandler;

        // Mask 0x6 matches a handler change or full refresh and 0x5 a title change or full
        // refresh; e.g. setHandler alone gives 0x2, so only setPresenter runs.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView2.setPresenter(handler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView2.setTitleModel(titleModel);
        }
        // Runs the child's pending bindings after the new values are set, so the title layout is
        // updated in this same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
