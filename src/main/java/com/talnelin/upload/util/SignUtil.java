/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as single-line Base64
 * text.
 */
package com.talnelin.upload.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {


    public static String md5Base64(String text) {
        byte[] hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            hash = md.digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (hash != null) {
            hash = Base64.encode(hash, Base64.NO_WRAP);
        }
        // Failed hashing yields an empty string, not null. A 16-byte digest encodes to 24
        // characters, ending in "==".
        return hash == null ? "" : new String(hash);
    }

}
