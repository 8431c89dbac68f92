/*
 * Feign client for the SQL definition endpoints under /service-mgr/rest/v1/sql on the configurable
 * custom-api-web service. It saves, fetches, deletes and pages SQL entries, tests a statement, and
 * reads a statement's fields or a sample result.
 */
package com.torrerio.api.common.clients;

import com.torrerio.api.common.core.dto.SqlInfoDTO;
import com.torrerio.api.common.core.qo.SqlInfoQO;
import com.torrerio.api.common.core.vo.CommonResultVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.custom-api-web:custom-api-web}", path = "/service-mgr/rest/v1/sql")
public interface SqlClient {
    @PostMapping("saveSqlInfo")
    CommonResultVO<Integer> saveSqlInfo(@RequestBody SqlInfoDTO sqlInfoDTO);

    @PostMapping("getResultSimple")
    CommonResultVO<String> getResultSimple(@RequestBody SqlInfoDTO sqlInfoDTO);
    @GetMapping("getSqlInfo")
    CommonResultVO<SqlInfoDTO> getSqlInfo(@RequestParam String sqlId);

    /**
     * Deletion goes out as a GET with sqlId in the query string, and the reply carries an Integer.
     */
    @GetMapping("delSqlInfo")
    CommonResultVO<Integer> delSqlInfo(@RequestParam String sqlId);

    /**
     * Uses the raw CommonResultVO type, so the page payload reaches callers unchecked.
     */
    @PostMapping("page")
    CommonResultVO pageApiInfo(@RequestBody SqlInfoQO sqlInfoQO);

    /**
     * The SQL text itself is the request body, sent as a plain string.
     */
    @PostMapping("getAllField")
    CommonResultVO<List<String>> getAllField(@RequestBody String sql);

    @PostMapping("testSql")
    CommonResultVO<String> testSql(@RequestBody SqlInfoDTO sqlInfoDTO);

    @GetMapping("getSqlResultExample")
    CommonResultVO<String> getSqlResultExample(@RequestParam String id);

    @PostMapping("getFiledConfig")
    CommonResultVO<SqlInfoDTO> getFiledConfig(@RequestBody SqlInfoDTO sqlInfoDTO);
}
