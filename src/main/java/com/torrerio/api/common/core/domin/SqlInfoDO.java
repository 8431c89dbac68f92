/*
 * Mutable record of one row of the SQL_INFO table, where @Id marks id as the key and every other
 * column is a plain String except the Integer delFlag. Callers fill it through the setters and
 * read it through the getters. There is no validation, no defaulting and no equals or hashCode, so
 * two instances compare only by identity.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "SQL_INFO")
@Schema(title = "sql资源")
public class SqlInfoDO {
    @Id
    @Schema(title = "主键")
    private String id;
    @Schema(title = "资源ID")
    private String resourceId;
    @Schema(title = "描述")
    private String description;
    @Schema(title = "sql名称")
    private String name;
    /**
     * Integer rather than int, so an unset flag stays null instead of defaulting to 0.
     */
    @Schema(title = "删除标识")
    private Integer delFlag;
    @Schema(title = "租户ID")
    private String tenantId;
    /**
     * Kept exactly as received: nothing in this class encodes or decodes it, so whatever form the
     * setter gets is what getSql returns.
     */
    @Schema(title = "SQL语句(传入时使用base64编码)")
    private String sql;
    @Schema(title = "查询类型")
    private String queryType;
    /**
     * Both paging values are Strings, so a caller must parse them itself and handle null or
     * non-numeric text such as "ten".
     */
    @Schema(title = "每页条数")
    private String pagesize;
    @Schema(title = "当前页")
    private String pagenumber;
    @Schema(title = "数据源键值")
    private String databasekey;
    @Schema(title = "循环路径")
    private String sqlLoopPath;
    /**
     * Holds the parameter structure as text; this class does not parse or check it.
     */
    @Schema(title = "传入参数结构")
    private String inParam;

    public String getId() {
        return this.id;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public Integer getDelFlag() {
        return this.delFlag;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getSql() {
        return this.sql;
    }

    public String getQueryType() {
        return this.queryType;
    }

    public String getPagesize() {
        return this.pagesize;
    }

    public String getPagenumber() {
        return this.pagenumber;
    }

    public String getDatabasekey() {
        return this.databasekey;
    }

    public String getSqlLoopPath() {
        return this.sqlLoopPath;
    }

    public String getInParam() {
        return this.inParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setPagenumber(String pagenumber) {
        this.pagenumber = pagenumber;
    }

    public void setDatabasekey(String databasekey) {
        this.databasekey = databasekey;
    }

    public void setSqlLoopPath(String sqlLoopPath) {
        this.sqlLoopPath = sqlLoopPath;
    }

    public void setInParam(String inParam) {
        this.inParam = inParam;
    }

    /**
     * Builds the text from the getters in declaration order and includes the full sql and inParam
     * text, so logging an instance writes the whole statement; null fields print as "null".
     */
    public String toString() {
        return "SqlInfoDO(id=" + this.getId() + ", resourceId=" + this.getResourceId() + ", description=" + this.getDescription() + ", name=" + this.getName() + ", delFlag=" + this.getDelFlag() + ", tenantId=" + this.getTenantId() + ", sql=" + this.getSql() + ", queryType=" + this.getQueryType() + ", pagesize=" + this.getPagesize() + ", pagenumber=" + this.getPagenumber() + ", databasekey=" + this.getDatabasekey() + ", sqlLoopPath=" + this.getSqlLoopPath() + ", inParam=" + this.getInParam() + ")";
    }
}
