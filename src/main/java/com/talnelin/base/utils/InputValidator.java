/*
 * Static checks on user input: phone numbers, waybill characters, digits, passwords and Chinese
 * text, plus pulling the first mobile number out of free text. Every method here returns false, or
 * an empty string, for null or empty input instead of throwing.
 */
package com.talnelin.base.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入内容的格式校验
 */
public class InputValidator {

    /**
     * Either an 11-digit mobile number starting 13 to 19, or a landline made of a 0 plus 2 or 3
     * more digits, an optional hyphen, then 7 or 8 digits, e.g. 010-12345678.
     */
    private static final Pattern PHONE = Pattern.compile("^(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})$");
    /**
     * The lookarounds reject a match that has a digit right before or after it, so a mobile number
     * buried inside a longer digit run is not extracted.
     */
    private static final Pattern MOBILE_IN_TEXT = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");

    /**
     * 手机号或固定电话
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 只包含字母和数字（运单号的字符要求）
     */
    public static boolean checkIsOnlyHasNumAndChar(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^[A-Za-z0-9]+$");
    }

    /**
     * 只包含数字
     */
    public static boolean checkDigit(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^\\d+$");
    }

    /**
     * 8 到 20 位，同时包含字母和数字
     */
    public static boolean isValidPassword(String password) {
        // The lookaheads need at least one letter and one digit, and every character must be
        // printable ASCII without spaces, so "abc12345" passes and "abc 1234" fails.
        return !TextUtils.isEmpty(password) && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,20}$");
    }

    public static boolean containsChinese(String text) {
        return !TextUtils.isEmpty(text) && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
    }

    /**
     * 文本中的第一个手机号，没有时返回空字符串
     */
    public static String extractPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = MOBILE_IN_TEXT.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
