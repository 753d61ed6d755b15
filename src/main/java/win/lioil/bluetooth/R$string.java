/*
 * Holds one public static final int per named string entry, giving code elsewhere a fixed integer
 * key for each piece of text it looks up. There is no state beyond these constants and no
 * behavior, and the private constructor leaves no way to create an instance, so every use is a
 * static field read. The fields appear sorted by name in character-code order, with
 * upper-case-initial names first, and the values increase along that same order, so no two fields
 * share a value. Because each field is a compile-time constant, callers compiled against it hold
 * the number itself rather than a reference to this class.
 */
package win.lioil.bluetooth;

/**
 * The dollar sign is part of the class name as declared, so Java source refers to it as R$string;
 * the final modifier rules out subclasses that could add members.
 */
public final class R$string {

    /**
     * The constructor is private and empty, so no caller can instantiate a class that exists only
     * to carry constants, and final already excludes subclasses.
     */
    private R$string() {
    }

    /**
     * The two Component_parameter_ keys hold the adjacent values 2131755008 and 2131755009, the
     * lowest in the class, because an upper-case initial sorts before every lower-case name.
     */
    public static final int Component_parameter_activity = 2131755008;

    public static final int Component_parameter_fragment = 2131755009;

    /**
     * Locker, Scan, Station and UserCenter each come as a pair: a short key, then a key that adds
     * _ActionName_ and a get-style suffix. The values within each pair differ by one, for example
     * Locker 2131755010 and Locker_ActionName_getMainHomeFragment 2131755011.
     */
    public static final int Locker = 2131755010;

    public static final int Locker_ActionName_getMainHomeFragment = 2131755011;

    public static final int Scan = 2131755012;

    public static final int Scan_ActionName_getMainScanFragment = 2131755013;

    public static final int Station = 2131755014;

    public static final int Station_ActionName_getMyStationHomeFragment = 2131755015;

    public static final int UserCenter = 2131755016;

    public static final int UserCenter_ActionName_getMyCenterFragment = 2131755017;

    /**
     * The 27 abc_ keys, from 2131755018 to 2131755044, rise by exactly one each, so any value in
     * this run follows from its position. For example, abc_capital_off is the seventh key, and
     * 2131755018 + 6 = 2131755024.
     */
    public static final int abc_action_bar_home_description = 2131755018;

    public static final int abc_action_bar_up_description = 2131755019;

    public static final int abc_action_menu_overflow_description = 2131755020;

    public static final int abc_action_mode_done = 2131755021;

    public static final int abc_activity_chooser_view_see_all = 2131755022;

    public static final int abc_activitychooserview_choose_application = 2131755023;

    public static final int abc_capital_off = 2131755024;

    public static final int abc_capital_on = 2131755025;

    public static final int abc_menu_alt_shortcut_label = 2131755026;

    public static final int abc_menu_ctrl_shortcut_label = 2131755027;

    public static final int abc_menu_delete_shortcut_label = 2131755028;

    public static final int abc_menu_enter_shortcut_label = 2131755029;

    public static final int abc_menu_function_shortcut_label = 2131755030;

    public static final int abc_menu_meta_shortcut_label = 2131755031;

    public static final int abc_menu_shift_shortcut_label = 2131755032;

    public static final int abc_menu_space_shortcut_label = 2131755033;

    public static final int abc_menu_sym_shortcut_label = 2131755034;

    public static final int abc_prepend_shortcut_label = 2131755035;

    public static final int abc_search_hint = 2131755036;

    public static final int abc_searchview_description_clear = 2131755037;

    public static final int abc_searchview_description_query = 2131755038;

    public static final int abc_searchview_description_search = 2131755039;

    public static final int abc_searchview_description_submit = 2131755040;

    public static final int abc_searchview_description_voice = 2131755041;

    public static final int abc_shareactionprovider_share_with = 2131755042;

    public static final int abc_shareactionprovider_share_with_application = 2131755043;

