/*
 * Declares the home tile's two bindable variables: the model that supplies the icon, badge, edit
 * mark and title, and the item view that handles clicks on the edit mark. The implementing binding
 * tracks both and rebinds.
 */
package com.talnelin.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.common.views.listItem.HomePageItemViewModelRp;
import com.talnelin.common.views.listItem.HomePageItemViewRp;

/**
 * Binding for one function tile of the home page: icon, unread badge, edit mark and title.
 */
public abstract class HomeModuleItemViewRpBinding extends ViewDataBinding {
  @Bindable
  protected HomePageItemViewModelRp mViewModel;

  @Bindable
  protected HomePageItemViewRp mItemView;

  protected HomeModuleItemViewRpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomePageItemViewModelRp viewModel);

  /**
   * Null is accepted, and the edit mark then has no click handler.
   */
  public abstract void setItemView(@Nullable HomePageItemViewRp itemView);
}
