/*
 * Declares the binding for the express path-plan layout. It holds the two bold text views and the
 * map view as public final fields, plus four bindable variables whose setters a subclass
 * implements to drive the views.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.activity.PathPlanForExpressActivity;
import com.talnelin.scan.entity.PathPlanForExpressPageEntity;

public abstract class ActivityPathPlanForExpressBinding extends ViewDataBinding {
  @NonNull
  public final GoogleBoldFontTextView aggregationTv;

  @NonNull
  public final GoogleBoldFontTextView durationTv;

  @NonNull
  public final MapView mapView;

  /**
   * These variable values are stored by the subclass setters and read back when bindings run.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected PathPlanForExpressPageEntity mPageEntity;

  @Bindable
  protected PathPlanForExpressActivity mPathPlanActivity;

  @Bindable
  protected ClickHelper mHandler;

  /**
   * _localFieldCount is the number of observable variable slots the subclass registers; the view
   * arguments come from the subclass's bindings array.
   */
  protected ActivityPathPlanForExpressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoogleBoldFontTextView aggregationTv, GoogleBoldFontTextView durationTv,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aggregationTv = aggregationTv;
    this.durationTv = durationTv;
    this.mapView = mapView;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setPageEntity(@Nullable PathPlanForExpressPageEntity pageEntity);

  public abstract void setActivity(@Nullable PathPlanForExpressActivity Activity);

  public abstract void setHandler(@Nullable ClickHelper handler);
}
