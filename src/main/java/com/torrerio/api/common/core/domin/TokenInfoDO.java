/*
 * Mutable record of one row of the TOKEN_INFO table that describes a token-fetching call. It holds
 * the url and requestMethod to use, the inParam to send, the outParam structure to read and the
 * tokenPlace where the token is put. It only carries these values through getters and setters and
 * performs no request itself.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TOKEN_INFO")
@Schema(title = "token事件")
public class TokenInfoDO {
    @Id
    @Schema(description = "主键")
    private String id;
    @Schema(description = "查询URL")
    private String url;
    @Schema(description = "描述")
    private String description;
    /**
     * Free text; nothing here restricts it to known HTTP methods such as GET or POST.
     */
    @Schema(description = "请求方式")
    private String requestMethod;
    @Schema(description = "接口名称")
    private String name;
    @Schema(description = "接口提供方")
    private String apiSupplier;
    @Schema(description = "删除标识")
    private Integer delFlag;
    @Schema(description = "租户ID")
    private String tenantId;
    /**
     * inParam and outParam hold structures as plain text, so parsing them is up to the caller.
     */
    @Schema(description = "获取token参数")
    private String inParam;
    /**
     * The numeric codes are not defined in this class, and an unset value stays null rather than
     * 0.
     */
    @Schema(description = "token鉴权位置")
    private Integer tokenPlace;
    @Schema(description = "token返回结构")
    private String outParam;

    public String getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDescription() {
        return this.description;
    }

    public String getRequestMethod() {
        return this.requestMethod;
    }

    public String getName() {
        return this.name;
    }

    public String getApiSupplier() {
        return this.apiSupplier;
    }

    public Integer getDelFlag() {
        return this.delFlag;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getInParam() {
        return this.inParam;
    }

    public Integer getTokenPlace() {
        return this.tokenPlace;
    }

    public String getOutParam() {
        return this.outParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setApiSupplier(String apiSupplier) {
        this.apiSupplier = apiSupplier;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setInParam(String inParam) {
        this.inParam = inParam;
    }

    public void setTokenPlace(Integer tokenPlace) {
        this.tokenPlace = tokenPlace;
    }

    public void setOutParam(String outParam) {
        this.outParam = outParam;
    }

    /**
     * Includes inParam and outParam in full, so logging an instance writes whatever request
     * parameters it holds.
     */
    public String toString() {
        return "TokenInfoDO(id=" + this.getId() + ", url=" + this.getUrl() + ", description=" + this.getDescription() + ", requestMethod=" + this.getRequestMethod() + ", name=" + this.getName() + ", apiSupplier=" + this.getApiSupplier() + ", delFlag=" + this.getDelFlag() + ", tenantId=" + this.getTenantId() + ", inParam=" + this.getInParam() + ", tokenPlace=" + this.getTokenPlace() + ", outParam=" + this.getOutParam() + ")";
    }
}
