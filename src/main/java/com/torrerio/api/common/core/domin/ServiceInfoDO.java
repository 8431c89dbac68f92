/*
 * Models one API service as a bean mapped to SERVICE_INFO: identity, address, lifecycle state,
 * audit data, tenancy and catalog placement. Several status-like columns are Strings that hold
 * numeric codes, whose meanings appear only in the Swagger schema titles. The class neither checks
 * nor converts these codes. All values pass through plain getters and setters, and toString prints
 * every field for logs.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 服务信息表
 * </p>
 *
 */
@Table(name = "SERVICE_INFO")
public  class ServiceInfoDO {


    /**
     * Primary key, a String supplied by the caller.
     */
    @Id
    @Schema(title = "服务id")
    private String id;

    @Schema(title = "服务名称")
    private String serviceName;

    @Schema(title = "服务地址")
    private String url;

    @Schema(title = "服务描述")
    private String description;

    /**
     * Lifecycle state as a String code. The schema title lists 0 pending review, 1 published, 2
     * rejected, 3 suspended, 4 offline pending review and 5 offline. Compare it with equals
     * against strings such as "1", since the field is not numeric.
     */
    @Schema(title = "服务状态 0:待审核,1:已发布，2：已驳回,3：已挂起，4：下线待审核，5：已下线")
    private String state;

    /**
     * Service type, also a String code; the title names 0 for forwarding and 3 for orchestration.
     */
    @Schema(title = "区分服务类型，0：转发，3：编排")
    private String serviceType;

    @Schema(title = "创建人")
    private String createBy;

    @Schema(title = "创建时间")
    private Date createTime;

    @Schema(title = "变更人")
    private String updateBy;

    @Schema(title = "变更时间")
    private Date updateTime;

    @Schema(title = "服务编码")
    private String serviceCode;

    /**
     * Delete marker held as a nullable Integer, unlike the String codes around it.
     */
    @Schema(title = "删除标识")
    private Integer delFlag;

    @Schema(title = "行政区域")
    private String regionCode;

    /**
     * Release time is kept apart from createTime and changes only when setReleaseTime is called.
     */
    @Schema(title = "发布时间")
    private Date releaseTime;

    @Schema(title = "租户id")
    private String tenantId;

    /**
     * Flow definition XML, which the schema title says is saved Base64-encoded. This class neither
     * encodes nor decodes it, so callers must do both.
     */
    @Schema(title = "流程xml，保存时使用base64编码")
    private String flowXml;

    /**
     * Reason text for a rejection; this class does not clear it when state changes.
     */
    @Schema(title = "驳回原因")
    private String rejectReason;

    /**
     * Yes/no flags stored as the strings "0" and "1". isApply is documented as defaulting to 1,
     * but the field starts as null until a setter runs.
     */
    @Schema(title = "是否接入权限,0否、1是")
    private String isAuthorization;

    @Schema(title = "标签")
    private String tags;

    @Schema(title = "所属服务目录")
    private String catalog;

    @Schema(title = "服务能力类型")
    private String capableType;

    @Schema(title = "是否可申请,0否、1是，默认为1")
    private String isApply;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getState() {
        return state;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getFlowXml() {
        return flowXml;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getIsAuthorization() {
        return isAuthorization;
    }

    public String getTags() {
        return tags;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getCapableType() {
        return capableType;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Accepts any string, including codes outside 0 to 5, so callers must check state transitions.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setFlowXml(String flowXml) {
        this.flowXml = flowXml;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setIsAuthorization(String isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCapableType(String capableType) {
        this.capableType = capableType;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    @Override
    public String toString() {
        // Includes flowXml in full, so each log line carries the whole encoded flow.
        return "ServiceInfoDO(id=" + this.getId() + ", serviceName=" + this.getServiceName() + ", url=" + this.getUrl() + ", description=" + this.getDescription() + ", state=" + this.getState() + ", serviceType=" + this.getServiceType() + ", createBy=" + this.getCreateBy() + ", createTime=" + this.getCreateTime() + ", updateBy=" + this.getUpdateBy() + ", updateTime=" + this.getUpdateTime() + ", serviceCode=" + this.getServiceCode() + ", delFlag=" + this.getDelFlag() + ", regionCode=" + this.getRegionCode() + ", releaseTime=" + this.getReleaseTime() + ", tenantId=" + this.getTenantId() + ", flowXml=" + this.getFlowXml() + ", rejectReason=" + this.getRejectReason() + ", isAuthorization=" + this.getIsAuthorization() + ", tags=" + this.getTags() + ", catalog=" + this.getCatalog() + ", capableType=" + this.getCapableType() + ", isApply=" + this.getIsApply() + ")";
    }
}
