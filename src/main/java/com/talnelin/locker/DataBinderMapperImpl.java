/*
 * Resolves Android data binding requests for this module's twelve layouts: given a layout resource
 * id and its inflated root view, it builds the matching ViewDataBinding implementation. A layout
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 12. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the binding
 * class is constructed. getLayoutId runs the reverse lookup from tag to layout resource, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies returns the
 * mappers of other modules so the data binding runtime can search them for layouts this class does
 * not handle. All lookup tables are static and filled once, when the class is initialized.
 */
package com.talnelin.locker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.locker.databinding.ActivityAccountManagerBindingImpl;
import com.talnelin.locker.databinding.ActivityAppointExpressCabinetBindingImpl;
import com.talnelin.locker.databinding.ActivityCommonSearchBindingImpl;
import com.talnelin.locker.databinding.ActivityDeliveryRecordBindingImpl;
import com.talnelin.locker.databinding.ActivityFastDeliveryBindingImpl;
import com.talnelin.locker.databinding.ActivityLocationBindingImpl;
import com.talnelin.locker.databinding.ActivityQueryEmptyBoxBindingImpl;
import com.talnelin.locker.databinding.FragmentDeliveryRecordBindingImpl;
import com.talnelin.locker.databinding.FragmentEmptyBoxAllBindingImpl;
import com.talnelin.locker.databinding.FragmentEmptyBoxMyFavoriteBindingImpl;
import com.talnelin.locker.databinding.FragmentHomeBindingImpl;
import com.talnelin.locker.databinding.HomeItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes three matching edits: an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view getDataBinder switch, and a tag key in InnerLayoutIdLookup. The tag string in the
 * switch and in InnerLayoutIdLookup must be identical.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A result of
   * 0 therefore means "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 1;

  private static final int LAYOUT_ACTIVITYAPPOINTEXPRESSCABINET = 2;

  private static final int LAYOUT_ACTIVITYCOMMONSEARCH = 3;

  private static final int LAYOUT_ACTIVITYDELIVERYRECORD = 4;

  private static final int LAYOUT_ACTIVITYFASTDELIVERY = 5;

  private static final int LAYOUT_ACTIVITYLOCATION = 6;

  private static final int LAYOUT_ACTIVITYQUERYEMPTYBOX = 7;

  private static final int LAYOUT_FRAGMENTDELIVERYRECORD = 8;

  private static final int LAYOUT_FRAGMENTEMPTYBOXALL = 9;

  private static final int LAYOUT_FRAGMENTEMPTYBOXMYFAVORITE = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_HOMEITEMVIEW = 12;

  /**
   * The initial capacity of 12 matches the twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are R.layout resource ids and values are the local constants. A layout missing from
    // this table falls through to the final return null in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_express_cabinet, LAYOUT_ACTIVITYAPPOINTEXPRESSCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_search, LAYOUT_ACTIVITYCOMMONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_record, LAYOUT_ACTIVITYDELIVERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_delivery, LAYOUT_ACTIVITYFASTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_empty_box, LAYOUT_ACTIVITYQUERYEMPTYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_record, LAYOUT_FRAGMENTDELIVERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_box_all, LAYOUT_FRAGMENTEMPTYBOXALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_box_my_favorite, LAYOUT_FRAGMENTEMPTYBOXMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_view, LAYOUT_HOMEITEMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0 here, which skips the branch and returns null so the
    // caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout the root view must carry its layout identity as a tag. A missing
      // tag is treated as an error, not as "not handled here".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
          // equals is called on the literal, so a tag that is not a String, or that has a
          // different suffix than "_0", fails the match and reaches the throw below.
          if ("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          // A known layout with an unexpected tag throws instead of returning null, so a mismatch
          // shows up at binding time and not as a missing binding.
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTEXPRESSCABINET: {
          if ("layout/activity_appoint_express_cabinet_0".equals(tag)) {
            return new ActivityAppointExpressCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appoint_express_cabinet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONSEARCH: {
          if ("layout/activity_common_search_0".equals(tag)) {
            return new ActivityCommonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERYRECORD: {
          if ("layout/activity_delivery_record_0".equals(tag)) {
            return new ActivityDeliveryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTDELIVERY: {
          if ("layout/activity_fast_delivery_0".equals(tag)) {
            return new ActivityFastDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUERYEMPTYBOX: {
          if ("layout/activity_query_empty_box_0".equals(tag)) {
            return new ActivityQueryEmptyBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_query_empty_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYRECORD: {
          if ("layout/fragment_delivery_record_0".equals(tag)) {
            return new FragmentDeliveryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYBOXALL: {
          if ("layout/fragment_empty_box_all_0".equals(tag)) {
            return new FragmentEmptyBoxAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_box_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYBOXMYFAVORITE: {
          if ("layout/fragment_empty_box_my_favorite_0".equals(tag)) {
            return new FragmentEmptyBoxMyFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_box_my_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMVIEW: {
          if ("layout/home_item_view_0".equals(tag)) {
            return new HomeItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout the first view must still carry a tag. No case here builds a binding
    // from several root views, so once that check passes the method returns null for every layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The null check keeps a missing key from being unboxed into a NullPointerException. For
    // example, "layout/fragment_home_0" returns R.layout.fragment_home, and an unknown tag returns
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so unknown ids come back as null.
    // For example, 21 returns "presenter".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. The list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is another library's or module's mapper. Returning them lets the runtime resolve
    // layouts and variable ids that belong to those dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    result.add(new com.talnelin.common.DataBinderMapperImpl());
    result.add(new com.talnelin.network.DataBinderMapperImpl());
    result.add(new com.talnelin.selectcity.DataBinderMapperImpl());
    result.add(new com.talnelin.webview.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. Key 0, "_all", is the data binding
   * library's id for a change to every bindable property.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 95 leaves room for the 94 ids, 0 through 93, put below. Names are stored
     * exactly as the layouts declare them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(95);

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
      sKeys.put(79, "clickHandler");
      sKeys.put(80, "preserter");
      sKeys.put(81, "arrivedNum");
      sKeys.put(82, "dataSize");
      sKeys.put(83, "FragmentMode");
      sKeys.put(84, "showSearchHisListFlag");
      sKeys.put(85, "appointSumPriceStr");
      sKeys.put(86, "signNum");
      sKeys.put(87, "commonSearchHandler");
      sKeys.put(88, "showClearHisBtnFlag");
      sKeys.put(89, "deliveryNum");
      sKeys.put(90, "showPoiSearch");
      sKeys.put(91, "showViewPageFlag");
      sKeys.put(92, "waitDeliverNum");
      sKeys.put(93, "searchEntity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tag strings that getDataBinder compares against, and values are the
     * matching R.layout ids. Each key must equal the literal in the corresponding switch case, or
     * getLayoutId and getDataBinder will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      sKeys.put("layout/activity_appoint_express_cabinet_0", R.layout.activity_appoint_express_cabinet);
      sKeys.put("layout/activity_common_search_0", R.layout.activity_common_search);
      sKeys.put("layout/activity_delivery_record_0", R.layout.activity_delivery_record);
      sKeys.put("layout/activity_fast_delivery_0", R.layout.activity_fast_delivery);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_query_empty_box_0", R.layout.activity_query_empty_box);
      sKeys.put("layout/fragment_delivery_record_0", R.layout.fragment_delivery_record);
      sKeys.put("layout/fragment_empty_box_all_0", R.layout.fragment_empty_box_all);
      sKeys.put("layout/fragment_empty_box_my_favorite_0", R.layout.fragment_empty_box_my_favorite);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/home_item_view_0", R.layout.home_item_view);
    }
  }
}
