/*
 * Pairs result codes with messages: only SUCCESS uses "0", and every other constant shares "1".
 */
package com.torrerio.api.common.core.enums;

public enum StatusCodeEnum {
    SUCCESS( "0","Success"),
    ERROR( "1","error"),
    PARAMINVALID("1", "无效的参数"),
    PARAMISEMPTY("1","参数值为空"),
    //数据库连接错误
    DATAFROMDBERR("1","FROM数据库错误"),
    DATATODBERR("1","TO数据库错误"),
    PORTHOLDERR("1","端口错误"),
    DOHTTPREQUESTERR("1","请求错误"),
    SYSTEMERR("1","系统错误")
    ;

    /**
     * Since all failure constants share one code, a caller can tell them apart only by the
     * constant itself or its message.
     */
    private final String code;
    private final String message;

    StatusCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
