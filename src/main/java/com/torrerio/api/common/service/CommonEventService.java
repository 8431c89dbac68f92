/*
 * Declares the lookup that turns one service-resource-event relationship record into the event
 * details it refers to.
 */
package com.torrerio.api.common.service;

import com.torrerio.api.common.core.domin.RelationshipsServiceResourceEventDO;
import com.torrerio.api.common.core.dto.EventInfoDTO;

public interface CommonEventService {


    /**
     *
     *根据关系信息，获取事件信息的方法
     * @param rel
     * @return
     */
    EventInfoDTO getEventByRel(RelationshipsServiceResourceEventDO rel);



}
