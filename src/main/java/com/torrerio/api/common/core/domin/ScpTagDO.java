/*
 * Carries a service tag's id and name as a Lombok bean described for the API schema.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Schema(title = "服务标签")
public class ScpTagDO {
    @Schema(title = "主键")
    private String id;
    @Schema(title = "标签名称")
    private String name;
}