    public static final int abc_toolbar_collapse_description = 2131755044;

    /**
     * Values are not dense across the whole class: here they step from 2131755044 to 2131755046.
     * Code must not derive one key from another by adding an offset except inside a run whose
     * steps are all one.
     */
    public static final int add_custom_address = 2131755046;

    public static final int add_tags = 2131755047;

    public static final int address_tips = 2131755048;

    public static final int animat_callback = 2131755050;

    /**
     * Changing a value here does not reach callers that were compiled earlier, because the
     * compiler copies constant ints into the calling code; those callers keep the old number until
     * they are rebuilt.
     */
    public static final int app_name = 2131755052;

    public static final int appbar_scrolling_view_behavior = 2131755053;

    public static final int best_practices = 2131755058;

    public static final int ble = 2131755059;

    public static final int ble_client = 2131755060;

    public static final int ble_scan_note = 2131755061;

    public static final int ble_server = 2131755062;

    public static final int bottom_sheet_behavior = 2131755063;

    public static final int bt = 2131755064;

    public static final int bt_server = 2131755065;

    /**
     * The btn_ keys starting at 2131755066 continue without a break into the camera_ keys ending
     * at 2131755087, giving 22 consecutive values.
     */
    public static final int btn_cancle = 2131755066;

    public static final int btn_confirm = 2131755067;

    public static final int btn_delete = 2131755068;

    public static final int btn_delivery_notice = 2131755069;

    public static final int btn_delivery_sign = 2131755070;

    public static final int btn_login = 2131755071;

    public static final int btn_scan = 2131755072;

    public static final int btn_send = 2131755073;

    public static final int btn_sign = 2131755074;

    public static final int btn_submit = 2131755075;

    public static final int btn_sure = 2131755076;

    public static final int btn_update_express = 2131755077;

    public static final int btn_update_station = 2131755078;

    public static final int btn_upload = 2131755079;

    public static final int btn_upload_all = 2131755080;

    public static final int camera_btn_select_waybill = 2131755081;

    public static final int camera_btn_submit_delivery_order = 2131755082;

    public static final int camera_car_sign_num_hint_jt = 2131755083;

    public static final int camera_dialog_phone_et_hint = 2131755084;

    public static final int camera_dialog_phone_title = 2131755085;

    public static final int camera_dialog_waybill_et_hint = 2131755086;

    public static final int camera_dialog_waybill_title = 2131755087;

    public static final int cancel = 2131755088;

    public static final int character_counter_content_description = 2131755092;

    public static final int character_counter_pattern = 2131755093;

    public static final int check_all = 2131755094;

    public static final int click_me_to_retry = 2131755095;

    public static final int close_scan_tip = 2131755096;

    public static final int confirm = 2131755097;

    public static final int create_cabinet_order_note = 2131755099;

    public static final int custom_time = 2131755100;

    public static final int default_loadsir_callback = 2131755101;

    /**
     * default_update_content sorts before default_update_content1 because a name that is a prefix
     * of another comes first; the same rule places empty before empty_template.
     */
    public static final int default_update_content = 2131755102;

    public static final int default_update_content1 = 2131755103;

    public static final int delete = 2131755104;

    public static final int delivery_area_item_note = 2131755107;

    public static final int delivery_type = 2131755109;

    public static final int demo_expandable_listview = 2131755110;

    public static final int demo_recycler_view = 2131755111;

    public static final int developing_note = 2131755112;

    public static final int dialog_intercept_title = 2131755115;

    public static final int dialog_note_before_change_signer = 2131755116;

    public static final int dialog_note_before_change_station = 2131755117;

    public static final int dialog_note_before_jump = 2131755118;

    public static final int dialog_note_before_jump_nextstation = 2131755119;

    public static final int dispatch_notice_not_support_send_message_note = 2131755121;

    public static final int dispatch_template = 2131755122;

    public static final int down_browser = 2131755125;

    public static final int down_cancel = 2131755126;

