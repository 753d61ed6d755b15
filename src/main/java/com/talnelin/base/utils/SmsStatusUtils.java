/*
 * Maps a numeric SMS send status to its display label; any code other than 1, 2 or 3 is shown as
 * not sent.
 */
package com.talnelin.base.utils;

/**
 * 短信发送状态的显示文字：1 发送中，2 发送成功，3 发送失败，其他为未发送
 */
public class SmsStatusUtils {
    public static String toStatusText(int sendStatus) {
        switch (sendStatus) {
            case 1:
                return "发送中";
            case 2:
                return "发送成功";
            case 3:
                return "发送失败";
            default:
                return "未发送";
        }
    }
}
