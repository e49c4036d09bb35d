/*
 * Sends a Volley form request whose response body is parsed into a JSONObject and can sign it with
 * HMAC-SHA1. When the auth flag is set, getHeaders adds a timestamp header and a signature that
 * getSig builds from the trimmed form params plus that timestamp: it sorts and joins them,
 * percent-encodes the result and runs HMAC over it with the app key. getParams sends the same
 * params, trimmed in place, and parseNetworkResponse turns the body into the object given to the
 * listener.
 */
package com.dorsatec.sdk.security.base.volley.toolbox;

import android.text.TextUtils;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dorsatec.sdk.security.base.EGISSessionManagerHelper;
import com.dorsatec.sdk.security.base.util.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class FormRequestWithJSONResult extends Request<JSONObject> {

	private Response.Listener<JSONObject> responseListener;
	private Map<String, String> params;
	/**
	 * Read each time getHeaders builds headers, so setNeedAuth must run before the queue performs
	 * the request; while false, only caller-supplied headers are sent.
	 */
	private boolean needAuth = false;//是否需要签名认证
	private Map<String, String> headers;

	public FormRequestWithJSONResult(int method, String url, Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.responseListener = responseListener;
		this.params = params;
		// 30-second timeout, one retry and a backoff multiplier of 1.0; both constructors set the
		// same policy.
		setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0F));
	}


	public FormRequestWithJSONResult(int method, String url, Map<String, String> params, Map<String, String> headers, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.responseListener = responseListener;
		this.params = params;
		this.headers = headers;
		setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0F));
	}

	/**
	 * 使用HmacSHA1算法对字符串进行加密。
	 *
	 * @param str 待加密的字符串
	 * @param accessSecret SK密钥
	 * @return 返回HmacSHA1加密后的字节数组
	 *
	 * @throws Exception
	 */
	public static byte[] HmacSHA1Encrypt(String str, String accessSecret)
		throws Exception {
		byte[] secretBytes = accessSecret.getBytes("UTF-8");
		SecretKeySpec secretKey = new SecretKeySpec(secretBytes, "HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(secretKey);
		byte[] data = mac.doFinal(str.getBytes("UTF-8"));
		return data;
	}

	/**
	 * 用Base64编码字节数组，不换行。
	 *
	 * @param res 待编码字节数组
	 * @return 返回Base64字符串
	 *
	 * @throws UnsupportedEncodingException
	 */
	protected static String encodeBase64WithoutLinefeed(byte[] res)
		throws UnsupportedEncodingException {
		// Flag 2 is Base64.NO_WRAP, so the signature has no line breaks, which a header value
		// cannot hold.
		return new String(Base64.encode(res, 2), "UTF-8");
	}

	/**
	 * 返回AppId
	 */
	public static String getAppId() {

		String appId = "";

		if (EGISSessionManagerHelper.getEgisContext() != null) {
			appId = EGISSessionManagerHelper.getEgisContext().getAppId();
		}
		// TextUtils.isEmpty treats null as empty, so a missing context or a null id both give "",
		// and concatenation into the header never yields the text null.
		return (TextUtils.isEmpty(appId) ? "" : appId);
	}

	/**
	 * 返回AppKey
	 */
	public static String getAppkey() {
		String appKey = "";

		if (EGISSessionManagerHelper.getEgisContext() != null) {
			appKey = EGISSessionManagerHelper.getEgisContext().getAppIdKey();
		}
		return (TextUtils.isEmpty(appKey) ? "" : appKey);
	}

	/**
	 * 生成认证需要的请求头，添加在volley请求中
	 */
	public static String[] getQuickAuthHeader(Map<String, String> params) {
		String[] strHeads = new String[2];

		long curDateTs = System.currentTimeMillis();
		final String dateTs = String.valueOf(curDateTs);
		strHeads[0] = "x-hmac-auth-date" + ":" + dateTs;

		String sig = "";
		try {
			// A copy is passed because getSig writes the date key into the map it receives; unlike
			// getHeaders, values are not trimmed here.
			Map<String, String> signParams = params == null ? null : new HashMap<>(params);
			sig = getSig(getAppkey(), dateTs + "", signParams);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Each entry is a single name:value string, e.g. x-hmac-auth-signature:appId:sig, which
		// the caller must split before adding it as a header.
		strHeads[1] = "x-hmac-auth-signature" + ":" + getAppId() + ":" + sig;

		return strHeads;
	}

	/**
	 * 生成签名串
	 *
	 * @throws UnsupportedEncodingException
	 */
	public static String getSig(String appSig, String dateTs, Map<String, String> params)
		throws UnsupportedEncodingException {

		if (params == null) params = new HashMap<String, String>();

		// This writes into the caller's map, which is why callers pass copies; a param already
		// named x-hmac-auth-date is replaced by dateTs.
		params.put("x-hmac-auth-date", dateTs);
		Set<String> keys = params.keySet();
		// Counted after the put, so numkey includes the date key.
		int numkey = keys.size();
		{
			//升序排列
			Iterator<String> it = keys.iterator();
			List<String> list = new ArrayList<String>();
			while (it.hasNext()) {
				list.add(it.next());
			}

			// Natural String order compares UTF-16 code units, so uppercase keys sort before
			// lowercase ones.
			Collections.sort(list); //升序处理参数

			//拼接所有参数
			String strparam = "";
			for (int i = 0; i < numkey; i++) {
				String key = list.get(i);
				if (i == numkey - 1) strparam = strparam + key + "=" + params.get(key);
				else strparam = strparam + key + "=" + params.get(key) + "&";
			}
			// URLEncoder turns spaces into + and leaves * alone; the replaces give %20 and %2A.
			// Example: {b=2, a=1} with date 1000 joins to a=1&b=2&x-hmac-auth-date=1000 and
			// encodes to a%3D1%26b%3D2%26x-hmac-auth-date%3D1000.
			strparam = URLEncoder.encode(strparam, "UTF-8").replace("*", "%2A")
				.replace("+", "%20");
			Log.i("requestdata", "keys升序排列处理 ==>" + strparam);

			//密钥
			String skStr = appSig;
			// The HMAC key is the app key with & appended.
			skStr += "&";

			//生成签名值
			String sig = "";
			try {
				byte[] hmac = HmacSHA1Encrypt(strparam, skStr);
				sig = encodeBase64WithoutLinefeed(hmac);
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("requestdata", "生成签名值 sig ==>" + sig);
			return sig;
		}
	}


	@Override
	protected void deliverResponse(JSONObject response) {
		responseListener.onResponse(response);
	}


	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> innerHeads = new HashMap<String, String>();

		//自动加入签名
		if (needAuth && EGISSessionManagerHelper.getEgisContext() != null) {
			// The auth entries are written into the headers field itself, so they persist there;
			// each call replaces them with a fresh date and signature.
			if (headers == null) headers = new HashMap<String, String>();
			long curDateTs = System.currentTimeMillis();
			String dateTs = String.valueOf(curDateTs);
			headers.put("x-hmac-auth-date", dateTs);
			String sig = "";
			try {
				Map<String, String> signParams = params == null ? null : new HashMap<>(params);
				// Sign the trimmed values, matching what getParams sends in the body.
				if (signParams != null) {
					for (Map.Entry<String, String> e : signParams.entrySet()) {
						if (e.getValue() != null) e.setValue(e.getValue().trim());
					}
				}
				sig = getSig(getAppkey(), dateTs, signParams);
			}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			headers.put("x-hmac-auth-signature", getAppId() + ":" + sig);
		}
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				String f = e.getValue();
				f = f.trim();
				e.setValue(f);
			}
			// Callers get a copy, so changes to the returned map do not reach the field.
			innerHeads.putAll(headers);
		}
		return innerHeads;
	}


	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> paramsInner = new HashMap<String, String>();

		StringBuffer stringBuffer = new StringBuffer();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				String f = e.getValue();
				f = f.trim();
				// Values are trimmed in the caller's map itself, so the body carries the same
				// values that getHeaders signs after trimming its own copy.
				e.setValue(f);

				stringBuffer.append(e.getKey() + ":" + e.getValue() + "\n");
			}
			paramsInner.putAll(params);
		}
		return paramsInner;
	}


	public boolean isNeedAuth() {
		return needAuth;
	}


	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> jsonArrayResponse = null;
		try {
			// The charset comes from the Content-Type header of the response.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			jsonArrayResponse = Response.success(JSONObjectInstrumentation.init(json), HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (UnsupportedEncodingException e) {
			// Decoding and JSON errors are wrapped in ParseError, so Volley passes them to the
			// error listener instead of deliverResponse.
			jsonArrayResponse = Response.error(new ParseError(e));
		}
		catch (JSONException je) {
			jsonArrayResponse = Response.error(new ParseError(je));
		}

		return jsonArrayResponse;

	}


	/**
	 * Takes effect only if called before the request's headers are built.
	 */
	public void setNeedAuth(boolean needAuth) {
		this.needAuth = needAuth;
	}


}
