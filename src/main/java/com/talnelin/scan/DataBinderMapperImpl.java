/*
 * Resolves a data-binding object for an inflated view. It turns an Android layout resource id into
 * a dense local number, then matches the view's tag string against the one tag each layout
 * accepts. getDataBinder looks the resource id up in layoutIds, demands a non-null tag on the root
 * view, splits local ids into groups of 50 and hands off to one of two switch methods that
 * construct the matching BindingImpl class. The reverse paths are plain table lookups: getLayoutId
 * turns a tag back into a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric binding property id into its name through InnerBrLookup. A layout is handled only when
 * its resource id, local number, switch case and tag string agree in every place they appear.
 */
package com.talnelin.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.scan.databinding.ActivityAddTemplateBindingImpl;
import com.talnelin.scan.databinding.ActivityAddressAggregationBindingImpl;
import com.talnelin.scan.databinding.ActivityAddressAggregationDetailBindingImpl;
import com.talnelin.scan.databinding.ActivityChooseDeliveryPersonBindingImpl;
import com.talnelin.scan.databinding.ActivityCustomeSignModuleBindingImpl;
import com.talnelin.scan.databinding.ActivityDeliveryAreaLayoutBindingImpl;
import com.talnelin.scan.databinding.ActivityDeliveryOrderInforBindingImpl;
import com.talnelin.scan.databinding.ActivityDispatchNoticeBindingImpl;
import com.talnelin.scan.databinding.ActivityErrorTypeInforBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressArrivedErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressDeliverErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressDeliveriedBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressErrorScanBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressMergeArriveDeliverBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressSelectNextstationBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressSelectSignBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressSendToErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressSignErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressStationErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressWaitDeliveriedErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressWaitDeliveryErrorBindingImpl;
import com.talnelin.scan.databinding.ActivityFillInCustomParametersBindingImpl;
import com.talnelin.scan.databinding.ActivityHomeSearchBindingImpl;
import com.talnelin.scan.databinding.ActivityNocarHomeBindingImpl;
import com.talnelin.scan.databinding.ActivityNocarMapBindingImpl;
import com.talnelin.scan.databinding.ActivityOrderManagerBindingImpl;
import com.talnelin.scan.databinding.ActivityPathPlanForExpressBindingImpl;
import com.talnelin.scan.databinding.ActivityScanHistoryBindingImpl;
import com.talnelin.scan.databinding.ActivityScanSearchBindingImpl;
import com.talnelin.scan.databinding.ActivitySelectExpressStationBindingImpl;
import com.talnelin.scan.databinding.ActivitySelectSign1BindingImpl;
import com.talnelin.scan.databinding.ActivityStationDirectDeliveryDetailInforBindingImpl;
import com.talnelin.scan.databinding.ActivityStationDirectDeliveryRecordBindingImpl;
import com.talnelin.scan.databinding.ActivityStationDirectSettingBindingImpl;
import com.talnelin.scan.databinding.ActivityTemplateManagerBindingImpl;
import com.talnelin.scan.databinding.FragmentDeliveryAndSignBindingImpl;
import com.talnelin.scan.databinding.FragmentExpressArrivedBindingImpl;
import com.talnelin.scan.databinding.FragmentExpressErrorBindingImpl;
import com.talnelin.scan.databinding.FragmentExpressSendToBindingImpl;
import com.talnelin.scan.databinding.FragmentExpressSignBindingImpl;
import com.talnelin.scan.databinding.FragmentExpressWaitDeliverBindingImpl;
import com.talnelin.scan.databinding.FragmentHeadlineNewsBindingImpl;
import com.talnelin.scan.databinding.FragmentHomePageBindingImpl;
import com.talnelin.scan.databinding.FragmentHomeSearchBindingImpl;
import com.talnelin.scan.databinding.FragmentHomeSearchListBindingImpl;
import com.talnelin.scan.databinding.FragmentMainScanBindingImpl;
import com.talnelin.scan.databinding.FragmentMergeArriveDeliverBindingImpl;
import com.talnelin.scan.databinding.FragmentOrderManagerBindingImpl;
import com.talnelin.scan.databinding.FragmentScanHistoryListBindingImpl;
import com.talnelin.scan.databinding.FragmentScanListBindingImpl;
import com.talnelin.scan.databinding.FragmentUploadErrorListBindingImpl;
import com.talnelin.scan.databinding.HomeModuleItemViewBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressAppointDeliveryBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressArrivedBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressDeliverBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressSendToBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressSignBindingImpl;
import com.talnelin.scan.databinding.ActivityExpressWaitDeliveriedBindingImpl;
import com.talnelin.scan.databinding.FragmentAppointDeliveryBindingImpl;
import com.talnelin.scan.databinding.FragmentHomePage1BindingImpl;
import com.talnelin.scan.databinding.FragmentHomePage2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the overridden methods are its public entry points. The create
 * methods and the two nested lookup classes are private, so only this class's own methods reach
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense local id from 1 to 62. Every number here must match a case
   * label in createFirstGroupBinding or createSecondGroupBinding. The groups are picked purely by
   * arithmetic on this number.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(62);

  static {
    // Local ids run in this order with no gaps. A new layout takes the next free number, 63, and
    // needs four things to stay consistent. It needs a case in the group method for its range, a
    // key in InnerLayoutIdLookup, and the same tag string in both places.
    layoutIds.put(R.layout.activity_add_template, 1);
    // Each put pairs a resource id, whose value is chosen by the build, with a local number fixed
    // here. Dispatch in getDataBinder uses only the local number, never the resource id's value.
    layoutIds.put(R.layout.activity_address_aggregation, 2);
    layoutIds.put(R.layout.activity_address_aggregation_detail, 3);
    layoutIds.put(R.layout.activity_choose_delivery_person, 4);
    layoutIds.put(R.layout.activity_custome_sign_module, 5);
    layoutIds.put(R.layout.activity_delivery_area_layout, 6);
    layoutIds.put(R.layout.activity_delivery_order_infor, 7);
    layoutIds.put(R.layout.activity_dispatch_notice, 8);
    layoutIds.put(R.layout.activity_error_type_infor, 9);
    layoutIds.put(R.layout.activity_express_arrived_error, 10);
    layoutIds.put(R.layout.activity_express_deliver_error, 11);
    layoutIds.put(R.layout.activity_express_deliveried, 12);
    layoutIds.put(R.layout.activity_express_error, 13);
    layoutIds.put(R.layout.activity_express_error_scan, 14);
    layoutIds.put(R.layout.activity_express_merge_arrive_deliver, 15);
    layoutIds.put(R.layout.activity_express_select_nextstation, 16);
    layoutIds.put(R.layout.activity_express_select_sign, 17);
    layoutIds.put(R.layout.activity_express_send_to_error, 18);
    layoutIds.put(R.layout.activity_express_sign_error, 19);
    layoutIds.put(R.layout.activity_express_station_error, 20);
    layoutIds.put(R.layout.activity_express_wait_deliveried_error, 21);
    layoutIds.put(R.layout.activity_express_wait_delivery_error, 22);
    layoutIds.put(R.layout.activity_fill_in_custom_parameters, 23);
    layoutIds.put(R.layout.activity_home_search, 24);
    layoutIds.put(R.layout.activity_nocar_home, 25);
    layoutIds.put(R.layout.activity_nocar_map, 26);
    layoutIds.put(R.layout.activity_order_manager, 27);
    layoutIds.put(R.layout.activity_path_plan_for_express, 28);
    layoutIds.put(R.layout.activity_scan_history, 29);
    layoutIds.put(R.layout.activity_scan_search, 30);
    layoutIds.put(R.layout.activity_select_express_station, 31);
    layoutIds.put(R.layout.activity_select_sign1, 32);
    layoutIds.put(R.layout.activity_station_direct_delivery_detail_infor, 33);
    layoutIds.put(R.layout.activity_station_direct_delivery_record, 34);
    layoutIds.put(R.layout.activity_station_direct_setting, 35);
    layoutIds.put(R.layout.activity_template_manager, 36);
    layoutIds.put(R.layout.fragment_delivery_and_sign, 37);
    layoutIds.put(R.layout.fragment_express_arrived, 38);
    layoutIds.put(R.layout.fragment_express_error, 39);
    layoutIds.put(R.layout.fragment_express_send_to, 40);
    layoutIds.put(R.layout.fragment_express_sign, 41);
    layoutIds.put(R.layout.fragment_express_wait_deliver, 42);
    layoutIds.put(R.layout.fragment_headline_news, 43);
    layoutIds.put(R.layout.fragment_home_page, 44);
    layoutIds.put(R.layout.fragment_home_search, 45);
    layoutIds.put(R.layout.fragment_home_search_list, 46);
    layoutIds.put(R.layout.fragment_main_scan, 47);
    layoutIds.put(R.layout.fragment_merge_arrive_deliver, 48);
    layoutIds.put(R.layout.fragment_order_manager, 49);
    // 50 is the last id of the first group: (50 - 1) / 50 = 0, so createFirstGroupBinding serves
    // it.
    layoutIds.put(R.layout.fragment_scan_history_list, 50);
    // 51 is the first id of the second group: (51 - 1) / 50 = 1. The layout name ends in an
    // underscore, and that underscore carries into its tag, "layout/fragment_scan_list__0", which
    // has two underscores.
    layoutIds.put(R.layout.fragment_scan_list_, 51);
    layoutIds.put(R.layout.fragment_upload_error_list, 52);
    layoutIds.put(R.layout.home_module_item_view, 53);
    // Local ids 54 to 59 come after the fragment entries rather than beside the other activity
    // layouts. The order of these puts means nothing beyond the number each one assigns, since
    // every lookup goes by key.
    layoutIds.put(R.layout.activity_express_appoint_delivery, 54);
    layoutIds.put(R.layout.activity_express_arrived, 55);
    layoutIds.put(R.layout.activity_express_deliver, 56);
    layoutIds.put(R.layout.activity_express_send_to, 57);
    layoutIds.put(R.layout.activity_express_sign, 58);
    layoutIds.put(R.layout.activity_express_wait_deliveried, 59);
    layoutIds.put(R.layout.fragment_appoint_delivery, 60);
    layoutIds.put(R.layout.fragment_home_page1, 61);
    // 62 is the highest local id and equals the initial capacity given to layoutIds. Adding
    // layouts past it grows the container rather than failing.
    layoutIds.put(R.layout.fragment_home_page2, 62);
  }

  /**
   * Builds the binding for a single root view. The result is null when the resource id is not
   * registered here, and in that case the tag is never read. A registered layout with a missing or
   * mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why local ids start at 1. A result
    // of 0 means the layout id is not one of the 62 layouts registered in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a registered layout reaches the tag check, so an unregistered view with no tag still
    // returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // getTag returns whatever object was set on the view, so the tag need not be a String. The
      // group methods compare it by equality with one expected literal per local id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view carries no tag cannot match any case, so it is
        // reported as a RuntimeException rather than as a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked split: local id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, so both go to
      // the first group. Id 51 gives 50 / 50 = 1 and id 62 gives 61 / 50 = 1, so both go to the
      // second. An id of 101 or more would give index 2, match neither branch, and fall through to
      // return null.
      if (groupIndex == 0) {
        return createFirstGroupBinding(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers local ids 51 to 100, and at present only 51 to 62 have cases.
      if (groupIndex == 1) {
        return createSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unregistered layout id, or for a group index other than 0 or 1.
    return null;
  }

  /**
   * Variant for several root views. It reads the tag of views[0] only, and only when the layout is
   * registered.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // As in the single-view method, a lookup result of 0 means the layout is not registered, and
    // then no tag is examined.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whether or not the
    // layout is registered.
    return null;
  }

  /**
   * Turns a tag string back into the R.layout resource id, not the local number. For example
   * "layout/activity_add_template_0" yields R.layout.activity_add_template, which getDataBinder
   * would then map to local id 1.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. Because 0 also stands for an unknown tag
    // below, a caller cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // so the map is filled on the first call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get yields null for an unknown tag. That null becomes 0 here, instead of being
    // unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding property id to its name through InnerBrLookup. Id 0 is "_all" and, for
   * example, id 27 is "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 123 comes back
    // as null rather than throwing. This first read also triggers InnerBrLookup's static
    // initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of eight mapper instances, one from each package named in the adds. Each
   * call allocates a fresh list and fresh mapper objects; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of adds below, so the list never resizes. Adding
    // a dependency should raise the number to keep that true.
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

  /**
   * Serves local ids 1 to 50. Each case accepts exactly one tag, built as "layout/" plus the
   * layout name plus "_0", and constructs the matching BindingImpl from the given component and
   * view. Any other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  private ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Cases are keyed by local id, not by resource id, so they stay valid whatever values the
      // build assigns to R.layout.
      switch(localizedLayoutId) {
        case 1: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails to
          // match and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_add_template_0".equals(tag)) {
            return new ActivityAddTemplateBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, means a view registered under this layout
          // id but tagged for a different layout fails at once with both names in the message.
          throw new IllegalArgumentException("The tag for activity_add_template is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_address_aggregation_0".equals(tag)) {
            return new ActivityAddressAggregationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_aggregation is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_address_aggregation_detail_0".equals(tag)) {
            return new ActivityAddressAggregationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_aggregation_detail is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_choose_delivery_person_0".equals(tag)) {
            return new ActivityChooseDeliveryPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_delivery_person is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_custome_sign_module_0".equals(tag)) {
            return new ActivityCustomeSignModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custome_sign_module is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_delivery_area_layout_0".equals(tag)) {
            return new ActivityDeliveryAreaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_area_layout is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_delivery_order_infor_0".equals(tag)) {
            return new ActivityDeliveryOrderInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_order_infor is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_dispatch_notice_0".equals(tag)) {
            return new ActivityDispatchNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dispatch_notice is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_error_type_infor_0".equals(tag)) {
            return new ActivityErrorTypeInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_type_infor is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_express_arrived_error_0".equals(tag)) {
            return new ActivityExpressArrivedErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_arrived_error is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_express_deliver_error_0".equals(tag)) {
            return new ActivityExpressDeliverErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_deliver_error is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_express_deliveried_0".equals(tag)) {
            return new ActivityExpressDeliveriedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_deliveried is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_express_error_0".equals(tag)) {
            return new ActivityExpressErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_error is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_express_error_scan_0".equals(tag)) {
            return new ActivityExpressErrorScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_error_scan is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_express_merge_arrive_deliver_0".equals(tag)) {
            return new ActivityExpressMergeArriveDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_merge_arrive_deliver is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_express_select_nextstation_0".equals(tag)) {
            return new ActivityExpressSelectNextstationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_select_nextstation is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_express_select_sign_0".equals(tag)) {
            return new ActivityExpressSelectSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_select_sign is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_express_send_to_error_0".equals(tag)) {
            return new ActivityExpressSendToErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_send_to_error is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_express_sign_error_0".equals(tag)) {
            return new ActivityExpressSignErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_sign_error is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_express_station_error_0".equals(tag)) {
            return new ActivityExpressStationErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_station_error is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_express_wait_deliveried_error_0".equals(tag)) {
            return new ActivityExpressWaitDeliveriedErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_wait_deliveried_error is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_express_wait_delivery_error_0".equals(tag)) {
            return new ActivityExpressWaitDeliveryErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_wait_delivery_error is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_fill_in_custom_parameters_0".equals(tag)) {
            return new ActivityFillInCustomParametersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_in_custom_parameters is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_home_search_0".equals(tag)) {
            return new ActivityHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/activity_nocar_home_0".equals(tag)) {
            return new ActivityNocarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nocar_home is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/activity_nocar_map_0".equals(tag)) {
            return new ActivityNocarMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nocar_map is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/activity_order_manager_0".equals(tag)) {
            return new ActivityOrderManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manager is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/activity_path_plan_for_express_0".equals(tag)) {
            return new ActivityPathPlanForExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_path_plan_for_express is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/activity_scan_history_0".equals(tag)) {
            return new ActivityScanHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_history is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/activity_scan_search_0".equals(tag)) {
            return new ActivityScanSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_search is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/activity_select_express_station_0".equals(tag)) {
            return new ActivitySelectExpressStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_express_station is invalid. Received: " + tag);
        }
        case 32: {
          // The digit in activity_select_sign1 stays part of the name, giving the tag
          // "layout/activity_select_sign1_0" and the class ActivitySelectSign1BindingImpl.
          if ("layout/activity_select_sign1_0".equals(tag)) {
            return new ActivitySelectSign1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sign1 is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/activity_station_direct_delivery_detail_infor_0".equals(tag)) {
            return new ActivityStationDirectDeliveryDetailInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_direct_delivery_detail_infor is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/activity_station_direct_delivery_record_0".equals(tag)) {
            return new ActivityStationDirectDeliveryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_direct_delivery_record is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/activity_station_direct_setting_0".equals(tag)) {
            return new ActivityStationDirectSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_direct_setting is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/activity_template_manager_0".equals(tag)) {
            return new ActivityTemplateManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_manager is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_delivery_and_sign_0".equals(tag)) {
            return new FragmentDeliveryAndSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_and_sign is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_express_arrived_0".equals(tag)) {
            return new FragmentExpressArrivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_arrived is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_express_error_0".equals(tag)) {
            return new FragmentExpressErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_error is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_express_send_to_0".equals(tag)) {
            return new FragmentExpressSendToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_send_to is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_express_sign_0".equals(tag)) {
            return new FragmentExpressSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_sign is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_express_wait_deliver_0".equals(tag)) {
            return new FragmentExpressWaitDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_wait_deliver is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_headline_news_0".equals(tag)) {
            return new FragmentHeadlineNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headline_news is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_home_search_0".equals(tag)) {
            return new FragmentHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_home_search_list_0".equals(tag)) {
            return new FragmentHomeSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search_list is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_main_scan_0".equals(tag)) {
            return new FragmentMainScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_scan is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/fragment_merge_arrive_deliver_0".equals(tag)) {
            return new FragmentMergeArriveDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merge_arrive_deliver is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_order_manager_0".equals(tag)) {
            return new FragmentOrderManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_manager is invalid. Received: " + tag);
        }
        // Local id 50 is the last case here, since it is the largest id for which (id - 1) / 50 is
        // 0.
        case 50: {
          if ("layout/fragment_scan_history_list_0".equals(tag)) {
            return new FragmentScanHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_history_list is invalid. Received: " + tag);
        }
    }
    // Reached only for a local id with no case above. getDataBinder sends only ids 1 to 50 here,
    // so an id in that range added to layoutIds without a case would return null rather than
    // throw.
    return null;
  }

  /**
   * Same one-tag-per-case rule as the first group, for local ids 51 to 62.
   */
  private ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Covers the ids 51 to 62 that getDataBinder routes here because (id - 1) / 50 equals 1 for
      // them.
      switch(localizedLayoutId) {
        case 51: {
          // The name fragment_scan_list_ plus the "_0" suffix gives the double underscore in this
          // tag. The class name FragmentScanListBindingImpl drops the trailing underscore.
          if ("layout/fragment_scan_list__0".equals(tag)) {
            return new FragmentScanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_list_ is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/fragment_upload_error_list_0".equals(tag)) {
            return new FragmentUploadErrorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_error_list is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/home_module_item_view_0".equals(tag)) {
            return new HomeModuleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_item_view is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_express_appoint_delivery_0".equals(tag)) {
            return new ActivityExpressAppointDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_appoint_delivery is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_express_arrived_0".equals(tag)) {
            return new ActivityExpressArrivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_arrived is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_express_deliver_0".equals(tag)) {
            return new ActivityExpressDeliverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_deliver is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/activity_express_send_to_0".equals(tag)) {
            return new ActivityExpressSendToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_send_to is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/activity_express_sign_0".equals(tag)) {
            return new ActivityExpressSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_sign is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/activity_express_wait_deliveried_0".equals(tag)) {
            return new ActivityExpressWaitDeliveriedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_wait_deliveried is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/fragment_appoint_delivery_0".equals(tag)) {
            return new FragmentAppointDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appoint_delivery is invalid. Received: " + tag);
        }
        case 61: {
          // fragment_home_page1 and fragment_home_page2 each have their own tag and class,
          // separate from fragment_home_page at local id 44. A view tagged for one of the three is
          // rejected by the other two cases.
          if ("layout/fragment_home_page1_0".equals(tag)) {
            return new FragmentHomePage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page1 is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/fragment_home_page2_0".equals(tag)) {
            return new FragmentHomePage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page2 is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case from 51 to 62. A local id 63 added to layoutIds without
    // a case would land in this group, since 62 / 50 = 1, and would return null here.
    return null;
  }

  /**
   * Holds the names for the binding property ids read by convertBrIdToString. As a nested class,
   * its table is built the first time sKeys is read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 123 with no gaps, 124 entries in all, within the initial capacity of 125.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(125);

    static {
      // Id 0 is "_all", kept apart from the named properties, which start at 1.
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
      sKeys.put(80, "gekouName");
      sKeys.put(81, "searchContentHit");
      sKeys.put(82, "FragmentMode");
      sKeys.put(83, "showNavigationInforFlag");
      sKeys.put(84, "arrAndDeliFlag");
      sKeys.put(85, "searchStr");
      sKeys.put(86, "selectExpressName");
      sKeys.put(87, "waybill");
      sKeys.put(88, "showAllPackageBtnFlag");
      sKeys.put(89, "showSelectWaybillNoBtnFlag");
      sKeys.put(90, "showDeliveryPerson");
      sKeys.put(91, "showBottomBtn");
      sKeys.put(92, "titleHandler");
      sKeys.put(93, "errorSubType");
      sKeys.put(94, "mSubTtile");
      sKeys.put(95, "selectNextStation");
      sKeys.put(96, "showBottomFlag");
      sKeys.put(97, "showBottomViewPageFlag");
      sKeys.put(98, "selectModuleName");
      sKeys.put(99, "subSignName");
      sKeys.put(100, "showPoiSearch");
      sKeys.put(101, "waitDeliverNum");
      sKeys.put(102, "templateNameStr");
      sKeys.put(103, "arrivedNum");
      sKeys.put(104, "mTtitle");
      sKeys.put(105, "clickHandler");
      sKeys.put(106, "errorType");
      sKeys.put(107, "link");
      sKeys.put(108, "showBottomBtnFlag");
      sKeys.put(109, "clickFlag");
      sKeys.put(110, "errorReason");
      sKeys.put(111, "deliveryDate");
      sKeys.put(112, "templateNote");
      sKeys.put(113, "checkAll");
      sKeys.put(114, "subItemCheck");
      sKeys.put(115, "dataSize");
      sKeys.put(116, "showDeliverySignBtnFlag");
      sKeys.put(117, "itemCount");
      sKeys.put(118, "expressName");
      sKeys.put(119, "signNum");
      sKeys.put(120, "showNextStation");
      sKeys.put(121, "deliveryNum");
      sKeys.put(122, "templateName");
      // Id 123 is the highest key, so convertBrIdToString returns null for 124 and above.
      sKeys.put(123, "showDeliveryDate");
    }
  }

  /**
   * Reverse of the tag check in the group methods: it maps each tag literal to its R.layout id for
   * getLayoutId. It holds 62 keys, one per entry in layoutIds, and like InnerBrLookup it is filled
   * on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are strings in a HashMap, so a second put with the same tag would silently replace the
     * earlier resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // The entries follow the same order as local ids 1 to 62, but the HashMap keeps no order and
      // a lookup depends only on the key.
      sKeys.put("layout/activity_add_template_0", R.layout.activity_add_template);
      sKeys.put("layout/activity_address_aggregation_0", R.layout.activity_address_aggregation);
      sKeys.put("layout/activity_address_aggregation_detail_0", R.layout.activity_address_aggregation_detail);
      sKeys.put("layout/activity_choose_delivery_person_0", R.layout.activity_choose_delivery_person);
      sKeys.put("layout/activity_custome_sign_module_0", R.layout.activity_custome_sign_module);
      sKeys.put("layout/activity_delivery_area_layout_0", R.layout.activity_delivery_area_layout);
      sKeys.put("layout/activity_delivery_order_infor_0", R.layout.activity_delivery_order_infor);
      sKeys.put("layout/activity_dispatch_notice_0", R.layout.activity_dispatch_notice);
      sKeys.put("layout/activity_error_type_infor_0", R.layout.activity_error_type_infor);
      sKeys.put("layout/activity_express_arrived_error_0", R.layout.activity_express_arrived_error);
      sKeys.put("layout/activity_express_deliver_error_0", R.layout.activity_express_deliver_error);
      sKeys.put("layout/activity_express_deliveried_0", R.layout.activity_express_deliveried);
      sKeys.put("layout/activity_express_error_0", R.layout.activity_express_error);
      sKeys.put("layout/activity_express_error_scan_0", R.layout.activity_express_error_scan);
      sKeys.put("layout/activity_express_merge_arrive_deliver_0", R.layout.activity_express_merge_arrive_deliver);
      sKeys.put("layout/activity_express_select_nextstation_0", R.layout.activity_express_select_nextstation);
      sKeys.put("layout/activity_express_select_sign_0", R.layout.activity_express_select_sign);
      sKeys.put("layout/activity_express_send_to_error_0", R.layout.activity_express_send_to_error);
      sKeys.put("layout/activity_express_sign_error_0", R.layout.activity_express_sign_error);
      sKeys.put("layout/activity_express_station_error_0", R.layout.activity_express_station_error);
      sKeys.put("layout/activity_express_wait_deliveried_error_0", R.layout.activity_express_wait_deliveried_error);
      sKeys.put("layout/activity_express_wait_delivery_error_0", R.layout.activity_express_wait_delivery_error);
      sKeys.put("layout/activity_fill_in_custom_parameters_0", R.layout.activity_fill_in_custom_parameters);
      sKeys.put("layout/activity_home_search_0", R.layout.activity_home_search);
      sKeys.put("layout/activity_nocar_home_0", R.layout.activity_nocar_home);
      sKeys.put("layout/activity_nocar_map_0", R.layout.activity_nocar_map);
      sKeys.put("layout/activity_order_manager_0", R.layout.activity_order_manager);
      sKeys.put("layout/activity_path_plan_for_express_0", R.layout.activity_path_plan_for_express);
      sKeys.put("layout/activity_scan_history_0", R.layout.activity_scan_history);
      sKeys.put("layout/activity_scan_search_0", R.layout.activity_scan_search);
      sKeys.put("layout/activity_select_express_station_0", R.layout.activity_select_express_station);
      sKeys.put("layout/activity_select_sign1_0", R.layout.activity_select_sign1);
      sKeys.put("layout/activity_station_direct_delivery_detail_infor_0", R.layout.activity_station_direct_delivery_detail_infor);
      sKeys.put("layout/activity_station_direct_delivery_record_0", R.layout.activity_station_direct_delivery_record);
      sKeys.put("layout/activity_station_direct_setting_0", R.layout.activity_station_direct_setting);
      sKeys.put("layout/activity_template_manager_0", R.layout.activity_template_manager);
      sKeys.put("layout/fragment_delivery_and_sign_0", R.layout.fragment_delivery_and_sign);
      sKeys.put("layout/fragment_express_arrived_0", R.layout.fragment_express_arrived);
      sKeys.put("layout/fragment_express_error_0", R.layout.fragment_express_error);
      sKeys.put("layout/fragment_express_send_to_0", R.layout.fragment_express_send_to);
      sKeys.put("layout/fragment_express_sign_0", R.layout.fragment_express_sign);
      sKeys.put("layout/fragment_express_wait_deliver_0", R.layout.fragment_express_wait_deliver);
      sKeys.put("layout/fragment_headline_news_0", R.layout.fragment_headline_news);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_home_search_0", R.layout.fragment_home_search);
      sKeys.put("layout/fragment_home_search_list_0", R.layout.fragment_home_search_list);
      sKeys.put("layout/fragment_main_scan_0", R.layout.fragment_main_scan);
      sKeys.put("layout/fragment_merge_arrive_deliver_0", R.layout.fragment_merge_arrive_deliver);
      sKeys.put("layout/fragment_order_manager_0", R.layout.fragment_order_manager);
      sKeys.put("layout/fragment_scan_history_list_0", R.layout.fragment_scan_history_list);
      // The double underscore matches the literal in case 51 of createSecondGroupBinding; a single
      // underscore here would make getLayoutId return 0 for that tag.
      sKeys.put("layout/fragment_scan_list__0", R.layout.fragment_scan_list_);
      sKeys.put("layout/fragment_upload_error_list_0", R.layout.fragment_upload_error_list);
      sKeys.put("layout/home_module_item_view_0", R.layout.home_module_item_view);
      sKeys.put("layout/activity_express_appoint_delivery_0", R.layout.activity_express_appoint_delivery);
      sKeys.put("layout/activity_express_arrived_0", R.layout.activity_express_arrived);
      sKeys.put("layout/activity_express_deliver_0", R.layout.activity_express_deliver);
      sKeys.put("layout/activity_express_send_to_0", R.layout.activity_express_send_to);
      sKeys.put("layout/activity_express_sign_0", R.layout.activity_express_sign);
      sKeys.put("layout/activity_express_wait_deliveried_0", R.layout.activity_express_wait_deliveried);
      sKeys.put("layout/fragment_appoint_delivery_0", R.layout.fragment_appoint_delivery);
      sKeys.put("layout/fragment_home_page1_0", R.layout.fragment_home_page1);
      // This last entry pairs with local id 62. After it the map holds exactly 62 keys, matching
      // its initial capacity argument.
      sKeys.put("layout/fragment_home_page2_0", R.layout.fragment_home_page2);
    }
  }
}
