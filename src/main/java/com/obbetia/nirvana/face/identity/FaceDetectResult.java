package com.obbetia.nirvana.face.identity;

/**
 * 活体检测结果代码，定义返回客户端的
 */
public enum FaceDetectResult {

    /**
     * 成功
     */
    SUCCESS(0),

    /**
     * 失败
     */
    FAILED(-1),

    /**
     * 取消
     */
    CANCELED(-2);

    /**
     * 值
     */
    private final int value;

    /**
     * Codes are fixed: 0 success, -1 failure, -2 cancel. Receivers get them as raw ints through
     * DataItem status.
     */
    FaceDetectResult(final int value) {
        this.value = value;
    }

    /**
     * 获取内置一个值
     *
     * @return value 值
     */
    public int getValue() {
        return value;
    }
}
