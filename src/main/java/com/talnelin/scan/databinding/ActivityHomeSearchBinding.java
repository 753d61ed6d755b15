/*
 * Holds the two views of a screen, the root coordinator layout and a frame layout inside it, and
 * declares no bindable variables.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.coordinatorLayout = coordinatorLayout;
  }
}
