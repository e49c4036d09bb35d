/*
 * Response bean; message is a String, null until set.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 人脸识别结果提交结果：finish 为 true 时识别流程结束
 */
public class FaceIdentitySubmitResultEntity {

    /**
     * A primitive, so a new instance reads false, meaning not finished, until setFinish(true) is
     * called.
     */
    private boolean finish;
    private String message;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
