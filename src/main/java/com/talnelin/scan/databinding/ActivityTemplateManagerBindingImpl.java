/*
 * Keeps the template manager layout in step with its variables. The activity provides the add
 * button's click handler, and the title model and presenter are passed on to the included title
 * binding. Setters OR a bit into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the flags under the lock, applies only the masked changes, then runs the title binding in
 * the same pass.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.TemplateManagerActivity;
import com.talnelin.scan.entity.TemplateManagerEntity;

/**
 * Slots: 0 root, 1 the add button (activity::showTemplateSelectDialog), 2 the title include,
 * 3 the list.
 */
public class ActivityTemplateManagerBindingImpl extends ActivityTemplateManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The binding has four slots; the root includes the shared title layout into slot 2, and the
    // list gets slot 3 because it has an id but no expressions.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"comon_title_layout"},
        new int[] {2},
        new int[] {com.talnelin.common.R.layout.comon_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @Nullable
  private final ComonTitleLayoutBinding mboundView2;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Cached listener stub; each rebind only swaps the activity it calls.
   */
  private AddClickListener mActivityShowTemplateSelectDialog;

  /**
   * 0x1 titleModel, 0x2 activity, 0x4 entity, 0x8 presenter, 0x10 invalidate all.
   */
  private long mDirtyFlags = -1L;

  public ActivityTemplateManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityTemplateManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed slot, for the title model.
    super(bindingComponent, root, 1, (Button) bindings[1], (RecyclerView) bindings[3]);
    this.addButton.setTag(null);
    this.mboundView2 = (ComonTitleLayoutBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 matches every mask in executeBindings, so a full pass needs no other bit.
      mDirtyFlags = 0x10L;
    }
    // The title binding tracks its own flags, so it must be invalidated separately.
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
    // Pending work in the title binding also counts as pending here.
    return mboundView2.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.titleModel == variableId) {
      setTitleModel((CommonTitleModel) variable);
    } else if (BR.activity == variableId) {
      setActivity((TemplateManagerActivity) variable);
    } else if (BR.entity == variableId) {
      setEntity((TemplateManagerEntity) variable);
    } else if (BR.presenter == variableId) {
      setPresenter((ClickHelper) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
    // Only the title model is observed; re-registering slot 0 drops the listener on the previous
    // model.
    updateRegistration(0, TitleModel);
    this.mTitleModel = TitleModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable TemplateManagerActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setEntity(@Nullable TemplateManagerEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable ClickHelper Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change of the title model marks it dirty; any other property id returns
    // false.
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
    CommonTitleModel titleModel = mTitleModel;
    TemplateManagerActivity activity = mActivity;
    ClickHelper presenter = mPresenter;
    AddClickListener activityShowTemplateSelectDialog = null;

    // 0x12 is activity or invalidate all. A null activity leaves the local null, so the button's
    // listener is cleared below.
    if ((dirtyFlags & 0x12L) != 0 && activity != null) {
      if (mActivityShowTemplateSelectDialog == null) {
        mActivityShowTemplateSelectDialog = new AddClickListener();
      }
      activityShowTemplateSelectDialog = mActivityShowTemplateSelectDialog.setValue(activity);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.addButton.setOnClickListener(activityShowTemplateSelectDialog);
    }
    // 0x18 is presenter or invalidate all, and 0x11 is title model or invalidate all. A call to
    // setTitleModel alone gives 0x1, so only the title model is passed on.
    if ((dirtyFlags & 0x18L) != 0) {
      this.mboundView2.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.mboundView2.setTitleModel(titleModel);
    }
    executeBindingsOn(mboundView2);
  }

  // Listener Stub Implementations
  public static class AddClickListener implements View.OnClickListener {
    private TemplateManagerActivity value;

    public AddClickListener setValue(TemplateManagerActivity value) {
      this.value = value;
      // Returns null for a null activity, so setOnClickListener removes the handler instead of
      // installing a stub that has nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // value is non-null here, because the stub is installed only after setValue received a
      // non-null activity.
      this.value.showTemplateSelectDialog(arg0);
    }
  }
}
