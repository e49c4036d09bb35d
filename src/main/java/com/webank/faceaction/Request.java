/*
 * Sends the face-verification calls to a JSON-over-HTTP server and hands the results back on the
 * main thread. serverUrl picks the host, baseParams builds the fields each call carries, and post
 * does one blocking POST. Each nested request class runs post on a new background thread, parses
 * the body with Gson into its response type, and then delivers its callback through
 * ThreadOperate.runOnUiThread. A null body from post, a thrown exception or a null parse all end
 * up as a null response.
 */
package com.webank.faceaction;

import com.google.gson.Gson;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.BaseCallback;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 刷脸服务的请求。地址为系统属性 jiea.server，未设置时为刷脸云服务；请求和返回都是JSON，结果在主线程回调。
 */
public class Request {
    private static final String TAG = "Request";

    /**
     * Read on every post, so changing the jiea.server system property changes the host for later
     * calls.
     */
    static String serverUrl() {
        return System.getProperty("jiea.server", "https://ida.webank.example");
    }

    /**
     * Returns a fresh HashMap on each call, so callers such as FaceCompare can add their own keys;
     * the six values are copied straight from inputData, unchecked.
     */
    static Map<String, Object> baseParams(WbCloudFaceVerifySdk.InputData inputData) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", inputData.openApiAppId);
        params.put("version", inputData.openApiAppVersion);
        params.put("nonce", inputData.openApiNonce);
        params.put("userId", inputData.openApiUserId);
        params.put("sign", inputData.openApiSign);
        params.put("orderNo", inputData.agreementNo);
        return params;
    }

    /**
     * POSTs params as JSON and returns the body of a 200 answer, null otherwise.
     */
    static String post(String path, Map<String, Object> params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
        // Waits up to 15 seconds to connect and 30 seconds for each read; a timeout throws and
        // reaches the caller as an exception.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try {
            OutputStream out = connection.getOutputStream();
            try {
                // The whole parameter map is written as one JSON object in UTF-8, matching the
                // Content-Type header.
                out.write(new Gson().toJson(params).getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // Any status other than 200, including other 2xx codes, is logged and turned into a
            // null return rather than an exception.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                WLogger.w(TAG, path + " status " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            // Collects the body in 4 KB chunks until end of stream, then decodes it as UTF-8.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    body.write(buffer, 0, length);
                }
            } finally {
                in.close();
            }
            return body.toString("UTF-8");
        } finally {
            // Runs on every path once the request is configured, including the null return and
            // thrown exceptions.
            connection.disconnect();
        }
    }

    /**
     * 查询本次刷脸的动作类型；失败时以 null 回调
     */
    public static class GetFaceActiveCompareType {

        public static class GetFaceCompareTypeResponse {
            public String code;
            public String msg;
            public Result result;
        }

        public static class Result {
            public String activeType;
        }

        /**
         * Returns at once. Later, on the main thread, callback.onSuccess is called with a null
         * first argument and either the parsed response or null when the call failed, so callers
         * must check the second argument for null.
         */
        public static void requestExec(final WbCloudFaceVerifySdk.InputData inputData, final BaseCallback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GetFaceCompareTypeResponse response = null;
                    try {
                        String body = post("/face/getActiveCompareType", baseParams(inputData));
                        if (body != null) {
                            response = new Gson().fromJson(body, GetFaceCompareTypeResponse.class);
                        }
                    } catch (Exception e) {
                        WLogger.e(TAG, "getActiveCompareType: " + e.getMessage());
                    }
                    // Copied into a final local so the anonymous Runnable can capture it.
                    final GetFaceCompareTypeResponse result = response;
                    ThreadOperate.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(null, result);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 上传最佳照片(Base64)做比对
     */
    public static class FaceCompare {

        public interface Callback {
            void onSuccess(FaceCompareResponse response);

            void onFailed(String message);
        }

        public static class FaceCompareResponse {
            public String code;
            public String msg;
            public Result result;
        }

        public static class Result {
            public String liveRate;
            public String similarity;
            public String sign;
            public String isRetry;
        }

        /**
         * Sends baseParams plus the identity fields, the action type and the Base64 picture on a
         * new thread, then on the main thread calls exactly one of onSuccess or onFailed.
         */
        public static void requestExec(final WbCloudFaceVerifySdk.InputData inputData, final String activeType,
                                       final String picture, final Callback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FaceCompareResponse response = null;
                    String error = null;
                    try {
                        Map<String, Object> params = baseParams(inputData);
                        params.put("name", inputData.name);
                        params.put("idType", inputData.idType);
                        params.put("idNo", inputData.idNo);
                        params.put("activeType", activeType);
                        params.put("picture", picture);
                        String body = post("/face/compare", params);
                        if (body != null) {
                            response = new Gson().fromJson(body, FaceCompareResponse.class);
                        } else {
                            // A non-200 answer gets this fixed message; an exception uses its
                            // toString, which keeps the exception class name.
                            error = "请求返回非200";
                        }
                    } catch (Exception e) {
                        error = e.toString();
                    }
                    final FaceCompareResponse result = response;
                    final String message = error;
                    ThreadOperate.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success only means a body was parsed; the code field is not checked
                            // here. If Gson returns null, for example for an empty body, onFailed
                            // is called with a null message.
                            if (result != null) {
                                callback.onSuccess(result);
                            } else {
                                callback.onFailed(message);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
