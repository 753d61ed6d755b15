/*
 * Helpers for express-delivery screens. They map scanning module names to operation codes,
 * identify carriers by code, name or waybill format and pick their logos, and build query strings
 * for H5 pages. They also play short raw sounds through one shared MediaPlayer and cover small
 * string, preference and package lookups. The only mutable state is that player, which is used
 * only inside methods synchronized on the class.
 */
package com.talnelin.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.R;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.constants.SmsTemplateEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * 快递业务相关的工具：扫描模块的操作类型、快递公司、H5 页面地址、提示音等
 */
public class ExpressUtils {

    /**
     * At most one player exists at a time. It is set to null after release, so the same instance
     * is not released twice.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * 扫描模块名称对应的操作类型编码，未知模块返回空字符串
     */
    public static String getOptType(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return "";
        }
        // Order matters because every check uses contains. "派件签收" gives 40 because 签收 is tested
        // before 派件, and 无人车 only returns 30 when no earlier word is found.
        if (moduleName.contains("到派")) {
            return "50";
        } else if (moduleName.contains("问题")) {
            return "60";
        } else if (moduleName.contains("指派")) {
            return "21";
        } else if (moduleName.contains("入库")) {
            return "91";
        } else if (moduleName.contains("出库")) {
            return "92";
        } else if (moduleName.contains("直送")) {
            return "22";
        } else if (moduleName.contains("签收") || moduleName.contains("投递")) {
            return "40";
        } else if (moduleName.contains("派件")) {
            return "30";
        } else if (moduleName.contains("发往")) {
            return "20";
        } else if (moduleName.contains("到件")) {
            return "10";
        } else if (moduleName.contains("无人车")) {
            return "30";
        }
        return "";
    }

    /**
     * 按快递公司编码或名称查找，找不到时返回 OTHER
     */
    public static ExpressTypeEnum getExpressType(String codeOrName) {
        if (!TextUtils.isEmpty(codeOrName)) {
            for (ExpressTypeEnum type : ExpressTypeEnum.values()) {
                // Codes match ignoring case, while names match when the carrier name appears
                // inside the input. The first enum constant in declaration order that matches
                // wins.
                if (type.getExpressCode().equalsIgnoreCase(codeOrName) || codeOrName.contains(type.getName())) {
                    return type;
                }
            }
        }
        return ExpressTypeEnum.OTHER;
    }

    /**
     * Rules are tried in array order against the whole code, and the first full match wins. An
     * earlier pattern therefore takes any code that a later pattern would also match.
     */
    private static final Object[][] SCAN_CODE_RULES = {
            {Pattern.compile("^YT\\d{10,15}$"), ExpressTypeEnum.YTO},
            {Pattern.compile("^JT\\d{10,15}$"), ExpressTypeEnum.JT},
            {Pattern.compile("^SF\\d{10,15}$"), ExpressTypeEnum.SF},
            {Pattern.compile("^DN\\d{10,15}$"), ExpressTypeEnum.DANNIAO},
            {Pattern.compile("^(E[A-Z]\\d{9}CN|1\\d{12}|9\\d{12})$"), ExpressTypeEnum.EMS},
            {Pattern.compile("^(7[3-9]|6[2-8])\\d{10}$"), ExpressTypeEnum.ZTO},
            {Pattern.compile("^(77|88|55|22|44)\\d{11}$"), ExpressTypeEnum.STO},
            {Pattern.compile("^(3|4)\\d{12}$"), ExpressTypeEnum.YUNDA},
            {Pattern.compile("^(5\\d|A\\d)\\d{11}$"), ExpressTypeEnum.BAISHITONG},
            {Pattern.compile("^(66|99)\\d{10}$"), ExpressTypeEnum.TIANTIAN},
    };

    /**
     * 根据运单号的格式推测快递公司，无法判断时返回 OTHER
     */
    public static ExpressTypeEnum judgeExpressFromScanCode(String scanCode) {
        if (!TextUtils.isEmpty(scanCode)) {
            // The code is trimmed and upper-cased first, so " yt1234567890" becomes "YT1234567890"
            // and matches the YTO rule.
            String code = scanCode.trim().toUpperCase();
            for (Object[] rule : SCAN_CODE_RULES) {
                if (((Pattern) rule[0]).matcher(code).matches()) {
                    return (ExpressTypeEnum) rule[1];
                }
            }
        }
        return ExpressTypeEnum.OTHER;
    }

    /**
     * 快递公司（编码或名称）的图标
     */
    public static int getExpressLogo(String codeOrName) {
        // Lookup goes through getExpressType, so a code or a name both work. SF and SF_FENGWANG
        // share one logo, and every other carrier, including EMS and DANNIAO, gets the generic
        // logo.
        switch (getExpressType(codeOrName)) {
            case YTO:
                return R.drawable.img_yto;
            case ZTO:
                return R.drawable.img_zto;
            case STO:
                return R.drawable.img_sto;
            case YUNDA:
                return R.drawable.img_yd;
            case BAISHITONG:
                return R.drawable.img_best;
            case TIANTIAN:
                return R.drawable.img_tiantian;
            case JT:
                return R.drawable.img_jitu;
            case SF:
            case SF_FENGWANG:
                return R.drawable.sf_fw;
            default:
                return R.drawable.img_other;
        }
    }

    /**
     * H5 页面的相对地址（前面拼接 H5 根地址使用）
     */
    public static String buildUrl(String path, String expressCode, String waybillNo, int type, String optType, String scanType, String moduleType, int source) {
        // Each string value is URL-encoded as UTF-8, and null or empty values become empty
        // parameters, so every key is present. Path "/a" with waybillNo "12 3" gives
        // "/a?expressCode=&waybillNo=12+3&type=…".
        StringBuilder url = new StringBuilder(path == null ? "" : path);
        url.append("?expressCode=").append(urlEncode(expressCode))
                .append("&waybillNo=").append(urlEncode(waybillNo))
                .append("&type=").append(type)
                .append("&optType=").append(urlEncode(optType))
                .append("&scanType=").append(urlEncode(scanType))
                .append("&moduleType=").append(urlEncode(moduleType))
                .append("&source=").append(source);
        return url.toString();
    }

    public static String buildUrl(String path, String expressCode, String waybillNo, int type, int optType, String cellId, int source) {
        // Calls the full form with empty scan and module types, then appends cellId after source.
        return buildUrl(path, expressCode, waybillNo, type, String.valueOf(optType), "", "", source) + "&cellId=" + urlEncode(cellId);
    }

    public static String buildUrl(String path, String expressCode, String waybillNo, int type, String optType, String scanType) {
        // Defaults to an empty moduleType and a source of 1.
        return buildUrl(path, expressCode, waybillNo, type, optType, scanType, "", 1);
    }

    public static String buildUrl(String path, String expressCode, String waybillNo, int type, int optType, int source) {
        return buildUrl(path, expressCode, waybillNo, type, String.valueOf(optType), "", "", source);
    }

    public static String buildUrl(String path, String expressCode, String waybillNo, int type, int optType) {
        // source defaults to 1.
        return buildUrl(path, expressCode, waybillNo, type, optType, 1);
    }

    /**
     * 播放 raw 目录下的提示音，上一段未播完时先停止
     */
    public static synchronized void playFromRawFile(int rawId) {
        // Any earlier sound is released first, so a new call cuts off a sound that is still
        // playing.
        releaseMediaPlayer();
        try {
            mediaPlayer = MediaPlayer.create(BaseApplication.getAppContext(), rawId);
            // MediaPlayer.create returns null when the resource cannot be prepared, and nothing
            // plays.
            if (mediaPlayer != null) {
                // When playback completes, the player releases itself through the synchronized
                // release method, which also clears the field.
                mediaPlayer.setOnCompletionListener(mp -> releaseMediaPlayer());
                mediaPlayer.start();
            }
        } catch (RuntimeException e) {
            LogUtils.logError("ExpressUtils", e);
        }
    }

    public static synchronized void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException e) {
                LogUtils.logError("ExpressUtils", e);
            }
            mediaPlayer = null;
        }
    }

    /**
     * 去掉空白字符（空格、换行、制表符）
     */
    public static String replaceSpecialChar(String text) {
        // \s matches spaces, tabs and line breaks; null becomes an empty string.
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /**
     * 模块名称对应的操作类型编码
     */
    public static String encodeName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return getOptType(name);
    }

    private static String urlEncode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // UTF-8 is a charset every Java platform must support.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String formatGunCode(String gunCode) {
        return gunCode == null ? "" : gunCode.trim();
    }

    /**
     * 手机号中间四位以 * 显示，如 138****5678
     */
    public static String maskPhone(String phone) {
        // Inputs shorter than 11 characters are returned unchanged, with null becoming "". Longer
        // ones keep the first three characters and everything from index 7, so 13812345678 becomes
        // 138****5678.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 删除配置中 key 以 prefix 开头的所有值
     */
    public static void removeByPrefix(String prefix) {
        SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences(SPUtils.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys come from getAll, and removals are staged on one editor, then written together by
        // PrefsUtils.commitEditor.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        PrefsUtils.commitEditor(editor);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup throws NameNotFoundException matters; the returned package
            // info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package info cannot be found.
            return "";
        }
    }

    /**
     * 按模板前缀找短信模板类型，未找到时使用默认类型
     */
    public static SmsTemplateEnum getSmsTemplateEnum(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            for (SmsTemplateEnum item : SmsTemplateEnum.values()) {
                // Matching works in both directions by substring, so the tag may be part of a
                // template tag or contain one. The first constant in declaration order wins, and
                // an unmatched or empty tag falls back to YIJIANTONG.
                if (item.getSmsTemplateTag().contains(tag) || tag.contains(item.getSmsTemplateTag())) {
                    return item;
                }
            }
        }
        return SmsTemplateEnum.YIJIANTONG;
    }
}
