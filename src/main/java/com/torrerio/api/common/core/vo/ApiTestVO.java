/*
 * Carries the result of an API test as a numeric code and a result string, through plain getters
 * and setters, with Swagger @Schema titles for OpenAPI docs.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "api测试结果")
public class ApiTestVO {

    @Schema(title = "返回code")
    private int code;

    @Schema(title = "返回信息")
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
