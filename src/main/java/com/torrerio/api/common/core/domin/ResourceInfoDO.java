/*
 * Holds one row of the RESOURCE_INFO table as a plain mutable bean. Each column is a private field
 * read and written through a matching getter and setter, with no validation, defaults or derived
 * values. The javax.persistence annotations name the table and its key column, and the Swagger
 * @Schema titles label each field in generated API docs. Callers fill an instance with setters,
 * pass it to the persistence or web layer, and read it back through getters; toString renders
 * every field for logging. Instances compare by identity, since the class declares nothing beyond
 * accessors and toString.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 资源信息表
 * </p>
 *
 */
@Table(name = "RESOURCE_INFO")
@Schema(title = "资源信息表")
public  class ResourceInfoDO {

    /**
     * Primary key held as a String, so any id generation happens outside this class, and nothing
     * here rejects null or duplicate values.
     */
    @Id
    @Schema(title = "用户ID，唯一标识一个资源")
    private String id;

    /**
     * Audit columns start here: creation and update time and the users who made them. The setters
     * store whatever they are given, so keeping updateTime at or after createTime is the caller's
     * job.
     */
    @Schema(title = "创建时间")
    private Date createTime;

    @Schema(title = "更新时间")
    private Date updateTime;

    @Schema(title = "创建人")
    private String createBy;

    @Schema(title = "更新人")
    private String updateBy;

    /**
     * Soft-delete marker; its schema title gives 0 for a live row and 1 for a deleted one. It is a
     * boxed Integer, so an unset flag is null rather than 0, and a test such as delFlag == 0
     * throws NullPointerException through unboxing.
     */
    @Schema(title = "是否删除 0:正常 1:已删除")
    private Integer delFlag;

    @Schema(title = "资源名称")
    private String resTitle;

    @Schema(title = "资源编码")
    private String resCode;

    @Schema(title = "资源类型")
    private String resType;

    @Schema(title = "资源能力类型")
    private String resCapableType;

    @Schema(title = "真实地址")
    private String resUrl;

    @Schema(title = "关键字")
    private String resKeyWords;

    /**
     * Year and update period are free text, so a value like "2020" is neither parsed nor
     * range-checked here.
     */
    @Schema(title = "资源年份")
    private String resYear;

    @Schema(title = "更新周期")
    private String resUpdatePeriod;

    @Schema(title = "描述信息")
    private String resDescription;

    @Schema(title = "资源缩略图")
    private String resIcon;

    @Schema(title = "扩展信息")
    private String resSource;

    @Schema(title = "图例")
    private String resLegend;

    /**
     * resSr and resSpheroid name the coordinate system and its ellipsoid; the four extent values
     * below are only meaningful in that system.
     */
    @Schema(title = "坐标系")
    private String resSr;

    @Schema(title = "资源坐标系所属椭球体")
    private String resSpheroid;

    /**
     * The extent is four nullable Doubles with no check that a min is at most its max. A width
     * computed as XMax minus XMin, e.g. 120.0 - 100.0 = 20.0, turns negative if the caller swaps
     * the pair.
     */
    @Schema(title = "资源范围XMIN")
    private Double resXMin;

    @Schema(title = "资源范围YMIN")
    private Double resYMin;

    @Schema(title = "资源范围XMAX")
    private Double resXMax;

    @Schema(title = "资源范围YMAX")
    private Double resYMax;

    /**
     * Start and end of the period the resource covers; no check keeps start before end.
     */
    @Schema(title = "资源开始时间")
    private Date resStartTime;

    @Schema(title = "资源结束时间")
    private Date resEndTime;

    /**
     * Key of a separate authentication record, held as a plain string; this class does not check
     * that the link exists.
     */
    @Schema(title = "资源鉴权信息ID")
    private String authId;

    @Schema(title = "资源目录")
    private String catalog;

    public String getId() {
        return id;
    }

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

    public Integer getDelFlag() {
        return delFlag;
    }

