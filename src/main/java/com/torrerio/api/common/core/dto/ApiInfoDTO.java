/*
 * Extends ApiInfoDO with audit data (creation and update time and user) and a catalog, serving as
 * the request and response shape of an API entry. The inherited fields come from ApiInfoDO; this
 * class only adds five fields with getters and setters.
 */
package com.torrerio.api.common.core.dto;

import com.torrerio.api.common.core.domin.ApiInfoDO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

@Schema(title = "API入参、返回结构")
public class ApiInfoDTO extends ApiInfoDO {
    @Schema(title = "创建时间")
    private Date createTime;

    @Schema(title = "更新时间")
    private Date updateTime;

    @Schema(title = "创建人")
    private String createBy;

    @Schema(title = "更新人")
    private String updateBy;

    @Schema(title = "目录")
    private String catalog;

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     * Prints only the five fields declared here; no value held by ApiInfoDO appears in the text.
     */
    public String toString() {
        return "ApiInfoDTO(createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", createBy=" + this.getCreateBy() + ", updateBy=" + this.getUpdateBy() + ", catalog=" + this.getCatalog() + ")";
    }
}
