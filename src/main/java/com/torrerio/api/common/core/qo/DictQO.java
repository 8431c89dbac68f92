/*
 * Holds dictionary query filters, a name and an id, added to the paging fields inherited from
 * PageQueryQO.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "字典项查询实体")
public class DictQO extends  PageQueryQO{

    @Schema(title = "字典名称")
    private  String dictName;

    @Schema(title = "字典id")
    private  String dictId;

    public String getDictName() {
        return dictName;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    @Override
    public String toString() {
        // Prints only the two dictionary fields, not the inherited paging state.
        return "DictQO(dictName=" + this.getDictName() + ", dictId=" + this.getDictId() + ")";
    }
}
