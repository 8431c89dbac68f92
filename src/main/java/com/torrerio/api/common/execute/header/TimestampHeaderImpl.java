/*
 * Handles Timestamp(...) by returning the current epoch time as a decimal string; the parameter
 * maps are ignored.
 */
package com.torrerio.api.common.execute.header;

import com.alibaba.druid.util.StringUtils;
import com.torrerio.api.expand.header.AbstractHeader;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * @className TimestampHeaderImpl
 * @description 获取秒或毫秒时间戳
 */
@Service
public class TimestampHeaderImpl implements AbstractHeader {
    @Override
    public String getHeaderValue() {
        return "Timestamp(";
    }

    @Override
    public String handleHeaderValue(String originalValue, final Map<String, String> headerParamMap, final Map<String, AbstractHeader> headerServiceMap) {
        // Only the exact text Timestamp(s) gives seconds, by integer division of the milliseconds
        // by 1000; Timestamp(ms) and any other argument, including one with spaces, give
        // milliseconds.
        if (StringUtils.equals(originalValue, "Timestamp(s)")) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }
        if (StringUtils.equals(originalValue, "Timestamp(ms)")) {
            return String.valueOf(System.currentTimeMillis());
        }
        return String.valueOf(System.currentTimeMillis());
    }

    public String getHandlerName() {
        return "Timestamp";
    }

    public String getHandlerSample() {
        return "Timestamp(s) 或 Timestamp(ms)";
    }

    public String getHandlerDescription() {
        return "获取秒或毫秒时间戳";
    }
}
