/*
 * Implements the binding that forwards a title model and click handler into an included title
 * layout. The setters and onTitleChanged record which values changed as bits in mDirtyFlags, under
 * a lock. executeBindings takes and clears those bits and pushes only the affected values to the
 * included binding, then runs that binding's own pending work. Pending-state checks, invalidation
 * and the lifecycle owner are all passed on to the included binding as well.
 */
package com.talnelin.commondelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.BR;
import com.talnelin.commondelivery.R;

public class ActivityAllFunctionBindingImpl extends ActivityAllFunctionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots: the root at 0, the included title layout at 1, and the two RecyclerViews
    // at 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"comon_title_layout"}, 
      new int[] {1}, 
      new int[] {R.layout.comon_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296583, 2);
    sViewsWithIds.put(2131296969, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final ComonTitleLayoutBinding mboundView01;

  public ActivityAllFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the slot array from the inflated view tree; the private constructor then
    // casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAllFunctionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observable slot 0, which setTitle registers the
    // title under.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.mboundView01 = (ComonTitleLayoutBinding) bindings[1];
    // Registering the included binding as contained lets the parent's rebind run the child's
    // bindings too.
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 matches no variable but falls inside both masks used in executeBindings. With 4,
        // 4 & 0x6 and 4 & 0x5 are both non-zero, so a full invalidation pushes both the title and
        // the presenter.
        mDirtyFlags = 4L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // An unknown variable id returns false instead of throwing, so the caller can tell the
    // variable does not belong to this layout.
    if (77 == variableId) {
      setTitle((CommonTitleModel) variable);
    }
    else if (65 == variableId) {
      setPresenter((ClickHelper) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setTitle(@Nullable CommonTitleModel Title) {
    // The title goes in observable slot 0, so its own property changes reach onFieldChange; the
    // presenter is not registered this way.
    updateRegistration(0, Title);
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  public void setPresenter(@Nullable ClickHelper Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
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
        // Only slot 0 is observed, so any other local field id is reported as unchanged.
        return onTitleChanged((CommonTitleModel) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(CommonTitleModel Title, int fieldId) {
    // Only a whole-object change marks the title dirty; a change to a single property returns
    // false.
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
      // Reading and clearing the flags together under the lock keeps a setter running at the same
      // time from losing its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonTitleModel title = mTitle;
    ClickHelper presenter = mPresenter;
    long dirtyFlagsOrNot5 = dirtyFlags & 0x5L;
    // After setTitle alone the flags are 0x1: 0x1 & 0x6 is 0, so the presenter is skipped, and 0x1
    // & 0x5 is 1, so the title is pushed.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView01.setPresenter(presenter);
    }
    if ((dirtyFlagsOrNot5) != 0) {
      this.mboundView01.setTitleModel(title);
    }
    executeBindingsOn(mboundView01);
  }
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): presenter
    flag mapping end*/
}
