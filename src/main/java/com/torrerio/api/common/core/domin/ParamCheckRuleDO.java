/*
 * Holds one parameter check rule as a bean of id, name and rule text, with Lombok supplying
 * getters, setters and toString.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Schema(title = "参数校验规则")
public class ParamCheckRuleDO {
    @Schema(title = "主键")
    private String id;
    @Schema(title = "规则名称")
    private String name;
    @Schema(title = "校验规则")
    private String rule;
}
