/*
 * Holds a fixed table of named int constants and nothing else: no method reads, computes or
 * changes them. The private constructor makes the class a namespace for its static fields. Values
 * rise strictly from top to bottom in the same order as the names, which are sorted by character
 * code. That puts uppercase letters first, then the underscore, then lowercase letters.
 * Neighbouring values often skip numbers, so callers should reach a constant through its name and
 * never derive one value from another by arithmetic.
 */
package com.talnelin.common;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside, and all access goes through the static fields. Each field is a
 * constant variable, so Java copies its literal value into every class that names it at compile
 * time. Changing a number here without recompiling those classes leaves them holding the old
 * value.
 */
public final class R$id {
  /**
   * Names that begin with an uppercase letter come first because uppercase character codes sort
   * before lowercase ones. FixedBehind and FixedFront take consecutive values, 0x7f090003 and
   * 0x7f090004.
   */
  public static final int FixedBehind = 0x7f090003;

  public static final int FixedFront = 0x7f090004;

  /**
   * The value jumps from FixedFront's 0x7f090004 to 0x7f090006, so 0x7f090005 names no field in
   * this class. Finding a constant by adding one to a neighbour can land on a value with no name.
   */
  public static final int MatchLayout = 0x7f090006;

  /**
   * Every literal here has 0x7f as its top byte, which is below 0x80, so each value is a positive
   * int. For example, the last value, 0x7f090367, is 2131297127, so sign checks or comparisons on
   * these values never meet a negative number.
   */
  public static final int Scale = 0x7f09000d;

  public static final int Translate = 0x7f09000e;

  /**
   * These are compile-time constants, so any of them can serve as a case label in a switch
   * statement. No two labels taken from this class can collide, because every value here is
   * different.
   */
  public static final int accessibility_action_clickable_span = 0x7f090010;

  /**
   * The numbered custom action fields are ordered as text, not as numbers: after _0 and _1 come
   * _10 through _19, and only then _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f090011;

  public static final int accessibility_custom_action_1 = 0x7f090012;

  /**
   * A worked example of the text ordering: _0 is 0x7f090011, so _0 + 2 gives 0x7f090013, which is
   * _10, and _0 + 10 gives 0x7f09001b, which is _18. Code that needs the nth action must map the
   * index to the named field rather than add it to _0.
   */
  public static final int accessibility_custom_action_10 = 0x7f090013;

  public static final int accessibility_custom_action_11 = 0x7f090014;

  public static final int accessibility_custom_action_12 = 0x7f090015;

  public static final int accessibility_custom_action_13 = 0x7f090016;

  public static final int accessibility_custom_action_14 = 0x7f090017;

  public static final int accessibility_custom_action_15 = 0x7f090018;

  public static final int accessibility_custom_action_16 = 0x7f090019;

  public static final int accessibility_custom_action_17 = 0x7f09001a;

  public static final int accessibility_custom_action_18 = 0x7f09001b;

  public static final int accessibility_custom_action_19 = 0x7f09001c;

  /**
   * _2 sits at 0x7f09001d, directly after _19 at 0x7f09001c and before _20 at 0x7f09001e. This is
   * the point where numeric order and text order part.
   */
  public static final int accessibility_custom_action_2 = 0x7f09001d;

  public static final int accessibility_custom_action_20 = 0x7f09001e;

  public static final int accessibility_custom_action_21 = 0x7f09001f;

  public static final int accessibility_custom_action_22 = 0x7f090020;

  public static final int accessibility_custom_action_23 = 0x7f090021;

  public static final int accessibility_custom_action_24 = 0x7f090022;

  public static final int accessibility_custom_action_25 = 0x7f090023;

  public static final int accessibility_custom_action_26 = 0x7f090024;

  public static final int accessibility_custom_action_27 = 0x7f090025;

  public static final int accessibility_custom_action_28 = 0x7f090026;

  public static final int accessibility_custom_action_29 = 0x7f090027;

  /**
   * _3 falls between _29 at 0x7f090027 and _30 at 0x7f090029. After _31, the single-digit fields
   * _4 to _9 take the consecutive values 0x7f09002b to 0x7f090030.
   */
  public static final int accessibility_custom_action_3 = 0x7f090028;

