package valbevex.jiea.net;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Volley's answer and error of one call, handed to the screen's listener.
 */
public abstract class NetListener<T> implements Response.Listener<JSONObject>, Response.ErrorListener {

    protected IDataListener<T> listener;
}
