/*
 * Generated binding that connects the JS-bridge layout to its three variables. Setters and
 * observer callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and reapplies only the affected parts. The
 * activity supplies the bottom-button visibility and the click targets, while the presenter and
 * model are pushed into the included title bar, which is then executed in the same pass. The
 * nested listener stubs forward clicks to the activity's handler methods.
 */
package com.talnelin.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.webview.BR;
import com.talnelin.webview.JsBridgeActivity;
import com.talnelin.webview.R;

public class ActivityJsbridgeBindingImpl extends ActivityJsbridgeBinding {

    /**
     * Eleven binding slots, with the included title layout placed under the root view's slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 10 so that mapBindings can place views that carry no binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * These listener stubs are created lazily in executeBindings and reused on later passes, each
     * time re-pointed at the current activity.
     */
    private SignDialogClickListener mSignDialogClickListenerOnUploadAndro;
    private SignPicClickListener mSignPicClickListenerOnSignPicAndroidV;
    private ErrorClickListener mErrorClickListenerOnErrotBtnClickAndro;
    private BackClickListener mBackClickListenerOnBackBtnClickAndroidV;
    private UploadLogisticsListener mUploadLogisticsListenerOnSignDialoAndro;
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces this with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include under slot 0 is bound into slot 6 using the common module's title layout.
        sIncludes.setIncludes(0, new String[] {"comon_title_layout"}, new int[] {6}, new int[] {com.talnelin.common.R.layout.comon_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.btn_layout, 9);
        sViewsWithIds.put(R.id.web_view, 10);
    }