    public static final int empty = 2131755129;

    public static final int empty_template = 2131755130;

    public static final int empty_tips_btn = 2131755131;

    public static final int empty_tips_netword = 2131755132;

    public static final int end_time = 2131755133;

    public static final int express_company = 2131755153;

    public static final int express_station = 2131755155;

    public static final int fab_transformation_scrim_behavior = 2131755156;

    public static final int fab_transformation_sheet_behavior = 2131755157;

    public static final int failure = 2131755158;

    /**
     * The seven fgh_ keys take the consecutive values 2131755159 through 2131755165.
     */
    public static final int fgh_mask_bottom = 2131755159;

    public static final int fgh_mask_top_pull = 2131755160;

    public static final int fgh_mask_top_release = 2131755161;

    public static final int fgh_text_game_over = 2131755162;

    public static final int fgh_text_loading = 2131755163;

    public static final int fgh_text_loading_failed = 2131755164;

    public static final int fgh_text_loading_finish = 2131755165;

    public static final int filter = 2131755166;

    public static final int fine_no_data = 2131755168;

    public static final int global_app_name = 2131755174;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755176;

    /**
     * The home_page_today_ keys do not step evenly: they run 2131755179 to 2131755182, then jump
     * to 2131755185 and 2131755186, so their offsets cannot be assumed.
     */
    public static final int home_page_today_arrive = 2131755179;

    public static final int home_page_today_error = 2131755180;

    public static final int home_page_today_pie = 2131755181;

    public static final int home_page_today_sign = 2131755182;

    public static final int home_page_today_wait_deliveried = 2131755185;

    public static final int home_page_today_wait_sign = 2131755186;

    public static final int input_mail_no_note = 2131755187;

    public static final int input_note = 2131755188;

    /**
     * The four jg_channel_name_p_ keys are consecutive, from 2131755189 to 2131755192, in the
     * alphabetical order of their suffixes: default, high, low, min.
     */
    public static final int jg_channel_name_p_default = 2131755189;

    public static final int jg_channel_name_p_high = 2131755190;

    public static final int jg_channel_name_p_low = 2131755191;

    public static final int jg_channel_name_p_min = 2131755192;

    public static final int keep_title_bar = 2131755194;

    public static final int loadsir = 2131755201;

    public static final int locker_cabinet_max_limit_note = 2131755203;

    public static final int locker_fast_delivery_module_name = 2131755210;

    public static final int login_title = 2131755222;

    public static final int max_byte = 2131755225;

    /**
     * The ten message_ keys form one unbroken run from 2131755232 to 2131755241.
     */
    public static final int message_error_save_failed = 2131755232;

    public static final int message_error_storage = 2131755233;

    public static final int message_error_storeage_inavailable = 2131755234;

    public static final int message_install_failed = 2131755235;

    public static final int message_notification_listener_rationale = 2131755236;

    public static final int message_notification_rationale = 2131755237;

    public static final int message_overlay_failed = 2131755238;

    public static final int message_permission_always_failed = 2131755239;

    public static final int message_permission_rationale = 2131755240;

    public static final int message_setting_comeback = 2131755241;

    public static final int mtrl_chip_close_icon_content_description = 2131755242;

    public static final int navigation_drawer_close = 2131755244;

    public static final int navigation_drawer_open = 2131755245;

    public static final int no_apponit_permission_note = 2131755249;

    public static final int no_more_data = 2131755250;

    public static final int nocar_later_start_btn = 2131755251;

    public static final int nocar_right_now_btn = 2131755253;

    public static final int nocar_use_car_module_name = 2131755256;

    public static final int notify_state = 2131755257;

    public static final int ok = 2131755258;

    public static final int open_cabinet_box_btn = 2131755259;

    public static final int open_cabinet_box_btn_cancle = 2131755260;

    public static final int open_camera = 2131755261;

    public static final int over_time_dialog_title = 2131755263;

    public static final int password_toggle_content_description = 2131755264;

