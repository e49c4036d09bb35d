/*
 * Stores and reads typed key/value pairs in one private preferences file named by FILE_NAME,
 * opening that file through the given Context on every call. put picks the editor setter from the
 * runtime class of the value, and get picks the getter from the class of the default it is given.
 * Every write goes through the nested helper, which calls Editor.apply found by reflection and
 * falls back to commit.
 */
package com.dravelin.facelivedetection.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPreferencesUtils {
	
    public static final String FILE_NAME = "share_data";

    /**
     * Values that are not String, Integer, Boolean, Float or Long are stored as their toString()
     * text, so they can only be read back with a String default. A null object reaches the last
     * branch, and object.toString() then throws NullPointerException.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * The class of defaultObject chooses the getter, so it must match the type stored under key;
     * SharedPreferences getters throw ClassCastException on a mismatch. A default of any other
     * type, or null, returns null without reading the file.
     */
    public static Object get(Context context, String key, Object defaultObject) {
    	 SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }


    public static void remove(Context context, String key) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

   
    /**
     * Removes every key in this one file only; other preference files are untouched.
     */
    public static void clear(Context context) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

   
    public static boolean contains(Context context, String key) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Returns each entry with the type it was stored as, so callers must check or cast values
     * themselves.
     */
    public static Map<String, ?> getAll(Context context) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }

    // Uses Editor.apply() through reflection when available, otherwise falls back to commit()
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first loaded; it stays null if Editor has no
         * public apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings({ "unchecked", "rawtypes" })
        private static Method findApplyMethod() {

            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {

            }

            return null;
        }

        /**
         * When the lookup found apply and invoke succeeds, the write is asynchronous. If the
         * lookup failed or invoke throws one of the three caught exceptions, it falls through to
         * commit(), which writes synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {

            try {
            	if (sApplyMethod != null) {
            		sApplyMethod.invoke(editor);
            		return;
            	}
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
