/*
 * Stores a JSON object of key/value info as one encoded string, split into partNum pieces with one
 * piece per storage file under the external storage root, and reads it back by reassembling the
 * pieces. Reads go from getStroedContent to decodeJSONVersion3_4 to a JSON parse. Writes merge new
 * entries into the current JSON, encode the result, split it with splitString and hand the pieces
 * to saveStroedContent, which puts piece i into file i. Each file is Properties text whose
 * property is KEY for unset or default host URLs and KEY plus the host URL otherwise. getKeyParams
 * compares caller-supplied info with the stored JSON and saves keys not yet stored.
 */
package com.dorsatec.sdk.security.deviceid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dorsatec.sdk.security.base.EGISSessionManagerHelper;
import com.dorsatec.sdk.security.base.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AccessStrategy2 {
    public static String KEY = "dst";

    /**
     * Number of pieces the encoded JSON is split into and reassembled from; saveStroedContent
     * indexes the piece array by file position, so it needs at least as many pieces as there are
     * files.
     */
    private static int partNum = 5;
    private static String TAG = AccessStrategy2.class.getSimpleName();
    /**
     * Suffixes tried in order when reading with a default host: the empty suffix (bare KEY) first,
     * then each default URL, so data written under any of these forms is found.
     */
    private final static String[] DEFAULT_DEVICEID_HOST_URLS_PREFIX = new String[]{"", "https://pws.sdkvendor.example/did", "http://cloud.sdkvendor.example/did", "http://did.sdkvendor.example"};
    /**
     * Host URLs counted as default; for these, writes use the bare KEY.
     */
    private final static String[] DEFAULT_DEVICEID_HOST_URLS = new String[]{"https://pws.sdkvendor.example/did", "http://cloud.sdkvendor.example/did", "http://did.sdkvendor.example"};


    public static void deleteFileList3_4() {
        NativeStoreStrategy.deleteFileList3_4(Environment.getExternalStorageDirectory()
                .toString());

    }

    private static ArrayList<String> getFileListValues3_4() {
        ArrayList<String> fileListValues = NativeStoreStrategy.getFileListValues3_4(Environment.getExternalStorageDirectory()
                .toString());

        return fileListValues;
    }

    /**
     * 返回所有的info的map,map中不包含"",null
     *
     * @param context
     * @return
     */
    public static Map<String, String> getKeyInfo(Context context) {
        // Takes the stub's info map, drops the uuid entry and every key whose value is null or
        // empty, and returns the rest.
        HmMobileClientStub hmMobileClientStub = HmMobileClientStub.getInstant(context);
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> pubKeyMap = new HashMap<String, String>();
        Map<String, String> infoMap = hmMobileClientStub.getInfoMap();
        Map<String, String> pubKeyInfoMap = hmMobileClientStub.getInfoMap();

        if (pubKeyInfoMap.containsKey("uuid"))
            pubKeyInfoMap.remove("uuid");
        if (infoMap != null) {
            Set<String> keys = infoMap.keySet();
            for (String each : keys) {
                if (infoMap.get(each) == null || "".equals(infoMap.get(each))) {
                    pubKeyInfoMap.remove(each);
                }
            }
        }
        return pubKeyInfoMap;
    }

    /**
     * 对比配置文件中的info，返回变化列表，同时保存新增的值
     *
     * @param context
     * @param keyMap
     * @return
     */
    public static String getKeyParams(Context context, Map<String, String> keyMap) {
        // Reports which keys in keyMap differ from the stored JSON. A key stored with a different
        // value maps to its stored value; a key not stored and non-empty maps to "" and is saved.
        // Example: stored {a:"1"} and keyMap {a:"2", b:"3"} return {"a":"1","b":""} and save b=3,
        // while a keeps "1" in storage and is reported again next time. The uuid entry is removed
        // from the caller's own map first. Returns "" when keyMap is null.
        Map<String, String> paramsMap = new HashMap<String, String>();
        Map<String, String> saveMap = new HashMap<String, String>();
        JSONObject changeList = new JSONObject();
        saveMap = getSaveMap(context);
        if (keyMap == null || saveMap == null) {
            return "";
        }
        if (keyMap.containsKey("uuid")) {
            keyMap.remove("uuid");
        }
        Set<String> keys = keyMap.keySet();
        for (String each : keys) {
            if (saveMap.containsKey(each)) {
                if (!saveMap.get(each).equals(keyMap.get(each))) {
                    try {
                        changeList.put(each, saveMap.get(each));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (keyMap.get(each) != null && !"".equals(keyMap.get(each))) {
                    try {
                        changeList.put(each, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    paramsMap.put(each, keyMap.get(each));
                }
            }

        }
        if (!paramsMap.isEmpty()) {
            saveStoredValue(context, paramsMap);
        }
        Log.d(TAG, "changelist" + JSONObjectInstrumentation.toString(changeList));
        return JSONObjectInstrumentation.toString(changeList);
    }

    /**
     * 对比配置文件中的info，返回变化列表，同时保存新增的值
     *
     * @param context
     * @param keyMap
     * @return
     */
    public static JSONObject getKeyParamsJSON(Context context, Map<String, String> keyMap) {
        // Same comparison and saving as getKeyParams, but returns the JSONObject itself, and null
        // instead of "" when keyMap is null.
        Map<String, String> paramsMap = new HashMap<String, String>();
        Map<String, String> saveMap = new HashMap<String, String>();
        JSONObject changeList = new JSONObject();
        saveMap = getSaveMap(context);
        if (keyMap == null || saveMap == null) {
            return null;
        }
        if (keyMap.containsKey("uuid")) {
            keyMap.remove("uuid");
        }
        Set<String> keys = keyMap.keySet();
        for (String each : keys) {
            if (saveMap.containsKey(each)) {
                if (!saveMap.get(each).equals(keyMap.get(each))) {
                    try {
                        changeList.put(each, saveMap.get(each));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (keyMap.get(each) != null && !"".equals(keyMap.get(each))) {
                    try {
                        changeList.put(each, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    paramsMap.put(each, keyMap.get(each));
                }
            }

        }
        if (!paramsMap.isEmpty()) {
            saveStoredValue(context, paramsMap);
        }
        Log.d(TAG, "changelist" + JSONObjectInstrumentation.toString(changeList));
        return changeList;
    }

    /**
     * Decodes the stored content and copies every JSON property into a string map; a JSONException
     * stops the copy and returns what was collected so far.
     */
    private static Map<String, String> getSaveMap(Context context) {
        JSONObject saveObject;
        Iterator<String> iterator;
        Map<String, String> saveMap = new HashMap<String, String>();
        String str;
        try {
            saveObject = JSONObjectInstrumentation.init(NativeStoreStrategy.decodeJSONVersion3_4("" + getStroedContent()));
            iterator = saveObject.keys();
            while (iterator.hasNext()) {
                str = (String) iterator.next();
                saveMap.put(str, saveObject.getString(str));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return saveMap;
    }

    public static String getStoredValue(Context context, String key) {
        // 取不到值时回退到 AccessStrategy1 的存储
        List<String> keyList = new ArrayList<>();
        keyList.add(key);
        // When nothing is stored the map has no entry and get returns null; a key missing from
        // stored JSON maps to "". Both cases lead to the fallback below.
        String result = (String) getStoredValue(context, keyList).get(key);

        if (result == null || "".equals(result)) {
            result = AccessStrategy1.getStoredValue(context, key);
        }
        return result;
    }

    /**
     * Returns one entry per requested key, with "" when the stored JSON lacks it, or an empty map
     * when nothing decodes. Reading goes through getStroedContent, so it may also rewrite the
     * files with the pieces splitArray produced. A JSONException keeps the entries added before
     * it.
     */
    public static Map<String, String> getStoredValue(Context context, List<String> keyList) {
        Map<String, String> map = new HashMap<String, String>();
        String keyValue = "";
        String newValue = NativeStoreStrategy.decodeJSONVersion3_4(getStroedContent());
        if ("".equals(newValue) || newValue == null) {
            return map;
        }
        JSONObject json;
        try {
            json = JSONObjectInstrumentation.init(newValue);

            int size = keyList.size();
            String key = null;
            for (int i = 0; i < size; i++) {
                keyValue = "";
                key = keyList.get(i);
                if (json.has(key)) {
                    keyValue = json.getString(key);
                    Log.d(TAG, key + keyValue);
                }
                map.put(key, keyValue);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return map;
    }

    /**
     * Extracts each file's piece of the encoded value and reassembles them. With an unset or
     * default host, the first non-empty value among KEY and KEY plus each default URL is taken;
     * otherwise only KEY plus the configured URL is read. Example: with the default host, a file
     * holding only KEY followed by the first default URL yields "" for bare KEY and then that
     * value. When splitArray returns a non-empty string, the array it filled is written back to
     * the files.
     */
    private static String getStroedContent() {
        ArrayList<String> fileListValues;
        /*尝试从文件中取出值*/
        String deviceIdHostUrl;
        if (EGISSessionManagerHelper.getEgisContext() != null) {

            deviceIdHostUrl = EGISSessionManagerHelper.getEgisContext().getDeviceIdHostUrl();
        } else {
            deviceIdHostUrl = "";
        }

        String str = "";
        fileListValues = getFileListValues3_4();
        int size = fileListValues.size();

        // **********取出values的数组
        String[] fileListstringArray = new String[size];
        for (int ii = 0; ii < size; ii++) {
            String tempStr = fileListValues.get(ii);
            try {
                // Empty files keep an empty slot so array positions match file positions; on
                // IOException that slot stays null.
                if (tempStr == null || "".equals(tempStr)) {
                    fileListstringArray[ii] = "";
                } else {
                    StringReader stringReader = new StringReader(tempStr);
                    Properties ps = new Properties();
                    ps.load(stringReader);
                    str = "";
                    if (deviceIdHostUrl == null || "".equals(deviceIdHostUrl) || isDefaultDeviceIdHostUrl(deviceIdHostUrl)) {
                        for (String defaultUrlPrefix : DEFAULT_DEVICEID_HOST_URLS_PREFIX) {
                            str = ps.getProperty(KEY + defaultUrlPrefix, "");
                            if (!TextUtils.isEmpty(str)) {
                                break;
                            }
                        }
                    } else {
                        str = ps.getProperty(KEY + deviceIdHostUrl, "");
                    }
                    fileListstringArray[ii] = str;
                    stringReader.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Receives the pieces produced by splitArray; they are saved only when splitArray returns
        // a non-empty string.
        String[] newfileListValueArray = new String[fileListstringArray.length];
        // 检查并更新数组
        str = NativeStoreStrategy.splitArray(fileListstringArray,
                AccessStrategy2.partNum, newfileListValueArray);

        if (str != null && !"".equals(str)) {
            saveStroedContent(newfileListValueArray);
        }

        return str;
    }

    /**
     * Uses an exact, case-sensitive match against DEFAULT_DEVICEID_HOST_URLS; the empty string is
     * not in that list and is handled separately by callers.
     */
    private static boolean isDefaultDeviceIdHostUrl(String deviceIdHostUrl) {
        boolean result = false;
        for (String url : DEFAULT_DEVICEID_HOST_URLS) {
            if (deviceIdHostUrl.equals(url)) {
                result = true;
                break;
            }
        }
        return result;
    }


    /**
     * Treats the app as newly installed when no value is stored under "app-type" in either store,
     * since getStoredValue falls back to AccessStrategy1.
     */
    public static boolean isFirstInstalled(Context context) {
        return isFirstInstalled(context, "app-type");
    }

    private static boolean isFirstInstalled(Context context, String key) {
        String result = getStoredValue(context, key);
        if (result == null || "".equals(result)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存文件
     *
     * @param content
     * @param index
     */
    private static void saveFile3_4(String content, int index) {
        // Writes one piece's Properties text into the file at index under the external storage
        // root.
        String firstPathFolder = Environment.getExternalStorageDirectory()
                .toString();
        NativeStoreStrategy.saveFile3_4(firstPathFolder, content, index);
    }


    /**
     * Wraps a single key and value in a map and delegates, so it gets the same merge into the
     * existing JSON.
     */
    public static void saveStoredValue(Context context, String resultValue, String key) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, resultValue);
        saveStoredValue(context, map);
    }

    /**
     * Merges map into the stored JSON rather than replacing it: keys not in map keep their values,
     * and keys in map are overwritten. Example: stored {a:"1"} plus map {b:"2"} stores
     * {a:"1",b:"2"}. An empty map writes nothing.
     */
    public static void saveStoredValue(Context context, Map<String, String> map) {
        if (map.isEmpty()) {
            Log.e(TAG, "saveStoredValue map is empty");
            return;
        }
        JSONObject json;
        String valueString = "";
        String jsonString = NativeStoreStrategy.decodeJSONVersion3_4(getStroedContent());

        try {
            if (jsonString != null && !"".equals(jsonString)) {
                try {
                    json = JSONObjectInstrumentation.init(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    json = new JSONObject();
                }
            } else {
                json = new JSONObject();
            }
            String key = null;
            Set<Entry<String, String>> treeSet = map.entrySet();
            for (Entry<String, String> entry : treeSet) {
                // Prefixing with "" turns a null map key into the string "null", since
                // JSONObject.put rejects null names.
                key = "" + entry.getKey();
                json.put(key, entry.getValue());
            }
            valueString = JSONObjectInstrumentation.toString(json);
            valueString = NativeStoreStrategy.encodeJSONVersion3_4("" + valueString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String[] newValue = NativeStoreStrategy
                .splitString(valueString, AccessStrategy2.partNum);
        saveStroedContent(newValue);
    }

    /**
     * Writes newValue[ii] into the ii-th file and keeps the other properties in that file. Nothing
     * is written when the first piece is null or empty, and only files returned by
     * getFileListValues3_4 are updated.
     */
    private static void saveStroedContent(String[] newValue) {
        if (newValue[0] == null || "".equals(newValue[0])) {
            return;
        }

        String deviceIdHostUrl;
        if (EGISSessionManagerHelper.getEgisContext() != null) {

            deviceIdHostUrl = EGISSessionManagerHelper.getEgisContext().getDeviceIdHostUrl();
        } else {
            deviceIdHostUrl = "";
        }

        StringReader stringReader = null;
        StringWriter stringWriter = null;
        ArrayList<String> fileListValues = getFileListValues3_4();
        int fileListValuesSize = fileListValues.size();
        for (int ii = 0; ii < fileListValuesSize; ii++) {

            String tempStr = fileListValues.get(ii);
            Properties ps = null;
            try {
                ps = new Properties();
                stringReader = new StringReader(tempStr);
                ps.load(stringReader);
                String store = newValue[ii];
                // Unset or default hosts write the bare KEY, which matches the first suffix tried
                // when reading.
                if (deviceIdHostUrl == null || "".equals(deviceIdHostUrl) || isDefaultDeviceIdHostUrl(deviceIdHostUrl))
                    ps.setProperty(KEY, store);
                else {
                    ps.setProperty(KEY + deviceIdHostUrl, store);
                }
                stringWriter = new StringWriter();
                ps.store(stringWriter, "");
                saveFile3_4(stringWriter.getBuffer().toString(), ii);
                stringReader.close();
                stringWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
