/*
 * Holds sixteen int ids, 0x7f0a0000 through 0x7f0a000f, one per named integer setting, rising by
 * one per field in name order under the shared upper half 0x7f0a.
 */
package com.talnelin.commondelivery;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;
    public static final int abc_config_activityShortDur = 0x7f0a0001;
    public static final int animation_default_duration = 0x7f0a0002;
    public static final int app_bar_elevation_anim_duration = 0x7f0a0003;
    public static final int bottom_sheet_slide_duration = 0x7f0a0004;
    public static final int cancel_button_image_alpha = 0x7f0a0005;
    public static final int config_tooltipAnimTime = 0x7f0a0006;
    /**
     * The number 0x7f0a0007 is a lookup key, not the value its name describes. The actual number
     * is obtained by resolving this key through the platform's Resources.getInteger.
     */
    public static final int design_snackbar_text_max_lines = 0x7f0a0007;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0008;
    public static final int hide_password_duration = 0x7f0a0009;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0a000a;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0a000b;
    public static final int mtrl_chip_anim_duration = 0x7f0a000c;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a000d;
    public static final int show_password_duration = 0x7f0a000e;
    public static final int status_bar_notification_info_maxnum = 0x7f0a000f;
}