  public static final int accessibility_custom_action_30 = 0x7f090029;

  public static final int accessibility_custom_action_31 = 0x7f09002a;

  public static final int accessibility_custom_action_4 = 0x7f09002b;

  public static final int accessibility_custom_action_5 = 0x7f09002c;

  public static final int accessibility_custom_action_6 = 0x7f09002d;

  public static final int accessibility_custom_action_7 = 0x7f09002e;

  public static final int accessibility_custom_action_8 = 0x7f09002f;

  public static final int accessibility_custom_action_9 = 0x7f090030;

  /**
   * action0 follows every accessibility_ name because "act" sorts after "acc". It precedes
   * action_bar because the digit 0 has a lower character code than the underscore.
   */
  public static final int action0 = 0x7f090031;

  public static final int action_bar = 0x7f090032;

  public static final int action_bar_activity_content = 0x7f090033;

  public static final int action_bar_container = 0x7f090034;

  public static final int action_bar_root = 0x7f090035;

  public static final int action_bar_spinner = 0x7f090036;

  public static final int action_bar_subtitle = 0x7f090037;

  public static final int action_bar_title = 0x7f090038;

  public static final int action_container = 0x7f090039;

  public static final int action_context_bar = 0x7f09003a;

  public static final int action_divider = 0x7f09003b;

  public static final int action_image = 0x7f09003c;

  public static final int action_menu_divider = 0x7f09003d;

  public static final int action_menu_presenter = 0x7f09003e;

  public static final int action_mode_bar = 0x7f09003f;

  public static final int action_mode_bar_stub = 0x7f090040;

  public static final int action_mode_close_button = 0x7f090041;

  /**
   * 0x7f090042 is skipped between action_mode_close_button at 0x7f090041 and action_share at
   * 0x7f090043, another gap that makes neighbour arithmetic unreliable.
   */
  public static final int action_share = 0x7f090043;

  public static final int action_text = 0x7f090044;

  /**
   * actions comes after every action_ name because the underscore sorts before a lowercase s.
   */
  public static final int actions = 0x7f090045;

  public static final int activity_chooser_view_content = 0x7f090046;

  public static final int add = 0x7f090047;

  public static final int address_layout = 0x7f090048;

  public static final int address_title_tv = 0x7f090049;

  public static final int address_tv = 0x7f09004a;

  public static final int alertTitle = 0x7f09004c;

  /**
   * Every value is unique, so a reverse table from value back to name would have no clashes.
   * Adding a field that reuses an existing number would break that, as well as any switch that
   * lists both constants.
   */
  public static final int animation_view = 0x7f090053;

  public static final int arrrow_tv = 0x7f090058;

  public static final int async = 0x7f09005b;

  public static final int auto = 0x7f09005c;

  /**
   * The camel-case banner names precede banner_body because an uppercase C sorts before the
   * underscore. The same rule orders all the mixed-case groups below.
   */
  public static final int bannerContainer = 0x7f090065;

  public static final int bannerDefaultImage = 0x7f090066;

  public static final int bannerTitle = 0x7f090067;

  public static final int bannerViewPager = 0x7f090068;

  public static final int banner_body = 0x7f090069;

  public static final int banner_content_root = 0x7f09006a;

  public static final int banner_image = 0x7f09006b;

  public static final int banner_image_only = 0x7f09006c;

  public static final int banner_root = 0x7f09006d;

  public static final int banner_text_container = 0x7f09006e;

  public static final int banner_title = 0x7f09006f;

  public static final int ble_list_progessbar = 0x7f090078;

  public static final int blocking = 0x7f090079;

  public static final int bmp = 0x7f09007a;

  public static final int bottom = 0x7f09007b;

  public static final int bottom_item_dialog_content_ll = 0x7f09007d;

  public static final int bottom_item_dialog_scroll_view = 0x7f09007e;

  public static final int bottom_item_dialog_view_bottom_line = 0x7f09007f;

  public static final int bottom_item_dialog_view_line = 0x7f090080;

  public static final int bottom_item_scroll_parent = 0x7f090081;

