/*
 * Resolves data binding classes for two layouts, activity_open_cabinet_box and
 * activity_show_nocar_delivery_order. getDataBinder maps the layout resource id to a local number,
 * checks that the root view's tag names the expected layout variant, and instantiates the matching
 * binding. getLayoutId runs a mapping from tag back to layout id. convertBrIdToString turns
 * binding variable ids into their names, and collectDependencies returns four mappers for layouts
 * and variables defined in other libraries.
 */
package com.talnelin.network;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.network.databinding.ActivityOpenCabinetBoxBindingImpl;
import com.talnelin.network.databinding.ActivityShowNocarDeliveryOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for missing keys, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYOPENCABINETBOX = 1;

  private static final int LAYOUT_ACTIVITYSHOWNOCARDELIVERYORDER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_cabinet_box, LAYOUT_ACTIVITYOPENCABINETBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_nocar_delivery_order, LAYOUT_ACTIVITYSHOWNOCARDELIVERYORDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.activity_open_cabinet_box this yields 1; for a layout not in the lookup it
    // yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required because it names the exact layout variant the view was bound from; a
      // view without one cannot be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOPENCABINETBOX: {
          // Only the "_0" variant is listed, so the tag must equal it exactly; any other tag
          // throws with the received value in the message.
          if ("layout/activity_open_cabinet_box_0".equals(tag)) {
            return new ActivityOpenCabinetBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_cabinet_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWNOCARDELIVERYORDER: {
          if ("layout/activity_show_nocar_delivery_order_0".equals(tag)) {
            return new ActivityShowNocarDeliveryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_nocar_delivery_order is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check this method returns null for both
      // of its layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same no-layout value used by the lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table return null, since SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    result.add(new com.talnelin.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all", which stands for every bound variable; each remaining id maps one-to-one
     * to a variable name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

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
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each root tag back to its layout resource id; for example,
     * "layout/activity_open_cabinet_box_0" gives R.layout.activity_open_cabinet_box.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_open_cabinet_box_0", R.layout.activity_open_cabinet_box);
      sKeys.put("layout/activity_show_nocar_delivery_order_0", R.layout.activity_show_nocar_delivery_order);
    }
  }
}
