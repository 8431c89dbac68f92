/*
 * Returns what a script test produced for each of three request parts (the URL, the headers and
 * the body), each as a string. Instances are built only through the three-argument constructor,
 * and the setters let a single result be replaced afterwards.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "脚本测试返回结构")
public class ScriptTestVO {

    @Schema(title = "url返回值")
    private String urlResult;

    @Schema(title = "请求头返回值")
    private String headerResult;

    @Schema(title = "请求体返回值")
    private String bodyResult;

    public String getUrlResult() {
        return urlResult;
    }

    public String getHeaderResult() {
        return headerResult;
    }

    public String getBodyResult() {
        return bodyResult;
    }

    public void setUrlResult(String urlResult) {
        this.urlResult = urlResult;
    }

    public void setHeaderResult(String headerResult) {
        this.headerResult = headerResult;
    }

    public void setBodyResult(String bodyResult) {
        this.bodyResult = bodyResult;
    }

    /**
     * Argument order is url, header, body. All three are Strings, so swapping two of them still
     * compiles without any warning.
     */
    public ScriptTestVO(String urlResult, String headerResult, String bodyResult) {
        this.urlResult = urlResult;
        this.headerResult = headerResult;
        this.bodyResult = bodyResult;
    }
}
