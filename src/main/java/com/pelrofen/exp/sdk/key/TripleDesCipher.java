/*
 * Encrypts and decrypts short strings with DESede in ECB mode with PKCS5 padding, using one key
 * from a static field and Base64 for the text form of the ciphertext. getDeviceId2 uses it to keep
 * the device id in preferences in encrypted form. Each call builds a fresh key and cipher, so the
 * only shared state is the key bytes.
 */
package com.pelrofen.exp.sdk.key;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES Encryption
 */
public class TripleDesCipher {
    /**
     * DESedeKeySpec needs at least 24 bytes from this array, otherwise its constructor throws
     * InvalidKeyException, which both methods pass to the caller.
     */
    private static byte[] key = Base64.decode("".getBytes(), Base64.DEFAULT);

    /**
     * Decrypt Base64 text using the built-in secret key; aKey is not used.
     */
    public static String decrypt(String aKey, String aText)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Base64.DEFAULT accepts the line breaks that encrypt's output contains.
        byte[] textBytes = Base64
                .decode(aText.getBytes("UTF-8"), Base64.DEFAULT);
        DESedeKeySpec ks = new DESedeKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

        SecretKey sKey = skf.generateSecret(ks);
        cipher.init(Cipher.DECRYPT_MODE, sKey);

        // Throws BadPaddingException when the input was not produced with this key.
        byte[] textDecrypted = cipher.doFinal(textBytes);

        return new String(textDecrypted, "UTF-8");
    }

    /**
     * Encrypt text using the built-in secret key and return it as Base64; aKey is not used.
     */
    public static String encrypt(String aKey, String aText)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] plainText = aText.getBytes("UTF-8");
        DESedeKeySpec ks = new DESedeKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        SecretKey sKey = skf.generateSecret(ks);

        cipher.init(Cipher.ENCRYPT_MODE, sKey);
        byte[] cipherText = cipher.doFinal(plainText);

        // Base64.DEFAULT inserts line breaks, including a trailing newline, so stored values carry
        // them.
        return new String(Base64.encode(cipherText, Base64.DEFAULT), "UTF-8");
    }
}
