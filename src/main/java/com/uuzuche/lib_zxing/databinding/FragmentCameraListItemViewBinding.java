/*
 * Declares the binding for one camera-list row. A subclass passes the root and views to the
 * constructor, which keeps the delete button and image view in public final fields. The view model
 * and row item are bindable, nullable and protected, and are set only through the two abstract
 * setters.
 */
package com.uuzuche.lib_zxing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView;
import com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel;

public abstract class FragmentCameraListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final ImageView image;

  @Bindable
  protected CameraViewModel mViewModel;

  @Bindable
  protected CameraRecycleItemView mItem;

  protected FragmentCameraListItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button deleteBtn, ImageView image, LinearLayout layoutCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.image = image;
  }

  public abstract void setViewModel(@Nullable CameraViewModel viewModel);

  public abstract void setItem(@Nullable CameraRecycleItemView item);
}
