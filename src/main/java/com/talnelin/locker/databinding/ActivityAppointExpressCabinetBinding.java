/*
 * Abstract data-binding base for the cabinet appointment screen. It exposes the appointment button
 * and list view as fields. It also holds four bindable variables (title click helper, title model,
 * page entity and activity) and declares their setters, which the generated subclass implements to
 * record and push changes.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.activity.AppointExpressCabinetActivity;
import com.talnelin.locker.pageentity.AppointExpressCabinetPageEntity;

public abstract class ActivityAppointExpressCabinetBinding extends ViewDataBinding {
  /**
   * Non-null and fixed at construction, so code holding the binding can use this view directly.
   */
  @NonNull
  public final Button appointButton;

  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected ClickHelper commonTitleListener;

  @Bindable
  protected CommonTitleModel commonTitle;

  @Bindable
  protected AppointExpressCabinetPageEntity pageEntity;

  @Bindable
  protected AppointExpressCabinetActivity activity;

  protected ActivityAppointExpressCabinetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout descriteLayout, Button appointButton,
      RecyclerView listView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointButton = appointButton;
    this.listView = listView;
  }

  public abstract void setCommonTitleListener(@Nullable ClickHelper commonTitleListener);

  public abstract void setCommonTitle(@Nullable CommonTitleModel commonTitle);

  public abstract void setPageEntity(@Nullable AppointExpressCabinetPageEntity pageEntity);

  public abstract void setActivity(@Nullable AppointExpressCabinetActivity activity);
}
