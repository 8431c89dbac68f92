/*
 * Wraps Hutool's AES helpers with keys and ciphertext passed as Base64 text: getKey makes a key,
 * and encrypt and decrypt Base64-decode it before use.
 */
package com.torrerio.api.common.utils;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.SymmetricAlgorithm;

public class AESUtils {

    /**
     * 生成随机的128位AES秘钥，Base64编码
     */
    public static String getKey() {
        return Base64.encode(SecureUtil.generateKey(SymmetricAlgorithm.AES.getValue(), 128).getEncoded());
    }

    /**
     * AES加密，密文为Base64编码
     */
    public static String encrypt(String content, String key) {
        // Plaintext is encoded as UTF-8 and the ciphertext returned as Base64; decrypt reverses
        // both steps, so a key from getKey round-trips.
        return SecureUtil.aes(Base64.decode(key)).encryptBase64(content, CharsetUtil.CHARSET_UTF_8);
    }

    public static String decrypt(String content, String key) {
        return SecureUtil.aes(Base64.decode(key)).decryptStr(content, CharsetUtil.CHARSET_UTF_8);
    }
}
