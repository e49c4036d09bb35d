/*
 * Wraps Volley's JSON request so callers can pass a model object or a raw JSON string as the
 * request body and always get back a parsed JSONObject. Objects are serialized with GsonUtils and
 * the HTTP method follows from whether a body exists. The response bytes are parsed in
 * parseNetworkResponse, and the result goes to the listener or error listener given at
 * construction.
 */
package valbevex.jiea.net;

import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest extends JsonRequest<JSONObject> {
	public NetRequest(int method, String url, Object paramBean,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// A null bean sends no body; any other bean is serialized by GsonUtils before it reaches
		// Volley.
		super(method, url, (paramBean == null) ? null : GsonUtils.toPlainJson(paramBean), listener, errorListener);
		// 120000 ms timeout, zero retries and a backoff multiplier of 1, so a timed-out request is
		// reported as an error rather than resent.
		setRetryPolicy(new DefaultRetryPolicy(120000,0,1));
	}
	
	public NetRequest(String url,Object paramBean,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener){
		// Volley method 0 is GET and 1 is POST: with no bean the request is a GET, otherwise the
		// bean is POSTed.
		this(paramBean == null ? 0 : 1,url, paramBean, listener, errorListener);
		LogUtils.logInfo("pb", "请求数据 : " + GsonUtils.toPlainJson(paramBean));
	}

	public  NetRequest(String url, String paramBean,
					   Response.Listener<JSONObject> listener,
					   Response.ErrorListener errorListener){
		// The string is used unchanged as the body and always POSTed, with the default retry
		// policy rather than the 120-second one.
		super(1,url,paramBean,listener,errorListener);
		LogUtils.logInfo("pb", "请求数据 : " + paramBean);

	}
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

		Response<JSONObject> result ;
		try {
			// The body is decoded as UTF-8 and parsed into a JSONObject, and a cache entry is
			// built from the response headers.
			result = Response.success(JSONObjectInstrumentation.init(new String(
					response.data, "utf-8")),HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Both decoding and JSON failures become a ParseError, so the error listener receives
			// them instead of the success listener.
			result = Response.error(new ParseError(e));
		} catch (JSONException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}
}
