/*
 * Holds filters for a paged SQL query, including the SQL text itself, added to the inherited
 * paging fields.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title="sql查询结构")
public class SqlInfoQO extends PageQueryQO{

    @Schema(title = "主键")
    private String id;

    @Schema(title = "接口名称")
    private String jkmc;


    @Schema(title = "sql内容")
    private String sql;
    private String apiId;

    public String getId() {
        return id;
    }

    public String getJkmc() {
        return jkmc;
    }

    public String getSql() {
        return sql;
    }

    public String getApiId() {
        return apiId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJkmc(String jkmc) {
        this.jkmc = jkmc;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    @Override
    public String toString() {
        // The whole SQL text goes into this string, so long statements give long output; paging
        // fields are not shown.
        return "SqlInfoQO(id=" + this.getId() + ", jkmc=" + this.getJkmc() + ", sql=" + this.getSql() + ", apiId=" + this.getApiId() + ")";
    }
}
