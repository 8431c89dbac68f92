/*
 * Base bean for configuration entities carrying an id and a name, with protected hooks that copy
 * those fields onto another instance.
 */
package com.torrerio.api.common.core.dto;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 数据源等配置实体的基础字段
 */
public class MagicEntity {
    @Schema(title = "主键")
    private String id;
    @Schema(title = "名称")
    private String name;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 复制展示用的基础字段
     */
    protected void simple(MagicEntity target) {
        target.setId(this.id);
        target.setName(this.name);
    }

    /**
     * 复制全部基础字段
     */
    protected void copyTo(MagicEntity target) {
        // Builds on simple, so whatever simple copies is always part of a full copy.
        simple(target);
    }
}
