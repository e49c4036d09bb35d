// Stand-in for the OneAPM agent's JSONObject wrapper (calls the OneAPM build plugin put in place
// of plain ones): each call hands on to the plain org.json call it wraps.
package com.blueware.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectInstrumentation {
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
