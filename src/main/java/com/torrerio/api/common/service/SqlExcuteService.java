package com.torrerio.api.common.service;

import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.domin.SqlQueryCriteriaDO;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;

/**
 * sql解析执行接口
 */
public interface SqlExcuteService {


    /**
     * Paged query. pageNo and pageCount arrive as strings and are read by the implementation.
     */
    Page getPage(String sql, String apiId, List<SqlQueryCriteriaDO> criteria,
                 JSONObject urlParams, String pageNo, String pageCount);

    /**
     * list
     *
     * @param sql
     * @param apiId
     * @param criteria
     * @param urlParams
     */
    List<Map> getList(String sql, String apiId, List<SqlQueryCriteriaDO> criteria,
                      JSONObject urlParams);

    /**
     * 循环获取数据字段对象list
     *
     * @param sql
     * @param apiId
     * @param criteria
     * @param urlParams
     * @param loopKey
     * @return
     */
    List<Map> getLoop(String sql, String apiId, List<SqlQueryCriteriaDO> criteria,
                      JSONObject urlParams, String loopKey);

}
