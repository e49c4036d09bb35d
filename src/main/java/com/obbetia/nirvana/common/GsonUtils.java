/*
 * Wraps one shared Gson instance for JSON conversion; the Type overload serves generic targets
 * that a Class token cannot describe.
 */
package com.obbetia.nirvana.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * @projectName nirvana
 * @description: 序列化或者反序列化
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

}
