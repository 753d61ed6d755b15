/*
 * Passes a title model and a presenter into the included shared title binding and holds the switch
 * view, which itself has no expressions. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under the lock, passes only the changed variables on
 * to the title binding, then runs that binding's pending work. Only the title model is observed,
 * in slot 0.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;

/**
 * Station direct setting: the shared title layout and the switch. Slot 0 is the root, 1 the title
 * include, 2 the switch.
 */
public class ActivityStationDirectSettingBindingImpl extends ActivityStationDirectSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The binding has three slots; the root includes the title layout into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"comon_title_layout"},
        new int[] {1},
        new int[] {com.talnelin.common.R.layout.comon_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_view, 2);
  }

  @Nullable
  private final ComonTitleLayoutBinding mboundView1;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * 0x1 titleModel, 0x2 presenter, 0x4 invalidate all.
   */
  private long mDirtyFlags = -1L;

  public ActivityStationDirectSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityStationDirectSettingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There is one observed slot, for the title model; the switch comes from slot 2 of the mapped
    // views.
    super(bindingComponent, root, 1, (SwitchView) bindings[2]);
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
      // 0x4 alone is enough for a full pass, because every mask in executeBindings includes it.
      mDirtyFlags = 0x4L;
    }
    // The title binding keeps its own flags, so it is invalidated separately.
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
    return mboundView1.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.titleModel == variableId) {
      setTitleModel((CommonTitleModel) variable);
    } else if (BR.presenter == variableId) {
      setPresenter((ClickHelper) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
    // Re-registering slot 0 drops the listener on the previous title model.
    updateRegistration(0, TitleModel);
    this.titleModel = TitleModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable ClickHelper Presenter) {
    this.presenter = Presenter;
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
    // Only a whole-object change of the title model marks it dirty; a single changed property
    // returns false and schedules nothing.
    if (localFieldId == 0 && fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickHelper presenter = this.presenter;
    CommonTitleModel titleModel = this.titleModel;

    // 0x6 is presenter or invalidate all, and 0x5 is title model or invalidate all. A call to
    // setPresenter alone sets 0x2, so the presenter is passed on while the title model is left
    // untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setTitleModel(titleModel);
    }
    // Runs the title binding in the same pass, after its variables have been updated.
    executeBindingsOn(mboundView1);
  }
}
