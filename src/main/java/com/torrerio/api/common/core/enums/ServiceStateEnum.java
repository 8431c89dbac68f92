/*
 * Maps six service states to string codes "0" to "5" and descriptions; codes are Strings, so
 * compare them with equals, not as numbers.
 */
package com.torrerio.api.common.core.enums;

/**
 * 服务状态枚举类
 *
 */
public enum ServiceStateEnum {
    APPROVING("0","待审核"),
    PUBLISHED("1","已发布"),
    REJECTED("2", "已驳回"),
    SUSPEND("3","已挂起"),
    OFFLINE_APPROVING("4", "下线待审核"),
    OFFLINE("5", "已下线");

    private String code;
    private String desc;

    ServiceStateEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
