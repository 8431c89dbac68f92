/*
 * Couples a SQL string with its positional parameters.
 */
package com.torrerio.api.common.magic;

import java.util.List;

/**
 * sql及其参数，方言追加的分页参数加在同一个参数集合中
 */
public class BoundSql {

    private final String sql;

    /**
     * Must be mutable, because dialects append paging values to it through getParameters.
     */
    private final List<Object> parameters;

    public BoundSql(String sql, List<Object> parameters) {
        this.sql = sql;
        this.parameters = parameters;
    }

    public List<Object> getParameters() {
        return parameters;
    }
}
