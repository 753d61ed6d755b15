/*
 * Binds one camera-list row. Setters record the row item and the view model as dirty bits.
 * executeBindings later copies view-model text, colors and an image resource onto the views and
 * hooks the delete button to the item. Only the view model is observed, through slot 0, and only a
 * whole-object change notification marks it dirty. Every read and write of mDirtyFlags happens
 * under the binding's own lock, so a setter that runs during a pass leaves its bit for the next
 * pass.
 */
package com.uuzuche.lib_zxing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uuzuche.lib_zxing.BR;
import com.uuzuche.lib_zxing.R;

public class FragmentCameraListItemViewBindingImpl extends FragmentCameraListItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the view with id layout_center slot 5 of the bindings array; the private
        // constructor casts that slot and passes it as layoutCenter.
        sViewsWithIds.put(R.id.layout_center, 5);
    }
    // views
    @NonNull
    private final com.nalan.swipeitem.recyclerview.SwipeItemLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private FragmentCameraListItemViewBindingImpl.DeleteClickListener mItemBtnDelAndroidViewViewOnClickListener;

    public FragmentCameraListItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given room for six views, indexes 0 to 5, matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraListItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is declared: the view model, which setViewModel registers in
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Each bound view, including the root at index 0, has its tag reset to null before
        // setRootTag records this binding on the root.
        this.deleteBtn.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (com.nalan.swipeitem.recyclerview.SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so the constructor's call replaces the
                // all-ones starting value with 0x4 alone. 0x4 & 0x6 and 0x4 & 0x5 are both
                // nonzero, so the next pass rebinds both the listener and the view-model views.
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
        if (BR.item == variableId) {
            setItem((com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel) variable);
        }
        else {
            // Unknown ids leave every field untouched and report false, letting a caller tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView Item) {
        // The item is not registered for observation, so changes inside it show only after setItem
        // is called again. Bit 0x2 feeds the listener block (mask 0x6).
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel ViewModel) {
        // Pointing observation slot 0 at the new view model routes its change notifications to
        // onFieldChange. Bit 0x1 feeds the view-model block (mask 0x5).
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
                return onChangeViewModel((com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. A change to one
        // named property returns false and leaves the views as they are.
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
            // Snapshot and clear under the lock. A setter running after this point sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView item = mItem;
        com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel viewModel = mViewModel;
        java.lang.String viewModelDateTimeViewModel = null;
        int viewModelDrawableValue = 0;
        boolean viewModelIsTransparent = false;
        android.view.View.OnClickListener itemBtnDelAndroidViewViewOnClickListener = null;
        int colorViewModelIsTransparentWhiteColorBlackColor = 0;
        int colorViewModelIsTransparentWhiteColor6D7278 = 0;
        java.lang.String viewModelScanCode = null;

        // Mask 0x6 means item (0x2) or invalidateAll (0x4). One DeleteClickListener is created
        // lazily and retargeted each pass; with a null item the listener stays null and the
        // button's click listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.btnDel(view)
                    itemBtnDelAndroidViewViewOnClickListener = (((mItemBtnDelAndroidViewViewOnClickListener == null) ? (mItemBtnDelAndroidViewViewOnClickListener = new FragmentCameraListItemViewBindingImpl.DeleteClickListener()) : mItemBtnDelAndroidViewViewOnClickListener).setValue(item));
                }
        }
        // Mask 0x5 means viewModel (0x1) or invalidateAll (0x4). A null view model leaves the
        // defaults: null texts, drawable 0 and isTransparent false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dateTime
                    viewModelDateTimeViewModel = viewModel.dateTime;
                    // read viewModel.isTransparent
                    viewModelIsTransparent = viewModel.isTransparent;
                    // read viewModel.scanCode
                    viewModelScanCode = viewModel.scanCode;
                    // read viewModel.getDrawable()
                    viewModelDrawableValue = viewModel.getDrawable();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelIsTransparent) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read viewModel.isTransparent ? @color/white : @color/black
            colorViewModelIsTransparentWhiteColorBlackColor = ((viewModelIsTransparent) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.black)));
            // read viewModel.isTransparent ? @color/white : @color/color_6D7278
            colorViewModelIsTransparentWhiteColor6D7278 = ((viewModelIsTransparent) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.color_6D7278)));
        }
        // The blocks run independently. For example, setItem alone gives 0x2, which passes 0x6 but
        // fails 0x5, so only the listener is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteBtn.setOnClickListener(itemBtnDelAndroidViewViewOnClickListener);
        }
        // When isTransparent is true, both texts are white. Otherwise the code text uses black and
        // the date text uses color_6D7278.
        if ((dirtyFlags & 0x5L) != 0) {

            com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel.setImageViewResource(this.image, viewModelDrawableValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelScanCode);
            this.mboundView2.setTextColor(colorViewModelIsTransparentWhiteColorBlackColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDateTimeViewModel);
            this.mboundView3.setTextColor(colorViewModelIsTransparentWhiteColor6D7278);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView value;
        public FragmentCameraListItemViewBindingImpl.DeleteClickListener setValue(com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView value) {
            this.value = value;
            // Returning null for a null item lets the caller install no listener, rather than one
            // whose onClick would dereference null.
            return value == null? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the item set at the last binding pass.
            this.value.btnDel(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
        flags 3-6 (0x8L-0x40L): viewModel.isTransparent color branches
    flag mapping end*/
}
