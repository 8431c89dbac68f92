/*
 * Wraps SM4 encryption from Hutool's SymmetricCrypto in two pairs of methods: ECB, which returns
 * hex ciphertext, and CBC, which returns Base64 ciphertext using a fixed IV and GBK text encoding.
 * Each call builds a fresh cipher from the key string's platform-default bytes, so the calls share
 * no state beyond the IV constant.
 */
package com.torrerio.api.common.utils;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

public class SM4StandardUtils {
    /**
     * SM4 works on 128-bit blocks, so the IV must be 16 bytes; this constant is 16 ASCII
     * characters.
     */
    private static String SM4_CBC_IV = "UI8wC9fW6cFh9SOS";

    public static String encryptData_ECB(String plainText, String secretKey) {
        SymmetricCrypto sm4 = new SymmetricCrypto("SM4/ECB/PKCS5Padding", secretKey.getBytes());
        return sm4.encryptHex(plainText);
    }

    public static String decryptData_ECB(String cipherText, String secretKey) {
        SymmetricCrypto sm4 = new SymmetricCrypto("SM4/ECB/PKCS5Padding", secretKey.getBytes());
        return sm4.decryptStr(cipherText);

    }

    public static String encryptData_CBC(String plainText, String secretKey) {
        SymmetricCrypto sm4 = new SymmetricCrypto("SM4/CBC/PKCS5Padding", secretKey.getBytes());
        sm4.setIv(SM4_CBC_IV.getBytes());
        // Decryption must use the same GBK charset, or non-ASCII text will not round-trip.
        return sm4.encryptBase64(plainText, CharsetUtil.CHARSET_GBK);
    }

    public static String decryptData_CBC(String cipherText, String secretKey) {
        SymmetricCrypto sm4 = new SymmetricCrypto("SM4/CBC/PKCS5Padding", secretKey.getBytes());
        sm4.setIv(SM4_CBC_IV.getBytes());
        return sm4.decryptStr(cipherText, CharsetUtil.CHARSET_GBK);
    }
}
