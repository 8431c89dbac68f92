/*
 * Row of the CONVER_DICT table that pairs a value before conversion with its value after, grouped
 * under a dictName.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.persistence.Table;

@Table(name = "CONVER_DICT")
@Schema(title = "转换字典")
public class ConverDictDO {

    @Schema(title = "转换分类")
    private String dictName;

    @Schema(title = "转换前值")
    private String converBefore;

    @Schema(title = "转换后值")
    private String converAfter;

    public String getDictName() {
        return dictName;
    }

    public String getConverBefore() {
        return converBefore;
    }

    public String getConverAfter() {
        return converAfter;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setConverBefore(String converBefore) {
        this.converBefore = converBefore;
    }

    public void setConverAfter(String converAfter) {
        this.converAfter = converAfter;
    }

    /**
     * Prints all three fields, and any null shows as the text null.
     */
    public String toString() {
        return "ConverDictDO(dictName=" + this.getDictName() + ", converBefore=" + this.getConverBefore() + ", converAfter=" + this.getConverAfter() + ")";
    }
}
