/*
 * Maps drawable resource names to the int ids that Android APIs accept when loading an image,
 * shape or state selector, such as View.setBackgroundResource, ImageView.setImageResource or
 * ContextCompat.getDrawable. Nothing here is computed at run time. Each field is a static final
 * int set from a literal, and the class has no instances and no methods. Because such fields are
 * compile-time constants, Java copies their values into every class that reads them. A value is
 * therefore meaningful only against the resource table packaged in the same build, not because
 * this class is loaded.
 */
package com.talnelin.selectcity;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace.
 * Members are read statically, as in R$drawable.close, and no subclass can add or shadow entries.
 */
public final class R$drawable {
    /**
     * Ids follow the Android resource id layout: a package byte, a type byte and a 16-bit entry
     * index. Worked through, 2131230727 is 0x7F080007, which gives package 0x7F, type 0x08 and
     * entry 7. Every value in the class shares the upper half 0x7F08, with entries running from 7
     * here to 404 on the last field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * Down the whole listing the ids strictly ascend. In this opening run each id is one more than
     * the previous, 2131230728 here after 2131230727. Later runs skip numbers, so code must never
     * derive one id from a neighbour by adding an offset.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    /**
     * These are plain ints, not handles to loaded objects. Turning one into a Drawable happens at
     * the call site through the Context's current Resources. The same id can therefore yield
     * different images under different configurations, such as night mode or another screen
     * density.
     */
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * This field closes the unbroken run that started at 2131230727: 86 fields, with ids
     * 2131230727 through 2131230812 and no number skipped.
     */
    public static final int abc_vector_test = 2131230812;
    public static final int add_icon = 2131230813;
    /**
     * Numbering jumps from 2131230813 on the line above to 2131230815 here, so 2131230814 is bound
     * to no field of this class. An id that lies between two constants can still match none of
     * them when compared.
     */
    public static final int arrow = 2131230815;
    public static final int arrow_down = 2131230816;
    public static final int arrow_right = 2131230817;
    public static final int arrow_right_rp = 2131230818;
    public static final int arrow_up1 = 2131230819;
    public static final int avd_hide_password = 2131230820;
    public static final int avd_show_password = 2131230821;
    /**
     * From here the ids keep ascending but are no longer contiguous. 2131230822 follows 2131230821
     * directly, while steps of two appear further on at 2131230831 and 2131230833.
     */
    public static final int bg_050024_radius6_shape = 2131230822;
    public static final int bg_59white_radius8_shape = 2131230823;
    public static final int bg_74white_radius10_shape = 2131230824;
    public static final int bg_b5b5b5_rectangle_shape = 2131230825;
    public static final int bg_blue_raius4_shape = 2131230826;
    public static final int bg_camera_title_shape = 2131230827;
    public static final int bg_corners_white_1 = 2131230828;
    public static final int bg_e5eeff_topleft_roright_radius10_shape = 2131230829;
    /**
     * 2131230830 has no field, because the id above is 2131230829.
     */
    public static final int bg_ff584f_circle_10 = 2131230831;
    /**
     * 2131230832 has no field either, so two one-number gaps sit within three lines.
     */
    public static final int bg_ff8040_raius2_shape = 2131230833;
    public static final int bg_ff8084_trb_radius6_shape = 2131230834;
    public static final int bg_ffececec_radius_10 = 2131230835;
    public static final int bg_ffefe9_raius2_shape = 2131230836;
    public static final int bg_label_address_shape = 2131230837;
    public static final int bg_label_brand_list_shape = 2131230838;
    public static final int bg_large_oval_radius = 2131230839;
    public static final int bg_oval_radius = 2131230840;
    public static final int bg_oval_radius_2dp_bulue = 2131230841;
    public static final int bg_oval_radius_white = 2131230842;
    public static final int bg_raduis2_white_shape = 2131230843;
    public static final int bg_splash = 2131230844;
    public static final int bg_stroke_ffedeff2_radius2_shape = 2131230845;
    public static final int bg_theme_color_radius8_shape = 2131230846;
    public static final int bg_white_border_radius4_shape = 2131230847;
    public static final int bg_white_radius10 = 2131230848;
    public static final int bg_white_topleft_toright_radius10_shape = 2131230849;
    public static final int bg_white_topleftright_radius20_shape = 2131230850;
    public static final int bkg_press = 2131230851;
    public static final int black_background = 2131230852;
    public static final int black_nav_back = 2131230853;
    public static final int blue_border_circle_radius_shape = 2131230854;
    public static final int blue_border_radius16_white_shape = 2131230855;
    public static final int blue_border_radius_2_shape = 2131230856;
    public static final int bluetooth_icons = 2131230857;
    public static final int bmp_qq_1 = 2131230858;
    public static final int bmp_qq_2 = 2131230859;
    public static final int bmp_qq_3 = 2131230860;
    public static final int bmp_qq_4 = 2131230861;
    public static final int bmp_qq_5 = 2131230862;
    public static final int bottom_add_tags_btn_shape = 2131230863;
    public static final int bottom_add_template_btn_shape = 2131230864;
    public static final int bottom_float_cancle_btn_shape = 2131230865;
    public static final int bottom_float_del_btn_shape = 2131230866;
    public static final int bottom_float_modify_btn_shape = 2131230867;
    public static final int bottom_float_scan_btn_shape = 2131230868;
    public static final int bottom_float_upload_btn_shape = 2131230869;
    public static final int bt_border_blue_bg_radius18 = 2131230870;
    public static final int bt_normal_bg = 2131230871;
    public static final int bt_selected_bg = 2131230872;
    public static final int bt_solid_blue_bg_radius18 = 2131230873;
    public static final int btn_address_selector = 2131230874;
    /**
     * The checkbox and radio entries that follow are separate ids for each static and animated
     * state. Each is 2131230875 or higher and rises by one down to 2131230887 with no gap, so the
     * name, not arithmetic, decides which state is loaded.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230875;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230876;
    public static final int btn_checkbox_unchecked_mtrl = 2131230877;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230878;
    public static final int btn_delete = 2131230879;
    public static final int btn_icon_scan = 2131230880;
    public static final int btn_icon_upload = 2131230881;
    public static final int btn_mark = 2131230882;
    public static final int btn_radio_off_mtrl = 2131230883;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230884;
    public static final int btn_radio_on_mtrl = 2131230885;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230886;
    public static final int btn_stick = 2131230887;
    public static final int bule_stroke_white_solid_shape = 2131230888;
    /**
     * camera_pic at 2131230890 follows 2131230888, skipping one id. As with every field here,
     * references must use the name, since the numbers only line up with the packaged resources of
     * the same build.
     */
    public static final int camera_pic = 2131230890;
    public static final int camera_scan_line = 2131230891;
    public static final int car_sign_bk_shape = 2131230892;
    public static final int circle_radius10_shape = 2131230893;
    /**
     * Being a constant variable, close can serve as a case label in a switch over an int drawable
     * id. A non-final or computed field could not be used there.
     */
    public static final int close = 2131230894;
    public static final int collect_icon = 2131230895;
    public static final int color_cursor = 2131230896;
    public static final int color_ffff0000_border_radis2_shape = 2131230897;
    public static final int custom = 2131230898;
    public static final int custom_bg_press_gray = 2131230899;
    public static final int custom_progressbar = 2131230900;
    public static final int delete_icon = 2131230901;
    public static final int design_bottom_navigation_item_background = 2131230902;
    public static final int design_fab_background = 2131230903;
    public static final int design_ic_visibility = 2131230904;
    public static final int design_ic_visibility_off = 2131230905;
    public static final int design_password_eye = 2131230906;
    public static final int design_snackbar_background = 2131230907;
    public static final int dialog_alert_edit_bg = 2131230908;
    public static final int dialog_alert_edit_cancel_normal = 2131230909;
    public static final int dialog_alert_edit_sure_normal = 2131230910;
    public static final int dialogloading = 2131230911;
    public static final int divider_4_ececec_shape = 2131230912;
    public static final int divider_line = 2131230913;
    public static final int divider_line_edeff2 = 2131230914;
    public static final int drop_down_shadow = 2131230915;
    public static final int edit_cursor_line = 2131230916;
    public static final int edit_pic = 2131230917;
    public static final int edit_select_handle = 2131230918;
    public static final int edittext_background = 2131230919;
    /**
     * None of the values in this class is 0, which Android uses as the null resource id. A
     * variable holding one of these can therefore use 0 to mean no drawable without clashing with
     * any entry.
     */
    public static final int error = 2131230920;
    public static final int error_corner_shape = 2131230921;
    public static final int error_input_border_shape = 2131230922;
    public static final int erweima_bg = 2131230923;
    public static final int et_bg_f5f7fa_radius6_shape = 2131230924;
    public static final int express_cabinet_box_item_shape = 2131230925;
    public static final int express_cabinet_box_num_shape = 2131230926;
    public static final int finger_touch = 2131230927;
    public static final int form_del = 2131230928;
    public static final int gradient_btn_shape = 2131230929;
    public static final int gray_radius = 2131230930;
    public static final int green_border_radius_2_shape = 2131230931;
    public static final int home_logo_title = 2131230932;
    public static final int home_top_illustrater = 2131230933;
    public static final int home_top_transparent = 2131230934;
    public static final int ic_arrow_drop_down_black_24dp = 2131230935;
    public static final int ic_launcher_background = 2131230936;
    public static final int ic_launcher_foreground = 2131230937;
    public static final int ic_mtrl_chip_checked_black = 2131230938;
    public static final int ic_mtrl_chip_checked_circle = 2131230939;
    public static final int ic_mtrl_chip_close_circle = 2131230940;
    public static final int icon_add = 2131230941;
    /**
     * icon_add above is 2131230941 and this field is 2131230943, another one-number gap.
     * icon_change_station then skips 2131230944 as well.
     */
    public static final int icon_car_track = 2131230943;
    public static final int icon_change_station = 2131230945;
    public static final int icon_delete = 2131230946;
    public static final int icon_djsm = 2131230947;
    public static final int icon_dphy = 2131230948;
    public static final int icon_dxgl = 2131230949;
    public static final int icon_dzjh = 2131230950;
    public static final int icon_empty = 2131230951;
    public static final int icon_fjsm = 2131230952;
    /**
     * icon_glim_on at 2131230954 follows icon_fjsm at 2131230952.
     */
    public static final int icon_glim_on = 2131230954;
    public static final int icon_home_dp = 2131230955;
    public static final int icon_home_error = 2131230956;
    public static final int icon_input = 2131230957;
    public static final int icon_ljgh = 2131230958;
    /**
     * icon_loaction and icon_location on the next line are distinct fields with ids 2131230959 and
     * 2131230960. Spelling one for the other still compiles but loads a different drawable, so
     * each reference must use the exact name it needs.
     */
    public static final int icon_loaction = 2131230959;
    public static final int icon_location = 2131230960;
    public static final int icon_login_failure = 2131230961;
    public static final int icon_login_success = 2131230962;
    public static final int icon_look_ciphertext = 2131230963;
    public static final int icon_look_plaintext = 2131230964;
    /**
     * icon_mark at 2131230967 comes after icon_look_plaintext at 2131230964, leaving two ids with
     * no field between them.
     */
    public static final int icon_mark = 2131230967;
    public static final int icon_mine = 2131230968;
    public static final int icon_more = 2131230969;
    public static final int icon_nocar = 2131230970;
    public static final int icon_nocar_car_use = 2131230971;
    public static final int icon_nocar_order_manager = 2131230972;
    public static final int icon_nocar_radio_cancle = 2131230973;
    public static final int icon_nocar_radio_finish = 2131230974;
    public static final int icon_nocar_track_car = 2131230975;
    public static final int icon_nocar_track_end = 2131230976;
    public static final int icon_nocar_track_order = 2131230977;
    public static final int icon_nocar_track_start = 2131230978;
    public static final int icon_openmap_focuse_mark = 2131230979;
    public static final int icon_openmap_mark = 2131230980;
    public static final int icon_pjsm = 2131230981;
    public static final int icon_qssm = 2131230982;
    public static final int icon_scan = 2131230983;
    public static final int icon_scroll = 2131230984;
    public static final int icon_search = 2131230985;
    public static final int icon_smjl = 2131230986;
    public static final int icon_station_direct_delivery = 2131230987;
    public static final int icon_station_in = 2131230988;
    public static final int icon_station_out = 2131230989;
    public static final int icon_succeed = 2131230990;
    public static final int icon_wtj = 2131230991;
    public static final int icon_yzzs = 2131230992;
    /**
     * The img_ entries run from 2131230993 to 2131231003 with no gap, one id per field in listing
     * order.
     */
    public static final int img_best = 2131230993;
    public static final int img_debang = 2131230994;
    public static final int img_filter = 2131230995;
    public static final int img_jitu = 2131230996;
    public static final int img_more = 2131230997;
    public static final int img_other = 2131230998;
    public static final int img_sto = 2131230999;
    public static final int img_tiantian = 2131231000;
    public static final int img_yd = 2131231001;
    public static final int img_yto = 2131231002;
    public static final int img_zto = 2131231003;
    public static final int label_tips = 2131231004;
    /**
     * left_right_bottom_radius10_theme_shape at 2131231006 follows label_tips at 2131231004.
     */
    public static final int left_right_bottom_radius10_theme_shape = 2131231006;
    public static final int left_top_bottom_blue_radius20_shape = 2131231007;
    public static final int locker_icon_cabinet = 2131231008;
    public static final int locker_icon_delivery_record = 2131231009;
    public static final int locker_icon_empty = 2131231010;
    public static final int locker_icon_fast_delivery = 2131231011;
    public static final int login_btn_click_shape = 2131231012;
    public static final int login_btn_not_click_shape = 2131231013;
    public static final int login_err_note_btn_shape = 2131231014;
    /**
     * login_rp_bg jumps to 2131231017 from 2131231014 on the line above, so two numbers are
     * skipped.
     */
    public static final int login_rp_bg = 2131231017;
    public static final int login_top = 2131231018;
    public static final int logo_icons = 2131231019;
    /**
     * mine_icon_about at 2131231025 follows logo_icons at 2131231019. This is the widest step in
     * the class, leaving five numbers with no field.
     */
    public static final int mine_icon_about = 2131231025;
    public static final int mine_icon_app = 2131231026;
    public static final int mine_icon_emp_barcode = 2131231027;
    public static final int mine_icon_function = 2131231028;
    public static final int mine_icon_opinion = 2131231029;
    public static final int mine_icon_setup = 2131231030;
    public static final int mine_icon_setup_msg_center = 2131231031;
    public static final int mine_icon_setup_spear_manager = 2131231032;
    public static final int mine_icon_update = 2131231033;
    public static final int mtrl_snackbar_background = 2131231034;
    public static final int mtrl_tabs_default_indicator = 2131231035;
    public static final int nav_arrow_right = 2131231036;
    public static final int nav_back = 2131231037;
    /**
     * nav_white_back at 2131231039 follows nav_back at 2131231037.
     */
    public static final int nav_white_back = 2131231039;
    public static final int navigation_empty_icon = 2131231040;
    public static final int no_banner = 2131231041;
    /**
     * nocar_user_car_def at 2131231044 follows no_banner at 2131231041, skipping two ids. The _def
     * and _select pair that starts here takes adjacent ids 2131231044 and 2131231045.
     */
    public static final int nocar_user_car_def = 2131231044;
    public static final int nocar_user_car_select = 2131231045;
    public static final int not_collect_icon = 2131231046;
    /**
     * The notification_ and notify_ entries from here to 2131231058 form a contiguous run of
     * twelve ids. Still, none should be reached by offset from another.
     */
    public static final int notification_action_background = 2131231047;
    public static final int notification_bg = 2131231048;
    public static final int notification_bg_low = 2131231049;
    public static final int notification_bg_low_normal = 2131231050;
    public static final int notification_bg_low_pressed = 2131231051;
    public static final int notification_bg_normal = 2131231052;
    public static final int notification_bg_normal_pressed = 2131231053;
    public static final int notification_icon_background = 2131231054;
    public static final int notification_template_icon_bg = 2131231055;
    public static final int notification_template_icon_low_bg = 2131231056;
    public static final int notification_tile_bg = 2131231057;
    public static final int notify_panel_notification_icon_bg = 2131231058;
    public static final int open_cabinet_box_failure_icon = 2131231059;
    public static final int open_cabinet_box_success_icon = 2131231060;
    /**
     * path_plan_duration_img at 2131231062 follows 2131231060, skipping one id.
     */
    public static final int path_plan_duration_img = 2131231062;
    public static final int permission_shape_wait_background = 2131231063;
    public static final int phone_edit = 2131231064;
    public static final int phone_icons = 2131231065;
    public static final int pop_bg = 2131231066;
    public static final int radio_btn_selector = 2131231067;
    public static final int radio_def = 2131231068;
    public static final int radio_pre = 2131231069;
    public static final int radius16_rectangle_bule_shape = 2131231070;
    public static final int radius8_rectangle_bule_shape = 2131231071;
    public static final int record_img = 2131231072;
    public static final int red_border_radius_2_shape = 2131231073;
    public static final int round_indicator_bg = 2131231074;
    public static final int scan_bottom_float_del_btn_shape = 2131231075;
    /**
     * scan_list_search_style at 2131231077 follows 2131231075.
     */
    public static final int scan_list_search_style = 2131231077;
    public static final int search_bg_style = 2131231078;
    public static final int selector = 2131231079;
    public static final int selector_password_show_or_hide = 2131231080;
    public static final int selector_pickerview_btn = 2131231081;
    public static final int set_icons = 2131231082;
    public static final int sf_fw = 2131231083;
    public static final int shape_alert_dialog_edit = 2131231084;
    /**
     * sidebar_background at 2131231086 follows 2131231084.
     */
    public static final int sidebar_background = 2131231086;
    /**
     * sms_radio_pre at 2131231090 follows sidebar_background at 2131231086, so three numbers are
     * skipped.
     */
    public static final int sms_radio_pre = 2131231090;
    public static final int spear_manager_item_shape = 2131231091;
    public static final int spinner_drawable = 2131231092;
    public static final int splash_bg = 2131231093;
    public static final int stat_sys_third_app_notify = 2131231094;
    public static final int station_direct_arrived = 2131231095;
    public static final int station_direct_reject = 2131231096;
    public static final int station_direct_sent = 2131231097;
    public static final int station_direct_stationin = 2131231098;
    public static final int station_top_bg = 2131231099;
    /**
     * The tab_icon_ entries come in adjacent pairs per tab, with ids 2131231101 through 2131231110
     * and no gap. The second of each pair ends in _pre, except the locker pair, whose second ends
     * in _selected. Code that picks a tab's other state must name that pair explicitly.
     */
    public static final int tab_icon_home_def = 2131231101;
    public static final int tab_icon_home_pre = 2131231102;
    public static final int tab_icon_locker_def = 2131231103;
    public static final int tab_icon_locker_selected = 2131231104;
    public static final int tab_icon_mine_def = 2131231105;
    public static final int tab_icon_mine_pre = 2131231106;
    public static final int tab_icon_statistic_def = 2131231107;
    public static final int tab_icon_statistic_pre = 2131231108;
    public static final int tab_icon_yizhan_def = 2131231109;
    public static final int tab_icon_yizhan_pre = 2131231110;
    public static final int theme_border_radius28_shape = 2131231111;
    public static final int timeout = 2131231112;
    public static final int tooltip_frame_dark = 2131231113;
    public static final int tooltip_frame_light = 2131231114;
    /**
     * txt_color_address_selector at 2131231116 follows tooltip_frame_light at 2131231114, a
     * one-number gap.
     */
    public static final int txt_color_address_selector = 2131231116;
    public static final int upadte_btn_click_shape = 2131231117;
    public static final int update = 2131231118;
    public static final int update_background = 2131231119;
    public static final int user_center_top_bg = 2131231120;
    public static final int volume = 2131231121;
    public static final int white_radius = 2131231122;
    public static final int white_radius6_shape = 2131231123;
    /**
     * This field holds the highest id in the class, 2131231124, which is 0x7F080194: entry 404
     * under the shared 0x7F08 upper half.
     */
    public static final int yellow_border_radius2_shape = 2131231124;

    /**
     * The constructor is private and empty, so no instance can be created from outside. With the
     * class also final, the static fields are its whole use.
     */
    private R$drawable() {
    }
}
