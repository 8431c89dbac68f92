/*
 * Resolves a relationship record to its event. The record's event type picks one of four loaders,
 * and each reads the matching entity by primary key through the shared generic EntityMapper, then
 * wraps it in an EventInfoDTO. Every loader follows the same order: it rejects a blank event id
 * with AppException, returns null when no row exists, and otherwise sets the entity on a new DTO
 * and copies the relationship's same-named properties onto it. Callers therefore see three
 * outcomes: a filled DTO, null for a dangling id, or an exception for bad input.
 */
package com.torrerio.api.common.service.impl;

import com.torrerio.api.common.core.domin.CrypteInfoDO;
import com.torrerio.api.common.core.domin.ExchangeInfoDO;
import com.torrerio.api.common.core.domin.RelationshipsServiceResourceEventDO;
import com.torrerio.api.common.core.domin.ScriptInfoDO;
import com.torrerio.api.common.core.domin.TokenInfoDO;
import com.torrerio.api.common.core.dto.EventInfoDTO;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.mybatis.mapper.EntityMapper;
import com.torrerio.api.common.service.CommonEventService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * common事件服务
 */
@Service
public class CommonEventServiceImpl implements CommonEventService {

    /**
     * Generic mapper shared by all loaders; the entity class passed to selectByPrimaryKey chooses
     * the table.
     */
    @Autowired
    private EntityMapper entityMapper;


    /**
     * 根据关系信息，获取具体事件信息的方法
     *
     * @param rel
     * @return
     */
    @Override
    public EventInfoDTO getEventByRel(RelationshipsServiceResourceEventDO rel) {
        // A null event type makes the string switch throw NullPointerException before any case is
        // tried.
        String eventType = rel.getEventType();
        // 获取事件信息，并且放入EventInfoDTO对象中，不同事件获取方式不同
        switch (eventType) {
            case "token":
                return getTokenEvent(rel);
            case "exchange":
                return getExchangeEvent(rel);
            case "encrypt":
                return getCrypteEvent(rel);
            case "script":
                return getScriptEvent(rel);
            // Type strings are matched case-sensitively, so "Token" falls here and raises
            // AppException.
            default:
                throw new AppException("获取事件列表失败：错误的eventType：" + eventType);
        }
    }

    /**
     * 根据关系，获取Token事件的方法
     *
     * @return
     */
    private EventInfoDTO getTokenEvent(RelationshipsServiceResourceEventDO rel) {
        if (StringUtils.isBlank(rel.getEventId())) {
            throw new AppException("获取事件失败，事件id " + rel.getEventId());
        }
        // The relationship's event id is used as the primary key of the token row.
        TokenInfoDO tokenInfoDO = entityMapper.selectByPrimaryKey(TokenInfoDO.class, rel.getEventId());
        if (tokenInfoDO == null) {
            // Null, not an exception, signals that the relationship points at a missing event;
            // getEventByRel passes it straight to the caller.
            return null;
        }
        EventInfoDTO eventInfoDTO = new EventInfoDTO();
        eventInfoDTO.setTokenInfo(tokenInfoDO);
        // BeanUtils.copyProperties copies each property that is readable on rel and writable on
        // the DTO under the same name and a compatible type.
        BeanUtils.copyProperties(rel, eventInfoDTO);
        return eventInfoDTO;
    }

    /**
     * 根据关系，获取数据交换事件的方法
     *
     * @return
     */
    private EventInfoDTO getExchangeEvent(RelationshipsServiceResourceEventDO rel) {
        if (StringUtils.isBlank(rel.getEventId())) {
            throw new AppException("获取事件失败，事件id " + rel.getEventId());

        }
        ExchangeInfoDO exchangeInfoDO = entityMapper.selectByPrimaryKey(ExchangeInfoDO.class, rel.getEventId());
        if (exchangeInfoDO == null) {
            return null;
        }
        EventInfoDTO eventInfoDTO = new EventInfoDTO();
        eventInfoDTO.setExchangeInfoDO(exchangeInfoDO);
        BeanUtils.copyProperties(rel, eventInfoDTO);
        return eventInfoDTO;
    }

    /**
     * 根据关系，获取加密事件的方法
     *
     * @return
     */
    private EventInfoDTO getCrypteEvent(RelationshipsServiceResourceEventDO rel) {
        if (StringUtils.isBlank(rel.getEventId())) {
            throw new AppException("获取事件失败，事件id " + rel.getEventId());

        }
        CrypteInfoDO crypteInfoDO = entityMapper.selectByPrimaryKey(CrypteInfoDO.class, rel.getEventId());
        if (crypteInfoDO == null) {
            return null;
        }
        EventInfoDTO eventInfoDTO = new EventInfoDTO();
        eventInfoDTO.setCrypteInfoDO(crypteInfoDO);
        BeanUtils.copyProperties(rel, eventInfoDTO);
        return eventInfoDTO;
    }



    /**
     * 根据关系，获取脚本事件的方法
     *
     * @return
     */
    private EventInfoDTO getScriptEvent(RelationshipsServiceResourceEventDO rel) {
        if (StringUtils.isBlank(rel.getEventId())) {
            throw new AppException("获取事件失败，事件id " + rel.getEventId());
        }
        ScriptInfoDO scriptInfoDO = entityMapper.selectByPrimaryKey(ScriptInfoDO.class, rel.getEventId());
        if (scriptInfoDO == null) {
            return null;
        }
        EventInfoDTO eventInfoDTO = new EventInfoDTO();
        eventInfoDTO.setScriptInfoDO(scriptInfoDO);
        BeanUtils.copyProperties(rel, eventInfoDTO);
        return eventInfoDTO;
    }

}
