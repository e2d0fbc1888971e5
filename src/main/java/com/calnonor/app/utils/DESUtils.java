/*
 * Encrypts and decrypts byte arrays with DES through the standard JCE classes. Both directions
 * share doFinal and differ only in cipher mode, and the key object is derived from the raw key
 * bytes on every call.
 */
package com.calnonor.app.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（接口中手机号、验证码、敏感词等字段的编码）
 */
public class DESUtils {

    private static final String DES = "DES";

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) throws Exception {
        // DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException when fewer are
        // given; the exception propagates to the caller.
        SecretKey secretKey = SecretKeyFactory.getInstance(DES).generateSecret(new DESKeySpec(key));
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(mode, secretKey, new SecureRandom());
        return cipher.doFinal(data);
    }
}
