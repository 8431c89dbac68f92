/*
 * Thin wrapper over RSAUtil for RSA with keys passed as strings, carrying ciphertext as Base64
 * text. Failures are logged instead of thrown: encryption returns its input unchanged and
 * decryption returns an empty string, so callers must check the result.
 */
package com.torrerio.api.common.utils;

import cn.shuibo.util.RSAUtil;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RSAUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(RSAUtils.class);

    /**
     * 公钥加密，失败时返回原始数据
     * @param data 原始数据
     * @param PUBLICKEY 公钥
     */
    public static String encryptedByPublicKey( String data, String PUBLICKEY) {
        try {
            data = Base64.encodeBase64String(RSAUtil.encrypt(data.getBytes(), PUBLICKEY));
        } catch (Exception e) {
            LOGGER.error("公钥加密异常：", e);
        }
        return data;
    }

    /**
     * 私钥解密
     * @param data 公钥加密后字符串
     * @param PRIVATEKEY 私钥
     */
    public static String decryptByPrivateKey(String data,  String PRIVATEKEY) {
        String temp = "";
        try {
            // The Base64 is decoded back to raw bytes before RSA decryption, and the plaintext is
            // read as UTF-8.
            byte[] rs = Base64.decodeBase64(data);
            temp = new String(RSAUtil.decrypt(rs, PRIVATEKEY), "UTF-8");
        } catch (Exception e) {
            LOGGER.error("私钥解密异常：", e);
        }
        return temp;
    }
}
