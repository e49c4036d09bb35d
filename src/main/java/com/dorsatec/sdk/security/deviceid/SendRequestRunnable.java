/*
 * Runs one GET or POST request off the caller's thread and reports the outcome to a Handler as a
 * JSON string stored in a Bundle under the given key. When the response has status "1", the
 * encrypted uuid, repScore and deviceId fields are decrypted in place. They are then compared with
 * values stored through InfoCollecter, and new or changed values are saved back. Each run sends
 * exactly one message: "ERR-000" with the response JSON, "ERR-1001" with the raw response when
 * JSON handling fails, or an error code chosen from the exception type. The constructor takes no
 * SSL settings, so setSsl and the keystore and truststore setters must be called before run.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dorsatec.sdk.security.base.util.Log;
import com.dorsatec.sdk.security.base.util.RSAUtil;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRequestRunnable implements Runnable, Constants {


    private Context context;
    private Map<String, String> params;
    private String url;
    private Handler handler;
    private String key;
    /**
     * Defaults to false, so unless setSsl(true) is called, run uses the plain request overloads
     * and the keystore and truststore fields are never read.
     */
    private boolean ssl;
    private URL keystoreUrl;
    private String keystorePassword;
    private URL truststoreUrl;
    private String truststorePassword;
    /**
     * Only the exact string "get" selects GET; any other value, including null or "GET", selects
     * POST.
     */
    private String type;

    public SendRequestRunnable(Context context, String url, Map<String, String> params, String type, Handler handler, String key) {
        this.handler = handler;
        this.url = url;
        this.params = params;
        this.key = key;
        this.type = type;
        this.context = context;

    }

    /**
     * Every outcome uses the same shape, {"code","message","data"}, serialized into a single
     * Bundle string under key, so the receiver reads one entry whatever happened.
     */
    private Message buildMessage(String key, String code, String message, String data) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString(key, JSONObjectInstrumentation.toString(json));
        msg.setData(bundle);
        return msg;
    }

    /**
     * Maps the exception type to a code: a refused host connection and an unknown host both give
     * ERR-1000, a socket read timeout ERR-1005, a connect timeout ERR-1006, and anything else
     * ERR-1002. The exception text becomes "message" and "data" is empty.
     */
    private void handleException(Throwable t) {
        Log.d("Payegis.log", "Exception." + t.getCause() + t.getMessage());
        String exceptionMsg = t.getMessage();
        String errCode;
        if (t instanceof HttpHostConnectException) {
            errCode = "ERR-1000";
        } else if (t instanceof UnknownHostException) {
            errCode = "ERR-1000";
        } else if (t instanceof SocketTimeoutException) {
            errCode = "ERR-1005";
        } else if (t instanceof ConnectTimeoutException) {
            errCode = "ERR-1006";
        } else {
            errCode = "ERR-1002";
        }
        handler.sendMessage(buildMessage(key, errCode, exceptionMsg, ""));
    }

    public Handler getHandler() {
        return handler;
    }

    public String getKey() {
        return key;
    }

    public String getKeystorePassword() {
        return keystorePassword;
    }

    public URL getKeystoreUrl() {
        return keystoreUrl;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getTruststorePassword() {
        return truststorePassword;
    }

    public URL getTruststoreUrl() {
        return truststoreUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSsl() {
        return ssl;
    }

    @Override
    public void run() {
        String data = null;
        try {
            Log.e("signature and sending request start",new Date().toString());
            if ("get".equals(type)) {
                if (ssl) {
                    data = HttpClientUtil.get(url, params, null,
                            keystoreUrl, keystorePassword, truststoreUrl, truststorePassword);
                } else {
                    data = HttpClientUtil.get(url, params);
                }
            } else {
                if (ssl) {
                    data = HttpClientUtil.post(url, params, null,
                            keystoreUrl, keystorePassword, truststoreUrl, truststorePassword);
                } else {
                    data = HttpClientUtil.post(url, params, null);
                }
            }
            Log.d("Payegis.log", "Key:" + key + ",Response from caesar:" + data);
            Log.e("response return",new Date().toString());
            // A response that cannot be parsed here is caught below and reported as ERR-1001, with
            // the raw response text as the message.
            JSONObject json = JSONObjectInstrumentation.init(data);
            // Only status "1" triggers decryption and storage; any other parsed response is
            // forwarded unchanged and still reported as ERR-000.
            if (json.has("status") && "1".equals(json.getString("status"))) {
            	// When no app-type is stored, first becomes true and needUpdate starts from
            	// getKeyInfo's map. On that run, uuid and deviceId are saved even if they equal
            	// the stored copies.
            	boolean first = false;
            	Map<String,String> needUpdate = new HashMap<String, String>();
            	
            	List<String> keys = new ArrayList<String>();
            	keys.add("app-type");
            	keys.add(InfoCollecter.KEY_UUID);
            	keys.add(InfoCollecter.KEY_DEVICE_ID);
            	
            	Map<String, String> values = InfoCollecter.getStoredValue(context, keys);
            	
            	String appType = values.get("app-type");
            	if (appType==null||"".equals(appType)) {
            		needUpdate = InfoCollecter.getKeyInfo(context);
            		first = true;
            	}
            	

                // Writing the decrypted value back into json means the Handler receives plaintext
                // rather than the encrypted field.
                if (json.has("uuid")) {
                    String uuid = RSAUtil.decrypt( json.getString("uuid"));//decrypt
                    json.put("uuid", uuid);
                    Log.e("uuid","\""+uuid+"\"");
                    String uuid_temp = values.get(InfoCollecter.KEY_UUID);
                    // Saves when nothing is stored, when the stored value differs, or on a first
                    // run. For example, stored "a" with decrypted "a" and first false means no
                    // save.
                    if (uuid_temp==null||!uuid_temp.equals(uuid)||first) {
                    	needUpdate.put(InfoCollecter.KEY_UUID, uuid);
					}
                    
                }

                if (json.has("repScore")) {
                    String repScore = RSAUtil.decrypt(json.getString("repScore"));//decrypt
                    json.put("repScore", repScore);
                    Log.e("repscore", repScore);
                    // repScore is saved whenever present, with no comparison against a stored
                    // value.
                    needUpdate.put("repScore", repScore);
                }
                if (json.has("deviceId")) {
                    String deviceId =RSAUtil.decrypt(json.getString("deviceId"));//decrypt
                    json.put("deviceId", deviceId);
                    Log.e("deviceid", deviceId);
                    String deviceid_temp  = values.get(InfoCollecter.KEY_DEVICE_ID);
                    if (deviceid_temp==null||!deviceid_temp.equals(deviceId)||first) {
                    	needUpdate.put(InfoCollecter.KEY_DEVICE_ID, deviceId);
					}
                    // The timestamp is refreshed whenever deviceId is present, even if unchanged,
                    // so needUpdate is never empty in that case.
                    needUpdate.put(InfoCollecter.KEY_TIME_SAVE_DID, System.currentTimeMillis()+"");
                }
                // Skips the storage write when nothing was collected.
                if (!needUpdate.isEmpty()) {
                    InfoCollecter.saveStoredValue(context, needUpdate);
				}
                
            }
            handler.sendMessage(buildMessage(key, "ERR-000", "Success", JSONObjectInstrumentation.toString(json)));
           
        } catch (JSONException e) {
            // Covers both a parse failure and a getString on a non-string status.
            handler.sendMessage(buildMessage(key, "ERR-1001", data, ""));
           
        } catch (Exception t) {
            handleException(t);
            
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeystorePassword(String keystorePassword) {
        this.keystorePassword = keystorePassword;
    }

    public void setKeystoreUrl(URL keystoreUrl) {
        this.keystoreUrl = keystoreUrl;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public void setTruststorePassword(String truststorePassword) {
        this.truststorePassword = truststorePassword;
    }

    public void setTruststoreUrl(URL truststoreUrl) {
        this.truststoreUrl = truststoreUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
