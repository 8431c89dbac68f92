/*
 * Describes a token authentication location with an int dm and a string mc. Because dm is a
 * primitive, it reads 0 until setDm is called.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "token鉴权位置返回结构")
public class TokenPlaceVO {

    @Schema(title = "代码")
    private int dm;

    @Schema(title = "名称")
    private String mc;

    public int getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    public void setDm(int dm) {
        this.dm = dm;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
