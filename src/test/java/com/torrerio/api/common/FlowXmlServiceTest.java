/*
 * Checks that FlowXmlService.analysisXml turns a BPMN chart, assembled by the string helpers at
 * the bottom, into node DTOs ordered from the start event, with each node's resource rows read
 * from the database, and that malformed charts fail with AppException. rows() upserts the resource
 * and event rows before every test. The rels and resourceIds lists are passed into the call and
 * filled by it, so the first test inspects them afterwards. Under JUnit's default per-method
 * lifecycle they start empty in every test.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.torrerio.api.common.core.domin.RelationshipsServiceResourceEventDO;
import com.torrerio.api.common.core.dto.execute.NodeExecuteDTO;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.service.FlowXmlService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 1: BPMN chart to ordered nodes, resources and events read from MariaDB.
 */
@SpringBootTest
class FlowXmlServiceTest {

    @Autowired
    private FlowXmlService flowXmlService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Receives the event relations analysisXml adds. The test expects one entry per event child,
     * in chart order.
     */
    private final List<RelationshipsServiceResourceEventDO> rels = new ArrayList<>();

    /**
     * Receives the resource id of each node that names one. The test expects a node with an empty
     * resourceid to add nothing.
     */
    private final List<String> resourceIds = new ArrayList<>();

    /**
     * Runs before every test. REPLACE INTO deletes any row with the same key and inserts it again,
     * so reruns against a kept database don't fail on duplicate keys.
     */
    @BeforeEach
    void rows() {
        // job1-r-del has DEL_FLAG 1 to trigger the deleted-resource refusal. job1-r-none has no
        // API or SQL row, which triggers the missing-info refusal.
        jdbcTemplate.update("REPLACE INTO RESOURCE_INFO (ID, RES_TITLE, DEL_FLAG) VALUES ('job1-r-api', 'API', 0), ('job1-r-sql', 'SQL', 0), ('job1-r-del', '旧资源', 1), ('job1-r-none', 'none', 0)");
        jdbcTemplate.update("REPLACE INTO API_INFO (ID, RESOURCE_ID, NAME, REQUEST_METHOD, URL) VALUES ('job1-a', 'job1-r-api', '查询人员', 'GET', 'http://127.0.0.1/person')");
        // Backticks quote the table and the column named SQL. The #{city} placeholder is matched
        // by the criteria row below.
        jdbcTemplate.update("REPLACE INTO `SQL_INFO` (`ID`, `RESOURCE_ID`, `NAME`, `SQL`, `QUERY_TYPE`) VALUES ('job1-s', 'job1-r-sql', '人员sql', 'select * from PERSON where 1=1 #{city}', 'list')");
        jdbcTemplate.update("REPLACE INTO SQL_QUERY_CRITERIA (ID, SQL_ID, FIELD_ID, QUERY_CONDITION, FIELD_MUST) VALUES ('job1-c', 'job1-s', 'city', 'and CITY = #{city}', '0')");
        // One row for each event the chart refers to: token, distribute, encrypt and script. The
        // first test reads their names and fields back.
        jdbcTemplate.update("REPLACE INTO TOKEN_INFO (ID, NAME) VALUES ('job1-t', 'token')");
        jdbcTemplate.update("REPLACE INTO EXCHANGE_INFO (ID, NAME, SOURCE_TYPE) VALUES ('job1-e', 'exchange', 2)");
        jdbcTemplate.update("REPLACE INTO CRYPTE_INFO (ID, NAME, CRYPTE_TYPE) VALUES ('job1-k', 'crypt', 1)");
        jdbcTemplate.update("REPLACE INTO SCRIPT_INFO (ID, NAME, BODY_SCRIPT) VALUES ('job1-sc', 'script', 'return body')");
    }

