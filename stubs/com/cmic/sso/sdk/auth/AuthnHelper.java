// Stand-in for the China Mobile (CMCC) one-key login SDK. The carrier's gateway answers only over
// a SIM's mobile data: here its answer (the JSON with resultCode and token) is the input a start
// or a test gives with setNextAnswer; without it the listener gets no result (null).
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;
    private static JSONObject nextAnswer;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static synchronized void setNextAnswer(JSONObject answer) {
        nextAnswer = answer;
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        JSONObject answer;
        synchronized (AuthnHelper.class) {
            answer = nextAnswer;
            nextAnswer = null;
        }
        listener.onGetTokenComplete(answer == null ? -1 : 0, answer);
    }
}
