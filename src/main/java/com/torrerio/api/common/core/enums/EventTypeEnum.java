/*
 * Two execution moments, before and after, each with a lowercase code read through getCode; the
 * display name has no getter.
 */
package com.torrerio.api.common.core.enums;

/**
 * 事件执行时机枚举类
 */
public enum EventTypeEnum {

    BEFORE("before", "执行前"),

    AFTER("after", "执行后");

    private String code;

    private String name;

    EventTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }
}
