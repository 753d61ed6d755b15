/*
 * Binds a CheckBoxView and its view model to a layout with a title, a check box and a clickable
 * row. The view model's mContent fills the title and its subCheck drives the checked state.
 * checkedListener writes user toggles back through setSubCheck, which makes the checked state
 * two-way. Clicks on the row go to CheckBoxView.onClick. Setters and change notifications set bits
 * in mDirtyFlags and request a rebind, and executeBindings then applies only the parts whose bits
 * are set.
 */
package com.talnelin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.checkbox.CheckBoxView;
import com.talnelin.common.views.checkbox.CheckBoxViewViewModel;

public class CheckBoxViewBindingImpl extends CheckBoxViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The centre layout is the only view without a binding expression; slots 0 to 3 are found
        // through their layout tags.
        viewIdMap.put(R.id.layout_center, 4);
    }

    // views
    @NonNull
    private final RelativeLayout clickLayout;
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private CheckBoxClickListener clickListener;

    public CheckBoxViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private CheckBoxViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (android.widget.RelativeLayout) bindings[1];
        this.clickLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the first bind. It is the only bit that installs the inverse listener,
                // so the checked-change listener is attached once rather than on every rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((CheckBoxView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckBoxViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable CheckBoxView View) {
        this.view = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckBoxViewViewModel ViewModel) {
        // Observation moves to the new view model, so a later subCheck notification from it sets
        // bit 0x4.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CheckBoxViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CheckBoxViewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.subCheck) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.checkbox.CheckBoxView item = view;
        boolean viewModelSubCheck = false;
        java.lang.String viewModelMContent = null;
        com.talnelin.common.views.checkbox.CheckBoxViewViewModel viewModel = this.viewModel;

        com.talnelin.common.databinding.CheckBoxViewBindingImpl.CheckBoxClickListener viewOnClickListener = null;

        // 0xa means the view changed (0x2) or this is the first bind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read view::onClick
                    viewOnClickListener = (((clickListener == null) ? (clickListener = new CheckBoxClickListener()) : clickListener).setValue(item));
                }
        }
        // 0xd means the view model was replaced (0x1), subCheck changed (0x4) or this is the first
        // bind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subCheck
                    viewModelSubCheck = viewModel.isSubCheck();
                }
        }
        // 0x9 covers only model replacement, whole-model notifications and the first bind.
        // mContent has no bit of its own, so the title refreshes only in those cases.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mContent
                    viewModelMContent = viewModel.mContent;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSubCheck);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // No plain change listener is passed, only the inverse one, so user toggles flow back
            // into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.clickLayout.setOnClickListener(viewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CheckBoxClickListener implements android.view.View.OnClickListener{
        private CheckBoxView view;

        public CheckBoxClickListener setValue(CheckBoxView value){
            this.view = value;
            // Returning null for a null view lets the binding clear the row's click handler
            // instead of installing an empty listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view is read at click time, so the call goes to whichever view the latest bind
            // set.
            this.view.onClick(arg0);
        }
    }
    /**
     * Runs when the user toggles the box. It reads the current checked state and, if a view model
     * is bound, stores it with setSubCheck. With no view model, the new state stays only in the
     * widget.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subCheck
            //         is viewModel.setSubCheck((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talnelin.common.views.checkbox.CheckBoxViewViewModel viewModel = CheckBoxViewBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSubCheck(((callbackArg_0)));
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.subCheck
        flag 3 (0x8L): null
    flag mapping end*/
}
