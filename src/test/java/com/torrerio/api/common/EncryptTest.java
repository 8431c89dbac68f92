/*
 * Runs the encryption utilities inside a full application context. One test builds a fresh RSA
 * pair, checks the JSON envelope round trip and its failure messages, and captures console output.
 * The other checks SM4 round trips and that stored-secret encryption is deterministic under the
 * configured key.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.utils.JSONEncryptUtils;
import com.torrerio.api.common.utils.SM4StandardUtils;
import com.torrerio.api.common.utils.StorageEncryptUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Job 7: RSA-wrapped AES envelope, SM4 ECB/CBC and stored secrets under the test db.key.
 */
@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class EncryptTest {

    @Autowired
    private StorageEncryptUtil storageEncryptUtil;

    @Test
    void envelopeRoundTrips(CapturedOutput output) throws Exception {
        // A new 2048-bit pair each run; the public key is Base64 of its X.509 encoding and the
        // private key Base64 of its PKCS#8 encoding, the text forms the utility takes.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String privateKey = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());

        JSONObject envelope = JSONEncryptUtils.encryptData(Map.of("name", "张三"), publicKey);

        // The envelope has exactly these two top-level fields and no others.
        assertThat(envelope.keySet()).containsExactlyInAnyOrder("encrypted", "requestData");
        assertThat(JSONObject.parseObject(JSONEncryptUtils.decryptString(envelope.toJSONString(), privateKey))).containsEntry("name", "张三");
        // Captured output must not contain the plaintext name, so neither helper may print the
        // data it handles.
        assertThat(output).doesNotContain("张三");
        // An unparsable public key yields null rather than an exception.
        assertThat(JSONEncryptUtils.encryptData("body", "not-a-key")).isNull();
        // A request carrying requestData but no encrypted field fails with the missing-parameter
        // message.
        assertThatThrownBy(() -> JSONEncryptUtils.decryptString("{\"requestData\":\"x\"}", privateKey)).hasMessage("参数【requestData】缺失异常！");
        // An empty string fails with the not-legal message instead.
        assertThatThrownBy(() -> JSONEncryptUtils.decryptString("", privateKey)).hasMessage("参数【requestData】不合法异常！");
    }

    @Test
    void sm4AndStoredSecretsRoundTrip() {
        // Sixteen ASCII characters give the 128-bit key SM4 uses; ECB and CBC are each checked for
        // a round trip.
        String key = "1234567890abcdef";
        assertThat(SM4StandardUtils.decryptData_ECB(SM4StandardUtils.encryptData_ECB("明文", key), key)).isEqualTo("明文");
        assertThat(SM4StandardUtils.decryptData_CBC(SM4StandardUtils.encryptData_CBC("明文", key), key)).isEqualTo("明文");
        String stored = storageEncryptUtil.encrypt("pg-secret");
        // The exact value pins the stored form, so this assertion fails if the key or the cipher
        // setup behind StorageEncryptUtil changes.
        assertThat(stored).isEqualTo("L9RXa6Wi7VksIcDwZkNt3A==");
        assertThat(storageEncryptUtil.decrypt(stored)).isEqualTo("pg-secret");
    }
}
