/*
 * Checks each Feign client's request method, path, query and body against a local HTTP server.
 * @DynamicPropertySource starts the server before the context exists and points the simple
 * discovery instances for platform-web and platform-server at it, so both service names resolve to
 * 127.0.0.1. The server echoes what it received as msg, and each assertion compares that string
 * with the request the client method declares. The server is static, shared by both tests, and
 * stopped once after all of them.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.torrerio.api.common.clients.ApiClient;
import com.torrerio.api.common.clients.ExternalClient;
import com.torrerio.api.common.clients.ServiceClient;
import com.torrerio.api.common.clients.ServiceExecuteClient;
import com.torrerio.api.common.clients.SqlClient;
import com.torrerio.api.common.core.config.feign.DynamicFeignClientFactory;
import com.torrerio.api.common.core.config.feign.DynamicService;
import com.torrerio.api.common.core.domin.ApiInfoDO;
import com.torrerio.api.common.core.dto.ApiInfoDTO;
import com.torrerio.api.common.core.dto.ApiServiceDTO;
import com.torrerio.api.common.core.dto.EditServiceStateDTO;
import com.torrerio.api.common.core.dto.ServiceInfoDTO;
import com.torrerio.api.common.core.dto.SqlInfoDTO;
import com.torrerio.api.common.core.qo.PageQueryQO;
import com.torrerio.api.common.core.qo.ServiceInfoQO;
import com.torrerio.api.common.core.qo.SqlInfoQO;
import com.torrerio.api.common.core.vo.CommonResultVO;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Job 8: each client reaches the service it names through discovery; a server on 127.0.0.1
 * answers every call with a CommonResultVO whose msg is "METHOD path?query body" as received.
 */
@SpringBootTest
class FeignClientsTest {

    private static HttpServer server;

    @Autowired
    private ApiClient apiClient;

    @Autowired
    private ServiceClient serviceClient;

    @Autowired
    private SqlClient sqlClient;

    @Autowired
    private ExternalClient externalClient;

    @Autowired
    private ServiceExecuteClient serviceExecuteClient;

