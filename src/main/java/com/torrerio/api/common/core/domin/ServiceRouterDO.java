/*
 * Holds one routing entry for the SERVICE_ROUTER table, pairing a service's identity with a target
 * address and its access, alarm and validation settings. Many fields share names with
 * ServiceInfoDO and ServiceDocDO, but some differ in type or name. Here state, serviceType and
 * isAuthorization are Integers where ServiceInfoDO uses Strings, and the timestamps are createdAt
 * and updatedAt rather than createTime and updateTime. Copying between these beans therefore needs
 * explicit conversion, for example "1" to 1, because a copy matching on name and type would skip
 * those fields. Fields are plain getters and setters with no checks, and toString lists them all.
 */
package com.torrerio.api.common.core.domin;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 服务路由表
 *
 */
@Table(name = "SERVICE_ROUTER")
public  class ServiceRouterDO {

    /**
     * Key of the route row, separate from serviceId, which links the route to its service.
     */
    @Id
    private String id;

    private String themeCode;

    private String serviceCode;

    /**
     * targetUrl and serviceUrl are independent strings; nothing in this class derives one from the
     * other.
     */
    private String targetUrl;

    private String serviceId;

    /**
     * Stored as an opaque string that this class neither generates nor validates.
     */
    private String accessUuid;

    /**
     * Nullable Integer status; this class does not document its code values.
     */
    private Integer state;

    /**
     * Free text, with no set of allowed values enforced here.
     */
    private String method;

    private String regionCode;

    private Integer serviceType;

    private String serviceName;

    private String themeName;

    private String themeType;

    /**
     * alarmRule and paramCheckRule are opaque strings, and their format is interpreted outside
     * this class.
     */
    private String alarmRule;

    private String accessRegionCode;

    private String systemName;

    private Date createdAt;

    private Date updatedAt;

    private String tenantId;

    /**
     * Integer form of the authorization flag that ServiceInfoDO holds as a String.
     */
    private Integer isAuthorization;

    private String paramCheckRule;

    /**
     * These documentation and parameter JSON fields share names with ServiceDocDO's but are
     * separate strings, so updating one bean leaves the other unchanged.
     */
    private String inDoc;

    private String outDoc;

    private String serviceUrl;

    private String inParam;

    private String outParam;

    public String getId() {
        return id;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getAccessUuid() {
        return accessUuid;
    }

    public Integer getState() {
        return state;
    }

    public String getMethod() {
        return method;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeType() {
        return themeType;
    }

    public String getAlarmRule() {
        return alarmRule;
    }

    public String getAccessRegionCode() {
        return accessRegionCode;
    }

    public String getSystemName() {
        return systemName;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this entry; setCreatedAt and
     * setUpdatedAt keep the caller's reference the same way.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getTenantId() {
        return tenantId;
    }

    public Integer getIsAuthorization() {
        return isAuthorization;
    }

    public String getParamCheckRule() {
        return paramCheckRule;
    }

    public String getInDoc() {
        return inDoc;
    }

    public String getOutDoc() {
        return outDoc;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getInParam() {
        return inParam;
    }

    public String getOutParam() {
        return outParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setAccessUuid(String accessUuid) {
        this.accessUuid = accessUuid;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public void setAlarmRule(String alarmRule) {
        this.alarmRule = alarmRule;
    }

    public void setAccessRegionCode(String accessRegionCode) {
        this.accessRegionCode = accessRegionCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setIsAuthorization(Integer isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public void setParamCheckRule(String paramCheckRule) {
        this.paramCheckRule = paramCheckRule;
    }

    public void setInDoc(String inDoc) {
        this.inDoc = inDoc;
    }

    public void setOutDoc(String outDoc) {
        this.outDoc = outDoc;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setInParam(String inParam) {
        this.inParam = inParam;
    }

    public void setOutParam(String outParam) {
        this.outParam = outParam;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order, with the documentation and parameter JSON in
        // full; null fields appear as "null".
        return "ServiceRouterDO(id=" + this.getId() + ", themeCode=" + this.getThemeCode() + ", serviceCode=" + this.getServiceCode() + ", targetUrl=" + this.getTargetUrl() + ", serviceId=" + this.getServiceId() + ", accessUuid=" + this.getAccessUuid() + ", state=" + this.getState() + ", method=" + this.getMethod() + ", regionCode=" + this.getRegionCode() + ", serviceType=" + this.getServiceType() + ", serviceName=" + this.getServiceName() + ", themeName=" + this.getThemeName() + ", themeType=" + this.getThemeType() + ", alarmRule=" + this.getAlarmRule() + ", accessRegionCode=" + this.getAccessRegionCode() + ", systemName=" + this.getSystemName() + ", createdAt=" + this.getCreatedAt() + ", updatedAt=" + this.getUpdatedAt() + ", tenantId=" + this.getTenantId() + ", isAuthorization=" + this.getIsAuthorization() + ", paramCheckRule=" + this.getParamCheckRule() + ", inDoc=" + this.getInDoc() + ", outDoc=" + this.getOutDoc() + ", serviceUrl=" + this.getServiceUrl() + ", inParam=" + this.getInParam() + ", outParam=" + this.getOutParam() + ")";
    }
}
