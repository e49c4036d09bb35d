/*
 * Lists the fill types, each pairing a numeric code with a display label. The codes run from 1 to
 * 11 in declaration order. The first two labels are English words and the rest are Chinese.
 * Nothing here maps a code back to its constant.
 */
package com.talrerix.qz.app.ui.main.constants;

/**
 * 填充类型
 */

public enum ShowTypeEnum {

    /**
     * 横幅
     */
    BANNER(1, "banner"),

    /**
     * 图标
     */
    ICON(2, "icon"),

    /**
     * 左标题
     */
    LEFT_TITLE(3, "左标题"),

    /**
     * 右标题
     */
    RIGHT_TITLE(4, "右标题"),

    /**
     * 浮窗
     */
    FLOAT(5, "浮窗"),

    /**
     * 弹窗
     */
    POPUP(6, "弹窗"),

    /**
     * 启动页
     */
    START(7, "启动页"),

    /**
     * 广告页
     */
    ADS(8, "广告页"),

    /**
     * 跳转
     */
    LINK(9, "跳转"),

    /**
     * 确认弹窗
     */
    CONFIRM_POPUP(10, "确认弹窗"),

    /**
     * 红包列表弹窗
     */
    RED_PACKAGE_POPUP(11, "红包列表弹窗");
    private final int code;
    /**
     * This is the display label returned by getName; Enum.name() still returns the constant
     * identifier, such as BANNER.
     */
    private final String name;

    ShowTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
