/*
 * Pairs two strings, dm and mc, that describe a service type, with a getter and a setter for each
 * and no constructor beyond the default one.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "服务类型")
public class ServiceTypeVO {

    @Schema(title = "代码")
    private String dm;

    @Schema(title = "名称")
    private String mc;

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
