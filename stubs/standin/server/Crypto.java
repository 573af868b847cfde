// Stand-in for the kcube backend, which can't be reached: the request crypto shared with the client.
// AES key bytes = first 16 bytes of SHA-256(UTF-8 key string), "AES/ECB/PKCS5Padding", Base64 text.
// The client RSA-encrypts the AES key string ("RSA/ECB/PKCS1Padding") with PUBLIC_KEY; the server
// holds the matching PKCS#8 PRIVATE_KEY. Both were generated for this project.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    /** X.509 public key (Base64 DER) the client encrypts the AES key string with. */
    public static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsPquJLKbEdt4Pec0tz3D/Trh1lxMNXxw2PNyZBlz5LbMaWPFrNSqIDh/geldd6ki8VSwdOQiImbNL9sVHWh85YqX5gsIQGmOLXlCzXETQ08+ZJxKJZI3TYaSCgW0/RbhLknsPYPYGCDJLAOXb2Nl03hY/irAPLEo4W68aIiGOsQIDAQAB";
    /** PKCS#8 private key (Base64 DER) matching PUBLIC_KEY; only the server holds it. */
    static final String PRIVATE_KEY =
            "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAKw+q4kspsR23g95zS3PcP9OuHWXEw1fHDY83JkGXPktsxpY8Ws1KogOH+B6V13qSLxVLB05CIiZs0v2xUdaHzlipfmCwhAaY4teULNcRNDTz5knEolkjdNhpIKBbT9FuEuSew9g9gYIMksA5dvY2XTeFj+KsA8sSjhbrxoiIY6xAgMBAAECgYEAnW//HLgqisNXv++GIoxM7aAHrLv1FzDLOawxutF9I+monrmTmXmUMZ4vduB8gQRHjZWQZ/mcmjdbEmEx+0Ed7bcb8FWXJhj+rm/iRAxB2GJO5lnAvjApR7wf/rGsecQP0cczEz45xH7/Mn0E66Nq/28Bj56bnPHpj4AXLDOsE8ECQQDUuegS3Nq6Zghwgh8uZd2q+2UclfQtcBobFmLmPzNyMpbNn0kZ8+HexW144QvJZD+65xrHDvSDyj9tAqiBLY95AkEAz0ifkdaaTaqHkmes+fxiLGrh6bHyf9MhAIm+av2EkudATReYGaCRc3L8wM3oRMxCzM+Z00LUujl6Xhqt826S+QJBAJMlaY+qr64iKBJTH+iDVBsSvHVSkM3hbl1wVcb4zshekAv586H9Hi9vl3L3EKUlMCRD+jTZdm+3NbpdDVwVvNkCQH1kJEtXs74544s4NlZ/S3AtM/5nzBdxQ6yMpukX9YPcanR4SmVuUa6yJ54GsXQ00FAPYbF/4ynILXMR1prFEBkCQQCNKCRd+Qv9/UbnGEcbRZqyHXrzhEW1FY9xH0AS8g+EINiRVdAB2hn7DusamEigRso3T6h5loVllSO0pP7mQ2RC";
    /** AES key literals used in the client code (encryptData("...")), tried when no RSA key arrives. */
    static final List<String> PLACEHOLDER_KEYS = Arrays.asList("YOUR_AES_KEY_16B", "AES_KEY_16_BYTES",
            "REPLACE_WITH_KEY", "YOUR_SECRET_KEY_", "YOUR_16_BYTE_KEY", "AES_KEY_16_CHARS", "YOUR_AES_KEY",
            "YOUR_SERVICE_SECRET", "AES_KEY_PLACEHOLDER", "<AES_KEY>");

    private Crypto() {
    }

    static SecretKeySpec aesKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public static String aesEncrypt(String key, String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, aesKey(key));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aesDecrypt(String key, String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, aesKey(key));
        return new String(c.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    public static String rsaEncrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY))));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String rsaDecrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        return new String(c.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /**
     * Decrypts a form field "data". The AES key is the RSA-decrypted "key" field; without one (or if it
     * does not fit) the key text itself and the client's placeholder keys are tried. Returns the JSON
     * text, or null when nothing yields JSON.
     */
    static String decodeData(String data, String key) {
        List<String> keys = new ArrayList<>();
        if (key != null) {
            try {
                keys.add(rsaDecrypt(key.replace(' ', '+')));
            } catch (Exception ignored) {
                // not RSA text: maybe a client that sends the AES key as is
            }
            keys.add(key);
        }
        keys.addAll(PLACEHOLDER_KEYS);
        String cipherText = data.replace(' ', '+');
        for (String k : keys) {
            try {
                String plain = aesDecrypt(k, cipherText).trim();
                if (plain.startsWith("{") || plain.startsWith("[")) {
                    return plain;
                }
            } catch (Exception ignored) {
                // wrong key, try the next one
            }
        }
        return null;
    }
}
