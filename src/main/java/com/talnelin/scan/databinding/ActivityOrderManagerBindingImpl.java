/*
 * Binds the order-manager layout to its variables. The title model and the click helper go to an
 * included title-bar binding, and the page entity's showNextStation and showDeliveryPerson flags
 * decide whether one plain view is shown. Setters and observable-field callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The title model and page entity are
 * observed through local field slots 0 and 1, so property changes inside them also arrive as dirty
 * bits.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityOrderManagerBindingImpl extends ActivityOrderManagerBinding  {

    /**
     * Seven binding slots in all: slot 1 (the LinearLayout) contains the included title layout,
     * and that layout's binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"comon_title_layout"},
            new int[] {3},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
        // Ids of the views that the base class exposes, mapped to slots 4, 5 and 6 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator2, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.ll_filter_parent, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @Nullable
    private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView3;

    public ActivityOrderManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-element array by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the registration slots 0 and 1 used
        // by the two observed setters.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.talnelin.common.views.CustomScrollViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared once the view has been found; setRootTag below then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[3];
        // Links the included title-bar binding to this one as its container.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single full-invalidate bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit, and every mask tested in executeBindings (0x41,
                // 0x48, 0x72) contains it, so a full rebind refreshes all three outputs.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title-bar binding also counts, because executeBindings
        // finishes by running it.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter: a non-null value of another type fails the
        // cast, and ids this layout does not use return false.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
        } else if (BR.pageEntity == variableId) {
            setScanHistoryPageEntity((com.talnelin.scan.entity.ScanHistoryPageEntity) variable);
        } else if (BR.orderManagerActivity == variableId) {
            setActivity((com.talnelin.scan.activity.nocar.OrderManagerActivity) variable);
        } else if (BR.handler == variableId) {
            // The handler id is routed to setPageModel, whose value becomes the title bar's
            // presenter.
            setPageModel((com.talnelin.common.ClickHelper) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
        // Moves the change listener from the old model to the new one in slot 0, so later property
        // changes of this model reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings to apply bit
        // 0x1.
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setScanHistoryPageEntity(@Nullable com.talnelin.scan.entity.ScanHistoryPageEntity ScanHistoryPageEntity) {
        // Observed in slot 1; its property changes become bits 0x2, 0x10 or 0x20 in
        // onChangeScanHistoryPageEntity.
        updateRegistration(1, ScanHistoryPageEntity);
        this.mScanHistoryPageEntity = ScanHistoryPageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageEntity);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.talnelin.scan.activity.nocar.OrderManagerActivity Activity) {
    }
    @Override
    public void setPageModel(@Nullable com.talnelin.common.ClickHelper pageModel) {
        // Not registered for observation, so only replacing the helper triggers a rebind, not
        // changes inside it.
        this.mPageModel = pageModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty so a rebind gets scheduled, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
            case 1 :
                return onChangeScanHistoryPageEntity((com.talnelin.scan.entity.ScanHistoryPageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
        // A title model change counts only as a whole-object change (_all); other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanHistoryPageEntity(com.talnelin.scan.entity.ScanHistoryPageEntity ScanHistoryPageEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showNextStation) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showDeliveryPerson) {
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
        // Flags are taken and cleared together, so a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
        com.talnelin.scan.entity.ScanHistoryPageEntity pageEntity = mScanHistoryPageEntity;
        com.talnelin.common.ClickHelper pageModel = mPageModel;
        int viewVISIBLEViewGONE = 0;
        boolean pageEntityShowDeliveryPerson = false;
        boolean pageEntityShowNextStation1 = false;

        // 0x72 covers full invalidate, a new page entity and either observed flag; a null entity
        // leaves both flags false.
        if ((dirtyFlags & 0x72L) != 0) {
                if (pageEntity != null) {
                    // read pageEntity.showNextStation
                    pageEntityShowNextStation1 = pageEntity.isShowNextStation();
                }
            // Bits 0x400 and 0x200 record which branch of the short-circuit OR is taken; they only
            // touch the local copy, not mDirtyFlags.
            if((dirtyFlags & 0x72L) != 0) {
                if(pageEntityShowNextStation1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // showDeliveryPerson is read only when showNextStation was false (bit 0x200), mirroring
        // Java's short-circuit ||.
        if (((dirtyFlags & 0x200L) != 0)) {

                if (pageEntity != null) {
                    // read pageEntity.showDeliveryPerson
                    pageEntityShowDeliveryPerson = pageEntity.isShowDeliveryPerson();
                }
        }

        if ((dirtyFlags & 0x72L) != 0) {

                // read (pageEntity.showNextStation) || (pageEntity.showDeliveryPerson)
                pageEntityShowDeliveryPerson = (pageEntityShowNextStation1) || (pageEntityShowDeliveryPerson);
            if((dirtyFlags & 0x72L) != 0) {
                if(pageEntityShowDeliveryPerson) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (pageEntity.showNextStation) || (pageEntity.showDeliveryPerson) ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((pageEntityShowDeliveryPerson) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x48 means the handler changed or everything was invalidated.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView3.setPresenter(pageModel);
        }
        // 0x41 means the title model was replaced, changed as a whole, or everything was
        // invalidated.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView3.setTitleModel(titleModel);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after its variables were set above.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): pageEntity
        flag 3 (0x8L): handler
        flag 4 (0x10L): pageEntity.showNextStation
        flag 5 (0x20L): pageEntity.showDeliveryPerson
        flag 6 (0x40L): null
        flag 7 (0x80L): (pageEntity.showNextStation) || (pageEntity.showDeliveryPerson) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (pageEntity.showNextStation) || (pageEntity.showDeliveryPerson) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): pageEntity.showNextStation ? true : pageEntity.showDeliveryPerson
        flag 10 (0x400L): pageEntity.showNextStation ? true : pageEntity.showDeliveryPerson
    flag mapping end*/
}
