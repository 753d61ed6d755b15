/*
 * Holds integer handles for drawable resources, one public static final int per drawable name, so
 * other code can hand a name-bound id to resource-loading calls instead of a bare number. The
 * class has no state and no behaviour. Every member is a compile-time constant, and the only
 * constructor is private, so nothing creates or changes it. Each id packs a package byte, a type
 * byte and a 16-bit entry index into one int. In this listing the ids grow in step with the
 * alphabetical order of the names, which makes a value easy to find by name but gives its position
 * no further meaning.
 */
package com.dalnebex.library;

/**
 * Members are read statically, as R$drawable.name. Because each field is a static final int with a
 * constant initializer, Java copies its value into every class that uses it at compile time. If a
 * number here changes, callers compiled earlier keep the old number until they are recompiled.
 */
public final class R$drawable {
  /**
   * Worked layout for 0x7f080007: the high byte 0x7f is the package id, the next byte 0x08 is the
   * type id shared by every field in this class, and the low 16 bits 0x0007 are the entry index.
   * As a decimal int this is 2131230727, which is the form seen when such an id is logged. The
   * high byte is below 0x80, so every value here is positive and signed comparison keeps their
   * order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Here the entry index steps by exactly one, from 0x07 to 0x08, but that does not hold across
   * the whole class. For example, add_icon is 0x5d and the next field, arrow_down, is 0x60. An id
   * must therefore always be taken by name and never computed by adding an offset to a neighbour.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * This is a separate entry, 0x0b, from abc_btn_check_material at 0x0a. Passing one id never
   * loads the other, even though the names share a prefix.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The numeric suffixes 00001 and 00012 are part of the names only. The ids for these two fields
   * are 0x14 and 0x15, consecutive, and they carry nothing of those suffixes.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * This is the last abc_-prefixed field. That block runs from 0x07 to 0x5c with no gap: 85
   * fields-to-field steps cover exactly 0x5c minus 0x07, which is 85. Within that block alone, the
   * index rises by one per field.
   */
  public static final int abc_vector_test = 0x7f08005c;

  /**
   * After the abc_ block the indexes jump. add_icon is 0x5d and arrow_down is 0x60, so names that
   * sort next to each other may be several index values apart.
   */
  public static final int add_icon = 0x7f08005d;

  public static final int arrow_down = 0x7f080060;

  public static final int arrow_right = 0x7f080061;

  public static final int arrow_right_rp = 0x7f080062;

  public static final int arrow_up1 = 0x7f080063;

  /**
   * The hide and show password entries are adjacent, 0x64 and 0x65. They are still two independent
   * ids, and neither can be derived from the other in code.
   */
  public static final int avd_hide_password = 0x7f080064;

  public static final int avd_show_password = 0x7f080065;

  public static final int bg_corners_white_1 = 0x7f08006c;

  /**
   * The digits and letters inside a bg_ name are text only. bg_ff584f_circle_10 holds 0x7f08006f,
   * and nothing in that int encodes the characters of the name.
   */
  public static final int bg_ff584f_circle_10 = 0x7f08006f;

  public static final int bg_ff8040_raius2_shape = 0x7f080071;

  public static final int bg_ffececec_radius_10 = 0x7f080073;

  public static final int bg_ffefe9_raius2_shape = 0x7f080074;

  public static final int bg_label_address_shape = 0x7f080075;

  public static final int bg_label_brand_list_shape = 0x7f080076;

  public static final int bg_large_oval_radius = 0x7f080077;

  public static final int bg_oval_radius = 0x7f080078;

  public static final int bg_oval_radius_2dp_bulue = 0x7f080079;

  public static final int bg_oval_radius_white = 0x7f08007a;

  public static final int bg_splash = 0x7f08007c;

  public static final int bg_stroke_ffedeff2_radius2_shape = 0x7f08007d;

  public static final int bg_theme_color_radius8_shape = 0x7f08007e;

  public static final int bkg_press = 0x7f080083;

  public static final int black_nav_back = 0x7f080085;

  public static final int blue_border_circle_radius_shape = 0x7f080086;

  public static final int blue_border_radius_2_shape = 0x7f080088;

  /**
   * Within this run of five fields, the suffix n maps to 0x7f080089 plus n: bmp_qq_1 is 0x8a and
   * bmp_qq_5 is 0x8e. This relation holds only for this run and breaks as soon as the next name,
   * bottom_add_tags_btn_shape, starts.
   */
  public static final int bmp_qq_1 = 0x7f08008a;

