package com.obbetia.nirvana.data.net.base;

/**
 * 接口响应结果数据忽略的标记
 *
 * 主要用于
 * 1.接口响应结果体中 data 字段数据无用
 * 2.不关心接口响应结果体 data 字段数据结果状态
 */

public class NoBody {
    /**
     * 忽略数据实体字段
     */
    public static final NoBody IGNORE = new NoBody();
}
