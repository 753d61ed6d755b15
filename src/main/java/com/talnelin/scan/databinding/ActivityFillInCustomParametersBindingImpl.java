/*
 * Binds a title model and a click handler into an included title-bar layout and leaves the rest of
 * the screen's views unbound. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings then hands the current values to the nested title binding and runs that
 * binding's own pending work. The title model is also observed, so its whole-object change
 * notifications mark it dirty again. Invalidation, pending-work checks and the lifecycle owner are
 * all passed down to the nested binding, which keeps parent and child in step.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityFillInCustomParametersBindingImpl extends ActivityFillInCustomParametersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array covers 10 view slots. Slot 0, the root, includes the shared blue title layout,
        // and that layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_blue_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.common_blue_title_layout});
        // Views that have ids but no expressions take slots 2 to 9, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_standard_template_name, 2);
        sViewsWithIds.put(R.id.rl_standard_template, 3);
        sViewsWithIds.put(R.id.tv_standard_template, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.words_available, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.btn_sure, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.talnelin.common.databinding.CommonBlueTitleLayoutBinding titleBinding;
    /**
     * Bit 0x1 is the title model, 0x8 the title handler and 0x10 a full invalidation; the initial
     * -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityFillInCustomParametersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFillInCustomParametersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (com.talnelin.common.views.Flowlayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.titleBinding = (com.talnelin.common.databinding.CommonBlueTitleLayoutBinding) bindings[1];
        // Marks the title binding as contained in this one, so its updates are driven from this
        // binding's pass.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested title binding is invalidated too; otherwise a full refresh here would leave
        // the title bar's own views stale.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because it runs inside this
        // binding's executeBindings.
        if (titleBinding.hasPendingBindings()) {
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
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.FillInCustomParametersActivity) variable);
        }
        else if (BR.scanStub == variableId) {
            setScanStub((com.talnelin.scan.stubs.ScanStubTwo) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Observation at slot 0 follows the newest model, so a later change notification from it
        // arrives in onFieldChange.
        updateRegistration(0, TitleModel);
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.talnelin.scan.activity.FillInCustomParametersActivity Activity) {
    }
    @Override
    public void setScanStub(@Nullable com.talnelin.scan.stubs.ScanStubTwo ScanStub) {
    }
    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        // The handler is not observed; only another call to this setter causes it to be passed on
        // again.
        this.titleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title layout uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (_all) marks the model dirty; notifications for single
        // properties return false and trigger no rebind here.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
        com.talnelin.common.ClickHelper titleHandler = this.titleHandler;

        // Mask 0x18 means a new handler or a full refresh. Example: after setTitleHandler only 0x8
        // is set, and 0x8 & 0x11 is zero, so the model is not passed again.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read titleHandler
                    titleBinding.setListener(titleHandler);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    // read titleModel
                    titleBinding.setModel(titleModel);
        }
        // Runs the nested binding's pending work right after its inputs were set, so the title bar
        // updates in the same pass.
        executeBindingsOn(titleBinding);
    }
}
