/*
 * Holds one encryption or decryption event record mapped to the CRYPTE_INFO table; Lombok
 * generates the getters, setters and toString, and the Schema titles document each column for the
 * OpenAPI description.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.persistence.Id;
import javax.persistence.Table;

@Getter
@Setter
@ToString
@Table(name = "CRYPTE_INFO")
@Schema(title = "加解密事件")
public class CrypteInfoDO {
    @Id
    @Schema(title = "主键")
    private String id;
    @Schema(title = "加解密事件名称")
    private String name;
    @Schema(title = "描述")
    private String description;
    /**
     * Kept as an Integer wrapper, so it is null until set rather than defaulting to 0.
     */
    @Schema(title = "加解密类型，1代表加密，2代表解密")
    private Integer crypteType;
    @Schema(title = "密钥")
    private String secretKey;
    @Schema(title = "加解密方式")
    private String crypteMethod;
    @Schema(title = "删除标识")
    private Integer delFlag;
}
