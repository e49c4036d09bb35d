/*
 * Sends blocking HTTP GET and POST requests with the Apache HttpClient and returns each response
 * body as a String. Every public get and post overload funnels into one that checks the URL,
 * builds a fresh client through getDefaultHttpClient, attaches signed headers from setHeaders,
 * runs the request through HttpInstrumentation.execute with the shared responseHandler, and then,
 * in a finally block, aborts the request and shuts down that client's connection manager. Each
 * client therefore serves one call; only the response and retry handlers are shared, and neither
 * keeps state between calls. A separate helper reports whether the device has an available active
 * network.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blueware.agent.android.instrumentation.HttpInstrumentation;
import com.dorsatec.sdk.security.base.volley.toolbox.FormRequestWithJSONResult;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Http网络访问使用HttpClient
 */
public class HttpClientUtil {

    /**
     * Fallback charset for query encoding, form bodies, the client's content charset and response
     * decoding whenever none is given or detected.
     */
    private static final String CHARSET_UTF8 = "UTF-8";
    /**
     * Ports and scheme names registered in the SchemeRegistry of the pooled client built in
     * getDefaultHttpClient.
     */
    private static final int SSL_DEFAULT_PORT = 443;// SSL协议端口
    private static final int DEFAULT_PORT = 80;// HTTP协议端口

    private static final String SSL_DEFAULT_SCHEME = "https";// SSL访问地址
    private static final String DEFAULT_SCHEME = "http";// HTTP访问地址

