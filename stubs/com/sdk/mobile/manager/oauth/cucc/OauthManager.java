// Stand-in for the China Unicom (CUCC) login SDK's authorisation. The carrier's gateway answers
// only over a SIM's mobile data: here its answer (the JSON with accessCode, and fakeMobile for a
// pre-fetch) is the input a start or a test gives with setNextAnswer; without it the call fails.
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;

import java.util.UUID;

public class OauthManager {
    private static OauthManager instance;
    private static String nextAnswer;

    private OauthManager() {
    }

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager();
        }
        return instance;
    }

    public static synchronized void setNextAnswer(String answer) {
        nextAnswer = answer;
    }

    @SuppressWarnings("unchecked")
    public <T> void getAuthoriseCode(int timeout, CallBack<T> callBack) {
        String answer;
        synchronized (OauthManager.class) {
            answer = nextAnswer;
        }
        String seq = UUID.randomUUID().toString();
        if (answer == null) {
            callBack.onFailed(1, -1, "no answer from the carrier gateway", seq);
        } else {
            callBack.onSuccess(0, "success", 0, (T) answer, seq);
        }
    }
}
