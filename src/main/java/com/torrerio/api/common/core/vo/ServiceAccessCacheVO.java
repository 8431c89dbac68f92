/*
 * Represents one router cache entry as a key, its value and the name of the access party it
 * belongs to, with a full constructor and an empty one.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "router缓存对象")
public class ServiceAccessCacheVO {
    @Schema(title = "缓存key")
    private String key;

    @Schema(title = "缓存值")
    private String value;

    @Schema(title = "缓存对应的接入方名称")
    private String accessName;
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public ServiceAccessCacheVO(String key, String value, String accessName) {
        this.key = key;
        this.value = value;
        this.accessName = accessName;
    }

    /**
     * Leaves all three fields null until the setters run, which lets frameworks create the object
     * before filling it.
     */
    public ServiceAccessCacheVO() {
    }
}
