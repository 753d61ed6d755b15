/*
 * Abstract binding base for a layout with a coordinator root, a frame container and a bottom
 * navigation bar. It exposes the three views as public final fields for the concrete binding that
 * fills them.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container,
      CoordinatorLayout coordinatorLayout) {
    // The local field count is only forwarded to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
  }
}
