/*
 * Binds a title-and-text layout to an EditTextViewModel and an EditTextView. The title TextView
 * shows the model's mTitle, and the EditText shows the model's content and writes edits back to
 * it. A LinearLayout acting as a delete button is visible only while the content is non-empty and
 * editable. Setters and observed model changes set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Typing flows back through mboundView2androidTextAttrChanged into viewModel.setContent,
 * and clicks on the delete container reach the view's onClidkDelImg through DeleteClickListener.
 */
package com.talnelin.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.editview.EditTextView;
import com.talnelin.common.views.editview.EditTextViewModel;

public class EdittextTitleLayoutBindingImpl extends EdittextTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives icon_scan_del slot 4 in the array that mapBindings fills, which is where the
        // private constructor reads the ImageView it hands to the superclass.
        sViewsWithIds.put(R.id.icon_scan_del, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 3 of the bindings array; executeBindings gives it the delete click listener and sets
     * its visibility from the hide-delete rule.
     */
    @NonNull
    private final LinearLayout mboundView3;
    // variables
    private DeleteClickListener mViewIconscanDelAndroi;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverses of the data in this Binding's expression
            //     localize variables for thread safety
            // viewModel
            EditTextViewModel viewModel = mViewModel;
            // text to pass to viewModel.setContent(java.lang.String)
            java.lang.String mboundView2androidTextGetTextString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // Runs on every edit of editText and pushes the text to viewModel.setContent. While
            // no view model is set, typed text is not stored anywhere.
            mboundView2androidTextGetTextString = TextViewBindingAdapter.getTextString(editText);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setContent(((java.lang.String) (mboundView2androidTextGetTextString)));
            }
        }
    };

    public EdittextTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots (0 to 4) cover the four tagged views plus the icon registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EdittextTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only one observable, the view model, can be registered.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The views are now held in fields, so their tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would show nothing and the text
        // watcher would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is part of every mask tested in executeBindings
                // (0x9, 0xa, 0xd and 0x8), so this one bit rebinds every view and attaches the
                // text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting.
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
            setView((EditTextView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EditTextViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable EditTextView View) {
        this.mView = View;
        synchronized(this) {
            // The view is not observed, so only bit 0x2 is raised; it rebinds the delete click
            // listener and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EditTextViewModel ViewModel) {
        // Registers the model as observed field 0 and drops any earlier registration, so later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((EditTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditTextViewModel ViewModel, int fieldId) {
        // BR._all marks the whole model changed (0x1), which rebinds title, enabled state, text
        // and delete visibility. BR.content raises only 0x4, which rebinds text and delete
        // visibility. Any other property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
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
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelContentEmpty = false;
        java.lang.String viewModelContent = null;
        boolean viewModelIsCanEditConent = false;
        boolean hideDeleteIcon = false;
        int viewModelContentEmptyViewGONEViewVISIBLE = 0;
        EditTextView view = mView;
        DeleteClickListener viewIconscanDelAndroi = null;
        EditTextViewModel viewModel = mViewModel;

        // Mask 0xa means the view was set (0x2) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null view the listener stays null, so the delete container loses its
                // click listener.
                if (view != null) {
                    // read view::onClidkDelImg
                    viewIconscanDelAndroi = (((mViewIconscanDelAndroi == null) ? (mViewIconscanDelAndroi = new DeleteClickListener()) : mViewIconscanDelAndroi).setValue(view));
                }
        }
        // Mask 0xd means the model was replaced (0x1), its content changed (0x4) or everything was
        // invalidated (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // read TextUtils.isEmpty(viewModel.content)
                viewModelContentEmpty = TextUtils.isEmpty(viewModelContent);
            if((dirtyFlags & 0xdL) != 0) {
                // Bit 0x20 records empty content and 0x10 non-empty content; only the 0x10 case
                // goes on to read the edit permission below.
                if(viewModelContentEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Title and edit permission are read only when the model was replaced or everything
            // was invalidated. A plain content change (0x4) leaves them unread and leaves their
            // views untouched.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel.mTitle
                    viewModelTitle = viewModel.mTitle;
                    // read viewModel.isCanEditConent
                    viewModelIsCanEditConent = viewModel.isCanEditConent;
            }
        }
        // For non-empty content, the delete icon hides when editing is not allowed.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCanEditConent
                    viewModelIsCanEditConent = viewModel.isCanEditConent;
                }
                // read !viewModel.isCanEditConent
                hideDeleteIcon = !viewModelIsCanEditConent;
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // the delete icon is hidden while the content is empty or not editable
                if (viewModelContentEmpty) {
                    hideDeleteIcon = true;
                }
                dirtyFlags |= hideDeleteIcon ? 0x80L : 0x40L;
                // With content "abc" and isCanEditConent true this gives VISIBLE. With "abc" and
                // false, or with "" or null under either value, it gives GONE.
                viewModelContentEmptyViewGONEViewVISIBLE = ((hideDeleteIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setOnClickListener(viewIconscanDelAndroi);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelContentEmptyViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // pushing back what the user just typed does not reset the EditText.
            TextViewBindingAdapter.setText(this.editText, viewModelContent);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // Editing is allowed only while isCanEditConent is true.
            this.editText.setEnabled(viewModelIsCanEditConent);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher that drives mboundView2androidTextAttrChanged is attached only under bit
            // 0x8, which only invalidateAll sets.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements View.OnClickListener{
        private EditTextView value;
        /**
         * One listener instance is reused per binding. Returning null for a null target makes
         * setOnClickListener clear the listener rather than install one with no target.
         */
        public DeleteClickListener setValue(EditTextView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the EditTextView's handler.
            this.value.onClidkDelImg(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): null
    flag mapping end*/
}
