/*
 * Bundles the outcome of a service test run (a status code and a message) with the cache and input
 * parameters it used, including a tabular form of those inputs. The only constructor takes all
 * five values, so there is no no-argument way to create an instance.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "服务执行缓存与入参，从服务列表进行测试时使用")
public class MockServiceVO {

    /**
     * Declared as Integer rather than int, so the code stays null when the constructor receives
     * null.
     */
    @Schema(title = "状态码，0成功1失败")
    private Integer code;

    @Schema(title = "错误信息")
    private String msg;

    @Schema(title = "缓存信息")
    private String cache;

    @Schema(title = "入参信息")
    private String inParam; //入参

    @Schema(title = "入参表格信息")
    private String inDoc;//入参表参

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCache() {
        return cache;
    }

    public String getInParam() {
        return inParam;
    }

    public String getInDoc() {
        return inDoc;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setInParam(String inParam) {
        this.inParam = inParam;
    }

    public void setInDoc(String inDoc) {
        this.inDoc = inDoc;
    }

    public MockServiceVO(Integer code, String msg, String cache, String inParam, String inDoc) {
        this.code = code;
        this.msg = msg;
        this.cache = cache;
        this.inParam = inParam;
        this.inDoc = inDoc;
    }
}