    @Test
    void parsesChartIntoOrderedNodesWithEvents() {
        // Events for the api node: two before-events and two after-events. They go into the events
        // attribute Base64-encoded.
        String events = "[{\"type\":\"before\",\"children\":[{\"eventId\":\"job1-t\",\"eventType\":\"token\"},{\"eventId\":\"job1-e\",\"eventType\":\"distribute\"}]},"
                + "{\"type\":\"after\",\"children\":[{\"eventId\":\"job1-k\",\"eventType\":\"encrypt\"},{\"eventId\":\"job1-sc\",\"eventType\":\"script\"}]}]";
        // start goes by f1 to api. api branches by f2 to sql (type 1, value A) and by f4 to the
        // manual task empty (type 0, value B), and both reach end through f3 and f5. The seq type
        // text closes the distributionType quote and appends distributionValue, so f2 carries
        // distributionType="1" distributionValue="A".
        String xml = chart(start("f1")
                + node("task", "api", "job1-r-api", " events=\"" + base64(events) + "\"", "f1", "f2", "f4")
                + node("serviceTask", "sql", "job1-r-sql", "", "f2", "f3")
                + node("manualTask", "empty", "", " name=\"空\"", "f4", "f5")
                + end("f3", "f5")
                + seq("f1", "start", "api", "") + seq("f2", "api", "sql", "1\" distributionValue=\"A")
                + seq("f4", "api", "empty", "0\" distributionValue=\"B") + seq("f3", "sql", "end", "") + seq("f5", "empty", "end", ""));
        Map<String, String> params = new HashMap<>();

        // Besides the returned list, the call fills rels and resourceIds.
        List<NodeExecuteDTO> nodes = flowXmlService.analysisXml(xml, rels, "svc", resourceIds, params);

        // The list follows the flow from start, listing api before its targets in outgoing order
        // f2 then f4. The end event is not in it.
        assertThat(nodes).extracting(NodeExecuteDTO::getNodeId).containsExactly("start", "api", "sql", "empty");
        // Types expected: null for the start event, apiGet matching API_INFO's GET method, sqllist
        // matching SQL_INFO's list query type, and empty for the node without a resource.
        assertThat(nodes).extracting(NodeExecuteDTO::getNodeType).containsExactly(null, "apiGet", "sqllist", "empty");
        NodeExecuteDTO api = nodes.get(1);
        assertThat(api.getUrl()).isEqualTo("http://127.0.0.1/person");
        // The condition key is the distributionKey of api's outgoing flows, status.
        assertThat(api.getNextNodeCondition()).isEqualTo("status");
        // Keys join an operator and the distributionValue with $: type 1 on f2 gives equal$A and
        // type 0 on f4 gives contains$B. The map values are the target node ids.
        assertThat(api.getNextNodeConditionMap()).containsEntry("equal$A", "sql").containsEntry("contains$B", "empty");
        // A before-event holds either a token or an exchange object, so the extractor takes
        // whichever is set. The order follows the children list.
        assertThat(api.getBeforeEventList()).extracting(e -> e.getTokenInfo() != null ? e.getTokenInfo().getName() : e.getExchangeInfoDO().getName())
                .containsExactly("token", "exchange");
        assertThat(api.getAfterEventList().get(0).getCrypteInfoDO().getCrypteType()).isEqualTo(1);
        assertThat(api.getAfterEventList().get(1).getScriptInfoDO().getBodyScript()).isEqualTo("return body");
        NodeExecuteDTO sql = nodes.get(2);
        assertThat(sql.getSql()).contains("#{city}");
        assertThat(sql.getSqlQueryCriteriaDOList()).extracting("queryCondition").containsExactly("and CITY = #{city}");
        // api is the source of sql's only incoming flow. sql counts as an end node because its
        // outgoing flow leads to the end event.
        assertThat(sql.getParentNodeId()).containsExactly("api");
        assertThat(sql.isEndNode()).isTrue();
        // Relations come in document order, before-group then after-group, and each moment is
        // taken from its group's type.
        assertThat(rels).extracting(RelationshipsServiceResourceEventDO::getEventType).containsExactly("token", "exchange", "encrypt", "script");
        assertThat(rels).extracting(RelationshipsServiceResourceEventDO::getMoment).containsExactly("before", "before", "after", "after");
        // Only nodes with a resource id are recorded, in node order.
        assertThat(resourceIds).containsExactly("job1-r-api", "job1-r-sql");
    }

