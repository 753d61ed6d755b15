/*
 * Maps this module's layout resources to their generated data-binding classes. getDataBinder first
 * translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * The switch then picks the binding class for that constant, and the root view's tag must match
 * the expected "layout/<name>_0" string before the binding is built. getLayoutId goes the other
 * way, from tag string to resource id, and convertBrIdToString turns binding variable ids into
 * names. Layouts of other libraries and modules are left to the mappers that collectDependencies
 * returns.
 */
package com.talnelin.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.usercenter.databinding.ActivityAboutUsBindingImpl;
import com.talnelin.usercenter.databinding.ActivityAdviceBindingImpl;
import com.talnelin.usercenter.databinding.ActivityAppQrcodeBindingImpl;
import com.talnelin.usercenter.databinding.ActivityEmpBarcodeBindingImpl;
import com.talnelin.usercenter.databinding.ActivityExpressBindingImpl;
import com.talnelin.usercenter.databinding.ActivityFunctionConfigBindingImpl;
import com.talnelin.usercenter.databinding.ActivityHomeFunctionEditBindingImpl;
import com.talnelin.usercenter.databinding.ActivityScanConfigBindingImpl;
import com.talnelin.usercenter.databinding.ActivitySettingBindingImpl;
import com.talnelin.usercenter.databinding.ActivitySpearManagerBindingImpl;
import com.talnelin.usercenter.databinding.ActivitySpearSettingBindingImpl;
import com.talnelin.usercenter.databinding.ActivityTimmerUploadBindingImpl;
import com.talnelin.usercenter.databinding.ActivityUpdatePwdBindingImpl;
import com.talnelin.usercenter.databinding.ActivityUserCenterBindingImpl;
import com.talnelin.usercenter.databinding.ActivityUserInforBindingImpl;
import com.talnelin.usercenter.databinding.ExpressListItemLayoutBindingImpl;
import com.talnelin.usercenter.databinding.FragmentUserCenterBindingImpl;
import com.talnelin.usercenter.databinding.RecycleViewListTemLayoutBindingImpl;
import com.talnelin.usercenter.databinding.TopPicBtomContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every lookup table is static and is filled once, when its
 * class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys run from 1 to 19 without gaps, and 0 is left unused. SparseIntArray.get returns 0
   * for a missing key, so getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADVICE = 2;

  private static final int LAYOUT_ACTIVITYAPPQRCODE = 3;

  private static final int LAYOUT_ACTIVITYEMPBARCODE = 4;

  private static final int LAYOUT_ACTIVITYEXPRESS = 5;

  private static final int LAYOUT_ACTIVITYFUNCTIONCONFIG = 6;

  private static final int LAYOUT_ACTIVITYHOMEFUNCTIONEDIT = 7;

  private static final int LAYOUT_ACTIVITYSCANCONFIG = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYSPEARMANAGER = 10;

  private static final int LAYOUT_ACTIVITYSPEARSETTING = 11;

  private static final int LAYOUT_ACTIVITYTIMMERUPLOAD = 12;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 13;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 14;

  private static final int LAYOUT_ACTIVITYUSERINFOR = 15;

  private static final int LAYOUT_EXPRESSLISTITEMLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 17;

  private static final int LAYOUT_RECYCLEVIEWLISTTEMLAYOUT = 18;

  private static final int LAYOUT_TOPPICBTOMCONTENT = 19;

  /**
   * Keys are layout resource ids and values are the local constants above. It is sized for the 19
   * layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout registered here needs a case in getDataBinder and a tag in InnerLayoutIdLookup.
    // Without a case, getDataBinder falls out of the switch and returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_qrcode, LAYOUT_ACTIVITYAPPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emp_barcode, LAYOUT_ACTIVITYEMPBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express, LAYOUT_ACTIVITYEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_function_config, LAYOUT_ACTIVITYFUNCTIONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_function_edit, LAYOUT_ACTIVITYHOMEFUNCTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_config, LAYOUT_ACTIVITYSCANCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spear_manager, LAYOUT_ACTIVITYSPEARMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spear_setting, LAYOUT_ACTIVITYSPEARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timmer_upload, LAYOUT_ACTIVITYTIMMERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_infor, LAYOUT_ACTIVITYUSERINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.express_list_item_layout, LAYOUT_EXPRESSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_list_tem_layout, LAYOUT_RECYCLEVIEWLISTTEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_pic_btom_content, LAYOUT_TOPPICBTOMCONTENT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, and it throws RuntimeException when the view has no tag. It throws
   * IllegalArgumentException when the tag names anything other than that same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_setting yields 9, and a layout id from another module yields
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the marker string compared in the matching case. That check keeps a
      // binding from being attached to a view inflated from a different layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, case 9 builds
      // ActivitySettingBindingImpl only for "layout/activity_setting_0", so a tag such as
      // "layout/activity_setting_1" reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The received tag is put into the message so the mismatched layout can be traced.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICE: {
          if("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPQRCODE: {
          if("layout/activity_app_qrcode_0".equals(tag)) {
            return new ActivityAppQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPBARCODE: {
          if("layout/activity_emp_barcode_0".equals(tag)) {
            return new ActivityEmpBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emp_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESS: {
          if("layout/activity_express_0".equals(tag)) {
            return new ActivityExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONCONFIG: {
          if("layout/activity_function_config_0".equals(tag)) {
            return new ActivityFunctionConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEFUNCTIONEDIT: {
          if("layout/activity_home_function_edit_0".equals(tag)) {
            return new ActivityHomeFunctionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_function_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCONFIG: {
          if("layout/activity_scan_config_0".equals(tag)) {
            return new ActivityScanConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEARMANAGER: {
          if("layout/activity_spear_manager_0".equals(tag)) {
            return new ActivitySpearManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spear_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEARSETTING: {
          if("layout/activity_spear_setting_0".equals(tag)) {
            return new ActivitySpearSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spear_setting is invalid. Received: " + tag);
        }
        // Same pattern as the cases above. The layout name in the tag string and in the error text
        // stays in step with the resource name.
        case  LAYOUT_ACTIVITYTIMMERUPLOAD: {
          if("layout/activity_timmer_upload_0".equals(tag)) {
            return new ActivityTimmerUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timmer_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if("layout/activity_update_pwd_0".equals(tag)) {
            return new ActivityUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOR: {
          if("layout/activity_user_infor_0".equals(tag)) {
            return new ActivityUserInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSLISTITEMLAYOUT: {
          if("layout/express_list_item_layout_0".equals(tag)) {
            return new ExpressListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWLISTTEMLAYOUT: {
          if("layout/recycle_view_list_tem_layout_0".equals(tag)) {
            return new RecycleViewListTemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_list_tem_layout is invalid. Received: " + tag);
        }
        // Last of the 19 cases. No default is needed because every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case.
        case  LAYOUT_TOPPICBTOMCONTENT: {
          if("layout/top_pic_btom_content_0".equals(tag)) {
            return new TopPicBtomContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_pic_btom_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside this module. A null result means this mapper has no binding for
    // the id.
    return null;
  }

  /**
   * Overload for layouts whose content spans several root views. It throws only when a known
   * layout's first view lacks a tag; in every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case follows the tag check, so none of this module's layouts gets a multi-view binding
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to layout resource id. For example, "layout/activity_advice_0"
   * gives R.layout.activity_advice, while null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The check before unboxing turns that null into 0
    // and avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. For example, 5 gives "pageTitle", and an id with no entry gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one builds on, so their layouts can be
   * resolved as well. Each call creates a new list with fresh mapper instances, sized for exactly
   * the seven added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    result.add(new com.talnelin.common.DataBinderMapperImpl());
    result.add(new com.talnelin.network.DataBinderMapperImpl());
    result.add(new com.talnelin.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built only when convertBrIdToString first touches it. Java
   * initializes a class on first use.
   */
  private static class InnerBrLookup {
    /**
     * Holds 99 entries, ids 0 through 98, within its initial capacity of 100.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(100);
    static {
      // Id 0, "_all", stands for every property at once when change notifications are sent. The
      // remaining ids name individual bindable variables or properties.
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
      sKeys.put(80, "ttDevSn");
      sKeys.put(81, "clickHandler");
      sKeys.put(82, "link");
      sKeys.put(83, "gunPass");
      sKeys.put(84, "expressEmpPhone");
      sKeys.put(85, "userCenterFragment");
      sKeys.put(86, "expressEmpName");
      sKeys.put(87, "oldUserPass");
      sKeys.put(88, "mUserName");
      sKeys.put(89, "ydWdbDeviceNo");
      sKeys.put(90, "confirmUserPass");
      sKeys.put(91, "expressEmpPhonePass");
      sKeys.put(92, "thirdNumber");
      sKeys.put(93, "expressEmpCode");
      sKeys.put(94, "newUserPass");
      sKeys.put(95, "gunCode");
      sKeys.put(96, "UpdateModel");
      sKeys.put(97, "mGender");
      sKeys.put(98, "synchronizeTime");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys are exactly the tag strings getDataBinder accepts. Because of that, getLayoutId and
     * getDataBinder agree for each of the 19 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);
    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_advice_0", R.layout.activity_advice);
      sKeys.put("layout/activity_app_qrcode_0", R.layout.activity_app_qrcode);
      sKeys.put("layout/activity_emp_barcode_0", R.layout.activity_emp_barcode);
      sKeys.put("layout/activity_express_0", R.layout.activity_express);
      sKeys.put("layout/activity_function_config_0", R.layout.activity_function_config);
      sKeys.put("layout/activity_home_function_edit_0", R.layout.activity_home_function_edit);
      sKeys.put("layout/activity_scan_config_0", R.layout.activity_scan_config);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_spear_manager_0", R.layout.activity_spear_manager);
      sKeys.put("layout/activity_spear_setting_0", R.layout.activity_spear_setting);
      sKeys.put("layout/activity_timmer_upload_0", R.layout.activity_timmer_upload);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_user_infor_0", R.layout.activity_user_infor);
      sKeys.put("layout/express_list_item_layout_0", R.layout.express_list_item_layout);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/recycle_view_list_tem_layout_0", R.layout.recycle_view_list_tem_layout);
      sKeys.put("layout/top_pic_btom_content_0", R.layout.top_pic_btom_content);
    }
  }
}
