/*
 * Envelope for an outgoing request: a token, a CommonBean and a free-form body. Each field carries
 * Gson's @Expose, which decides what Gson includes when it is set to skip unannotated fields.
 */
package valbevex.jiea.model;

import valbevex.jiea.Constants.Const;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RequestBean implements Serializable {
    /**
     * Read from Const.tokenKey and cast to String once, when the bean is built. A later change to
     * that value reaches an existing bean only through setToken.
     */
    @Expose
    private String token = (String) Const.tokenKey.getValue();

    @Expose
    private CommonBean comm = new CommonBean();

    @Expose
    private Object body;

    public Object getBody() {
        return body;
    }

    public CommonBean getComm() {
        return comm;
    }

    public String getToken() {
        return token;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setComm(CommonBean comm) {
        this.comm = comm;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
