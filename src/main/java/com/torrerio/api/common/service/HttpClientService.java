package com.torrerio.api.common.service;

import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.vo.ApiTestVO;

import java.io.IOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

/**
 * HTTP client wrapper. Overloads differ in return form: the byte[] variants return the raw body,
 * and the String variants decode it.
 */
public interface HttpClientService {

    /**
     * get type string
     *
     * @param url
     * @param header
     * @return
     * @throws IOException
     */
    String doGet(String url, Header header) throws IOException;

    /**
     * get type byte[]
     *
     * @param url
     * @return
     * @throws IOException
     */
    byte[] doGet(String url) throws IOException;

    /**
     *
     * @param httpGet
     * @return
     * @throws IOException
     */
    String doGet(HttpGet httpGet) throws IOException;

    /**
     * post type byte
     *
     * @param url
     * @param json
     * @return
     * @throws IOException
     */
    byte[] doPostWithJson(String url, JSONObject json) throws IOException;

    /**
     * post type byte
     *
     * @param url
     * @param params
     * @return
     * @throws IOException
     */
    byte[] doPost(String url, List<NameValuePair> params) throws IOException;

    /**
     * post type byte
     *
     * @param url
     * @param context
     * @return
     * @throws IOException
     */
    byte[] doPostWithString(String url, String context) throws IOException;

    /**
     * post type byte
     *
     * @param url
     * @param params
     * @param encoding
     * @return
     * @throws IOException
     */
    byte[] doPost(String url, List<NameValuePair> params, String encoding) throws IOException;


    /**
     * post type string
     *
     * @param url
     * @param context
     * @param encoding
     * @return
     * @throws IOException
     */
    String doPostWithString(String url, String context, String encoding) throws IOException;

    /**
     * post type string
     *
     * @param httpPost
     * @param encoding
     * @return
     * @throws IOException
     */
    String doPost(HttpPost httpPost, String encoding) throws IOException;

    /**
     * post type string
     *
     * @param uri
     * @param body
     * @param encoding
     * @param header
     * @return
     * @throws IOException
     */
    String doPostWithString(String uri, String body, String encoding, Header header) throws IOException;

    /**
     * post type string
     *
     * @param uri
     * @param body
     * @param encoding
     * @param authorization
     * @return
     * @throws IOException
     */
    String doPostWithString(String uri, String body, String encoding, String authorization) throws IOException;

    /**
     * post type string
     *
     * @param uri
     * @param body
     * @param encoding
     * @param authorization
     * @param requestConfig
     * @return
     * @throws IOException
     */
    String doPostWithString(String uri, String body, String encoding, String authorization,RequestConfig requestConfig) throws IOException;


    /**
     * all Request 请求方式
     *
     * @param httpEntityEnclosingRequestBase
     * @param charset
     * @return
     * @throws IOException
     */
    String sendRequest(HttpEntityEnclosingRequestBase httpEntityEnclosingRequestBase, String charset) throws IOException;

    /**
     * get请求Api测试
     *
     * @param url
     * @return
     */
    ApiTestVO sendGetTest(String url);


    /**
     * POST counterpart of sendGetTest; the target url is passed separately from the test
     * parameters.
     */
    ApiTestVO sendPostTest(String url, String postParam);
}
