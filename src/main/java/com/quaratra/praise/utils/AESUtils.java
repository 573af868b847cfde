/*
 * Turns text into single-line Base64 ciphertext in one static call. The same key string always
 * yields the same AES key, and any failure surfaces as an unchecked IllegalStateException.
 */
package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密：密钥为 key 的 SHA-256 前 16 字节，AES/ECB/PKCS5Padding，结果 Base64
 */
public class AESUtils {

    public static String encryptData(String key, String data) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // NO_WRAP keeps the output on one line. For example, 20 bytes of input pad to 32 bytes
            // of ciphertext, which become 44 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
