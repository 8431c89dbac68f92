/*
 * Describes a parameter-structure conversion event stored in EXCHANGE_INFO: a source structure and
 * type, a target structure and type, and header information, scoped by tenant and carrying a
 * deletion flag.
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
@Table(name = "EXCHANGE_INFO")
@Schema(title = "结构转换事件")
public class ExchangeInfoDO {
    @Id
    @Schema(title = "主键，用于唯一标识记录")
    private String id;
    @Schema(title = "描述")
    private String description;
    @Schema(title = "接口名称")
    private String name;
    @Schema(title = "删除标识")
    private Integer delFlag;
    @Schema(title = "租户ID")
    private String tenantId;
    /**
     * Nothing in this class decodes the value, so callers must Base64-decode it before reading it
     * as a URL, JSON or XML structure.
     */
    @Schema(title = "原始参数结构 传入时使用base64编码")
    private String sourceParam;
    @Schema(title = "转换后参数结构 传入时使用base64编码")
    private String targetParam;
    @Schema(title = "原始参数类型：1、url参数 2、json结构的body参数 3、xml结构的body参数")
    private Integer sourceType;
    @Schema(title = "转换后参数类型：1、url参数 2、json结构的body参数 3、xml结构的body参数")
    private Integer targetType;
    @Schema(title = "header信息")
    private String headerParam;

}
