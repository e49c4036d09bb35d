/*
 * Wraps one shared Gson, built without HTML escaping, for turning objects into JSON text and back,
 * and for reading typed members of a parsed JsonObject with defaults for missing members. Several
 * methods are aliases of one another.
 */
package valbevex.jiea.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {

    /**
     * Created once when the class loads and reused afterwards; a Gson instance can be shared
     * across threads.
     */
    private static final Gson gson = createGson();

    public static Gson createGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    /**
     * JSON text of the object, without escaping of HTML characters.
     */
    public static String toPlainJson(Object object) {
        return gson.toJson(object);
    }

    public static String toJson(Object object) {
        return toPlainJson(object);
    }

    public static JsonObject toJsonObject(String json) {
        // Throws when the text parses to something other than a JSON object, such as an array or a
        // bare value.
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static JsonObject parseJsonObject(String json) {
        return toJsonObject(json);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromSimpleJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * A missing or null member gives 0.
     */
    public static int getInt(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A present member that can't be read as a number throws; only an absent member or a JSON
        // null gives the default.
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static long getLong(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    public static double getDouble(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? 0d : e.getAsDouble();
    }

    public static String getString(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // Unlike the number getters, a missing member gives null, not an empty string.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static <T> List<T> getList(JsonObject json, String key, Type type) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : gson.<List<T>>fromJson(e, type);
    }
}
