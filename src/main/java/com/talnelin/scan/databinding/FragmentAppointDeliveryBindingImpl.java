/*
 * Binds the views of a FrameLayout-rooted screen to a FragmentAppointDeliveryEntity and to an
 * AppointDeliveryFragment presenter. Setters and entity change notifications only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, rereads
 * only the entity properties whose bits are set, and pushes text, visibility and click listeners
 * onto the views. Text typed into carSignEt flows the other way, into the entity's carSignNum,
 * through an inverse listener. Six small listener classes each hold the presenter and forward a
 * click to one presenter method.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class FragmentAppointDeliveryBindingImpl extends FragmentAppointDeliveryBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // car_sign_layout at 12, refresh_layout at 13 and listview at 14. The private constructor
        // casts those slots to LinearLayout, SmartRefreshLayout and RecyclerView, so the slot
        // numbers here and there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.car_sign_layout, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.listview, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the entity's errorNumNote.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Clicking this layout calls the presenter's hidePushFailNumNote.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows selectModuleName, and a click opens the presenter's module dialog.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible only while the entity's errorNoteFlag is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mPresenterShowModuleDialogAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created the first time executeBindings needs it and is
     * then reused; later rebinds only swap the presenter inside it.
     */
    private OnClickListenerImpl1 mPresenterUploadAllDataAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterHidePushFailNumNoteAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnClidkDelImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickScanImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterShowDeliveryAreaDialogAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener carSignEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of carSignEt once the text watcher is installed. It reads the current
        // text and stores it as carSignNum, and does nothing while no entity is set.
        @Override
        public void onChange() {
            // Inverse of pageEntity.carSignNum
            //         is pageEntity.setCarSignNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carSignEt);
            // localize variables for thread safety
            // pageEntity
            com.talnelin.scan.entity.FragmentAppointDeliveryEntity pageEntity = mPageEntity;
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;

            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {

                // If the entity's setter notifies BR.carSignNum, onChangePageEntity raises 0x20
                // and the next pass writes this same text back to carSignEt and updates the delete
                // icon's visibility.
                pageEntity.setCarSignNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 15-slot array, indices 0 to 14. Views carrying binding
     * tags land at their tag index, and the ids in sViewsWithIds land at 12 to 14.
     */
    public FragmentAppointDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAppointDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one setPageEntity registers
        // the entity in.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is set to null once the view has been located.
        this.allUploadBtn1.setTag(null);
        this.carSignEt.setTag(null);
        this.iconCarSignScan.setTag(null);
        this.iconScanDelCarSign.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pageNum.setTag(null);
        this.pagenumTv.setTag(null);
        this.signName.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // The first full pass is scheduled here. It is the only route, besides a later
        // invalidateAll, by which the carSignEt text watcher gets installed.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x400 alone. That is enough because every mask tested in
     * executeBindings includes 0x400, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from the moment any setter or notification raises a bit until executeBindings clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. A value of
     * the wrong type for a known id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.FragmentAppointDeliveryEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.scan.fragment.AppointDeliveryFragment) variable);
        }
        else if (BR.MyClickHandler == variableId) {
            setMyClickHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves change observation from the previous entity to this one
     * under local field 0, so later property events reach onFieldChange. Bit 0x1 is part of every
     * entity-derived mask, so all seven entity-driven view updates are redone. Null is accepted
     * and blanks those views.
     */
    public void setPageEntity(@Nullable com.talnelin.scan.entity.FragmentAppointDeliveryEntity PageEntity) {
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x402, so a new presenter rebuilds just the click listeners and
     * leaves entity-driven views untouched.
     */
    public void setPresenter(@Nullable com.talnelin.scan.fragment.AppointDeliveryFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Only the field is stored; unlike the other two setters, it raises no dirty bit and requests
     * no rebind.
     */
    public void setMyClickHandler(@Nullable com.talnelin.common.ClickHelper MyClickHandler) {
        this.mMyClickHandler = MyClickHandler;
    }

    /**
     * Field 0 is the only observed field. The return value tells the caller whether the change
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((com.talnelin.scan.entity.FragmentAppointDeliveryEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property to its own dirty bit. BR._all raises 0x1, which rereads every
     * property, and any other id returns false without scheduling work. Example: a carSignNum
     * event sets 0x20, so only mask 0x421 matches beyond the rest, and only carSignEt and
     * iconScanDelCarSign are refreshed.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.FragmentAppointDeliveryEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deliveryPageShowName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectModuleName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.carSignNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pageTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pageNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.errorNoteFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.errorNumNote) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that lands mid-pass therefore
     * raises fresh bits and gets its own rebind instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the entity or presenter is null. Text
        // becomes null, mboundView9 and the delete icon become GONE, and click listeners are
        // removed.
        java.lang.String pageEntityCarSignNum = null;
        java.lang.String pageEntityPageTitle = null;
        boolean pageEntityCarSignNumIsEmpty = false;
        java.lang.String pageEntityErrorNumNote = null;
        java.lang.String pageEntityPageNum = null;
        int pageEntityErrorNoteFlagAndroidViewVISIBLEViewGONE = 0;
        boolean pageEntityErrorNoteFlag = false;
        java.lang.String pageEntityDeliveryPageShowName = null;
        java.lang.String pageEntitySelectModuleName = null;
        com.talnelin.scan.entity.FragmentAppointDeliveryEntity pageEntity = mPageEntity;
        com.talnelin.scan.fragment.AppointDeliveryFragment presenter = mPresenter;
        int pageEntityCarSignNumIsEmptyViewGONEViewVISIBLE = 0;
        com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl.OnClickListenerImpl presenterShowModuleDialogAndroidViewViewOnClickListener = null;
        com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl.OnClickListenerImpl1 presenterUploadAllDataAndroidViewViewOnClickListener = null;
        com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl.OnClickListenerImpl2 presenterHidePushFailNumNoteAndroidViewViewOnClickListener = null;
        com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl.OnClickListenerImpl3 presenterOnClidkDelImgAndroidViewViewOnClickListener = null;
        com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl.OnClickListenerImpl4 presenterOnClickScanImgAndroidViewViewOnClickListener = null;
        com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl.OnClickListenerImpl5 presenterShowDeliveryAreaDialogAndroidViewViewOnClickListener = null;

        // 0x7f9 is the union of bits 0, 3 to 9 and 10, which covers every entity-related mask. A
        // presenter-only change (0x2) skips all entity reads.
        if ((dirtyFlags & 0x7f9L) != 0) {


            // Bit 0x1 means the entity was replaced, 0x100 means errorNoteFlag changed, and 0x400
            // means a full pass.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.errorNoteFlag
                        pageEntityErrorNoteFlag = pageEntity.isErrorNoteFlag();
                    }
                // The chosen branch is recorded only in the local copy of the flags, as 0x1000 for
                // true and 0x800 for false.
                if((dirtyFlags & 0x501L) != 0) {
                    if(pageEntityErrorNoteFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read pageEntity.errorNoteFlag ? View.VISIBLE : View.GONE
                    pageEntityErrorNoteFlagAndroidViewVISIBLEViewGONE = ((pageEntityErrorNoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.pageTitle
                        pageEntityPageTitle = pageEntity.getPageTitle();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.selectModuleName
                        pageEntitySelectModuleName = pageEntity.getSelectModuleName();
                    }
            }
            // TextUtils.isEmpty counts both null and "" as empty. Example: carSignNum "A12" gives
            // false, so the delete icon is VISIBLE; null gives true, so it is GONE.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.carSignNum
                        pageEntityCarSignNum = pageEntity.getCarSignNum();
                    }


                    // read TextUtils.isEmpty(pageEntity.carSignNum)
                    pageEntityCarSignNumIsEmpty = android.text.TextUtils.isEmpty(pageEntityCarSignNum);
                if((dirtyFlags & 0x421L) != 0) {
                    if(pageEntityCarSignNumIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read TextUtils.isEmpty(pageEntity.carSignNum) ? View.GONE : View.VISIBLE
                    pageEntityCarSignNumIsEmptyViewGONEViewVISIBLE = ((pageEntityCarSignNumIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The remaining reads follow the same pattern. Each mask combines 0x1, 0x400 and one
            // property bit: 0x200 for errorNumNote, 0x80 for pageNum and 0x8 for
            // deliveryPageShowName.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.errorNumNote
                        pageEntityErrorNumNote = pageEntity.getErrorNumNote();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.pageNum
                        pageEntityPageNum = pageEntity.getPageNum();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (pageEntity != null) {
                        // read pageEntity.deliveryPageShowName
                        pageEntityDeliveryPageShowName = pageEntity.getDeliveryPageShowName();
                    }
            }
        }
        // Each listener is created once and then reused, with the current presenter stored via
        // setValue. When the presenter is null, these checks leave the locals null.
        if ((dirtyFlags & 0x402L) != 0) {

                if (presenter != null) {
                    // read presenter::showModuleDialog
                    presenterShowModuleDialogAndroidViewViewOnClickListener = (((mPresenterShowModuleDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowModuleDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterShowModuleDialogAndroidViewViewOnClickListener).setValue(presenter));
                }
                if (presenter != null) {
                    // read presenter::uploadAllData
                    presenterUploadAllDataAndroidViewViewOnClickListener = (((mPresenterUploadAllDataAndroidViewViewOnClickListener == null) ? (mPresenterUploadAllDataAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterUploadAllDataAndroidViewViewOnClickListener).setValue(presenter));
                }
                if (presenter != null) {
                    // read presenter::hidePushFailNumNote
                    presenterHidePushFailNumNoteAndroidViewViewOnClickListener = (((mPresenterHidePushFailNumNoteAndroidViewViewOnClickListener == null) ? (mPresenterHidePushFailNumNoteAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterHidePushFailNumNoteAndroidViewViewOnClickListener).setValue(presenter));
                }
                if (presenter != null) {
                    // read presenter::onClidkDelImg
                    presenterOnClidkDelImgAndroidViewViewOnClickListener = (((mPresenterOnClidkDelImgAndroidViewViewOnClickListener == null) ? (mPresenterOnClidkDelImgAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnClidkDelImgAndroidViewViewOnClickListener).setValue(presenter));
                }
                if (presenter != null) {
                    // read presenter::onClickScanImg
                    presenterOnClickScanImgAndroidViewViewOnClickListener = (((mPresenterOnClickScanImgAndroidViewViewOnClickListener == null) ? (mPresenterOnClickScanImgAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnClickScanImgAndroidViewViewOnClickListener).setValue(presenter));
                }
                if (presenter != null) {
                    // read presenter::showDeliveryAreaDialog
                    presenterShowDeliveryAreaDialogAndroidViewViewOnClickListener = (((mPresenterShowDeliveryAreaDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowDeliveryAreaDialogAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterShowDeliveryAreaDialogAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Listeners are attached only when the presenter changes or on a full pass. A null
        // presenter clears all six views' click listeners.
        if ((dirtyFlags & 0x402L) != 0) {

            this.allUploadBtn1.setOnClickListener(presenterUploadAllDataAndroidViewViewOnClickListener);
            this.iconCarSignScan.setOnClickListener(presenterOnClickScanImgAndroidViewViewOnClickListener);
            this.iconScanDelCarSign.setOnClickListener(presenterOnClidkDelImgAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(presenterHidePushFailNumNoteAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterShowModuleDialogAndroidViewViewOnClickListener);
            this.signName.setOnClickListener(presenterShowDeliveryAreaDialogAndroidViewViewOnClickListener);
        }
        // The adapter's setText leaves the view alone when its text already matches. Because of
        // that, echoing a just-typed value back does not reset the EditText.
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carSignEt, pageEntityCarSignNum);
            this.iconScanDelCarSign.setVisibility(pageEntityCarSignNumIsEmptyViewGONEViewVISIBLE);
        }
        // The watcher is wired only under 0x400, not on every carSignNum change; it drives
        // carSignEtandroidTextAttrChanged on each edit.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carSignEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carSignEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, pageEntityErrorNumNote);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageEntitySelectModuleName);
        }
        // GONE removes the error note block from the layout entirely, not just from sight.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView9.setVisibility(pageEntityErrorNoteFlagAndroidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageNum, pageEntityPageNum);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagenumTv, pageEntityPageTitle);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signName, pageEntityDeliveryPageShowName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter clicks are forwarded to; it is replaced on every rebind that sees a
         * non-null presenter.
         */
        private com.talnelin.scan.fragment.AppointDeliveryFragment value;
        /**
         * Returns this when given a presenter and null otherwise, so the assignment in
         * executeBindings yields no listener for a null presenter.
         */
        public OnClickListenerImpl setValue(com.talnelin.scan.fragment.AppointDeliveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Uses the stored presenter directly and passes the clicked view along.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showModuleDialog(arg0); 
        }
    }
    /**
     * Forwards clicks on allUploadBtn1 to the presenter's uploadAllData.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.AppointDeliveryFragment value;
        public OnClickListenerImpl1 setValue(com.talnelin.scan.fragment.AppointDeliveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadAllData(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView11 to hidePushFailNumNote.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.AppointDeliveryFragment value;
        public OnClickListenerImpl2 setValue(com.talnelin.scan.fragment.AppointDeliveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hidePushFailNumNote(arg0); 
        }
    }
    /**
     * Forwards clicks on iconScanDelCarSign to onClidkDelImg.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.AppointDeliveryFragment value;
        public OnClickListenerImpl3 setValue(com.talnelin.scan.fragment.AppointDeliveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClidkDelImg(arg0); 
        }
    }
    /**
     * Forwards clicks on iconCarSignScan to onClickScanImg.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.AppointDeliveryFragment value;
        public OnClickListenerImpl4 setValue(com.talnelin.scan.fragment.AppointDeliveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickScanImg(arg0); 
        }
    }
    /**
     * Forwards clicks on signName to showDeliveryAreaDialog.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.talnelin.scan.fragment.AppointDeliveryFragment value;
        public OnClickListenerImpl5 setValue(com.talnelin.scan.fragment.AppointDeliveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDeliveryAreaDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageEntity
        flag 1 (0x2L): presenter
        flag 3 (0x8L): pageEntity.deliveryPageShowName
        flag 4 (0x10L): pageEntity.selectModuleName
        flag 5 (0x20L): pageEntity.carSignNum
        flag 6 (0x40L): pageEntity.pageTitle
        flag 7 (0x80L): pageEntity.pageNum
        flag 8 (0x100L): pageEntity.errorNoteFlag
        flag 9 (0x200L): pageEntity.errorNumNote
        flag 10 (0x400L): null
        flag 11 (0x800L): pageEntity.errorNoteFlag ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): pageEntity.errorNoteFlag ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): TextUtils.isEmpty(pageEntity.carSignNum) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): TextUtils.isEmpty(pageEntity.carSignNum) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
