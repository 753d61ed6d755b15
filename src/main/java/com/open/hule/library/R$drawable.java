/*
 * Holds one int identifier for each named drawable entry as a public compile-time constant, with
 * no behavior and no mutable state, so readers may use the fields from any class in any order. As
 * in the color holder, values rise with the names' character-code order and leave gaps. Every
 * value here is larger than every color identifier, so the two sets of numbers never overlap and
 * each field is usable only through its own name.
 */
package com.open.hule.library;

/**
 * Final with a private constructor, so fields are reached only statically; for example
 * R$drawable.update yields 2131231118. There is nothing to instantiate or override.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class, 2131230727. The largest color identifier, white, is
     * 2131099943, so a number from one holder can never be mistaken by value for an entry of the
     * other.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The trailing 000 and 015 belong to the names only. The two fields hold the neighbouring
     * numbers 2131230732 and 2131230733, and no arithmetic on the suffix leads from one identifier
     * to the other.
     */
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
    public static final int abc_vector_test = 2131230812;
    /**
     * add_icon and icon_add further down are distinct constants, 2131230813 and 2131230941. They
     * sit far apart because sorting starts at the first letter, and code that asks for one does
     * not get the other.
     */
    public static final int add_icon = 2131230813;
    /**
     * Three numbers, 2131230814 through 2131230816, are skipped between add_icon and this field,
     * so identifiers cannot be listed by counting up from the first one.
     */
    public static final int arrow_right = 2131230817;
    public static final int arrow_right_rp = 2131230818;
    public static final int bg_corners_white_1 = 2131230828;
    /**
     * bg_splash at 2131230844 follows bg_corners_white_1 at 2131230828, a gap of sixteen.
     * splash_bg further down is a separate field with 2131231093.
     */
    public static final int bg_splash = 2131230844;
    /**
     * Like every field here, this is a compile-time constant that the compiler copies into each
     * class that reads it, so a changed number reaches those classes only when they are rebuilt.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230875;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230876;
    public static final int btn_checkbox_unchecked_mtrl = 2131230877;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230878;
    public static final int btn_icon_scan = 2131230880;
    public static final int btn_icon_upload = 2131230881;
    public static final int btn_radio_off_mtrl = 2131230883;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230884;
    public static final int btn_radio_on_mtrl = 2131230885;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230886;
    public static final int bule_stroke_white_solid_shape = 2131230888;
    public static final int camera_pic = 2131230890;
    public static final int camera_scan_line = 2131230891;
    /**
     * delete_icon, form_del and icon_delete are three separate constants, 2131230901, 2131230928
     * and 2131230946. Which one a caller gets depends only on the exact name it writes.
     */
    public static final int delete_icon = 2131230901;
    public static final int dialogloading = 2131230911;
    public static final int erweima_bg = 2131230923;
    public static final int form_del = 2131230928;
    public static final int home_logo_title = 2131230932;
    public static final int home_top_illustrater = 2131230933;
    public static final int home_top_transparent = 2131230934;
    public static final int icon_add = 2131230941;
    public static final int icon_change_station = 2131230945;
    public static final int icon_delete = 2131230946;
    public static final int icon_djsm = 2131230947;
    public static final int icon_dphy = 2131230948;
    public static final int icon_dxgl = 2131230949;
    public static final int icon_dzjh = 2131230950;
    public static final int icon_empty = 2131230951;
    public static final int icon_fjsm = 2131230952;
    public static final int icon_glim_on = 2131230954;
    public static final int icon_home_dp = 2131230955;
    public static final int icon_home_error = 2131230956;
    public static final int icon_input = 2131230957;
    public static final int icon_ljgh = 2131230958;
    /**
     * icon_loaction and icon_location differ only in two swapped letters, yet they are distinct
     * fields with the adjacent values 2131230959 and 2131230960. Both spellings must be kept as
     * written, since renaming either one breaks code that refers to it.
     */
    public static final int icon_loaction = 2131230959;
    public static final int icon_location = 2131230960;
    public static final int icon_login_failure = 2131230961;
    public static final int icon_login_success = 2131230962;
    /**
     * These two sit next to each other at 2131230963 and 2131230964 because ciphertext sorts
     * before plaintext at their first letters, c (99) and p (112).
     */
    public static final int icon_look_ciphertext = 2131230963;
    public static final int icon_look_plaintext = 2131230964;
    public static final int icon_mark = 2131230967;
    public static final int icon_mine = 2131230968;
    public static final int icon_more = 2131230969;
    public static final int icon_nocar = 2131230970;
    public static final int icon_nocar_car_use = 2131230971;
    public static final int icon_nocar_order_manager = 2131230972;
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
    public static final int img_best = 2131230993;
    /**
     * The img_ group runs from 2131230993 to 2131231003, but 2131230997 is absent between img_jitu
     * and img_other, so the group is not one unbroken run.
     */
    public static final int img_debang = 2131230994;
    public static final int img_filter = 2131230995;
    public static final int img_jitu = 2131230996;
    public static final int img_other = 2131230998;
    public static final int img_sto = 2131230999;
    public static final int img_tiantian = 2131231000;
    public static final int img_yd = 2131231001;
    public static final int img_yto = 2131231002;
    public static final int img_zto = 2131231003;
    public static final int label_tips = 2131231004;
    public static final int locker_icon_cabinet = 2131231008;
    public static final int locker_icon_empty = 2131231010;
    public static final int login_rp_bg = 2131231017;
    public static final int login_top = 2131231018;
    public static final int logo_icons = 2131231019;
    public static final int mine_icon_about = 2131231025;
    public static final int mine_icon_app = 2131231026;
    public static final int mine_icon_emp_barcode = 2131231027;
    public static final int mine_icon_function = 2131231028;
    public static final int mine_icon_opinion = 2131231029;
    public static final int mine_icon_setup = 2131231030;
    public static final int mine_icon_setup_msg_center = 2131231031;
    public static final int mine_icon_setup_spear_manager = 2131231032;
    public static final int mine_icon_update = 2131231033;
    /**
     * nav_back and nav_white_back hold 2131231037 and 2131231039; the number between them belongs
     * to no field here.
     */
    public static final int nav_back = 2131231037;
    public static final int nav_white_back = 2131231039;
    /**
     * The notification_ fields run from 2131231047 to 2131231057 without a gap.
     * notify_panel_notification_icon_bg follows at 2131231058 because, at the sixth letter, i
     * (105) in notification sorts before y (121) in notify.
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
    public static final int path_plan_duration_img = 2131231062;
    public static final int phone_edit = 2131231064;
    public static final int pop_bg = 2131231066;
    /**
     * radio_def and radio_pre are adjacent at 2131231068 and 2131231069, while sms_radio_pre,
     * sorted under s, is a separate field with 2131231090.
     */
    public static final int radio_def = 2131231068;
    public static final int radio_pre = 2131231069;
    public static final int record_img = 2131231072;
    public static final int set_icons = 2131231082;
    public static final int shape_alert_dialog_edit = 2131231084;
    public static final int sms_radio_pre = 2131231090;
    public static final int splash_bg = 2131231093;
    public static final int station_direct_arrived = 2131231095;
    public static final int station_direct_reject = 2131231096;
    public static final int station_direct_sent = 2131231097;
    public static final int station_direct_stationin = 2131231098;
    public static final int station_top_bg = 2131231099;
    /**
     * The tab icons come in _def/_pre pairs with consecutive values, such as 2131231101 and
     * 2131231102 for home. The locker pair ends in _selected instead of _pre, so code that builds
     * or matches these names by suffix has to treat locker separately.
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
    /**
     * tooltip_frame_dark and tooltip_frame_light take 2131231113 and 2131231114; the next field,
     * upadte_btn_click_shape, jumps to 2131231117.
     */
    public static final int tooltip_frame_dark = 2131231113;
    public static final int tooltip_frame_light = 2131231114;
    /**
     * Spelled upadte as it stands. It sorts before update because, at the third letter, a (97)
     * comes before d (100), which gives it 2131231117 against update's 2131231118.
     */
    public static final int upadte_btn_click_shape = 2131231117;
    public static final int update = 2131231118;
    public static final int update_background = 2131231119;
    /**
     * Last field and highest value in the class, 2131231120, one above update_background.
     */
    public static final int user_center_top_bg = 2131231120;

    /**
     * Empty and never called inside the class, so no R$drawable instance is created here, and its
     * private access keeps other classes from creating one.
     */
    private R$drawable() {
    }
}
