/*
 * Carries what a mock call needs: a cached serialized service description plus the incoming
 * request's headers, body and url. It is a plain holder with getters, setters and toString.
 */
package com.torrerio.api.common.core.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Map;

@Schema(title = "mock服务使用对象")
public class MockServiceDTO {

    @Schema(title = "ServiceExecuteDTO序列化结果")
    private String cache;

    /**
     * Map<String, String> keeps one value per header name, so a repeated header must be joined or
     * reduced before it is set.
     */
    @Schema(title = "请求头")
    private Map<String, String> headers;

    @Schema(title = "请求体")
    private String body;

    @Schema(title = "请求地址，用于获取queryString")
    private String url;

    public String getCache() {
        return this.cache;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getBody() {
        return this.body;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Includes the full headers and body, so logging an instance writes the request content as
     * received.
     */
    public String toString() {
        return "MockServiceDTO(cache=" + this.getCache() + ", headers=" + this.getHeaders() + ", body=" + this.getBody() + ", url=" + this.getUrl() + ")";
    }
}
