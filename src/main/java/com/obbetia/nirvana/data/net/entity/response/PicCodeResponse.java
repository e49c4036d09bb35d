/*
 * Extends BaseResponse with two strings, captchaContent and captchaId, which the getters return
 * unchanged. The content is kept as text and is not decoded in this class.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 获取图形验证码entity
 */
public class PicCodeResponse extends BaseResponse {
    private String captchaContent;
    private String captchaId;

    public String getCaptchaContent() {
        return captchaContent;
    }

    public void setCaptchaContent(String captchaContent) {
        this.captchaContent = captchaContent;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
