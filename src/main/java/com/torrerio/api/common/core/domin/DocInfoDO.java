/*
 * Holds one document record for the DOC_INFO table: its name, storage path, creation time and
 * creator, with Lombok-generated accessors and toString.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Getter
@Setter
@ToString
@Table(name = "DOC_INFO")
@Schema(title = "文档管理")
public class DocInfoDO {
    /**
     * Primary key; DOC_REL rows refer to a document through their docId field.
     */
    @Id
    @Schema(title = "主键")
    private String id;
    @Schema(title = "文档名称")
    private String docName;
    @Schema(title = "文档路径")
    private String url;
    @Schema(title = "创建时间")
    private Date createTime;
    @Schema(title = "创建人")
    private String createBy;
}
