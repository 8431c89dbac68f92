/*
 * Adds a list of query criteria, audit times and users, and a catalog to the stored SQL record, so
 * one object carries a SQL definition in and out. The audit fields are titled as not needed on
 * save, but nothing here clears or ignores them: whatever the caller sets stays.
 */
package com.torrerio.api.common.core.dto;

import com.torrerio.api.common.core.domin.SqlInfoDO;
import com.torrerio.api.common.core.domin.SqlQueryCriteriaDO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.List;

@Schema(title = "SQL入参、返回结构")
public class SqlInfoDTO extends SqlInfoDO {

    /**
     * The list is stored and returned as the same reference, so a caller that changes it after a
     * set or get changes this object's criteria. It stays null until set.
     */
    @Schema(title = "sql查询条件列表")
    private List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList;

    @Schema(title = "创建时间，保存时不需要传入")
    private Date createTime;

    @Schema(title = "更新时间，保存时不需要传入")
    private Date updateTime;

    @Schema(title = "创建人，保存时不需要传入")
    private String createBy;

    @Schema(title = "更新人，保存时不需要传入")
    private String updateBy;

    @Schema(title = "目录")
    private String catalog;

    public void setSqlQueryCriteriaDOList(List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList) {
        this.sqlQueryCriteriaDOList = sqlQueryCriteriaDOList;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public List<SqlQueryCriteriaDO> getSqlQueryCriteriaDOList() {
        return sqlQueryCriteriaDOList;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getCatalog() {
        return catalog;
    }

    /**
     * Lists only the fields declared here; the inherited SQL fields are not printed.
     */
    public String toString() {
        return "SqlInfoDTO(sqlQueryCriteriaDOList=" + this.getSqlQueryCriteriaDOList() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", createBy=" + this.getCreateBy() + ", updateBy=" + this.getUpdateBy() + ", catalog=" + this.getCatalog() + ")";
    }
}
