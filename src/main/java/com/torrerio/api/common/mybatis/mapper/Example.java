/*
 * Collects equality conditions for one entity class, read by EntityMapper.selectByExample.
 * createCriteria and getCriteria return the single Criteria owned by this Example, so repeated
 * calls add to the same condition set.
 */
package com.torrerio.api.common.mybatis.mapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 单表等值查询条件
 */
public class Example {

    private final Class<?> entityClass;

    private final Criteria criteria = new Criteria();

    public Example(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public Criteria createCriteria() {
        return criteria;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    public static class Criteria {

        /**
         * key: 属性名，value: 属性值
         */
        private final Map<String, Object> equalTo = new LinkedHashMap<>();

        public Criteria andEqualTo(String property, Object value) {
            // Repeating a property overwrites its earlier value instead of adding a second
            // condition; insertion order fixes the order of the where clause.
            equalTo.put(property, value);
            return this;
        }

        public Map<String, Object> getEqualTo() {
            return equalTo;
        }
    }
}
