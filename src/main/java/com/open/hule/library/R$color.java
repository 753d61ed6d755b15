/*
 * Holds one int identifier for each named color entry as a public compile-time constant. It has no
 * methods and no mutable state, so any number of classes can read the fields at any time and in
 * any order. The numbers rise in the same order as the field names sort by character code, but
 * some numbers are skipped, so each value has meaning only through its own field name. Nothing
 * here turns an identifier into a color; the class only lets code name an entry without writing
 * the raw number.
 */
package com.open.hule.library;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside. Every member is reached through the class name; for example R$color.white yields
 * 2131099943.
 */
public final class R$color {
    /**
     * Sorts first and carries the lowest value, 2131099648, because the ordering compares
     * character codes and uppercase G (71) comes before every lowercase letter, such as a (97).
     */
    public static final int GreyWhiteF5 = 2131099648;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    /**
     * Just before this field the sequence skips 2131099654 and 2131099655, after
     * abc_color_highlight_material's 2131099653, so an identifier can never be found by adding one
     * to its neighbour's value.
     */
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099678;
    public static final int background_floating_material_light = 2131099679;
    public static final int background_material_dark = 2131099680;
    public static final int background_material_light = 2131099681;
    /**
     * Each field is static, final and set from a literal, which makes it a Java compile-time
     * constant. The compiler copies the number into every class that reads it, so a changed value
     * here has no effect on those classes until they are compiled again.
     */
    public static final int black = 2131099683;
    public static final int black1 = 2131099684;
    public static final int blue = 2131099685;
    public static final int bright_foreground_disabled_material_dark = 2131099687;
    public static final int bright_foreground_disabled_material_light = 2131099688;
    public static final int bright_foreground_inverse_material_dark = 2131099689;
    public static final int bright_foreground_inverse_material_light = 2131099690;
    public static final int bright_foreground_material_dark = 2131099691;
    public static final int bright_foreground_material_light = 2131099692;
    /**
     * This mixed-case name sits among lowercase ones and sorts after the bright_ fields because,
     * at the second letter, t (116) follows r (114).
     */
    public static final int btnNotClickOrEtHintColor = 2131099693;
    public static final int button_material_dark = 2131099695;
    public static final int button_material_light = 2131099696;
    public static final int colorAccent = 2131099703;
    public static final int colorPrimary = 2131099704;
    public static final int colorPrimaryDark = 2131099705;
    /**
     * The part after color_ is only a name and is not the stored number: color_15B214 holds
     * 2131099707. A method that expects a packed color value would therefore read 2131099707
     * itself as the color.
     */
    public static final int color_15B214 = 2131099707;
    public static final int color_1a30bc43 = 2131099708;
    public static final int color_1a5242FF = 2131099709;
    public static final int color_1aff3428 = 2131099710;
    public static final int color_1affe100 = 2131099711;
    public static final int color_2A186F = 2131099712;
    public static final int color_303133 = 2131099714;
    public static final int color_30BC43 = 2131099715;
    public static final int color_37383A = 2131099717;
    public static final int color_3A28FF = 2131099718;
    public static final int color_3BB950 = 2131099720;
    public static final int color_4228FF = 2131099721;
    public static final int color_47494C = 2131099722;
    public static final int color_4aff3428 = 2131099723;
    public static final int color_553EFF = 2131099724;
    public static final int color_6242FF = 2131099726;
    public static final int color_666666 = 2131099727;
    public static final int color_6C51FF = 2131099728;
    public static final int color_6D7278 = 2131099729;
    public static final int color_80ffffff = 2131099730;
    public static final int color_8A7CFF = 2131099731;
    public static final int color_979797 = 2131099732;
    public static final int color_999999 = 2131099733;
    /**
     * Java names are case-sensitive, so this field and the next are two separate constants.
     * Uppercase F (70) sorts before lowercase f (102), which gives color_999FA6 the value
     * 2131099734 and color_999fa6 the value 2131099735; editing either one leaves the other
     * untouched.
     */
    public static final int color_999FA6 = 2131099734;
    public static final int color_999fa6 = 2131099735;
    public static final int color_B5B5B5 = 2131099736;
    public static final int color_C1CDE6 = 2131099737;
    public static final int color_C4C400 = 2131099738;
    public static final int color_CCFFFFFF = 2131099739;
    public static final int color_E2F5E5 = 2131099741;
    public static final int color_E5EEFF = 2131099742;
    public static final int color_EAEDF0 = 2131099744;
    public static final int color_ECECEC = 2131099745;
    public static final int color_ECF3FF = 2131099746;
    public static final int color_EDE9FF = 2131099747;
    public static final int color_EDEFF2 = 2131099748;
    public static final int color_F2F2F2 = 2131099749;
    public static final int color_F5F7FA = 2131099750;
    public static final int color_FC8848 = 2131099751;
    public static final int color_FF0000 = 2131099752;
    public static final int color_FF2121 = 2131099753;
    public static final int color_FF3428 = 2131099754;
    public static final int color_FF4E64 = 2131099755;
    public static final int color_FF5056 = 2131099756;
    public static final int color_FF584F = 2131099757;
    public static final int color_FF5C29 = 2131099758;
    public static final int color_FF6A00 = 2131099759;
    public static final int color_FFAB3E = 2131099760;
    public static final int color_FFB24F = 2131099761;
    public static final int color_FFC975 = 2131099762;
    /**
     * This is a case-only twin of color_ffedeff2 further down. The two hold 2131099763 and
     * 2131099777, which are not adjacent, because every field that starts with color_ followed by
     * a lowercase letter sorts after the uppercase ones, and other fields land between them.
     */
    public static final int color_FFEDEFF2 = 2131099763;
    public static final int color_FFEFE9 = 2131099764;
    public static final int color_FFFF93 = 2131099765;
    public static final int color_aaffffff = 2131099766;
    public static final int color_blue = 2131099767;
    public static final int color_error_corner = 2131099768;
    public static final int color_f6f8fb = 2131099769;
    public static final int color_fef6f3 = 2131099770;
    public static final int color_ff30bc43 = 2131099771;
    public static final int color_ff5242FF = 2131099772;
    public static final int color_ff8040 = 2131099773;
    public static final int color_ffbfbfbf = 2131099774;
    public static final int color_ffe3e3e3 = 2131099775;
    public static final int color_ffececec = 2131099776;
    public static final int color_ffedeff2 = 2131099777;
    public static final int color_ffeee5 = 2131099778;
    public static final int color_fff5f7fa = 2131099779;
    public static final int color_ffff0000 = 2131099780;
    public static final int color_ffff3428 = 2131099781;
    public static final int color_ffffe100 = 2131099782;
    /**
     * The field name is spelled as it stands, backgroud included, and code that refers to it must
     * use exactly that spelling or it will not compile.
     */
    public static final int color_lock_empty_item_backgroud = 2131099783;
    public static final int color_lock_empty_item_center_content = 2131099784;
    public static final int color_lock_empty_item_top_content = 2131099785;
    public static final int del_btn_color = 2131099787;
    public static final int del_solid_color = 2131099788;
    public static final int del_stroke_color = 2131099789;
    /**
     * The values jump here from del_stroke_color's 2131099789 to 2131099803, another stretch of
     * unassigned numbers. A range check built on the first and last fields would also accept
     * numbers that name no field in this class.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099803;
    public static final int dim_foreground_disabled_material_light = 2131099804;
    public static final int dim_foreground_material_dark = 2131099805;
    public static final int dim_foreground_material_light = 2131099806;
    public static final int error_color_material_dark = 2131099808;
    public static final int error_color_material_light = 2131099809;
    public static final int float_cancle_color = 2131099812;
    public static final int float_cancle_font_color = 2131099813;
    public static final int float_update_btn_color = 2131099814;
    public static final int font_black = 2131099815;
    public static final int foreground_material_dark = 2131099816;
    public static final int foreground_material_light = 2131099817;
    public static final int gray = 2131099818;
    public static final int graylight = 2131099819;
    public static final int highlighted_text_material_dark = 2131099822;
    public static final int highlighted_text_material_light = 2131099823;
    public static final int list_item_deliver = 2131099825;
    public static final int login_btn_not_click_color = 2131099826;
    public static final int login_errnote_btn_color = 2131099827;
    public static final int login_error_valite_btn_color = 2131099828;
    public static final int main_theme_color = 2131099829;
    public static final int material_blue_grey_800 = 2131099830;
    public static final int material_blue_grey_900 = 2131099831;
    public static final int material_blue_grey_950 = 2131099832;
    public static final int material_deep_teal_200 = 2131099833;
    public static final int material_deep_teal_500 = 2131099834;
    public static final int material_grey_100 = 2131099835;
    public static final int material_grey_300 = 2131099836;
    public static final int material_grey_50 = 2131099837;
    public static final int material_grey_600 = 2131099838;
    public static final int material_grey_800 = 2131099839;
    public static final int material_grey_850 = 2131099840;
    public static final int material_grey_900 = 2131099841;
    public static final int middle_gray = 2131099842;
    /**
     * A larger jump, from middle_gray's 2131099842 to 2131099869, again leaves numbers between
     * them that belong to no field declared here.
     */
    public static final int note_font_color = 2131099869;
    public static final int notification_action_color_filter = 2131099870;
    public static final int notification_icon_bg_color = 2131099871;
    public static final int primary_dark_material_dark = 2131099883;
    public static final int primary_dark_material_light = 2131099884;
    public static final int primary_material_dark = 2131099885;
    public static final int primary_material_light = 2131099886;
    public static final int primary_text_default_material_dark = 2131099887;
    public static final int primary_text_default_material_light = 2131099888;
    public static final int primary_text_disabled_material_dark = 2131099889;
    public static final int primary_text_disabled_material_light = 2131099890;
    public static final int red = 2131099893;
    public static final int ripple_material_dark = 2131099898;
    public static final int ripple_material_light = 2131099899;
    public static final int scan_del_btn_txt_color = 2131099904;
    public static final int scan_del_solid_color = 2131099905;
    public static final int scan_del_stroke_color = 2131099906;
    public static final int scan_list_exception_order_font = 2131099907;
    /**
     * The sd fields sort after scan_list_exception_order_font because their second letter d (100)
     * follows c (99). Within the group, the capitalised words after sdColor decide the order.
     */
    public static final int sdColorBlack = 2131099908;
    public static final int sdColorBlue = 2131099909;
    public static final int sdColorCircleNotify = 2131099910;
    public static final int sdColorGray24 = 2131099911;
    public static final int sdColorGrayLine = 2131099912;
    public static final int sdColorGrayPress = 2131099913;
    public static final int sdColorGreen = 2131099914;
    public static final int sdColorRed = 2131099915;
    public static final int sdColorWhite = 2131099916;
    public static final int sdColorYellow = 2131099917;
    public static final int secondary_text_default_material_dark = 2131099918;
    public static final int secondary_text_default_material_light = 2131099919;
    public static final int secondary_text_disabled_material_dark = 2131099920;
    public static final int secondary_text_disabled_material_light = 2131099921;
    public static final int switch_thumb_disabled_material_dark = 2131099926;
    public static final int switch_thumb_disabled_material_light = 2131099927;
    public static final int switch_thumb_material_dark = 2131099928;
    public static final int switch_thumb_material_light = 2131099929;
    public static final int switch_thumb_normal_material_dark = 2131099930;
    public static final int switch_thumb_normal_material_light = 2131099931;
    public static final int tab_no_selected_color = 2131099932;
    public static final int tooltip_background_dark = 2131099934;
    public static final int tooltip_background_light = 2131099935;
    public static final int updateColor = 2131099939;
    /**
     * Sorts last and holds the highest value, 2131099943, four above updateColor's 2131099939.
     */
    public static final int white = 2131099943;

    /**
     * Has an empty body and is called nowhere in the class, so no R$color object is ever created,
     * and its private access stops any other class from creating one.
     */
    private R$color() {
    }
}
