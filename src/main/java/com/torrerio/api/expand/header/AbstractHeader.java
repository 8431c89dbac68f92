package com.torrerio.api.expand.header;

import java.util.Map;

/**
 * 请求头值处理服务，一个实现处理一种请求头函数
 */
public interface AbstractHeader {

    /**
     * @return 请求头函数的前缀，如 Sha256(
     */
    String getHeaderValue();

    /**
     * @param originalValue    原始值
     * @param headerParamMap   请求头参数
     * @param headerServiceMap 所有请求头处理服务
     * @return 处理后请求头值
     */
    String handleHeaderValue(String originalValue, Map<String, String> headerParamMap, Map<String, AbstractHeader> headerServiceMap);
}
