/*
 * Binds a CommonTitleModel and a ClickHelper to a title bar with left and right buttons and a
 * title. The model supplies the title text and the right button's label, enabled state and
 * visibility. The helper receives back clicks from the left button and clicks from the right
 * button. Model properties are observed one by one, so a notification for one property sets its
 * own dirty bit and only the dependent views refresh. Replacing the model or the helper refreshes
 * everything that reads it.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.common.BR;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public class CommonBlueTitleLayoutBindingImpl extends CommonBlueTitleLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view lacks a binding expression, so all four slots are found through their layout
        // tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private RightClickListener rightClickListener;
    private LeftClickListener leftClickListener;

    public CommonBlueTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root layout and the three controls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommonBlueTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the first-bind bit. Every mask tested in executeBindings includes it, so
                // the first pass sets all views.
                mDirtyFlags = 0x20L;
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
        if (BR.model == variableId) {
            setModel((CommonTitleModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonTitleModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ClickHelper Listener) {
        // The helper is not observed; only assigning a new one rewires the buttons.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property notification sets its own bit: titleName 0x4, btnClick 0x8, rightBtnName 0x10.
     * showRightBtn has no bit, so it refreshes only when the whole model is notified or replaced.
     */
    private boolean onModelChanged(CommonTitleModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleName) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.btnClick) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rightBtnName) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        java.lang.String modelRightBtnName = null;
        boolean modelShowRightBtn = false;
        com.talnelin.common.entity.CommonTitleModel model = this.model;
        boolean modelIsBtnClick = false;
        com.talnelin.common.ClickHelper listener = this.listener;
        com.talnelin.common.databinding.CommonBlueTitleLayoutBindingImpl.RightClickListener listenerRightBtnClickAndroidViewViewOnClickListenerNullListener = null;
        java.lang.String modelTitleName = null;
        com.talnelin.common.databinding.CommonBlueTitleLayoutBindingImpl.LeftClickListener listenerOnBackClickAndroidViewViewOnClickListenerNullListener = null;

        int isEnableModelShowRightBtnInt0View0View8 = 0;

        // 0x3d covers every model-related bit plus the first bind, and the nested checks read only
        // the properties whose bits are set. For example, a titleName notification sets 0x4. That
        // matches mask 0x25 but not 0x29, 0x31 or 0x21, so only the title text is refreshed.
        if ((dirtyFlags & 0x3dL) != 0) {

                // 0x29 means the model was replaced, btnClick changed, or this is the first bind.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read model.btnClick
                        modelIsBtnClick = model.isBtnClick();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.rightBtnName
                        modelRightBtnName = model.getRightBtnName();
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (model != null) {
                        // read model.showRightBtn
                        modelShowRightBtn = model.showRightBtn;
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(modelShowRightBtn) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read model.showRightBtn ? View.VISIBLE : View.GONE
                    if (!modelShowRightBtn) {
                        isEnableModelShowRightBtnInt0View0View8 = View.GONE;
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (model != null) {
                        // read model.titleName
                        modelTitleName = model.getTitleName();
                    }
                }
        }
        // 0x22 means the helper was replaced or this is the first bind. A null helper leaves both
        // listeners null, which clears the click handlers below.
        if ((dirtyFlags & 0x22L) != 0) {

                    if (listener != null) {
                        // read listener::onRightBtnClick
                        listenerRightBtnClickAndroidViewViewOnClickListenerNullListener = (((rightClickListener == null) ? (rightClickListener = new RightClickListener()) : rightClickListener).setListener(listener));
                        // read listener::onBackClick
                        listenerOnBackClickAndroidViewViewOnClickListenerNullListener = (((leftClickListener == null) ? (leftClickListener = new LeftClickListener()) : leftClickListener).setListener(listener));
                    }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.leftButton.setOnClickListener(listenerOnBackClickAndroidViewViewOnClickListenerNullListener);
            this.rightButton.setOnClickListener(listenerRightBtnClickAndroidViewViewOnClickListenerNullListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With a null model, btnClick reads false and the right button is disabled.
            this.rightButton.setEnabled(modelIsBtnClick);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.rightButton.setVisibility(isEnableModelShowRightBtnInt0View0View8);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, modelRightBtnName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleName);
        }
    }
    // Listener Stub Implementations
    public static class RightClickListener implements android.view.View.OnClickListener{
        private ClickHelper listener;

        public RightClickListener setListener(ClickHelper value){
            this.listener = value;
            // Returning null for a null helper lets the binding clear the handler instead of
            // installing an empty listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The helper is read at click time, so the call goes to the helper from the most
            // recent bind.
            this.listener.onRightBtnClick(arg0);
        }
    }
    public static class LeftClickListener implements android.view.View.OnClickListener{
        private ClickHelper listener;

        public LeftClickListener setListener(ClickHelper value){
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onBackClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): model.titleName
        flag 3 (0x8L): model.btnClick
        flag 4 (0x10L): model.rightBtnName
        flag 5 (0x20L): null
        flag 6 (0x40L): model.showRightBtn ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.showRightBtn ? View.VISIBLE : View.GONE
    flag mapping end*/
}
