/*
 * Extends BaseResponse with two flags, needValidatePic and userRegistered. Both are Strings rather
 * than booleans, so callers compare their text values.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class SmsCodeResponse extends BaseResponse {

    private String needValidatePic;
    private String userRegistered;

    public String getNeedValidatePic() {
        return needValidatePic;
    }

    public String getUserRegistered() {
        return userRegistered;
    }

    public void setNeedValidatePic(String needValidatePic) {
        this.needValidatePic = needValidatePic;
    }

    public void setUserRegistered(String userRegistered) {
        this.userRegistered = userRegistered;
    }
}
