package com.obbetia.nirvana.common;

/**
 * @title: 字符串工具类
 * @projectName nirvana
 * @description: StringUtils
 */
public class StringUtils {
    /**
     * 右补齐字符串到指定长度，不满足用padChar填充.超出不做处理
     *
     * @param target  目标字符串
     * @param size    指定长度
     * @param padChar the character to pad with, if size is greater than the
     *                padding string's length
     */
    public static String padEnd(String target, int size, char padChar) {
        if (target == null) {
            return null;
        }
        // A negative size, or a target already long enough, returns target unchanged.
        int delta = size - target.length();
        if (delta <= 0) {
            return target;
        }
        // Large pads go through the String overload. For a one-character pad over 8192, that
        // overload builds the padding in its loop rather than calling back here.
        if (delta > 8192) {
            return padEnd(target, size, String.valueOf(padChar));
        }
        return target.concat(repeat(padChar, delta));
    }

    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }


    /**
     * 右补齐字符串到指定长度,不满足用padStr填充.超出不做处理
     *
     * @param target    目标字符串
     * @param size      指定长度
     * @param padString 填充的字符串, may be null
     */
    public static String padEnd(String target, int size, String padString) {
        // A null target returns null; a null or empty padString pads with spaces.
        if (target == null) {
            return null;
        }
        if (isEmpty(padString)) {
            // 空填充字符处理
            padString = " ";
        }

        int padStringLen = padString.length();
        int delta = size - target.length();

        if (delta <= 0) {
            return target;
        }

        if (padStringLen == 1 && delta <= 8192) {
            return padEnd(target, size, padString.charAt(0));
        } else if (delta == padStringLen) {
            return target.concat(padString);
        } else if (delta < padStringLen) {
            return target.concat(padString.substring(0, delta));
        } else {
            // Cycles through padString; for example, "ab" padded to 5 with "xy" gives "abxyx".
            char[] padding = new char[delta];
            char[] padChars = padString.toCharArray();
            for (int i = 0; i < delta; i++) {
                padding[i] = padChars[i % padStringLen];
            }
            return target.concat(new String(padding));
        }
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * 返回指定字符，重复指定长度
     */
    public static String repeat(char c, int count) {
        // A count of 0 gives ""; a negative count throws NegativeArraySizeException.
        char[] result = new char[count];
        for (int i = count - 1; i >= 0; i--) {
            result[i] = c;
        }
        return new String(result);
    }
}
