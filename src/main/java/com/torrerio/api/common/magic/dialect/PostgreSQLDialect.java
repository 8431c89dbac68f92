/*
 * Pages with limit ? offset ?, so the limit is bound first.
 */
package com.torrerio.api.common.magic.dialect;

import com.torrerio.api.common.magic.BoundSql;

/**
 * PostgreSQL方言
 */
public class PostgreSQLDialect implements Dialect {

    @Override
    public String getPageSql(String sql, BoundSql boundSql, long offset, long limit) {
        // The order is reversed from MySQL: offset 20 and limit 10 append 10 then 20.
        boundSql.getParameters().add(limit);
        boundSql.getParameters().add(offset);
        return sql + " limit ? offset ?";
    }
}
