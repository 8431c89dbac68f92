/*
 * Wraps any response payload in a code, a message and optional data, with static factories that
 * fill those fields from StatusCodeEnum constants. Success factories set the success code and the
 * message "success". Error factories set an error code, and the two-argument form refuses the
 * success code. Callers test the outcome with isSuccess or isError, which compare the stored code
 * with the success code; @JsonIgnore keeps both out of JSON output.
 */
package com.torrerio.api.common.core.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torrerio.api.common.core.enums.StatusCodeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import org.springframework.util.Assert;

@Schema(title = "通用返回结果")
public class CommonResultVO<T> implements Serializable {

    @Schema(title = "错误码")
    private String code;

    @Schema(title = "错误提示")
    private String msg;

    @Schema(title = "返回数据")
    private T data;

    /**
     * 将传入的 result 对象，转换成另外一个泛型结果的对象
     *
     * @param result 传入的 result 对象
     * @param <T> 返回的泛型
     * @return 新的 CommonResultVO 对象
     */
    public static <T> CommonResultVO<T> error(CommonResultVO<?> result) {
        // Copies only the code and message and drops the data, so an error can be passed on under
        // a different type parameter. Passing a successful result fails the assertion in the
        // two-argument overload, and a null result throws NullPointerException.
        return error(result.getCode(), result.getMsg());
    }

    public static <T> CommonResultVO<T> error(String code, String message) {
        // Spring's Assert.isTrue throws IllegalArgumentException with this message when code
        // equals the success code, so this factory never builds a result that reports success.
        Assert.isTrue(!StatusCodeEnum.SUCCESS.getCode().equals(code), "code 必须是错误的！");
        CommonResultVO<T> commonResultVO = new CommonResultVO<>();
        commonResultVO.setCode(code);
        commonResultVO.setMsg(message);
        return commonResultVO;
    }

    public static <T> CommonResultVO<T> error(String message) {
        CommonResultVO<T> commonResultVO = new CommonResultVO<>();
        // Unlike the two-argument overload, no assertion runs here, because the code is always the
        // generic error code.
        commonResultVO.setCode(StatusCodeEnum.ERROR.getCode());
        commonResultVO.setMsg(message);
        return commonResultVO;
    }

    public static <T> CommonResultVO<T> checkError() {
        CommonResultVO<T> commonResultVO = new CommonResultVO<>();
        commonResultVO.setCode(StatusCodeEnum.PARAMINVALID.getCode());
        commonResultVO.setMsg(StatusCodeEnum.PARAMINVALID.getMessage());
        return commonResultVO;
    }

    public static <T> CommonResultVO<T> interfaceFail() {
        CommonResultVO<T> commonResultVO = new CommonResultVO<>();
        commonResultVO.setCode(StatusCodeEnum.DOHTTPREQUESTERR.getCode());
        commonResultVO.setMsg(StatusCodeEnum.DOHTTPREQUESTERR.getMessage());
        return commonResultVO;
    }

    public static <T> CommonResultVO<T> missingResultError() {
        CommonResultVO<T> commonResultVO = new CommonResultVO<>();
        commonResultVO.setCode(StatusCodeEnum.PARAMISEMPTY.getCode());
        commonResultVO.setMsg(StatusCodeEnum.PARAMISEMPTY.getMessage());
        return commonResultVO;
    }

    public static <T> CommonResultVO<T> success(T data) {
        CommonResultVO<T> result = new CommonResultVO<>();
        result.setCode(StatusCodeEnum.SUCCESS.getCode());
        // Sets the field directly rather than through setData. A null argument gives a successful
        // result with no data, the same as success().
        result.data = data;
        result.setMsg("success");
        return result;
    }

    public static <T> CommonResultVO<T> success() {
        CommonResultVO<T> result = new CommonResultVO<>();
        result.setCode(StatusCodeEnum.SUCCESS.getCode());
        result.setMsg("success");
        return result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    @JsonIgnore
    public boolean isSuccess() {
        return StatusCodeEnum.SUCCESS.getCode().equals(code);
    }

    @JsonIgnore
    public boolean isError() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "CommonResultVO{code='" + this.code + '\'' + ", msg='" + this.msg + '\'' + ", data=" + this.data + '}';
    }


}
