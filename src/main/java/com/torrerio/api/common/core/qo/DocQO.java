/*
 * Holds document query filters, a document name and the id of the related party, on top of the
 * inherited paging fields.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "文档查询实体")
public class DocQO extends  PageQueryQO{

    @Schema(title = "文档名称")
    private  String docName;

    @Schema(title = "关联方id")
    private  String useid;

    public String getDocName() {
        return docName;
    }

    public String getUseid() {
        return useid;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setUseid(String useid) {
        this.useid = useid;
    }

    @Override
    public String toString() {
        // The inherited paging fields are left out of this text.
        return "DocQO(docName=" + this.getDocName() + ", useid=" + this.getUseid() + ")";
    }
}
