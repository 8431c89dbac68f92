/*
 * Links one document to the party that uses it, one row per pairing in DOC_REL, keyed by its own
 * relId rather than by the document id.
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
@Table(name = "DOC_REL")
@Schema(title = "文档管理管理表")
public class DocRelDO {
    @Id
    @Schema(title = "主键")
    private String relId;
    @Schema(title = "文档id")
    private String docId;
    @Schema(title = "关联方id")
    private String useId;
    @Schema(title = "系统自动生成")
    private String auto;
}
