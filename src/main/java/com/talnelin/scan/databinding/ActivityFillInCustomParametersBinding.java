/*
 * Declares the view handles and bindable inputs of a screen with a confirm button, a tag flow
 * layout, several template text views and a title bar. A subclass supplies the setters that store
 * the title model and click handler, mark them dirty and push them into the layout.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.Flowlayout;
import com.talnelin.scan.stubs.ScanStubTwo;

public abstract class ActivityFillInCustomParametersBinding extends ViewDataBinding {
  @NonNull
  public final Button sureButton;

  @NonNull
  public final Flowlayout tagLayout;

  @NonNull
  public final TextView templateView;

  @NonNull
  public final TextView templateNameView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView wordsView;

  /**
   * Written by setTitleHandler in the subclass, which also sets a dirty bit and requests a rebind;
   * writing this field directly would not schedule any rebind.
   */
  @Bindable
  protected ClickHelper titleHandler;

  @Bindable
  protected CommonTitleModel titleModel;

  /**
   * The local field count tells the base class how many observable inputs the subclass will
   * register by slot.
   */
  protected ActivityFillInCustomParametersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button sureButton, RelativeLayout rlStandardTemplate,
      ScrollView scrollView, Flowlayout tagLayout, TextView templateView, TextView templateNameView,
      TextView tipsView, TextView wordsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sureButton = sureButton;
    this.tagLayout = tagLayout;
    this.templateView = templateView;
    this.templateNameView = templateNameView;
    this.tipsView = tipsView;
    this.wordsView = wordsView;
  }

  public abstract void setScanStub(@Nullable ScanStubTwo scanStub);

  public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
}
