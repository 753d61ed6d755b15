/*
 * Binds the dispatch-notice screen to a title model and a page entity that are observed, and to an
 * activity and a click helper held as plain values. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits and updates
 * the views that depend on them. The title bar comes from an included layout with its own child
 * binding, which is passed the title model and click helper and is invalidated, checked and run
 * with this one. The note shown in templateText is two-way, because noteWatcher writes edits back
 * into the entity.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.common.ClickHelper;
import com.talnelin.scan.BR;

/**
 * Dirty bits are 0x1 title model, 0x2 page entity, 0x4 activity, 0x8 click helper, 0x10
 * templateName, 0x20 templateNote and 0x40 full invalidation.
 */
public class ActivityDispatchNoticeBindingImpl extends ActivityDispatchNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots, and the title layout included at the root (index 0) fills slot 5
        // with its child binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {5},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Views looked up only by id take slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnelin.scan.R.id.btn_layout, 6);
        sViewsWithIds.put(com.talnelin.scan.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.talnelin.scan.R.id.listview, 8);
    }

    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding titleBinding;
    /**
     * Listener objects are made on first use, then reused and only re-pointed at the current
     * activity.
     */
    private ParamtersClickListener paramtersListener;
    private SendClickListener sendListener;
    private TemplateClickListener templateListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView templateLayout;
    // writes the edited note text back into the page entity
    private androidx.databinding.InverseBindingListener noteWatcher = new androidx.databinding.InverseBindingListener() {
        // Registered as the after-change hook on templateText, and the edit is dropped while no
        // entity is set.
        @Override
        public void onChange() {
            String inputContent = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(templateText);
            com.talnelin.scan.entity.DispatchNoticePageEntity pageEntity = mPageEntity;
            if(pageEntity!=null){
                pageEntity.setTemplateNote(inputContent);
            }
        }
    };

    public ActivityDispatchNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 9-slot array that the private constructor casts to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDispatchNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, matching slot ids 0 and 1 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The child binding sits in slot 5 and is linked to this one as its container.
        this.titleBinding = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[5];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.templateLayout = (android.widget.TextView) bindings[2];
        this.templateLayout.setTag(null);
        this.templateText.setTag(null);
        this.sendButton.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Only bit 0x40 is set, and every mask below includes it, so the first pass fills all
        // views and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Also invalidates the title binding so both refresh together on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or its title child still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The BR.presenter id is routed to setCommonHandler. Unknown ids return false, and a wrongly
     * typed value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.DispatchNoticePageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.DispatchNoticeActivity) variable);
        }
        else if (BR.presenter == variableId) {
            setCommonHandler((ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Slot 0 moves the observer to the new title model, whose whole-object changes set 0x1.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.DispatchNoticePageEntity PageEntity) {
        // Slot 1 observes the page entity, whose templateName and templateNote changes set 0x10
        // and 0x20.
        updateRegistration(1, PageEntity);
        this.mPageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.DispatchNoticeActivity Activity) {
        // The activity is not observed, so only this setter sets 0x4, which rebinds the three
        // click listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(@Nullable ClickHelper CommonHandler) {
        // Notifies under BR.presenter, the same id that setVariable maps to this setter.
        this.mCommonHandler = CommonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the title binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are observed, and anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.DispatchNoticePageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a templateNote change sets 0x20, which matches only mask 0x62, so just
     * templateText is rewritten. A whole-object change sets 0x2, which is in both 0x52 and 0x62.
     */
    private boolean onChangePageEntity(com.talnelin.scan.entity.DispatchNoticePageEntity PageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.templateName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.templateNote) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes made during this pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageEntityTemplateName = null;
        java.lang.String pageEntityTemplateNote = null;
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.scan.entity.DispatchNoticePageEntity pageEntity = mPageEntity;
        com.talnelin.scan.activity.DispatchNoticeActivity activity = mActivity;
        ClickHelper commonHandler = mCommonHandler;
        SendClickListener sendClick = null;
        TemplateClickListener templateClick = null;
        ParamtersClickListener paramtersClick = null;

        // 0x72 joins both entity masks. With a null entity both strings stay null, and the two
        // texts are cleared.
        if ((dirtyFlags & 0x72L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.templateNote
                        pageEntityTemplateNote = pageEntity.getTemplateNote();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.templateName
                        pageEntityTemplateName = pageEntity.getTemplateName();
                    }
            }
        }



        // With a null activity all listener locals stay null, and the views below lose their click
        // listeners.
        if ((dirtyFlags & 0x44L) != 0) {


                // activity!=null
                boolean activityNotNull = false;



                activityNotNull = (activity) != (null);
            if (activityNotNull) {


                if ((dirtyFlags & 0x44L) != 0) {

                        if(sendListener==null){
                            sendListener = new SendClickListener();
                        }
                        sendClick = sendListener.bindActivity(activity);


                        if(templateListener==null){
                            templateListener = new TemplateClickListener();
                        }
                        templateClick = templateListener.bindActivity(activity);


                        if(paramtersListener==null){
                            paramtersListener = new ParamtersClickListener();
                        }
                        paramtersClick = paramtersListener.bindActivity(activity);
                }
            }
        }
        // The title binding gets the click helper under 0x8 and the title model under 0x1, and it
        // applies them in executeBindingsOn at the end.
        if ((dirtyFlags & 0x48L) != 0) {

            this.titleBinding.setPresenter(commonHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleBinding.setTitleModel(titleModel);
        }
        // templateLayout, templateText and sendButton each get one of the three listeners.
        if ((dirtyFlags & 0x44L) != 0) {

            this.templateLayout.setOnClickListener(templateClick);
            this.templateText.setOnClickListener(paramtersClick);
            this.sendButton.setOnClickListener(sendClick);
        }
        // The adapter skips the write when the text is already equal, so a note typed by the user
        // and echoed back from the entity does not loop.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateText, pageEntityTemplateNote);
        }
        // The watcher is installed only on a full invalidation, once per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.templateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteWatcher);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, pageEntityTemplateName);
        }
        // Applies the title binding's pending changes in the same pass.
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    public static class ParamtersClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.DispatchNoticeActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skipToCusomParamters(arg0); 
        }
        /**
         * Returns null for a null activity so the view's listener is cleared. onClick relies on
         * the activity having been set.
         */
        public ParamtersClickListener bindActivity(com.talnelin.scan.activity.DispatchNoticeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to btnSendClick on the bound activity.
     */
    public static class SendClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.DispatchNoticeActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnSendClick(arg0); 
        }
        public SendClickListener bindActivity(com.talnelin.scan.activity.DispatchNoticeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to changeMessageTemplate on the bound activity.
     */
    public static class TemplateClickListener implements android.view.View.OnClickListener{
        private com.talnelin.scan.activity.DispatchNoticeActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeMessageTemplate(arg0); 
        }
        public TemplateClickListener bindActivity(com.talnelin.scan.activity.DispatchNoticeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