    public String getResTitle() {
        return resTitle;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResType() {
        return resType;
    }

    public String getResCapableType() {
        return resCapableType;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getResKeyWords() {
        return resKeyWords;
    }

    public String getResYear() {
        return resYear;
    }

    public String getResUpdatePeriod() {
        return resUpdatePeriod;
    }

    public String getResDescription() {
        return resDescription;
    }

    public String getResIcon() {
        return resIcon;
    }

    public String getResSource() {
        return resSource;
    }

    public String getResLegend() {
        return resLegend;
    }

    public String getResSr() {
        return resSr;
    }

    public String getResSpheroid() {
        return resSpheroid;
    }

    /**
     * Boxed value; assigning it to a primitive double throws NullPointerException while the field
     * is unset, and the same applies to the other three extent getters.
     */
    public Double getResXMin() {
        return resXMin;
    }

    public Double getResYMin() {
        return resYMin;
    }

    public Double getResXMax() {
        return resXMax;
    }

    public Double getResYMax() {
        return resYMax;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this bean. Every Date getter and setter in this class shares the reference the same
     * way.
     */
    public Date getResStartTime() {
        return resStartTime;
    }

    public Date getResEndTime() {
        return resEndTime;
    }

    public String getAuthId() {
        return authId;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setResTitle(String resTitle) {
        this.resTitle = resTitle;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public void setResCapableType(String resCapableType) {
        this.resCapableType = resCapableType;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setResKeyWords(String resKeyWords) {
        this.resKeyWords = resKeyWords;
    }

    public void setResYear(String resYear) {
        this.resYear = resYear;
    }

    public void setResUpdatePeriod(String resUpdatePeriod) {
        this.resUpdatePeriod = resUpdatePeriod;
    }

    public void setResDescription(String resDescription) {
        this.resDescription = resDescription;
    }

    public void setResIcon(String resIcon) {
        this.resIcon = resIcon;
    }

    public void setResSource(String resSource) {
        this.resSource = resSource;
    }

    public void setResLegend(String resLegend) {
        this.resLegend = resLegend;
    }

    public void setResSr(String resSr) {
        this.resSr = resSr;
    }

    public void setResSpheroid(String resSpheroid) {
        this.resSpheroid = resSpheroid;
    }

    public void setResXMin(Double resXMin) {
        this.resXMin = resXMin;
    }

    public void setResYMin(Double resYMin) {
        this.resYMin = resYMin;
    }

    public void setResXMax(Double resXMax) {
        this.resXMax = resXMax;
    }

    public void setResYMax(Double resYMax) {
        this.resYMax = resYMax;
    }

    public void setResStartTime(Date resStartTime) {
        this.resStartTime = resStartTime;
    }

    public void setResEndTime(Date resEndTime) {
        this.resEndTime = resEndTime;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order through its getter. Null fields print as
        // "null" and Dates use Date.toString, so no null checks are needed, but full text values
        // such as resUrl and resDescription appear in the output.
        return "ResourceInfoDO(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", createBy=" + this.getCreateBy() + ", updateBy=" + this.getUpdateBy() + ", delFlag=" + this.getDelFlag() + ", resTitle=" + this.getResTitle() + ", resCode=" + this.getResCode() + ", resType=" + this.getResType() + ", resCapableType=" + this.getResCapableType() + ", resUrl=" + this.getResUrl() + ", resKeyWords=" + this.getResKeyWords() + ", resYear=" + this.getResYear() + ", resUpdatePeriod=" + this.getResUpdatePeriod() + ", resDescription=" + this.getResDescription() + ", resIcon=" + this.getResIcon() + ", resSource=" + this.getResSource() + ", resLegend=" + this.getResLegend() + ", resSr=" + this.getResSr() + ", resSpheroid=" + this.getResSpheroid() + ", resXMin=" + this.getResXMin() + ", resYMin=" + this.getResYMin() + ", resXMax=" + this.getResXMax() + ", resYMax=" + this.getResYMax() + ", resStartTime=" + this.getResStartTime() + ", resEndTime=" + this.getResEndTime() + ", authId=" + this.getAuthId() + ", catalog=" + this.getCatalog() + ")";
    }
}
