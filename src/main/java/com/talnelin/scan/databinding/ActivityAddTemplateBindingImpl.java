/*
 * Implements the add-template binding with a dirty-flag bitmask. Each setter stores its variable,
 * sets one bit under the object lock and requests a rebind. executeBindings later takes and clears
 * the bits and pushes only the affected values to views. titleModel and titleHandler go to the
 * included blue title layout, pageEntity decides whether the pickup-code text is shown, and
 * observable titleModel and pageEntity sit in slots 0 and 1.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityAddTemplateBindingImpl extends ActivityAddTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes common_blue_title_layout at binding index 2. The 15 slots
        // cover the root, the pickup-code text at index 1, the include at 2 and the twelve
        // id-mapped views at 3 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"common_blue_title_layout"}, new int[]{2}, new int[]{com.talnelin.common.R.layout.common_blue_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_template_name, 3);
        sViewsWithIds.put(R.id.rl_standard_template, 4);
        sViewsWithIds.put(R.id.et_template_content, 5);
        sViewsWithIds.put(R.id.words_available, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.tv_pop_tips, 8);
        sViewsWithIds.put(R.id.tv_label_address, 9);
        sViewsWithIds.put(R.id.tv_label_express_brand, 10);
        sViewsWithIds.put(R.id.tv_label_list_number, 11);
        sViewsWithIds.put(R.id.tv_template_preview, 12);
        sViewsWithIds.put(R.id.rule_desc_tv, 13);
        sViewsWithIds.put(R.id.btn_save_template, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // included title layout
    @Nullable
    private final com.talnelin.common.databinding.CommonBlueTitleLayoutBinding mboundView2;
    public ActivityAddTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 has no entry in sViewsWithIds; it is the view found through its binding tag,
        // passed in as pickupCodeText. The 2 passed up is the number of observable slots, one for
        // titleModel and one for pageEntity.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[14]
                , (android.widget.EditText) bindings[7]
                , (com.talnelin.common.views.editview.FixedEditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupCodeText.setTag(null);
        this.mboundView2 = (com.talnelin.common.databinding.CommonBlueTitleLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Starts with every output dirty, so the first executeBindings pushes all values, nulls
        // included, to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value with just the invalidate
                // bit 0x20. Every mask in executeBindings contains that bit, so all three updates
                // run.
                mDirtyFlags = 0x20L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included title layout also counts, since this binding's
        // executeBindings runs it.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        }
        else if (BR.pageEntity == variableId) {
            setPageEntity((com.talnelin.scan.entity.AddTemplatePageEntity) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.talnelin.scan.activity.AddTemplateActivity) variable);
        }
        else if (BR.scanStubOne == variableId) {
            setScanStubOne((com.talnelin.scan.stubs.ScanStubOne) variable);
        }
        else if (BR.titleHandler == variableId) {
            setTitleHandler((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleHandler(@Nullable com.talnelin.common.ClickHelper TitleHandler) {
        this.titleHandler = TitleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleHandler);
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves listener slot 0 from the old model to the new one, so later change notifications
        // from the new model reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.AddTemplateActivity Activity) {
    }
    @Override
    public void setScanStubOne(@Nullable com.talnelin.scan.stubs.ScanStubOne ScanStubOne) {
    }
    @Override
    public void setPageEntity(@Nullable com.talnelin.scan.entity.AddTemplatePageEntity PageEntity) {
        // Slot 1 tracks pageEntity the same way; the 0x2 bit set below is what makes
        // executeBindings re-read its pickup-code flag.
        updateRegistration(1, PageEntity);
        this.pageEntity = PageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangePageEntity((com.talnelin.scan.entity.AddTemplatePageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the title model dirty; notifications for
        // single properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageEntity(com.talnelin.scan.entity.AddTemplatePageEntity PageEntity, int fieldId) {
        // Only BR._all marks pageEntity dirty, so a change to isShowPickupCodeFlag alone updates
        // the view only if the entity reports a full change or is set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and brings another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageEntityIsShowPickupCodeFlagViewVISIBLEViewGONE = 0;
        boolean pageEntityIsShowPickupCodeFlag = false;
        com.talnelin.common.entity.CommonTitleModel titleModel = this.titleModel;
        com.talnelin.scan.entity.AddTemplatePageEntity pageEntity = this.pageEntity;
        com.talnelin.common.ClickHelper titleHandler = this.titleHandler;

        // 0x33 is titleModel, pageEntity, titleHandler or invalidate-all. Only the pageEntity or
        // invalidate bits (0x22) lead to reading the flag, and a null pageEntity leaves it false,
        // which hides the text.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {
                    if (pageEntity != null) {
                        // read pageEntity.isShowPickupCodeFlag
                        pageEntityIsShowPickupCodeFlag = pageEntity.isShowPickupCodeFlag;
                    }
                if((dirtyFlags & 0x22L) != 0) {
                    // The 0x80 or 0x40 bit records which branch of the flag was taken; the result
                    // then maps to View.VISIBLE or View.GONE.
                    if(pageEntityIsShowPickupCodeFlag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read pageEntity.isShowPickupCodeFlag ? View.VISIBLE : View.GONE
                    pageEntityIsShowPickupCodeFlagViewVISIBLEViewGONE = ((pageEntityIsShowPickupCodeFlag) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs on titleHandler (0x10) or invalidate (0x20). For example, after only
            // setTitleModel, dirtyFlags is 0x1, so this step and the visibility update are skipped
            // and only setModel runs.
            this.mboundView2.setListener(titleHandler);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setModel(titleModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The value comes from the block above, which ran under the same 0x22 test, so it is
            // always freshly computed here.
            this.pickupCodeText.setVisibility(pageEntityIsShowPickupCodeFlagViewVISIBLEViewGONE);
        }
        // Runs the included layout's own pending bindings now, after its listener and model were
        // set above.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleModel
        0x2L: pageEntity
        0x10L: titleHandler
        0x20L: invalidate all
        0x40L / 0x80L: pageEntity.isShowPickupCodeFlag false / true
    flag mapping end*/
}
