/*
 * Binds the main page layout to a MainForRyPageEntity and a MainForRyActivity through one shared
 * dirty mask: setters and observed entity changes set bits, and executeBindings later snapshots
 * the mask and updates only the views whose bits are set. Bit 0x1 marks the entity itself, 0x2 the
 * activity, 0x4, 0x8 and 0x10 single entity fields, and 0x20 a full refresh. The entity is
 * observed, while the activity only feeds five cached click stubs that forward taps to its handler
 * methods. The constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.talnelin.commondelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.commondelivery.acitivity.MainForRyActivity;
import com.talnelin.commondelivery.entity.MainForRyPageEntity;

public class ActivityMainForRyBindingImpl extends ActivityMainForRyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // No included layouts are declared, so mapBindings only walks this layout's own views.
        includedLayouts = null;
        // Each entry sends the view with that id into the given slot of the bindings array, so
        // slots 12 to 16 are found by id rather than by tag; none of them has its tag cleared in
        // the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296701, 12);
        viewIdMap.put(2131296850, 13);
        viewIdMap.put(2131296343, 14);
        viewIdMap.put(2131296584, 15);
        viewIdMap.put(2131296681, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final GoogleBoldFontTextView mboundView7;
    // listeners
    private WaitDeliveryClickListener mActivityOnClickWaitDeliveryAndroidViewViewOnClickListener;
    private DeliveryClickListener mActivityOnClickDeliveryAndroidViewViewOnClickListener;
    private MyCenterClickListener mActivityOnClickMyCenterAndroidViewViewOnClickListener;
    private ErrorClickListener mActivityOnClickErrorAndroidViewViewOnClickListener;
    private SignClickListener mActivityOnClickSignAndroidViewViewOnClickListener;

    /**
     * Slot count 17 matches the indices 0 to 16 read by the private constructor.
     */
    public ActivityMainForRyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }
    private ActivityMainForRyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, used by the page entity; each slot must
        // hold the view type cast here or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[15]
            , (GoogleBoldFontTextView) bindings[11]
            , (GoogleBoldFontTextView) bindings[9]
            , (GoogleBoldFontTextView) bindings[5]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[16]
            , (ImageView) bindings[12]
            , (SmartRefreshLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        // Bound views have their tags cleared once mapped; the views in slots 12 to 16 were found
        // by id and are left alone.
        this.deliveryLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.errorNumText.setTag(null);
        this.signNumText.setTag(null);
        this.waitDeliverNumText.setTag(null);
        this.myCenterImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (GoogleBoldFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.signLayout.setTag(null);
        this.titleText.setTag(null);
        this.waitDeliverLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every bound view and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone matches every mask tested in
                // executeBindings, for example 0x20 & 0x31 = 0x20, so other bits add nothing.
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

    /**
     * Id 77 goes to the page entity and 21 to the activity; any other id returns false, and an
     * object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPageEntity((MainForRyPageEntity) variable);
        }
        else if (21 == variableId) {
            setActivity((MainForRyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageEntity(@Nullable MainForRyPageEntity PageEntity) {
        // Registering under local field 0 drops any previously observed entity and routes the new
        // one's change notifications to onFieldChange; a null entity leaves nothing observed.
        updateRegistration(0, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable MainForRyActivity Activity) {
        // The activity is not registered, so only a new setActivity call updates the click
        // listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageEntity((MainForRyPageEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an entity property change to the bit of the views that read it; true tells the base
     * class to rebind. Field id 0 means the whole object changed and sets 0x1, which every entity
     * mask contains. Example: id 85 sets 0x8, and in executeBindings only the 0x29 test matches,
     * so just signNumText is rewritten. Unknown ids return false.
     */
    private boolean onChangePageEntity(MainForRyPageEntity PageEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91 || fieldId == 88) {
            // Ids 91 and 88 share bit 0x4 because both counts are read and written together under
            // mask 0x25.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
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
        // Snapshotting and clearing under the lock keeps any bit set by a setter after this point
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals fix the variables for the whole pass; every value starts null, which is what the
        // views receive when the entity or activity is null.
        MainForRyPageEntity pageEntity = mPageEntity;
        MainForRyActivity activity = mActivity;
        String pageEntityOrgCode = null;
        String pageEntityTitleName = null;
        String orgCodeText = null;
        String pageEntitySignNum = null;
        String pageEntityWaitDeliverNum = null;
        String pageEntityErrorNum = null;
        String pageEntityDeliveryNum = null;
        WaitDeliveryClickListener waitDeliveryClickListener = null;
        DeliveryClickListener deliveryClickListener = null;
        MyCenterClickListener myCenterClickListener = null;
        ErrorClickListener errorClickListener = null;
        SignClickListener signClickListener = null;

        // 0x3d is the union of the entity masks 0x21, 0x29, 0x25 and 0x31, so when only the
        // activity changed (bits 0x2) all entity reads are skipped.
        if ((dirtyFlags & 0x3dL) != 0) {
            // With a null entity the org code stays null, and Java string concatenation then
            // appends the text null after the label.
            if ((dirtyFlags & 0x21L) != 0) {
                if (pageEntity != null) {
                    // read PageEntity.orgCode
                    pageEntityOrgCode = pageEntity.orgCode;
                    // read PageEntity.titleName
                    pageEntityTitleName = pageEntity.titleName;
                }
                // label text followed by the outlet code
                orgCodeText = "\u7f51\u70b9\u7f16\u7801\uff1a" + pageEntityOrgCode;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (pageEntity != null) {
                    // read PageEntity.getSignNum()
                    pageEntitySignNum = pageEntity.getSignNum();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (pageEntity != null) {
                    // read PageEntity.getWaitDeliverNum()
                    pageEntityWaitDeliverNum = pageEntity.getWaitDeliverNum();
                    pageEntityDeliveryNum = pageEntity.getDeliveryNum();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (pageEntity != null) {
                    // read PageEntity.getErrorNum()
                    pageEntityErrorNum = pageEntity.getErrorNum();
                }
            }
        }
        // Stubs are created once per binding and reused, with setValue only retargeting them; with
        // a null activity the locals stay null.
        if ((dirtyFlags & 0x22L) != 0) {
            if(activity != null) {
                // read (activity)::onClickWaitDelivery
                waitDeliveryClickListener = (((mActivityOnClickWaitDeliveryAndroidViewViewOnClickListener == null) ? (mActivityOnClickWaitDeliveryAndroidViewViewOnClickListener = new WaitDeliveryClickListener()) : mActivityOnClickWaitDeliveryAndroidViewViewOnClickListener).setValue(activity));
                // read (activity)::onClickDelivery
                deliveryClickListener = (((mActivityOnClickDeliveryAndroidViewViewOnClickListener == null) ? (mActivityOnClickDeliveryAndroidViewViewOnClickListener = new DeliveryClickListener()) : mActivityOnClickDeliveryAndroidViewViewOnClickListener).setValue(activity));
                // read (activity)::onClickMyCenter
                myCenterClickListener = (((mActivityOnClickMyCenterAndroidViewViewOnClickListener == null) ? (mActivityOnClickMyCenterAndroidViewViewOnClickListener = new MyCenterClickListener()) : mActivityOnClickMyCenterAndroidViewViewOnClickListener).setValue(activity));
                // read (activity)::onClickError
                errorClickListener = (((mActivityOnClickErrorAndroidViewViewOnClickListener == null) ? (mActivityOnClickErrorAndroidViewViewOnClickListener = new ErrorClickListener()) : mActivityOnClickErrorAndroidViewViewOnClickListener).setValue(activity));
                // read (activity)::onClickSign
                signClickListener = (((mActivityOnClickSignAndroidViewViewOnClickListener == null) ? (mActivityOnClickSignAndroidViewViewOnClickListener = new SignClickListener()) : mActivityOnClickSignAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // Kept outside the null check so a null activity removes earlier click handlers instead of
        // leaving stale ones.
        if ((dirtyFlags & 0x22L) != 0) {
            this.deliveryLayout.setOnClickListener(deliveryClickListener);
            this.errorLayout.setOnClickListener(errorClickListener);
            this.myCenterImage.setOnClickListener(myCenterClickListener);
            this.signLayout.setOnClickListener(signClickListener);
            this.waitDeliverLayout.setOnClickListener(waitDeliveryClickListener);
        }
        // Each text is rewritten only when its own bit, the entity bit 0x1 or the full-refresh bit
        // 0x20 is set; e.g. bits 0x10 alone rewrite just errorNumText.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.errorNumText, pageEntityErrorNum);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.signNumText, pageEntitySignNum);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.waitDeliverNumText, pageEntityWaitDeliverNum);
            TextViewBindingAdapter.setText(this.mboundView7, pageEntityDeliveryNum);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, orgCodeText);
            TextViewBindingAdapter.setText(this.titleText, pageEntityTitleName);
        }
    }
    // Listener Stub Implementations
    public static class WaitDeliveryClickListener implements View.OnClickListener{
        private MainForRyActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * that would call through null.
         */
        public WaitDeliveryClickListener setValue(MainForRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickWaitDelivery(arg0); 
        }
    }
    public static class DeliveryClickListener implements View.OnClickListener{
        private MainForRyActivity value;
        public DeliveryClickListener setValue(MainForRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickDelivery(arg0); 
        }
    }
    public static class MyCenterClickListener implements View.OnClickListener{
        private MainForRyActivity value;
        public MyCenterClickListener setValue(MainForRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickMyCenter(arg0); 
        }
    }
    public static class ErrorClickListener implements View.OnClickListener{
        private MainForRyActivity value;
        public ErrorClickListener setValue(MainForRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickError(arg0); 
        }
    }
    public static class SignClickListener implements View.OnClickListener{
        private MainForRyActivity value;
        public SignClickListener setValue(MainForRyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSign(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
