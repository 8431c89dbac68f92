/*
 * Wraps Apache HttpClient calls for GET requests and for POST requests with form, JSON-envelope or
 * raw JSON-string bodies, turning replies into bytes, strings or ApiTestVO test results. Most
 * methods execute on the injected httpClient, cast to CloseableHttpClient. doGet(HttpGet) and
 * sendRequest instead pick the separately built httpsClient when the URI text starts with "https".
 * Every method here counts only status 200 as success, reads the entity fully, and then closes the
 * response in a finally block or try-with-resources. Other outcomes differ by method: some return
 * null or an empty string, some throw AppException, and the test methods put a message into
 * ApiTestVO.
 */
package com.torrerio.api.common.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Charsets;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.core.vo.ApiTestVO;
import com.torrerio.api.common.service.HttpClientService;

import java.io.IOException;
import java.util.List;

import javax.annotation.PreDestroy;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HttpClientServiceImpl implements HttpClientService {
    /**
     * Instance field rather than static; several info logs below write full request and response
     * bodies.
     */
    Logger logger = LoggerFactory.getLogger(HttpClientServiceImpl.class);

    /**
     * Every method that does not route by scheme casts this to CloseableHttpClient, so the
     * injected bean must be of that type or a ClassCastException is thrown at first use.
     */
    @Autowired
    private HttpClient httpClient;

    /** https请求共用的客户端及其连接池，随本服务销毁而关闭 */
    private final CloseableHttpClient httpsClient = wrapClient();

    /**
     * get请求方法(参数在链接里面)
     */
    @Override
    public String doGet(String url, Header header) throws IOException {
        // Declared outside the try so the finally block can close it even when reading the entity
        // throws.
        CloseableHttpResponse response = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            // A null header is skipped; setHeader replaces any existing header with the same name.
            if (header != null) {
                httpGet.setHeader(header);
            }
            response = ((CloseableHttpClient) httpClient).execute(httpGet);
            // Only 200 counts as success; any other status, e.g. 404 or 302, falls through to
            // return null after the response is closed.
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                byte[] result = EntityUtils.toByteArray(response.getEntity());
                if (result != null) {
                    // Decoded as UTF-8 whatever charset the response declares.
                    String resultStr = new String(result, "UTF-8");
                    logger.info(",vre:[{}]", resultStr);
                    return resultStr;
                }
            }

        } finally {
            if (response != null) {
                response.close();
            }
        }
        // Null signals a non-200 status or an empty entity, while transport failures propagate as
        // IOException instead.
        return null;
    }

    /**
     * get请求方法(参数在链接里面)
     */
    @Override
    public byte[] doGet(String url) throws IOException {
        // Same flow as the header overload, but it sets no header and returns the raw body bytes
        // without decoding or logging.
        CloseableHttpResponse response = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            response = ((CloseableHttpClient) httpClient).execute(httpGet);
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                return EntityUtils.toByteArray(response.getEntity());
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return null;
    }

    /**
     * 执行HttpGet请求，并获取返回值
     * @param httpGet
     * @return 返回一个执行后的字符串
     * @throws IOException
     */
    @Override
    public String doGet(HttpGet httpGet) throws IOException {
        // Stays empty when a 200 response has no entity, because toByteArray then yields null.
        String responseStr = "";
        CloseableHttpResponse response = null;
        byte[] resultByte = null;
        try {
            CloseableHttpClient closeableHttpClient = null;

            if(httpGet.getURI().toString().startsWith("https")){  //https请求
                closeableHttpClient = httpsClient;
            }else { // http请求
                closeableHttpClient = (CloseableHttpClient) httpClient;
            }
            // If no client were selected, response would stay null and the no-response
            // AppException below would be thrown.
            if(null != closeableHttpClient){
                response = closeableHttpClient.execute(httpGet);
            }
            // Unlike the String-URL overloads, a non-200 status throws AppException carrying the
            // code and URI instead of returning null; the finally block still closes the response
            // first.
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                resultByte = EntityUtils.toByteArray(response.getEntity());
            }else if(response != null){
                throw new AppException("httpGet请求失败，响应码："+ response.getStatusLine().getStatusCode() + "，请求URL：" + httpGet.getURI());
            }else {
                throw new AppException("http请求失败，无响应");
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
        // Decoding happens after close; this works because the bytes were fully read while the
        // response was open.
        if(null != resultByte) {
            responseStr = StringUtils.toEncodedString(resultByte, Charsets.UTF_8);
        }
        return responseStr;
    }

    /**
     * post请求，返回一个byte数组
     */
    @Override
    public byte[] doPost(String url, List<NameValuePair> postParams) throws IOException {
        // Delegates with "utf-8" as the form encoding.
        return doPost(url, postParams, "utf-8");
    }

    /**
     * post请求，返回一个byte数组
     */
    @Override
    public byte[] doPost(String url, List<NameValuePair> postParams, String charset) throws IOException {
        CloseableHttpResponse response = null;
        try {
            HttpPost httpPost = new HttpPost(url);
            // postParams are URL-encoded into a form body in the given charset, and the form
            // entity supplies its own form content type.
            httpPost.setEntity(new UrlEncodedFormEntity(postParams, charset));

            response = ((CloseableHttpClient) httpClient).execute(httpPost);
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                return EntityUtils.toByteArray(response.getEntity());
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return null;
    }

    /**
     * 执行HttpPost请求，并获取返回值
     */
    @Override
    public String doPost(HttpPost httpPost, String charset) throws IOException {
        // Delegates to sendRequest, so https routing and AppException on non-200 apply here too.
        return sendRequest(httpPost, charset);
    }

    /**
     * post请求，json参数
     */
    @Override
    public byte[] doPostWithJson(String url, JSONObject datajsonObject) throws IOException {
        CloseableHttpResponse response = null;
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader(HTTP.CONTENT_TYPE, "application/json");
            // The body is wrapped in an envelope with an empty "head" object and the caller's data
            // under "data"; e.g. data {"a":1} is sent as an object holding "head":{} and
            // "data":{"a":1}, and a null argument sends "data":{}.
            JSONObject jsonObject = new JSONObject();
            JSONObject headjsonObject = new JSONObject();
            jsonObject.put("head", headjsonObject);
            jsonObject.put("data", datajsonObject == null ? new JSONObject() : datajsonObject);
            StringEntity stringEntity = new StringEntity(jsonObject.toJSONString(), "utf-8");
            stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(stringEntity);
            response = ((CloseableHttpClient) httpClient).execute(httpPost);
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                return EntityUtils.toByteArray(response.getEntity());
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return null;
    }

    /**
     * post请求，参数为String
     */
    @Override
    public byte[] doPostWithString(String url, String postParam) throws IOException {
        CloseableHttpResponse response = null;
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader(HTTP.CONTENT_TYPE, "application/json");
            // MDC values are per thread, so this header carries whatever the calling thread stored
            // under "Authorization".
            httpPost.addHeader("Authorization", MDC.get("Authorization"));
            StringEntity stringEntity = new StringEntity(postParam, "utf-8");
            stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(stringEntity);
            CloseableHttpClient closeableHttpClient = (CloseableHttpClient) httpClient;
            if(null != closeableHttpClient){
                response = closeableHttpClient.execute(httpPost);
            }
            // A non-200 reply is logged with the URL, the serialized response and the status, and
            // null is returned.
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                return EntityUtils.toByteArray(response.getEntity());
            }else{
                logger.error("POST请求失败,{} response:{},statusCode:{}", url, JSON.toJSONString(response),response.getStatusLine().getStatusCode());
                return null;
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * post请求，参数为String
     */
    @Override
    public String doPostWithString(String url, String postParam, String charset) throws IOException {
        // Five arguments with two nulls resolve to the authorization/RequestConfig overload, not
        // the Header overload, so no Authorization header and no per-request config are set.
        return doPostWithString(url, postParam, charset, null, null);
    }

    /**
     * post请求，参数为String
     */
    @Override
    public String doPostWithString(String url, String postParam, String charset, Header header) throws IOException {
        // Logs the full payload and header before any check, including for a blank URL.
        logger.info("url :[{}],postParam:[{}],charset:[{}],header:[{}]", url, postParam, charset, header);
        // A blank URL short-circuits to an empty string before any request is built.
        if (StringUtils.isBlank(url)) {
            return "";
        }
        // A blank charset falls back to UTF-8; the same charset both encodes the request body and
        // decodes the reply.
        charset = StringUtils.isBlank(charset) ? "UTF-8" : charset;
        String result = "";
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(HTTP.CONTENT_TYPE, "application/json");
        if (header != null) {
            httpPost.addHeader(header);
        }
        StringEntity stringEntity = new StringEntity(postParam, charset);
        stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        httpPost.setEntity(stringEntity);
        // try-with-resources closes the response; a non-200 status falls through to the empty
        // string, while I/O errors propagate.
        try (CloseableHttpResponse response = ((CloseableHttpClient) httpClient).execute(httpPost)) {
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                byte[] resultByte = EntityUtils.toByteArray(response.getEntity());
                if (resultByte == null) {
                    return result;
                }
                logger.info("result.length :[{}],charset:[{}]", resultByte.length, charset);
                return new String(resultByte, charset);
            }
        }
        return result;
    }

    @Override
    public String doPostWithString(String url, String postParam, String charset, String authorization) throws IOException {
        // Delegates with a null RequestConfig, so the request runs under the client's default
        // configuration.
        return doPostWithString(url, postParam, charset, authorization, null);
    }

    /**
     * post请求，参数为String
     */
    @Override
    public String doPostWithString(String url, String postParam, String charset, String authorization, RequestConfig requestConfig) throws IOException {
        logger.info("url :[{}],postParam:[{}],charset:[{}]", url, postParam, charset);
        if (StringUtils.isBlank(url)) {
            return "";
        }
        charset = StringUtils.isBlank(charset) ? "UTF-8" : charset;
        String result = "";
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(HTTP.CONTENT_TYPE, "application/json");
        // A blank or null authorization adds no header at all.
        if (StringUtils.isNotBlank(authorization)) {
            httpPost.addHeader("Authorization", authorization);
        }
        //复制代理设置，比如超时等
        if (requestConfig != null) {
            // A config set on the request is used instead of the client's default config, for this
            // request only.
            httpPost.setConfig(requestConfig);
        }
        StringEntity stringEntity = new StringEntity(postParam, charset);
        stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        httpPost.setEntity(stringEntity);
        try (CloseableHttpResponse response = ((CloseableHttpClient) httpClient).execute(httpPost)) {
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                byte[] resultByte = EntityUtils.toByteArray(response.getEntity());
                if (resultByte == null) {
                    return result;
                }
                result = new String(resultByte, charset);
                // Logs the decoded body in full along with its byte length.
                logger.info("result.length :[{}],charset:[{}],vre:[{}]", resultByte.length, charset, result);
                return result;
            }
        }
        return result;
    }

    /**
     * Executes any entity-carrying request with the same https/http routing as doGet(HttpGet); a
     * 200 body is decoded to a string, and any other status or a missing response is logged and
     * thrown as AppException.
     */
    @Override
    public String sendRequest(HttpEntityEnclosingRequestBase httpEntityEnclosingRequestBase, String charset) throws IOException {
        CloseableHttpResponse response = null;
        try {
            CloseableHttpClient closeableHttpClient = null;
            if(httpEntityEnclosingRequestBase.getURI().toString().startsWith("https")){  //https请求
                closeableHttpClient = httpsClient;
            }else { // http请求
                closeableHttpClient = (CloseableHttpClient) httpClient;
            }
            if(null != closeableHttpClient){
                response = closeableHttpClient.execute(httpEntityEnclosingRequestBase);
            }
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                // EntityUtils.toString applies this charset only when the entity's content type
                // declares none; e.g. a reply marked charset=GBK is decoded as GBK even when
                // "UTF-8" is passed.
                return EntityUtils.toString(response.getEntity(), StringUtils.isNotBlank(charset) ? charset : "UTF-8");
            }else if(response != null){
                logger.error("http请求失败，响应码："+ response.getStatusLine().getStatusCode() + "，请求URL：" + httpEntityEnclosingRequestBase.getURI());
                // Thrown inside the try, so the finally block still closes the response before the
                // exception leaves.
                throw new AppException("http请求失败，响应码："+ response.getStatusLine().getStatusCode() + "，请求URL：" + httpEntityEnclosingRequestBase.getURI());
            }else {
                logger.error("http请求失败，无响应，请求URL："+ httpEntityEnclosingRequestBase.getURI());
                throw new AppException("http请求失败，无响应，请求URL："+ httpEntityEnclosingRequestBase.getURI());
            }

        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * 测试get
     */
    @Override
    public ApiTestVO sendGetTest(String url) {
        // Request failures do not reach the caller: any exception during execution or reading is
        // caught and turned into a fixed message in resultVO.
        ApiTestVO resultVO = new ApiTestVO();
        CloseableHttpResponse response = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            response = ((CloseableHttpClient) httpClient).execute(httpGet);
            // The status code is recorded for every response, including non-200 ones, before the
            // body is examined.
            resultVO.setCode(response.getStatusLine().getStatusCode());
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                byte[] result = EntityUtils.toByteArray(response.getEntity());
                if (result != null) {
                    String resultStr = new String(result, "UTF-8");
                    logger.info("api get请求测试返回值：" + resultStr);
                    resultVO.setResult(resultStr);
                }
            }else if(response == null){
                resultVO.setResult("response为空");
            }else if(response.getStatusLine() != null) {
                // Non-200 codes get a readable description, e.g. 404 maps to the
                // resource-not-found text and 418 to the generic prefix plus "418".
                resultVO.setResult(getErrorInfoByStatusCode(response.getStatusLine().getStatusCode()));
            }

        } catch (Exception e) {
            logger.error("测试get错误：" + e.toString());
            resultVO.setResult("请求错误，请检查路径与参数");
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e) {
                    // A failure to close is rethrown unchecked rather than recorded in resultVO.
                    throw new RuntimeException(e);
                }
            }
        }
        return resultVO;
    }

    /**
     * Maps selected 3xx, 4xx and 5xx codes to fixed Chinese descriptions; any other code yields
     * the generic error prefix followed by the number.
     */
    private String getErrorInfoByStatusCode(int statusCode) {
        if (HttpStatus.SC_MOVED_PERMANENTLY == statusCode) {
            return "请求的资源已被永久移动到新位置，返回的新 URI 在响应中提供";
        } else if (HttpStatus.SC_MOVED_TEMPORARILY == statusCode) {
            return "请求的资源临时移动到新位置，客户端应使用新 URI 继续请求";
        } else if (HttpStatus.SC_SEE_OTHER == statusCode) {
            return "对请求的响应可在不同 URI 处找到，客户端应使用 GET 方法请求该 URI";
        } else if (HttpStatus.SC_NOT_MODIFIED == statusCode) {
            return "客户端的缓存版本是最新的，服务器没有新内容";
        } else if (HttpStatus.SC_USE_PROXY == statusCode) {
            return "请求的资源必须通过指定的代理访问";
        } else if (HttpStatus.SC_TEMPORARY_REDIRECT == statusCode) {
            return "请求的资源临时移动到新位置，客户端应使用原来的请求方法继续请求。";
        } else if (HttpStatus.SC_BAD_REQUEST == statusCode) {
            return "请求的语法错误或无法理解的请求";
        } else if (HttpStatus.SC_UNAUTHORIZED == statusCode) {
            return "请求需要身份验证";
        } else if (HttpStatus.SC_FORBIDDEN == statusCode) {
            return "服务器理解请求，但拒绝授权访问";
        } else if (HttpStatus.SC_NOT_FOUND == statusCode) {
            return "请求的资源不存在";
        } else if (HttpStatus.SC_INTERNAL_SERVER_ERROR == statusCode) {
            return "服务器内部错误";
        } else if (HttpStatus.SC_SERVICE_UNAVAILABLE == statusCode) {
            return "服务不可用";
        } else if (HttpStatus.SC_GATEWAY_TIMEOUT == statusCode) {
            return "网关超时";
        } else if (HttpStatus.SC_HTTP_VERSION_NOT_SUPPORTED == statusCode) {
            return "HTTP版本不受支持";
        } else {
            return "错误的返回码" + statusCode;
        }
    }

    /**
     * 测试post
     */
    @Override
    public ApiTestVO sendPostTest(String url, String postParam) {
        // Only IOException is caught, so an unchecked exception from building the request, e.g. an
        // unparsable URL, reaches the caller, unlike in sendGetTest.
        ApiTestVO resultVO = new ApiTestVO();
        String charset = "UTF-8";
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(HTTP.CONTENT_TYPE, "application/json");
        StringEntity stringEntity = new StringEntity(postParam, charset);
        stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        httpPost.setEntity(stringEntity);
        try (CloseableHttpResponse response = ((CloseableHttpClient) httpClient).execute(httpPost)) {
            // The code is recorded before the status check, so resultVO carries it for error
            // replies too.
            resultVO.setCode(response.getStatusLine().getStatusCode());
            if (response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                byte[] result = EntityUtils.toByteArray(response.getEntity());
                if (result != null) {
                    String resultStr = new String(result, charset);
                    logger.info("api get请求测试返回值：" + resultStr);
                    resultVO.setResult(resultStr);
                }
            } else if (response == null) {
                resultVO.setResult("response为空");
            } else if (response.getStatusLine() != null) {
                // Reuses the same status-code descriptions as the GET test.
                resultVO.setResult(getErrorInfoByStatusCode(response.getStatusLine().getStatusCode()));
            }
        }catch (IOException e) {
            logger.error("测试post错误：" + e.toString());
            resultVO.setResult("请求错误，请检查路径与参数");
        }
        return resultVO;
    }

    /**
     * Called on bean destruction to close httpsClient; the injected httpClient is not closed here.
     */
    @PreDestroy
    public void closeHttpsClient() throws IOException {
        httpsClient.close();
    }

    /**
     * Builds an https client from a TLS SSLContext initialized with the JVM's default key and
     * trust managers plus the library's default hostname verifier; if any step throws, it returns
     * HttpClients.createDefault() instead, so the field is never left null.
     */
    private static CloseableHttpClient wrapClient() {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // default trust managers, certificates are verified
            ctx.init(null, null, null);
            SSLConnectionSocketFactory ssf = new SSLConnectionSocketFactory(ctx, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
            return HttpClients.custom().setSSLSocketFactory(ssf).build();
        } catch (Exception e) {
            return HttpClients.createDefault();
        }
    }

}
