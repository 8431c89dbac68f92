/*
 * Bundles a service record with its executable node list and the id of a return node, forming the
 * plan for one run.
 */
package com.torrerio.api.common.core.dto.execute;

import com.torrerio.api.common.core.domin.ServiceInfoDO;

import java.util.List;

public class ServiceExecuteDTO {
    private ServiceInfoDO serviceInfo;
    List<NodeExecuteDTO> nodeList;
    /**
     * Nothing here checks that this id matches a node in nodeList or a node flagged as a return
     * node. The list is stored by reference and has package access.
     */
    private String returnNodeId;

    public ServiceInfoDO getServiceInfo() {
        return serviceInfo;
    }

    public List<NodeExecuteDTO> getNodeList() {
        return nodeList;
    }

    public String getReturnNodeId() {
        return returnNodeId;
    }

    public void setServiceInfo(ServiceInfoDO serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setNodeList(List<NodeExecuteDTO> nodeList) {
        this.nodeList = nodeList;
    }

    public void setReturnNodeId(String returnNodeId) {
        this.returnNodeId = returnNodeId;
    }

    public String toString() {
        return "ServiceExecuteDTO(serviceInfo=" + this.getServiceInfo() + ", nodeList=" + this.getNodeList() + ", returnNodeId=" + this.getReturnNodeId() + ")";
    }
}
