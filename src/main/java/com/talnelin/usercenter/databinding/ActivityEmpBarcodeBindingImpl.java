/*
 * Keeps the employee barcode screen's text, save button and included title bar in step with three
 * variables. The setters and title-model callbacks only set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates its own views from the
 * activity. It then passes the title model and handler down to the included title binding and runs
 * that binding's pending work. The included binding is tied in at construction, so invalidation,
 * pending checks and the lifecycle owner are forwarded to it.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.activity.EmpBarcodeActivity;

/**
 * Binds the employee barcode screen: the activity supplies the text under the barcode and the save
 * click, the title model and handler go to the included title bar. Dirty bits: 0x1 title model,
 * 0x2 activity, 0x4 title handler, 0x8 full rebind.
 */
public class ActivityEmpBarcodeBindingImpl extends ActivityEmpBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the included title layout at 1, then text, image and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the root view (index 0), and its binding goes into slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Null: no view is looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;
    /**
     * Created on first need in executeBindings and reused, repointed at the current activity.
     */
    private SaveClickListener saveListener;

    /**
     * Starts with every bit set, so any mask matches until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityEmpBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: root, title include, text, image and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEmpBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the title model under local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            );
        this.barcodeText.setTag(null);
        this.barcodeImage.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
        // Registers the title bar binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The title binding is invalidated too, so a full rebind also reaches its own views.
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
        // A change pending only in the title bar still counts as pending here.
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
        else if (BR.activity == variableId) {
            setActivity((EmpBarcodeActivity) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel titleModel) {
        // The title model is the only observed variable, under local id 0; the activity and
        // handler are just stored.
        updateRegistration(0, titleModel);
        this.titleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable EmpBarcodeActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable ClickHelper titleHandler) {
        this.titleHandler = titleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleHandler);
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
        // Only a whole-object change sets a bit; a change to one named property returns false and
        // triggers nothing here.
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
        CommonTitleModel titleModel = this.titleModel;
        EmpBarcodeActivity activity = this.activity;
        ClickHelper titleHandler = this.titleHandler;
        String activityBarcodeContent = null;
        SaveClickListener activitySaveCaptureToCamera = null;

        // 0xa = full rebind or new activity; with a null activity the text is set to null and the
        // button gets no listener.
        if ((dirtyFlags & 0xaL) != 0) {
            if (activity != null) {
                // read activity.barcodeContent
                activityBarcodeContent = activity.barcodeContent;
                // read (activity)::saveCaptureToCamera
                if (saveListener == null) {
                    saveListener = new SaveClickListener();
                }
                activitySaveCaptureToCamera = saveListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.barcodeText, activityBarcodeContent);
            this.actionButton.setOnClickListener(activitySaveCaptureToCamera);
        }
        // 0xc = full rebind or new handler, which becomes the title bar's presenter.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setPresenter(titleHandler);
        }
        // 0x9 = full rebind, new title model or a whole-model change.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView01.setTitleModel(titleModel);
        }
        // Runs the title binding's pending bindings now, after its variables were set above, so
        // both update in the same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements View.OnClickListener {
        private EmpBarcodeActivity value;
        public SaveClickListener setValue(EmpBarcodeActivity value) {
            this.value = value;
            // Null for a null activity, so setOnClickListener clears any earlier listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.saveCaptureToCamera(arg0);
        }
    }
}
