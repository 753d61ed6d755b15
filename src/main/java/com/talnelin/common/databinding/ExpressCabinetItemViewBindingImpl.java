/*
 * Binds a cabinet list row to an ExpressCabinetItemViewViewModel and an ExpressCabinetItemView. A
 * title block, shown or hidden by showTitleLayoutFlag, displays geKouName and geKouSurplusStr. Two
 * TextViews act as reduce and plus buttons, and an EditText shows appointStr and writes edits back
 * to it. Setters and observed model changes set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them and touches only the views those bits cover. Edits reach
 * setAppointStr through mboundView5androidTextAttrChanged, and button clicks reach handleReduce
 * and handlePlus on the item view.
 */
package com.talnelin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.views.listItem.ExpressCabinetItemView;
import com.talnelin.common.views.listItem.ExpressCabinetItemViewViewModel;

public class ExpressCabinetItemViewBindingImpl extends ExpressCabinetItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all seven views come from the tagged slots 0 to 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Slot 2 shows geKouName, and slot 3 below shows geKouSurplusStr.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Slot 4 is the reduce button; its click goes to handleReduce.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Slot 5 is the EditText bound both ways to appointStr.
     */
    @NonNull
    private final EditText mboundView5;
    /**
     * Slot 6 is the plus button; its click goes to handlePlus.
     */
    @NonNull
    private final TextView mboundView6;
    // variables
    private PlusClickListener mViewPlusAndroidViewViewOnClickListener;
    /**
     * Listener instances are cached so each rebind reuses them and only changes their target.
     */
    private ReduceClickListener mViewReduceAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverses of the data in this Binding's expression
            //     localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ExpressCabinetItemViewViewModel viewModel = mViewModel;
            // text to pass to viewModel.setAppointStr(java.lang.String)
            java.lang.String mboundView5androidTextGetTextString = null;


            // Reads the EditText's current text on each edit.
            mboundView5androidTextGetTextString = TextViewBindingAdapter.getTextString(mboundView5);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model set, the typed text stays only in the EditText.
            if (viewModelJavaLangObjectNull) {




                viewModel.setAppointStr(((java.lang.String) (mboundView5androidTextGetTextString)));
            }
        }
    };

    public ExpressCabinetItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 becomes rootLayout in the superclass, and slots 1 to 6 fill the
        // fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExpressCabinetItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first full bind fills all views and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of the masks 0x9, 0xa, 0xd and 0x8, so this single assignment
                // rebinds everything.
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
        // The layout variable named view is routed to setItemView.
        if (BR.view == variableId) {
            setItemView((ExpressCabinetItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ExpressCabinetItemViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable ExpressCabinetItemView View) {
        this.mView = View;
        synchronized(this) {
            // The item view is not observed, so bit 0x2 rebinds only the two click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ExpressCabinetItemViewViewModel ViewModel) {
        // Registers the model as observed field 0, dropping any previous one, so its property
        // changes reach onFieldChange.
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
                return onChangeViewModel((ExpressCabinetItemViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ExpressCabinetItemViewViewModel ViewModel, int fieldId) {
        // BR._all (0x1) rebinds the title block and the text; BR.appointStr (0x4) rebinds only the
        // EditText. geKouName, geKouSurplusStr and showTitleLayoutFlag are read as plain fields,
        // so a change to them shows only after BR._all is notified or setViewModel is called
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.appointStr) {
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
            // The flags are taken and cleared under the lock, so changes during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGeKouSurplusStr = null;
        int viewModelShowTitleLayoutFlagViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGeKouName = null;
        boolean viewModelShowTitleLayoutFlag = false;
        ExpressCabinetItemView itemView = mView;
        ReduceClickListener viewReduceAndroidViewViewOnClickListener = null;
        PlusClickListener viewPlusAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAppointStr = null;
        ExpressCabinetItemViewViewModel viewModel = mViewModel;

        // Mask 0xa means the item view was set (0x2) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item view leaves both listeners null, which clears the buttons' click
                // listeners.
                if (itemView != null) {
                    // read itemView::handlePlus
                    viewPlusAndroidViewViewOnClickListener = (((mViewPlusAndroidViewViewOnClickListener == null) ? (mViewPlusAndroidViewViewOnClickListener = new PlusClickListener()) : mViewPlusAndroidViewViewOnClickListener).setValue(itemView));
                    // read itemView::handleReduce
                    viewReduceAndroidViewViewOnClickListener = (((mViewReduceAndroidViewViewOnClickListener == null) ? (mViewReduceAndroidViewViewOnClickListener = new ReduceClickListener()) : mViewReduceAndroidViewViewOnClickListener).setValue(itemView));
                }
        }
        // Mask 0xd means the model was replaced (0x1), appointStr changed (0x4) or everything was
        // invalidated (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            // The title fields are read only for 0x1 or 0x8. For example, an appointStr change
            // sets just 0x4, so this outer block runs, this inner block is skipped and the title
            // views stay as they were.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTitleLayoutFlag
                    viewModelShowTitleLayoutFlag = viewModel.showTitleLayoutFlag;
                    // read viewModel.geKouSurplusStr
                    viewModelGeKouSurplusStr = viewModel.geKouSurplusStr;
                    // read viewModel.geKouName
                    viewModelGeKouName = viewModel.geKouName;
                }
                // Bits 0x20 and 0x10 record whether the title flag was true or false.
                if(viewModelShowTitleLayoutFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.showTitleLayoutFlag ? View.VISIBLE : View.GONE
                viewModelShowTitleLayoutFlagViewGONEViewVISIBLE = ((viewModelShowTitleLayoutFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // appointStr is read through its getter whenever the outer mask matched, including
                // for a content-only change.
                if (viewModel != null) {
                    // read viewModel.appointStr
                    viewModelAppointStr = viewModel.getAppointStr();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null model yields GONE, because the flag keeps its default of false.
            this.mboundView1.setVisibility(viewModelShowTitleLayoutFlagViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGeKouName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGeKouSurplusStr);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Reduce is wired to slot 4 and plus to slot 6.
            this.mboundView4.setOnClickListener(viewReduceAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewPlusAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter skips setText when the text already matches, so echoing the user's own
            // edit does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAppointStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher feeding setAppointStr is attached only under bit 0x8.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class ReduceClickListener implements View.OnClickListener{
        private ExpressCabinetItemView value;
        /**
         * Returning null for a null target makes setOnClickListener clear the listener.
         */
        public ReduceClickListener setValue(ExpressCabinetItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to handleReduce on the item view.
            this.value.handleReduce(arg0);
        }
    }
    public static class PlusClickListener implements View.OnClickListener{
        private ExpressCabinetItemView value;
        public PlusClickListener setValue(ExpressCabinetItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to handlePlus on the item view.
            this.value.handlePlus(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel.appointStr
        flag 3 (0x8L): null
    flag mapping end*/
}