  public static final int bt_cancel = 0x7f090085;

  public static final int bt_check = 0x7f090086;

  public static final int bt_confirm = 0x7f090087;

  /**
   * The bt_ fields come before btnCancel because the underscore sorts before a lowercase n, even
   * though both groups share the bt prefix.
   */
  public static final int btnCancel = 0x7f090088;

  public static final int btnCancelUpdate = 0x7f090089;

  public static final int btnSubmit = 0x7f09008a;

  public static final int btnUpdateBrowse = 0x7f09008b;

  public static final int btnUpdateExit = 0x7f09008c;

  public static final int btnUpdateLater = 0x7f09008d;

  public static final int btnUpdateNow = 0x7f09008e;

  public static final int btnUpdateRetry = 0x7f09008f;

  public static final int btn_alert_dialog_cancel = 0x7f090090;

  public static final int btn_alert_dialog_sure = 0x7f090091;

  public static final int buttonPanel = 0x7f0900a0;

  public static final int calculate_widget_width_delay = 0x7f0900a3;

  public static final int cancel_action = 0x7f0900a8;

  public static final int center = 0x7f0900ad;

  public static final int center_crop = 0x7f0900ae;

  public static final int center_inside = 0x7f0900b0;

  public static final int change_address_layout = 0x7f0900b4;

  public static final int checkbox = 0x7f0900b5;

  public static final int checkbox_layout = 0x7f0900b6;

  public static final int checked = 0x7f0900b7;

  public static final int childer_poi_gridview = 0x7f0900b8;

  public static final int children_poi_name = 0x7f0900b9;

  public static final int chronometer = 0x7f0900ba;

  public static final int circleIndicator = 0x7f0900bb;

  public static final int cod_layout = 0x7f0900be;

  public static final int cod_status = 0x7f0900c0;

  public static final int common_search_et_parent_layout = 0x7f0900c2;

  public static final int container = 0x7f0900c7;

  public static final int content = 0x7f0900c8;

  public static final int contentPanel = 0x7f0900c9;

  public static final int content_container = 0x7f0900ca;

  public static final int content_main = 0x7f0900cb;

  public static final int coordinator = 0x7f0900cd;

  public static final int corner_mark_tv = 0x7f0900ce;

  public static final int count_tv = 0x7f0900d0;

  public static final int custom = 0x7f0900d2;

  public static final int customPanel = 0x7f0900d3;

  public static final int custom_date_divider = 0x7f0900d4;

  public static final int dataBinding = 0x7f0900d7;

  public static final int date_layout = 0x7f0900d8;

  public static final int date_title_tv = 0x7f0900d9;

  public static final int date_tv = 0x7f0900da;

  public static final int day = 0x7f0900db;

  public static final int decode = 0x7f0900de;

  public static final int decode_failed = 0x7f0900df;

  public static final int decode_phone = 0x7f0900e0;

  public static final int decode_succeeded = 0x7f0900e1;

  public static final int decor_content_parent = 0x7f0900e2;

  public static final int default_activity_button = 0x7f0900e3;

  public static final int delete = 0x7f0900e4;

  public static final int delete_img_layout = 0x7f0900e5;

  public static final int design_bottom_sheet = 0x7f0900ed;

  public static final int design_menu_item_action_area = 0x7f0900ee;

  public static final int design_menu_item_action_area_stub = 0x7f0900ef;

  public static final int design_menu_item_text = 0x7f0900f0;

  public static final int design_navigation_view = 0x7f0900f1;

  public static final int dialog_button = 0x7f0900f5;

  public static final int dialog_custome_item_layout = 0x7f0900f6;

  public static final int dialog_express_type_item_layout = 0x7f0900f7;

  public static final int dialog_title_tv = 0x7f0900f8;

  public static final int diliver = 0x7f0900f9;

  public static final int divider = 0x7f090100;

  public static final int edit_layout = 0x7f09010b;

  public static final int edit_query = 0x7f09010d;

  public static final int edt_alert_dialog_content = 0x7f09010f;

  public static final int encode_failed = 0x7f090110;

  public static final int encode_succeeded = 0x7f090111;

  public static final int end = 0x7f090112;

