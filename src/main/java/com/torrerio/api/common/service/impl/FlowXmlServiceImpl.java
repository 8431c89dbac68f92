/*
 * Turns a BPMN flow-chart XML string into a list of executable node descriptors, ordered so that
 * each node comes after all of its upstream nodes. analysisXml converts the XML to JSON, indexes
 * the connecting lines by id and validates the single start and end events. It then hands each
 * api, sql, empty and space task to convertJsontoNode, which loads the backing resource through
 * EntityMapper, wires the node's links via analysisOutgoingInfo and analysisIncomingInfo, and
 * decodes its Base64 events via dealEventInfo and addEvent. analysisIncomingInfo fills a shared
 * node-to-parents map that sortExcuteOrder and isNodeRunable later use to order the nodes. Besides
 * the returned list, the caller's eventRelList, resourceIdList and params are filled in as side
 * outputs, and a broken chart rule raises AppException.
 */
package com.torrerio.api.common.service.impl;

import cn.hutool.json.JSONObject;
import cn.hutool.json.XML;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.torrerio.api.common.core.domin.ApiInfoDO;
import com.torrerio.api.common.core.domin.RelationshipsServiceResourceEventDO;
import com.torrerio.api.common.core.domin.ResourceInfoDO;
import com.torrerio.api.common.core.domin.SqlInfoDO;
import com.torrerio.api.common.core.domin.SqlQueryCriteriaDO;
import com.torrerio.api.common.core.dto.EventInfoDTO;
import com.torrerio.api.common.core.dto.analysis.SequenceDTO;
import com.torrerio.api.common.core.dto.execute.NodeExecuteDTO;
import com.torrerio.api.common.core.enums.EventTypeEnum;
import com.torrerio.api.common.core.enums.ResourceEnum;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.mybatis.mapper.EntityMapper;
import com.torrerio.api.common.mybatis.mapper.Example;
import com.torrerio.api.common.service.CommonEventService;
import com.torrerio.api.common.service.FlowXmlService;
import com.torrerio.api.common.utils.Constants;
import com.torrerio.api.common.utils.UUIDGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean that keeps no per-call state of its own; everything a parse produces travels
 * through method parameters and the returned list.
 */
@Service
public class FlowXmlServiceImpl implements FlowXmlService {
    /**
     * Resolves the full event details for each event relation built in addEvent.
     */
    @Autowired
    private CommonEventService commonEventService;
    /**
     * Generic data access used to look up resources, API and SQL definitions and SQL query
     * criteria, by primary key or by example.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Internal node-kind tags passed to convertJsontoNode to pick its branch; the api and sql tags
     * are also stored as the node's capable type.
     */
    private static final String NODE_TYPE_API = "api";
    private static final String NODE_TYPE_SQL = "sql";
    private static final String NODE_TYPE_SPACE = "space";
    private static final String NODE_TYPE_EMPTY = "empty";
    /**
     * Key under which a space node's authid attribute is put into the caller's params map.
     */
    private static final String SPACE_AUTH_ID = "spaceAuthId";

    /**
     * 解析流程图xml
     *
     * @param flowXml        流程图信息
     * @param eventRelList   service-node 关系表
     * @param serviceId      服务id
     * @param resourceIdList servcie-resourceId关系表
     * @param params         空间节点参数
     * @return 按执行顺序排列的节点信息
     */

