/*
 * Abstract binding base that exposes a screen's views as public final fields, among them two
 * RecyclerViews, a SmartRefreshLayout, several LinearLayouts and bold-font text views. It also
 * declares two @Bindable variables, one for a page entity and one for the activity. The concrete
 * binding passes the views into the constructor and must implement both setters, so callers can
 * fill the variables through this base type.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.base.customview.GoogleBoldFontTextView;
import com.talnelin.commondelivery.acitivity.MainForRyActivity;
import com.talnelin.commondelivery.entity.MainForRyPageEntity;

public abstract class ActivityMainForRyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GoogleBoldFontTextView subtitleText;

  @NonNull
  public final GoogleBoldFontTextView dateText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView myCenterImage;

  @NonNull
  public final LinearLayout waitDeliverLayout;

  @NonNull
  public final GoogleBoldFontTextView waitDeliverNumText;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final GoogleBoldFontTextView signNumText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final GoogleBoldFontTextView errorNumText;

  @Bindable
  protected MainForRyPageEntity mPageEntity;

  @Bindable
  protected MainForRyActivity mActivity;

  protected ActivityMainForRyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout headerLeftLayout, LinearLayout listLayout,
      RecyclerView recyclerView, GoogleBoldFontTextView titleText,
      GoogleBoldFontTextView subtitleText, GoogleBoldFontTextView dateText, ImageView imageView,
      RecyclerView rankRecyclerView, ImageView setting, SmartRefreshLayout refreshLayout,
      LinearLayout footerLayout, TextView emptyText, LinearLayout bottomLayout) {
    // Forwards the component, root and observed-field count to ViewDataBinding before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.titleText = emptyText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.imageView = imageView;
    this.rankRecyclerView = rankRecyclerView;
    this.refreshLayout = refreshLayout;
    this.footerLayout = footerLayout;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
    this.myCenterImage = imageView;
    this.waitDeliverLayout = bottomLayout;
    this.waitDeliverNumText = dateText;
    this.deliveryLayout = headerLayout;
    this.signLayout = footerLayout;
    this.signNumText = subtitleText;
    this.errorLayout = listLayout;
    this.errorNumText = titleText;
  }

  /**
   * Abstract so that callers holding the base type can set the page data without knowing the
   * concrete binding; null is accepted.
   */
  public abstract void setPageEntity(@Nullable MainForRyPageEntity pageEntity);

  /**
   * Same contract as setPageEntity, for the activity.
   */
  public abstract void setActivity(@Nullable MainForRyActivity activity);
}