  public static final int end_padder = 0x7f090114;

  /**
   * error_Message and error_msg_layout are separate fields because Java identifiers are
   * case-sensitive. The uppercase M puts error_Message first, at 0x7f090117, ahead of
   * error_msg_layout at 0x7f09011b.
   */
  public static final int error_Message = 0x7f090117;

  public static final int error_msg_layout = 0x7f09011b;

  public static final int et_content = 0x7f090125;

  public static final int et_phone_layout = 0x7f090128;

  public static final int expand_activities_button = 0x7f09012d;

  public static final int expandable_listview = 0x7f09012e;

  public static final int expanded_menu = 0x7f09012f;

  public static final int express_img_layout = 0x7f090130;

  public static final int express_infor_layout = 0x7f090131;

  public static final int express_station_title = 0x7f090134;

  public static final int fab = 0x7f090135;

  public static final int fill = 0x7f090137;

  public static final int filled = 0x7f09013a;

  public static final int first_option_tv = 0x7f09013b;

  public static final int fit_center = 0x7f09013c;

  public static final int fit_end = 0x7f09013d;

  public static final int fit_start = 0x7f09013e;

  public static final int fit_xy = 0x7f09013f;

  public static final int fixed = 0x7f090140;

  public static final int forever = 0x7f090143;

  public static final int fragment_container_view_tag = 0x7f090144;

  public static final int fresh_status = 0x7f090146;

  public static final int gekou_tv = 0x7f090149;

  public static final int get_push_fail_data = 0x7f09014c;

  public static final int ghost_view = 0x7f09014d;

  public static final int glide_custom_view_target_tag = 0x7f09014e;

  public static final int gone = 0x7f09014f;

  public static final int group_divider = 0x7f090152;

  public static final int handle_scan_data_mainthread = 0x7f090157;

  public static final int home = 0x7f090158;

  public static final int hour = 0x7f090165;

  public static final int icon = 0x7f090166;

  public static final int icon_group = 0x7f090168;

  public static final int icon_scan = 0x7f09016a;

  public static final int icon_scan_del = 0x7f09016b;

  public static final int image = 0x7f09016f;

  public static final int img = 0x7f090171;

  public static final int img_alert_dialog_line = 0x7f090172;

  public static final int img_arraw = 0x7f090173;

  public static final int immersion_fits_layout_overlap = 0x7f090177;

  public static final int immersion_navigation_bar_view = 0x7f090178;

  public static final int immersion_status_bar_view = 0x7f090179;

  public static final int indicatorInside = 0x7f09017a;

  public static final int info = 0x7f09017d;

  public static final int infor_layout = 0x7f09017e;

  public static final int input_label = 0x7f090180;

  public static final int insert_data_with_mainthread = 0x7f090182;

  public static final int invisible = 0x7f090183;

  public static final int italic = 0x7f090184;

  public static final int item_check_btn = 0x7f090185;

  public static final int item_description = 0x7f090186;

  public static final int item_express_no = 0x7f090187;

  public static final int item_file_name = 0x7f090188;

  public static final int item_image = 0x7f090189;

  public static final int item_layout = 0x7f09018a;

  public static final int item_thredd_code = 0x7f09018c;

  public static final int item_touch_helper_previous_elevation = 0x7f09018d;

  public static final int iv_back = 0x7f09018e;

  public static final int iv_close = 0x7f09018f;

  public static final int iv_gift = 0x7f090190;

  public static final int iv_icon = 0x7f090191;

  public static final int iv_point = 0x7f090192;

  public static final int label_layout = 0x7f090195;

  public static final int labeled = 0x7f090196;

  public static final int largeLabel = 0x7f090197;

  public static final int launch_product_query = 0x7f090198;

  public static final int layout_center = 0x7f09019b;

  public static final int layout_custome = 0x7f09019c;

  public static final int left = 0x7f09019e;

  /**
   * line1 and line3 take consecutive values, 0x7f0901a0 and 0x7f0901a1. A gap in the names does
   * not imply a gap in the numbers, just as a gap in the numbers says nothing about the names.
   */
  public static final int line1 = 0x7f0901a0;

