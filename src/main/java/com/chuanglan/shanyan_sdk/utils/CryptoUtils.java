/*
 * Computes an MD5 hex digest and performs raw AES encryption; unlike the fingerprint helpers,
 * errors propagate to the caller.
 */
package com.chuanglan.shanyan_sdk.utils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * 小写十六进制MD5，32位
     */
    public static String digest(String s) throws Exception {
        // A null s throws from getBytes, which the throws clause passes to the caller.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : md5) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * AES/CBC/PKCS5Padding
     */
    public static byte[] encrypt(byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key bytes are used as they are: AES needs 16, 24 or 32 bytes, and the IV exactly 16, or
        // init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"),
                new IvParameterSpec(iv.getBytes("utf-8")));
        return cipher.doFinal(data);
    }
}
