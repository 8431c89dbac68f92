/*
 * Registry of JDBC data sources by key, each wrapped in a node holding a JdbcTemplate and a
 * dialect found on first use. setDefault and put register nodes, getDataSource looks one up, and
 * callers take the template and the dialect from the returned node. The map is a
 * ConcurrentHashMap, so registration and lookup can run from several threads.
 */
package com.torrerio.api.common.magic.model;

import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.magic.dialect.Dialect;
import com.torrerio.api.common.magic.dialect.DialectAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 动态数据源，空key为默认数据源
 */
public class MagicDynamicDataSource {

    private static final String DEFAULT_KEY = "";

    private final Map<String, DataSourceNode> dataSourceMap = new ConcurrentHashMap<>();

    public void setDefault(DataSource dataSource) {
        put(DEFAULT_KEY, dataSource);
    }

    public void put(String key, DataSource dataSource) {
        // A null key is stored under the empty default key, and putting an existing key replaces
        // its node along with its cached dialect.
        dataSourceMap.put(StringUtils.defaultString(key), new DataSourceNode(dataSource));
    }

    public DataSourceNode getDataSource(String key) {
        // Blank keys, null and whitespace included, resolve to the default; an unknown non-blank
        // key throws instead of falling back.
        DataSourceNode node = dataSourceMap.get(StringUtils.isBlank(key) ? DEFAULT_KEY : key);
        if (node == null) {
            throw new AppException("找不到数据源：" + key);
        }
        return node;
    }

    public static class DataSourceNode {

        private final JdbcTemplate jdbcTemplate;

        private Dialect dialect;

        DataSourceNode(DataSource dataSource) {
            this.jdbcTemplate = new JdbcTemplate(dataSource);
        }

        public JdbcTemplate getJdbcTemplate() {
            return jdbcTemplate;
        }

        /**
         * 方言按连接的数据库类型获取一次
         */
        public Dialect getDialect(DialectAdapter dialectAdapter) {
            // The first call opens a connection for the adapter to inspect; later calls reuse the
            // cached dialect.
            if (dialect == null) {
                dialect = jdbcTemplate.execute((ConnectionCallback<Dialect>) dialectAdapter::getDialectFromConnection);
            }
            return dialect;
        }
    }
}
