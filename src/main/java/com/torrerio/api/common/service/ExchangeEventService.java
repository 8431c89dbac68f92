package com.torrerio.api.common.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Converts exchange parameters between URL-parameter, JSON and XML text forms.
 */
public interface ExchangeEventService {
    /**
     * 根据不同xml(URLPARAM、JSON、XML)转json
     *
     * @param param    如果是URLPARAM,param必须是json字符串
     * @param type
     * @param alertStr
     * @return
     */
    String changeExchangeTextToJsonString(String param, Integer type, String alertStr);

    /**
     * json转为urlparam 传输在url后的json形式
     *
     * @param jsonObj
     * @param targetParam
     * @return
     */
    JSONObject convertJsonToUrlparamJson(JSONObject jsonObj,String targetParam);
}
