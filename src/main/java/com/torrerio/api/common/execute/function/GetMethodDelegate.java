/*
 * Finds every template function that the host registers as a Spring bean.
 */
package com.torrerio.api.common.execute.function;

import com.torrerio.api.expand.function.AbstractFunction;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * 模板函数查找，key为函数bean名称
 */
@Component
public class GetMethodDelegate {

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Queries the context on each call rather than caching, returning a map from bean name to
     * function so templates can call a function by its bean name.
     */
    public Map<String, AbstractFunction> getMap() {
        return applicationContext.getBeansOfType(AbstractFunction.class);
    }
}
