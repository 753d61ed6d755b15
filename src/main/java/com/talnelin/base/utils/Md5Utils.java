/*
 * Hashes a non-null string with MD5 and returns the digest as lowercase hexadecimal text, 32
 * characters for the 16-byte digest.
 */
package com.talnelin.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 描述：MD5加密工具类
 */

public class Md5Utils {

    public static String md5(String string) {
        MessageDigest digest;
        try {
            // If MD5 is unavailable, the error is printed and an empty string is returned instead
            // of a hash.
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // The text is hashed as its UTF-8 bytes.
        byte[] binaryData = string.getBytes(StandardCharsets.UTF_8);
        byte[] output = digest.digest(binaryData);
        StringBuffer sb = new StringBuffer();
        for (byte b : output) {
            // Masking with 0xff makes the byte unsigned, and values below 16 get a leading zero,
            // so byte 0x0A gives "0a" rather than "a".
            int number = b & 0xff;
            if (number < 16) {
                // 保证两位数
                sb.append("0");
            }
            String str = Integer.toHexString(number);
            sb.append(str);
        }
        // md5的十六进制结果
        return sb.toString();
    }
}
