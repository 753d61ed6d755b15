/*
 * Turns a vehicle model into five text lines of a row and keeps them current. The model is
 * registered as observed field 0. Setters mark bit 0x1 or 0x2 and schedule a rebind.
 * executeBindings clears the flags and rebuilds all five texts when the model bit or the
 * full-rebind bit 0x4 is set. Every line except the time joins a fixed label with model values.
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
 * Binds a NoCarTrackItemViewModel; the row click is handled by the view.
 */
public class NoCarTrackItemViewBindingImpl extends NoCarTrackItemViewBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public NoCarTrackItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root and its five tagged text views into slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoCarTrackItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot is reserved for the model registration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first bind runs with the full-rebind bit, so the texts are written once even before
        // a model is set. With no model they are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x5, so a full rebind rebuilds every text.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.talnelin.common.views.listItem.NoCarTrackItemViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.talnelin.common.views.listItem.NoCarTrackItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talnelin.common.views.listItem.NoCarTrackItemViewModel ViewModel) {
        // Moves the observer to the new model, so the previous model's notices stop reaching this
        // binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.talnelin.common.views.listItem.NoCarTrackItemView View) {
        // Stored and flagged with bit 0x2 only. executeBindings reads nothing from it, so this
        // setter alone changes nothing on screen.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talnelin.common.views.listItem.NoCarTrackItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the model dirty. A notice naming one field returns false, so the texts
     * stay as they were until a whole-object notice or a new setViewModel call.
     */
    private boolean onChangeViewModel(com.talnelin.common.views.listItem.NoCarTrackItemViewModel ViewModel, int fieldId) {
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
            // Snapshots and clears the flags under the lock, so bits set by another thread during
            // the bind survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.views.listItem.NoCarTrackItemViewModel viewModel = mViewModel;
        com.talnelin.common.views.listItem.NoCarTrackItemView view = mView;

        if ((dirtyFlags & 0x5L) != 0) {
            String value0 = null;
            String value1 = null;
            String value2 = null;
            String value3 = null;
            String value4 = null;
            if (viewModel != null) {
                value0 = "车牌号：" + viewModel.vehicleName;
                // soc and socMileage are joined as they are. With soc 80 and socMileage 120, the
                // line reads the label, "80%", two spaces, the second label and "120km".
                value1 = "电量：" + viewModel.soc + "%  可行驶：" + viewModel.socMileage + "km";
                // A null station name leaves only the label.
                value2 = "网点：" + (viewModel.stationName == null ? "" : viewModel.stationName);
                // address and detailAddr are joined with no separator, and each becomes empty when
                // null. Address "X" with detailAddr "7" shows the label followed by "X7".
                value3 = "地址：" + (viewModel.address == null ? "" : viewModel.address) + (viewModel.detailAddr == null ? "" : viewModel.detailAddr);
                // The time is shown exactly as stored, with no label.
                value4 = viewModel.createTime;
            }
            // With a null model all five values are null, which clears every line.
            TextViewBindingAdapter.setText(this.mboundView1, value0);
            TextViewBindingAdapter.setText(this.mboundView2, value1);
            TextViewBindingAdapter.setText(this.mboundView3, value2);
            TextViewBindingAdapter.setText(this.mboundView4, value3);
            TextViewBindingAdapter.setText(this.mboundView5, value4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
