/*
 * Binds the settings page. It maps seventeen view slots, forwards a title model and click helper
 * into the included title bar, and uses a SyncTimeSettings presenter to show or hide rows and wire
 * their click handlers. Setters record a dirty bit and request a rebind. executeBindings takes and
 * clears those bits, derives each view state from the presenter, and writes only the groups whose
 * inputs changed. Click handling goes through three cached listener objects, each of which holds
 * the presenter and calls one of its methods.
 */
package com.talnelin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.settings.SyncTimeSettings;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind with a non-null presenter and reused afterwards; each later rebind
     * only swaps the presenter they hold.
     */
    private ShowSyncTimePickerClickListener mPresenterShowSyncTimePickerAndroidViewViewOnClickListener;
    private ShowSiteClickListener mPresenterShowSiteAndroidViewViewOnClickListener;
    private LogoutClickListener mPresenterLogoutAndroidViewViewOnClickListener;
    // 0x1 titleModel, 0x2 presenter, 0x4 listener, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    @Nullable
    private final ComonTitleLayoutBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final View mboundView7;

    static {
        // Seventeen slots: 0 is the root, 1 to 12 are views tagged for binding, 13 is the included
        // title binding, and 14 to 16 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"comon_title_layout"}, new int[]{13}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.synchronizt_time_tv, 14);
        sViewsWithIds.put(R.id.device_switch_view, 15);
        sViewsWithIds.put(R.id.switch_view, 16);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The argument order does not follow slot order; for example, the version row is slot 1
        // and the device switch is slot 15.
        super(bindingComponent, root, 1
                , (SwitchView) bindings[15]
                , (View) bindings[8]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (SwitchView) bindings[16]
                , (TextView) bindings[14]
        );
        this.mboundView01 = (ComonTitleLayoutBinding) bindings[13];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        // Each bound view has its binding marker tag cleared once it has been captured.
        this.dividerA.setTag(null);
        this.arrowImage.setTag(null);
        this.syncTimeLayout.setTag(null);
        this.barGunLayout.setTag(null);
        this.qrImage.setTag(null);
        this.clearCacheLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.versionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit 0x8 is needed, since every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 8;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.usercenter.settings.SyncTimeSettings) variable);
        } else if (BR.listener == variableId) {
            setListener((com.talnelin.common.ClickHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    /**
     * The presenter is not registered for change callbacks the way the title model is. Later
     * changes to isManager or autoUploadClosed on the same object are not seen until setPresenter
     * or invalidateAll runs again.
     */
    @Override
    public void setPresenter(@Nullable com.talnelin.usercenter.settings.SyncTimeSettings Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.talnelin.common.ClickHelper Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only the whole-object notification counts; property-level changes on the title model
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The setters never store bits 0x10 and above in mDirtyFlags; they are set on this
            // local copy to steer the branches below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = mTitleModel;
        SyncTimeSettings presenter = mPresenter;
        ClickHelper listener = mListener;
        // Defaults for a null presenter: not a manager and no click listeners, so the rows stay
        // visible and their click handlers are cleared.
        boolean presenterIsManager = false;
        ShowSyncTimePickerClickListener presenterShowSyncTimePicker = null;
        ShowSiteClickListener presenterShowSite = null;
        LogoutClickListener presenterLogout = null;
        int managerVisibility = 0;
        boolean hideDivider = false;
        int dividerVisibility = 0;

        // 0xa is the presenter bit 0x2 plus invalidate-all 0x8, and everything derived from the
        // presenter is recomputed only then.
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenter != null) {
                presenterIsManager = presenter.isManager;
                // The cached listener is created once. setValue stores the presenter and returns
                // the listener itself, or null when the presenter is null.
                presenterShowSyncTimePicker = ((mPresenterShowSyncTimePickerAndroidViewViewOnClickListener == null) ? (mPresenterShowSyncTimePickerAndroidViewViewOnClickListener = new ShowSyncTimePickerClickListener()) : mPresenterShowSyncTimePickerAndroidViewViewOnClickListener).setValue(presenter);
                presenterShowSite = ((mPresenterShowSiteAndroidViewViewOnClickListener == null) ? (mPresenterShowSiteAndroidViewViewOnClickListener = new ShowSiteClickListener()) : mPresenterShowSiteAndroidViewViewOnClickListener).setValue(presenter);
                presenterLogout = ((mPresenterLogoutAndroidViewViewOnClickListener == null) ? (mPresenterLogoutAndroidViewViewOnClickListener = new LogoutClickListener()) : mPresenterLogoutAndroidViewViewOnClickListener).setValue(presenter);
            }
            if (presenterIsManager) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            // managers don't see these rows
            managerVisibility = presenterIsManager ? View.GONE : View.VISIBLE;
        }
        // The branch above sets bit 0x10 for a non-manager, so autoUploadClosed is read only then.
        // For example, autoUploadClosed true gives hideDivider false, and a null presenter gives
        // hideDivider true.
        if ((dirtyFlags & 0x10L) != 0) {
            hideDivider = !(presenter != null ? presenter.autoUploadClosed : false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A manager hides the divider whatever autoUploadClosed holds.
            if (presenterIsManager) {
                hideDivider = true;
            }
            dirtyFlags |= hideDivider ? 0x80L : 0x40L;
            // Worked trace: a non-manager with autoUploadClosed false gives hideDivider true, so
            // the divider is GONE; a manager gets GONE for the divider and for every row that uses
            // managerVisibility.
            dividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the listener bit 0x4 plus invalidate-all; the click helper is handed to the
            // title bar as its presenter.
            this.mboundView01.setPresenter(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the title bit 0x1 plus invalidate-all.
            this.mboundView01.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All presenter-driven views are written in one block, so any presenter change resets
            // every row's visibility and click listener together.
            this.mboundView10.setVisibility(managerVisibility);
            this.mboundView12.setVisibility(managerVisibility);
            // The image in slot 6 and the logout row share the listener that calls openUpdatePwd.
            this.mboundView6.setOnClickListener(presenterLogout);
            this.mboundView7.setVisibility(managerVisibility);
            this.dividerA.setVisibility(dividerVisibility);
            // The arrow image and the sync-time row both call showDeviceName.
            this.arrowImage.setOnClickListener(presenterShowSite);
            this.syncTimeLayout.setVisibility(managerVisibility);
            this.syncTimeLayout.setOnClickListener(presenterShowSite);
            this.barGunLayout.setVisibility(managerVisibility);
            // The QR image and the version row both call showSyncTimePicker.
            this.qrImage.setOnClickListener(presenterShowSyncTimePicker);
            this.clearCacheLayout.setVisibility(managerVisibility);
            this.logoutLayout.setVisibility(managerVisibility);
            this.logoutLayout.setOnClickListener(presenterLogout);
            this.versionLayout.setOnClickListener(presenterShowSyncTimePicker);
        }
        executeBindingsOn(mboundView01);
    }

    /**
     * onClick calls the stored presenter directly. executeBindings attaches this listener to a
     * view only when setValue received a non-null presenter, because setValue returns null
     * otherwise.
     */
    public static class LogoutClickListener implements View.OnClickListener {
        private SyncTimeSettings value;

        public LogoutClickListener setValue(SyncTimeSettings value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.openUpdatePwd(view);
        }
    }

    public static class ShowSiteClickListener implements View.OnClickListener {
        private SyncTimeSettings value;

        public ShowSiteClickListener setValue(SyncTimeSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showDeviceName(view);
        }
    }

    public static class ShowSyncTimePickerClickListener implements View.OnClickListener {
        private SyncTimeSettings value;

        public ShowSyncTimePickerClickListener setValue(SyncTimeSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showSyncTimePicker(view);
        }
    }
}