    public static final int path_password_eye = 2131755265;

    public static final int path_password_eye_mask_strike_through = 2131755266;

    public static final int path_password_eye_mask_visible = 2131755267;

    public static final int path_password_strike_through = 2131755268;

    /**
     * The permission_<group> and permission_name_<group> keys share one sorted run of 27
     * consecutive values, from 2131755269 to 2131755295. So permission_camera (2131755272) and
     * permission_name_camera (2131755279) are seven apart, not adjacent.
     */
    public static final int permission_activity_recognition = 2131755269;

    public static final int permission_calendar = 2131755270;

    public static final int permission_call_log = 2131755271;

    public static final int permission_camera = 2131755272;

    public static final int permission_install = 2131755273;

    public static final int permission_location = 2131755274;

    public static final int permission_microphone = 2131755275;

    public static final int permission_name_activity_recognition = 2131755276;

    public static final int permission_name_calendar = 2131755277;

    public static final int permission_name_call_log = 2131755278;

    public static final int permission_name_camera = 2131755279;

    public static final int permission_name_contacts = 2131755280;

    public static final int permission_name_location = 2131755281;

    public static final int permission_name_microphone = 2131755282;

    public static final int permission_name_phone = 2131755283;

    public static final int permission_name_sensors = 2131755284;

    public static final int permission_name_sms = 2131755285;

    public static final int permission_name_storage = 2131755286;

    public static final int permission_notification = 2131755287;

    public static final int permission_notification_listener = 2131755288;

    public static final int permission_phone = 2131755289;

    public static final int permission_requesting = 2131755290;

    public static final int permission_sensors = 2131755291;

    public static final int permission_setting = 2131755292;

    public static final int permission_sms = 2131755293;

    public static final int permission_storage = 2131755294;

    public static final int permission_write_setting = 2131755295;

    /**
     * The eight pickerview_ keys are consecutive, from 2131755297 to 2131755304, and are ordered
     * by suffix name rather than by unit size.
     */
    public static final int pickerview_cancel = 2131755297;

    public static final int pickerview_day = 2131755298;

    public static final int pickerview_hours = 2131755299;

    public static final int pickerview_minutes = 2131755300;

    public static final int pickerview_month = 2131755301;

    public static final int pickerview_seconds = 2131755302;

    public static final int pickerview_submit = 2131755303;

    public static final int pickerview_year = 2131755304;

    public static final int please_select_data_first_note = 2131755305;

    /**
     * privacy_content1 to privacy_content5 take 2131755306 to 2131755310. Sorting by character
     * gives this numeric order only because every suffix is a single digit.
     */
    public static final int privacy_content1 = 2131755306;

    public static final int privacy_content2 = 2131755307;

    public static final int privacy_content3 = 2131755308;

    public static final int privacy_content4 = 2131755309;

    public static final int privacy_content5 = 2131755310;

    public static final int pwd_note = 2131755311;

    public static final int qrcode_title = 2131755313;

    /**
     * reScan precedes read because upper-case S (code 83) sorts before lower-case a (code 97);
     * setNotify comes before setting for the same reason.
     */
    public static final int reScan = 2131755314;

    public static final int read = 2131755315;

    public static final int reset = 2131755316;

    public static final int resume = 2131755317;

    public static final int rule_description = 2131755318;

    public static final int scan_car_sign_cancle_btn = 2131755319;

    public static final int scan_car_sign_node = 2131755320;

    public static final int scan_car_sign_tip = 2131755321;

    public static final int scan_list_item_gekou_title = 2131755322;

    /**
     * scan_list_item_gekou_title sorts before the scannning_ keys because an underscore (code 95)
     * is lower than n (code 110).
     */
    public static final int scannning_cancle_btn_name = 2131755325;

    public static final int scannning_phone_name = 2131755326;

    public static final int scannning_pistol_name = 2131755327;

    public static final int search_content_hint = 2131755328;

