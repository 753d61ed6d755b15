/*
 * Declares the views and variables of the JS-bridge screen's layout binding: the bottom action
 * buttons and their container, an included title-bar binding, and a BridgeWebView. It also holds
 * three bindable variables (title model, title presenter, activity) whose abstract setters the
 * generated subclass implements. Views are assigned once in the constructor and never change
 * afterwards.
 */
package com.talnelin.webview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.webview.JsBridgeActivity;

public abstract class ActivityJsbridgeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnSignPic;

  @NonNull
  public final Button btnSignDialog;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ComonTitleLayoutBinding titleBar;

  @NonNull
  public final Button btnError;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Written only through the subclass setters, which also mark the matching dirty bit and request
   * a rebind.
   */
  @Bindable
  protected CommonTitleModel mTitleModel;

  @Bindable
  protected ClickHelper mTitlePresenter;

  @Bindable
  protected JsBridgeActivity mActivity;

  protected ActivityJsbridgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, LinearLayout btnLayout, Button btnSignPic, Button btnSignDialog,
      Button btnUpload, ComonTitleLayoutBinding titleBar, Button btnError, RelativeLayout rootLayout,
      TextView titleTv, BridgeWebView webView) {
    // The local field count sizes the table of observed slots; the subclass passes 2, one for the
    // title model and one for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnSignPic = btnSignPic;
    this.btnSignDialog = btnSignDialog;
    this.btnUpload = btnUpload;
    this.titleBar = titleBar;
    // Links the included title-bar binding to this binding, so that rebinds it requests are driven
    // through this parent.
    setContainedBinding(this.titleBar);
    this.btnError = btnError;
    this.webView = webView;
  }

  public abstract void setTitlePresenter(@Nullable ClickHelper titlePresenter);

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setActivity(@Nullable JsBridgeActivity activity);
}
