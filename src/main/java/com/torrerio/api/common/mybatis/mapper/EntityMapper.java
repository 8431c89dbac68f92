/*
 * Builds and runs single-table equality queries for annotated entities. select, selectByPrimaryKey
 * and selectByExample each reduce their input to an ordered map from property name to value. query
 * then turns that map into SQL with one quoted column per entry and positional parameters in the
 * same order, and maps rows back with BeanPropertyRowMapper. The identifier quote string is read
 * from the database once and reused for every later query.
 */
package com.torrerio.api.common.mybatis.mapper;

import com.torrerio.api.common.mybatis.utils.AnnotationsUtils;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * 通用单表查询，表名取@Table(name)，属性fooBar对应列FOO_BAR，查询结果按列名映射回实体
 */
@Component
public class EntityMapper {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * 数据库的标识符引号，列名如SQL、KEY为保留字时也能查询
     */
    private String quote;

    /**
     * 按实体中非空属性等值查询，全部为空时查询全部
     */
    public <T> List<T> select(T record) {
        Map<String, Object> conditions = new LinkedHashMap<>();
        // Walks the class and its superclasses, reading each non-static field by reflection, so an
        // entity with only id set filters on id alone.
        ReflectionUtils.doWithFields(record.getClass(), field -> {
            ReflectionUtils.makeAccessible(field);
            Object value = field.get(record);
            if (value != null) {
                conditions.put(field.getName(), value);
            }
        }, field -> !Modifier.isStatic(field.getModifiers()));
        return query((Class<T>) record.getClass(), conditions);
    }

    /**
     * 按@Id属性查询，未找到返回null
     */
    public <T> T selectByPrimaryKey(Class<T> entityClass, Object key) {
        // The entity is instantiated only to find its @Id fields, and the first one names the key,
        // so the class needs a usable no-arg constructor and at least one @Id field.
        String idName = AnnotationsUtils.getAnnotationField(BeanUtils.instantiateClass(entityClass), Id.class).get(0).getName();
        List<T> list = query(entityClass, Collections.singletonMap(idName, key));
        // When several rows share the key, the first row returned wins.
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> selectByExample(Example example) {
        // Conditions come from the Criteria map in insertion order; with no andEqualTo calls the
        // whole table is read.
        return query((Class<T>) example.getEntityClass(), example.getCriteria().getEqualTo());
    }

    private <T> List<T> query(Class<T> entityClass, Map<String, Object> conditions) {
        // Cached after the first call, for example a backtick on MySQL or a double quote on
        // PostgreSQL; JDBC reports a space when quoting is unsupported, and trim turns that into
        // an empty string.
        if (quote == null) {
            quote = jdbcTemplate.execute((ConnectionCallback<String>) con -> con.getMetaData().getIdentifierQuoteString().trim());
        }
        // The entity class must carry @Table; ScriptInfoDO on PostgreSQL gives select * from
        // "SCRIPT_INFO".
        StringBuilder sql = new StringBuilder("select * from ").append(quote)
                .append(entityClass.getAnnotation(Table.class).name()).append(quote);
        String prefix = " where ";
        // This loop and values() below iterate the same LinkedHashMap, keeping placeholders and
        // parameters aligned: name and tenantId give where "NAME" = ? and "TENANT_ID" = ? with
        // their two values in that order.
        for (String property : conditions.keySet()) {
            sql.append(prefix).append(quote).append(toColumn(property)).append(quote).append(" = ?");
            prefix = " and ";
        }
        // BeanPropertyRowMapper matches a column such as TENANT_ID back to tenantId by ignoring
        // case and underscores.
        return jdbcTemplate.query(sql.toString(), new BeanPropertyRowMapper<>(entityClass), conditions.values().toArray());
    }

    /**
     * fooBar -> FOO_BAR
     */
    private static String toColumn(String property) {
        // An underscore goes before each capital, then everything is uppercased: delFlag becomes
        // DEL_FLAG and scriptType becomes SCRIPT_TYPE; a name starting with a capital would gain a
        // leading underscore.
        return property.replaceAll("([A-Z])", "_$1").toUpperCase();
    }
}