  public static final int line3 = 0x7f0901a1;

  public static final int linear_alert_dialog_bg = 0x7f0901a3;

  public static final int linear_bottom = 0x7f0901a4;

  public static final int linear_dialog = 0x7f0901a5;

  /**
   * listMode precedes list_item because an uppercase M sorts before the underscore.
   */
  public static final int listMode = 0x7f0901a6;

  public static final int list_item = 0x7f0901a7;

  public static final int listview = 0x7f0901a9;

  public static final int ll = 0x7f0901aa;

  public static final int llEvent = 0x7f0901ab;

  public static final int ll_custom = 0x7f0901ac;

  public static final int ll_delivery_type = 0x7f0901ad;

  public static final int ll_empty = 0x7f0901ae;

  public static final int ll_error = 0x7f0901af;

  public static final int ll_express_company = 0x7f0901b0;

  public static final int ll_express_station = 0x7f0901b1;

  public static final int ll_left_back = 0x7f0901b3;

  public static final int ll_loading = 0x7f0901b4;

  public static final int ll_loading_faild_tip = 0x7f0901b5;

  public static final int ll_notify_state = 0x7f0901b6;

  public static final int ll_placeholder = 0x7f0901b7;

  public static final int ll_station_state = 0x7f0901b8;

  public static final int ll_time_filter = 0x7f0901b9;

  public static final int ll_timeout = 0x7f0901ba;

  public static final int ll_waybill_classify = 0x7f0901bb;

  public static final int lottie_layer_name = 0x7f0901cb;

  public static final int main = 0x7f0901cd;

  public static final int mark = 0x7f0901cf;

  public static final int masked = 0x7f0901d0;

  public static final int matrix = 0x7f0901d1;

  public static final int media_actions = 0x7f0901d2;

  public static final int message = 0x7f0901da;

  public static final int message_layout = 0x7f0901db;

  public static final int middle = 0x7f0901dc;

  public static final int min = 0x7f0901de;

  public static final int mini = 0x7f0901df;

  public static final int module_title_tv = 0x7f0901e2;

  public static final int month = 0x7f0901e3;

  public static final int msg_status_tv = 0x7f0901e5;

  public static final int mtrl_child_content_container = 0x7f0901e6;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901e7;

  public static final int multiply = 0x7f0901e8;

  public static final int name_layout = 0x7f0901ea;

  public static final int navigation_header_container = 0x7f0901eb;

  public static final int nbpProgress = 0x7f0901ec;

  public static final int next_station = 0x7f0901ef;

  public static final int nocar_layout = 0x7f0901f2;

  public static final int none = 0x7f0901f3;

  public static final int normal = 0x7f0901f4;

  public static final int note = 0x7f0901f5;

  public static final int notification_background = 0x7f0901f7;

  public static final int notification_main_column = 0x7f0901f8;

  public static final int notification_main_column_container = 0x7f0901f9;

  public static final int numIndicator = 0x7f0901fa;

  public static final int numIndicatorInside = 0x7f0901fb;

  public static final int off = 0x7f0901fd;

  public static final int on = 0x7f0901fe;

  public static final int onAttachStateChangeListener = 0x7f0901ff;

  public static final int onDateChanged = 0x7f090200;

  public static final int open_camera_tv = 0x7f090201;

  public static final int options1 = 0x7f090202;

  public static final int options2 = 0x7f090203;

  public static final int options3 = 0x7f090204;

  public static final int optionspicker = 0x7f090205;

  public static final int orc_phone = 0x7f090206;

  /**
   * order_Message and order_Message1 are distinct constants, 0x7f090207 and 0x7f090208. Both come
   * before order_error_type because an uppercase M sorts before a lowercase e.
   */
  public static final int order_Message = 0x7f090207;

  public static final int order_Message1 = 0x7f090208;

  public static final int order_error_type = 0x7f090209;

  public static final int order_status = 0x7f09020a;

  public static final int outline = 0x7f09020e;

  public static final int outmost_container = 0x7f09020f;

  public static final int packed = 0x7f090210;

  public static final int parallax = 0x7f090214;

  public static final int parent = 0x7f090215;

  public static final int parentPanel = 0x7f090216;

