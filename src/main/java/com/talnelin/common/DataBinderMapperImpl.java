/*
 * Resolves inflated layouts of this module to their binding classes and answers the reverse and
 * name lookups that the data binding library asks of a mapper. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the exact expected string before the matching BindingImpl is built. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString maps a bindable property id to its name through InnerBrLookup. All tables
 * are static, filled once in static initializers and only read afterwards.
 */
package com.talnelin.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.databinding.AddressAddretationItemViewBindingImpl;
import com.talnelin.common.databinding.AddresssItemViewBindingImpl;
import com.talnelin.common.databinding.CheckBoxViewBindingImpl;
import com.talnelin.common.databinding.CommonBlueTitleLayoutBindingImpl;
import com.talnelin.common.databinding.CommonItemViewBindingImpl;
import com.talnelin.common.databinding.CommonSearchLayoutBindingImpl;
import com.talnelin.common.databinding.ComonTitleLayoutBindingImpl;
import com.talnelin.common.databinding.DeliveryRecordItemViewBindingImpl;
import com.talnelin.common.databinding.DeliveryRecordSubItemViewBindingImpl;
import com.talnelin.common.databinding.DispatchTemplateItemViewBindingImpl;
import com.talnelin.common.databinding.DragHomeFunctionItemViewBindingImpl;
import com.talnelin.common.databinding.EdittextTitleLayoutBindingImpl;
import com.talnelin.common.databinding.ExpressCabinetItemViewBindingImpl;
import com.talnelin.common.databinding.ExpressLockerItemViewBindingImpl;
import com.talnelin.common.databinding.ExpressTypeCountItemViewBindingImpl;
import com.talnelin.common.databinding.FastDeliveryItemViewBindingImpl;
import com.talnelin.common.databinding.FragmentViewpagerBindingImpl;
import com.talnelin.common.databinding.HomeModuleItemViewRpBindingImpl;
import com.talnelin.common.databinding.HomeStatisticalItemViewBindingImpl;
import com.talnelin.common.databinding.ItemViewWithLeftDelBindingImpl;
import com.talnelin.common.databinding.LeftContentRightArrowItemViewBindingImpl;
import com.talnelin.common.databinding.ListPictureTitleViewBindingImpl;
import com.talnelin.common.databinding.NoCarTrackItemViewBindingImpl;
import com.talnelin.common.databinding.NocarOrderManagerItemViewBindingImpl;
import com.talnelin.common.databinding.NocarSelectCarItemViewBindingImpl;
import com.talnelin.common.databinding.PictureTitleViewBindingImpl;
import com.talnelin.common.databinding.RecycleViewWithTopPicBtomContentBindingImpl;
import com.talnelin.common.databinding.SpearManagerItemLayoutBindingImpl;
import com.talnelin.common.databinding.StandardTemplateItemViewBindingImpl;
import com.talnelin.common.databinding.StationDirectRecordItemViewBindingImpl;
import com.talnelin.common.databinding.StationInOrOutItemViewBindingImpl;
import com.talnelin.common.databinding.TemplateManagerItemViewBindingImpl;
import com.talnelin.common.databinding.TemplateTitleItemViewBindingImpl;
import com.talnelin.common.databinding.TitleViewBindingImpl;
import com.talnelin.common.databinding.ViewTitleItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes four edits that must stay in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Without the first put, getDataBinder returns null for that layout. Without
 * the case, the known id falls out of the switch and also returns null. Without the tag entry,
 * getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept
   * to mean "not a layout of this module". Every constant must therefore be positive and distinct,
   * or two layouts would share one switch case.
   */
  private static final int LAYOUT_ADDRESSADRETATIONITEMVIEW = 1;

  private static final int LAYOUT_ADDRESSSITEMVIEW = 2;

  private static final int LAYOUT_CHECKBOXVIEW = 3;

  private static final int LAYOUT_COMMONBLUETITLELAYOUT = 4;

  private static final int LAYOUT_COMMONITEMVIEW = 5;

  private static final int LAYOUT_COMMONSEARCHLAYOUT = 6;

  private static final int LAYOUT_COMONTITLELAYOUT = 7;

  private static final int LAYOUT_DELIVERYRECORDITEMVIEW = 8;

  private static final int LAYOUT_DELIVERYRECORDSUBITEMVIEW = 9;

  private static final int LAYOUT_DISPATCHTEMPLATEITEMVIEW = 10;

  private static final int LAYOUT_DRAGHOMEFUNCTIONITEMVIEW = 11;

  private static final int LAYOUT_EDITTEXTTITLELAYOUT = 12;

  private static final int LAYOUT_EXPRESSCABINETITEMVIEW = 13;

  private static final int LAYOUT_EXPRESSLOCKERITEMVIEW = 14;

  private static final int LAYOUT_EXPRESSTYPECOUNTITEMVIEW = 15;

  private static final int LAYOUT_FASTDELIVERYITEMVIEW = 16;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 17;

  private static final int LAYOUT_HOMEMODULEITEMVIEWRP = 18;

  private static final int LAYOUT_HOMESTATISTICALITEMVIEW = 19;

  private static final int LAYOUT_ITEMVIEWWITHLEFTDEL = 20;

  private static final int LAYOUT_LEFTCONTENTRIGHTARROWITEMVIEW = 21;

  private static final int LAYOUT_LISTPICTURETITLEVIEW = 22;

  private static final int LAYOUT_NOCARTRACKITEMVIEW = 23;

  private static final int LAYOUT_NOCARORDERMANAGERITEMVIEW = 24;

  private static final int LAYOUT_NOCARSELECTCARITEMVIEW = 25;

  private static final int LAYOUT_PICTURETITLEVIEW = 26;

  private static final int LAYOUT_RECYCLEVIEWWITHTOPPICBTOMCONTENT = 27;

  private static final int LAYOUT_SPEARMANAGERITEMLAYOUT = 28;

  private static final int LAYOUT_STANDARDTEMPLATEITEMVIEW = 29;

  private static final int LAYOUT_STATIONDIRECTRECORDITEMVIEW = 30;

  private static final int LAYOUT_STATIONINOROUTITEMVIEW = 31;

  private static final int LAYOUT_TEMPLATEMANAGERITEMVIEW = 32;

  private static final int LAYOUT_TEMPLATETITLEITEMVIEW = 33;

  private static final int LAYOUT_TITLEVIEW = 34;

  /**
   * The highest number, 35, equals the count of layouts handled here, so the next layout added
   * would take 36.
   */
  private static final int LAYOUT_VIEWTITLEITEMVIEW = 35;

  /**
   * The capacity of 35 matches the number of puts below; it is only a starting size, and the array
   * grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The key is the R.layout resource id and the value is the local constant, for example
    // R.layout.check_box_view maps to 3. Resource ids are distinct, so no put overwrites an
    // earlier one; a repeated key would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_addretation_item_view, LAYOUT_ADDRESSADRETATIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addresss_item_view, LAYOUT_ADDRESSSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_box_view, LAYOUT_CHECKBOXVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_blue_title_layout, LAYOUT_COMMONBLUETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_view, LAYOUT_COMMONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_layout, LAYOUT_COMMONSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comon_title_layout, LAYOUT_COMONTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_record_item_view, LAYOUT_DELIVERYRECORDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_record_sub_item_view, LAYOUT_DELIVERYRECORDSUBITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dispatch_template_item_view, LAYOUT_DISPATCHTEMPLATEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_home_function_item_view, LAYOUT_DRAGHOMEFUNCTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_title_layout, LAYOUT_EDITTEXTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_cabinet_item_view, LAYOUT_EXPRESSCABINETITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_locker_item_view, LAYOUT_EXPRESSLOCKERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_type_count_item_view, LAYOUT_EXPRESSTYPECOUNTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fast_delivery_item_view, LAYOUT_FASTDELIVERYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_item_view_rp, LAYOUT_HOMEMODULEITEMVIEWRP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_statistical_item_view, LAYOUT_HOMESTATISTICALITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_with_left_del, LAYOUT_ITEMVIEWWITHLEFTDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_content_right_arrow_item_view, LAYOUT_LEFTCONTENTRIGHTARROWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_picture_title_view, LAYOUT_LISTPICTURETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_car_track_item_view, LAYOUT_NOCARTRACKITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nocar_order_manager_item_view, LAYOUT_NOCARORDERMANAGERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nocar_select_car_item_view, LAYOUT_NOCARSELECTCARITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_title_view, LAYOUT_PICTURETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_with_top_pic_btom_content, LAYOUT_RECYCLEVIEWWITHTOPPICBTOMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spear_manager_item_layout, LAYOUT_SPEARMANAGERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standard_template_item_view, LAYOUT_STANDARDTEMPLATEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_direct_record_item_view, LAYOUT_STATIONDIRECTRECORDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_in_or_out_item_view, LAYOUT_STATIONINOROUTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_manager_item_view, LAYOUT_TEMPLATEMANAGERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_title_item_view, LAYOUT_TEMPLATETITLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view, LAYOUT_TITLEVIEW);
    // This block runs once, when the class is initialized, so the table is complete before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_item_view, LAYOUT_VIEWTITLEITEMVIEW);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The result is a new binding when
   * both the layout id and the tag match, and null when the layout id does not belong to this
   * module. A missing or mismatched tag on a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.check_box_view gives 3, while an id from another module's layouts
    // gives 0, which skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test depends on every local constant being above 0; an absent key yields 0 and fails
    // it.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so foreign layouts are never checked for a
      // tag.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag stops here with a RuntimeException, before
      // any case is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through to the next. A local number
      // with no case leaves the switch and reaches return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSADRETATIONITEMVIEW: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // and ends in the throw below rather than in a cast error. Traced example: layoutId
          // R.layout.address_addretation_item_view with tag
          // "layout/address_addretation_item_view_0" returns
          // AddressAddretationItemViewBindingImpl.
          if ("layout/address_addretation_item_view_0".equals(tag)) {
            return new AddressAddretationItemViewBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation. For example, a view tagged "layout/title_view_0" passed with this
          // layout's id fails here.
          throw new IllegalArgumentException("The tag for address_addretation_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSSITEMVIEW: {
          if ("layout/addresss_item_view_0".equals(tag)) {
            return new AddresssItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addresss_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKBOXVIEW: {
          if ("layout/check_box_view_0".equals(tag)) {
            return new CheckBoxViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBLUETITLELAYOUT: {
          if ("layout/common_blue_title_layout_0".equals(tag)) {
            return new CommonBlueTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_blue_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMVIEW: {
          if ("layout/common_item_view_0".equals(tag)) {
            return new CommonItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSEARCHLAYOUT: {
          if ("layout/common_search_layout_0".equals(tag)) {
            return new CommonSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_search_layout is invalid. Received: " + tag);
        }
        // Tags are compared character for character, so each literal must match its layout
        // resource name exactly as spelled, here and in InnerLayoutIdLookup.
        case  LAYOUT_COMONTITLELAYOUT: {
          if ("layout/comon_title_layout_0".equals(tag)) {
            return new ComonTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comon_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYRECORDITEMVIEW: {
          if ("layout/delivery_record_item_view_0".equals(tag)) {
            return new DeliveryRecordItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_record_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYRECORDSUBITEMVIEW: {
          if ("layout/delivery_record_sub_item_view_0".equals(tag)) {
            return new DeliveryRecordSubItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_record_sub_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISPATCHTEMPLATEITEMVIEW: {
          if ("layout/dispatch_template_item_view_0".equals(tag)) {
            return new DispatchTemplateItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dispatch_template_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAGHOMEFUNCTIONITEMVIEW: {
          if ("layout/drag_home_function_item_view_0".equals(tag)) {
            return new DragHomeFunctionItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drag_home_function_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTTITLELAYOUT: {
          if ("layout/edittext_title_layout_0".equals(tag)) {
            return new EdittextTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSCABINETITEMVIEW: {
          if ("layout/express_cabinet_item_view_0".equals(tag)) {
            return new ExpressCabinetItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_cabinet_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSLOCKERITEMVIEW: {
          if ("layout/express_locker_item_view_0".equals(tag)) {
            return new ExpressLockerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_locker_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSTYPECOUNTITEMVIEW: {
          if ("layout/express_type_count_item_view_0".equals(tag)) {
            return new ExpressTypeCountItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_type_count_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FASTDELIVERYITEMVIEW: {
          if ("layout/fast_delivery_item_view_0".equals(tag)) {
            return new FastDeliveryItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fast_delivery_item_view is invalid. Received: " + tag);
        }
        // Same pattern as every case: the tag is the layout name wrapped as "layout/" + name +
        // "_0", and only that exact string builds the binding.
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_viewpager_0".equals(tag)) {
            return new FragmentViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULEITEMVIEWRP: {
          if ("layout/home_module_item_view_rp_0".equals(tag)) {
            return new HomeModuleItemViewRpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_item_view_rp is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESTATISTICALITEMVIEW: {
          if ("layout/home_statistical_item_view_0".equals(tag)) {
            return new HomeStatisticalItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_statistical_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWWITHLEFTDEL: {
          if ("layout/item_view_with_left_del_0".equals(tag)) {
            return new ItemViewWithLeftDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_with_left_del is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTCONTENTRIGHTARROWITEMVIEW: {
          if ("layout/left_content_right_arrow_item_view_0".equals(tag)) {
            return new LeftContentRightArrowItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_content_right_arrow_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPICTURETITLEVIEW: {
          if ("layout/list_picture_title_view_0".equals(tag)) {
            return new ListPictureTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_picture_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCARTRACKITEMVIEW: {
          if ("layout/no_car_track_item_view_0".equals(tag)) {
            return new NoCarTrackItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_car_track_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCARORDERMANAGERITEMVIEW: {
          if ("layout/nocar_order_manager_item_view_0".equals(tag)) {
            return new NocarOrderManagerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nocar_order_manager_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCARSELECTCARITEMVIEW: {
          if ("layout/nocar_select_car_item_view_0".equals(tag)) {
            return new NocarSelectCarItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nocar_select_car_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTURETITLEVIEW: {
          if ("layout/picture_title_view_0".equals(tag)) {
            return new PictureTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWWITHTOPPICBTOMCONTENT: {
          if ("layout/recycle_view_with_top_pic_btom_content_0".equals(tag)) {
            return new RecycleViewWithTopPicBtomContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_with_top_pic_btom_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEARMANAGERITEMLAYOUT: {
          if ("layout/spear_manager_item_layout_0".equals(tag)) {
            return new SpearManagerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spear_manager_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDARDTEMPLATEITEMVIEW: {
          if ("layout/standard_template_item_view_0".equals(tag)) {
            return new StandardTemplateItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standard_template_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDIRECTRECORDITEMVIEW: {
          if ("layout/station_direct_record_item_view_0".equals(tag)) {
            return new StationDirectRecordItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_direct_record_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONINOROUTITEMVIEW: {
          if ("layout/station_in_or_out_item_view_0".equals(tag)) {
            return new StationInOrOutItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_in_or_out_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEMANAGERITEMVIEW: {
          if ("layout/template_manager_item_view_0".equals(tag)) {
            return new TemplateManagerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_manager_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATETITLEITEMVIEW: {
          if ("layout/template_title_item_view_0".equals(tag)) {
            return new TemplateTitleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_title_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEVIEW: {
          if ("layout/title_view_0".equals(tag)) {
            return new TitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEITEMVIEW: {
          if ("layout/view_title_item_view_0".equals(tag)) {
            return new ViewTitleItemViewBindingImpl(component, view);
          }
          // Last case; the literal must equal the key of the same layout in InnerLayoutIdLookup so
          // that getLayoutId and this method agree on the tag.
          throw new IllegalArgumentException("The tag for view_title_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id outside INTERNAL_LAYOUT_ID_LOOKUP, and for a local number without
    // a case; null means this mapper produces no binding for that id.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Every path through it returns null or
   * throws, so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same "0 means not ours" rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and for known layouts a null tag throws just as in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout with a tagged first view, and for any foreign layout, the result is null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string to its R.layout id, returning
   * 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards against a null tag, so a null key is never looked up and the result is 0 directly.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The ternary converts that to 0 instead of
    // unboxing null, which would throw. Example: "layout/title_view_0" gives R.layout.title_view,
    // and "layout/title_view_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name using InnerBrLookup. For example, 24 gives
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so ids above 60 or negative ids
    // yield null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers that this one depends on. Each call builds a new list and new
   * mapper instances, in the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Added first, before the two module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is built only on first access to sKeys, which in
   * the shown code happens only through convertBrIdToString, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 60 with no gaps, giving 61 entries; the initial capacity is only a sizing
     * hint.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 maps to "_all", the catch-all property id. Real property names start at 1.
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
      // Last id; any id added after this one must be put here as well, or convertBrIdToString
      // returns null for it.
      sKeys.put(60, "deleverAera");
    }
  }

  /**
   * Built lazily on first use of getLayoutId. Its keys must be exactly the tag literals checked in
   * getDataBinder, and its values the same R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 35 matches the 35 layouts, one tag each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // The key is the full tag string and the value is the resource id. Each layout has only its
      // "_0" tag here, so any other suffix resolves to 0.
      sKeys.put("layout/address_addretation_item_view_0", R.layout.address_addretation_item_view);
      sKeys.put("layout/addresss_item_view_0", R.layout.addresss_item_view);
      sKeys.put("layout/check_box_view_0", R.layout.check_box_view);
      sKeys.put("layout/common_blue_title_layout_0", R.layout.common_blue_title_layout);
      sKeys.put("layout/common_item_view_0", R.layout.common_item_view);
      sKeys.put("layout/common_search_layout_0", R.layout.common_search_layout);
      sKeys.put("layout/comon_title_layout_0", R.layout.comon_title_layout);
      sKeys.put("layout/delivery_record_item_view_0", R.layout.delivery_record_item_view);
      sKeys.put("layout/delivery_record_sub_item_view_0", R.layout.delivery_record_sub_item_view);
      sKeys.put("layout/dispatch_template_item_view_0", R.layout.dispatch_template_item_view);
      sKeys.put("layout/drag_home_function_item_view_0", R.layout.drag_home_function_item_view);
      sKeys.put("layout/edittext_title_layout_0", R.layout.edittext_title_layout);
      sKeys.put("layout/express_cabinet_item_view_0", R.layout.express_cabinet_item_view);
      sKeys.put("layout/express_locker_item_view_0", R.layout.express_locker_item_view);
      sKeys.put("layout/express_type_count_item_view_0", R.layout.express_type_count_item_view);
      sKeys.put("layout/fast_delivery_item_view_0", R.layout.fast_delivery_item_view);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/home_module_item_view_rp_0", R.layout.home_module_item_view_rp);
      sKeys.put("layout/home_statistical_item_view_0", R.layout.home_statistical_item_view);
      sKeys.put("layout/item_view_with_left_del_0", R.layout.item_view_with_left_del);
      sKeys.put("layout/left_content_right_arrow_item_view_0", R.layout.left_content_right_arrow_item_view);
      sKeys.put("layout/list_picture_title_view_0", R.layout.list_picture_title_view);
      sKeys.put("layout/no_car_track_item_view_0", R.layout.no_car_track_item_view);
      sKeys.put("layout/nocar_order_manager_item_view_0", R.layout.nocar_order_manager_item_view);
      sKeys.put("layout/nocar_select_car_item_view_0", R.layout.nocar_select_car_item_view);
      sKeys.put("layout/picture_title_view_0", R.layout.picture_title_view);
      sKeys.put("layout/recycle_view_with_top_pic_btom_content_0", R.layout.recycle_view_with_top_pic_btom_content);
      sKeys.put("layout/spear_manager_item_layout_0", R.layout.spear_manager_item_layout);
      sKeys.put("layout/standard_template_item_view_0", R.layout.standard_template_item_view);
      sKeys.put("layout/station_direct_record_item_view_0", R.layout.station_direct_record_item_view);
      sKeys.put("layout/station_in_or_out_item_view_0", R.layout.station_in_or_out_item_view);
      sKeys.put("layout/template_manager_item_view_0", R.layout.template_manager_item_view);
      sKeys.put("layout/template_title_item_view_0", R.layout.template_title_item_view);
      sKeys.put("layout/title_view_0", R.layout.title_view);
      // Final entry; this block pairs one-for-one with the puts in INTERNAL_LAYOUT_ID_LOOKUP, 35
      // on each side.
      sKeys.put("layout/view_title_item_view_0", R.layout.view_title_item_view);
    }
  }
}
