/*
 * Fills a swipeable row from a PictureTitleViewViewModel: it sets the texts for codInfo, dateTime,
 * scanCode, expressName, nextStation and orderMessage, a status image, and the visibility of
 * several views, and it binds the checkbox to subCheck in both directions. Clicks are forwarded to
 * a PictureTitleView. Dirty bits follow one scheme: 0x1 model replaced or all its fields changed,
 * 0x2 view replaced, 0x4 subCheck changed, 0x8 full invalidation. When the user taps the checkbox,
 * subCheckListener writes the new state to the model with setSubCheck. A subCheck notice from the
 * model sets 0x4 and re-applies only the checked state.
 */
package com.talnelin.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.views.picturetitleview.PictureTitleView;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;

public class PictureTitleViewBindingImpl extends PictureTitleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_center has an id but no binding expression, so it is registered at index 12;
        // mapBindings then finds it by id, and it is passed on as centerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_center, 12);
    }
    // views
    @NonNull
    private final com.nalan.swipeitem.recyclerview.SwipeItemLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    private DelClickListener mDelClick;
    private ItemClickListener mItemClick;
    private long mDirtyFlags = -1L;

    public PictureTitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, with 12 being the id-only layout_center.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PictureTitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used for the view model; the casts map each index to
        // the view the base class stores in that position.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[10]
            , (com.talnelin.base.customview.CustomFontTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.codInfoText.setTag(null);
        this.confirmButton.setTag(null);
        this.dateTimeText.setTag(null);
        this.subCheckBox.setTag(null);
        this.scanCodeText.setTag(null);
        this.expressNameText.setTag(null);
        this.statusImage.setTag(null);
        this.mboundView0 = (com.nalan.swipeitem.recyclerview.SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nextStationText.setTag(null);
        this.orderMessageText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so the first pass sets all
                // listeners, texts, visibilities and the checked state.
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
        // Returns false for variable ids this layout does not use.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.talnelin.common.views.picturetitleview.PictureTitleView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PictureTitleViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable PictureTitleView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PictureTitleViewViewModel ViewModel) {
        // Moves observation in slot 0 to the new model so its change notices reach onFieldChange.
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
                return onModelChanged((PictureTitleViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(PictureTitleViewViewModel ViewModel, int fieldId) {
        // A notice for all fields is handled like a new model (0x1), which refreshes every text
        // and visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A subCheck change sets 0x4, which passes the 0xd test but not 0x9, so only the
        // checkbox's checked state is re-applied.
        if (fieldId == BR.subCheck) {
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
            // Copy and clear under the lock so notices arriving during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: texts null, image resource 0, both show
        // flags false, so the status layout and the checkbox become GONE.
        int viewModelDrawable = 0;
        java.lang.String viewModelCodInfo = null;
        boolean viewModelCodInfoEmpty = false;
        boolean viewModelSubCheck = false;
        java.lang.String viewModelDateTime = null;
        boolean viewModelIsShowChb = false;
        boolean viewModelOrderMessageEmpty = false;
        boolean viewModelNextStationEmpty = false;
        java.lang.String viewModelOrderMessage = null;
        boolean viewModelIsShowStatus = false;
        java.lang.String viewModelNextStation = null;
        ItemClickListener mItemClickJavaLangObjectNull = null;
        com.talnelin.common.views.picturetitleview.PictureTitleView view = mView;
        DelClickListener mDelClickJavaLangObjectNull = null;
        PictureTitleViewViewModel viewModel = mViewModel;
        int viewModelIsShowStatusVISIBLEGONE = 0;
        int viewModelIsShowChbVISIBLEGONE = 0;
        int viewModelCodInfoEmptyVISIBLEGONE = 0;
        int viewModelOrderMessageEmptyVISIBLEGONE = 0;
        java.lang.String viewModelScanCode = null;
        int viewModelNextStationEmptyVISIBLEGONE = 0;
        java.lang.String viewModelExpressName = null;

        // 0xa is view replaced or full invalidation; with a null view both listeners stay null and
        // the handlers are removed below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (view != null) {
                    // read view::btnDel
                    mDelClickJavaLangObjectNull = (((mDelClick == null) ? (mDelClick = new DelClickListener()) : mDelClick).setValue(view));
                    // read view::onClick
                    mItemClickJavaLangObjectNull = (((mItemClick == null) ? (mItemClick = new ItemClickListener()) : mItemClick).setValue(view));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Model fields and the visibilities derived from them are recomputed only on 0x9, that
            // is model replaced or full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.drawable
                    viewModelDrawable = viewModel.getDrawable();
                    // read viewModel.orderMessage
                    viewModelOrderMessage = viewModel.orderMessage;
                    // read viewModel.isShowStatus
                    viewModelIsShowStatus = viewModel.isShowStatus();
                    // read viewModel.dateTime
                    viewModelDateTime = viewModel.dateTime;
                    // read viewModel.codInfo
                    viewModelCodInfo = viewModel.codInfo;
                    // read viewModel.nextStation
                    viewModelNextStation = viewModel.nextStation;
                    // read viewModel.isShowChb
                    viewModelIsShowChb = viewModel.isShowChb();
                    // read viewModel.scanCode
                    viewModelScanCode = viewModel.scanCode;
                    // read viewModel.expressName
                    viewModelExpressName = viewModel.expressName;
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelIsShowStatus) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelIsShowChb) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read TextUtils.isEmpty(viewModel.orderMessage)
                viewModelOrderMessageEmpty = TextUtils.isEmpty(viewModelOrderMessage);
                // read viewModel.isShowStatus ? View.VISIBLE : View.GONE
                viewModelIsShowStatusVISIBLEGONE = ((viewModelIsShowStatus) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(viewModel.codInfo)
                viewModelCodInfoEmpty = TextUtils.isEmpty(viewModelCodInfo);
                // read TextUtils.isEmpty(viewModel.nextStation)
                viewModelNextStationEmpty = TextUtils.isEmpty(viewModelNextStation);
                // read viewModel.isShowChb ? View.VISIBLE : View.GONE
                viewModelIsShowChbVISIBLEGONE = ((viewModelIsShowChb) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelOrderMessageEmpty) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelCodInfoEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModelNextStationEmpty) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read TextUtils.isEmpty(viewModel.orderMessage) ? View.GONE : View.VISIBLE
                viewModelOrderMessageEmptyVISIBLEGONE = ((viewModelOrderMessageEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.codInfo) ? View.GONE : View.VISIBLE
                viewModelCodInfoEmptyVISIBLEGONE = ((viewModelCodInfoEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.nextStation) ? View.GONE : View.VISIBLE
                viewModelNextStationEmptyVISIBLEGONE = ((viewModelNextStationEmpty) ? (View.GONE) : (View.VISIBLE));
            }
                // subCheck is read on every 0xd pass, so a subCheck-only change skips all the text
                // and visibility work above.
                if (viewModel != null) {
                    // read viewModel.subCheck
                    viewModelSubCheck = viewModel.isSubCheck();
                }
        }
        // The confirm button's clicks go to btnDel, and both the checkbox and the root layout send
        // their clicks to onClick.
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setOnClickListener(mDelClickJavaLangObjectNull);
            this.subCheckBox.setOnClickListener(mItemClickJavaLangObjectNull);
            this.rootLayout.setOnClickListener(mItemClickJavaLangObjectNull);
        }
        // Text and visibility are applied together on 0x9, so a view hidden for empty text is also
        // given that empty text.
        if ((dirtyFlags & 0x9L) != 0) {
            this.codInfoText.setVisibility(viewModelCodInfoEmptyVISIBLEGONE);
            TextViewBindingAdapter.setText(this.codInfoText, viewModelCodInfo);
            TextViewBindingAdapter.setText(this.dateTimeText, viewModelDateTime);
            this.subCheckBox.setVisibility(viewModelIsShowChbVISIBLEGONE);
            TextViewBindingAdapter.setText(this.scanCodeText, viewModelScanCode);
            TextViewBindingAdapter.setText(this.expressNameText, viewModelExpressName);
            // The status image is set through the model's static setImageViewResource with the id
            // from getDrawable, which is 0 when the model is null.
            PictureTitleViewViewModel.setImageViewResource(this.statusImage, viewModelDrawable);
            this.mboundView7.setVisibility(viewModelIsShowStatusVISIBLEGONE);
            TextViewBindingAdapter.setText(this.nextStationText, viewModelNextStation);
            this.nextStationText.setVisibility(viewModelNextStationEmptyVISIBLEGONE);
            TextViewBindingAdapter.setText(this.orderMessageText, viewModelOrderMessage);
            this.orderMessageText.setVisibility(viewModelOrderMessageEmptyVISIBLEGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the checkbox when its state
            // differs. This stops a model write from subCheckListener from cycling back into
            // another change.
            CompoundButtonBindingAdapter.setChecked(this.subCheckBox, viewModelSubCheck);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is installed only on full invalidation, which includes the
            // first pass after construction; no plain OnCheckedChangeListener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.subCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, subCheckListener);
        }
    }
    /**
     * Runs when the user toggles the checkbox. It copies the checked state into the current model;
     * when the model is null the change is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener subCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subCheck
            boolean viewModelSubCheck = subCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            PictureTitleViewViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSubCheck(viewModelSubCheck);
            }
        }
    };
    // Listener Stub Implementations
    public static class DelClickListener implements android.view.View.OnClickListener{
        private PictureTitleView value;
        public DelClickListener setValue(PictureTitleView value) {
            this.value = value;
            // Returns null for a null view, so no listener is attached and onClick never runs
            // without a target.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Confirm button clicks go to the view object's btnDel.
            this.value.btnDel(arg0); 
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private PictureTitleView value;
        public ItemClickListener setValue(PictureTitleView value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Checkbox and root layout clicks go to the view object's onClick.
            this.value.onClick(arg0); 
        }
    }
}
