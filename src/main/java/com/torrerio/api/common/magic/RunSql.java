/*
 * Runs read-only SQL against a named data source from the shared MagicDynamicDataSource, after a
 * dialect rewrites the statement to limit rows, fetch a single row or page the results. Each
 * method checks the final, rewritten SQL with isSelectOperate before running it, and maps rows
 * through ListResultSetExtractor.
 */
package com.torrerio.api.common.magic;

import com.alibaba.fastjson.JSON;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.magic.dialect.DialectAdapter;
import com.torrerio.api.common.magic.model.MagicDynamicDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * 动态执行sql
 */
public class RunSql {

    private static final Logger logger = LoggerFactory.getLogger(RunSql.class);

    /* 增、删、改语句的关键字*/
    private static final Pattern MODIFY_KEYWORDS = Pattern.compile("(?<!\\w)(?i)(INSERT|DELETE|TRUNCATE|UPDATE|CREATE|ALTER|DROP|MERGE|INTO)(?!\\w)");

    /* 查询语句的开头：可有空白、括号和注释，之后必须是SELECT或WITH*/
    private static final Pattern SELECT_START = Pattern.compile("(\\s|\\(|/\\*[\\s\\S]*?\\*/|--[^\\n]*\\n)*(?i)(SELECT|WITH)(?!\\w)");

    /**
     * 查询列表数据
     */
    public static List<Map> select(String sql, Object[] params, String dataKey, Integer sqlQueryMaxCount) {

        MagicDynamicDataSource magicDynamicDataSource = MagicAPIConfiguration.getDynamicDataSource();
        MagicDynamicDataSource.DataSourceNode dataSourceNode = magicDynamicDataSource.getDataSource(dataKey);

        // 如果限制了SQL查询的最大数量
        if (sqlQueryMaxCount > 0) {
            // Only a positive limit wraps the query; the parameters are copied into a mutable list
            // and read back afterwards, so any values the dialect adds to the BoundSql list are
            // bound as well.
            List paramList = new ArrayList<>(Arrays.asList(params));
            // 获取SQL最大查询数据的分页语句
            sql = dataSourceNode.getDialect(new DialectAdapter())
                    .getPageSql(sql, new BoundSql(sql, paramList), 0L, sqlQueryMaxCount);
            // 获取请求参数
            params = paramList.toArray();
        }
        logger.info("执行[select]查询SQL: {}, 参数: {}, 数据源: {}", sql, JSON.toJSONString(params), dataKey);
        // The check comes after the rewrite, so the statement that is validated is the one that
        // runs.
        if (!isSelectOperate(sql)) {
            // 不允许非select语句
            throw new AppException("数据查询仅支持SELECT语句");
        }
        return dataSourceNode.getJdbcTemplate()
                .query(sql, new ListResultSetExtractor(), params);
    }

    /**
     * 查询单条数据
     */
    public static List<Map> selectSingle(String sql, Object[] params, String dataKey) {

        MagicDynamicDataSource magicDynamicDataSource = MagicAPIConfiguration.getDynamicDataSource();
        MagicDynamicDataSource.DataSourceNode dataSourceNode = magicDynamicDataSource.getDataSource(dataKey);

        // 封装成单条查询SQL语句
        sql = dataSourceNode.getDialect(new DialectAdapter()).getSingleSql(sql);
        // The single-row wrapper takes no limit argument, and params are bound unchanged.
        logger.info("执行单条[selectSingle]查询SQL: {}, 参数: {}, 数据源: {}", sql, JSON.toJSONString(params), dataKey);
        if (!isSelectOperate(sql)) {
            // 不允许非select语句
            throw new AppException("数据查询仅支持SELECT语句");
        }
        return dataSourceNode.getJdbcTemplate()
                .query(sql, new ListResultSetExtractor(), params);
    }

    /**
     * 执行分页语句
     *
     * @param sql        原始sql
     * @param params     参数
     * @param pageable   分页信息
     * @return 分页查询结果
     */
    public static Object page(String sql, List params, String dataKey, Pageable pageable) {

        MagicDynamicDataSource magicDynamicDataSource = MagicAPIConfiguration.getDynamicDataSource();
        MagicDynamicDataSource.DataSourceNode dataSourceNode = magicDynamicDataSource.getDataSource(dataKey);

        // The count query is built from the original sql and runs first with the same parameters.
        String countSql = dataSourceNode.getDialect(new DialectAdapter()).getCountSql(sql);
        if (!isSelectOperate(countSql)) {
            // 不允许非select语句
            throw new AppException("数据查询仅支持SELECT语句");
        }
        // The single count value is cast to Integer; the page query below uses pageSize times the
        // zero-based pageNumber as its offset, e.g. page 2 of size 10 skips 20 rows.
        Integer count = (Integer) dataSourceNode.getJdbcTemplate().query(countSql, new SingleRowResultSetExtractor(Integer.class), params.toArray());

        // 封装成带limit语句
        sql = dataSourceNode.getDialect(new DialectAdapter()).getPageSql(
                sql, new BoundSql(sql, params), pageable.getPageSize() * pageable.getPageNumber(), pageable.getPageSize());
        logger.info("执行分页[page]查询SQL：" + sql + ",参数：" + JSON.toJSONString(params)
                + ",数据源：" + dataKey);
        if (!isSelectOperate(sql)) {
            // 不允许非select语句
            throw new AppException("数据查询仅支持SELECT语句");
        }
        List<Map<String, Object>> list = dataSourceNode.getJdbcTemplate()
                .query(sql, new ListResultSetExtractor(), params.toArray());
        // The rows and the total come from two separate queries, so the total is the count taken
        // before the page was read.
        return new PageImpl(list, pageable, count);
    }

    /**
     * 判断当前SQL是否为仅支持select操作
     *
     * @param sql SQL语句
     * @return isSelect 是否是select语句
     */
    private static boolean isSelectOperate(String sql) {

        // Any modifying keyword found as a whole word anywhere rejects the SQL, even inside a
        // literal, e.g. select * from t where note='update'. Otherwise the text, after leading
        // whitespace, '(' and comments, must begin with SELECT or WITH; lookingAt anchors only the
        // start, so any text may follow.
        Matcher m = MODIFY_KEYWORDS.matcher(sql);
        // 使用find()方法查找第一个匹配的对象
        boolean result = m.find();
        if (result || !SELECT_START.matcher(sql).lookingAt()) {
            return false;
        }
        return true;
    }
}
