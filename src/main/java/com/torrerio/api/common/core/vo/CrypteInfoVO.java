/*
 * Holds one encryption/decryption function entry: an id, the fields dm, mc and ms, and separate
 * encrypt and decrypt content strings, each read and written only through its own getter and
 * setter.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "加解密函数信息")
public class CrypteInfoVO {

    private String id;

    @Schema(title = "代码")
    private String dm;

    @Schema(title = "名称")
    private String mc;

    @Schema(title = "描述")
    private String ms;

    /**
     * Encrypt and decrypt content are stored independently, and nothing here keeps them consistent
     * with each other.
     */
    @Schema(title = "加密密钥模板")
    private String encryptContent;

    @Schema(title = "解密密钥模板")
    private String decryptContent;

    public String getId() {
        return id;
    }

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    public String getMs() {
        return ms;
    }

    public String getEncryptContent() {
        return encryptContent;
    }

    public String getDecryptContent() {
        return decryptContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setEncryptContent(String encryptContent) {
        this.encryptContent = encryptContent;
    }

    public void setDecryptContent(String decryptContent) {
        this.decryptContent = decryptContent;
    }
}
