/*
 * Handles Uuid() by returning a new value from UUIDGenerator on each call; the input and both maps
 * are ignored.
 */
package com.torrerio.api.common.execute.header;

import com.torrerio.api.common.utils.UUIDGenerator;
import com.torrerio.api.expand.header.AbstractHeader;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 *    @className UuidHeaderImpl
 *    @describe uuid获取服务
 */
@Service
public class UuidHeaderImpl implements AbstractHeader {
    @Override
    public String getHeaderValue() {
        // The prefix includes the closing parenthesis, so a form like Uuid(x) is not routed here.
        return "Uuid()";
    }

    @Override
    public String handleHeaderValue(String originalValue, final Map<String, String> headerParamMap, final Map<String, AbstractHeader> headerServiceMap) {
        return UUIDGenerator.generate();
    }

    public String getHandlerName() {
        return "Uuid";
    }

    public String getHandlerSample() {
        return "Uuid()";
    }

    public String getHandlerDescription() {
        return "获取uuid";
    }
}
