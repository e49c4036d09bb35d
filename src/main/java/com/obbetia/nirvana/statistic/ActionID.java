/*
 * Fixed set of tracking action kinds; each carries the lowercase string getValue returns, for
 * example "click" for CLICK.
 */
package com.obbetia.nirvana.statistic;

public enum  ActionID {

    LAUNCH("launch"),       // 启动
    VISIT("visit"),         // 浏览
    CLICK("click"),         // 点击
    INPUT("input"),         // 输入
    CHOOSE("choose");              // 选择

    private final String value;

    ActionID(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
