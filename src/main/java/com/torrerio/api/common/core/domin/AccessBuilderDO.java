/*
 * Plain data record mapped to the ACCESS_BUILDER table. It holds one access party's system,
 * developer, builder contact, network and tenant details, plus create and update audit fields and
 * a delete flag. It has only getters, setters and a toString that prints every field.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table name here must match the ACCESS_BUILDER table, since the mapping finds the rows
 * through it. The Schema titles only describe fields for API documentation and do not affect
 * storage.
 */
@Table(name = "ACCESS_BUILDER")
@Schema(title = "厂商信息")
public class AccessBuilderDO {
    @Id
    @Schema(title = "主键")
    private String id;

    @Schema(title = "创建人")
    private String createBy;

    /**
     * createTime and updateTime are mutable java.util.Date objects, and the getters return the
     * stored instance itself, so a caller that changes the returned Date changes this record.
     */
    @Schema(title = "创建时间")
    private Date createTime;

    @Schema(title = "更新人")
    private String updateBy;

    @Schema(title = "更新时间")
    private Date updateTime;

    /**
     * delFlag is a primitive int, so an unset record reads 0 rather than null. ApiInfoDO keeps the
     * same flag as a nullable Integer.
     */
    @Schema(title = "删除标识")
    private int delFlag;

    @Schema(title = "系统名称")
    private String systemName;

    @Schema(title = "类别")
    private String categoryType;

    @Schema(title = "行政区域")
    private String regionCode;

    @Schema(title = "软件开发商")
    private String softwareDeveloper;

    @Schema(title = "开发商姓名")
    private String developerContactName;

    @Schema(title = "开发商联系号码")
    private String developerContactPhone;

    @Schema(title = "建设单位")
    private String builder;

    @Schema(title = "需求方代码")
    private String builderCode;

    @Schema(title = "建设单位联系人姓名")
    private String builderContactName;

    @Schema(title = "建设单位联系人号码")
    private String  builderContactPhone;

    @Schema(title = "线路名称")
    private String  builderRouteName;

    /**
     * builderIp is free text; no setter here checks its format or that it holds a single address.
     */
    @Schema(title = "使用方IP地址")
    private String  builderIp;

    /**
     * builderState is also a primitive int that defaults to 0, so a missing state cannot be told
     * apart from a stored 0.
     */
    @Schema(title = "记录状态")
    private int  builderState;

    @Schema(title = "租户ID")
    private String  tenantId;

    @Schema(title = "厂商类型")
    private String builderType;

    public String getId() {
        return id;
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

    public int getDelFlag() {
        return delFlag;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getSoftwareDeveloper() {
        return softwareDeveloper;
    }

    public String getDeveloperContactName() {
        return developerContactName;
    }

    public String getDeveloperContactPhone() {
        return developerContactPhone;
    }

    public String getBuilder() {
        return builder;
    }

    public String getBuilderCode() {
        return builderCode;
    }

    public String getBuilderContactName() {
        return builderContactName;
    }

    public String getBuilderContactPhone() {
        return builderContactPhone;
    }

    public String getBuilderRouteName() {
        return builderRouteName;
    }

    public String getBuilderIp() {
        return builderIp;
    }

    public int getBuilderState() {
        return builderState;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getBuilderType() {
        return builderType;
    }

    /**
     * Every setter stores its argument as given, null included, with no validation.
     */
    public void setId(String id) {
        this.id = id;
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

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setSoftwareDeveloper(String softwareDeveloper) {
        this.softwareDeveloper = softwareDeveloper;
    }

    public void setDeveloperContactName(String developerContactName) {
        this.developerContactName = developerContactName;
    }

    public void setDeveloperContactPhone(String developerContactPhone) {
        this.developerContactPhone = developerContactPhone;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public void setBuilderCode(String builderCode) {
        this.builderCode = builderCode;
    }

    public void setBuilderContactName(String builderContactName) {
        this.builderContactName = builderContactName;
    }

    public void setBuilderContactPhone(String builderContactPhone) {
        this.builderContactPhone = builderContactPhone;
    }

    public void setBuilderRouteName(String builderRouteName) {
        this.builderRouteName = builderRouteName;
    }

    public void setBuilderIp(String builderIp) {
        this.builderIp = builderIp;
    }

    public void setBuilderState(int builderState) {
        this.builderState = builderState;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setBuilderType(String builderType) {
        this.builderType = builderType;
    }

    /**
     * Builds the text from the getters, so contact names, phone numbers and the IP address all
     * appear in any log line that prints this object. A null field shows as the word null.
     */
    public String toString() {
        return "AccessBuilderDO(id=" + this.getId() + ", createBy=" + this.getCreateBy() + ", createTime=" + this.getCreateTime() + ", updateBy=" + this.getUpdateBy() + ", updateTime=" + this.getUpdateTime() + ", delFlag=" + this.getDelFlag() + ", systemName=" + this.getSystemName() + ", categoryType=" + this.getCategoryType() + ", regionCode=" + this.getRegionCode() + ", softwareDeveloper=" + this.getSoftwareDeveloper() + ", developerContactName=" + this.getDeveloperContactName() + ", developerContactPhone=" + this.getDeveloperContactPhone() + ", builder=" + this.getBuilder() + ", builderCode=" + this.getBuilderCode() + ", builderContactName=" + this.getBuilderContactName() + ", builderContactPhone=" + this.getBuilderContactPhone() + ", builderRouteName=" + this.getBuilderRouteName() + ", builderIp=" + this.getBuilderIp() + ", builderState=" + this.getBuilderState() + ", tenantId=" + this.getTenantId() + ", builderType=" + this.getBuilderType() + ")";
    }
}
