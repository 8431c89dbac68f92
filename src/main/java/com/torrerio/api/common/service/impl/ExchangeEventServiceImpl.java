/*
 * Converts exchange parameter text between its stored forms and JSON.
 * changeExchangeTextToJsonString checks the text against the declared type and then normalises it.
 * XML becomes JSON text, URL-parameter JSON has its nested XML or JSON string values expanded into
 * objects, and plain JSON passes through. convertJsonToUrlparamJson goes the other way and turns
 * nested objects back into strings whose format follows a template object. Both rely on
 * JsonXmlUtil for format detection and XML conversion.
 */
package com.torrerio.api.common.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.enums.JsonXmlEnum;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.service.ExchangeEventService;
import com.torrerio.api.common.utils.JsonXmlUtil;

import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * exchange 服务实现类
 */
@Service
public class ExchangeEventServiceImpl implements ExchangeEventService {

    /**
     * 根据不同xml(URLPARAM、JSON、XML)转json
     *
     * @param param    如果是URLPARAM,param必须是json字符串
     * @param type
     * @param alertStr
     * @return
     */
    @Override
    public String changeExchangeTextToJsonString(String param, Integer type, String alertStr) {
        // Null, empty or whitespace-only input is returned unchanged without validation.
        if (StringUtils.isBlank(param)) {
            return param;
        }
        // The XML type requires XML text; every other type, URL parameters included, requires
        // JSON, and a mismatch raises AppException prefixed with alertStr.
        if (JsonXmlEnum.XML.getCode() == type) {
            if (!JsonXmlUtil.isXmlString(param)) {
                throw new AppException(alertStr + "参数结构为xml！");
            }
        } else {
            if (!JsonXmlUtil.isJsonString(param)) {
                throw new AppException(alertStr + "原始参数结构应为json！");
            }
        }


        // Only URL-parameter and XML types are rewritten; JSON text is returned as given.
        if (type == JsonXmlEnum.URLPARAM.getCode()) {
            param = convertUrlparamJson(param);
        } else if (type == JsonXmlEnum.XML.getCode()) {
            JSONObject jsonObject = JsonXmlUtil.xmlToJson(param);
            param = JSON.toJSONString(jsonObject);
        }
        return param;

    }

    /**
     * json转为urlparam 传输在url后的json形式
     *
     * @param jsonObj
     * @param targetParam
     * @return
     */
    @Override
    public JSONObject convertJsonToUrlparamJson(JSONObject jsonObj, String targetParam) {
        Set<Map.Entry<String, Object>> entries = jsonObj.entrySet();
        JSONObject resultTargetJson = new JSONObject();
        // An empty source yields an empty object without parsing targetParam.
        if (CollectionUtils.isEmpty(entries)) {
            return resultTargetJson;
        }
        JSONObject targetObj = JSON.parseObject(targetParam);
        for (Map.Entry<String, Object> entry : entries) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof JSONObject) {
                String targetValue = "";
                String sourceValue = targetObj.getString(key);
                // A nested object becomes a string only when the template has a non-blank value at
                // the same key, and its format mirrors that value. For example, source
                // {"body":{"a":1}} with template {"body":"{\"x\":0}"} gives {"body":"{\"a\":1}"},
                // while an XML template value gives XML text.
                if (StringUtils.isNotBlank(sourceValue)) {
                    if (JsonXmlUtil.isXmlString(sourceValue)) {
                        targetValue = JsonXmlUtil.jsonToXml(JSON.toJSONString(value));
                    } else {
                        targetValue = JSON.toJSONString(value);
                    }
                    resultTargetJson.put(key, targetValue);
                } else {
                    resultTargetJson.put(key, value);
                }
            } else {
                // Non-object values, arrays included, are copied unchanged.
                resultTargetJson.put(key, value);
            }
        }
        return resultTargetJson;
    }


    /**
     * urlparam 转json
     *
     * @param crjson
     * @return
     */
    private String convertUrlparamJson(String crjson) {
        JSONObject urlParamJson = JSON.parseObject(crjson);
        if (urlParamJson != null) {
            Set<String> keySet = urlParamJson.keySet();
            if (CollectionUtils.isNotEmpty(keySet)) {
                for (String key : keySet) {
                    Object o = urlParamJson.get(key);
                    // Only string values are inspected, and XML is tested before JSON, so a string
                    // matching both is parsed as XML. For example, {"q":"{\"a\":1}","n":"x"}
                    // becomes {"q":{"a":1},"n":"x"}.
                    if (o instanceof String) {
                        String value = (String) o;
                        if (JsonXmlUtil.isXmlString(value)) {
                            JSONObject jsonObject = JsonXmlUtil.xmlToJson(value);
                            urlParamJson.put(key, jsonObject);
                        } else if (JsonXmlUtil.isJsonString(value)) {
                            JSONObject jsonObject = JSON.parseObject(value);
                            urlParamJson.put(key, jsonObject);
                        }
                    }
                }
            }
            return JSON.toJSONString(urlParamJson);
        }
        // When parsing yields null, the original text is returned unchanged.
        return crjson;
    }


}
