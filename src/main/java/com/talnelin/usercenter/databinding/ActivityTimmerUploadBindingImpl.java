/*
 * Binds the timer upload layout. The title model and title click helper flow into the included
 * title binding, and the activity is wired to the confirm button through a reusable click
 * listener. Setters store the value, OR in a dirty bit and request a rebind. executeBindings
 * snapshots the bits, updates only the parts they select and then runs the included binding. Only
 * the title model is observed for property changes.
 */
package com.talnelin.usercenter.databinding;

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
import com.talnelin.usercenter.BR;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.TimmerUploadActivity;
import com.talnelin.usercenter.settings.SyncTimeSettings;

public class ActivityTimmerUploadBindingImpl extends ActivityTimmerUploadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root layout, 1 the confirm button, 2 the included title binding, and 3
    // to 6 are views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"comon_title_layout"},
        new int[] {2},
        new int[] {com.talnelin.common.R.layout.comon_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_group1, 3);
    sViewsWithIds.put(R.id.time_picker, 4);
    sViewsWithIds.put(R.id.view_group2, 5);
    sViewsWithIds.put(R.id.checkbox, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final ComonTitleLayoutBinding mboundView1;

  /**
   * Created on the first pass that has an activity, and re-pointed on later passes.
   */
  private TimmerConfirmClickListener confirmListener;

  /**
   * Bits: 0x1 title model, 0x2 activity, 0x8 title handler, and 0x10 full refresh set by
   * invalidateAll. Reads and writes are guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ActivityTimmerUploadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityTimmerUploadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Takes the button from slot 1, the checkbox from 6, the time picker from 4 and the layouts
    // from 3 and 5. There is one observed local field, the title model in slot 0.
    super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[6], (android.widget.Button) bindings[1], (android.widget.TimePicker) bindings[4], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[5]);
    this.confirmButton.setTag(null);
    this.mboundView1 = (ComonTitleLayoutBinding) bindings[2];
    setContainedBinding(this.mboundView1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x10 alone. Every mask in executeBindings (0x12, 0x18, 0x11) includes that bit,
        // so the next pass sets every part.
        mDirtyFlags = 0x10L;
    }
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.titleModel == variableId) {
      setTitleModel((CommonTitleModel) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((TimmerUploadActivity) variable);
    }
    else if (BR.timmerHandler == variableId) {
      setTimerHandler((SyncTimeSettings) variable);
    }
    else if (BR.titleHandler == variableId) {
      setTitleHandler((ClickHelper) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
    // Observes the model in slot 0, so its BR._all notifications reach onChangeTitleModel.
    updateRegistration(0, TitleModel);
    this.mTitleModel = TitleModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable TimmerUploadActivity Activity) {
    // The activity is not observed. Only a new activity passed through this setter refreshes the
    // confirm listener.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setTitleHandler(@Nullable ClickHelper TitleHandler) {
    this.mTitleHandler = TitleHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.titleHandler);
    super.requestRebind();
  }

  public void setTimerHandler(@Nullable SyncTimeSettings TimerHandler) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleModel((CommonTitleModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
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
    // Take and clear the bits atomically. Changes made during the pass then queue a new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonTitleModel titleModel = mTitleModel;
    TimmerConfirmClickListener activityConfirmClick = null;
    com.talnelin.usercenter.activity.TimmerUploadActivity activity = mActivity;
    ClickHelper titleHandler = mTitleHandler;

    // The listener is prepared only for a non-null activity. Otherwise activityConfirmClick stays
    // null, and the next block removes the button's handler.
    if (((dirtyFlags & 0x12L) != 0) && (activity != null)) {
      if (confirmListener == null) {
        confirmListener = new TimmerConfirmClickListener();
      }
      activityConfirmClick = confirmListener.setActivity(activity);
    }

    if ((dirtyFlags & 0x12L) != 0) {

      this.confirmButton.setOnClickListener(activityConfirmClick);
    }
    // For example, setTitleHandler alone leaves 0x8: 0x8 & 0x18 is nonzero while 0x8 & 0x12 and
    // 0x8 & 0x11 are zero, so only the presenter is updated.
    if ((dirtyFlags & 0x18L) != 0) {

      this.mboundView1.setPresenter(titleHandler);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      this.mboundView1.setTitleModel(titleModel);
    }
    // The included binding runs after its presenter and model have been set.
    executeBindingsOn(mboundView1);
  }
  // Listener Stub Implementations
  public static class  TimmerConfirmClickListener implements android.view.View.OnClickListener{
    private TimmerUploadActivity value;
    /**
     * Returns null for a null activity, so no listener that would call through null is installed.
     */
    public TimmerConfirmClickListener setActivity(TimmerUploadActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click to TimmerUploadActivity.confirmClick.
      this.value.confirmClick(arg0);
    }
  }
}
