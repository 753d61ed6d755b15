/*
 * Holds a table of 673 named int constants in one class with no methods and no instance state, so
 * each member is read by name from elsewhere. Values run from 2131296259 to 2131297127 and rise
 * strictly in the order the names are listed, so no two constants share a value. That order is
 * character-code order: uppercase letters come before the underscore, and the underscore comes
 * before lowercase letters. Because each field is a static final int set from a literal, the Java
 * compiler copies its value into every class that reads it, and code compiled against one set of
 * values keeps them until it is recompiled. The values have gaps, so callers must use each name
 * rather than derive one id from another by arithmetic.
 */
package com.talnelin.usercenter;

/**
 * Marked final, with only a private constructor, so the class cannot be subclassed and outside
 * code cannot create instances. Every constant is reached statically; for example, R$id.title
 * yields 2131297013.
 */
public final class R$id {
    /**
     * The only constructor is private and empty, and nothing in the class calls it, so no instance
     * is ever created here and no constant depends on one.
     */
    private R$id() {
    }

    /**
     * The five names that start with an uppercase letter come first because uppercase character
     * codes (F is 70) are below lowercase ones (a is 97). FixedBehind, at 2131296259, is the
     * smallest value here. The largest, year at 2131297127, is still 16186520 below
     * Integer.MAX_VALUE, so every value is a positive int and none is zero.
     */
    public static final int FixedBehind = 2131296259;
    public static final int FixedFront = 2131296260;
    /**
     * MatchLayout is 2131296262, two above FixedFront at 2131296260, so 2131296261 equals no
     * constant in this class. Gaps like this mean that adding one to a constant does not reliably
     * give the next name in the list.
     */
    public static final int MatchLayout = 2131296262;
    public static final int NO_DEBUG = 2131296263;
    public static final int SHOW_ALL = 2131296265;
    public static final int SHOW_PATH = 2131296266;
    public static final int SHOW_PROGRESS = 2131296267;
    public static final int Scale = 2131296269;
    public static final int Translate = 2131296270;
    public static final int accelerate = 2131296271;
    /**
     * accessibility_action_clickable_span (2131296272) comes before the custom action names
     * because, after the shared prefix accessibility_, the letter a (97) sorts below c (99).
     */
    public static final int accessibility_action_clickable_span = 2131296272;
    /**
     * The thirty-two custom action names sort as text, not as numbers, so suffix 10 follows suffix
     * 1, and suffix 2 comes only after suffix 19. Adding n to accessibility_custom_action_0 does
     * not give action n: 2131296273 + 2 = 2131296275, which is accessibility_custom_action_10,
     * while accessibility_custom_action_2 is 2131296285.
     */
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    /**
     * Suffix 2 follows suffix 19 because the first digit is compared before any second digit. The
     * run ends with accessibility_custom_action_9 at 2131296304, so the 32 custom actions fill
     * 2131296273 through 2131296304 with no gap: 2131296304 - 2131296273 = 31, giving 32 values.
     */
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    /**
     * action0 (2131296305) sorts before action_bar because the digit 0 (48) is below the
     * underscore (95). The family that follows stays contiguous, with one value per name, up to
     * action_mode_close_button at 2131296321.
     */
    public static final int action0 = 2131296305;
    public static final int action_bar = 2131296306;
    public static final int action_bar_activity_content = 2131296307;
    public static final int action_bar_container = 2131296308;
    public static final int action_bar_root = 2131296309;
    public static final int action_bar_spinner = 2131296310;
    public static final int action_bar_subtitle = 2131296311;
    public static final int action_bar_title = 2131296312;
    public static final int action_container = 2131296313;
    public static final int action_context_bar = 2131296314;
    public static final int action_divider = 2131296315;
    public static final int action_image = 2131296316;
    public static final int action_menu_divider = 2131296317;
    public static final int action_menu_presenter = 2131296318;
    public static final int action_mode_bar = 2131296319;
    public static final int action_mode_bar_stub = 2131296320;
    public static final int action_mode_close_button = 2131296321;
    /**
     * action_share is 2131296323, two past action_mode_close_button at 2131296321, so 2131296322
     * belongs to no name here.
     */
    public static final int action_share = 2131296323;
    public static final int action_text = 2131296324;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    public static final int add = 2131296327;
    public static final int address_layout = 2131296328;
    public static final int address_title_tv = 2131296329;
    public static final int address_tv = 2131296330;
    /**
     * alertTitle (2131296332) sorts after address_tv because its second letter l (108) is above d
     * (100). Its capital T does not move it forward, because order is decided at the first
     * character that differs.
     */
    public static final int alertTitle = 2131296332;
    public static final int aligned = 2131296333;
    public static final int animateToEnd = 2131296337;
    public static final int animateToStart = 2131296338;
    public static final int animation_view = 2131296339;
    public static final int arr_devliery_note_layout = 2131296340;
    public static final int arrive_note_layout = 2131296341;
    public static final int arrrow_tv = 2131296344;
    public static final int asConfigured = 2131296345;
    public static final int asyn_layout = 2131296346;
    public static final int async = 2131296347;
    public static final int auto = 2131296348;
    public static final int autoComplete = 2131296349;
    public static final int autoCompleteToEnd = 2131296350;
    public static final int autoCompleteToStart = 2131296351;
    public static final int auto_focus = 2131296352;
    public static final int auto_upload_delay_time = 2131296353;
    public static final int back_btn = 2131296354;
    public static final int back_btn_layout = 2131296355;
    public static final int back_tv = 2131296356;
    public static final int bannerContainer = 2131296357;
    public static final int bannerDefaultImage = 2131296358;
    public static final int bannerTitle = 2131296359;
    public static final int bannerViewPager = 2131296360;
    public static final int banner_body = 2131296361;
    public static final int banner_content_root = 2131296362;
    public static final int banner_image = 2131296363;
    public static final int banner_image_only = 2131296364;
    public static final int banner_root = 2131296365;
    public static final int banner_text_container = 2131296366;
    public static final int banner_title = 2131296367;
    public static final int bar_gun_scan_switch_view = 2131296368;
    public static final int barcode_desc = 2131296369;
    public static final int barcode_img = 2131296370;
    public static final int baseline = 2131296372;
    public static final int ble_list_progessbar = 2131296376;
    public static final int blocking = 2131296377;
    public static final int bmp = 2131296378;
    public static final int bottom = 2131296379;
    public static final int bottom_item_dialog_content_ll = 2131296381;
    public static final int bottom_item_dialog_scroll_view = 2131296382;
    public static final int bottom_item_dialog_view_bottom_line = 2131296383;
    public static final int bottom_item_dialog_view_line = 2131296384;
    public static final int bottom_item_scroll_parent = 2131296385;
    public static final int bounce = 2131296388;
    /**
     * bt_cancel, bt_check and bt_confirm come before every name starting with btn, because in the
     * third position the underscore (95) is below n (110). The three take the consecutive values
     * 2131296389 to 2131296391.
     */
    public static final int bt_cancel = 2131296389;
    public static final int bt_check = 2131296390;
    public static final int bt_confirm = 2131296391;
    /**
     * Within the btn prefix, names with a capital fourth letter come first. btnCancel (C is 67)
     * through btnUpdateRetry (U is 85) fill 2131296392 to 2131296399, and btn_alert_dialog_cancel
     * follows at 2131296400 because the underscore is 95.
     */
    public static final int btnCancel = 2131296392;
    public static final int btnCancelUpdate = 2131296393;
    public static final int btnSubmit = 2131296394;
    public static final int btnUpdateBrowse = 2131296395;
    public static final int btnUpdateExit = 2131296396;
    public static final int btnUpdateLater = 2131296397;
    public static final int btnUpdateNow = 2131296398;
    public static final int btnUpdateRetry = 2131296399;
    public static final int btn_alert_dialog_cancel = 2131296400;
    public static final int btn_alert_dialog_sure = 2131296401;
    public static final int btn_layout = 2131296403;
    public static final int btn_middle_layout = 2131296404;
    public static final int btn_notify = 2131296405;
    public static final int btn_pit_sign = 2131296406;
    public static final int btn_read = 2131296407;
    public static final int btn_scan = 2131296409;
    public static final int btn_sign = 2131296410;
    public static final int btn_upload = 2131296412;
    public static final int btn_write = 2131296413;
    /**
     * button2 (2131296415) comes before buttonPanel (2131296416) because the digit 2 (50) is below
     * P (80). Both follow every btn name, because after the shared bt their third letter u (117)
     * is above n (110).
     */
    public static final int button2 = 2131296415;
    public static final int buttonPanel = 2131296416;
    public static final int cabinet_infor_layout = 2131296417;
    public static final int calculate_widget_width_delay = 2131296419;
    public static final int camera_list_layout = 2131296421;
    public static final int camera_scan_num = 2131296422;
    public static final int camera_title_tv = 2131296423;
    public static final int cancel_action = 2131296424;
    /**
     * cancel_action (2131296424) and cancle_btn (2131296425) are distinct constants. Their
     * spellings first differ at the fifth character, and e (101) is below l (108), which puts
     * cancel_action first.
     */
    public static final int cancle_btn = 2131296425;
    public static final int capture_car_sign_tv = 2131296426;
    public static final int car_sign_num_jt = 2131296427;
    public static final int car_sign_num_layout = 2131296428;
    public static final int center = 2131296429;
    public static final int center_crop = 2131296430;
    public static final int center_inside = 2131296432;
    public static final int chain = 2131296434;
    public static final int change_address_layout = 2131296436;
    public static final int checkbox = 2131296437;
    public static final int checkbox_layout = 2131296438;
    public static final int checked = 2131296439;
    public static final int childer_poi_gridview = 2131296440;
    public static final int children_poi_name = 2131296441;
    public static final int chronometer = 2131296442;
    public static final int circleIndicator = 2131296443;
    public static final int cod_layout = 2131296446;
    public static final int cod_status = 2131296448;
    public static final int common_search_et_parent_layout = 2131296450;
    public static final int common_title = 2131296451;
    public static final int confirm = 2131296452;
    public static final int confirm_btn = 2131296453;
    public static final int confirm_validate = 2131296454;
    public static final int container = 2131296455;
    public static final int content = 2131296456;
    public static final int contentPanel = 2131296457;
    public static final int content_container = 2131296458;
    public static final int content_main = 2131296459;
    public static final int coordinator = 2131296461;
    public static final int corner_mark_tv = 2131296462;
    public static final int cos = 2131296463;
    public static final int count_tv = 2131296464;
    public static final int custom = 2131296466;
    public static final int customPanel = 2131296467;
    public static final int custom_date_divider = 2131296468;
    public static final int dataBinding = 2131296471;
    public static final int date_layout = 2131296472;
    public static final int date_title_tv = 2131296473;
    public static final int date_tv = 2131296474;
    public static final int day = 2131296475;
    public static final int decelerate = 2131296476;
    public static final int decelerateAndComplete = 2131296477;
    /**
     * decode, decode_failed, decode_phone and decode_succeeded take the four consecutive values
     * 2131296478 to 2131296481. The bare name comes first because it is a prefix of the others,
     * and the rest follow f, p, s order.
     */
    public static final int decode = 2131296478;
    public static final int decode_failed = 2131296479;
    public static final int decode_phone = 2131296480;
    public static final int decode_succeeded = 2131296481;
    public static final int decor_content_parent = 2131296482;
    public static final int default_activity_button = 2131296483;
    public static final int delete = 2131296484;
    public static final int delete_img_layout = 2131296485;
    public static final int deliver_layout = 2131296486;
    public static final int delivery_arrow = 2131296488;
    public static final int delivery_name = 2131296489;
    public static final int deltaRelative = 2131296490;
    public static final int design_bottom_sheet = 2131296493;
    public static final int design_menu_item_action_area = 2131296494;
    public static final int design_menu_item_action_area_stub = 2131296495;
    public static final int design_menu_item_text = 2131296496;
    public static final int design_navigation_view = 2131296497;
    public static final int device_switch_view = 2131296498;
    public static final int devider = 2131296499;
    public static final int dialog_button = 2131296501;
    public static final int dialog_custome_item_layout = 2131296502;
    public static final int dialog_express_type_item_layout = 2131296503;
    public static final int dialog_title_tv = 2131296504;
    public static final int diliver = 2131296505;
    public static final int dispatch_notice = 2131296511;
    public static final int divider = 2131296512;
    public static final int dragDown = 2131296513;
    public static final int dragEnd = 2131296514;
    public static final int dragLeft = 2131296515;
    public static final int dragRight = 2131296516;
    public static final int dragStart = 2131296517;
    public static final int dragUp = 2131296518;
    public static final int easeIn = 2131296520;
    public static final int easeInOut = 2131296521;
    public static final int easeOut = 2131296522;
    public static final int edit_layout = 2131296523;
    public static final int edit_phone = 2131296524;
    public static final int edit_query = 2131296525;
    public static final int edit_waybill = 2131296526;
    public static final int edt_alert_dialog_content = 2131296527;
    public static final int encode_failed = 2131296528;
    public static final int encode_succeeded = 2131296529;
    public static final int end = 2131296530;
    public static final int end_padder = 2131296532;
    /**
     * error_Message (2131296535) comes before error_btn (2131296536) because capital M (77) sorts
     * below b (98), so letter case alone can change where a name falls. The next entry,
     * error_msg_layout, jumps to 2131296539.
     */
    public static final int error_Message = 2131296535;
    public static final int error_btn = 2131296536;
    public static final int error_msg_layout = 2131296539;
    public static final int et_content = 2131296549;
    public static final int et_phone_layout = 2131296552;
    public static final int et_write = 2131296555;
    public static final int expand_activities_button = 2131296557;
    public static final int expandable_listview = 2131296558;
    public static final int expanded_menu = 2131296559;
    public static final int express_img_layout = 2131296560;
    public static final int express_infor_layout = 2131296561;
    public static final int express_nme = 2131296563;
    public static final int express_station_title = 2131296564;
    public static final int fab = 2131296565;
    public static final int fast_delivery_note = 2131296566;
    public static final int fill = 2131296567;
    public static final int filled = 2131296570;
    public static final int first_option_tv = 2131296571;
    public static final int fit_center = 2131296572;
    public static final int fit_end = 2131296573;
    public static final int fit_start = 2131296574;
    public static final int fit_xy = 2131296575;
    /**
     * fixed (2131296576) follows fit_xy (2131296575) because, after the shared fi, t (116) is
     * below x (120). The four fit_ names fill 2131296572 to 2131296575 with no gap.
     */
    public static final int fixed = 2131296576;
    public static final int fl_zxing_container = 2131296577;
    public static final int flip = 2131296578;
    public static final int forever = 2131296579;
    public static final int fragment_container_view_tag = 2131296580;
    public static final int fresh_status = 2131296582;
    public static final int gekou_tv = 2131296585;
    public static final int gender_tv = 2131296586;
    public static final int get_push_fail_data = 2131296588;
    public static final int ghost_view = 2131296589;
    public static final int glide_custom_view_target_tag = 2131296590;
    public static final int gone = 2131296591;
    public static final int group_divider = 2131296594;
    public static final int handle_scan_data_mainthread = 2131296599;
    public static final int home = 2131296600;
    public static final int honorRequest = 2131296612;
    public static final int hour = 2131296613;
    public static final int icon = 2131296614;
    public static final int icon_group = 2131296616;
    public static final int icon_scan = 2131296618;
    public static final int icon_scan_del = 2131296619;
    public static final int ignore = 2131296621;
    public static final int ignoreRequest = 2131296622;
    public static final int image = 2131296623;
    public static final int imageView = 2131296624;
    public static final int img = 2131296625;
    public static final int img_alert_dialog_line = 2131296626;
    public static final int img_arraw = 2131296627;
    public static final int immersion_fits_layout_overlap = 2131296631;
    public static final int immersion_navigation_bar_view = 2131296632;
    public static final int immersion_status_bar_view = 2131296633;
    public static final int indicatorInside = 2131296634;
    public static final int info = 2131296637;
    public static final int infor_layout = 2131296638;
    public static final int input_file = 2131296639;
    public static final int input_label = 2131296640;
    public static final int input_msg = 2131296641;
    public static final int insert_data_with_mainthread = 2131296642;
    public static final int invisible = 2131296643;
    public static final int italic = 2131296644;
    public static final int item_check_btn = 2131296645;
    public static final int item_description = 2131296646;
    public static final int item_express_no = 2131296647;
    public static final int item_file_name = 2131296648;
    public static final int item_image = 2131296649;
    public static final int item_layout = 2131296650;
    public static final int item_thredd_code = 2131296652;
    public static final int item_touch_helper_previous_elevation = 2131296653;
    public static final int iv_back = 2131296654;
    public static final int iv_close = 2131296655;
    public static final int iv_gift = 2131296656;
    public static final int iv_icon = 2131296657;
    public static final int iv_point = 2131296658;
    public static final int jumpToEnd = 2131296659;
    public static final int jumpToStart = 2131296660;
    public static final int label_layout = 2131296661;
    public static final int labeled = 2131296662;
    public static final int largeLabel = 2131296663;
    public static final int launch_product_query = 2131296664;
    public static final int layer_et = 2131296665;
    public static final int layout = 2131296666;
    public static final int layout_center = 2131296667;
    public static final int layout_custome = 2131296668;
    public static final int left = 2131296670;
    /**
     * line1 and line3 take the adjacent values 2131296672 and 2131296673 and sort ahead of linear,
     * because digits (1 is 49) are below letters.
     */
    public static final int line1 = 2131296672;
    public static final int line3 = 2131296673;
    public static final int linear = 2131296674;
    public static final int linear_alert_dialog_bg = 2131296675;
    public static final int linear_bottom = 2131296676;
    public static final int linear_dialog = 2131296677;
    public static final int listMode = 2131296678;
    public static final int list_item = 2131296679;
    public static final int listview = 2131296681;
    public static final int ll = 2131296682;
    public static final int llEvent = 2131296683;
    public static final int ll_custom = 2131296684;
    public static final int ll_delivery_type = 2131296685;
    public static final int ll_empty = 2131296686;
    public static final int ll_error = 2131296687;
    public static final int ll_express_company = 2131296688;
    public static final int ll_express_station = 2131296689;
    public static final int ll_left_back = 2131296691;
    public static final int ll_loading = 2131296692;
    public static final int ll_loading_faild_tip = 2131296693;
    public static final int ll_notify_state = 2131296694;
    public static final int ll_placeholder = 2131296695;
    public static final int ll_station_state = 2131296696;
    public static final int ll_time_filter = 2131296697;
    public static final int ll_timeout = 2131296698;
    public static final int ll_waybill_classify = 2131296699;
    /**
     * loading is 2131296700, and the next name, lottie_layer_name, jumps to 2131296715. Every
     * value is a compile-time constant and no two are equal, so any of these names can be used as
     * a case label in one Java switch; a repeated value would make such a switch fail to compile.
     */
    public static final int loading = 2131296700;
    public static final int lottie_layer_name = 2131296715;
    public static final int main = 2131296717;
    public static final int mark = 2131296719;
    public static final int masked = 2131296720;
    public static final int matrix = 2131296721;
    public static final int media_actions = 2131296722;
    public static final int message = 2131296730;
    public static final int message_layout = 2131296731;
    public static final int middle = 2131296732;
    public static final int min = 2131296734;
    public static final int mini = 2131296735;
    public static final int mobile_scan_switch_view = 2131296736;
    public static final int module_title_tv = 2131296738;
    public static final int month = 2131296739;
    public static final int motion_base = 2131296740;
    public static final int msg_status_tv = 2131296741;
    public static final int mtrl_child_content_container = 2131296742;
    public static final int mtrl_internal_children_alpha_tag = 2131296743;
    public static final int multiply = 2131296744;
    public static final int name = 2131296745;
    public static final int name_layout = 2131296746;
    public static final int navigation_header_container = 2131296747;
    public static final int nbpProgress = 2131296748;
    public static final int next_play_voice_time = 2131296750;
    public static final int next_station = 2131296751;
    public static final int next_station_name = 2131296752;
    public static final int nocar_infor_note = 2131296753;
    public static final int nocar_layout = 2131296754;
    public static final int none = 2131296755;
    public static final int normal = 2131296756;
    public static final int note = 2131296757;
    public static final int note_layout = 2131296758;
    public static final int notification_background = 2131296759;
    public static final int notification_main_column = 2131296760;
    public static final int notification_main_column_container = 2131296761;
    public static final int numIndicator = 2131296762;
    public static final int numIndicatorInside = 2131296763;
    public static final int ocr_switch_view = 2131296764;
    public static final int off = 2131296765;
    public static final int on = 2131296766;
    public static final int onAttachStateChangeListener = 2131296767;
    public static final int onDateChanged = 2131296768;
    public static final int open_camera_tv = 2131296769;
    public static final int options1 = 2131296770;
    public static final int options2 = 2131296771;
    public static final int options3 = 2131296772;
    public static final int optionspicker = 2131296773;
    public static final int orc_phone = 2131296774;
    /**
     * order_Message (2131296775) and order_Message1 (2131296776) are adjacent; the shorter name
     * comes first as a prefix of the longer. Both precede order_error_type because M (77) is below
     * e (101).
     */
    public static final int order_Message = 2131296775;
    public static final int order_Message1 = 2131296776;
    public static final int order_error_type = 2131296777;
    public static final int order_status = 2131296778;
    public static final int oss_pic_token_effective_time = 2131296780;
    public static final int outline = 2131296782;
    public static final int outmost_container = 2131296783;
    public static final int packed = 2131296784;
    public static final int page_num = 2131296785;
    public static final int page_title = 2131296786;
    public static final int parallax = 2131296788;
    public static final int parent = 2131296789;
    public static final int parentPanel = 2131296790;
    public static final int parentRelative = 2131296791;
    public static final int parent_layout = 2131296792;
    public static final int parent_matrix = 2131296793;
    public static final int path = 2131296794;
    public static final int pathRelative = 2131296795;
    public static final int pay_btn = 2131296796;
    public static final int percent = 2131296797;
    public static final int phone_layout = 2131296798;
    public static final int phone_tv = 2131296799;
    public static final int pin = 2131296800;
    public static final int ping_flag = 2131296801;
    public static final int pisotl_progessbar = 2131296802;
    public static final int play_sound_pool_voice = 2131296803;
    public static final int poi_address = 2131296804;
    public static final int poi_name = 2131296807;
    public static final int popLayoutId = 2131296808;
    public static final int position = 2131296809;
    public static final int postLayout = 2131296810;
    public static final int preview_view = 2131296811;
    public static final int progressBar = 2131296813;
    public static final int progress_circular = 2131296814;
    public static final int progress_horizontal = 2131296815;
    /**
     * The eleven names starting push_big_ occupy 2131296818 through 2131296828 without a gap,
     * ordered by the characters that follow the prefix. For example, bigtext comes before bigview
     * because t (116) is below v (118).
     */
    public static final int push_big_bigtext_defaultView = 2131296818;
    public static final int push_big_bigview_defaultView = 2131296819;
    public static final int push_big_defaultView = 2131296820;
    public static final int push_big_notification = 2131296821;
    public static final int push_big_notification_content = 2131296822;
    public static final int push_big_notification_date = 2131296823;
    public static final int push_big_notification_icon = 2131296824;
    public static final int push_big_notification_icon2 = 2131296825;
    public static final int push_big_notification_title = 2131296826;
    public static final int push_big_pic_default_Content = 2131296827;
    public static final int push_big_text_notification_area = 2131296828;
    public static final int qrcode_anyidi_ll = 2131296829;
    public static final int qrcode_flashlight = 2131296830;
    public static final int qrcode_img = 2131296831;
    public static final int qrcode_left_bt = 2131296832;
    public static final int qrcode_reback_btn = 2131296833;
    public static final int qrcode_title_rl = 2131296834;
    public static final int quit = 2131296835;
    public static final int radio = 2131296836;
    /**
     * The seven names starting rcy_ fill 2131296838 through 2131296844 contiguously, in the letter
     * order of their next words: deliver, express, notify, station, time, waybill.
     */
    public static final int rcy_deliver_type = 2131296838;
    public static final int rcy_express_company_list = 2131296839;
    public static final int rcy_express_station_list = 2131296840;
    public static final int rcy_notify_state_list = 2131296841;
    public static final int rcy_station_state_list = 2131296842;
    public static final int rcy_time_list = 2131296843;
    public static final int rcy_waybill_classify = 2131296844;
    public static final int record_img = 2131296845;
    public static final int rectangles = 2131296846;
    public static final int recycle_list_layout = 2131296847;
    /**
     * recycler_view (2131296848) and recyclerview (2131296849) are two constants one apart. The
     * underscore name sorts first because the underscore (95) is below v (118), so passing one
     * where the other is meant supplies a different int.
     */
    public static final int recycler_view = 2131296848;
    public static final int recyclerview = 2131296849;
    public static final int refresh_layout = 2131296850;
    public static final int reset_camera_and_validate = 2131296851;
    public static final int restart = 2131296852;
    public static final int restart_preview = 2131296853;
    public static final int return_scan_result = 2131296854;
    public static final int reverse = 2131296855;
    public static final int reverseSawtooth = 2131296856;
    public static final int right = 2131296857;
    public static final int right_icon = 2131296858;
    public static final int right_side = 2131296859;
    public static final int rl = 2131296860;
    public static final int rl_loading_faild = 2131296861;
    public static final int rl_title = 2131296863;
    public static final int rv_ble = 2131296865;
    public static final int rv_bt = 2131296866;
    public static final int rv_topbar = 2131296867;
    public static final int save_image_matrix = 2131296868;
    public static final int save_non_transition_alpha = 2131296869;
    public static final int save_scale_type = 2131296870;
    public static final int sawtooth = 2131296871;
    public static final int scan_btn_cancle = 2131296872;
    public static final int scan_btn_open_box = 2131296873;
    public static final int scan_btn_upload = 2131296875;
    public static final int screen = 2131296880;
    public static final int scrollIndicatorDown = 2131296882;
    public static final int scrollIndicatorUp = 2131296883;
    public static final int scrollView = 2131296884;
    public static final int scroll_layout = 2131296885;
    public static final int scrollable = 2131296887;
    public static final int search_badge = 2131296888;
    public static final int search_bar = 2131296889;
    public static final int search_book_contents_failed = 2131296890;
    public static final int search_book_contents_succeeded = 2131296891;
    public static final int search_button = 2131296892;
    public static final int search_close_btn = 2131296893;
    public static final int search_edit_frame = 2131296894;
    /**
     * Reading search_et, or any other field here, reads a constant variable, so the read does not
     * trigger initialization of this class at run time.
     */
    public static final int search_et = 2131296895;
    public static final int search_go_btn = 2131296896;
    public static final int search_layout = 2131296898;
    public static final int search_mag_icon = 2131296899;
    public static final int search_plate = 2131296900;
    public static final int search_src_text = 2131296901;
    public static final int search_voice_btn = 2131296902;
    public static final int sec_divider = 2131296903;
    public static final int second = 2131296904;
    public static final int second_option_tv = 2131296905;
    public static final int select_dialog_listview = 2131296906;
    public static final int select_from_album_tv = 2131296907;
    public static final int select_pistol_recycle_list = 2131296908;
    public static final int select_waybill_btn = 2131296910;
    public static final int selected = 2131296911;
    public static final int send_layout = 2131296912;
    /**
     * The twelve names starting setting_ take the consecutive values 2131296913 through
     * 2131296924. setting_asynch_layout_divide comes first and setting_update_pwd_layout last, by
     * plain character order.
     */
    public static final int setting_asynch_layout_divide = 2131296913;
    public static final int setting_bar_gun_scan_layout = 2131296914;
    public static final int setting_device_name = 2131296915;
    public static final int setting_device_name_layout = 2131296916;
    public static final int setting_device_scan_layout = 2131296917;
    public static final int setting_img = 2131296918;
    public static final int setting_mobile_scan_layout = 2131296919;
    public static final int setting_scan_config = 2131296920;
    public static final int setting_scan_layout = 2131296921;
    public static final int setting_synchronze_layout = 2131296922;
    public static final int setting_update_blutooth_layout = 2131296923;
    public static final int setting_update_pwd_layout = 2131296924;
    public static final int shelf_layer_device_et = 2131296925;
    public static final int shelf_number_device_et = 2131296926;
    public static final int shelf_number_et = 2131296927;
    public static final int shelf_number_layout = 2131296928;
    public static final int shortcut = 2131296929;
    public static final int sign_arrow = 2131296934;
    public static final int sign_layout = 2131296935;
    public static final int sign_name = 2131296936;
    public static final int sign_note_layout = 2131296937;
    public static final int sin = 2131296939;
    public static final int slideLayout = 2131296940;
    public static final int sll = 2131296941;
    public static final int smallLabel = 2131296942;
    public static final int snackbar_action = 2131296947;
    public static final int snackbar_text = 2131296948;
    public static final int spacer = 2131296951;
    public static final int spline = 2131296952;
    public static final int split_action_bar = 2131296953;
    public static final int spread = 2131296954;
    public static final int spread_inside = 2131296955;
    public static final int square = 2131296956;
    public static final int src_atop = 2131296957;
    public static final int src_in = 2131296958;
    public static final int src_over = 2131296959;
    public static final int standard = 2131296960;
    public static final int start = 2131296961;
    public static final int startHorizontal = 2131296962;
    public static final int startVertical = 2131296963;
    public static final int start_date_tv = 2131296964;
    public static final int staticLayout = 2131296965;
    public static final int staticPostLayout = 2131296966;
    public static final int station_msg_status_tv = 2131296967;
    public static final int station_name_layout = 2131296968;
    public static final int status_bar_latest_event_content = 2131296970;
    public static final int stick = 2131296971;
    public static final int stop = 2131296972;
    public static final int stretch = 2131296973;
    public static final int sub_list = 2131296974;
    public static final int submenuarrow = 2131296975;
    public static final int submit_area = 2131296976;
    public static final int submit_delivery_btn = 2131296978;
    public static final int submit_open_btn = 2131296979;
    public static final int swipe_refresh = 2131296982;
    public static final int switch_view = 2131296983;
    public static final int synchronizt_time_tv = 2131296984;
    public static final int tabMode = 2131296985;
    public static final int tag_accessibility_actions = 2131296987;
    public static final int tag_accessibility_clickable_spans = 2131296988;
    public static final int tag_accessibility_heading = 2131296989;
    public static final int tag_accessibility_pane_title = 2131296990;
    public static final int tag_screen_reader_focusable = 2131296992;
    public static final int tag_transition_group = 2131296993;
    public static final int tag_unhandled_key_event_manager = 2131296994;
    public static final int tag_unhandled_key_listeners = 2131296995;
    public static final int take_pic_layout = 2131296996;
    public static final int take_pic_switch_view = 2131296997;
    public static final int template_name = 2131296998;
    /**
     * text is 2131296999 and text2 is 2131297000; the shorter name comes first as a prefix of the
     * longer. textSpacerNoButtons follows at 2131297001 because the digit 2 (50) is below S (83).
     */
    public static final int text = 2131296999;
    public static final int text2 = 2131297000;
    public static final int textSpacerNoButtons = 2131297001;
    public static final int textSpacerNoTitle = 2131297002;
    public static final int textWatcher = 2131297004;
    public static final int text_input_password_toggle = 2131297005;
    public static final int text_view_spinner = 2131297006;
    public static final int textinput_counter = 2131297007;
    public static final int textinput_error = 2131297008;
    public static final int textinput_helper_text = 2131297009;
    public static final int time = 2131297010;
    public static final int time_picker = 2131297011;
    /**
     * time_picker (2131297011) comes before timepicker (2131297012) because the underscore (95) is
     * below p (112). They are separate constants one apart, not two names for one value.
     */
    public static final int timepicker = 2131297012;
    public static final int title = 2131297013;
    public static final int titleDividerNoCustom = 2131297014;
    public static final int titleView = 2131297015;
    public static final int title_layout_left_btn = 2131297018;
    public static final int title_layout_right_btn = 2131297019;
    public static final int title_layout_right_btn1 = 2131297020;
    public static final int title_layout_text = 2131297021;
    /**
     * title_template (2131297022) sits between the title_layout_ names (2131297018 to 2131297021)
     * and title_tv (2131297023), because after title_ the l (108) sorts below t (116), and e (101)
     * then sorts below v (118).
     */
    public static final int title_template = 2131297022;
    public static final int title_tv = 2131297023;
    public static final int toolbar = 2131297026;
    public static final int top = 2131297027;
    public static final int topPanel = 2131297028;
    public static final int top_layout = 2131297029;
    public static final int top_list_layout = 2131297030;
    public static final int touch_outside = 2131297031;
    public static final int transition_current_scene = 2131297034;
    public static final int transition_layout_save = 2131297035;
    public static final int transition_position = 2131297036;
    public static final int transition_scene_layoutid_cache = 2131297037;
    public static final int transition_transform = 2131297038;
    public static final int triangle = 2131297039;
    /**
     * Names starting tv with a capital third letter, tvContent through tvVersion, take 2131297040
     * to 2131297045 and come before every tv_ name, because capitals (C is 67, V is 86) are below
     * the underscore (95).
     */
    public static final int tvContent = 2131297040;
    public static final int tvContentTips = 2131297041;
    public static final int tvFileSize = 2131297042;
    public static final int tvForceUpdate = 2131297043;
    public static final int tvTitle = 2131297044;
    public static final int tvVersion = 2131297045;
    public static final int tv_a_content = 2131297046;
    public static final int tv_about_us = 2131297047;
    public static final int tv_alert_dialog_title = 2131297049;
    public static final int tv_bottom_item_dialog_cancel = 2131297050;
    public static final int tv_bottom_item_dialog_title = 2131297051;
    public static final int tv_cancel = 2131297052;
    /**
     * tv_cancel (2131297052) and tv_cancle (2131297053) are adjacent but distinct. They differ
     * from the sixth character on, and e sorts below l.
     */
    public static final int tv_cancle = 2131297053;
    public static final int tv_confirm = 2131297057;
    public static final int tv_custome = 2131297059;
    public static final int tv_dispatch_template_content = 2131297060;
    public static final int tv_edit = 2131297061;
    public static final int tv_empty = 2131297062;
    public static final int tv_end_time = 2131297063;
    public static final int tv_express_company_name = 2131297064;
    public static final int tv_filter = 2131297065;
    public static final int tv_log = 2131297070;
    public static final int tv_ok = 2131297071;
    public static final int tv_skip = 2131297074;
    public static final int tv_standard_template = 2131297075;
    public static final int tv_standard_template_name = 2131297076;
    public static final int tv_start_time = 2131297077;
    public static final int tv_sub_title = 2131297078;
    public static final int tv_sure = 2131297079;
    public static final int tv_tips = 2131297081;
    public static final int tv_title = 2131297082;
    public static final int unchecked = 2131297084;
    public static final int uniform = 2131297085;
    public static final int unlabeled = 2131297086;
    public static final int up = 2131297087;
    public static final int update_express_btn = 2131297088;
    public static final int update_phone = 2131297089;
    public static final int user_center_list = 2131297094;
    public static final int user_center_login_out_btn = 2131297095;
    public static final int user_center_title_layout = 2131297096;
    public static final int user_infor_name_tv = 2131297097;
    public static final int user_name_tv = 2131297098;
    public static final int user_pic = 2131297099;
    public static final int user_top_list = 2131297100;
    public static final int validate_tv = 2131297102;
    public static final int view_animate = 2131297105;
    public static final int view_group1 = 2131297106;
    public static final int view_group2 = 2131297107;
    public static final int view_offset_helper = 2131297108;
    public static final int viewfinder_view = 2131297109;
    public static final int vip_status = 2131297112;
    public static final int visible = 2131297113;
    public static final int visible_removing_fragment_view_tag = 2131297114;
    /**
     * wabill_no_et (2131297115) and waybill_no_layout (2131297117) differ at the third character,
     * where b (98) sorts below y (121). The value between them, 2131297116, matches neither.
     */
    public static final int wabill_no_et = 2131297115;
    public static final int waybill_no_layout = 2131297117;
    /**
     * webView (2131297118) and web_view (2131297119) are one apart and distinct. Capital V (86) is
     * below the underscore (95), so the camel-case name comes first, and web_view_fragment follows
     * at 2131297120.
     */
    public static final int webView = 2131297118;
    public static final int web_view = 2131297119;
    public static final int web_view_fragment = 2131297120;
    /**
     * wrap (2131297124) comes before wrap_content (2131297125) as its prefix. wvPopwin follows at
     * 2131297126 because r (114) is below v (118).
     */
    public static final int wrap = 2131297124;
    public static final int wrap_content = 2131297125;
    public static final int wvPopwin = 2131297126;
    /**
     * year holds the largest value, 2131297127. The span from FixedBehind (2131296259) is 868, so
     * 869 integers lie in the range, and 196 of them match none of the 673 constants. An int
     * between two neighbouring values therefore cannot be assumed to name anything here.
     */
    public static final int year = 2131297127;
}
