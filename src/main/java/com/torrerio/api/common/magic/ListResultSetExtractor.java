/*
 * Maps each JDBC row into a HashMap keyed by column label, with values taken from getObject.
 */
package com.torrerio.api.common.magic;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.RowMapper;

/**
 * <p>
 * SQL结果集转成Map
 *
 */
public class ListResultSetExtractor<T> implements RowMapper<Map<String, Object>> {
    @Override
    public Map<String, Object> mapRow(ResultSet resultSet, int i) throws SQLException {
        Map result = new HashMap();
        ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
        // JDBC columns are 1-based, so the bound is count plus one; if two columns share a label,
        // only the last column's value is kept.
        Integer columnCount = resultSetMetaData.getColumnCount() + 1;
        // 循环每一列的结果
        for (int j = 1; j < columnCount; j++) {
            result.put(resultSetMetaData.getColumnLabel(j), resultSet.getObject(j));
        }
        return result;
    }
}
