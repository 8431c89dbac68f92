/*
 * Rewrites a query for paging, for fetching the first row, or for counting.
 */
package com.torrerio.api.common.magic.dialect;

import com.torrerio.api.common.magic.BoundSql;

/**
 * 数据库方言
 */
public interface Dialect {

    /**
     * 分页sql，分页参数按占位符顺序追加到boundSql的参数中
     */
    String getPageSql(String sql, BoundSql boundSql, long offset, long limit);

    /**
     * 只取第一行的sql
     */
    default String getSingleSql(String sql) {
        // Neither dialect here overrides this, so both MySQL and PostgreSQL use limit 1.
        return sql + " limit 1";
    }

    default String getCountSql(String sql) {
        // Wraps the query as a subquery aliased count_: select a from t becomes select count(1)
        // from (select a from t) count_.
        return "select count(1) from (" + sql + ") count_";
    }
}
