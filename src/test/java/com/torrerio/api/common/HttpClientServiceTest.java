/*
 * Starts a JDK HttpServer on a free loopback port before all tests and runs the HttpClientService
 * overloads against it. It covers GET, form POST, raw entity POST, JSON and string POSTs, and the
 * sendGetTest/sendPostTest probes that return an ApiTestVO. The server echoes the method, the body
 * and the X-Test header, so each assertion shows what the client sent. The state is static and
 * shared across tests. contentType holds the Content-Type of the latest request, so it must be
 * read right after the call it checks.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.core.vo.ApiTestVO;
import com.torrerio.api.common.service.HttpClientService;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Job 5: outbound calls through the host's HttpClient bean to a server on 127.0.0.1 that answers
 * /ok with "METHOD body [X-Test header]", /missing with 404 and /fail with 500; it keeps the
 * Content-Type headers it reads.
 */
@SpringBootTest
class HttpClientServiceTest {

    private static HttpServer server;

    private static String base;

    /**
     * volatile because the handler runs on the server's threads while assertions run on the test
     * thread. It is null when a request has no Content-Type.
     */
    private static volatile List<String> contentType;

    @Autowired
    private HttpClientService httpClientService;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            contentType = exchange.getRequestHeaders().get("Content-Type");
            // /ok gives 200, /missing 404, and any other path 500.
            int status = path.equals("/ok") ? 200 : path.equals("/missing") ? 404 : 500;
            // A missing X-Test header prints as null, and an empty body leaves two spaces, as in
            // GET  [h].
            byte[] body = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + " [" + exchange.getRequestHeaders().getFirst("X-Test") + "]").getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count, so the body is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Built from the port actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        // Delay 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    void everyGetAndPostFormReturnsTheBody() throws Exception {
        String ok = base + "/ok";
        // The non-ASCII value shows which charset the form encoding uses.
        List<NameValuePair> form = List.of(new BasicNameValuePair("q", "中"));
        HttpPost post = new HttpPost(ok);
        // Reused by doPost and sendRequest. A StringEntity is repeatable, so sending it twice
        // works.
        post.setEntity(new StringEntity("raw", "UTF-8"));

        // This overload returns a String, while the url-only overload returns bytes, decoded here
        // as UTF-8.
        assertThat(httpClientService.doGet(ok, new BasicHeader("X-Test", "h"))).isEqualTo("GET  [h]");
        assertThat(new String(httpClientService.doGet(ok), StandardCharsets.UTF_8)).isEqualTo("GET  [null]");
        assertThat(httpClientService.doGet(new HttpGet(ok))).isEqualTo("GET  [null]");
        // Form encoding defaults to UTF-8, giving %E4%B8%AD. The GBK overload gives %D6%D0 for the
        // same value.
        assertThat(new String(httpClientService.doPost(ok, form), StandardCharsets.UTF_8)).isEqualTo("POST q=%E4%B8%AD [null]");
        assertThat(new String(httpClientService.doPost(ok, form, "GBK"), StandardCharsets.UTF_8)).isEqualTo("POST q=%D6%D0 [null]");
        assertThat(httpClientService.doPost(post, "UTF-8")).isEqualTo("POST raw [null]");
        // doPostWithJson wraps the object as data next to an empty head object.
        assertThat(new String(httpClientService.doPostWithJson(ok, JSON.parseObject("{\"a\":1}")), StandardCharsets.UTF_8))
                .isEqualTo("POST {\"head\":{},\"data\":{\"a\":1}} [null]");
        // The JSON post carries exactly one Content-Type, application/json.
        assertThat(contentType).containsExactly("application/json");
        assertThat(new String(httpClientService.doPostWithString(ok, "s1"), StandardCharsets.UTF_8)).isEqualTo("POST s1 [null]");
        assertThat(httpClientService.doPostWithString(ok, "s2", "UTF-8")).isEqualTo("POST s2 [null]");
        // A null charset is accepted together with an extra header, which the echo shows.
        assertThat(httpClientService.doPostWithString(ok, "s3", null, new BasicHeader("X-Test", "h3"))).isEqualTo("POST s3 [h3]");
        // Only X-Test is echoed, so the Bearer argument leaves the bracket at null.
        assertThat(httpClientService.doPostWithString(ok, "s4", "UTF-8", "Bearer t")).isEqualTo("POST s4 [null]");
        assertThat(httpClientService.doPostWithString(ok, "s5", "UTF-8", "Bearer t", RequestConfig.custom().setSocketTimeout(5000).build()))
                .isEqualTo("POST s5 [null]");
        // A null charset is accepted here too.
        assertThat(httpClientService.sendRequest(post, null)).isEqualTo("POST raw [null]");
    }

    @Test
    void failedCallsEndInAppExceptionOrStatusText() {
        // A non-2xx status makes sendRequest and doGet throw AppException with the status code in
        // the message.
        assertThatThrownBy(() -> httpClientService.sendRequest(new HttpPost(base + "/fail"), "UTF-8"))
                .isInstanceOf(AppException.class).hasMessageStartingWith("http请求失败，响应码：500");
        assertThatThrownBy(() -> httpClientService.doGet(new HttpGet(base + "/missing")))
                .isInstanceOf(AppException.class).hasMessageStartingWith("httpGet请求失败，响应码：404");

        // The probes return a VO instead of throwing: status code and body on success.
        assertTest(httpClientService.sendGetTest(base + "/ok"), 200, "GET  [null]");
        assertTest(httpClientService.sendPostTest(base + "/ok", "p"), 200, "POST p [null]");
        // On 404 and 500 the result holds fixed texts instead of the server's body.
        assertTest(httpClientService.sendGetTest(base + "/missing"), 404, "请求的资源不存在");
        assertTest(httpClientService.sendPostTest(base + "/fail", "p"), 500, "服务器内部错误");
        // Port 1 on loopback is expected to refuse the connection. A failed connection reports
        // code 0 with a fixed text.
        String closed = "http://127.0.0.1:1/ok";
        assertTest(httpClientService.sendGetTest(closed), 0, "请求错误，请检查路径与参数");
        assertTest(httpClientService.sendPostTest(closed, "p"), 0, "请求错误，请检查路径与参数");
    }

    private static void assertTest(ApiTestVO vo, int code, String result) {
        assertThat(vo.getCode()).isEqualTo(code);
        assertThat(vo.getResult()).isEqualTo(result);
    }
}
