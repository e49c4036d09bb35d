// Stand-in for the OneAPM agent's JSONArray wrapper: hands on to JSONArray.toString().
package com.blueware.agent.android.instrumentation;

import org.json.JSONArray;

public class JSONArrayInstrumentation {
    public static String toString(JSONArray jsonArray) {
        return jsonArray.toString();
    }
}
