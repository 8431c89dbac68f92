/*
 * Reads a single scalar from a query result and converts it to the type given at construction.
 */
package com.torrerio.api.common.magic;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.support.JdbcUtils;

/**
 * 取第一行第一列，转换为指定类型
 */
public class SingleRowResultSetExtractor<T> implements ResultSetExtractor<T> {

    private final Class<T> requiredType;

    public SingleRowResultSetExtractor(Class<T> requiredType) {
        this.requiredType = requiredType;
    }

    @Override
    public T extractData(ResultSet resultSet) throws SQLException {
        // Only the first row and column 1 are read (JDBC columns start at 1); an empty result
        // gives null and any further rows are ignored.
        return resultSet.next() ? (T) JdbcUtils.getResultSetValue(resultSet, 1, requiredType) : null;
    }
}
