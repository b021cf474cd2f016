package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 of the request parameters, Base64 text. The key text is zero-padded to the next
 * AES key size (16, 24 or 32 bytes). Returns null when the text can't be encrypted.
 */
public final class AesCrypto {

    private static final String KEY = "YOUR_ENCRYPTION_KEY";
    private static final String IV = "0000000000000000";

    private AesCrypto() {
    }

    public static String encrypt(String plain) {
        return encrypt(plain, KEY, IV);
    }

    public static String encrypt(String plain, String key, String iv) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The reverse of encrypt(plain), for the replies the server encrypts the same way. */
    public static String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, KEY, IV).doFinal(Base64.getDecoder().decode(text)),
                StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        int size = keyBytes.length <= 16 ? 16 : keyBytes.length <= 24 ? 24 : 32;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(keyBytes, size), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
