/*
 * Data record mapped to the API_INFO table, describing one registered API. It stores the API's URL
 * and extra URL info, HTTP method, name, description and supplier, plus its input and output
 * parameter structures, a web service template and a source marker. A tenant id and delete flag
 * complete it. It has only getters, setters and an all-field toString, and ApiClient sends it
 * directly in testApi.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "API_INFO")
@Schema(title = "API资源")
public class ApiInfoDO {

    @Id
    @Schema(title = "主键")
    private String id;

    @Schema(title = "资源ID")
    private String resourceId;

    @Schema(title = "查询URL")
    private String url;

    @Schema(title = "接口描述")
    private String description;

    /**
     * requestMethod is free text, so nothing here limits it to valid HTTP verbs or a fixed letter
     * case.
     */
    @Schema(title = "HTTP请求方法")
    private String requestMethod;

    @Schema(title = "接口名称")
    private String name;

    @Schema(title = "接口提供方")
    private String apiSupplier;

    /**
     * delFlag is a boxed Integer, so it may be null when unset; unboxing that null into an int
     * throws NullPointerException.
     */
    @Schema(title = "删除标识")
    private Integer delFlag;

    @Schema(title = "租户ID")
    private String tenantId;

    /**
     * inParam and outParam keep their structures as plain strings; this class neither parses nor
     * checks them.
     */
    @Schema(title = "传入参数结构")
    private String inParam;

    @Schema(title = "Web服务模板")
    private String webserviceTemp;

    @Schema(title = "来源标识")
    private String sourceFlag;

    @Schema(title = "传出参数结构")
    private String outParam;

    /**
     * urlInfo is a separate string from url, and the two are stored independently with no link
     * enforced between them.
     */
    @Schema(title = "url信息")
    private String urlInfo;

    public String getId() {
        return id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getName() {
        return name;
    }

    public String getApiSupplier() {
        return apiSupplier;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getInParam() {
        return inParam;
    }

    public String getWebserviceTemp() {
        return webserviceTemp;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public String getOutParam() {
        return outParam;
    }

    public String getUrlInfo() {
        return urlInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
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

    public void setWebserviceTemp(String webserviceTemp) {
        this.webserviceTemp = webserviceTemp;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setOutParam(String outParam) {
        this.outParam = outParam;
    }

    public void setUrlInfo(String urlInfo) {
        this.urlInfo = urlInfo;
    }

    /**
     * Concatenates every field through its getter; a null field prints as the word null.
     */
    public String toString() {
        return "ApiInfoDO(id=" + this.getId() + ", resourceId=" + this.getResourceId() + ", url=" + this.getUrl() + ", description=" + this.getDescription() + ", requestMethod=" + this.getRequestMethod() + ", name=" + this.getName() + ", apiSupplier=" + this.getApiSupplier() + ", delFlag=" + this.getDelFlag() + ", tenantId=" + this.getTenantId() + ", inParam=" + this.getInParam() + ", webserviceTemp=" + this.getWebserviceTemp() + ", sourceFlag=" + this.getSourceFlag() + ", outParam=" + this.getOutParam() + ", urlInfo=" + this.getUrlInfo() + ")";
    }
}
