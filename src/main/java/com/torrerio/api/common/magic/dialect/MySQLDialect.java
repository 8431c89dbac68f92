/*
 * Pages with limit ?,? so the offset placeholder comes first.
 */
package com.torrerio.api.common.magic.dialect;

import com.torrerio.api.common.magic.BoundSql;

/**
 * MySQL、MariaDB方言
 */
public class MySQLDialect implements Dialect {

    @Override
    public String getPageSql(String sql, BoundSql boundSql, long offset, long limit) {
        // Offset 20 and limit 10 append 20 then 10, matching the placeholder order.
        boundSql.getParameters().add(offset);
        boundSql.getParameters().add(limit);
        return sql + " limit ?,?";
    }
}
