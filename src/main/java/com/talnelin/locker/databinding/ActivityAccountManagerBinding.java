/*
 * Abstract data-binding base for the account manager screen. It holds two bindable variables, a
 * click helper and a title model for the shared title bar, which the generated subclass pushes
 * into the included title layout.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;

public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
  @Bindable
  protected ClickHelper commonTitleListener;

  @Bindable
  protected CommonTitleModel commonTitle;

  protected ActivityAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingImg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
