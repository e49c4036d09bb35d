// Stand-in for the China Telecom (CTCC) login SDK. The carrier's gateway answers only over a
// SIM's mobile data: here its pre-login answer (the JSON string with result and data) is the input
// a start or a test gives with setNextResult; without it the listener gets an empty answer.
package cn.com.chinatelecom.account.api;

public class CtAuth {
    private static final CtAuth instance = new CtAuth();
    private static String nextResult;

    public static CtAuth getInstance() {
        return instance;
    }

    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        String result;
        synchronized (CtAuth.class) {
            result = nextResult;
            nextResult = null;
        }
        listener.onResult(result == null ? "" : result);
    }
}