  public static final int parent_layout = 0x7f090218;

  public static final int parent_matrix = 0x7f090219;

  public static final int pay_btn = 0x7f09021c;

  public static final int percent = 0x7f09021d;

  public static final int phone_layout = 0x7f09021e;

  public static final int phone_tv = 0x7f09021f;

  public static final int pin = 0x7f090220;

  public static final int ping_flag = 0x7f090221;

  public static final int pisotl_progessbar = 0x7f090222;

  public static final int play_sound_pool_voice = 0x7f090223;

  public static final int poi_address = 0x7f090224;

  public static final int poi_name = 0x7f090227;

  /**
   * popLayoutId at 0x7f090228 is followed by progressBar at 0x7f09022d, so three values between
   * them name nothing here.
   */
  public static final int popLayoutId = 0x7f090228;

  public static final int progressBar = 0x7f09022d;

  public static final int progress_circular = 0x7f09022e;

  public static final int progress_horizontal = 0x7f09022f;

  public static final int push_big_bigtext_defaultView = 0x7f090232;

  public static final int push_big_bigview_defaultView = 0x7f090233;

  public static final int push_big_defaultView = 0x7f090234;

  public static final int push_big_notification = 0x7f090235;

  public static final int push_big_notification_content = 0x7f090236;

  public static final int push_big_notification_date = 0x7f090237;

  public static final int push_big_notification_icon = 0x7f090238;

  public static final int push_big_notification_icon2 = 0x7f090239;

  public static final int push_big_notification_title = 0x7f09023a;

  public static final int push_big_pic_default_Content = 0x7f09023b;

  public static final int push_big_text_notification_area = 0x7f09023c;

  public static final int quit = 0x7f090243;

  public static final int radio = 0x7f090244;

  public static final int rcy_deliver_type = 0x7f090246;

  public static final int rcy_express_company_list = 0x7f090247;

  public static final int rcy_express_station_list = 0x7f090248;

  public static final int rcy_notify_state_list = 0x7f090249;

  public static final int rcy_station_state_list = 0x7f09024a;

  public static final int rcy_time_list = 0x7f09024b;

  public static final int rcy_waybill_classify = 0x7f09024c;

  public static final int recycle_list_layout = 0x7f09024f;

  public static final int recycler_view = 0x7f090250;

  public static final int recyclerview = 0x7f090251;

  public static final int refresh_layout = 0x7f090252;

  public static final int reset_camera_and_validate = 0x7f090253;

  public static final int restart = 0x7f090254;

  public static final int restart_preview = 0x7f090255;

  public static final int return_scan_result = 0x7f090256;

  public static final int reverse = 0x7f090257;

  public static final int right = 0x7f090259;

  public static final int right_icon = 0x7f09025a;

  public static final int right_side = 0x7f09025b;

  public static final int rl = 0x7f09025c;

  public static final int rl_loading_faild = 0x7f09025d;

  public static final int rl_title = 0x7f09025f;

  public static final int rv_topbar = 0x7f090263;

  public static final int save_image_matrix = 0x7f090264;

  public static final int save_non_transition_alpha = 0x7f090265;

  public static final int save_scale_type = 0x7f090266;

  public static final int screen = 0x7f090270;

  public static final int scrollIndicatorDown = 0x7f090272;

  public static final int scrollIndicatorUp = 0x7f090273;

  public static final int scrollView = 0x7f090274;

  public static final int scrollable = 0x7f090277;

  public static final int search_badge = 0x7f090278;

  public static final int search_bar = 0x7f090279;

  public static final int search_book_contents_failed = 0x7f09027a;

  public static final int search_book_contents_succeeded = 0x7f09027b;

  public static final int search_button = 0x7f09027c;

  public static final int search_close_btn = 0x7f09027d;

  public static final int search_edit_frame = 0x7f09027e;

  public static final int search_et = 0x7f09027f;

  public static final int search_go_btn = 0x7f090280;

  public static final int search_layout = 0x7f090282;

  public static final int search_mag_icon = 0x7f090283;

  public static final int search_plate = 0x7f090284;

  public static final int search_src_text = 0x7f090285;

