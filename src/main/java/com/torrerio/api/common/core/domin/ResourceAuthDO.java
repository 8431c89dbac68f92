/*
 * Records authorization settings for a resource in RESOURCE_AUTH: login type, URL, parameters,
 * timeout and duration, plus audit columns for creator, updater, timestamps and a deletion flag,
 * with Lombok-generated accessors and toString.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Getter
@Setter
@ToString
@Table(name = "RESOURCE_AUTH")
@Schema(title = "资源所属权")
public class ResourceAuthDO{
    @Schema(title = "授权标题")
    private String authTitle;
    @Schema(title = "授权URL")
    private String authUrl;
    @Schema(title = "登录类型")
    private String authLoginType;
    /**
     * A point in time, whereas authTime below is a Long length with no unit fixed here.
     */
    @Schema(title = "授权超时时间")
    private Date authTimeOut;
    @Schema(title = "授权时长")
    private Long authTime;
    @Schema(title = "授权描述")
    private String authDescription;
    @Schema(title = "授权参数")
    private String authParams;
    @Schema(title = "扩展字段")
    private String extend;
    @Schema(title = "创建者")
    private String createBy;
    /**
     * The primary key sits mid-class; field order does not affect which column is the key.
     */
    @Id
    @Schema(title = "主键ID")
    private String id;
    @Schema(title = "创建时间")
    private Date createTime;
    @Schema(title = "更新时间")
    private Date updateTime;
    @Schema(title = "删除标识")
    private Integer delFlag;
    @Schema(title = "更新者")
    private String updateBy;
}
