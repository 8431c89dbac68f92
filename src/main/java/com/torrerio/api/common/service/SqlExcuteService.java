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
     * Paged query. pageNumber and pageSize arrive as strings and are read by the implementation.
     */
    Page getPage(String sql, String databasekey, List<SqlQueryCriteriaDO> criteria,
                 JSONObject inParamObject, String pageNumber, String pageSize);

    /**
     * list
     *
     * @param sql
     * @param databasekey
     * @param criteria
     * @param inParamObject
     */
    List<Map> getList(String sql, String databasekey, List<SqlQueryCriteriaDO> criteria,
                      JSONObject inParamObject);

    /**
     * 循环获取数据字段对象list
     *
     * @param sql
     * @param databasekey
     * @param criteria
     * @param inParamObject
     * @param loopPath
     * @return
     */
    List<Map> getLoop(String sql, String databasekey, List<SqlQueryCriteriaDO> criteria,
                      JSONObject inParamObject, String loopPath);

}
