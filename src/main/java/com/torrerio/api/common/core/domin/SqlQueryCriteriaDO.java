/*
 * Mutable record of one row of the SQL_QUERY_CRITERIA table, keyed by id. Its sqlId refers to the
 * owning SQL entry, and its other fields describe the query condition for one field. All seven
 * fields are Strings with plain getters and setters, and toString lists them in declaration order.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "SQL_QUERY_CRITERIA")
public class SqlQueryCriteriaDO {
    @Id
    @Schema(title = "主键")
    private String id;
    @Schema(title = "接口id")
    private String sqlId;
    /**
     * fieldId and fieldName are set independently, and nothing here keeps the two consistent.
     */
    @Schema(title = "字段id")
    private String fieldId;
    @Schema(title = "字段名")
    private String fieldName;
    @Schema(title = "查询条件")
    private String queryCondition;
    /**
     * Stored as a String, not a boolean, so callers must agree on which text means required;
     * nothing here checks it.
     */
    @Schema(title = "是否必填")
    private String fieldMust;
    @Schema(title = "字段类型")
    private String sign;

    public String getId() {
        return this.id;
    }

    public String getSqlId() {
        return this.sqlId;
    }

    public String getFieldId() {
        return this.fieldId;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public String getQueryCondition() {
        return this.queryCondition;
    }

    public String getFieldMust() {
        return this.fieldMust;
    }

    public String getSign() {
        return this.sign;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSqlId(String sqlId) {
        this.sqlId = sqlId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    public void setFieldMust(String fieldMust) {
        this.fieldMust = fieldMust;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String toString() {
        return "SqlQueryCriteriaDO(id=" + this.getId() + ", sqlId=" + this.getSqlId() + ", fieldId=" + this.getFieldId() + ", fieldName=" + this.getFieldName() + ", queryCondition=" + this.getQueryCondition() + ", fieldMust=" + this.getFieldMust() + ", sign=" + this.getSign() + ")";
    }
}