    @Override
    public List<NodeExecuteDTO> analysisXml(String flowXml, List<RelationshipsServiceResourceEventDO> eventRelList, String serviceId, List<String> resourceIdList, Map<String, String> params) {

        // Blank input is rejected before parsing, so the XML converter never sees an empty
        // document.
        if (StringUtils.isBlank(flowXml)) {
            throw new AppException("流程图信息为空，保存失败");
        }

        // Hutool maps XML attributes to keys and turns a repeated child element into an array but
        // a single one into an object, which is why each element kind below is checked for both
        // shapes.
        JSONObject jsonObject = XML.toJSONObject(flowXml);
        if (jsonObject == null) {
            throw new AppException("解析流程图信息失败，流程图信息：" + flowXml);
        }
        // The Hutool object is serialised and re-parsed with fastjson, so the rest of the class
        // works only with fastjson JSONObject and JSONArray types.
        String jsonString = JSON.toJSONString(jsonObject);
        com.alibaba.fastjson.JSONObject flowJson = JSON.parseObject(jsonString);
        com.alibaba.fastjson.JSONObject definitions = flowJson.getJSONObject("bpmn:definitions");
        if (definitions == null) {
            throw new AppException("解析流程图失败，defitions为空");
        }
        com.alibaba.fastjson.JSONObject process = definitions.getJSONObject("bpmn:process");
        if (process == null) {
            throw new AppException("解析流程图失败，process为空");
        }

        Object sequence = process.get("bpmn:sequenceFlow");
        // A single connecting line would come back as an object rather than an array, so at least
        // two lines are required: one out of the start and one into the end at minimum.
        if (sequence == null || !(sequence instanceof JSONArray) || ((JSONArray) sequence).size() < 2) {
            throw new AppException("流程图必须包含开始结束和API或SQL节点，且节点必须与其他节点连接，请检查流程图");
        }

        JSONArray sequenceArray = (JSONArray) sequence;
        Map<String, SequenceDTO> sequenceMap = new HashMap<String, SequenceDTO>();
        for (Object o : sequenceArray) {
            com.alibaba.fastjson.JSONObject sequenceObj = (com.alibaba.fastjson.JSONObject) o;
            // Each line is round-tripped into a SequenceDTO and indexed by id; the outgoing and
            // incoming lookups later resolve line ids through this map, and a repeated id keeps
            // only the last line.
            SequenceDTO sequenceDTO = JSON.parseObject(JSON.toJSONString(sequenceObj), SequenceDTO.class);
            sequenceMap.put(sequenceDTO.getId(), sequenceDTO);
        }
        /*------------------------------------------开始节点解析start-----------------------------------------*/
        Object startObj = process.get("bpmn:startEvent");
        // Two or more start events would arrive as an array and fail the JSONObject check, so
        // exactly one start event is accepted; the end event below follows the same rule.
        if (startObj == null || !(startObj instanceof com.alibaba.fastjson.JSONObject)) {
            throw new AppException("解析流程图失败，必须有且只有一个开始节点");
        }
        com.alibaba.fastjson.JSONObject startEvent = (com.alibaba.fastjson.JSONObject) startObj;
        String startNodeId = startEvent.getString("id");
        Object endObj = process.get("bpmn:endEvent");
        if (endObj == null || !(endObj instanceof com.alibaba.fastjson.JSONObject)) {
            throw new AppException("解析流程图失败，必须有且只有一个结束节点");
        }
        com.alibaba.fastjson.JSONObject endEvent = (com.alibaba.fastjson.JSONObject) endObj;
        // Only the end event's id is kept; the end event is never added to the result, and nodes
        // that link to it are flagged via endNode instead.
        String endNodeId = endEvent.getString("id");

        // The start node is built by hand because it has no resource, incoming line or events;
        // only its outgoing links are parsed.
        NodeExecuteDTO startExecuteDTO = new NodeExecuteDTO();
        startExecuteDTO.setStartNode(true);
        startExecuteDTO.setNodeName("开始");
        startExecuteDTO.setNodeId(startNodeId);
        Object o = startEvent.get("bpmn:outgoing");
        // The outgoing value is a String for one line or a list for several; a missing value or an
        // empty list means the start node leads nowhere.
        if (o == null || (o instanceof List && CollectionUtils.isEmpty((List<String>) o))) {
            throw new AppException("流程图解析失败，开始节点没有指向任何节点");
        }

        // The direct start-to-end check covers only the single-line case; with several lines the
        // start may still link to the end, which analysisOutgoingInfo then records as endNode.
        if (o instanceof String && StringUtils.isNotBlank((String) o)) {
            String sequenceId = (String) o;
            SequenceDTO sequenceDTO = sequenceMap.get(sequenceId);
            if (sequenceDTO == null) {
                throw new AppException("流程图解析失败，未找到对应id对应的连接线 id：" + sequenceId);
            }
            String targetRef = sequenceDTO.getTargetRef();
            if (StringUtils.isNotBlank(targetRef) && StringUtils.equals(targetRef, endNodeId)) {
                throw new AppException("流程图解析失败，开始节点直接指向结束节点");
            }
        }
        // Fills the start node's next-node ids or condition map from its outgoing lines.
        analysisOutgoingInfo(startExecuteDTO, o, sequenceMap, endNodeId);

        /*------------------------------------------开始节点解析结束-----------------------------------------*/
        /*------------------------------------------api、sql、space节点解析开始-----------------------------------------*/
        List<String> unexecutedList = new ArrayList<String>();//所有已解析节点顺序
        // Filled by analysisIncomingInfo for each task node; sortExcuteOrder depends on it to know
        // which nodes must come first.
        Map<String, List<String>> sourceMap = new HashMap<String, List<String>>();//记录当前节点的上级节点
        // Maps node id to descriptor; a repeated node id replaces the earlier entry here.
        Map<String, NodeExecuteDTO> nodeExecuteMap = new HashMap<String, NodeExecuteDTO>();//记录所有节点的信息，key：nodeId
        //api
        Object apiTask = process.get("bpmn:task");
        // bpmn:task elements become API nodes; a single element is an object, several are an
        // array, and array entries that are not objects are skipped.
        if (apiTask instanceof com.alibaba.fastjson.JSONObject) {
            NodeExecuteDTO api = this.convertJsontoNode((com.alibaba.fastjson.JSONObject) apiTask, NODE_TYPE_API,
                    sourceMap, sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
            nodeExecuteMap.put(api.getNodeId(), api);
            unexecutedList.add(api.getNodeId());
        } else if (apiTask instanceof JSONArray) {
            JSONArray array = (JSONArray) apiTask;
            if (CollectionUtils.isNotEmpty(array)) {
                for (Object inner : array) {
                    if (inner instanceof com.alibaba.fastjson.JSONObject) {
                        com.alibaba.fastjson.JSONObject innerObj = (com.alibaba.fastjson.JSONObject) inner;
                        NodeExecuteDTO api = this.convertJsontoNode(innerObj, NODE_TYPE_API, sourceMap,
                                sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
                        nodeExecuteMap.put(api.getNodeId(), api);
                        unexecutedList.add(api.getNodeId());
                    }
                }
            }
        }
        //sql
        Object sqlTask = process.get("bpmn:serviceTask");
        // bpmn:serviceTask elements become SQL nodes, parsed in the same two shapes as the API
        // tasks.
        if (sqlTask instanceof com.alibaba.fastjson.JSONObject) {
            NodeExecuteDTO sql = this.convertJsontoNode((com.alibaba.fastjson.JSONObject) sqlTask, NODE_TYPE_SQL,
                    sourceMap, sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
            nodeExecuteMap.put(sql.getNodeId(), sql);
            unexecutedList.add(sql.getNodeId());
        } else if (sqlTask instanceof JSONArray) {
            JSONArray array = (JSONArray) sqlTask;
            if (CollectionUtils.isNotEmpty(array)) {
                for (Object inner : array) {
                    if (inner instanceof com.alibaba.fastjson.JSONObject) {
                        com.alibaba.fastjson.JSONObject innerObj = (com.alibaba.fastjson.JSONObject) inner;
                        NodeExecuteDTO sql = this.convertJsontoNode(innerObj, NODE_TYPE_SQL, sourceMap,
                                sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
                        nodeExecuteMap.put(sql.getNodeId(), sql);
                        unexecutedList.add(sql.getNodeId());
                    }
                }
            }
        }
        //空节点
        Object emptyTask = process.get("bpmn:manualTask");
        // bpmn:manualTask elements become empty nodes, which need no resource lookup beyond an
        // optional name.
        if (emptyTask instanceof com.alibaba.fastjson.JSONObject) {
            NodeExecuteDTO empty = this.convertJsontoNode((com.alibaba.fastjson.JSONObject) emptyTask, NODE_TYPE_EMPTY,
                    sourceMap, sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
            nodeExecuteMap.put(empty.getNodeId(), empty);
            unexecutedList.add(empty.getNodeId());
        } else if (emptyTask instanceof JSONArray) {
            JSONArray array = (JSONArray) emptyTask;
            if (CollectionUtils.isNotEmpty(array)) {
                for (Object inner : array) {
                    if (inner instanceof com.alibaba.fastjson.JSONObject) {
                        com.alibaba.fastjson.JSONObject innerObj = (com.alibaba.fastjson.JSONObject) inner;
                        NodeExecuteDTO empty = this.convertJsontoNode(innerObj, NODE_TYPE_EMPTY, sourceMap,
                                sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
                        nodeExecuteMap.put(empty.getNodeId(), empty);
                        unexecutedList.add(empty.getNodeId());
                    }
                }
            }
        }
        //空间节点
        Object spaceTask = process.get("bpmn:userTask");
        // Space tasks are parsed last so that nodeExecuteMap already holds every api, sql and
        // empty node; a space node is accepted only when the chart has no other task node.
        if (spaceTask instanceof com.alibaba.fastjson.JSONObject) {
            if (MapUtils.isNotEmpty(nodeExecuteMap)) {
                throw new AppException("流程图解析失败，空间节点不能与其他节点同时存在");
            }
            NodeExecuteDTO space = this.convertJsontoNode((com.alibaba.fastjson.JSONObject) spaceTask, NODE_TYPE_SPACE,
                    sourceMap, sequenceMap, endNodeId, eventRelList, serviceId, resourceIdList, params);
            nodeExecuteMap.put(space.getNodeId(), space);
            unexecutedList.add(space.getNodeId());
        } else if (spaceTask instanceof JSONArray) {
            // More than one space node is rejected outright.
            if (((JSONArray) spaceTask).size() > 1) {
                throw new AppException("流程图解析失败，不允许同时存在多个空间节点");
            }
        }
        // A chart with only start and end events, or whose task elements were all skipped, yields
        // nothing to run and is rejected.
        if (MapUtils.isEmpty(nodeExecuteMap) || CollectionUtils.isEmpty(unexecutedList)) {
            throw new AppException("流程图解析失败，未解析到节点信息");
        }
        //加入开始节点后，按上级节点依赖关系排序
        nodeExecuteMap.put(startNodeId, startExecuteDTO);
        // The start node joins the list last, but sortExcuteOrder moves it to the front before
        // ordering the rest.
        unexecutedList.add(startNodeId);
        // Returns ids in dependency order, start node first, and fails if some node's parents can
        // never all be placed.
        List<String> idList = sortExcuteOrder(startNodeId, unexecutedList, sourceMap);
        List<NodeExecuteDTO> result = new ArrayList<>();
        // Rebuilds the ordered list of descriptors from the sorted ids.
        for (String id : idList) {
            result.add(nodeExecuteMap.get(id));
        }

        /*------------------------------------------api、sql、space节点解析结束-----------------------------------------*/
        return result;
    }


    /**
     * 根据xml信息转换执行节点信息实体类
     *
     * @param nodeJson        xml信息
     * @param type            节点类型
     * @param sourceMap       上级节点map
     * @param sequenceMap     流程图连接线节点map
     * @param endNodeId       结束节点id
     * @param eventRelList    service-node 关系表
     * @param serviceId       服务id
     * @param resourceIdList  servcie-resourceId关系表
     * @param params          空间节点参数
     * @return NodeExecuteDTO
     */
    private NodeExecuteDTO convertJsontoNode(com.alibaba.fastjson.JSONObject nodeJson, String type,
                                             Map<String, List<String>> sourceMap, Map<String, SequenceDTO> sequenceMap,
                                             String endNodeId, List<RelationshipsServiceResourceEventDO> eventRelList,
                                             String serviceId, List<String> resourceIdList, Map<String, String> params) {

        // Node id and resource id come from the element's id and resourceid attributes.
        String nodeId = nodeJson.getString("id");
        String resourceId = nodeJson.getString("resourceid");
        // logable defaults to true when the attribute is missing, but it is copied only onto API
        // and SQL nodes; empty and space nodes stay not logable.
        boolean logable = true;
        if (nodeJson != null && nodeJson.containsKey("logable") && nodeJson.getBoolean("logable") != null) {
            logable = nodeJson.getBoolean("logable");
        }
        //用来标识节点是否有子节点，默认无
        boolean returnNode = false;
        // returnNode defaults to false; space nodes override it to true further down.
        if (nodeJson != null && nodeJson.containsKey("returnNode") && nodeJson.getBoolean("returnNode") != null) {
            returnNode = nodeJson.getBoolean("returnNode");
        }
        // A node without an id could not be linked, sorted or looked up, so it fails here.
        if (StringUtils.isBlank(nodeId)) {
            throw new AppException("流程图解析失败，节点id为空");
        }
        //非空节点需要判断是否被删除
        if (StringUtils.isNotBlank(resourceId)) {
            //判断底下的数据能力是否被删除
            ResourceInfoDO resourceInfoDO = entityMapper.selectByPrimaryKey(ResourceInfoDO.class, resourceId);
            // A node of any type that names a resource must point at an existing resource row
            // whose delFlag is not Constants.SF_S_DM, which the error reports as deleted.
            if (resourceInfoDO == null) {
                throw new AppException("未找到id：" + resourceId + " 对应的资源信息");
            }
            if (resourceInfoDO.getDelFlag() == Constants.SF_S_DM) {
                throw new AppException("资源 " + resourceInfoDO.getResTitle() + " 已删除");
            }
        }
        // All flags start false; the branches below set the type-specific fields, and logable is
        // re-enabled only for API and SQL nodes.
        NodeExecuteDTO result = new NodeExecuteDTO();
        result.setNodeId(nodeId);
        result.setStartNode(false);
        result.setReturnNode(returnNode);
        result.setLogable(false);
        result.setEndNode(false);
        // Empty nodes take their display name from the optional name attribute and default to an
        // empty string.
        if (StringUtils.equals(NODE_TYPE_EMPTY, type)) {
            String name = "";
            if (nodeJson.containsKey("name")) {
                name = nodeJson.getString("name");
            }
            result.setNodeName(name);
            result.setNodeType(ResourceEnum.EMPTY.getCode());
        } else if (StringUtils.equals(NODE_TYPE_API, type)) {
            // API nodes require a resource id and use the first ApiInfoDO row with that resource
            // id.
            if (StringUtils.isBlank(resourceId)) {
                throw new AppException("流程图解析失败，API节点必须选择API");
            }
            Example example = new Example(ApiInfoDO.class);
            example.createCriteria().andEqualTo("resourceId", resourceId);
            List<ApiInfoDO> apiInfoDOList = entityMapper.selectByExample(example);
            if (CollectionUtils.isEmpty(apiInfoDOList)) {
                throw new AppException("流程图解析失败，未找到id对应的api信息");
            }
            ApiInfoDO apiInfoDO = apiInfoDOList.get(0);
            // Adds the resource id to the caller's list, which collects each resource the service
            // uses.
            resourceIdList.add(apiInfoDO.getResourceId());
            result.setNodeName(apiInfoDO.getName());
            String requestMethod = apiInfoDO.getRequestMethod();
            // Only a request method of get, in any case, gives APIGET; every other value,
            // including null, is treated as APIPOST.
            if (StringUtils.equalsIgnoreCase("get", requestMethod)) {
                result.setNodeType(ResourceEnum.APIGET.getCode());
            } else {
                result.setNodeType(ResourceEnum.APIPOST.getCode());
            }
            result.setUrl(apiInfoDO.getUrl());
            result.setUrlInfo(apiInfoDO.getUrlInfo());
            result.setMethod(requestMethod);
            result.setLogable(logable);
            result.setCapableType(NODE_TYPE_API);
        } else if (StringUtils.equals(NODE_TYPE_SQL, type)) {
            // SQL nodes likewise require a resource id and take the first SqlInfoDO row that
            // matches it.
            if (StringUtils.isBlank(resourceId)) {
                throw new AppException("流程图解析失败，SQL节点必须选择SQL");
            }
            Example sqlExam = new Example(SqlInfoDO.class);
            sqlExam.createCriteria().andEqualTo("resourceId", resourceId);
            List<SqlInfoDO> sqlInfoDOList = entityMapper.selectByExample(sqlExam);
            if (CollectionUtils.isEmpty(sqlInfoDOList)) {
                throw new AppException("流程图解析失败，未找到id对应的sql信息");
            }
            SqlInfoDO sqlInfoDO = sqlInfoDOList.get(0);
            resourceIdList.add(sqlInfoDO.getResourceId());
            result.setNodeName(sqlInfoDO.getName());
            //sql节点类型需要由执行通过表中查询类型进行判断
            String nodeType = NODE_TYPE_SQL + sqlInfoDO.getQueryType();
            result.setNodeType(nodeType);
            Example example = new Example(SqlQueryCriteriaDO.class);
            example.createCriteria().andEqualTo("sqlId", sqlInfoDO.getId());
            List<SqlQueryCriteriaDO> apiQueryCriteriaDOList = entityMapper.selectByExample(example);
            // A SQL resource with no query criteria rows is rejected, so each SQL node carries at
            // least one criteria entry.
            if (CollectionUtils.isEmpty(apiQueryCriteriaDOList)) {
                throw new AppException("流程图解析失败，未找到sql资源对应的查询条件");
            }
            result.setSqlQueryCriteriaDOList(apiQueryCriteriaDOList);
            result.setSql(sqlInfoDO.getSql());
            String databasekey = sqlInfoDO.getDatabasekey();
            // A blank database key is normalised to an empty string, so the descriptor never holds
            // null here.
            if (StringUtils.isBlank(databasekey)) {
                databasekey = "";
            }
            result.setDatabasekey(databasekey);
            // Page size and page number are copied only for paged queries, and the loop path only
            // for loop queries; other SQL types leave them unset.
            if (StringUtils.equals(ResourceEnum.SQLPAGE.getCode(), nodeType)) {
                result.setPagesize(sqlInfoDO.getPagesize());
                result.setPagenumber(sqlInfoDO.getPagenumber());
            }

            if (StringUtils.equals(ResourceEnum.SQLLOOP.getCode(), nodeType)) {
                result.setSqlLoopPath(sqlInfoDO.getSqlLoopPath());
            }
            result.setLogable(logable);
            result.setCapableType(NODE_TYPE_SQL);
        } else if (StringUtils.equals(NODE_TYPE_SPACE, type)) {
            //默认空间节点有子节点
            result.setReturnNode(true);
            // Space nodes need an existing resource and, unlike API and SQL nodes, take their name
            // and capable type straight from ResourceInfoDO.
            if (StringUtils.isBlank(resourceId)) {
                throw new AppException("流程图解析失败，空间资源节点必须选择空间资源");
            }
            ResourceInfoDO resourceInfoDO = entityMapper.selectByPrimaryKey(ResourceInfoDO.class, resourceId);
            if (resourceInfoDO == null) {
                throw new AppException("流程图解析失败，未找到id对应的空间资源信息");
            }
            resourceIdList.add(resourceId);
            result.setNodeName(resourceInfoDO.getResTitle());
            result.setNodeType(ResourceEnum.SPACE.getCode());
            result.setCapableType(resourceInfoDO.getResCapableType());
            // The authid attribute is passed back through params rather than on the descriptor;
            // the value is whatever getString returns, which is null when the attribute is absent.
            String authid = nodeJson.getString("authid");
            //空间节点追加参数
            params.put(SPACE_AUTH_ID, authid);
        }
        Object o = nodeJson.get("bpmn:outgoing");
        // An absent or empty outgoing value is allowed and leaves the node with no next nodes,
        // whereas a missing incoming link below is an error.
        if (o != null && !(o instanceof List && CollectionUtils.isEmpty((List<String>) o))) {//非结束节点，要解析向外发出连接线信息
            this.analysisOutgoingInfo(result, o, sequenceMap, endNodeId);
        }

        Object in = nodeJson.get("bpmn:incoming");
        // Each task node must have at least one incoming line; otherwise it could not be reached
        // from the start.
        if (in == null || (in instanceof List && CollectionUtils.isEmpty((List<String>) in))) {
            throw new AppException("流程图解析失败，没有任何节点指向id为" + nodeId + "的" + type);
        }

        // Records the node's parents in sourceMap for the later ordering.
        this.analysisIncomingInfo(result, nodeId, in, sourceMap, sequenceMap);

        //节点事件处理(有些节点没有事件，所以需要做非空校验)
        String eventEncodeStr = nodeJson.getString("events");
        // Events are optional; an absent or blank events attribute leaves both event lists unset.
        if (StringUtils.isNotBlank(eventEncodeStr)) {
            this.dealEventInfo(eventEncodeStr, serviceId, resourceId, nodeId, eventRelList, result);
        }
        return result;
    }

    /**
     * Decodes a node's events attribute and dispatches each before or after group to addEvent. The
     * MIME decoder tolerates line breaks in the Base64 text, and malformed Base64 surfaces as
     * IllegalArgumentException, which is rethrown as AppException.
     */
    private void dealEventInfo(String eventEncodeStr, String serviceId, String resourceId, String nodeId,
                               List<RelationshipsServiceResourceEventDO> eventRelList, NodeExecuteDTO result) {
        //事件信息base64解码
        // Events are Base64 text with a UTF-8 JSON array of {type, children} groups inside.
        String eventStr = "";
        try {
            eventStr = new String(Base64.getMimeDecoder().decode(eventEncodeStr), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            throw new AppException("流程图解析失败，事件解码失败");
        }
        // Text that decodes to blank is treated as an error rather than as having no events.
        if (StringUtils.isBlank(eventStr)) {
            throw new AppException("流程图解析失败，事件解码后为空");
        }
        JSONArray array = JSON.parseArray(eventStr);
        if (CollectionUtils.isNotEmpty(array)) {
            for (Object innerObj : array) {
                com.alibaba.fastjson.JSONObject eventListObj = (com.alibaba.fastjson.JSONObject) innerObj;
                String eventListType = eventListObj.getString("type");
                JSONArray eventArray = eventListObj.getJSONArray("children");
                // Groups with no children are skipped before the type is checked, so an unknown
                // type fails only when its group holds events.
                if (CollectionUtils.isNotEmpty(eventArray)) {
                    // Only the BEFORE and AFTER codes are accepted; each group is passed on with
                    // its own moment.
                    if (StringUtils.equals(EventTypeEnum.BEFORE.getCode(), eventListType)) {
                        this.addEvent(eventArray, serviceId, resourceId, nodeId, eventRelList, result, EventTypeEnum.BEFORE.getCode());
                    } else if (StringUtils.equals(EventTypeEnum.AFTER.getCode(), eventListType)) {
                        this.addEvent(eventArray, serviceId, resourceId, nodeId, eventRelList, result, EventTypeEnum.AFTER.getCode());
                    } else {
                        throw new AppException("事件列表存在错误的类型 " + eventListType);
                    }
                }
            }
        }
    }

    //新增事件绑定关系，并把事件存储节点信息
    private void addEvent(JSONArray eventArray, String serviceId, String resourceId, String nodeId,
                          List<RelationshipsServiceResourceEventDO> eventRelList, NodeExecuteDTO result, String moment) {
        // seq restarts at 1 for each group, so sortNum gives an event's position within its group;
        // for example, three children get 1, 2 and 3.
        int seq = 1;
        List<EventInfoDTO> eventList = new ArrayList<>();
        for (Object o : eventArray) {
            com.alibaba.fastjson.JSONObject eventObj = (com.alibaba.fastjson.JSONObject) o;
            String eventId = eventObj.getString("eventId");
            String eventType = eventObj.getString("eventType");
            // An eventType of distribute is stored as exchange; other types pass through
            // unchanged.
            if (StringUtils.equals("distribute", eventType)) {
                eventType = "exchange";
            }
            // Each event gets a new relation with a fresh id, appended to the caller's
            // eventRelList so the caller holds every service-resource-event link; the resource id
            // is null for nodes without a resourceid attribute.
            RelationshipsServiceResourceEventDO rel = new RelationshipsServiceResourceEventDO();
            rel.setId(UUIDGenerator.generate());
            rel.setEventId(eventId);
            rel.setServiceId(serviceId);
            rel.setResourceId(resourceId);
            rel.setNodeId(nodeId);
            rel.setMoment(moment);
            rel.setSortNum(seq);
            rel.setEventType(eventType);
            eventRelList.add(rel);
            //获取事件完整信息
            EventInfoDTO eventByRel = commonEventService.getEventByRel(rel);
            eventList.add(eventByRel);
            seq++;
        }
        // The list replaces the node's before or after list, so a second group with the same
        // moment overwrites the first on the node while both stay in eventRelList.
        if (StringUtils.equals(EventTypeEnum.BEFORE.getCode(), moment)) {
            result.setBeforeEventList(eventList);
        } else {
            result.setAfterEventList(eventList);
        }
    }

    /**
     * 解析上级节点
     *
     * @param result      节点信息实体类
     * @param nodeId      节点id
     * @param in          节点xml的incomming
     * @param sourceMap   节点对应的上级节点
     * @param sequenceMap 流程图连接线节点信息
     */
    private void analysisIncomingInfo(NodeExecuteDTO result, String nodeId, Object in, Map<String, List<String>> sourceMap, Map<String, SequenceDTO> sequenceMap) {
        // Resolves each incoming line id to the line's source node id; the resulting parent list
        // goes both into sourceMap under this node and onto the descriptor.
        List<String> incomingList = new ArrayList<String>();
        if (in instanceof String) {
            String sequenceId = (String) in;
            SequenceDTO sequenceDTO = sequenceMap.get(sequenceId);
            // An incoming id with no matching line means the chart refers to a line that was never
            // declared, so parsing fails.
            if (sequenceDTO == null) {
                throw new AppException("流程图解析失败，未找到对应id对应的连接线 id：" + sequenceId);
            }
            incomingList.add(sequenceDTO.getSourceRef());
        } else if (in instanceof List) {
            List<String> inList = (List<String>) in;
            if (CollectionUtils.isNotEmpty(inList)) {
                for (String s : inList) {
                    SequenceDTO sequenceDTO = sequenceMap.get(s);
                    if (sequenceDTO == null) {
                        throw new AppException("流程图解析失败，未找到对应id对应的连接线 id：" + s);
                    }
                    incomingList.add(sequenceDTO.getSourceRef());
                }
            }
        }
        // A value that is neither a String nor a List leaves an empty parent list, which
        // isNodeRunable treats as having no prerequisites.
        sourceMap.put(nodeId, incomingList);
        result.setParentNodeId(incomingList);
    }

    /**
     * 根据节点信息的outgoing进行解析
     *
     * @param result      节点实体消息类
     * @param o           流程图节点outgoing信息
     * @param sequenceMap 流程图连接线节点信息
     * @param endNodeId   结束id
     */
    private void analysisOutgoingInfo(NodeExecuteDTO result, Object o, Map<String, SequenceDTO> sequenceMap, String endNodeId) {
        // A single outgoing line arrives as a String and several arrive as a list; each shape is
        // handled in its own branch.
        if (o instanceof String) {//可能是String 可能是集合
            String outgoingSequenceId = (String) o;
            SequenceDTO sequenceDTO = sequenceMap.get(outgoingSequenceId);
            if (sequenceDTO == null) {
                throw new AppException("流程图解析失败，未找到对应id对应的连接线 id：" + outgoingSequenceId);
            }
            String target = sequenceDTO.getTargetRef();
            // A single line into the end node only sets endNode; no next-node id or condition is
            // recorded.
            if (StringUtils.equals(endNodeId, target)) {//指向结束节点，标识位置为true
                result.setEndNode(true);
            } else if (StringUtils.isNotBlank(sequenceDTO.getDistributionKey())) {//单个分支条件
                result.setNextNodeCondition(sequenceDTO.getDistributionKey());
                Map<String, String> conditionMap = new HashMap<>();
                String key = "";
                if (StringUtils.equals("1", sequenceDTO.getDistributionType())) {
                    key = "equal$" + sequenceDTO.getDistributionValue();
                } else {
                    key = "contains$" + sequenceDTO.getDistributionValue();
                }
                conditionMap.put(key, target);
                result.setNextNodeConditionMap(conditionMap);
            } else {//单条链路
                // For a plain single link, the target becomes the only next node id.
                List<String> list = Arrays.asList(target);
                result.setNextNodeId(list);
            }
        } else if (o instanceof List) {
            List<String> outgoingSequenceIdList = (List<String>) o;
            List<SequenceDTO> sequenceDTOList = new ArrayList<>();
            List<String> nextNodeConditionList = new ArrayList<>();
            for (String s : outgoingSequenceIdList) {
                SequenceDTO sequenceDTO = sequenceMap.get(s);
                if (sequenceDTO == null) {
                    throw new AppException("流程图解析失败，未找到对应id对应的连接线 id：" + s);
                }
                // Blank keys are normalised to an empty string so that null and blank compare
                // equal in the consistency check below; this also changes the SequenceDTO held in
                // sequenceMap.
                if (StringUtils.isBlank(sequenceDTO.getDistributionKey())) {
                    sequenceDTO.setDistributionKey("");
                }
                sequenceDTOList.add(sequenceDTO);
                nextNodeConditionList.add(sequenceDTO.getDistributionKey());
            }
            // An empty outgoing list leaves nothing to route and fails; the message uses the node
            // name, which for the start node is set before this call.
            if (CollectionUtils.isEmpty(sequenceDTOList) || CollectionUtils.isEmpty(nextNodeConditionList)) {
                throw new AppException("流程图解析失败，节点 " + result.getNodeName() + " 发出的连接线解析为空");
            }
            // In the list branch, endNode is checked only when there are two or more lines; the
            // end target is still kept among the next targets or conditions below.
            if (sequenceDTOList.size() > 1) {
                for (SequenceDTO sequenceDTO : sequenceDTOList) {
                    if (StringUtils.isNotBlank(sequenceDTO.getTargetRef()) && StringUtils.equals(endNodeId, sequenceDTO.getTargetRef())) {//指向结束节点，标识位置为true
                        result.setEndNode(true);
                        break;
                    }
                }
            }
            // All outgoing lines must share one distribution key; for example, status and status
            // pass, while status and an empty key fail, so a node either branches on one field or
            // fans out unconditionally.
            String firstCondition = nextNodeConditionList.get(0);
            for (String s : nextNodeConditionList) {
                if (!StringUtils.equals(s, firstCondition)) {
                    throw new AppException("流程图解析失败，节点分发条件存在不同，同时存在 " + s + "、" + firstCondition);
                }
            }
            // With a shared key, each line adds an equal$ or contains$ entry for its target; two
            // lines with the same mode and value collapse into one entry, and the later line wins.
            if (StringUtils.isNotBlank(firstCondition)) {
                result.setNextNodeCondition(firstCondition);
                Map<String, String> conditionMap = new HashMap<>();
                for (SequenceDTO sequenceDTO : sequenceDTOList) {
                    String key = "";
                    if (StringUtils.equals("1", sequenceDTO.getDistributionType())) {
                        key = "equal$" + sequenceDTO.getDistributionValue();
                    } else {
                        key = "contains$" + sequenceDTO.getDistributionValue();
                    }
                    conditionMap.put(key, sequenceDTO.getTargetRef());
                }
                result.setNextNodeConditionMap(conditionMap);
            } else {
                // Without a key, every target, including the end node if linked, becomes a next
                // node id in line order.
                List<String> list = new ArrayList<String>();
                for (SequenceDTO sequenceDTO : sequenceDTOList) {
                    list.add(sequenceDTO.getTargetRef());
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    result.setNextNodeId(list);
                }
            }
        }
    }

    /**
     * 排序节点顺序(整个排序的集合包含开始节点)
     *
     * @param startNodeId    开始节点id
     * @param unexecutedList 未排序的节点id
     * @param sourceMap      流程图节点对应的上级节点
     * @return 排序后的节点id
     */
    private static List<String> sortExcuteOrder(String startNodeId, List<String> unexecutedList, Map<String, List<String>> sourceMap) {
        // Repeatedly sweeps the unsorted ids, appending each node whose parents are all placed,
        // until none remain. Because executedList grows during a sweep, a child is placed in the
        // same sweep as its parent when it comes later in the list: with A after start and B after
        // A, the list A, B sorts in one sweep to start, A, B, while B, A takes two.
        List<String> executedList = new ArrayList<>();//已解析的集合
        executedList.add(startNodeId);
        // The start node is placed first and taken out of the work list, so it always heads the
        // result.
        unexecutedList.remove(startNodeId);
        while (CollectionUtils.isNotEmpty(unexecutedList)) {
            List<String> tempList = new ArrayList<>();//防止解析过程中发生对unexecutedList进行修改，所以copy一份
            tempList.addAll(unexecutedList);
            // Tracks whether this sweep placed at least one node, which is what guarantees the
            // outer loop makes progress.
            boolean hasRunableNode = false;
            for (String id : tempList) {
                boolean nodeRunable = isNodeRunable(id, sourceMap, executedList);
                if (nodeRunable) {
                    executedList.add(id);
                    unexecutedList.remove(id);
                    hasRunableNode = true;
                }
            }
            // A sweep that places nothing means some node waits on a parent that is never placed,
            // such as a cycle where A and B each list the other, or a parent that is neither a
            // parsed task nor the start node; without this check the loop would never end.
            if (!hasRunableNode) {
                throw new AppException("流程图解析失败：存在无法到达的节点，请检查流程图逻辑");
            }
        }
        return executedList;

    }

    /**
     * 判断节点的上级节点是否均已解析
     *
     * @param id           节点id
     * @param sourceMap    流程图节点对应的上级节点
     * @param executedList 已解析的集合
     * @return true 表示可执行，false 表示不可执行
     */
    private static boolean isNodeRunable(String id, Map<String, List<String>> sourceMap, List<String> executedList) {
        // A node with no recorded parents can be placed at once.
        List<String> list = sourceMap.get(id);
        if (CollectionUtils.isEmpty(list)) {
            return true;
        }
        // Every parent must already be in executedList; one parent not yet placed keeps the node
        // waiting for a later sweep.
        for (String pid : list) {
            if (!executedList.contains(pid)) {
                return false;
            }
        }
        return true;
    }

}
