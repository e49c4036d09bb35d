/*
 * Holds an account id and token string pair, both null until set. The accessors store and return
 * the values unchanged, with no validation.
 */
package com.talrerix.qz.web.bridge.req;

public class ImLoginReqEntity {


    /**
     * accid : xxxx        // 云信帐号
     * token : xxxx        // 云信token
     */

    private String accid;
    private String token;


    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
