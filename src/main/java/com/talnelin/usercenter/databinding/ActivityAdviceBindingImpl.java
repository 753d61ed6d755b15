/*
 * Binds the advice layout: an included common title layout and an EditText kept in two-way sync
 * with titleModel's etContent. Setters and observed model changes set bits in mDirtyFlags and
 * request a rebind; executeBindings reads etContent, pushes it into the EditText and forwards the
 * variables to the title binding. Typing flows back through etContentListener into
 * titleModel.setEtContent. Bits: 0x1 titleModel, 0x2 titleHandler, 0x4 etContent, 0x8 full
 * invalidation.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.R;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.BR;

public class ActivityAdviceBindingImpl extends ActivityAdviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 the EditText, 2 the included title layout; the layout id comes from the
        // common module's R imported here.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {2},
            new int[] {R.layout.comon_title_layout});
        // No views are found by id; the EditText is reached through its slot index only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText adviceEditText;
    @Nullable
    private final ComonTitleLayoutBinding titleLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentListener = new InverseBindingListener() {
        // Runs when the EditText text changes once the watcher is installed; with no model set,
        // the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of titleModel.etContent
            //         is titleModel.setEtContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(adviceEditText);
            // localize variables for thread safety
            // titleModel != null
            boolean titleModelJavaLangObjectNull = false;
            // titleModel
            CommonTitleModel titleModel = ActivityAdviceBindingImpl.this.titleModel;

            titleModelJavaLangObjectNull = (titleModel) != (null);
            if (titleModelJavaLangObjectNull) {




                // If the model then notifies etContent, bit 0x4 leads to setText with the same
                // string, which TextViewBindingAdapter.setText skips when the text is unchanged,
                // so the round trip stops.
                titleModel.setEtContent(((java.lang.String) callbackArg_0));
            }
        }
    };

    private long mDirtyFlags = -1L;
    public ActivityAdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.titleLayout = (ComonTitleLayoutBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adviceEditText = (EditText) bindings[1];
        this.adviceEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the 0x8 bit, which the checks for 0xd, 0xa, 0x9 and 0x8 all include, so
            // the next pass redoes every step.
            mDirtyFlags = 0x8L;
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
        if (titleLayout.hasPendingBindings()) {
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel titleModel) {
        // Slot 0 is the observed model; onFieldChange case 0 maps its notifications to dirty bits.
        updateRegistration(0, titleModel);
        this.titleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable ClickHelper titleHandler) {
        // Not observed, so only this setter makes the title binding see a new handler.
        this.titleHandler = titleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleModelChanged((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleModelChanged(CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.etContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while this pass runs schedule a later
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commonLibTitleModelEtContent = null;
        CommonTitleModel titleModel = this.titleModel;
        ClickHelper titleHandler = this.titleHandler;
        // 0xd is titleModel, etContent or full invalidation; for example flags 0x1 after
        // setTitleModel give 0x1 & 0xd = 0x1, so etContent is read again.
        if ((dirtyFlags & 0xdL) != 0) {
            if (titleModel != null) {
                // read titleModel.etContent
                commonLibTitleModelEtContent = titleModel.getEtContent();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            titleLayout.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            titleLayout.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.adviceEditText, commonLibTitleModelEtContent);
        }
        // Installed only on full invalidation, as the constructor triggers, not on each text
        // change, so the listener is not attached repeatedly.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.adviceEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentListener);
        }
        // The title binding runs after its variables and the EditText were updated.
        executeBindingsOn(titleLayout);
    }
}
