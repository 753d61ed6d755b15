/*
 * Declares the binding for the city selection screen. It holds final references to the list, the
 * letter dialog, the clear and search buttons, the search field and the side letter bar, plus four
 * bindable variables whose setters the generated implementation supplies. The implementation
 * resolves the views from the inflated layout and passes them to the constructor. Setting a
 * variable schedules a rebind that pushes the new values into these views.
 */
package com.talnelin.selectcity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.selectcity.SelectCityActivity;
import com.talnelin.selectcity.entity.SelectCityPageEntity;
import com.talnelin.selectcity.view.SideBar;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final ListView countryList;

    @NonNull
  public final TextView dialog;

    @NonNull
  public final ImageView delImage;

    @NonNull
  public final ImageView searchButton;

    @NonNull
  public final LinearLayout searchLayout;

    @NonNull
  public final EditText searchEdit;

    @NonNull
  public final SideBar sideBar;

  /**
   * These variables are read when bindings execute. They change only through the abstract setters,
   * which also mark them dirty.
   */
  @Bindable
  protected CommonTitleModel titleModel;

  @Bindable
  protected SelectCityActivity activity;

  @Bindable
  protected SelectCityPageEntity pageEntity;

  @Bindable
  protected ClickHelper presenter;

  /**
   * Arguments arrive in the order the implementation casts them out of its bindings array.
   */
  protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView countryList, TextView dialog, ImageView delImage, ImageView searchButton,
      LinearLayout searchLayout, EditText searchEdit, LinearLayout search_layout,
      SideBar sidrbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
    this.dialog = dialog;
    this.delImage = delImage;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.searchEdit = searchEdit;
    this.sideBar = sidrbar;
  }

  public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

  public abstract void setActivity(@Nullable SelectCityActivity activity);

  public abstract void setPageEntity(@Nullable SelectCityPageEntity pageEntity);

  public abstract void setPresenter(@Nullable ClickHelper presenter);
}
