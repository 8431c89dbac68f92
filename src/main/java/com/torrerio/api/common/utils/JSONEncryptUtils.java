/*
 * Wraps a payload in a hybrid envelope and unwraps it again. encryptData turns the body into text,
 * encrypts it with a fresh AES key from AESUtils, encrypts that key with an RSA public key, and
 * returns a JSONObject holding "encrypted" (the wrapped key) and "requestData" (the AES
 * ciphertext). decryptString takes that object as a JSON string, unwraps the AES key with the
 * matching private key and decrypts the payload. encryptData reports failure by logging and
 * returning null, while decryptString throws RuntimeException.
 */
package com.torrerio.api.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONEncryptUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(JSONEncryptUtils.class);
    /**
     * 加密数据
     *
     * @return JSONObject，
     */
    public static JSONObject encryptData(Object body, String publicKey){
        // Only the plain payload's length and the encrypted payload are written to the log, at
        // error level.
        LOGGER.error("加密前参数长度：{}", JSONObject.toJSONString(body).length());
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            String result = null;
            // String bodies are encrypted as they are, without JSON quoting; any other object
            // becomes Jackson's pretty-printed JSON.
            if (body instanceof String) {
                result = (String) body;
            } else {
                result = objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(body);
            }
            //1、AES加密参数，使用公钥对AES秘钥加密
            String aesKey = AESUtils.getKey();
            String encrypted = RSAUtils.encryptedByPublicKey(aesKey,publicKey);
            // encryptedByPublicKey returns its input unchanged when RSA fails, so a result equal
            // to aesKey means the key was not encrypted.
            if (StringUtils.isEmpty(encrypted) || encrypted.equals(aesKey)) {
                throw new IllegalStateException("公钥加密AES秘钥失败");
            }
            String requestData = AESUtils.encrypt(result,aesKey);
            JSONObject map = new JSONObject();
            map.put("encrypted", encrypted);
            map.put("requestData", requestData);
            LOGGER.error("加密后参数：{}", map.toJSONString());
            return map;
        }catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("对数据进行加密出现异常：" + e.getMessage());
        }
        return null;
    }


    /**
     * 解密数据
     */
    public static String decryptString(String requestData, String privateKey) {

        LOGGER.error("解密密前参数：{}", requestData);
        // Null or empty input is rejected before parsing.
        if (requestData == null ||  requestData.equals("") ) {
            throw new RuntimeException("参数【requestData】不合法异常！");
        }
        Gson gson = new Gson();
        // Input that is not a JSON object fails here with Gson's own exception, not with the
        // messages below.
        Map<String, String> map = gson.fromJson(requestData, new TypeToken<Map<String, String>>(){}.getType());
        String data = map.get("requestData");
        String encrypted = map.get("encrypted");
        // Both envelope fields written by encryptData must be present and non-empty.
        if (StringUtils.isEmpty(data) || StringUtils.isEmpty(encrypted)) {
            throw new RuntimeException("参数【requestData】缺失异常！");
        }

        //1、获取aesKey
        String content = null;
        String aesKey = null;

        try {
            //1.1 获取key值
            aesKey = RSAUtils.decryptByPrivateKey(encrypted, privateKey);
        } catch (Exception e) {
            throw new RuntimeException("参数【aseKey】解析异常！");
        }

        try {
            content = AESUtils.decrypt(data, aesKey);
        } catch (Exception e) {
            throw new RuntimeException("参数【content】解析异常！");
        }

        // Catches an empty unwrapped key or an empty plaintext that slipped through without an
        // exception.
        if (StringUtils.isEmpty(content) || StringUtils.isEmpty(aesKey)) {
            throw new RuntimeException("参数【requestData】解析参数空指针异常!");
        }

        LOGGER.error("解密密后参数长度：{}", content.length());
        return content;
    }

}
