/*
 * Attaches an event to a service, a flow-diagram node and a resource in
 * REL_SERVICE_RESOURCE_EVENT, recording when it runs and in which position, so several events can
 * be ordered around one point.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.persistence.Id;
import javax.persistence.Table;

@Getter
@Setter
@ToString
@Table(name = "REL_SERVICE_RESOURCE_EVENT")
@Schema(title = "事件关系表，与资源和服务关联")
public class RelationshipsServiceResourceEventDO {
    @Id
    @Schema(title = "关系id")
    private String id;
    @Schema(title = "服务id")
    private String serviceId;
    @Schema(title = "编排流程图节点id")
    private String nodeId;
    @Schema(title = "资源id")
    private String resourceId;
    @Schema(title = "事件id")
    private String eventId;
    @Schema(title = "执行时机 详情见EventTypeEnum")
    private String moment;
    /**
     * Numbering restarts at 1 for each execution moment, so compare sortNum only within the same
     * moment.
     */
    @Schema(title = "执行顺序，执行前后分别从1开始")
    private Integer sortNum;
    @Schema(title = "事件类型")
    private String eventType;

}
