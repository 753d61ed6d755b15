/*
 * Binds the station settings layout, including a shared title layout, to a title model, a settings
 * entity, a ClickHelper and a PickupCodeController. Setters and observable callbacks OR bits into
 * mDirtyFlags: 0x1 title model, 0x2 entity, 0x4 click handler, 0x8 presenter, 0x10 the entity's
 * setting property, and 0x20 a full invalidation. executeBindings applies the matching values,
 * passes the title model and click handler into the included title binding, then runs that binding
 * in the same pass. A text watcher copies the edited setting text back into the entity.
 */
package com.talnelin.station.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.station.BR;
import com.talnelin.station.R;
import com.talnelin.station.pageentity.StationSettingPageEntity;
import com.talnelin.station.pickupcode.PickupCodeController;

public class ActivityStationSettingBindingImpl extends ActivityStationSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the seven passed to mapBindings; the title layout is included inside
        // slot 0 (the root) and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"comon_title_layout"}, new int[]{5}, new int[]{com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        // The switch has an id but no expression, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.sms_notification_switch_view, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    /**
     * The included title layout's binding; invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    private final ComonTitleLayoutBinding mboundView5;
    // listeners
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView3's current text into the entity's setting. If no entity is set, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of pageEntity.setting
            //         is pageEntity.setSetting((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // pageEntity != null
            boolean pageEntityJavaLangObjectNull = false;
            // pageEntity
            com.talnelin.station.pageentity.StationSettingPageEntity pageEntity = ActivityStationSettingBindingImpl.this.pageEntity;



            pageEntityJavaLangObjectNull = (pageEntity) != (null);
            if (pageEntityJavaLangObjectNull) {




                pageEntity.setSetting(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityStationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, including the included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for the title model and slot 1 for the page entity.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (SwitchView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ComonTitleLayoutBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView5);
        this.backIcon.setTag(null);
        this.titleLayout.setTag(null);
        this.smsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, which every mask in executeBindings includes, and also invalidates the
     * included title binding so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included title binding is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((StationSettingPageEntity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ClickHelper) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((PickupCodeController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable CommonTitleModel titleModel) {
        // Observed in slot 0, but onChangeTitleModel reacts only to whole-object changes
        // (BR._all).
        updateRegistration(0, titleModel);
        this.titleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable StationSettingPageEntity pageEntity) {
        // Observed in slot 1, so a change to its setting property sets bit 0x10.
        updateRegistration(1, pageEntity);
        this.pageEntity = pageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    /**
     * Not observed; only this setter refreshes the title layout's handler (bit 0x4).
     */
    @Override
    public void setClickHandler(@Nullable ClickHelper clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable PickupCodeController presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((StationSettingPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(CommonTitleModel titleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(StationSettingPageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.setting) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change during binding
        // sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonTitleModel titleModel = this.titleModel;
        java.lang.String pageEntitySetting = null;
        com.talnelin.station.pageentity.StationSettingPageEntity pageEntity = this.pageEntity;
        ClickHelper clickHandler = this.clickHandler;
        PickupCodeController presenter = this.presenter;
        SecondaryClickListener presenterOnPickupCodeClickListener = null;
        PrimaryClickListener presenterShowDevelopingNoteListener = null;

        // 0x32 is 0x20, 0x10 or 0x2: a full rebind, a setting change or a new entity re-reads the
        // text; a null entity leaves it null.
        if ((dirtyFlags & 0x32L) != 0) {



                if (pageEntity != null) {
                    // read pageEntity.setting
                    pageEntitySetting = pageEntity.getSetting();
                }
        }
        // 0x28 is 0x20 or 0x8. With a null presenter both listener locals stay null, so the views
        // below lose their click handlers.
        if ((dirtyFlags & 0x28L) != 0) {

                if (presenter != null) {
                    // read presenter::onPickupCodeClick
                    presenterOnPickupCodeClickListener = (((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setPresenter(presenter));
                    // read presenter::showDevelopingNote
                    presenterShowDevelopingNoteListener = (((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).setPresenter(presenter));
                }
        }
        // The click handler is handed to the included title binding's presenter variable, not used
        // on this layout's views.
        if ((dirtyFlags & 0x24L) != 0) {

                this.mboundView5.setPresenter(clickHandler);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                this.mboundView5.setTitleModel(titleModel);
        }
        // Pushes the setting into mboundView3.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pageEntitySetting);
        }
        // The watcher object never changes, so it is attached only on a full rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextWatcher);
        }
        // backIcon and titleLayout both forward to onPickupCodeClick, and smsLayout to
        // showDevelopingNote.
        if ((dirtyFlags & 0x28L) != 0) {

            this.backIcon.setOnClickListener(presenterOnPickupCodeClickListener);
            this.titleLayout.setOnClickListener(presenterOnPickupCodeClickListener);
            this.smsLayout.setOnClickListener(presenterShowDevelopingNoteListener);
        }
        // Runs the included binding after its variables were set above, so it applies them in this
        // same pass.
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks go to; setPresenter replaces it on each rebind that has a
         * presenter.
         */
        private PickupCodeController value;
        /**
         * Returns null for a null presenter, so a caller that assigns the result clears the
         * listener.
         */
        public PrimaryClickListener setPresenter(PickupCodeController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to showDevelopingNote.
            this.value.showDevelopingNote(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private PickupCodeController value;
        public SecondaryClickListener setPresenter(PickupCodeController value) {
            this.value = value;
            // Same null rule as PrimaryClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onPickupCodeClick.
            this.value.onPickupCodeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
