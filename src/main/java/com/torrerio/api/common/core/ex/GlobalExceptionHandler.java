package com.torrerio.api.common.core.ex;

import com.torrerio.api.common.core.enums.StatusCodeEnum;
import com.torrerio.api.common.core.vo.CommonResultVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * 全局异常处理
 */

@ControllerAdvice
public class GlobalExceptionHandler extends ResponseEntityExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);


   /**
     * 所有异常处理器
     *
     * @Param ex:异常
     * @Return CommonResultVO
     */
    @ResponseBody
    @ExceptionHandler(Exception.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public CommonResultVO handleAllExceptions(Exception ex) {
        // The stack trace goes to standard error only when debug logging is on; the error log line
        // below always records just the first frame.
        if (log.isDebugEnabled()) {
            ex.printStackTrace();
        }
        String errorMsg;
        // AppException messages are passed to the client as they are, while other exceptions are
        // logged with toString(), which adds the class name, and the client gets a generic message.
        if (ex instanceof  AppException){
            errorMsg = ex.getMessage();
        }else{
            errorMsg =  ex.toString();
        }
        // An exception with an empty stack trace is logged without a position.
        log.error("系统异常:{},异常位置:{}",errorMsg, ex.getStackTrace().length > 0 ? ex.getStackTrace()[0] : null);
        // The body carries code "500" to match the HTTP status set on this handler.
        return   CommonResultVO.error("500",ex instanceof AppException ? errorMsg : StatusCodeEnum.SYSTEMERR.getMessage());
    }
}
