/*
 * Spring service that encrypts and decrypts stored values with SM4 in CBC mode. It takes a Base64
 * key from the db.key property and uses the same fixed IV as the standard SM4 utility, with UTF-8
 * text and Base64 ciphertext, so the output of encrypt can be passed straight to decrypt.
 */
package com.torrerio.api.common.utils;

import cn.hutool.core.codec.Base64Decoder;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class StorageEncryptUtil {

    @Value("${db.key:BASE64_SM4_KEY_PLACEHOLDER}")
    private String key;
    private static String SM4_CBC_IV = "UI8wC9fW6cFh9SOS";
    private static String ALGORITHM = "SM4/CBC/PKCS5Padding";

    public String encrypt(String data) {
        // The key is decoded again on every call and must yield 16 bytes for SM4.
        SymmetricCrypto sm4 = new SymmetricCrypto(ALGORITHM, Base64Decoder.decode(key));
        sm4.setIv(SM4_CBC_IV.getBytes());
        return sm4.encryptBase64(data, CharsetUtil.CHARSET_UTF_8);
    }

    public String decrypt(String encodedData) {
        SymmetricCrypto res = new SymmetricCrypto(ALGORITHM, Base64Decoder.decode(key));
        res.setIv(SM4_CBC_IV.getBytes());
        return res.decryptStr(encodedData, CharsetUtil.CHARSET_UTF_8);

    }
}
