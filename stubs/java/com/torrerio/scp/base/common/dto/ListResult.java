package com.torrerio.scp.base.common.dto;

import java.util.List;

/**
 * Stand-in for the list reply type of the platform's base framework, which no registry serves:
 * a plain holder of a result code, a message and a list, as ExternalClient decodes it.
 */
public class ListResult<T> {

    private String code;

    private String msg;

    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
