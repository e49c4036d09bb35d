/*
 * Decodes the built-in Base64 X.509 public key, decrypts the Base64 input block by block with
 * RSA/ECB/PKCS1, and returns the joined plaintext as UTF-8. Errors propagate to the caller.
 */
package com.dorsatec.sdk.security.base.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 解密服务端用私钥加密的字段(Base64)，使用SDK内置的公钥
 */
public class RSAUtil {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/AlvM4w3JNW9ExGAMHueO8c/rPvpdUdKCiBA2R/OyzmhGXUDdFTe+RZuX/QukzO2hp4DT99FLiixFbwQN3FHLgw6jw2u380YrsbsNL/bDxeLXiqCLRUXsUFmxZr6TLTGujKTil9bnaY1hilm+p4JzGaPtBdoCurECyN1nkq8YJQIDAQAB";

    public static String decrypt(String data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
        // 1024-bit key: the text arrives in blocks of 128 bytes
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each 128-byte block is decrypted separately and the outputs are appended; 256 input
        // bytes give two blocks.
        for (int offset = 0; offset < encrypted.length; offset += 128) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(128, encrypted.length - offset)));
        }
        // Decoding happens after all blocks are joined, so a multi-byte character split across
        // blocks still decodes correctly.
        return new String(out.toByteArray(), "UTF-8");
    }
}