    public static final int search_content_no_phone_hint = 2131755329;

    public static final int search_content_waybillno = 2131755330;

    public static final int search_menu_title = 2131755331;

    public static final int select_from_album = 2131755333;

    public static final int setNotify = 2131755338;

    public static final int setting = 2131755339;

    public static final int share = 2131755340;

    public static final int show_personal_infor_title = 2131755341;

    public static final int sign_notice_not_support_send_message_note = 2131755345;

    /**
     * The eight spear_manager_ keys are consecutive, from 2131755350 to 2131755357.
     */
    public static final int spear_manager_account = 2131755350;

    public static final int spear_manager_emp_code = 2131755351;

    public static final int spear_manager_emp_name = 2131755352;

    public static final int spear_manager_phone = 2131755353;

    public static final int spear_manager_phone_pwd = 2131755354;

    public static final int spear_manager_spear_pwd = 2131755355;

    public static final int spear_manager_three_code = 2131755356;

    public static final int spear_manager_ydwdb_device_code = 2131755357;

    /**
     * The 17 srl_ keys run unbroken from 2131755388 to 2131755404, and every footer key precedes
     * every header key because of name order.
     */
    public static final int srl_component_falsify = 2131755388;

    public static final int srl_content_empty = 2131755389;

    public static final int srl_footer_failed = 2131755390;

    public static final int srl_footer_finish = 2131755391;

    public static final int srl_footer_loading = 2131755392;

    public static final int srl_footer_nothing = 2131755393;

    public static final int srl_footer_pulling = 2131755394;

    public static final int srl_footer_refreshing = 2131755395;

    public static final int srl_footer_release = 2131755396;

    public static final int srl_header_failed = 2131755397;

    public static final int srl_header_finish = 2131755398;

    public static final int srl_header_loading = 2131755399;

    public static final int srl_header_pulling = 2131755400;

    public static final int srl_header_refreshing = 2131755401;

    public static final int srl_header_release = 2131755402;

    public static final int srl_header_secondary = 2131755403;

    public static final int srl_header_update = 2131755404;

    public static final int standard_template = 2131755411;

    public static final int start_time = 2131755412;

    public static final int station_state = 2131755416;

    public static final int status_bar_notification_info_overflow = 2131755417;

    /**
     * success (2131755418) and successfully (2131755419) are adjacent because the shorter name is
     * a prefix of the longer.
     */
    public static final int success = 2131755418;

    public static final int successfully = 2131755419;

    public static final int sure = 2131755420;

    public static final int switch_city = 2131755421;

    public static final int template_content_yijiantong = 2131755424;

    public static final int template_hint_contents = 2131755427;

    public static final int time_filter = 2131755433;

    public static final int title_dialog = 2131755434;

    /**
     * The eleven update_ keys from update_content_lb to update_version form one consecutive run,
     * 2131755435 to 2131755445.
     */
    public static final int update_content_lb = 2131755435;

    public static final int update_exit = 2131755436;

    public static final int update_express_btn_title = 2131755437;

    public static final int update_force_tip = 2131755438;

    public static final int update_later = 2131755439;

    public static final int update_permission = 2131755440;

    public static final int update_retry = 2131755441;

    public static final int update_size = 2131755442;

    public static final int update_text = 2131755443;

    public static final int update_title = 2131755444;

    public static final int update_version = 2131755445;

    public static final int user_center_about_us_content = 2131755449;

    public static final int user_center_setting = 2131755459;

    public static final int user_setting_update_pwd_new_again_hint = 2131755475;

    public static final int user_setting_update_pwd_new_et_hint = 2131755476;

    public static final int user_suggest_et_hint = 2131755478;

    public static final int wait_delivery_top_note_msg = 2131755483;

    public static final int wait_delivery_yto_note = 2131755484;

    public static final int waybill_classify = 2131755485;

    /**
     * write sorts last by name and so holds the highest value in the class, 2131755486.
     */
    public static final int write = 2131755486;
}