    /**
     * Reads the whole entity into a String. The charset comes from the response Content-Type, so
     * text/html; charset=GBK decodes as GBK, and it falls back to UTF-8 when none is declared. A
     * response without an entity yields null, which the callers return unchanged.
     */
    private static ResponseHandler<String> responseHandler = new ResponseHandler<String>() {

        public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
            String result = null;
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                String charset =
                        EntityUtils.getContentCharSet(entity) == null ? CHARSET_UTF8 : EntityUtils
                                .getContentCharSet(entity);
                result = new String(EntityUtils.toByteArray(entity), charset);
            }
            return result;
        }
    };

    /** 请求重试 */
    private static HttpRequestRetryHandler requestRetryHandler = new HttpRequestRetryHandler() {
        // 自定义的恢复策略
        public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
            // 设置恢复策略，在发生异常时候将自动重试N次
            if(executionCount >= 3){
                // Do not retry if over max retry count,如果尝试次数超过了最大值
                return false;
            }
            // The checks run in this order. Once executionCount reaches 3, nothing is retried, so
            // a request runs at most three times. A server that closed without replying is retried
            // even for POST, because this test comes before the idempotency check. A failed TLS
            // handshake is never retried.
            if(exception instanceof NoHttpResponseException){
                // NoHttpResponseException，重试
                return true;
            }
            if(exception instanceof SSLHandshakeException){
                // SSL handshake exception
                return false;
            }
            // Any other IOException is retried only when the request carries no body. An HttpGet
            // is resent; an HttpPost is an HttpEntityEnclosingRequest, so its form body is not
            // resent.
            HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
            boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
            if(idempotent){
                // Retry if the request is considered idempotent
                return true;
            }
            return false;
        }
    };

    /**
     * 中断请求.
     *
     * @param request 请求
     * @param httpClient HttpClient对象
     */
    private static void abortConnection(HttpRequestBase request, HttpClient httpClient) {
        // Called from every request method's finally block. Aborting releases the request's
        // connection, and shutting down the manager closes its pooled connections, so the per-call
        // client cannot be reused afterwards. Null arguments are skipped.
        if(request != null){
            request.abort();
        }
        if(httpClient != null){
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * http get.
     * @param url web address
     * @return response
     * @throws ClientProtocolException If there was an error with the GET method.
     * @throws IOException if there was an error reading the response from the Http server.
     * @throws NoSuchAlgorithmException
     */
    public static String get(String url) throws ClientProtocolException, IOException, KeyManagementException,
            NoSuchAlgorithmException {
        // Delegates with no parameters and no charset, so the URL is sent unchanged and
        // getDefaultHttpClient falls back to UTF-8.
        return get(url, null, null);
    }

    /**
     * http get.
     * @param url web address.
     * @param params Request parameters.
     * @return response
     * @throws ClientProtocolException ff there was an error with the GET method.
     * @throws IOException If there was an error reading the response from the HTTP
     * @throws NoSuchAlgorithmException
     */
    public static String get(String url, Map<String, String> params) throws ClientProtocolException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        // Same as the three-argument form with a null charset, so the parameters are encoded as
        // UTF-8 into the query string and also signed into the headers.
        return get(url, params, null);
    }

    /**
     * http get.
     * @param url web address.
     * @param params
     * @param charset charset
     * @return response
     * @throws IOException If there was an error reading the response from the Http server.
     * @throws NoSuchAlgorithmException
     * @throws KeyManagementException
     */
    public static String get(String url, Map<String, String> params, String charset) throws IOException,
            NoSuchAlgorithmException, KeyManagementException {
        String result = null;
        // A null or blank URL returns null without opening a connection or throwing.
        if(isEmpty(url)){
            return result;
        }
        // 将参数添加到url地址上
        List<NameValuePair> paramList = getParamsList(params);
        if(paramList != null && paramList.size() > 0){
            // The charset is defaulted here only when there are parameters; otherwise it may stay
            // null, and getDefaultHttpClient applies the same default.
            if(null == charset){
                charset = CHARSET_UTF8;
            }
            String paramStr = URLEncodedUtils.format(paramList, charset);
            if(url.indexOf("?") < 0){
                url += ("?" + paramStr);
            }else{
                url = url.substring(0, url.indexOf("?") + 1) + paramStr;
            }
        }
        DefaultHttpClient httpClient = getDefaultHttpClient(charset);
        HttpGet request = new HttpGet(url);
        // The same params map that built the query string is passed here, so the signature covers
        // those values.
        setHeaders(request, params);
        try{
            // Exceptions that remain after the retry handler declines propagate to the caller, and
            // the finally block still tears the client down.
            result = (String) HttpInstrumentation.execute(httpClient, request, responseHandler);
        }finally{
            abortConnection(request, httpClient);
        }
        return result;
    }


    /**
     * Follows the same steps as get(url, params, charset): blank-URL check, query encoding, a
     * client from getDefaultHttpClient, signed headers and teardown in finally.
     */
    public static String get(String url, Map<String, String> params, String charset,
                             URL keystoreFile, String keystorePass,
                             URL truststoreFile, String truststorePass) throws IOException, NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, CertificateException, UnrecoverableKeyException {
        String result = null;
        if(isEmpty(url)){
            return result;
        }
        // 将参数添加到url地址上
        List<NameValuePair> paramList = getParamsList(params);
        if(paramList != null && paramList.size() > 0){
            if(null == charset){
                charset = CHARSET_UTF8;
            }
            String paramStr = URLEncodedUtils.format(paramList, charset);
            if(url.indexOf("?") < 0){
                url += ("?" + paramStr);
            }else{
                url = url.substring(0, url.indexOf("?") + 1) + paramStr;
            }
        }
        DefaultHttpClient httpClient = getDefaultHttpClient(charset);
        HttpGet request = new HttpGet(url);
        setHeaders(request, params);
        try{
            result = (String) HttpInstrumentation.execute(httpClient, request, responseHandler);
        }finally{
            abortConnection(request, httpClient);
        }
        return result;
    }

    /**
     * 自定义的HttpClient，主要是为了支持HTTPS请求
     * @return HttpClient
     */
    private static DefaultHttpClient getDefaultHttpClient(String charset) {
        // These timeouts reach only the pooled client built inside the try block: 1000 ms to lease
        // a pooled connection, 15000 ms to connect, and 30000 ms waiting for data.
        HttpParams httpParams = new BasicHttpParams();
        ConnManagerParams.setTimeout(httpParams, 1000);// 从连接池中取连接的超时时间
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000);// 连接超时
        HttpConnectionParams.setSoTimeout(httpParams, 30000);// 请求超时
        // This plain client gets the same expect-continue, charset and retry settings but not the
        // timeouts above. It is the one returned if any step in the try block throws.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // Disabling Expect: 100-continue makes a POST send its headers and body together instead
        // of waiting for an interim response.
        httpClient.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, Boolean.FALSE);
        httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET,
                charset == null ? CHARSET_UTF8 : charset);
        httpClient.setHttpRequestRetryHandler(requestRetryHandler);
        try{
            // 数字证书
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            // Browser-compatible verification lets a wildcard certificate name match subdomains at
            // any depth, so *.example.com is accepted for a.b.example.com.
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            // HTTPS协议
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme(HttpClientUtil.DEFAULT_SCHEME, PlainSocketFactory.getSocketFactory(),
                    HttpClientUtil.DEFAULT_PORT));
            schemeRegistry.register(new Scheme(HttpClientUtil.SSL_DEFAULT_SCHEME, sf, HttpClientUtil.SSL_DEFAULT_PORT));
            // The thread-safe manager pools connections for both schemes. abortConnection shuts it
            // down after the single request this client serves.
            ClientConnectionManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
            // Replaces the earlier client, which is why the protocol settings and retry handler
            // are set again on this one.
            httpClient = new DefaultHttpClient(manager, httpParams);
            httpClient.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, Boolean.FALSE);
            httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET,
                    charset == null ? CHARSET_UTF8 : charset);
            httpClient.setHttpRequestRetryHandler(requestRetryHandler);

        }catch(Exception e){
        }
        return httpClient;
    }

    /**
     * 根据Map返回List<NameValuePair>类型
     * @param params Map类型参数
     * @return List<NameValuePair>
     */
    private static List<NameValuePair> getParamsList(Map<String, String> params) {
        // Returns an empty list for a null or empty map.
        if(params == null || params.size() == 0){
            return new ArrayList<NameValuePair>();
        }
        // Each map entry becomes one pair, in the map's iteration order. A HashMap therefore gives
        // no fixed parameter order in the query or the form body.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for(Map.Entry<String, String> entry : params.entrySet()){
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /**
     * network is avaliable?
     * @return
     */
    public static boolean isConnectivityAvaliable(Context context) {
        // Needs a non-null Context. Returns true only when an active network exists and reports
        // itself available; this says nothing about reaching any particular server.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = conn.getActiveNetworkInfo();
        if(info != null && info.isAvailable()){
            return true;
        }
        return false;
    }

    /**
     * 判断是否为空.
     * @param str 需要进行判断的原字符串
     * @return 如果str为null或者trim后的长度为0，则返回true，否则返回false
     */
    private static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty, so " " is treated like null.
        return (str == null || str.trim().length() == 0);
    }

    /**
     * httpPost方式请求，参数是Map
     * @param url web地址
     * @param params 请求参数
     * @return 返回响应对象
     * @throws ClientProtocolException 使用Http协议的异常
     * @throws IOException httpClient底层异常
     */
    public static String post(String url, Map<String, String> params) throws ClientProtocolException, IOException {
        // Delegates with a null charset, which the next overload turns into UTF-8 for the form
        // body.
        return post(url, params, null);
    }

    /**
     * httpPost方式请求，参数是Map
     * @param url web地址
     * @param params 请求参数
     * @param charset 字符编码
     * @return 返回响应对象
     * @throws ClientProtocolException 使用Http协议的异常
     * @throws IOException httpClient底层异常
     */
    public static String post(String url, Map<String, String> params, String charset) throws ClientProtocolException,
            IOException {
        // The form entity is built before the URL is checked, so an unsupported charset name
        // throws UnsupportedEncodingException even for a blank URL. A blank charset such as " " is
        // treated as absent, and UTF-8 is used.
        UrlEncodedFormEntity entity =
                isEmpty(charset) ? new UrlEncodedFormEntity(getParamsList(params), CHARSET_UTF8) : new UrlEncodedFormEntity(
                        getParamsList(params), charset);
        // params is passed on along with the entity so that setHeaders signs the same fields that
        // were encoded into the body.
        return post(url, entity, params, charset);
    }

    /**
     * https post
     *
     * @param url server address
     * @param params
     * @param charset charset
     * @param keystoreFile KeyStore file
     * @param keystorePass KeyStore password
     * @param truststoreFile TrustStore file
     * @param truststorePass TrustStore password
     * @return
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws IOException
     * @throws KeyManagementException
     * @throws UnrecoverableKeyException
     */
    public static String post(String url, Map<String, String> params, String charset,
                              URL keystoreFile, String keystorePass,
                              URL truststoreFile, String truststorePass) throws KeyStoreException,
            NoSuchAlgorithmException, CertificateException, IOException, KeyManagementException,
            UnrecoverableKeyException {
        String result = null;
        if(isEmpty(url)){
            return result;
        }
        // Builds the body exactly as post(url, params, charset) does, and sends it with the same
        // client setup, signing and teardown.
        DefaultHttpClient httpClient = getDefaultHttpClient(charset);
        UrlEncodedFormEntity entity =
                isEmpty(charset) ? new UrlEncodedFormEntity(getParamsList(params), CHARSET_UTF8) : new UrlEncodedFormEntity(
                        getParamsList(params), charset);
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(entity);
        setHeaders(httpPost, params);
        try{
            result = (String) HttpInstrumentation.execute(httpClient, httpPost, responseHandler);
        }finally{
            abortConnection(httpPost, httpClient);
        }
        return result;
    }

    /**
     * httpPost方式请求，参数是HttpEntity
     * @param url web地址
     * @param entity 发送的数据
     * @return 返回请求结果
     * @throws ClientProtocolException 使用Http协议的异常
     * @throws IOException httpClient底层异常
     */
    public static String post(String url, HttpEntity entity, Map<String, String> params, String charset)
            throws ClientProtocolException, IOException {
        // Sends the caller's entity as-is. The signature in setHeaders is computed only from
        // params, so it reflects the body only when the caller built both from the same values.
        String result = null;
        if(isEmpty(url)){
            return result;
        }
        DefaultHttpClient httpClient = getDefaultHttpClient(charset);
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(entity);
        setHeaders(httpPost, params);
        try{
            // Non-2xx responses are not rejected here; responseHandler returns their body like any
            // other.
            result = (String) HttpInstrumentation.execute(httpClient, httpPost, responseHandler);
        }finally{
            abortConnection(httpPost, httpClient);
        }
        return result;
    }

    /**
     * 添加头
     * @param request HttpUriRequest
     * @param query 请求报文
     */
    private static void setHeaders(HttpUriRequest request, Map<String, String> query) {
        // Two headers go on every request: the current time in epoch milliseconds, and a value of
        // the form appId:signature.
        Map<String, String> headers = new HashMap<String, String>();
        String date = String.valueOf(System.currentTimeMillis());
        headers.put("x-hmac-auth-date", date);
        String sig = "";
        try{
            // The signature covers a copy of the parameters, or an empty map when there are none,
            // together with the app key and the exact timestamp string sent in x-hmac-auth-date.
            Map<String,String> queryMap = query == null ? new HashMap<String, String>() : new HashMap<>(query);
            sig = FormRequestWithJSONResult.getSig(FormRequestWithJSONResult.getAppkey(), date, queryMap);
        }catch(UnsupportedEncodingException e){
            // If signing fails with an encoding error, the trace is printed and sig stays empty,
            // so the request is still sent with a signature header ending in a bare colon.
            e.printStackTrace();
        }
        headers.put("x-hmac-auth-signature", FormRequestWithJSONResult.getAppId() + ":" + sig);

        if(headers != null){
            Set<String> keys = headers.keySet();
            for(String key : keys){
                // setHeader replaces any existing header of the same name instead of adding a
                // second one.
                request.setHeader(key, (String) headers.get(key));
            }
        }
    }

}
