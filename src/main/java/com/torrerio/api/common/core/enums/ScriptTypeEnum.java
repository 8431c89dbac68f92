/*
 * Lists the supported script engines, each with an engine name, a display name and a sample
 * script, all readable through getters.
 */
package com.torrerio.api.common.core.enums;

/**
 * 脚本类型枚举类
 */
public enum ScriptTypeEnum {

    /**
     * The third value is a sample script whose handle function returns its argument unchanged.
     */
    JAVASCRIPT("javascript", "JavaScript", "function handle(value) { return value; }");

    private String engineName;

    private String displayName;

    private String simple;

    ScriptTypeEnum(String engineName, String displayName, String simple) {
        this.engineName = engineName;
        this.displayName = displayName;
        this.simple = simple;
    }

    public String getEngineName() {
        return engineName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSimple() {
        return simple;
    }
}
