/*
 * Maps one SCRIPT_INFO row to a bean, with Lombok supplying accessors and toString, so
 * EntityMapper can query it by the table name and the property-derived columns.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of SCRIPT_INFO; one script each for the URL, the header and the body of a request.
 */
@Getter
@Setter
@ToString
@Table(name = "SCRIPT_INFO")
@Schema(title = "脚本执行事件")
public class ScriptInfoDO {
    /**
     * Marks the key property that EntityMapper.selectByPrimaryKey finds by annotation and filters
     * on.
     */
    @Id
    @Schema(title = "主键")
    private String id;
    @Schema(title = "脚本事件名称")
    private String name;
    @Schema(title = "描述")
    private String description;
    /**
     * Stored as a plain string rather than the enum; EntityMapper maps this property to column
     * SCRIPT_TYPE.
     */
    @Schema(title = "脚本类型 详情见ScriptTypeEnum")
    private String scriptType;
    @Schema(title = "url脚本")
    private String urlScript;
    @Schema(title = "请求头脚本")
    private String headerScript;
    @Schema(title = "请求体脚本")
    private String bodyScript;
    @Schema(title = "删除标识")
    private Integer delFlag;
    @Schema(title = "租户ID")
    private String tenantId;
}
