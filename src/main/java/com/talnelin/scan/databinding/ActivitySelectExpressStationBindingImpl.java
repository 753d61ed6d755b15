/*
 * Keeps the express station selection layout in step with four variables. The search page text
 * drives both the search field and the clear icon's visibility, the activity supplies both click
 * handlers, and the title model and presenter are passed on to the included title binding. Setters
 * and observable change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * bits are set. Text typed into the search field flows back into the search page through an
 * inverse listener.
 */
package com.talnelin.scan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.databinding.ComonTitleLayoutBinding;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.SelectExpressStationActivity;

/**
 * Slots: 0 root, 1 search input (two-way searchPage.searchContent), 2 clear icon
 * (activity::onClidkDelImg, shown while there is text), 3 search button (activity::onClickSearchBtn),
 * 4 the title include, 5 filter container, 6 refresh layout, 7 list.
 */
public class ActivitySelectExpressStationBindingImpl extends ActivitySelectExpressStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The binding has eight slots in total; the root in slot 0 includes the shared title layout
    // into slot 4, and mapBindings creates that child binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"comon_title_layout"},
        new int[] {4},
        new int[] {com.talnelin.common.R.layout.comon_title_layout});
    // Views that have ids but no expressions get slots 5 to 7, so they can still be exposed as
    // fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_filter_parent, 5);
    sViewsWithIds.put(R.id.refresh_layout, 6);
    sViewsWithIds.put(R.id.listview, 7);
  }

  @Nullable
  private final ComonTitleLayoutBinding mboundView4;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Listener stubs are cached and reused across rebinds; each rebind only swaps the activity they
   * call.
   */
  private DelClickListener mActivityOnClidkDelImg;

  private SearchClickListener mActivityOnClickSearchBtn;

  /**
   * Copies what is typed into searchPage.searchContent.
   */
  private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // When no search page is set, the typed text is read but not stored anywhere.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
      BaseSearchPageEntity searchPage = mSearchPage;
      if (searchPage != null) {
        searchPage.setSearchContent(callbackArg_0);
      }
    }
  };

  /**
   * 0x1 titleModel, 0x2 searchPage, 0x4 activity, 0x8 presenter, 0x10 searchPage.searchContent,
   * 0x20 invalidate all.
   */
  private long mDirtyFlags = -1L;

  public ActivitySelectExpressStationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySelectExpressStationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two observed slots: slot 0 for the title model and slot 1 for the search page.
    super(bindingComponent, root, 2
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[7]
        , (SmartRefreshLayout) bindings[6]
        , (TextView) bindings[3]
        , (EditText) bindings[1]
        );
    this.clearIcon.setTag(null);
    this.searchButton.setTag(null);
    this.searchEdit.setTag(null);
    this.mboundView4 = (ComonTitleLayoutBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; without it the views would never show the initial variable
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x20 alone already matches every mask in executeBindings.
      mDirtyFlags = 0x20L;
    }
    // The included title binding keeps its own flags, so it must be invalidated separately.
    mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title binding also counts as pending here.
    return mboundView4.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.titleModel == variableId) {
      setTitleModel((CommonTitleModel) variable);
    } else if (BR.searchPage == variableId) {
      setSearchPage((BaseSearchPageEntity) variable);
    } else if (BR.activity == variableId) {
      setActivity((SelectExpressStationActivity) variable);
    } else if (BR.presenter == variableId) {
      setPresenter((ClickHelper) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
    // Only the title model and search page are observed in slots; activity and presenter changes
    // arrive solely through their setters.
    updateRegistration(0, TitleModel);
    this.mTitleModel = TitleModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }

  @Override
  public void setSearchPage(@Nullable BaseSearchPageEntity SearchPage) {
    // Re-registering slot 1 drops the listener on the previous search page, so later edits to the
    // old page no longer mark this binding dirty.
    updateRegistration(1, SearchPage);
    this.mSearchPage = SearchPage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.searchPage);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable SelectExpressStationActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable ClickHelper Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only a whole-object change of the title model marks 0x1; any other property id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        } else if (fieldId == BR.searchContent) {
          synchronized(this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter called during the bind queues
      // a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonTitleModel titleModel = mTitleModel;
    BaseSearchPageEntity searchPage = mSearchPage;
    SelectExpressStationActivity activity = mActivity;
    ClickHelper presenter = mPresenter;
    String searchPageSearchContent = null;
    int clearIconVisibility = 0;
    DelClickListener activityOnClidkDelImg = null;
    SearchClickListener activityOnClickSearchBtn = null;

    // 0x32 covers invalidate all, searchPage and searchContent. Content that is null or "" gives
    // View.GONE for the icon; "abc" gives View.VISIBLE.
    if ((dirtyFlags & 0x32L) != 0) {
      if (searchPage != null) {
        searchPageSearchContent = searchPage.getSearchContent();
      }
      clearIconVisibility = TextUtils.isEmpty(searchPageSearchContent) ? View.GONE : View.VISIBLE;
    }
    // 0x24 covers invalidate all and activity. With a null activity both listener locals stay
    // null, so the calls below remove the click handlers.
    if ((dirtyFlags & 0x24L) != 0 && activity != null) {
      if (mActivityOnClidkDelImg == null) {
        mActivityOnClidkDelImg = new DelClickListener();
      }
      activityOnClidkDelImg = mActivityOnClidkDelImg.setValue(activity);
      if (mActivityOnClickSearchBtn == null) {
        mActivityOnClickSearchBtn = new SearchClickListener();
      }
      activityOnClickSearchBtn = mActivityOnClickSearchBtn.setValue(activity);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.clearIcon.setOnClickListener(activityOnClidkDelImg);
      this.searchButton.setOnClickListener(activityOnClickSearchBtn);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.clearIcon.setVisibility(clearIconVisibility);
      TextViewBindingAdapter.setText(this.searchEdit, searchPageSearchContent);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The text watcher is attached only on a full invalidate, not on every rebind.
      TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchEditandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.mboundView4.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.mboundView4.setTitleModel(titleModel);
    }
    // Runs the title binding's pending work in the same pass, right after its variables are set.
    executeBindingsOn(mboundView4);
  }

  // Listener Stub Implementations
  public static class DelClickListener implements View.OnClickListener {
    private SelectExpressStationActivity value;

    public DelClickListener setValue(SelectExpressStationActivity value) {
      this.value = value;
      // Returning null for a null activity makes setOnClickListener clear the handler, instead of
      // installing a stub that has nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // value is non-null whenever this stub is installed, because setValue returns this only for
      // a non-null activity.
      this.value.onClidkDelImg(arg0);
    }
  }

  public static class SearchClickListener implements View.OnClickListener {
    private SelectExpressStationActivity value;

    public SearchClickListener setValue(SelectExpressStationActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onClickSearchBtn(arg0);
    }
  }
}