    @Autowired
    private DynamicFeignClientFactory<DynamicService> dynamicFeignClientFactory;

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the system pick a free port, read back below to build the instance URI.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The raw query keeps any percent-encoding exactly as it arrived.
            String query = exchange.getRequestURI().getRawQuery();
            // Builds "METHOD path?query body"; without a query the ? is omitted, and an empty body
            // leaves a trailing space, as in "GET .../getServiceCode ".
            String received = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query)
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Every reply carries code 0 with the echo as msg; msg() below asserts success, so the
            // clients must read code 0 as success.
            byte[] body = JSON.toJSONString(Map.of("code", "0", "msg", received)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, so Chinese text such as
            // 人员 is sent whole.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String uri = "http://127.0.0.1:" + server.getAddress().getPort();
        // Names the two services, and each discovery instance gets the server's URI, so whichever
        // name a client uses reaches this server.
        registry.add("app.services.custom-api-web", () -> "platform-web");
        registry.add("spring.cloud.discovery.client.simple.instances.platform-web[0].uri", () -> uri);
        registry.add("app.services.custom-api-server", () -> "platform-server");
        registry.add("spring.cloud.discovery.client.simple.instances.platform-server[0].uri", () -> uri);
    }

    @AfterAll
    static void stop() {
        // Delay 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    void clientsSendWhatTheyDeclare() {
        // DTO bodies arrive as serialized JSON, so only their leading { is checked; query-only
        // calls end in the trailing space of an empty body.
        String api = "/service-mgr/rest/v1/api/";
        assertThat(msg(apiClient.saveApiInfo(new ApiInfoDTO()))).startsWith("POST " + api + "add {");
        assertThat(msg(apiClient.initServiceInfoFromApi(new ApiInfoDTO()))).startsWith("POST " + api + "initServiceInfoFromApi {");
        assertThat(msg(apiClient.saveApiAndService(new ApiServiceDTO()))).startsWith("POST " + api + "saveApiAndService {");
        // apiId travels as a query parameter and the body is empty.
        assertThat(msg(apiClient.getApiInfo("a1"))).isEqualTo("GET " + api + "getApiInfo?apiId=a1 ");
        assertThat(msg(apiClient.getAccessBuilderList())).isEqualTo("GET " + api + "getAccessBuilderList ");
        ApiInfoDO apiInfo = new ApiInfoDO();
        apiInfo.setUrl("http://x");
        // contains confirms the url field made it into the serialized body.
        assertThat(msg(apiClient.testApi(apiInfo))).startsWith("POST " + api + "testApi {").contains("\"url\":\"http://x\"");

        String service = "/service-mgr/rest/v1/service/";
        assertThat(msg(serviceClient.saveService(new ServiceInfoDTO()))).startsWith("POST " + service + "saveService {");
        // Sent as a POST although it carries only a query parameter and no body.
        assertThat(msg(serviceClient.getServiceInfo("s1"))).isEqualTo("POST " + service + "find?serviceId=s1 ");
        assertThat(msg(serviceClient.getPublishingAddress())).isEqualTo("GET " + service + "getPublishingAddress ");
        assertThat(msg(serviceClient.getServiceCode())).isEqualTo("GET " + service + "getServiceCode ");
        assertThat(msg(serviceClient.updateState(new EditServiceStateDTO()))).startsWith("POST " + service + "editState {");
        assertThat(msg(serviceClient.listParamCheckRule())).isEqualTo("GET " + service + "listParamCheckRule ");
        assertThat(msg(serviceClient.listServiceTags())).isEqualTo("GET " + service + "listServiceTags ");
        assertThat(msg(serviceClient.page(new ServiceInfoQO()))).startsWith("POST " + service + "list {");
        assertThat(msg(serviceClient.delService("s1"))).isEqualTo("POST " + service + "del?serviceId=s1 ");
        assertThat(msg(serviceClient.refreshFlow("s1"))).isEqualTo("GET " + service + "refreshFlow?serviceId=s1 ");
        assertThat(msg(serviceClient.cacheView("s1"))).isEqualTo("GET " + service + "cacheView?serviceId=s1 ");
        assertThat(msg(serviceClient.refreshAllFlow())).isEqualTo("GET " + service + "refreshAllFlow ");
        // A list argument is sent as a JSON array body.
        assertThat(msg(serviceClient.batchDelRouterCache(List.of("s1", "s2")))).isEqualTo("POST " + service + "batchDelRouterCache [\"s1\",\"s2\"]");
        assertThat(msg(serviceClient.mockService("s1"))).isEqualTo("GET " + service + "mockService?serviceId=s1 ");
        // Both query parameters appear in declared order, serviceId then apiType.
        assertThat(msg(serviceClient.gisFlowXml("s1", "wms"))).isEqualTo("GET " + service + "gisFlowXml?serviceId=s1&apiType=wms ");

        String sql = "/service-mgr/rest/v1/sql/";
        assertThat(msg(sqlClient.saveSqlInfo(new SqlInfoDTO()))).startsWith("POST " + sql + "saveSqlInfo {");
        assertThat(msg(sqlClient.getResultSimple(new SqlInfoDTO()))).startsWith("POST " + sql + "getResultSimple {");
        assertThat(msg(sqlClient.getSqlInfo("q1"))).isEqualTo("GET " + sql + "getSqlInfo?sqlId=q1 ");
        assertThat(msg(sqlClient.delSqlInfo("q1"))).isEqualTo("GET " + sql + "delSqlInfo?sqlId=q1 ");
        SqlInfoQO qo = new SqlInfoQO();
        qo.setJkmc("人员");
        // The Chinese value arrives intact in the body.
        assertThat(msg(sqlClient.pageApiInfo(qo))).startsWith("POST " + sql + "page {").contains("\"jkmc\":\"人员\"");
        // The SQL goes out as a raw text body, not a JSON-quoted string.
        assertThat(msg(sqlClient.getAllField("select 1"))).isEqualTo("POST " + sql + "getAllField select 1");
        assertThat(msg(sqlClient.testSql(new SqlInfoDTO()))).startsWith("POST " + sql + "testSql {");
        // The argument goes out under the query name id, unlike sqlId in getSqlInfo.
        assertThat(msg(sqlClient.getSqlResultExample("q1"))).isEqualTo("GET " + sql + "getSqlResultExample?id=q1 ");
        assertThat(msg(sqlClient.getFiledConfig(new SqlInfoDTO()))).startsWith("POST " + sql + "getFiledConfig {");

        // Read through getMsg directly, without the success check in msg().
        assertThat(externalClient.listSubsystem().getMsg()).isEqualTo("GET /service-mgr/rest/v1/external/getSubsystem ");
        // The result is an untyped map, so msg is read by key; the path sits under /rest/execute/
        // rather than /rest/v1/.
        assertThat(((Map) serviceExecuteClient.serviceRequest("s1", Map.of("k", "v"))).get("msg"))
                .isEqualTo("POST /service-mgr/rest/execute/s1 {\"k\":\"v\"}");
    }

    @Test
    void dynamicServiceSendsToThePathGivenAtRunTime() {
        // Built at run time for platform-web and resolved through the same discovery instance.
        DynamicService dynamic = dynamicFeignClientFactory.getFeignClient(DynamicService.class, "platform-web");
        PageQueryQO query = new PageQueryQO();
        query.setPageNum(2);

        // The path argument is taken relative to the service root, so dyn/post arrives as
        // /dyn/post.
        assertThat(JSON.parseObject(dynamic.executePostRequest("dyn/post", Map.of("k", "v"))).getString("msg")).isEqualTo("POST /dyn/post {\"k\":\"v\"}");
        // GET turns the query object's non-null fields into parameters; pageSize is null and is
        // left out.
        assertThat(JSON.parseObject(dynamic.executeGetRequest("dyn/get", query)).getString("msg")).isEqualTo("GET /dyn/get?pageNum=2 ");
        assertThat(JSON.parseObject(dynamic.executePutRequest("dyn/put", Map.of("k", "v"))).getString("msg")).isEqualTo("PUT /dyn/put {\"k\":\"v\"}");
        // DELETE carries a JSON body as well.
        assertThat(JSON.parseObject(dynamic.executeDeleteRequest("dyn/delete", Map.of("k", "v"))).getString("msg")).isEqualTo("DELETE /dyn/delete {\"k\":\"v\"}");
    }

    private static String msg(CommonResultVO<?> result) {
        // Fails the test unless the reply reads as success.
        assertThat(result.isSuccess()).isTrue();
        return result.getMsg();
    }
}
