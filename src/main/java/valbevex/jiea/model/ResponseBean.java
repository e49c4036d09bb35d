package valbevex.jiea.model;

import java.io.Serializable;

/**
 * One answer of the server: code 1 is success, body is the JSON text of the result, msg the
 * server's message and status the session state (902 logged in elsewhere, 901/903 logged out).
 */
public class ResponseBean implements Serializable {

    private int status;
    private String body;
    private int code;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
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
