/*
 * Builds and runs dynamic SQL from a template, a list of query criteria and a JSON input,
 * returning a plain list, a page, or the joined results of one query per element of a JSON array.
 * Each public method walks the criteria and reads each field's value from the JSON by splitting
 * the field id on "->". A blank optional value removes its "#{fieldId}" placeholder, a blank
 * required value throws, and any other value replaces the placeholder with the criterion's
 * condition text and is stored under the dot-stripped id. The finished text goes into the same
 * map, which is bound through the MyBatis statement "runSql"; getParam reads the bound values back
 * in order for RunSql to execute.
 */
package com.torrerio.api.common.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.domin.SqlQueryCriteriaDO;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.magic.RunSql;
import com.torrerio.api.common.service.JsonStructService;
import com.torrerio.api.common.service.SqlExcuteService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class SqlExcuteServiceImpl implements SqlExcuteService {

    @Autowired
    private JsonStructService jsonStructService;

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    /**
     * Row limit for queries, defaulting to 10000. When blank, getList and getLoop pass 0 as the
     * limit and getPage leaves the page size uncapped. A non-numeric value makes Integer.parseInt
     * throw outside the try blocks.
     */
    @Value("${sql.query.maxcount:10000}")
    private String sqlQueryMaxCount;

    /**
     * Returns every row of one query. Each criterion's condition is spliced into the template,
     * then the bound values are passed positionally to RunSql.select.
     */
    @Override
    public List<Map> getList(String selectsql, String databasekey, List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList, JSONObject inParamObject) {
        Map selectmap = new HashMap();
        if (CollectionUtils.isNotEmpty(sqlQueryCriteriaDOList)) {
            for (SqlQueryCriteriaDO sqlQueryCriteriaDO : sqlQueryCriteriaDOList) {
                String selecttj = sqlQueryCriteriaDO.getQueryCondition();//标记符为字段id带表达式
                String sfbt = sqlQueryCriteriaDO.getFieldMust();
                // Criteria with a blank field id are skipped entirely, so any placeholder they
                // would have filled stays in the text unchanged.
                if (StringUtils.isNotBlank(sqlQueryCriteriaDO.getFieldId())) {
                    // A field id such as "data->user.name" becomes the path ["data", "user.name"].
                    List<String> pathArray = new ArrayList<String>(Arrays.asList(sqlQueryCriteriaDO.getFieldId().split("->")));
                    String paramValue = jsonStructService.getStringFromJsonObject(inParamObject, pathArray);
                    // An optional field whose value is blank or the literal "null" drops its whole
                    // condition by replacing the placeholder with nothing.
                    if (!StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                        selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", "");
                        continue;
                    }
                    if (StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                        throw new AppException("必填字段" + sqlQueryCriteriaDO.getFieldId() + "不能为空");
                    }
                    // The key drops dots, so id "a.b" is stored as "ab". The condition text below
                    // gets the same rewrite, which keeps the key MyBatis looks up equal to the map
                    // key instead of a dotted path that it would read as nested properties. The
                    // value is read from the JSON a second time here rather than reusing
                    // paramValue.
                    selectmap.put(sqlQueryCriteriaDO.getFieldId().replace(".", ""), jsonStructService.getStringFromJsonObject(inParamObject, pathArray));
                    // String.replace swaps every occurrence of the field id inside the condition,
                    // not just the first.
                    selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", selecttj.replace(sqlQueryCriteriaDO.getFieldId(), sqlQueryCriteriaDO.getFieldId().replace(".", "")));
                }
            }
        }
        selectmap.put("sql", selectsql);

        Configuration con = sqlSessionFactory.getConfiguration();
        MappedStatement s = con.getMappedStatement("runSql");
        // The bound SQL carries the parameter mappings whose property names getParam looks up in
        // selectmap, in the order they are listed.
        BoundSql bSql = s.getBoundSql(selectmap);
        List<ParameterMapping> paramValues = bSql.getParameterMappings();

        // A blank setting turns into a limit of 0 for RunSql.select.
        Integer sqlQueryMaxCountTemp = StringUtils.isBlank(sqlQueryMaxCount) ? 0 : Integer.parseInt(sqlQueryMaxCount);
        try {
            return RunSql.select(bSql.getSql(), getParam(paramValues, selectmap).toArray(), databasekey, sqlQueryMaxCountTemp);
        } catch (Exception e) {
            // When a cause exists, its toString becomes the AppException message. Otherwise a
            // generic failure message is used.
            if(e.getCause() != null){
                throw new AppException(""+e.getCause());
            }else{
                throw new AppException("sql执行失败");
            }
        }
    }

    /**
     * Same criteria handling as getList. The page number and page size are JSON paths into
     * inParamObject, not literal numbers, and the result comes from RunSql.page.
     */
    @Override
    public Page getPage(String selectsql, String databasekey, List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList, JSONObject inParamObject, String pageNumber, String pageSize) {
        Set<String> fieldIdSet = new HashSet<String>();
        Map selectmap = new HashMap();
        if (CollectionUtils.isNotEmpty(sqlQueryCriteriaDOList)) {
            for (SqlQueryCriteriaDO sqlQueryCriteriaDO : sqlQueryCriteriaDOList) {
                fieldIdSet.add(sqlQueryCriteriaDO.getFieldId());
                String selecttj = sqlQueryCriteriaDO.getQueryCondition();//标记符为字段id带表达式
                String sfbt = sqlQueryCriteriaDO.getFieldMust();//字段是否必填
                // Unlike getList, there is no blank check on the field id here, so every criterion
                // is expected to carry one.
                List<String> pathArray = new ArrayList<String>(Arrays.asList(sqlQueryCriteriaDO.getFieldId().split("->")));
                String paramValue = jsonStructService.getStringFromJsonObject(inParamObject, pathArray);
                if (!StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                    selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", "");
                    continue;
                }
                if (StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                    throw new AppException("必填字段" + sqlQueryCriteriaDO.getFieldId() + "不能为空");
                }
                selectmap.put(sqlQueryCriteriaDO.getFieldId().replace(".", ""), jsonStructService.getStringFromJsonObject(inParamObject, pathArray));
                selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", selecttj.replace(sqlQueryCriteriaDO.getFieldId(), sqlQueryCriteriaDO.getFieldId().replace(".", "")));
            }
        }
        selectmap.put("sql", selectsql);
        // loadTotal travels in the same map handed to getBoundSql, alongside the query text and
        // the criteria values.
        selectmap.put("loadTotal", true);
        int pagenumber = 1;
        int pagesize = 10;
        // pageNumber is a path such as "page->num", whose value is then read from the input.
        List<String> pagenumberArray = new ArrayList<String>(Arrays.asList(pageNumber.split("->")));
        // A missing value reads as "null" and, like a blank one, keeps the default.
        String pagenumberValue = jsonStructService.getStringFromJsonObject(inParamObject, pagenumberArray);
        // A present but non-numeric value, such as "abc", is turned into an AppException rather
        // than silently falling back to the default.
        if (StringUtils.isNotBlank(pagenumberValue) && !StringUtils.equals(pagenumberValue, "null")) {
            try {
                pagenumber = Integer.parseInt(pagenumberValue);
            } catch (Exception e) {
                throw new AppException("获取分页信息页码信息失败");
            }
        }

        List<String> pagesizeArray = new ArrayList<String>(Arrays.asList(pageSize.split("->")));
        String pagesizeValue = jsonStructService.getStringFromJsonObject(inParamObject, pagesizeArray);
        if (StringUtils.isNotBlank(pagesizeValue) && !StringUtils.equals(pagesizeValue, "null")) {
            try {
                pagesize = Integer.parseInt(pagesizeValue);
            } catch (Exception e) {
                throw new AppException("获取分页信息每页条数信息失败");
            }
        }
        // The size is capped at the configured limit. For example, a requested size of 50000 with
        // a limit of 10000 yields 10000, while a requested 20 stays 20.
        pagesize = StringUtils.isBlank(sqlQueryMaxCount) ? pagesize : NumberUtil.min(new int[]{pagesize, Integer.parseInt(sqlQueryMaxCount)});
        // Page numbers arrive 1-based and PageRequest is 0-based, so page 1 maps to index 0. A
        // missing page number leaves 1, the first page.
        Pageable pageable = PageRequest.of(pagenumber - 1, pagesize);
        Configuration con = sqlSessionFactory.getConfiguration();
        MappedStatement s = con.getMappedStatement("runSql");
        BoundSql bSql = s.getBoundSql(selectmap);
        List<ParameterMapping> paramValues = bSql.getParameterMappings();

        try {
            // This call receives the parameter list itself, whereas RunSql.select receives an
            // array.
            return (Page) RunSql.page(bSql.getSql(), getParam(paramValues, selectmap), databasekey, pageable);
        } catch (Exception e) {
            if(e.getCause() != null){
                throw new AppException(""+e.getCause());
            }else{
                throw new AppException("sql执行失败");
            }
        }
    }


    /**
     * Runs the template once for each element of the array found at loopPath and concatenates all
     * the rows. Criteria whose id contains loopPath read their value from the current element, and
     * all others read from the whole input.
     */
    @Override
    public List<Map> getLoop(String sql, String databasekey, List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList, JSONObject inParamObject,
                             String loopPath) {
        List resultList = new ArrayList();
        List<String> loopArrayPath = Arrays.asList((loopPath + "->tttttt").split("\\->"));
        JSONArray loopArray = jsonStructService.getArrayFromJsonObject(inParamObject, loopArrayPath);
        // The criteria check only runs after the array has already been read, and an empty
        // criteria list always throws.
        if (CollectionUtils.isEmpty(sqlQueryCriteriaDOList)) {
            throw new AppException("循环查询sql必须填写条件");
        }

        // The map is created once and shared by every iteration. Keys set for earlier elements
        // stay in it, and each pass overwrites "sql" along with the keys it sets itself.
        Map selectmap = new HashMap();
        for (int i = 0; i < loopArray.size(); i++) {
            // Each element starts again from the untouched template, because placeholders were
            // replaced in the previous pass.
            String selectsql = sql;
            JSONObject arrayObject = loopArray.getJSONObject(i);
            for (SqlQueryCriteriaDO sqlQueryCriteriaDO : sqlQueryCriteriaDOList) {
                String selecttj = sqlQueryCriteriaDO.getQueryCondition();//标记为为字段id
                String sfbt = sqlQueryCriteriaDO.getFieldMust();
                // With loopPath "items" and field id "items->code", the prefix "items->" is
                // removed and ["code"] is read from the current element.
                if (sqlQueryCriteriaDO.getFieldId().indexOf(loopPath) >= 0) {
                    List<String> pathArray = new ArrayList<String>(Arrays.asList(sqlQueryCriteriaDO.getFieldId().replace(loopPath + "->", "").split("\\->")));
                    String paramValue = jsonStructService.getStringFromJsonObject(arrayObject, pathArray);
                    if (!StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                        selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", "");
                        continue;
                    }
                    if (StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                        throw new AppException("必填字段" + sqlQueryCriteriaDO.getFieldId() + "不能为空");
                    }
                    selectmap.put(sqlQueryCriteriaDO.getFieldId().replace(".", ""), paramValue);
                    selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", selecttj.replace(sqlQueryCriteriaDO.getFieldId(), sqlQueryCriteriaDO.getFieldId().replace(".", "")));

                } else {
                    List<String> pathArray = new ArrayList<String>(Arrays.asList(sqlQueryCriteriaDO.getFieldId().split("\\->")));
                    String paramValue = jsonStructService.getStringFromJsonObject(inParamObject, pathArray);
                    if (!StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                        selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", "");
                        continue;
                    }
                    if (StringUtils.equals(sfbt, "1") && (StringUtils.isBlank(paramValue) || StringUtils.equals(paramValue, "null"))) {
                        throw new AppException("必填字段" + sqlQueryCriteriaDO.getFieldId() + "不能为空");
                    }
                    selectmap.put(sqlQueryCriteriaDO.getFieldId().replace(".", ""), paramValue);
                    selectsql = selectsql.replace("#{" + sqlQueryCriteriaDO.getFieldId() + "}", selecttj.replace(sqlQueryCriteriaDO.getFieldId(), sqlQueryCriteriaDO.getFieldId().replace(".", "")));
                }
            }
            selectmap.put("sql", selectsql);
            Configuration con = sqlSessionFactory.getConfiguration();
            MappedStatement s = con.getMappedStatement("runSql");
            BoundSql bSql = s.getBoundSql(selectmap);
            List<ParameterMapping> paramValues = bSql.getParameterMappings();

            // The limit applies to each element's query on its own, so the combined list can
            // exceed it.
            Integer sqlQueryMaxCountTemp = StringUtils.isBlank(sqlQueryMaxCount) ? 0 : Integer.parseInt(sqlQueryMaxCount);
            List<Map> select = null;
            try {
                select = RunSql.select(bSql.getSql(), getParam(paramValues, selectmap).toArray(), databasekey, sqlQueryMaxCountTemp);
            } catch (Exception e) {
                if(e.getCause() != null){
                    throw new AppException(""+e.getCause());
                }else{
                    throw new AppException("sql执行失败");
                }
            }
            // Rows are appended in array order, and each element's rows stay in the order that
            // RunSql.select returned them.
            resultList.addAll(select);
        }
        return resultList;
    }

    /**
     * Builds the positional values by looking up each mapping's property name in the map, in
     * mapping order. A property with no key in the map contributes null.
     */
    private List getParam(List<ParameterMapping> paramValues, Map map) {
        List param = new ArrayList();
        for (ParameterMapping parameterMapping : paramValues) {
            param.add(MapUtils.getObject(map, parameterMapping.getProperty()));
        }
        return param;
    }
}
