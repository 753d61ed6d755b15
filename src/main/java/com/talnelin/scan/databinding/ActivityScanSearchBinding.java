/*
 * Declares the search screen's binding: the view references it captures at construction, plus two
 * bindable variables, a SearchPageEntity and the ScanSearchActivity. A concrete subclass supplies
 * the two setters and the binding logic. Callers reach the search input, the buttons, the refresh
 * layout and the list through the public final fields. The variables are reached through the
 * setters.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.activity.ScanSearchActivity;
import com.talnelin.scan.entity.SearchPageEntity;

public abstract class ActivityScanSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected SearchPageEntity searchPageEntity;

  @Bindable
  protected ScanSearchActivity scanSearchActivity;


  protected ActivityScanSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView scanImage, ImageView clearImage,
                                      ImageView extraImage,RecyclerView recyclerView, Button searchButton, SmartRefreshLayout refreshLayout, Button extraButton, Button resetButton, Button submitButton, EditText searchInput, LinearLayout linearLayout, LinearLayout linearLayout2) {
     // _localFieldCount is the number of observable variables the subclass will register with
     // ViewDataBinding.
     super(_bindingComponent, _root, _localFieldCount);

    this.scanImage = scanImage;
    this.clearImage = clearImage;

    this.recyclerView = recyclerView;

    this.searchButton = searchButton;
    this.refreshLayout = refreshLayout;
    this.resetButton = resetButton;
    this.submitButton = submitButton;
    this.searchInput = searchInput;

  }
  /**
   * Either variable may be null; the subclass's setter decides what a null value does to the
   * views.
   */
  public abstract void setScanSearchActivity(@Nullable ScanSearchActivity scanSearchActivity);
  public abstract void setSearchPageEntity(@Nullable SearchPageEntity searchPageEntity);

}
