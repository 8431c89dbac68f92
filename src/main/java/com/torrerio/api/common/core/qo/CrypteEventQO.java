/*
 * Holds the filters for a paged query of encryption and decryption events, adding a name and a
 * type to the inherited paging fields.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title="加解密事件分页查询结构")
public class CrypteEventQO  extends PageQueryQO{

    @Schema(title = "加解密事件名称")
    private String name;

    /**
     * Integer rather than int, so the type stays null until set; the schema gives 1 for encryption
     * and 2 for decryption.
     */
    @Schema(title = "加解密类型，1代表加密，2代表解密")
    private Integer crypteType;

    public String getName() {
        return name;
    }

    public Integer getCrypteType() {
        return crypteType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCrypteType(Integer crypteType) {
        this.crypteType = crypteType;
    }

    @Override
    public String toString() {
        return "CrypteEventQO(name=" + this.getName() + ", crypteType=" + this.getCrypteType() + ")";
    }
}
