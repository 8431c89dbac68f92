/*
 * Pairs a service id with its cached content, kept as an untyped Object so any cache shape can be
 * returned.
 */
package com.torrerio.api.common.core.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Schema(title = "服务缓存信息")
public class ServiceCacheVO {
    @Schema(title = "服务id")
    private String serviceId;
    @Schema(title = "缓存内容")
    private Object cache;
}
