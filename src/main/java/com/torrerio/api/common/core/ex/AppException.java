/*
 * Unchecked business exception carrying only a message, thrown for example by the dialect and data
 * source lookups.
 */
package com.torrerio.api.common.core.ex;

/**
 * 业务异常，消息原样返回给调用方
 */
public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }
}
