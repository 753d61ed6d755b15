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

/**
 * Abstract binding for the custom sign module page: a container with an icon, a text input and a
 * label, plus title model, page entity, activity and presenter variables.
 */
public abstract class ActivityCustomeSignModuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected CustomeSignPageEntity mEntity;

  @Bindable
  protected CustomeSignModuleActivity mActivity;

  @Bindable
  protected ClickHelper mPresenter;

  /**
   * Keeps the resolved container, icon, input and label. The local field count goes unchanged to
   * the base class.
   */
  protected ActivityCustomeSignModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, LinearLayout containerLayout,
      ImageView iconView, EditText editText, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.editText = editText;
    this.labelView = labelView;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setEntity(@Nullable CustomeSignPageEntity entity);

  public abstract void setActivity(@Nullable CustomeSignModuleActivity activity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