  public static final int bmp_qq_2 = 0x7f08008b;

  public static final int bmp_qq_3 = 0x7f08008c;

  public static final int bmp_qq_4 = 0x7f08008d;

  public static final int bmp_qq_5 = 0x7f08008e;

  public static final int bottom_add_tags_btn_shape = 0x7f08008f;

  public static final int bottom_add_template_btn_shape = 0x7f080090;

  public static final int bottom_float_cancle_btn_shape = 0x7f080091;

  public static final int bottom_float_del_btn_shape = 0x7f080092;

  public static final int bottom_float_modify_btn_shape = 0x7f080093;

  public static final int bottom_float_scan_btn_shape = 0x7f080094;

  public static final int bottom_float_upload_btn_shape = 0x7f080095;

  public static final int btn_address_selector = 0x7f08009a;

  /**
   * The btn_checkbox and btn_radio fields form one gap-free run from 0x9b to 0xa6. The checked,
   * unchecked and animation variants each get their own entry, so the right one must be chosen by
   * name.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08009b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009e;

  public static final int btn_delete = 0x7f08009f;

  public static final int btn_icon_scan = 0x7f0800a0;

  public static final int btn_icon_upload = 0x7f0800a1;

  public static final int btn_mark = 0x7f0800a2;

  public static final int btn_radio_off_mtrl = 0x7f0800a3;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a4;

  public static final int btn_radio_on_mtrl = 0x7f0800a5;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a6;

  public static final int btn_stick = 0x7f0800a7;

  /**
   * bule_stroke_white_solid_shape sorts after btn_stick because "bu" follows "bt". Its id, 0xa8,
   * fits that spelling-based order even though the name resembles the blue_ fields above.
   */
  public static final int bule_stroke_white_solid_shape = 0x7f0800a8;

  public static final int camera_pic = 0x7f0800aa;

  public static final int camera_scan_line = 0x7f0800ab;

  public static final int circle_radius10_shape = 0x7f0800ad;

  public static final int collect_icon = 0x7f0800af;

  public static final int color_ffff0000_border_radis2_shape = 0x7f0800b1;

  public static final int custom = 0x7f0800b2;

  public static final int custom_bg_press_gray = 0x7f0800b3;

  public static final int custom_progressbar = 0x7f0800b4;

  public static final int delete_icon = 0x7f0800b5;

  /**
   * design_ and mtrl_ fields sit between app-specific names purely because of alphabetical order,
   * not by any grouping in the values. design_bottom_navigation_item_background is 0xb6, straight
   * after delete_icon at 0xb5.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800b6;

  public static final int design_fab_background = 0x7f0800b7;

  public static final int design_ic_visibility = 0x7f0800b8;

  public static final int design_ic_visibility_off = 0x7f0800b9;

  public static final int design_password_eye = 0x7f0800ba;

  public static final int design_snackbar_background = 0x7f0800bb;

  public static final int dialog_alert_edit_bg = 0x7f0800bc;

  public static final int dialog_alert_edit_cancel_normal = 0x7f0800bd;

  public static final int dialog_alert_edit_sure_normal = 0x7f0800be;

  public static final int dialogloading = 0x7f0800bf;

  public static final int edit_cursor_line = 0x7f0800c4;

  public static final int edit_select_handle = 0x7f0800c6;

  /**
   * error at 0xc8 and error_corner_shape at 0xc9 are distinct resources. A name that is a prefix
   * of another still has its own separate entry.
   */
  public static final int error = 0x7f0800c8;

  public static final int error_corner_shape = 0x7f0800c9;

  public static final int error_input_border_shape = 0x7f0800ca;

  public static final int erweima_bg = 0x7f0800cb;

  public static final int et_bg_f5f7fa_radius6_shape = 0x7f0800cc;

  public static final int finger_touch = 0x7f0800cf;

  public static final int form_del = 0x7f0800d0;

  public static final int gradient_btn_shape = 0x7f0800d1;

  public static final int green_border_radius_2_shape = 0x7f0800d3;

  public static final int home_logo_title = 0x7f0800d4;

  public static final int home_top_illustrater = 0x7f0800d5;

  public static final int home_top_transparent = 0x7f0800d6;

  public static final int ic_launcher_background = 0x7f0800d8;

  public static final int ic_launcher_foreground = 0x7f0800d9;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800da;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800db;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800dc;

  public static final int icon_add = 0x7f0800dd;

  public static final int icon_change_station = 0x7f0800e1;

  public static final int icon_delete = 0x7f0800e2;

