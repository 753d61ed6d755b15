/*
 * Turns inflated views of this module's layouts into their typed binding objects, and answers the
 * reverse lookups the data binding runtime asks for. getDataBinder first maps a layout resource id
 * to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. Its switch then picks the layout by
 * that number and checks that the view's tag names the same layout before it builds the binding.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding id into its property name through InnerBrLookup.
 * collectDependencies lists the mappers of other modules and libraries.
 */
package com.talnelin.commondelivery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.commondelivery.databinding.ActivityAllFunctionBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityGetBackPwdBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityLoginBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityLoginRpBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityMainBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityMainForRyBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityNetworkTestBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityPrivacyPolicyBindingImpl;
import com.talnelin.commondelivery.databinding.ActivitySmsLoginNewBindingImpl;
import com.talnelin.commondelivery.databinding.ActivityWelcomeLayoutBindingImpl;
import com.talnelin.commondelivery.databinding.FragmentOthersBindingImpl;
import com.talnelin.commondelivery.databinding.LoginErrorMsgLayoutBindingImpl;
import com.talnelin.commondelivery.databinding.LoginInforFailureBindingImpl;
import com.talnelin.commondelivery.databinding.LoginInforSuccessBindingImpl;
import com.talnelin.commondelivery.databinding.SmsloginNoteFailureBindingImpl;
import com.talnelin.commondelivery.databinding.SmsloginNoteSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the static tables, the methods keep no state. Each table is filled once when its
 * class is initialized and is only read afterwards in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That
   * way 0 can only mean the layout is not one this mapper binds.
   */
  private static final int LAYOUT_ACTIVITYALLFUNCTION = 1;

  private static final int LAYOUT_ACTIVITYGETBACKPWD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINRP = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMAINFORRY = 6;

  private static final int LAYOUT_ACTIVITYNETWORKTEST = 7;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 8;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 9;

  private static final int LAYOUT_ACTIVITYSMSLOGINNEW = 10;

  private static final int LAYOUT_ACTIVITYWELCOMELAYOUT = 11;

  private static final int LAYOUT_FRAGMENTOTHERS = 12;

  private static final int LAYOUT_LOGINERRORMSGLAYOUT = 13;

  private static final int LAYOUT_LOGININFORFAILURE = 14;

  private static final int LAYOUT_LOGININFORSUCCESS = 15;

  private static final int LAYOUT_SMSLOGINNOTEFAILURE = 16;

  private static final int LAYOUT_SMSLOGINNOTESUCCESS = 17;

  /**
   * Keyed by R.layout resource id, with the local number as the value. The 17 is only the initial
   * capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs a layout resource with its local number. A layout without an entry here gets
    // 0 from the lookup and falls through getDataBinder to null, even if the switch has a case for
    // its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_function, LAYOUT_ACTIVITYALLFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_back_pwd, LAYOUT_ACTIVITYGETBACKPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_rp, LAYOUT_ACTIVITYLOGINRP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_for_ry, LAYOUT_ACTIVITYMAINFORRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_test, LAYOUT_ACTIVITYNETWORKTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login_new, LAYOUT_ACTIVITYSMSLOGINNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_layout, LAYOUT_ACTIVITYWELCOMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_error_msg_layout, LAYOUT_LOGINERRORMSGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_infor_failure, LAYOUT_LOGININFORFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_infor_success, LAYOUT_LOGININFORSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smslogin_note_failure, LAYOUT_SMSLOGINNOTEFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smslogin_note_success, LAYOUT_SMSLOGINNOTESUCCESS);
  }

  /**
   * Builds the binding for a single-root layout by looking up the local number, requiring a
   * non-null tag, then checking that the tag names the same layout. For example,
   * R.layout.activity_login yields 3. A view tagged "layout/activity_login_0" then gets a new
   * ActivityLoginBindingImpl, while any other tag throws IllegalArgumentException with
   * activity_login and the received tag in the message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray finds the int key by binary search over its stored keys, without boxing the
    // layout id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and return null. An untagged view of a layout
    // this mapper does not know therefore does not throw here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with a RuntimeException instead of
      // being bound. Within this method, the tag is the only evidence that the view came from that
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: it calls equals on the literal "layout/<name>_0" with the
      // tag as argument. A tag that is not a String therefore fails the match and throws, just
      // like a wrong string.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLFUNCTION: {
          if ("layout/activity_all_function_0".equals(tag)) {
            return new ActivityAllFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETBACKPWD: {
          if ("layout/activity_get_back_pwd_0".equals(tag)) {
            return new ActivityGetBackPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_back_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINRP: {
          if ("layout/activity_login_rp_0".equals(tag)) {
            return new ActivityLoginRpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_rp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFORRY: {
          if ("layout/activity_main_for_ry_0".equals(tag)) {
            return new ActivityMainForRyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_for_ry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKTEST: {
          if ("layout/activity_network_test_0".equals(tag)) {
            return new ActivityNetworkTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGINNEW: {
          if ("layout/activity_sms_login_new_0".equals(tag)) {
            return new ActivitySmsLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMELAYOUT: {
          if ("layout/activity_welcome_layout_0".equals(tag)) {
            return new ActivityWelcomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERS: {
          if ("layout/fragment_others_0".equals(tag)) {
            return new FragmentOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINERRORMSGLAYOUT: {
          if ("layout/login_error_msg_layout_0".equals(tag)) {
            return new LoginErrorMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_error_msg_layout is invalid. Received: " + tag);
        }
        // The two login_infor layouts and the two smslogin_note layouts each get their own case
        // and tag string, so a success view cannot be bound as its failure counterpart, or the
        // reverse.
        case  LAYOUT_LOGININFORFAILURE: {
          if ("layout/login_infor_failure_0".equals(tag)) {
            return new LoginInforFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_infor_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININFORSUCCESS: {
          if ("layout/login_infor_success_0".equals(tag)) {
            return new LoginInforSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_infor_success is invalid. Received: " + tag);
        }
        case  LAYOUT_SMSLOGINNOTEFAILURE: {
          if ("layout/smslogin_note_failure_0".equals(tag)) {
            return new SmsloginNoteFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smslogin_note_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_SMSLOGINNOTESUCCESS: {
          if ("layout/smslogin_note_success_0".equals(tag)) {
            return new SmsloginNoteSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smslogin_note_success is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every number the table holds has a case above that either returns
    // or throws.
    return null;
  }

  /**
   * Variant for a binding over several root views. It reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at null.
      // Only an untagged first view of a known layout throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a layout tag back to its R.layout id, and a null tag or a tag not in InnerLayoutIdLookup
   * gives 0. For example, "layout/fragment_others_0" gives R.layout.fragment_others, while
   * "layout/fragment_others_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes first because HashMap.get returns null for a missing key, and unboxing
    // that null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id from InnerBrLookup. Ids outside 0 to 186
   * get null from SparseArray.get. For example, 31 gives "mCurrentTabName" and 64 gives
   * "startTime".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here initializes InnerBrLookup, so its table is filled only when a name is
    // first requested, not when this mapper is loaded.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of new mapper instances on each call. The capacity of 11 equals the number
   * of mappers added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The list holds the androidx base adapters mapper, two other library mappers and the mappers
    // of this app's other modules, each created anew here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nalan.swipeitem.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new com.talnelin.base.DataBinderMapperImpl());
    result.add(new com.talnelin.common.DataBinderMapperImpl());
    result.add(new com.talnelin.locker.DataBinderMapperImpl());
    result.add(new com.talnelin.network.DataBinderMapperImpl());
    result.add(new com.talnelin.scan.DataBinderMapperImpl());
    result.add(new com.talnelin.station.DataBinderMapperImpl());
    result.add(new com.talnelin.usercenter.DataBinderMapperImpl());
    result.add(new com.talnelin.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding property names by numeric id, from 0 up to 186. The 188 is only the initial
   * capacity of the SparseArray.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(188);

    static {
      // Id 0 is "_all", the data binding id that stands for every property of an object at once.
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
      // Same spelling as the mCurrentTabName field and the getmCurrentTabName accessor in
      // FilterParam.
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
      // startTime here and endTime at id 74 also share their names with FilterParam fields.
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
      sKeys.put(79, "arrivedNum");
      sKeys.put(80, "clickHandler");
      sKeys.put(81, "dataSize");
      sKeys.put(82, "FragmentMode");
      sKeys.put(83, "showSearchHisListFlag");
      sKeys.put(84, "appointSumPriceStr");
      sKeys.put(85, "signNum");
      sKeys.put(86, "commonSearchHandler");
      sKeys.put(87, "showClearHisBtnFlag");
      sKeys.put(88, "deliveryNum");
      sKeys.put(89, "showPoiSearch");
      sKeys.put(90, "showViewPageFlag");
      sKeys.put(91, "waitDeliverNum");
      sKeys.put(92, "searchEntity");
      sKeys.put(93, "gekouName");
      sKeys.put(94, "searchContentHit");
      sKeys.put(95, "showNavigationInforFlag");
      sKeys.put(96, "arrAndDeliFlag");
      sKeys.put(97, "searchStr");
      sKeys.put(98, "selectExpressName");
      sKeys.put(99, "waybill");
      sKeys.put(100, "showAllPackageBtnFlag");
      sKeys.put(101, "showSelectWaybillNoBtnFlag");
      sKeys.put(102, "showDeliveryPerson");
      sKeys.put(103, "showBottomBtn");
      sKeys.put(104, "titleHandler");
      sKeys.put(105, "errorSubType");
      sKeys.put(106, "mSubTtile");
      sKeys.put(107, "selectNextStation");
      sKeys.put(108, "showBottomFlag");
      sKeys.put(109, "showBottomViewPageFlag");
      sKeys.put(110, "selectModuleName");
      sKeys.put(111, "subSignName");
      sKeys.put(112, "templateNameStr");
      sKeys.put(113, "mTtitle");
      sKeys.put(114, "errorType");
      sKeys.put(115, "link");
      sKeys.put(116, "showBottomBtnFlag");
      sKeys.put(117, "clickFlag");
      sKeys.put(118, "errorReason");
      sKeys.put(119, "deliveryDate");
      sKeys.put(120, "templateNote");
      sKeys.put(121, "checkAll");
      sKeys.put(122, "subItemCheck");
      sKeys.put(123, "showDeliverySignBtnFlag");
      sKeys.put(124, "itemCount");
      sKeys.put(125, "expressName");
      sKeys.put(126, "showNextStation");
      sKeys.put(127, "templateName");
      sKeys.put(128, "showDeliveryDate");
      sKeys.put(129, "stationOutNum");
      sKeys.put(130, "eventClick");
      sKeys.put(131, "stationName");
      sKeys.put(132, "stationInNum");
      sKeys.put(133, "stationCount");
      sKeys.put(134, "pickUpCodeModel");
      sKeys.put(135, "ttDevSn");
      sKeys.put(136, "gunPass");
      sKeys.put(137, "expressEmpPhone");
      sKeys.put(138, "userCenterFragment");
      sKeys.put(139, "expressEmpName");
      sKeys.put(140, "oldUserPass");
      sKeys.put(141, "mUserName");
      sKeys.put(142, "ydWdbDeviceNo");
      sKeys.put(143, "confirmUserPass");
      sKeys.put(144, "expressEmpPhonePass");
      sKeys.put(145, "thirdNumber");
      sKeys.put(146, "expressEmpCode");
      sKeys.put(147, "newUserPass");
      sKeys.put(148, "gunCode");
      sKeys.put(149, "UpdateModel");
      sKeys.put(150, "mGender");
      sKeys.put(151, "synchronizeTime");
      sKeys.put(152, "preserter");
      sKeys.put(153, "clickSubmitBtnFlag");
      sKeys.put(154, "showZtoNote");
      sKeys.put(155, "selectRemPwd");
      sKeys.put(156, "smsCode");
      sKeys.put(157, "userPhone");
      sKeys.put(158, "clickable");
      sKeys.put(159, "fourPingFlag");
      sKeys.put(160, "hasFailureExpress");
      sKeys.put(161, "thirdPingFlag");
      sKeys.put(162, "secPingFlag");
      sKeys.put(163, "clicklistener");
      sKeys.put(164, "orgCode");
      sKeys.put(165, "showPicCodeLayout");
      sKeys.put(166, "showPwdLayout");
      sKeys.put(167, "showLoginNoteLayout");
      sKeys.put(168, "secPingResult");
      sKeys.put(169, "smsTvContent");
      sKeys.put(170, "showInputSoftFlag");
      sKeys.put(171, "fourPingResult");
      sKeys.put(172, "loginBtnName");
      sKeys.put(173, "showPhoneLayout");
      sKeys.put(174, "LoginActivity");
      sKeys.put(175, "smsCodeFlag");
      sKeys.put(176, "userPass");
      sKeys.put(177, "SmsLoginActivity");
      sKeys.put(178, "preseter");
      sKeys.put(179, "picCode");
      sKeys.put(180, "btnClickable");
      sKeys.put(181, "showOrgCodeLayout");
      sKeys.put(182, "showSmsLayout");
      sKeys.put(183, "thirdPingResult");
      sKeys.put(184, "firstPingFlag");
      sKeys.put(185, "firstPingResult");
      sKeys.put(186, "user");
    }
  }

  /**
   * Maps layout tags to R.layout ids for getLayoutId. Its keys are the same tag strings that
   * getDataBinder compares against, so a tag changed in one place has to be changed in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key has the form "layout/<name>_0", and each value is the resource of that same name.
      // So for any key here, getDataBinder given getLayoutId(key) accepts a view carrying that key
      // as its tag. For example, "layout/activity_main_0" leads to local number 5 and an
      // ActivityMainBindingImpl.
      sKeys.put("layout/activity_all_function_0", R.layout.activity_all_function);
      sKeys.put("layout/activity_get_back_pwd_0", R.layout.activity_get_back_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_rp_0", R.layout.activity_login_rp);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_for_ry_0", R.layout.activity_main_for_ry);
      sKeys.put("layout/activity_network_test_0", R.layout.activity_network_test);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_sms_login_new_0", R.layout.activity_sms_login_new);
      sKeys.put("layout/activity_welcome_layout_0", R.layout.activity_welcome_layout);
      sKeys.put("layout/fragment_others_0", R.layout.fragment_others);
      sKeys.put("layout/login_error_msg_layout_0", R.layout.login_error_msg_layout);
      sKeys.put("layout/login_infor_failure_0", R.layout.login_infor_failure);
      sKeys.put("layout/login_infor_success_0", R.layout.login_infor_success);
      sKeys.put("layout/smslogin_note_failure_0", R.layout.smslogin_note_failure);
      sKeys.put("layout/smslogin_note_success_0", R.layout.smslogin_note_success);
    }
  }
}
