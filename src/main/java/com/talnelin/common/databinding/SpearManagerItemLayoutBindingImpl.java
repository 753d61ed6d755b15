/*
 * Fills an account row from its view model: one logo image, seven texts and two visibility
 * switches. Setters set bits in mDirtyFlags and schedule a rebind. executeBindings snapshots and
 * clears those bits and, in a single block guarded by mask 0x5, rewrites every view when the model
 * bit or the invalidate-all bit is set. Whole-object notifications from the model arrive through
 * the registration made in setViewModel.
 */
package com.talnelin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;

/**
 * Binds a SpearManagerItemViewViewModel; the row click is handled by the view.
 */
public class SpearManagerItemLayoutBindingImpl extends SpearManagerItemLayoutBinding {

    /**
     * With no included layouts and no id-only views, only the tagged views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Logo image set from the model's drawable id.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView2 to mboundView8 receive, in order, the express name, platform name, gun code,
     * courier, phone, device SN and platform result.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public SpearManagerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps nine views, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SpearManagerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls inside mask 0x5, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false, with no effect, for any id other than viewModel or itemView.
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.SpearManagerItemViewViewModel) variable);
        }
        else if (BR.itemView == variableId) {
            setItemView((com.talnelin.common.views.listItem.SpearManagerItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.SpearManagerItemViewViewModel ViewModel) {
        // Moves the slot-0 change listener to the new model, or only removes it when the model is
        // null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemView(@Nullable com.talnelin.common.views.listItem.SpearManagerItemView ItemView) {
        this.mItemView = ItemView;
        synchronized(this) {
            // Bit 1 is outside the 0x5 mask tested in executeBindings, so a pass caused by this
            // bit alone changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.SpearManagerItemViewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0 and returns true to ask for a rebind; any other property id returns
     * false.
     */
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.SpearManagerItemViewViewModel ViewModel, int fieldId) {
        // a change of the whole model or of a bound property rebinds its values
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
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.SpearManagerItemViewViewModel viewModel = mViewModel;
        com.talnelin.common.views.listItem.SpearManagerItemView itemView = mItemView;

        // Runs for bit 0 or bit 2: for example, 0x4 & 0x5 is 4.
        if ((dirtyFlags & 0x5L) != 0) {
            int value0 = 0;
            String value1 = null;
            String value2 = null;
            String value3 = null;
            String value4 = null;
            String value5 = null;
            String value6 = null;
            boolean value7 = false;
            String value8 = null;
            boolean value9 = false;
            // A null model leaves id 0, null texts and both flags false, so the SN and result
            // lines are hidden.
            if (viewModel != null) {
                value0 = viewModel.getDrawable();
                value1 = viewModel.expressName;
                value2 = viewModel.platName;
                value3 = "巴枪编码：" + viewModel.gunCodeStr;
                // The courier's name and code are joined by two spaces after the label; for
                // example, name A and code 7 give the label followed by "A  7".
                value4 = "快递员：" + viewModel.expressEmpNameStr + "  " + viewModel.expressEmpCodeStr;
                value5 = "手机号：" + viewModel.expressEmpPhoneStr;
                value6 = "设备SN：" + viewModel.ttDevSn;
                // The SN line's visibility comes from showSnFlag alone, whether or not ttDevSn
                // holds a value.
                value7 = viewModel.showSnFlag;
                value8 = viewModel.platResult;
                // TextUtils.isEmpty treats null and "" alike, so the result line shows only for
                // non-empty text.
                value9 = !android.text.TextUtils.isEmpty(viewModel.platResult);
            }
            // A zero id skips setImageResource, so a reused row keeps its previous logo.
            if (value0 != 0) {
                this.mboundView1.setImageResource(value0);
            }
            TextViewBindingAdapter.setText(this.mboundView2, value1);
            TextViewBindingAdapter.setText(this.mboundView3, value2);
            TextViewBindingAdapter.setText(this.mboundView4, value3);
            TextViewBindingAdapter.setText(this.mboundView5, value4);
            TextViewBindingAdapter.setText(this.mboundView6, value5);
            TextViewBindingAdapter.setText(this.mboundView7, value6);
            this.mboundView7.setVisibility(value7 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView8, value8);
            // The result text is written before its visibility is set, so the view already holds
            // current text when it appears.
            this.mboundView8.setVisibility(value9 ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemView
        flag 2 (0x4L): null
    flag mapping end*/
}
