/*
 * Maps this module's six data-binding layouts to their binding classes and back. getDataBinder
 * turns a global R.layout id into a local constant 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the inflated view's tag is the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId does the reverse lookup from a tag string through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding-variable id into its name
 * through InnerBrLookup. collectDependencies returns the mappers of the other libraries and
 * modules these layouts can draw on. Both lookup tables are static and filled once, when each
 * class is first loaded.
 */
package com.talnelin.station;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.station.databinding.ActivityStationHomeRyBindingImpl;
import com.talnelin.station.databinding.ActivityStationInOrOutBindingImpl;
import com.talnelin.station.databinding.ActivityStationInOrOutInforBindingImpl;
import com.talnelin.station.databinding.ActivityStationSettingBindingImpl;
import com.talnelin.station.databinding.FragmentStationHomePageBindingImpl;
import com.talnelin.station.databinding.StationHomeModuleItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYSTATIONHOMERY = 1;

  private static final int LAYOUT_ACTIVITYSTATIONINOROUT = 2;

  private static final int LAYOUT_ACTIVITYSTATIONINOROUTINFOR = 3;

  private static final int LAYOUT_ACTIVITYSTATIONSETTING = 4;

  private static final int LAYOUT_FRAGMENTSTATIONHOMEPAGE = 5;

  private static final int LAYOUT_STATIONHOMEMODULEITEMVIEW = 6;

  /**
   * Keys are global R.layout ids and values are the local constants above. Its six entries match
   * the six switch cases in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_home_ry, LAYOUT_ACTIVITYSTATIONHOMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_in_or_out, LAYOUT_ACTIVITYSTATIONINOROUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_in_or_out_infor, LAYOUT_ACTIVITYSTATIONINOROUTINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_setting, LAYOUT_ACTIVITYSTATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_home_page, LAYOUT_FRAGMENTSTATIONHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_home_module_item_view, LAYOUT_STATIONHOMEMODULEITEMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_station_setting maps to 4, while a layout from another module
    // maps to 0, skips the branch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A known layout whose root
      // has no tag fails at once, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTATIONHOMERY: {
          // Each case accepts only its own exact tag string. Any other tag, such as one from a
          // different layout, throws IllegalArgumentException with the tag that was received.
          if ("layout/activity_station_home_ry_0".equals(tag)) {
            return new ActivityStationHomeRyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_home_ry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONINOROUT: {
          if ("layout/activity_station_in_or_out_0".equals(tag)) {
            return new ActivityStationInOrOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_in_or_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONINOROUTINFOR: {
          if ("layout/activity_station_in_or_out_infor_0".equals(tag)) {
            return new ActivityStationInOrOutInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_in_or_out_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONSETTING: {
          if ("layout/activity_station_setting_0".equals(tag)) {
            return new ActivityStationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONHOMEPAGE: {
          if ("layout/fragment_station_home_page_0".equals(tag)) {
            return new FragmentStationHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONHOMEMODULEITEMVIEW: {
          if ("layout/station_home_module_item_view_0".equals(tag)) {
            return new StationHomeModuleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_home_module_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know.
    return null;
  }

  /**
   * Multi-view variant. The null or empty array is rejected before views[0] is read, so that read
   * cannot go out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this method still returns null once the tag
      // check passes; none of the six layouts is bound from several root views here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value the binder lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag strings checked in getDataBinder. For example,
    // "layout/activity_station_home_ry_0" gives R.layout.activity_station_home_ry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 89, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of mappers added below. A new instance of each
    // is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    result.add(new com.talnelin.common.DataBinderMapperImpl());
    result.add(new com.talnelin.network.DataBinderMapperImpl());
    result.add(new com.talnelin.webview.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding-variable ids 0 to 89 mapped to their property names. Id 0 is "_all", and the
     * remaining names are listed as they stand.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(91);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentPhone");
      sKeys.put(2, "currentExpress");
      sKeys.put(3, "expressStationName");
      sKeys.put(4, "leakDeliveryCountNote");
      sKeys.put(5, "pageTitle");
      sKeys.put(6, "logisticsTtrackFlag");
      sKeys.put(7, "leakDeliveryCount");
      sKeys.put(8, "sendModuleFlag");
      sKeys.put(9, "nextStationName");
      sKeys.put(10, "listExpandFlag");
      sKeys.put(11, "pageEntity");
      sKeys.put(12, "showOrHideUploadBtn");
      sKeys.put(13, "uploadBtnName");
      sKeys.put(14, "layerInput");
      sKeys.put(15, "needNextLineShowFlag");
      sKeys.put(16, "shelfNumber");
      sKeys.put(17, "signModuleFlag");
      sKeys.put(18, "currentWaybill");
      sKeys.put(19, "signName");
      sKeys.put(20, "pictureTitleView");
      sKeys.put(21, "presenter");
      sKeys.put(22, "deliveryPageShowName");
      sKeys.put(23, "errorNum");
      sKeys.put(24, "pageNum");
      sKeys.put(25, "showLayerInputFlag");
      sKeys.put(26, "saveWaybillPic");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "deliveryName");
      sKeys.put(29, "canClickSearchFlag");
      sKeys.put(30, "rightBtnName");
      sKeys.put(31, "mCurrentTabName");
      sKeys.put(32, "rightContent");
      sKeys.put(33, "appointNum");
      sKeys.put(34, "btnClick");
      sKeys.put(35, "showDelBtn");
      sKeys.put(36, "showEditFlag");
      sKeys.put(37, "searchContent");
      sKeys.put(38, "openCabinetSuccessFlag");
      sKeys.put(39, "leftTitle");
      sKeys.put(40, "pictureUrl");
      sKeys.put(41, "searchClickFlag");
      sKeys.put(42, "selectAllFlag");
      sKeys.put(43, "errorNoteFlag");
      sKeys.put(44, "showBottomInfor");
      sKeys.put(45, "clickEvent");
      sKeys.put(46, "titleName");
      sKeys.put(47, "scrollFlag");
      sKeys.put(48, "isfavorite");
      sKeys.put(49, "appointStr");
      sKeys.put(50, "etContent");
      sKeys.put(51, "nextStation");
      sKeys.put(52, "contentChanged");
      sKeys.put(53, "handleEvent");
      sKeys.put(54, "nextStaInfor");
      sKeys.put(55, "showSubListFlag");
      sKeys.put(56, "selectFlag");
      sKeys.put(57, "hideBottomBtnLayout");
      sKeys.put(58, "content");
      sKeys.put(59, "allThirdNumberForUser");
      sKeys.put(60, "selectRouteStr");
      sKeys.put(61, "spearManagerView");
      sKeys.put(62, "subCheck");
      sKeys.put(63, "cityName");
      sKeys.put(64, "startTime");
      sKeys.put(65, "MyClickHandler");
      sKeys.put(66, "carSignNum");
      sKeys.put(67, "showGeKou");
      sKeys.put(68, "contentColor");
      sKeys.put(69, "lineFrequency");
      sKeys.put(70, "changeContentColorFlag");
      sKeys.put(71, "showCitySelectFlag");
      sKeys.put(72, "mIsNextLineShowSynBtn");
      sKeys.put(73, "errorNumNote");
      sKeys.put(74, "endTime");
      sKeys.put(75, "ediDrawable");
      sKeys.put(76, "openCabinetNote");
      sKeys.put(77, "entity");
      sKeys.put(78, "deleverAera");
      sKeys.put(79, "preserter");
      sKeys.put(80, "clickHandler");
      sKeys.put(81, "stationOutNum");
      sKeys.put(82, "clickFlag");
      sKeys.put(83, "eventClick");
      sKeys.put(84, "selectExpressName");
      sKeys.put(85, "stationName");
      sKeys.put(86, "titleHandler");
      sKeys.put(87, "stationInNum");
      sKeys.put(88, "stationCount");
      sKeys.put(89, "pickUpCodeModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. Renaming a layout needs
     * both this table and the matching switch case kept in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_station_home_ry_0", R.layout.activity_station_home_ry);
      sKeys.put("layout/activity_station_in_or_out_0", R.layout.activity_station_in_or_out);
      sKeys.put("layout/activity_station_in_or_out_infor_0", R.layout.activity_station_in_or_out_infor);
      sKeys.put("layout/activity_station_setting_0", R.layout.activity_station_setting);
      sKeys.put("layout/fragment_station_home_page_0", R.layout.fragment_station_home_page);
      sKeys.put("layout/station_home_module_item_view_0", R.layout.station_home_module_item_view);
    }
  }
}
