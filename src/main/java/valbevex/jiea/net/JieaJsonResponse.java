package valbevex.jiea.net;

import com.alibaba.fastjson.JSON;

/**
 * The answer of the calls made in the xUtils form: code 0 is success, msg the server's message.
 */
public class JieaJsonResponse {

    private int code;
    private String msg;

    public static JieaJsonResponse parseObject(String text) {
        return JSON.parseObject(text, JieaJsonResponse.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
