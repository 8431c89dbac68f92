/*
 * Presents one ScriptTypeEnum constant as a bean. The constructor copies the constant's engine
 * name, display name and sample script into fields, which the getters then expose.
 */
package com.torrerio.api.common.core.vo;

import com.torrerio.api.common.core.enums.ScriptTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "脚本类型信息")
public class ScriptTypeVO {

    @Schema(title = "引擎名称")
    private String engineName;

    @Schema(title = "显示名称")
    private String displayName;

    @Schema(title = "脚本示例")
    private String simple;

    /**
     * The enum is read only here, so later setter calls change only this object. A null argument
     * throws NullPointerException on the first getter call.
     */
    public ScriptTypeVO(ScriptTypeEnum scriptTypeEnum) {
        this.engineName = scriptTypeEnum.getEngineName();
        this.displayName = scriptTypeEnum.getDisplayName();
        this.simple = scriptTypeEnum.getSimple();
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

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

}
