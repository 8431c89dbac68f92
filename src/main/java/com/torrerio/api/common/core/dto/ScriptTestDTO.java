/*
 * Carries a stored script event together with three free-text samples, for the request header, the
 * URL parameters and the body, so one request can run the script against test input. It is a plain
 * mutable bean: every field starts null, and each setter stores whatever it receives without
 * checks.
 */
package com.torrerio.api.common.core.dto;

import com.torrerio.api.common.core.domin.ScriptInfoDO;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "脚本执行事件测试结构")
public class ScriptTestDTO {

    @Schema(title = "脚本执行事件对象")
    private ScriptInfoDO scriptInfoDO;

    @Schema(title = "请求头测试文本")
    private String headerText;

    @Schema(title = "url参数测试文本")
    private String urlText;

    @Schema(title = "请求体测试文本")
    private String bodyText;

    public ScriptInfoDO getScriptInfoDO() {
        return scriptInfoDO;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getUrlText() {
        return urlText;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setScriptInfoDO(ScriptInfoDO scriptInfoDO) {
        this.scriptInfoDO = scriptInfoDO;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String toString() {
        return "ScriptTestDTO(scriptInfoDO=" + this.getScriptInfoDO() + ", headerText=" + this.getHeaderText() + ", urlText=" + this.getUrlText() + ", bodyText=" + this.getBodyText() + ")";
    }
}
