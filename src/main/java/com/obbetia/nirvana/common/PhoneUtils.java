package com.obbetia.nirvana.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @title: 手机号验证工具类
 * @projectName nirvana
 * @description: PhoneUtils
 */
public class PhoneUtils {

    /**
     * 验证是否是手机号码
     *
     * @param phoneNum 输入框 数据
     * @return true为通过，反之则验证不通过
     */
    public static boolean isPhoneNumber(String phoneNum) {
        // Matches exactly 11 ASCII digits and nothing else; a null phoneNum makes matcher() throw
        // NullPointerException.
        Pattern compile = Pattern.compile("^[0-9]{11}$");
        Matcher matcher = compile.matcher(phoneNum);
        return matcher.matches();
    }
}
