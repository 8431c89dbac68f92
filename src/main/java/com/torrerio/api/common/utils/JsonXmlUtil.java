/*
 * Converts text between JSON and XML with Hutool's XML support and fastjson. xmlToJson converts
 * through Hutool's JSONObject and re-parses the result into a fastjson JSONObject, returning null
 * on failure. stringToJson tries JSON first and falls back to XML. The two is* checks probe a
 * string by attempting a parse. stringToJsonByConfig picks the parser from a JsonXmlEnum code, and
 * jsonToXml goes the other way.
 */
package com.torrerio.api.common.utils;

import cn.hutool.json.XML;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.enums.JsonXmlEnum;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonXmlUtil {

    private static final Logger logger = LoggerFactory.getLogger(JsonXmlUtil.class);

    /**
     * 将xml字符串转换成json
     */
    public static JSONObject xmlToJson(String xml) {
        JSONObject result = null;
        cn.hutool.json.JSONObject jsonObject = null;
        try {
            jsonObject = XML.toJSONObject(xml);
            // Serializing and re-parsing turns Hutool's JSONObject into fastjson's type.
            String s = JSON.toJSONString(jsonObject);
            result = JSONObject.parseObject(s);
        } catch (Exception e) {
            logger.error("xml转json失败",e);
        }
        return result;
    }

    /**
     * 将string字符串转换成json
     */
    public static JSONObject stringToJson(String source) {
        // A null source throws NullPointerException here. Example: the text "{\"a\":1}" wrapped in
        // quotes loses its outer quotes, then unescapeJava turns it into {"a":1}.
        if (source.startsWith("\"") && source.endsWith("\"")) {
            source = source.substring(1, source.length() - 1);
        }
        JSONObject result = null;
        try {
            result = JSON.parseObject(StringEscapeUtils.unescapeJava(source));
        } catch (Exception e) {
        }
        // A failed JSON parse leaves result null, so the same stripped source is then tried as
        // XML.
        if (result == null) {
            result = xmlToJson(source);
        }

        return result;
    }

    /**
     * 判断是否是xml
     */
    public static boolean isXmlString(String str) {
        JSONObject json = xmlToJson(str);
        // An empty object counts as not XML.
        if (json != null && json.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是json string
     */
    public static boolean isJsonString(String str) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(str);
        } catch (Exception e) {
        }
        if (jsonObject != null) {
            return true;
        }
        return false;
    }

    /**
     * 将string转换为json (走配置)
     */
    public static JSONObject stringToJsonByConfig(String source, Integer config) {
        // A null config defaults to JSON, and URLPARAM input is parsed as JSON too; parse errors
        // propagate here, unlike in stringToJson.
        if (config == null || JsonXmlEnum.JSON.getCode() == config || JsonXmlEnum.URLPARAM.getCode() == config) {
            return JSON.parseObject(source);
        }else if (JsonXmlEnum.XML.getCode() == config) {
            return xmlToJson(source);
        }else {
            // An unrecognised code gives null, not an exception.
            return null;
        }
    }

    /**
     * json字符串转xml字符串
     */
    public static String jsonToXml(String jsonString) {
        // Returned as "" when conversion fails.
        String xmlStr = "";
        cn.hutool.json.JSONObject jsonObject = null;
        try {
            jsonObject = new cn.hutool.json.JSONObject(jsonString);
            xmlStr = XML.toXml(jsonObject);
            // Only &gt; is turned back into >; other escaped entities stay as written.
            if (xmlStr.contains("&gt;")) {
                xmlStr = xmlStr.replaceAll("&gt;", ">");
            }
        } catch (Exception e) {
            logger.error("json转xml失败",e);
        }
        return xmlStr;
    }
}
