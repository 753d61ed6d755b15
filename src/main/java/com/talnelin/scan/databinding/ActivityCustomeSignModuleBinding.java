/*
 * Declares the binding for the custom sign module screen. It exposes a container layout and three
 * title views, an image, an editable field and a text label, as non-null fields. Four bindable
 * variables, a common title model, a page entity, the screen's activity and a click handler, are
 * set through abstract setters that a subclass implements.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.CustomeSignModuleActivity;
import com.talnelin.scan.entity.CustomeSignPageEntity;

public abstract class ActivityCustomeSignModuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView title;

  @NonNull
  public final EditText title1;

  @NonNull
  public final TextView title2;

  @Bindable
  protected CommonTitleModel mCommonTitle;

  @Bindable
  protected CustomeSignPageEntity mPageEntity;

  @Bindable
  protected CustomeSignModuleActivity mActivity;

  @Bindable
  protected ClickHelper mHandler;

  /**
   * The views arrive already resolved by a subclass and are stored as they are. The local field
   * count goes straight to the base class.
   */
  protected ActivityCustomeSignModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, LinearLayout containerLayout,
      ImageView title, EditText title1, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  public abstract void setCommonTitle(@Nullable CommonTitleModel commonTitle);

  public abstract void setPageEntity(@Nullable CustomeSignPageEntity pageEntity);

  public abstract void setActivity(@Nullable CustomeSignModuleActivity activity);

  public abstract void setHandler(@Nullable ClickHelper handler);
}