  public static final int icon_djsm = 0x7f0800e3;

  public static final int icon_dphy = 0x7f0800e4;

  public static final int icon_dxgl = 0x7f0800e5;

  public static final int icon_dzjh = 0x7f0800e6;

  public static final int icon_empty = 0x7f0800e7;

  public static final int icon_fjsm = 0x7f0800e8;

  public static final int icon_glim_on = 0x7f0800ea;

  public static final int icon_home_dp = 0x7f0800eb;

  public static final int icon_home_error = 0x7f0800ec;

  public static final int icon_input = 0x7f0800ed;

  public static final int icon_ljgh = 0x7f0800ee;

  /**
   * icon_loaction (0xef) and icon_location (0xf0) are two different fields. The one-letter
   * spelling difference selects a different drawable, so a caller must use the exact name it
   * needs.
   */
  public static final int icon_loaction = 0x7f0800ef;

  public static final int icon_location = 0x7f0800f0;

  public static final int icon_login_failure = 0x7f0800f1;

  public static final int icon_login_success = 0x7f0800f2;

  public static final int icon_look_ciphertext = 0x7f0800f3;

  public static final int icon_look_plaintext = 0x7f0800f4;

  public static final int icon_mark = 0x7f0800f7;

  public static final int icon_mine = 0x7f0800f8;

  public static final int icon_more = 0x7f0800f9;

  public static final int icon_nocar = 0x7f0800fa;

  public static final int icon_nocar_car_use = 0x7f0800fb;

  public static final int icon_nocar_order_manager = 0x7f0800fc;

  public static final int icon_pjsm = 0x7f080105;

  public static final int icon_qssm = 0x7f080106;

  public static final int icon_scan = 0x7f080107;

  public static final int icon_scroll = 0x7f080108;

  public static final int icon_search = 0x7f080109;

  public static final int icon_smjl = 0x7f08010a;

  public static final int icon_station_direct_delivery = 0x7f08010b;

  public static final int icon_station_in = 0x7f08010c;

  public static final int icon_station_out = 0x7f08010d;

  public static final int icon_succeed = 0x7f08010e;

  public static final int icon_wtj = 0x7f08010f;

  public static final int icon_yzzs = 0x7f080110;

  /**
   * The img_ fields run without a gap from 0x111 to 0x11b, eleven entries in ten unit steps. The
   * hex entry index has now passed 0xff and uses three hex digits, which the 16-bit entry field
   * holds without touching the type byte.
   */
  public static final int img_best = 0x7f080111;

  public static final int img_debang = 0x7f080112;

  public static final int img_filter = 0x7f080113;

  public static final int img_jitu = 0x7f080114;

  public static final int img_more = 0x7f080115;

  public static final int img_other = 0x7f080116;

  public static final int img_sto = 0x7f080117;

  public static final int img_tiantian = 0x7f080118;

  public static final int img_yd = 0x7f080119;

  public static final int img_yto = 0x7f08011a;

  public static final int img_zto = 0x7f08011b;

  public static final int label_tips = 0x7f08011c;

  public static final int locker_icon_cabinet = 0x7f080120;

  public static final int locker_icon_delivery_record = 0x7f080121;

  public static final int locker_icon_empty = 0x7f080122;

  public static final int locker_icon_fast_delivery = 0x7f080123;

  public static final int login_err_note_btn_shape = 0x7f080126;

  public static final int login_rp_bg = 0x7f080129;

  public static final int login_top = 0x7f08012a;

  public static final int logo_icons = 0x7f08012b;

  public static final int mine_icon_about = 0x7f080131;

  public static final int mine_icon_app = 0x7f080132;

  public static final int mine_icon_emp_barcode = 0x7f080133;

  public static final int mine_icon_function = 0x7f080134;

  public static final int mine_icon_opinion = 0x7f080135;

  public static final int mine_icon_setup = 0x7f080136;

  public static final int mine_icon_setup_msg_center = 0x7f080137;

  public static final int mine_icon_setup_spear_manager = 0x7f080138;

  public static final int mine_icon_update = 0x7f080139;

  public static final int mtrl_snackbar_background = 0x7f08013a;

  public static final int mtrl_tabs_default_indicator = 0x7f08013b;

  public static final int nav_back = 0x7f08013d;

  public static final int nav_white_back = 0x7f08013f;

  public static final int navigation_empty_icon = 0x7f080140;

  public static final int not_collect_icon = 0x7f080146;

