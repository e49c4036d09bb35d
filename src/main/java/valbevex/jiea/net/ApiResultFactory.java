package valbevex.jiea.net;

import android.content.Context;

/**
 * The message for an error_code of the account calls.
 */
public class ApiResultFactory {

    public static final int ERROR_VERIFY_CODE = 1001;
    public static final int ERROR_INVITATION_CODE = 1002;
    public static final int ERROR_UNKNOWN_MOBILE = 1003;

    public static String getWarnMsg(Context context, int errorCode) {
        switch (errorCode) {
            case ERROR_VERIFY_CODE:
                return "验证码错误";
            case ERROR_INVITATION_CODE:
                return "邀请码不存在";
            case ERROR_UNKNOWN_MOBILE:
                return "该手机号未注册";
            default:
                return "操作失败，请稍后尝试";
        }
    }
}
