/*
 * Binds the express path-plan layout: the title model and handler go to an included title-bar
 * binding, and the page entity's showNavigationInforFlag switches a LinearLayout between VISIBLE
 * and GONE. The activity becomes the click target of a button, reached through one reused
 * NavigationClickListener that forwards to gotoNavigation. Setters and observable callbacks only
 * set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * the bits and updates only the affected views. The title model and page entity are observed
 * through local slots 0 and 1.
 */
package com.talnelin.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.PathPlanForExpressActivity;

public class ActivityPathPlanForExpressBindingImpl extends ActivityPathPlanForExpressBinding {

  /**
   * The root FrameLayout in slot 0 contains the included title layout, whose binding is stored in
   * slot 3 of seven.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"comon_title_layout"},
            new int[] {3},
            new int[] {com.talnelin.common.R.layout.comon_title_layout});
    // The three views exposed by the base class, at slots 4 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 4);
    sViewsWithIds.put(R.id.aggregation_tv, 5);
    sViewsWithIds.put(R.id.duration_tv, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @Nullable
  private final com.talnelin.common.databinding.ComonTitleLayoutBinding mboundView3;

  @NonNull
  private final android.widget.Button mboundView2;

  // listeners
  private NavigationClickListener mboundView2androidViewViewOnClickListener;

  public ActivityPathPlanForExpressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityPathPlanForExpressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 5, 6 and 4 go to the aggregation text, the duration text and the map view, in the base
    // constructor's order; 2 is the observable slot count.
    super(bindingComponent, root, 2, (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[5],
        (com.talnelin.base.customview.GoogleBoldFontTextView) bindings[6]
        , (com.baidu.mapapi.map.MapView) bindings[4]
    );
    this.mboundView3 = (com.talnelin.common.databinding.ComonTitleLayoutBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x20 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is the full-invalidate bit and sits in every mask executeBindings tests (0x21, 0x24,
      // 0x28, 0x32).
      mDirtyFlags = 0x20L;
    }
    // The title-bar binding has its own flags and is invalidated separately.
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the title-bar binding counts too, since executeBindings runs it last.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false; a non-null value of the wrong type fails the cast.
    boolean variableSet = true;
    if (BR.titleModel == variableId) {
      setTitleModel((com.talnelin.common.entity.CommonTitleModel) variable);
    } else if (BR.pageEntity == variableId) {
      setPageEntity((com.talnelin.scan.entity.PathPlanForExpressPageEntity) variable);
    } else if (BR.pathPlanActivity == variableId) {
      setActivity((com.talnelin.scan.activity.PathPlanForExpressActivity) variable);
    } else if (BR.handler == variableId) {
      setHandler((com.talnelin.common.ClickHelper) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel TitleModel) {
    // Observed in slot 0, so later changes inside the title model reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, TitleModel);
    this.mTitleModel = TitleModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }

  @Override
  public void setPageEntity(@Nullable com.talnelin.scan.entity.PathPlanForExpressPageEntity pageEntity) {
    updateRegistration(1, pageEntity);
    this.mPageEntity = pageEntity;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pageEntity);
    super.requestRebind();
  }

  @Override
  public void setActivity(
      @Nullable com.talnelin.scan.activity.PathPlanForExpressActivity PathPlanActivity) {
    // Not observed; a new activity sets bit 0x4 so the button's listener is rebound.
    this.mPathPlanActivity = PathPlanActivity;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pathPlanActivity);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable com.talnelin.common.ClickHelper Handler) {
    // Not observed: only replacing the helper passes it again to the title bar's presenter.
    this.mHandler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true marks this binding dirty so a rebind gets scheduled; unknown slots return
    // false.
    switch (localFieldId) {
      case 0:
        return onChangeTitleModel((com.talnelin.common.entity.CommonTitleModel) object, fieldId);
      case 1:
        return onChangePageEntity((com.talnelin.scan.entity.PathPlanForExpressPageEntity) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeTitleModel(
      com.talnelin.common.entity.CommonTitleModel TitleModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePageEntity(
      com.talnelin.scan.entity.PathPlanForExpressPageEntity PageEntity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.showNavigationInforFlag) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared together, so changes made while binding set bits for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talnelin.common.entity.CommonTitleModel titleModel = mTitleModel;
    com.talnelin.scan.entity.PathPlanForExpressPageEntity pageEntity = mPageEntity;
    int androidVisibilityPageEntityShowNavigationInforFlagViewVISIBLEViewGONE = 0;
    com.talnelin.scan.activity.PathPlanForExpressActivity pathPlanActivity = mPathPlanActivity;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    com.talnelin.common.ClickHelper handler = mHandler;
    boolean pageEntityShowNavigationInforFlag = false;

    // 0x32 means full invalidate, a new page entity, or a change of its flag; a null entity reads
    // as false and hides the layout.
    if ((dirtyFlags & 0x32L) != 0) {
        if (pageEntity != null) {
          // read pageEntity.showNavigationInforFlag
          pageEntityShowNavigationInforFlag = pageEntity.isShowNavigationInforFlag();
        }
      // 0x80 and 0x40 only mark the branch taken, on the local copy; mDirtyFlags is left
      // untouched.
      if ((dirtyFlags & 0x32L) != 0) {
        if (pageEntityShowNavigationInforFlag) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
          androidVisibilityPageEntityShowNavigationInforFlagViewVISIBLEViewGONE = ((pageEntityShowNavigationInforFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x24 means the activity was replaced or everything was invalidated; with a null activity the
    // listener stays null, so the button below gets no click listener.
    if (((dirtyFlags & 0x24L) != 0) && (pathPlanActivity != null)) {

      if (mboundView2androidViewViewOnClickListener == null) {
        mboundView2androidViewViewOnClickListener = new NavigationClickListener();
        // bindActivity stores the activity and returns the listener, or returns null when the
        // activity is null.
        androidViewViewOnClickListener = mboundView2androidViewViewOnClickListener.bindActivity(pathPlanActivity);
      } else {
        androidViewViewOnClickListener = mboundView2androidViewViewOnClickListener.bindActivity(pathPlanActivity);
      }
    }

    if ((dirtyFlags & 0x28L) != 0) {

      this.mboundView3.setPresenter(handler);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      this.mboundView3.setTitleModel(titleModel);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // Example: showNavigationInforFlag true yields VISIBLE, while false or a null entity yields
      // GONE.
      this.mboundView1.setVisibility(androidVisibilityPageEntityShowNavigationInforFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
    }
    // Applies the title-bar binding's pending changes, including the presenter and title model set
    // just above.
    executeBindingsOn(mboundView3);
  }
  // Listener Stub Implementations

  public static class NavigationClickListener implements android.view.View.OnClickListener {

    /**
     * The activity that clicks are forwarded to, set by bindActivity.
     */
    private PathPlanForExpressActivity value;

    @Override
    public void onClick(View arg0) {
      // Passes the clicked view on to gotoNavigation of the bound activity.
      value.gotoNavigation(arg0);
    }

    public NavigationClickListener bindActivity(PathPlanForExpressActivity value) {
      this.value = value;
      // Returning null for a null activity lets the caller clear the button's listener instead of
      // installing one with no target.
      return value == null ? null : this;
    }
  }
  // dirty flag

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleModel
      flag 1 (0x2L): pageEntity
      flag 2 (0x4L): pathPlanActivity
      flag 3 (0x8L): handler
      flag 4 (0x10L): pageEntity.showNavigationInforFlag
      flag 5 (0x20L): null
      flag 6 (0x40L): pageEntity.showNavigationInforFlag ? View.VISIBLE : View.GONE
      flag 7 (0x80L): pageEntity.showNavigationInforFlag ? View.VISIBLE : View.GONE
  flag mapping end*/

}