  /**
   * The notification_ fields form one gap-free run from 0x147 to 0x152, ending with
   * notify_panel_notification_icon_bg. That name sorts after "notification" because "notify"
   * follows "notifi".
   */
  public static final int notification_action_background = 0x7f080147;

  public static final int notification_bg = 0x7f080148;

  public static final int notification_bg_low = 0x7f080149;

  public static final int notification_bg_low_normal = 0x7f08014a;

  public static final int notification_bg_low_pressed = 0x7f08014b;

  public static final int notification_bg_normal = 0x7f08014c;

  public static final int notification_bg_normal_pressed = 0x7f08014d;

  public static final int notification_icon_background = 0x7f08014e;

  public static final int notification_template_icon_bg = 0x7f08014f;

  public static final int notification_template_icon_low_bg = 0x7f080150;

  public static final int notification_tile_bg = 0x7f080151;

  public static final int notify_panel_notification_icon_bg = 0x7f080152;

  public static final int path_plan_duration_img = 0x7f080156;

  public static final int permission_shape_wait_background = 0x7f080157;

  public static final int phone_edit = 0x7f080158;

  public static final int pop_bg = 0x7f08015a;

  public static final int radio_btn_selector = 0x7f08015b;

  public static final int radio_def = 0x7f08015c;

  public static final int radio_pre = 0x7f08015d;

  public static final int record_img = 0x7f080160;

  public static final int red_border_radius_2_shape = 0x7f080161;

  public static final int scan_bottom_float_del_btn_shape = 0x7f080163;

  /**
   * selector_password_show_or_hide at 0x168 is far from the avd_ password entries at 0x64 and
   * 0x65. Ids that share words in their names are not kept close together, so only a name links a
   * field to its value.
   */
  public static final int selector_password_show_or_hide = 0x7f080168;

  public static final int set_icons = 0x7f08016a;

  public static final int sf_fw = 0x7f08016b;

  public static final int shape_alert_dialog_edit = 0x7f08016c;

  public static final int sms_radio_pre = 0x7f080172;

  public static final int splash_bg = 0x7f080175;

  public static final int stat_sys_third_app_notify = 0x7f080176;

  public static final int station_direct_arrived = 0x7f080177;

  public static final int station_direct_reject = 0x7f080178;

  public static final int station_direct_sent = 0x7f080179;

  public static final int station_direct_stationin = 0x7f08017a;

  public static final int station_top_bg = 0x7f08017b;

  /**
   * Each tab icon comes as a pair whose second id directly follows the first: home 0x17d/0x17e,
   * locker 0x17f/0x180, mine 0x181/0x182, statistic 0x183/0x184 and yizhan 0x185/0x186. The locker
   * pair ends in _selected where the others end in _pre, so pairs cannot be built by adding a
   * fixed suffix to a shared stem.
   */
  public static final int tab_icon_home_def = 0x7f08017d;

  public static final int tab_icon_home_pre = 0x7f08017e;

  public static final int tab_icon_locker_def = 0x7f08017f;

  public static final int tab_icon_locker_selected = 0x7f080180;

  public static final int tab_icon_mine_def = 0x7f080181;

  public static final int tab_icon_mine_pre = 0x7f080182;

  public static final int tab_icon_statistic_def = 0x7f080183;

  public static final int tab_icon_statistic_pre = 0x7f080184;

  public static final int tab_icon_yizhan_def = 0x7f080185;

  public static final int tab_icon_yizhan_pre = 0x7f080186;

  public static final int timeout = 0x7f080188;

  public static final int tooltip_frame_dark = 0x7f080189;

  public static final int tooltip_frame_light = 0x7f08018a;

  public static final int txt_color_address_selector = 0x7f08018c;

  /**
   * upadte_btn_click_shape (0x18d) is listed before update (0x18e) because "upad" sorts before
   * "upda". The name is used exactly as spelled, and code referring to it must match that
   * spelling.
   */
  public static final int upadte_btn_click_shape = 0x7f08018d;

  public static final int update = 0x7f08018e;

  public static final int update_background = 0x7f08018f;

  public static final int user_center_top_bg = 0x7f080190;

  /**
   * This field holds the largest id in the class: entry index 0x194, which is 404 in decimal, in
   * full 0x7f080194.
   */
  public static final int yellow_border_radius2_shape = 0x7f080194;

  /**
   * The private, empty constructor stops code outside the class from creating instances. Together
   * with final, which blocks subclassing, this leaves the static constants as the only way to use
   * the class.
   */
  private R$drawable() {
  }
}
