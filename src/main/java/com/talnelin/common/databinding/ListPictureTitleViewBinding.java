package com.talnelin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.talnelin.common.R;

/**
 * Binding for a titled list block: a title above a list of rows.
 */
public abstract class ListPictureTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView subList;

  protected ListPictureTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerView subList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subList = subList;
  }

  @NonNull
  public static ListPictureTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPictureTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPictureTitleViewBinding>inflateInternal(inflater, R.layout.list_picture_title_view, root, attachToRoot, component);
  }

  public static ListPictureTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListPictureTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListPictureTitleViewBinding)bind(component, view, R.layout.list_picture_title_view);
  }
}