    public ActivityJsbridgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 11 views or included
        // bindings, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityJsbridgeBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Each cast must match the type at that slot: 1 back, 9 container, 5 sign picture, 3 sign
        // dialog, 4 upload, 6 title bar, 2 error, 7 title, 8 title text, 10 web view.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[6]
                , (android.widget.Button) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[10]
        );
        // Clears the tags the layout used to mark these views for mapBindings, leaving the tags
        // free for other use.
        this.btnBack.setTag(null);
        this.btnSignPic.setTag(null);
        this.btnSignDialog.setTag(null);
        this.btnUpload.setTag(null);
        this.btnError.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings pass to apply every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask tested in executeBindings (0x18, 0x14, 0x11), so
                // one bit makes every section run.
                mDirtyFlags = 0x10L;
        }
        // The included title bar is invalidated too, so its own bindings are fully refreshed.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left uncleared since the last executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the included title bar also makes this binding report pending
        // work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id that is not one of the three variables, so callers can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.titlePresenter == variableId) {
            setTitlePresenter((com.talnelin.common.ClickHelper) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.webview.JsBridgeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlePresenter(@Nullable ClickHelper TitlePresenter) {
        // The presenter is not observed, so it is only reapplied when this setter or invalidateAll
        // runs.
        this.mTitlePresenter = TitlePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titlePresenter);
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        // Starts observing the new model in slot 0 and drops the old one; notifications from it
        // arrive in onFieldChange case 0.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable JsBridgeActivity Activity) {
        // The activity is not observed, so later changes to its showBottomBtn or stationMode
        // fields only take effect after setActivity or invalidateAll is called again.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title bar so its observations follow the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is the title model and 1 is the title bar.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.talnelin.common.databinding.ComonTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change marks the model dirty; a notification for a single property
        // returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(ComonTitleLayoutBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // No mask in executeBindings tests 0x2 on its own, so this bit only makes
                // hasPendingBindings report true until the next pass.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityShowBottomBtnVisibilityInt = 0;
        // Each variable is read once into a local so that the whole pass uses one consistent set
        // of values.
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.common.ClickHelper titlePresenter = mTitlePresenter;
        com.talnelin.webview.JsBridgeActivity activity = mActivity;
        SignDialogClickListener activityShowSignDialogAndroidOnClickUploadAndro = null;
        SignPicClickListener signPicClickListener = null;
        UploadLogisticsListener uploadLogisticsListener = null;
        ErrorClickListener errorClickListener = null;
        BackClickListener userYtoCommonBackClickListener = null;

        // 0x18 is activity (0x8) or invalidateAll (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
                boolean activityShowBottomBtn = false;
                boolean activityStationMode = false;

                // With a null activity every listener stays null and both flags stay false. The
                // buttons then lose their listeners and the three togglable buttons become GONE.
                if (activity != null) {
                    // read activity.showSignDialog(android.view.View)
                    activityShowSignDialogAndroidOnClickUploadAndro = (((mSignDialogClickListenerOnUploadAndro == null) ? (mSignDialogClickListenerOnUploadAndro = new SignDialogClickListener()) : mSignDialogClickListenerOnUploadAndro).setValue(activity));
                    // read activity.showBottomBtn
                    activityShowBottomBtn = activity.showBottomBtn;
                    // read activity.stationMode
                    activityStationMode = activity.stationMode;

                    // read activity.signPicClick(android.view.View)
                    com.talnelin.webview.databinding.ActivityJsbridgeBindingImpl.SignPicClickListener activityMSignPicClickListenerOnSignPicAndroidV = null;
                    // The stub is built once and re-pointed at the activity. setValue returns the
                    // stub itself because the activity is non-null here.
                    SignPicClickListener mSignPicClickListenerOnSignPicAndroidVJavaLangObjectNull = (mSignPicClickListenerOnSignPicAndroidV == null) ? (mSignPicClickListenerOnSignPicAndroidV = new SignPicClickListener()) : mSignPicClickListenerOnSignPicAndroidV;
                    activityMSignPicClickListenerOnSignPicAndroidV = mSignPicClickListenerOnSignPicAndroidVJavaLangObjectNull.setValue(activity);
                    // read activity.errotBtnClick(android.view.View)
                    com.talnelin.webview.databinding.ActivityJsbridgeBindingImpl.ErrorClickListener activityMErrorClickListenerOnErrotBtnClickAndro = null;
                    ErrorClickListener mErrorClickListenerOnErrotBtnClickAndroJavaLangObjectNull = (mErrorClickListenerOnErrotBtnClickAndro == null) ? (mErrorClickListenerOnErrotBtnClickAndro = new ErrorClickListener()) : mErrorClickListenerOnErrotBtnClickAndro;
                    activityMErrorClickListenerOnErrotBtnClickAndro = mErrorClickListenerOnErrotBtnClickAndroJavaLangObjectNull.setValue(activity);
                    // read activity.onBackBtnClick(android.view.View)
                    com.talnelin.webview.databinding.ActivityJsbridgeBindingImpl.BackClickListener activityMBackClickListenerOnBackBtnClickAndroidV = null;
                    BackClickListener mBackClickListenerOnBackBtnClickAndroidVJavaLangObjectNull = (mBackClickListenerOnBackBtnClickAndroidV == null) ? (mBackClickListenerOnBackBtnClickAndroidV = new BackClickListener()) : mBackClickListenerOnBackBtnClickAndroidV;
                    activityMBackClickListenerOnBackBtnClickAndroidV = mBackClickListenerOnBackBtnClickAndroidVJavaLangObjectNull.setValue(activity);
                    // read activity.uploadLogisticsDataForStationOut(android.view.View)
                    com.talnelin.webview.databinding.ActivityJsbridgeBindingImpl.UploadLogisticsListener activityMUploadLogisticsListenerOnSignDialoAndro = null;
                    UploadLogisticsListener mUploadLogisticsListenerOnSignDialoAndroJavaLangObjectNull = (mUploadLogisticsListenerOnSignDialoAndro == null) ? (mUploadLogisticsListenerOnSignDialoAndro = new UploadLogisticsListener()) : mUploadLogisticsListenerOnSignDialoAndro;
                    activityMUploadLogisticsListenerOnSignDialoAndro = mUploadLogisticsListenerOnSignDialoAndroJavaLangObjectNull.setValue(activity);
                    signPicClickListener = activityMSignPicClickListenerOnSignPicAndroidV;
                    uploadLogisticsListener = activityMUploadLogisticsListenerOnSignDialoAndro;
                    errorClickListener = activityMErrorClickListenerOnErrotBtnClickAndro;
                    userYtoCommonBackClickListener = activityMBackClickListenerOnBackBtnClickAndroidV;
                }

                // read !activity.stationMode
                boolean activityStationModeNot = !activityStationMode;
                // read activity.showBottomBtn && !activity.stationMode
                boolean activityShowBottomBtnActivityStationModeNot = activityStationModeNot & activityShowBottomBtn;
                // 0x40 or 0x20 records which branch the visibility expression took during this
                // pass.
                if((dirtyFlags & 0x18L) != 0) {
                    // For example, showBottomBtn true with stationMode false gives VISIBLE.
                    // stationMode true gives GONE whatever showBottomBtn is.
                    if(activityShowBottomBtnActivityStationModeNot) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read activity.showBottomBtn && !activity.stationMode ? View.VISIBLE : View.GONE
                activityShowBottomBtnVisibilityInt = activityShowBottomBtnActivityStationModeNot ? View.VISIBLE : View.GONE;
        }

        // Only the sign-picture, sign-dialog and error buttons have their visibility set; the back
        // and upload buttons only receive listeners.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnBack.setOnClickListener(userYtoCommonBackClickListener);
            this.btnSignPic.setVisibility(activityShowBottomBtnVisibilityInt);
            this.btnSignPic.setOnClickListener(signPicClickListener);
            this.btnSignDialog.setVisibility(activityShowBottomBtnVisibilityInt);
            this.btnSignDialog.setOnClickListener(activityShowSignDialogAndroidOnClickUploadAndro);
            this.btnUpload.setOnClickListener(uploadLogisticsListener);
            this.btnError.setVisibility(activityShowBottomBtnVisibilityInt);
            this.btnError.setOnClickListener(errorClickListener);
        }
        // 0x14 is presenter (0x4) or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBar.setPresenter(titlePresenter);
        }
        // 0x11 is model (0x1) or invalidateAll.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleBar.setTitleModel(titleModel);
        }
        // Runs the title bar's pending bindings now, after the presenter and model have been
        // pushed into it above.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Activity that clicks are forwarded to; null while no activity is bound.
         */
        private com.talnelin.webview.JsBridgeActivity value;
        public BackClickListener setValue(com.talnelin.webview.JsBridgeActivity value) {
            this.value = value;
            // Returning null for a null activity makes the view receive no listener instead of a
            // stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's back handler.
            this.value.onBackBtnClick(arg0); 
        }
    }
    /**
     * Stub for the error button that forwards clicks to the activity's errotBtnClick.
     */
    public static class ErrorClickListener implements android.view.View.OnClickListener{
        private com.talnelin.webview.JsBridgeActivity value;
        public ErrorClickListener setValue(com.talnelin.webview.JsBridgeActivity value) {
            this.value = value;
            // Same null rule as the back stub: no activity means no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.errotBtnClick(arg0); 
        }
    }
    /**
     * Stub set on btnSignDialog that forwards clicks to the activity's showSignDialog.
     */
    public static class SignDialogClickListener implements android.view.View.OnClickListener{
        private com.talnelin.webview.JsBridgeActivity value;
        public SignDialogClickListener setValue(com.talnelin.webview.JsBridgeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSignDialog(arg0); 
        }
    }
    /**
     * Stub set on btnSignPic that forwards clicks to the activity's signPicClick.
     */
    public static class SignPicClickListener implements android.view.View.OnClickListener{
        private com.talnelin.webview.JsBridgeActivity value;
        public SignPicClickListener setValue(com.talnelin.webview.JsBridgeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.signPicClick(arg0); 
        }
    }
    /**
     * Stub set on btnUpload that forwards clicks to the activity's
     * uploadLogisticsDataForStationOut.
     */
    public static class UploadLogisticsListener implements android.view.View.OnClickListener{
        private com.talnelin.webview.JsBridgeActivity value;
        public UploadLogisticsListener setValue(com.talnelin.webview.JsBridgeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadLogisticsDataForStationOut(arg0); 
        }
    }

    // flag mapping
        // flag 0 (0x1L): titleModel
        // flag 1 (0x2L): titleBar
        // flag 2 (0x4L): titlePresenter
        // flag 3 (0x8L): activity
        // flag 4 (0x10L): invalidateAll
        // flag 5 (0x20L): activity.showBottomBtn && !activity.stationMode is false
        // flag 6 (0x40L): activity.showBottomBtn && !activity.stationMode is true
    // end flag mapping
}
