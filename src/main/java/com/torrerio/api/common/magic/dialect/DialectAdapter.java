/*
 * Chooses a dialect from the database product name that an open connection reports.
 */
package com.torrerio.api.common.magic.dialect;

import com.torrerio.api.common.core.ex.AppException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 根据数据库连接获取方言
 */
public class DialectAdapter {

    public Dialect getDialectFromConnection(Connection connection) throws SQLException {
        // Lowercased so the contains checks ignore case; MariaDB shares the MySQL dialect.
        String productName = connection.getMetaData().getDatabaseProductName().toLowerCase();
        if (productName.contains("mysql") || productName.contains("mariadb")) {
            return new MySQLDialect();
        }
        if (productName.contains("postgresql")) {
            return new PostgreSQLDialect();
        }
        // Any other product ends here with AppException naming the lowercased product.
        throw new AppException("不支持的数据库类型：" + productName);
    }
}
