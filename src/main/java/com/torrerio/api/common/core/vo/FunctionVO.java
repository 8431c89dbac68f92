/*
 * Describes a conversion or header function by its mc, a description and a sample string, as a
 * mutable bean with one getter and one setter per field, documented through Swagger @Schema
 * titles.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "转换函数/header函数信息")
public class FunctionVO {

    @Schema(title = "名称")
    private String mc;

    @Schema(title = "描述")
    private String descript;

    @Schema(title = "样例")
    private String sample;

    public String getMc() {
        return mc;
    }

    public String getDescript() {
        return descript;
    }

    public String getSample() {
        return sample;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }
}
