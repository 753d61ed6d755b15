package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;

/**
 * Binding for one courier of the station direct delivery record: arrivals, dispatches, refusals and total.
 */
public abstract class StationDirectRecordItemViewBinding extends ViewDataBinding {
  @Bindable
  protected StationDirectRecordItemViewModel mViewModel;

  protected StationDirectRecordItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StationDirectRecordItemViewModel viewModel);
}
