package com.torrerio.api.common.service;

import com.torrerio.api.common.core.domin.RelationshipsServiceResourceEventDO;
import com.torrerio.api.common.core.dto.execute.NodeExecuteDTO;

import java.util.List;
import java.util.Map;

/**
 * Parses a flow definition into the ordered list of nodes to execute, using the relationship rows
 * and the event order given.
 */
public interface FlowXmlService {

    /**
     *
     * @param flowXml 流程图信息
     * @param eventRelList 关系数据
     * @param serviceId 服务id
     * @param resourceIdList servcie-resourceId关系表
     * @param params 空间节点参数
     * @return
     */
    List<NodeExecuteDTO> analysisXml(String flowXml, List<RelationshipsServiceResourceEventDO> eventRelList, String serviceId, List<String> resourceIdList, Map<String,String> params);

}
