/*
 * Collects the filters for a paged service query, both single values and lists, on top of
 * PageQueryQO's paging fields; each field has a plain getter and setter, and all seven appear in
 * toString.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

@Schema(title = "服务查询实体")
public class ServiceInfoQO extends  PageQueryQO{

    @Schema(title = "服务名称")
    private  String serviceName;
    @Schema(title = "服务名称列表")
    private List serviceNameList;

    @Schema(title = "服务状态")
    private  String state;

    @Schema(title = "服务标识")
    private String serviceCode;

    /**
     * Also a raw List, shared by reference in the same way as serviceNameList.
     */
    @Schema(title = "所属目录")
    private List catalog;

    @Schema(title = "服务能力类型")
    private String capableType;

    @Schema(title = "是否可申请,0否、1是，默认为1")
    private String isApply;

    public String getServiceName() {
        return serviceName;
    }

    public List getServiceNameList() {
        return serviceNameList;
    }

    public String getState() {
        return state;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public List getCatalog() {
        return catalog;
    }

    public String getCapableType() {
        return capableType;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceNameList(List serviceNameList) {
        this.serviceNameList = serviceNameList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setCatalog(List catalog) {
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
        // Lists print through their own toString, and null fields print as "null".
        return "ServiceInfoQO(serviceName=" + this.getServiceName() + ", serviceNameList=" + this.getServiceNameList() + ", state=" + this.getState() + ", serviceCode=" + this.getServiceCode() + ", catalog=" + this.getCatalog() + ", capableType=" + this.getCapableType() + ", isApply=" + this.getIsApply() + ")";
    }
}
