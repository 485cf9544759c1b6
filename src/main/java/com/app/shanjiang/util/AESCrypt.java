/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding. The key is the SHA-256
 * digest of the password, and ciphertext travels as unwrapped Base64. Both directions derive the
 * same key and use the same IV, so decrypt only reverses encrypt when given the same password.
 */
package com.app.shanjiang.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of short texts with a key made from a password (its SHA-256), Base64 text out.
 */
public class AESCrypt {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    /**
     * Always all zeros, and used by both methods. As a result, the same password and message
     * always produce the same output.
     */
    private static final byte[] IV = new byte[16];

    private static SecretKeySpec key(String password) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // SHA-256 gives 32 bytes, so a password of any length becomes a 256-bit AES key.
        return new SecretKeySpec(digest.digest(bytes(password)), "AES");
    }

    private static byte[] bytes(String text) throws GeneralSecurityException {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(IV));
        // A null message is encrypted as empty text. Padding rounds the output up to 16-byte
        // blocks, so an empty message gives 16 bytes, which is 24 Base64 characters.
        return Base64.encodeToString(cipher.doFinal(bytes(message == null ? "" : message)), Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64Text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(IV));
        try {
            // A wrong password usually fails padding with a GeneralSecurityException subtype.
            // Malformed Base64 throws IllegalArgumentException, which is wrapped so callers only
            // handle GeneralSecurityException.
            return new String(cipher.doFinal(Base64.decode(base64Text, Base64.NO_WRAP)), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
