/*
 * Concrete binding for the address aggregation detail layout. The constructor maps the inflated
 * tree into six slots and marks everything dirty. Each setter records its variable, sets a dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits under a lock, forwards
 * the title model and presenter to the included title binding, and runs that binding in the same
 * pass. Only the title model is observed for changes; the presenter takes effect only through its
 * setter.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class ActivityAddressAggregationDetailBindingImpl extends ActivityAddressAggregationDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The title layout sits inside view slot 0 and its binding takes slot 1, which is why the
    // constructor casts bindings[1] to the title binding.
    sIncludes.setIncludes(0, 
        new String[] {"comon_title_layout"},
        new int[] {1},
        new int[] {com.talnelin.common.R.layout.comon_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_address, 2);
    sViewsWithIds.put(R.id.tv_count, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.listview, 5);
  }

  @Nullable
  private final ComonTitleLayoutBinding mboundView1;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 is the title model, 0x2 the presenter and 0x4 a full invalidation. The -1 start value
   * is replaced with 0x4 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddressAggregationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAddressAggregationDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count: only the title model is observed, under id 0, as used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 1
      , (RecyclerView) bindings[5]
      , (SmartRefreshLayout) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.mboundView1 = (ComonTitleLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included title binding is invalidated too, so it rebinds even if neither forwarded
    // variable changed.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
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
    else if (BR.presenter == variableId) {
        setPresenter((ClickHelper) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
    // Observes the new model under local field 0 and stops observing the previous one, so
    // notifications from an old model no longer mark this binding dirty.
    updateRegistration(0, TitleModel);
    this.mTitleModel = TitleModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ClickHelper Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleModel((CommonTitleModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
    // Only a whole-object notification marks the model dirty. Any other property id returns false
    // and causes no rebind.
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
      // Copying then zeroing under the lock means a setter called while binding runs sets bits for
      // the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talnelin.common.ClickHelper presenter = mPresenter;
    com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;

    // 0x6 is presenter or full invalidation, so the first pass forwards the presenter even if it
    // is still null.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView1.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView1.setTitleModel(titleModel);
    }
    // Runs the included binding's pending work now, so the title updates in this same pass.
    executeBindingsOn(mboundView1);
  }
}