  public static final int search_voice_btn = 0x7f090286;

  public static final int second = 0x7f090288;

  public static final int second_option_tv = 0x7f090289;

  public static final int select_dialog_listview = 0x7f09028a;

  public static final int select_from_album_tv = 0x7f09028b;

  public static final int select_pistol_recycle_list = 0x7f09028c;

  public static final int selected = 0x7f09028f;

  public static final int setting_scan_config = 0x7f090298;

  public static final int shortcut = 0x7f0902a1;

  public static final int sll = 0x7f0902ad;

  public static final int smallLabel = 0x7f0902ae;

  public static final int snackbar_action = 0x7f0902b3;

  public static final int snackbar_text = 0x7f0902b4;

  public static final int spacer = 0x7f0902b7;

  public static final int split_action_bar = 0x7f0902b9;

  public static final int spread = 0x7f0902ba;

  public static final int spread_inside = 0x7f0902bb;

  public static final int src_atop = 0x7f0902bd;

  public static final int src_in = 0x7f0902be;

  public static final int src_over = 0x7f0902bf;

  public static final int start = 0x7f0902c1;

  public static final int start_date_tv = 0x7f0902c4;

  public static final int station_msg_status_tv = 0x7f0902c7;

  public static final int station_name_layout = 0x7f0902c8;

  public static final int status_bar_latest_event_content = 0x7f0902ca;

  public static final int stick = 0x7f0902cb;

  public static final int stretch = 0x7f0902cd;

  public static final int sub_list = 0x7f0902ce;

  public static final int submenuarrow = 0x7f0902cf;

  public static final int submit_area = 0x7f0902d0;

  public static final int swipe_refresh = 0x7f0902d6;

  public static final int switch_view = 0x7f0902d7;

  public static final int tabMode = 0x7f0902d9;

  /**
   * The tag_ fields are ordinary int constants like the rest. Nothing in this class stops two
   * callers from using the same constant for different purposes, since the class only supplies the
   * numbers.
   */
  public static final int tag_accessibility_actions = 0x7f0902db;

  public static final int tag_accessibility_clickable_spans = 0x7f0902dc;

  public static final int tag_accessibility_heading = 0x7f0902dd;

  public static final int tag_accessibility_pane_title = 0x7f0902de;

  public static final int tag_screen_reader_focusable = 0x7f0902e0;

  public static final int tag_transition_group = 0x7f0902e1;

  public static final int tag_unhandled_key_event_manager = 0x7f0902e2;

  public static final int tag_unhandled_key_listeners = 0x7f0902e3;

  public static final int template_name = 0x7f0902e6;

  /**
   * text, text2, textSpacerNoButtons, textWatcher and text_input_password_toggle show the full
   * ordering: a shorter prefix first, then the digit, then uppercase letters, then the underscore.
   */
  public static final int text = 0x7f0902e7;

  public static final int text2 = 0x7f0902e8;

  public static final int textSpacerNoButtons = 0x7f0902e9;

  public static final int textSpacerNoTitle = 0x7f0902ea;

  public static final int textWatcher = 0x7f0902ec;

  public static final int text_input_password_toggle = 0x7f0902ed;

  public static final int text_view_spinner = 0x7f0902ee;

  public static final int textinput_counter = 0x7f0902ef;

  public static final int textinput_error = 0x7f0902f0;

  public static final int textinput_helper_text = 0x7f0902f1;

  public static final int time = 0x7f0902f2;

  public static final int timepicker = 0x7f0902f4;

  /**
   * title comes first because it is a prefix of the names that follow. titleDividerNoCustom and
   * titleView then precede the title_layout_ fields by the uppercase-before-underscore rule.
   */
  public static final int title = 0x7f0902f5;

  public static final int titleDividerNoCustom = 0x7f0902f6;

  public static final int titleView = 0x7f0902f7;

  public static final int title_layout_left_btn = 0x7f0902fa;

  public static final int title_layout_right_btn = 0x7f0902fb;

  public static final int title_layout_right_btn1 = 0x7f0902fc;

  public static final int title_layout_text = 0x7f0902fd;

  public static final int title_template = 0x7f0902fe;

