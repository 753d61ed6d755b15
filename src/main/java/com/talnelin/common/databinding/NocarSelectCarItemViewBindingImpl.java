/*
 * Binds a swipeable list row to a NoCarSelectCarItemViewModel for its content and to a
 * NoCarSelectCarItemView for its clicks. The model supplies name, vin, soc and socMileage texts,
 * and its selectFlag switches the row background and the text colour of eight text views. Setters
 * and model change callbacks record what changed as bits in mDirtyFlags and request a rebind: 0x1
 * model replaced or all its fields changed, 0x2 view object replaced, 0x4 selectFlag changed, 0x8
 * full invalidation. executeBindings later takes and clears those bits under a lock and pushes
 * only the affected values to the views.
 */
package com.talnelin.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.listItem.NoCarSelectCarItemView;
import com.talnelin.common.views.listItem.NoCarSelectCarItemViewModel;

public class NocarSelectCarItemViewBindingImpl extends NocarSelectCarItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings only collects the views tagged
        // for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final SwipeItemLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    private DelClickListener mDelClick;
    private ItemClickListener mItemClick;
    /**
     * Starts with every bit set so a bind is pending from the start; the constructor's
     * invalidateAll then narrows it to 0x8, which still selects every branch in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NocarSelectCarItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated row and returns 11 views by index, 0 to 10, which the
        // private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NocarSelectCarItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing the view model;
        // updateRegistration(0, ...) and onFieldChange case 0 both rely on that index. The button
        // at index 10 and the linear layout at index 1 are handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tags mapBindings used to locate each view, so the tags no longer mark
        // the views once they are held in fields.
        this.actionBtn.setTag(null);
        this.mboundView0 = (SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Forces a complete first bind so listeners, colours, background and texts are all set
        // even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because the masks 0xa, 0xd and 0x9 tested in executeBindings
                // all contain it.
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
        // Returns false for any variable id other than view and viewModel, telling the caller this
        // layout does not use that variable.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setItemView((NoCarSelectCarItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setItemViewModel((NoCarSelectCarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable NoCarSelectCarItemView ItemView) {
        this.mItemView = ItemView;
        synchronized(this) {
            // 0x2 only reaches the 0xa branch, so replacing the view object re-creates the click
            // listeners without touching texts or colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable NoCarSelectCarItemViewModel ItemViewModel) {
        // Moves observation in slot 0 to the new model, so its property change notices arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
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
                return onModelChanged((NoCarSelectCarItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(NoCarSelectCarItemViewModel ItemViewModel, int fieldId) {
        // A notice for all fields is handled like replacing the model (0x1), which refreshes
        // texts, colours and background; returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A selectFlag change sets only 0x4. Traced: dirty 0x4 gives 0x4 & 0xd != 0 but 0x4 & 0x9
        // == 0, so colours and background are redone while the four texts are left alone.
        if (fieldId == BR.selectFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Notices for any other field are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change that arrives while
            // binding sets fresh bits and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoCarSelectCarItemView itemView = mItemView;
        NoCarSelectCarItemViewModel viewModel = mItemViewModel;
        DelClickListener mDelClickAndroidViewViewOnClickListener = null;
        ItemClickListener mItemClickAndroidViewViewOnClickListener = null;
        String viewModelName = null;
        String viewModelVin = null;
        String viewModelSocText = null;
        String viewModelSocMileageText = null;
        boolean viewModelSelectFlag = false;
        Drawable viewModelSelectFlagNocarUserCarSelectNocarUserCarDef = null;
        int textColor2 = 0;
        int textColor3 = 0;
        int textColor4 = 0;
        int textColor5 = 0;
        int textColor6 = 0;
        int textColor7 = 0;
        int textColor8 = 0;
        int textColor9 = 0;

        // 0xa is view replaced or full invalidation. When itemView is null both listeners stay
        // null, and the 0xa block below then removes the click handlers.
        if ((dirtyFlags & 0xaL) != 0) {

                // The two listener objects are created once and reused; setValue only swaps the
                // target view.
                if (itemView != null) {
                    // read view.btnDel()
                    mDelClickAndroidViewViewOnClickListener = (((mDelClick == null) ? (mDelClick = new DelClickListener()) : mDelClick).setValue(itemView));
                    // read view.onClick()
                    mItemClickAndroidViewViewOnClickListener = (((mItemClick == null) ? (mItemClick = new ItemClickListener()) : mItemClick).setValue(itemView));
                }
        }
        // 0xd is model replaced, selectFlag changed or full invalidation, the cases that can
        // change colours and background.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 leaves out the selectFlag-only case, so the model's text fields are read only
            // when the model itself changed or everything was invalidated.
            if ((dirtyFlags & 0x9L) != 0) {
                int viewModelSoc = 0;
                float viewModelSocMileage = 0f;
                if (viewModel != null) {
                    // read viewModel.soc
                    viewModelSoc = viewModel.soc;
                    // read viewModel.vin
                    viewModelVin = viewModel.vin;
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.socMileage
                    viewModelSocMileage = viewModel.socMileage;
                }
                // With a null model the defaults give "0%" and "0.0km"; with soc 80 and socMileage
                // 12.5 the texts are "80%" and "12.5km", since a float prints with at least one
                // decimal.
                viewModelSocText = viewModelSoc + "%";
                viewModelSocMileageText = viewModelSocMileage + "km";
            }
            // Read on every 0xd pass; with a null model the flag stays false, giving the default
            // colour and background.
            if (viewModel != null) {
                // read viewModel.selectFlag
                viewModelSelectFlag = viewModel.isSelectFlag();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelSelectFlag) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L;
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read viewModel.selectFlag ? color_ff5242FF : color_333333
                textColor9 = getColorFromResource(mboundView9, viewModelSelectFlag ? R.color.color_ff5242FF : R.color.color_333333);
                // Each colour is resolved against its own text view's context: color_ff5242FF when
                // selected, color_333333 otherwise. The two ternary forms used on these lines give
                // the same result.
                textColor7 = getColorFromResource(mboundView7, viewModelSelectFlag ? R.color.color_ff5242FF : R.color.color_333333);
                textColor8 = (viewModelSelectFlag) ? getColorFromResource(mboundView8, R.color.color_ff5242FF) : getColorFromResource(mboundView8, R.color.color_333333);
                textColor5 = getColorFromResource(mboundView5, viewModelSelectFlag ? R.color.color_ff5242FF : R.color.color_333333);
                textColor6 = (viewModelSelectFlag) ? getColorFromResource(mboundView6, R.color.color_ff5242FF) : getColorFromResource(mboundView6, R.color.color_333333);
                textColor4 = getColorFromResource(mboundView4, viewModelSelectFlag ? R.color.color_ff5242FF : R.color.color_333333);
                textColor2 = (viewModelSelectFlag) ? getColorFromResource(mboundView2, R.color.color_ff5242FF) : getColorFromResource(mboundView2, R.color.color_333333);
                // read viewModel.selectFlag ? nocar_user_car_select : nocar_user_car_def
                viewModelSelectFlagNocarUserCarSelectNocarUserCarDef = getDrawableFromResource(mboundView0, viewModelSelectFlag ? R.drawable.nocar_user_car_select : R.drawable.nocar_user_car_def);
                textColor3 = (viewModelSelectFlag) ? getColorFromResource(mboundView3, R.color.color_ff5242FF) : getColorFromResource(mboundView3, R.color.color_333333);
        }
        // Sets both listeners together, including null, so a row whose view object was cleared
        // stops forwarding clicks.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionBtn.setOnClickListener(mDelClickAndroidViewViewOnClickListener);
            this.itemLayout.setOnClickListener(mItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelSelectFlagNocarUserCarSelectNocarUserCarDef);
            this.mboundView2.setTextColor(textColor2);
            this.mboundView3.setTextColor(textColor3);
            this.mboundView4.setTextColor(textColor4);
            this.mboundView5.setTextColor(textColor5);
            this.mboundView6.setTextColor(textColor6);
            this.mboundView7.setTextColor(textColor7);
            this.mboundView8.setTextColor(textColor8);
            this.mboundView9.setTextColor(textColor9);
        }
        // Only the views at indices 3, 5, 7 and 9 get model text; the views at 2, 4, 6 and 8 only
        // get colours and keep the text they already have.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelVin);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSocText);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSocMileageText);
        }
    }

    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener {
        /**
         * Target of the forwarded click; it is only attached as a listener after setValue with a
         * non-null view, so onClick forwards without checking.
         */
        private NoCarSelectCarItemView value;
        public ItemClickListener setValue(NoCarSelectCarItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clicks on the item layout go to the view object's onClick.
            this.value.onClick(arg0);
        }
    }
    public static class DelClickListener implements View.OnClickListener {
        private NoCarSelectCarItemView value;
        public DelClickListener setValue(NoCarSelectCarItemView value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clicks on the action button go to the view object's btnDel.
            this.value.btnDel(arg0);
        }
    }
}
