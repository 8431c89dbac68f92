/*
 * Builds a pooled JDBC DataSource from a DataSourceInfo using Spring Boot's DataSourceBuilder.
 * getDataSourceType picks the pool class: the configured class name if it loads, otherwise the
 * first loadable entry of a fixed list (Hikari, Tomcat JDBC, DBCP2). After building, setMaxActive
 * applies the configured maximum pool size on the concrete pool instance. Class lookups go through
 * the class loader of MagicAPIConfiguration.
 */
package com.torrerio.api.common.utils;

import com.alibaba.druid.pool.DruidDataSource;
import com.torrerio.api.common.core.dto.DataSourceInfo;
import com.torrerio.api.common.magic.MagicAPIConfiguration;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.util.ClassUtils;

public class DataSourceUtil {

   /**
    * 创建数据源
    */
   public static DataSource createDataSource(DataSourceInfo properties) {
      DataSourceBuilder<?> dataSourceBuilder = DataSourceBuilder.create();
      dataSourceBuilder.driverClassName(properties.getDriverClassName());
      dataSourceBuilder.url(properties.getUrl());
      dataSourceBuilder.username(properties.getUsername());
      dataSourceBuilder.password(properties.getPassword());
      // A null type from getDataSourceType is passed straight to the builder.
      dataSourceBuilder.type(getDataSourceType(properties.getType()));
      DataSource dataSource = dataSourceBuilder.build();
      // The builder here only sets driver, URL, credentials and type, so the pool size has to be
      // set on the built instance afterwards.
      setMaxActive(dataSource,properties);
      return dataSource;
   }

   private static void setMaxActive(DataSource dataSource,DataSourceInfo dataSourceInfo) {
      // A null maxActive leaves each pool at its own default; pool types not checked below, such
      // as Tomcat JDBC, never get a limit from here.
      if(dataSourceInfo.getMaxActive() != null) {
         if (dataSource instanceof HikariDataSource) {
            ((HikariDataSource)dataSource).setMaximumPoolSize(dataSourceInfo.getMaxActive());
         }
         if (dataSource instanceof BasicDataSource) {
            ((BasicDataSource)dataSource).setMaxTotal(dataSourceInfo.getMaxActive());
         }
         if (dataSource instanceof DruidDataSource) {
            ((DruidDataSource)dataSource).setMaxActive(dataSourceInfo.getMaxActive());
         }
      }
   }
   /**
    * 数据源类型查找列表
    */
   private static final String[] DATA_SOURCE_TYPE_NAMES = new String[] {
           "com.zaxxer.hikari.HikariDataSource",
           "org.apache.tomcat.jdbc.pool.DataSource",
           "org.apache.commons.dbcp2.BasicDataSource"
   };

   private static final ClassLoader CLASSLOADER = MagicAPIConfiguration.class.getClassLoader();
   /**
    * 获取数据源类型
    */
   private static Class<? extends DataSource> getDataSourceType(String datasourceType) {
      // A blank type skips to the fallback list; a non-blank name that fails to load also falls
      // through silently, since the exception is ignored.
      if(StringUtils.isNotBlank(datasourceType)) {
         try {
            return (Class<? extends DataSource>) ClassUtils.forName(datasourceType, CLASSLOADER);
         }catch (Exception ignored) { }
      }
      // Order matters: Hikari wins whenever it is on the class path. Druid is absent from the
      // list, so it is used only when named explicitly in the type.
      for (String typeName : DATA_SOURCE_TYPE_NAMES) {
         try {
            return (Class<? extends DataSource>) ClassUtils.forName(typeName, CLASSLOADER);
         } catch (Exception ignored) {
         }
      }
      // Reached only when no configured or listed class could be loaded.
      return null;
   }


}