    @Test
    void refusesBrokenCharts() {
        // Shared flows start→api and api→end. Each case below breaks one rule.
        String apiToEnd = seq("f1", "start", "api", "") + seq("f2", "api", "end", "");
        String apiNode = node("task", "api", "job1-r-api", "", "f1", "f2");
        // No start event at all.
        assertRefused(chart(apiNode + end("f2") + apiToEnd), "必须有且只有一个开始节点");
        // Two start events.
        assertRefused(chart(start("f1") + start("f2") + apiNode + end("f2") + apiToEnd), "必须有且只有一个开始节点");
        // start's flow f1 goes straight to end.
        assertRefused(chart(start("f1") + end("f1") + seq("f1", "start", "end", "") + seq("f2", "end", "start", "")), "开始节点直接指向结束节点");
        // A resource id with no RESOURCE_INFO row; the message names the id.
        assertRefused(chart(start("f1") + node("task", "api", "job1-missing", "", "f1", "f2") + end("f2") + apiToEnd), "未找到id：job1-missing");
        // A resource with DEL_FLAG 1; the message names its title.
        assertRefused(chart(start("f1") + node("task", "api", "job1-r-del", "", "f1", "f2") + end("f2") + apiToEnd), "资源 旧资源 已删除");
        // A live resource with no API_INFO row.
        assertRefused(chart(start("f1") + node("task", "api", "job1-r-none", "", "f1", "f2") + end("f2") + apiToEnd), "未找到id对应的api信息");
        // f1 reaches api, and api and b only point at each other through f3 and f2. No flow
        // targets end, so a node is unreachable.
        assertRefused(chart(start("f1") + node("task", "api", "job1-r-api", "", "f1", "f2") + node("task", "b", "job1-r-api", "", "f2", "f3") + end("f3")
                + seq("f1", "start", "api", "") + seq("f2", "b", "api", "") + seq("f3", "api", "b", "")), "存在无法到达的节点");
        // The event group type during is neither before nor after, and the error names it.
        String badType = base64("[{\"type\":\"during\",\"children\":[{\"eventId\":\"job1-t\",\"eventType\":\"token\"}]}]");
        assertRefused(chart(start("f1") + node("task", "api", "job1-r-api", " events=\"" + badType + "\"", "f1", "f2") + end("f2") + apiToEnd), "错误的类型 during");
        // a is not Base64 of a JSON event list, so decoding fails.
        assertRefused(chart(start("f1") + node("task", "api", "job1-r-api", " events=\"a\"", "f1", "f2") + end("f2") + apiToEnd), "事件解码失败");
    }

    /**
     * Expects AppException with a message containing the given text. These calls share the
     * instance lists.
     */
    private void assertRefused(String xml, String message) {
        assertThatThrownBy(() -> flowXmlService.analysisXml(xml, rels, "svc", resourceIds, new HashMap<>()))
                .isInstanceOf(AppException.class).hasMessageContaining(message);
    }

    /**
     * Standard Base64 of the UTF-8 bytes, the form the events attribute carries.
     */
    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Wraps the body in definitions and process elements, binding the BPMN 2.0 model namespace to
     * the bpmn prefix that every helper uses.
     */
    private static String chart(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bpmn:definitions xmlns:bpmn=\"http://www.omg.org/spec/BPMN/20100524/MODEL\">"
                + "<bpmn:process id=\"p\">" + body + "</bpmn:process></bpmn:definitions>";
    }

    /**
     * The start event always has the id start and exactly one outgoing flow.
     */
    private static String start(String out) {
        return "<bpmn:startEvent id=\"start\"><bpmn:outgoing>" + out + "</bpmn:outgoing></bpmn:startEvent>";
    }

    /**
     * The end event always has the id end, with one incoming element per flow id given.
     */
    private static String end(String... in) {
        return "<bpmn:endEvent id=\"end\">" + lines("incoming", in) + "</bpmn:endEvent>";
    }

    /**
     * attrs is appended right after the resourceid attribute, so it must start with a space or be
     * empty. The node gets one incoming flow and any number of outgoing ones.
     */
    private static String node(String tag, String id, String resourceId, String attrs, String in, String... out) {
        return "<bpmn:" + tag + " id=\"" + id + "\" resourceid=\"" + resourceId + "\"" + attrs + ">"
                + lines("incoming", in) + lines("outgoing", out) + "</bpmn:" + tag + ">";
    }

    /**
     * One element per id, in the given order; no ids give an empty string.
     */
    private static String lines(String kind, String... ids) {
        return List.of(ids).stream().map(id -> "<bpmn:" + kind + ">" + id + "</bpmn:" + kind + ">").collect(Collectors.joining());
    }

    /**
     * A line; a non-empty type makes it conditional on the key "status".
     */
    private static String seq(String id, String from, String to, String type) {
        // type is inserted raw inside the quotes, which is how a caller can close the quote and
        // add distributionValue.
        String condition = type.isEmpty() ? "" : " distributionKey=\"status\" distributionType=\"" + type + "\"";
        return "<bpmn:sequenceFlow id=\"" + id + "\" sourceRef=\"" + from + "\" targetRef=\"" + to + "\"" + condition + "/>";
    }
}
