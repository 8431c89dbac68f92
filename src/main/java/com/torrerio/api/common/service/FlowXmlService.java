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
     * @param flowText
     * @param relationshipsServiceResourceEventDOList 关系数据
     * @param sertType
     * @param eventTypeList 事件关系顺序
     * @param urlParamMap
     * @return
     */
    List<NodeExecuteDTO> analysisXml(String flowText, List<RelationshipsServiceResourceEventDO> relationshipsServiceResourceEventDOList, String sertType, List<String> eventTypeList, Map<String,String> urlParamMap);

}
