/*
 * Handles the Sha256(...) header function. Its arguments are resolved by resolveFunctionParam,
 * concatenated with no separator, hashed with SHA-256 over their UTF-8 bytes and returned as
 * uppercase hex. Because there is no separator, Sha256(a,b) and Sha256(ab) hash the same text when
 * a and b are literals.
 */
package com.torrerio.api.common.execute.header;

import com.alibaba.fastjson2.JSON;
import com.torrerio.api.expand.header.AbstractHeader;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @className Sha256SignatureHeaderImpl
 * @description
 * sha256加密大写密文
 */
@Service
public class Sha256SignatureHeaderImpl extends AbstractHeaderImpl implements AbstractHeader {

    private static final Logger log = LoggerFactory.getLogger(Sha256SignatureHeaderImpl.class);

    @Override
    public String getHeaderValue() {
        // The prefix ends in '(' so it does not match Sha256LowerCase(...), whose next character
        // after Sha256 is L.
        return "Sha256(";
    }

    @Override
    public String handleHeaderValue(String originalValue, final Map<String, String> headerParamMap, final Map<String, AbstractHeader> headerServiceMap) {
        log.info("Sha256SignatureHeaderServiceImpl, 请求头值: {}", originalValue);
        final List<String> paramValueList = resolveFunctionParam(getHeaderValue(), originalValue, headerParamMap, headerServiceMap);
        log.info("Sha256SignatureHeaderServiceImpl, 解析后的参数: {}", JSON.toJSONString(paramValueList));
        // Arguments that resolve to nothing, such as an unmatched nested call, add nothing to the
        // hashed string.
        return getSHA256Str(StringUtils.join(paramValueList, ""));
    }

    public String getHandlerName() {
        return "Sha256";
    }

    public String getHandlerSample() {
        return "Sha256(a)";
    }

    public String getHandlerDescription() {
        return "将单个参数sha256加密为大写密文";
    }

    /**
     * SHA-256加密
     */
    private static String getSHA256Str(final String param) {
        // If getting the digest or encoding the text throws, the error is logged and an empty
        // string is returned.
        String encodedParam = "";
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            final byte[] hash = messageDigest.digest(param.getBytes("UTF-8"));
            encodedParam = Hex.encodeHexString(hash);
        } catch (final NoSuchAlgorithmException | UnsupportedEncodingException e) {
            log.error("SHA-256加密异常", e);
        }
        return encodedParam.toUpperCase();
    }
}
