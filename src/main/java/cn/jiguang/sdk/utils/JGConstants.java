/*
 * Process-wide switch: once it is true, further push notice dialogs are suppressed.
 */
package cn.jiguang.sdk.utils;

public class JGConstants {

    /**
     * 是否展示消息弹框
     */
    public static boolean sShowNoticeFlag = false;
}
