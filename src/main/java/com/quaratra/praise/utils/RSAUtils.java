/*
 * Encrypts UTF-8 text with a built-in RSA public key and returns single-line Base64. The key is
 * parsed from X.509 Base64 on every call, and all failures propagate to the caller.
 */
package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密 (RSA/ECB/PKCS1Padding)，结果 Base64；服务器持有对应私钥
 */
public class RSAUtils {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsPquJLKbEdt4Pec0tz3D/Trh1lxMNXxw2PNyZBlz5LbMaWPFrNSqIDh/geldd6ki8VSwdOQiImbNL9sVHWh85YqX5gsIQGmOLXlCzXETQ08+ZJxKJZI3TYaSCgW0/RbhLknsPYPYGCDJLAOXb2Nl03hY/irAPLEo4W68aIiGOsQIDAQAB";

    public static String encryptByPublicKey(String data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding is random, so the same input gives different output on each call.
        // Input longer than the key's modulus size minus 11 bytes makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
