/*
 * Hashes the concatenation of two strings with MD5 over UTF-8 bytes and returns the 16-byte digest
 * as Base64 text (24 characters). Failures are rethrown unchecked.
 */
package com.uuzuche.lib_zxing.util;

import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;

public class Md5Utils {
    public static String md5Concat(String str1, String str2) {
        // A null argument concatenates as the text "null" rather than failing.
        String input = str1 + str2;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] inputBytes = input.getBytes("UTF-8");
            md.update(inputBytes);
            byte[] digestBytes = md.digest();
            return new String(Base64.encodeBase64(digestBytes), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