  public static final int toolbar = 0x7f090302;

  public static final int top = 0x7f090303;

  public static final int topPanel = 0x7f090304;

  public static final int top_layout = 0x7f090305;

  public static final int touch_outside = 0x7f090307;

  public static final int transition_current_scene = 0x7f09030a;

  public static final int transition_layout_save = 0x7f09030b;

  public static final int transition_position = 0x7f09030c;

  public static final int transition_scene_layoutid_cache = 0x7f09030d;

  public static final int transition_transform = 0x7f09030e;

  /**
   * The camel-case tv names from tvContent to tvVersion all precede the tv_ names, whose values
   * start at 0x7f090316 with tv_a_content.
   */
  public static final int tvContent = 0x7f090310;

  public static final int tvContentTips = 0x7f090311;

  public static final int tvFileSize = 0x7f090312;

  public static final int tvForceUpdate = 0x7f090313;

  public static final int tvTitle = 0x7f090314;

  public static final int tvVersion = 0x7f090315;

  public static final int tv_a_content = 0x7f090316;

  public static final int tv_alert_dialog_title = 0x7f090319;

  public static final int tv_bottom_item_dialog_cancel = 0x7f09031a;

  public static final int tv_bottom_item_dialog_title = 0x7f09031b;

  /**
   * tv_cancel at 0x7f09031c and tv_cancle at 0x7f09031d are two different fields with different
   * values. Referring to one where the other is meant yields a different identifier, and the
   * compiler will not flag it.
   */
  public static final int tv_cancel = 0x7f09031c;

  public static final int tv_cancle = 0x7f09031d;

  public static final int tv_confirm = 0x7f090321;

  public static final int tv_custome = 0x7f090323;

  public static final int tv_dispatch_template_content = 0x7f090324;

  public static final int tv_edit = 0x7f090325;

  public static final int tv_empty = 0x7f090326;

  public static final int tv_end_time = 0x7f090327;

  public static final int tv_express_company_name = 0x7f090328;

  public static final int tv_filter = 0x7f090329;

  public static final int tv_ok = 0x7f09032f;

  public static final int tv_skip = 0x7f090332;

  public static final int tv_standard_template = 0x7f090333;

  public static final int tv_standard_template_name = 0x7f090334;

  public static final int tv_start_time = 0x7f090335;

  public static final int tv_sub_title = 0x7f090336;

  public static final int tv_sure = 0x7f090337;

  public static final int tv_title = 0x7f09033a;

  public static final int unchecked = 0x7f09033c;

  public static final int uniform = 0x7f09033d;

  public static final int unlabeled = 0x7f09033e;

  public static final int up = 0x7f09033f;

  public static final int update_phone = 0x7f090341;

  public static final int user_infor_name_tv = 0x7f090349;

  public static final int validate_tv = 0x7f09034e;

  public static final int view_animate = 0x7f090351;

  public static final int view_offset_helper = 0x7f090354;

  public static final int vip_status = 0x7f090358;

  public static final int visible = 0x7f090359;

  public static final int visible_removing_fragment_view_tag = 0x7f09035a;

  /**
   * wabill_no_et and waybill_no_layout are separate constants, 0x7f09035b and 0x7f09035d. They
   * differ in spelling, so each must be referenced exactly as written.
   */
  public static final int wabill_no_et = 0x7f09035b;

  public static final int waybill_no_layout = 0x7f09035d;

  public static final int webView = 0x7f09035e;

  /**
   * wrap and wrap_content take consecutive values, 0x7f090364 and 0x7f090365, and wvPopwin follows
   * at 0x7f090366 because a lowercase v sorts after r.
   */
  public static final int wrap = 0x7f090364;

  public static final int wrap_content = 0x7f090365;

  public static final int wvPopwin = 0x7f090366;

  /**
   * year is the last field and holds the largest value, 0x7f090367. A new field keeps the
   * ascending pattern only if its name sorts after the name before it and its value exceeds that
   * field's value.
   */
  public static final int year = 0x7f090367;

  /**
   * The empty private constructor is the class's only constructor, and nothing in the class calls
   * it, so no instance of this class is ever created.
   */
  private R$id() {}
}
