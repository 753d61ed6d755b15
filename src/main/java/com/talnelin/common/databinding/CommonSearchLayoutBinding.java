/*
 * Abstract base for the search bar binding. It holds the laid-out views as public final fields,
 * plus two bindable variables: a CommonSearchPage carrying the search state and a ClickDispatcher
 * receiving clicks. A generated subclass supplies the views through the constructor and implements
 * both setters.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.entity.CommonSearchPage;

public abstract class CommonSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView cancelText;

  @Bindable
  protected CommonSearchPage mPage;

  @Bindable
  protected ClickDispatcher mPresenter;

  protected CommonSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, ImageView scanIcon, ImageView filterIcon, ImageView itemImage,
      ImageView clearIcon, EditText searchInput, LinearLayout searchContainer,
      TextView cancelText) {
    // _localFieldCount sizes the observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.scanIcon = scanIcon;
    this.filterIcon = filterIcon;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.cancelText = cancelText;
  }

  public abstract void setPage(@Nullable CommonSearchPage page);

  public abstract void setPresenter(@Nullable ClickDispatcher presenter);
}
