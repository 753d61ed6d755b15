/*
 * Resolves data binding objects for this module's one bound layout, activity_select_city, and
 * answers the reverse lookups the binding runtime asks for: a layout tag to a layout id, and a
 * numeric binding id to its property name. A view is bound by first mapping its resource id to a
 * local constant, then checking the root view's tag, and only then building
 * ActivitySelectCityBindingImpl. Layouts this mapper does not know are left to the four mappers
 * returned by collectDependencies.
 */
package com.talnelin.selectcity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.selectcity.databinding.ActivitySelectCityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSELECTCITY = 1;

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why both getDataBinder methods test
   * for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTCITY: {
          // Only the tag of variant 0 of this layout is accepted; any other tag value for a known
          // layout throws with the received tag in the message.
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
      }
    }
    // Any layout id not in INTERNAL_LAYOUT_ID_LOOKUP ends here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout id ends in null here once its tag has been
      // checked.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same not-found value the resource lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 through 61, so callers get null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    result.add(new com.talnelin.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding property ids 0 through 61, each mapped to its property name; id 0 is _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "canClickSearchFlag");
      sKeys.put(2, "rightBtnName");
      sKeys.put(3, "mCurrentTabName");
      sKeys.put(4, "pageTitle");
      sKeys.put(5, "rightContent");
      sKeys.put(6, "appointNum");
      sKeys.put(7, "btnClick");
      sKeys.put(8, "showDelBtn");
      sKeys.put(9, "showOrHideUploadBtn");
      sKeys.put(10, "showEditFlag");
      sKeys.put(11, "searchContent");
      sKeys.put(12, "openCabinetSuccessFlag");
      sKeys.put(13, "pictureTitleView");
      sKeys.put(14, "presenter");
      sKeys.put(15, "leftTitle");
      sKeys.put(16, "pictureUrl");
      sKeys.put(17, "searchClickFlag");
      sKeys.put(18, "selectAllFlag");
      sKeys.put(19, "errorNoteFlag");
      sKeys.put(20, "showBottomInfor");
      sKeys.put(21, "clickEvent");
      sKeys.put(22, "titleName");
      sKeys.put(23, "scrollFlag");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "isfavorite");
      sKeys.put(26, "appointStr");
      sKeys.put(27, "deliveryName");
      sKeys.put(28, "etContent");
      sKeys.put(29, "nextStation");
      sKeys.put(30, "contentChanged");
      sKeys.put(31, "handleEvent");
      sKeys.put(32, "nextStaInfor");
      sKeys.put(33, "showSubListFlag");
      sKeys.put(34, "selectFlag");
      sKeys.put(35, "hideBottomBtnLayout");
      sKeys.put(36, "content");
      sKeys.put(37, "allThirdNumberForUser");
      sKeys.put(38, "selectRouteStr");
      sKeys.put(39, "spearManagerView");
      sKeys.put(40, "pageEntity");
      sKeys.put(41, "subCheck");
      sKeys.put(42, "cityName");
      sKeys.put(43, "startTime");
      sKeys.put(44, "MyClickHandler");
      sKeys.put(45, "carSignNum");
      sKeys.put(46, "showGeKou");
      sKeys.put(47, "signName");
      sKeys.put(48, "deliveryPageShowName");
      sKeys.put(49, "pageNum");
      sKeys.put(50, "contentColor");
      sKeys.put(51, "lineFrequency");
      sKeys.put(52, "changeContentColorFlag");
      sKeys.put(53, "showCitySelectFlag");
      sKeys.put(54, "mIsNextLineShowSynBtn");
      sKeys.put(55, "errorNumNote");
      sKeys.put(56, "endTime");
      sKeys.put(57, "ediDrawable");
      sKeys.put(58, "openCabinetNote");
      sKeys.put(59, "entity");
      sKeys.put(60, "deleverAera");
      sKeys.put(61, "clickHandler");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry: the tag string checked in getDataBinder mapped back to the
     * activity_select_city resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_select_city_0", com.talnelin.selectcity.R.layout.activity_select_city);
    }
  }
}
