/*
 * Declares the binding type for a vehicle track item layout. It holds a bindable model and a
 * bindable view object, and the implementation fills its texts from the model only. The
 * constructor forwards the binding component, the root and the observed-field count to
 * ViewDataBinding.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.NoCarTrackItemView;
import com.talnelin.common.views.listItem.NoCarTrackItemViewModel;

/**
 * Binding for one vehicle of the no-car-carrier track pages: plate, battery, station, address and time.
 */
public abstract class NoCarTrackItemViewBinding extends ViewDataBinding {
  @Bindable
  protected NoCarTrackItemViewModel mViewModel;

  @Bindable
  protected NoCarTrackItemView mView;

  protected NoCarTrackItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NoCarTrackItemViewModel viewModel);

  public abstract void setView(@Nullable NoCarTrackItemView view);
}
