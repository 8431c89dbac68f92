/*
 * Three parameter structures numbered 1 to 3; callers pass the getCode value, as the exchange
 * tests do for URLPARAM, JSON and XML.
 */
package com.torrerio.api.common.core.enums;

/**
 * 参数结构类型枚举类，code与ExchangeInfoDO的sourceType、targetType一致
 */
public enum JsonXmlEnum {

    URLPARAM(1, "url参数"),

    JSON(2, "json结构的body参数"),

    XML(3, "xml结构的body参数");

    private int code;

    private String name;

    JsonXmlEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
