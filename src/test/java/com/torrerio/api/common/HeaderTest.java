/*
 * Calls each header bean's handleHeaderValue with a function expression, a parameter map and the
 * map of all AbstractHeader beans, then compares the result with digests from Commons Codec.
 * Spring fills the injected map with every AbstractHeader bean keyed by bean name. Nested calls
 * find another header's implementation through that map.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.torrerio.api.expand.header.AbstractHeader;

import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Job 6: the four header beans, with the header-service map as a host injects it.
 */
@SpringBootTest
class HeaderTest {

    @Autowired
    private Map<String, AbstractHeader> headers;

    @Test
    void computesHeaderValues() {
        Map<String, String> params = Map.of("appId", "app1");

        // appId resolves to app1 and b stays literal. The two are concatenated to app1b and
        // hashed, and Sha256 upper-cases the hex.
        assertThat(handle("sha256SignatureHeaderImpl", "Sha256(appId,b)", params)).isEqualTo(DigestUtils.sha256Hex("app1b").toUpperCase());
        assertThat(handle("sha256LowerCaseSignatureHeaderImpl", "Sha256LowerCase(a)", params)).isEqualTo(DigestUtils.sha256Hex("a"));
        // Only the length, 32 characters, is checked.
        assertThat(handle("uuidHeaderImpl", "Uuid()", params)).hasSize(32);
        long seconds = Long.parseLong(handle("timestampHeaderImpl", "Timestamp(s)", params));
        long millis = Long.parseLong(handle("timestampHeaderImpl", "Timestamp(ms)", params));
        // The two calls run one after another, so millis/1000 should be 0 to 5 seconds past the
        // seconds value.
        assertThat(millis / 1000 - seconds).isBetween(0L, 5L);
    }

    @Test
    void resolvesNestedFunctionsThroughTheServiceMap() {
        // The inner Uuid() must be evaluated, not hashed as text. The result is the 64-character
        // lower-case hex, unlike the digest of the literal.
        String nestedUuid = handle("sha256LowerCaseSignatureHeaderImpl", "Sha256LowerCase(Uuid(),x)", Map.of());
        assertThat(nestedUuid).hasSize(64).isNotEqualTo(DigestUtils.sha256Hex("Uuid()x"));
        // The seconds are read before the call, so the hash may match this second or the next if
        // the clock ticks in between.
        long before = System.currentTimeMillis() / 1000;
        String nestedTime = handle("sha256SignatureHeaderImpl", "Sha256(Timestamp(s))", Map.of());
        assertThat(nestedTime).isIn(DigestUtils.sha256Hex(String.valueOf(before)).toUpperCase(),
                DigestUtils.sha256Hex(String.valueOf(before + 1)).toUpperCase());
        // The inner Sha256LowerCase(a,b) yields the lower hex of ab. That is appended to app1,
        // hashed, and upper-cased by the outer function.
        assertThat(handle("sha256SignatureHeaderImpl", "Sha256(appId,Sha256LowerCase(a,b))", Map.of("appId", "app1")))
                .isEqualTo(DigestUtils.sha256Hex("app1" + DigestUtils.sha256Hex("ab")).toUpperCase());
        // When a function nests inside itself, the inner upper-case digest is hashed again.
        assertThat(handle("sha256SignatureHeaderImpl", "Sha256(Sha256(a))", Map.of()))
                .isEqualTo(DigestUtils.sha256Hex(DigestUtils.sha256Hex("a").toUpperCase()).toUpperCase());
    }

    private String handle(String bean, String value, Map<String, String> params) {
        return headers.get(bean).handleHeaderValue(value, params, headers);
    }
}
