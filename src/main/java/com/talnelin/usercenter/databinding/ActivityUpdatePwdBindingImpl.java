/*
 * Setters store a variable, mark its dirty bit and request a rebind; executeBindings reads only
 * the password properties whose bits are set and writes them into the three edit texts, while
 * three inverse listeners copy typed text back into the model. Both the title model and the
 * password model are observed: a whole-object change of either marks its own bit, and a single
 * password property change marks only that property's bit, so only that field is rewritten. The
 * title values go to the included title bar, whose bindings run at the end of each pass.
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
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.bindingmodel.UpdatePwdModel;

/**
 * Binds the change-password screen: the three password fields are two-way bound to the
 * UpdatePwdModel, and the title model and handler go to the included title bar. Dirty bits: 0x1
 * title model, 0x2 password model, 0x4 title handler, 0x8 oldUserPass, 0x10 newUserPass, 0x20
 * confirmUserPass, 0x40 full rebind.
 */
public class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the included title layout at 1, the note layout at 2 and the
        // three password fields at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title layout is included under root slot 0, and its binding lands in bindings[1].
        sIncludes.setIncludes(0,
            new String[] {"comon_title_layout"},
            new int[] {1},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Every bound view here is found through its binding tag, none by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;

    /**
     * Two-way binding: each text change is copied into the model. With no model set, the typed
     * text stays only in the view.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of updatePwdModel.oldUserPass
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            // The model field is read when the text changes, so typing always goes into the model
            // set most recently.
            UpdatePwdModel updatePwdModel = mUpdatePwdModel;
            if (updatePwdModel != null) {
                updatePwdModel.setOldUserPass(text);
            }
        }
    };
    /**
     * Writes newUserPass; if the model then notifies that property, the next pass writes the same
     * text back, which TextViewBindingAdapter.setText skips when the text is unchanged.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of updatePwdModel.newUserPass
            String text = TextViewBindingAdapter.getTextString(mboundView4);
            UpdatePwdModel updatePwdModel = mUpdatePwdModel;
            if (updatePwdModel != null) {
                updatePwdModel.setNewUserPass(text);
            }
        }
    };
    /**
     * Writes confirmUserPass exactly as typed; nothing here compares it with the new password.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of updatePwdModel.confirmUserPass
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            UpdatePwdModel updatePwdModel = mUpdatePwdModel;
            if (updatePwdModel != null) {
                updatePwdModel.setConfirmUserPass(text);
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdatePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, laid out as in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 for the title model and 1 for the password model.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            );
        // The note layout from slot 2 is the base class's rootLayout; its binding tag is cleared
        // once found.
        this.rootLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        // The three password fields come from slots 3, 4 and 5, in the order old, new, confirm.
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass is a full one (0x40), which also attaches the three text watchers, so the
        // inverse listeners only work after it has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask in executeBindings includes it: 0x7a,
                // 0x44, 0x41, 0x4a, 0x52, 0x62 and 0x40.
                mDirtyFlags = 0x40L;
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The password model arrives under BR.UpdateModel and goes to setUpdatePwdModel; unknown
        // ids return false.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.UpdateModel == variableId) {
            setUpdatePwdModel((UpdatePwdModel) variable);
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
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Moves the observer to the new title model under local field 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setUpdatePwdModel(@Nullable UpdatePwdModel UpdatePwdModel) {
        // Registers the password model as local field 1, so its property notifications reach
        // onFieldChange with id 1.
        updateRegistration(1, UpdatePwdModel);
        this.mUpdatePwdModel = UpdatePwdModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.UpdateModel);
        super.requestRebind();
    }
    @Override
    public void setTitleHandler(@Nullable ClickHelper TitleHandler) {
        // Not observed: a change inside the same handler object triggers no rebind until it is set
        // again.
        this.mTitleHandler = TitleHandler;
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
        // Local id 0 is the title model and 1 the password model; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangeUpdatePwdModel((UpdatePwdModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change of the title model counts; single properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdatePwdModel(UpdatePwdModel UpdatePwdModel, int fieldId) {
        // A whole-object change marks 0x2, which every password mask (0x4a, 0x52, 0x62) includes,
        // so all three fields are read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.oldUserPass) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.newUserPass) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.confirmUserPass) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other properties of the model return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock; a notification arriving during this pass sets bits
            // for the next one.
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = mTitleModel;
        UpdatePwdModel updatePwdModel = mUpdatePwdModel;
        ClickHelper titleHandler = mTitleHandler;
        // These stay null unless read below, so a null model writes null and the dirtied fields
        // end up empty.
        String updatePwdModelOldUserPass = null;
        String updatePwdModelNewUserPass = null;
        String updatePwdModelConfirmUserPass = null;

        // Each field is read on its own bit, a new model (0x2) or a full rebind (0x40).
        if ((dirtyFlags & 0x7aL) != 0) {
            if (updatePwdModel != null) {
                if ((dirtyFlags & 0x4aL) != 0) {
                    updatePwdModelOldUserPass = updatePwdModel.getOldUserPass();
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    updatePwdModelNewUserPass = updatePwdModel.getNewUserPass();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    updatePwdModelConfirmUserPass = updatePwdModel.getConfirmUserPass();
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The title handler becomes the title bar's presenter variable.
            this.mboundView01.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView01.setTitleModel(titleModel);
        }
        // Once the watchers are attached, a changed value written here also runs the inverse
        // listener, which stores the same text back into the model.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, updatePwdModelOldUserPass);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, updatePwdModelNewUserPass);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, updatePwdModelConfirmUserPass);
        }
        // The text watchers are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            // setTextWatcher replaces the watcher it attached before on the same view, so repeated
            // full rebinds do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        // The title bar's bindings run now, in the same pass.
        executeBindingsOn(mboundView01);
    }
}
