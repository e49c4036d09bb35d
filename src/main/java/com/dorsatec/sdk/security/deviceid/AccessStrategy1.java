/*
 * Keeps redundant copies of a key's value in several storage files and reads them back.
 * NativeStoreStrategy locates these files from the external storage root and the app cache
 * directory. Each file holds Properties text. The value sits under the bare key when the
 * configured device-id host URL is unset or equals DEFAULT_DEVICEID_HOST_URL, and under the key
 * with the URL appended otherwise. getStoredValue loads every file, extracts the key and lets
 * getLegalValueFormValues pick one value; that method rewrites all files when some copies fail the
 * check. For the uuid key, a value from getOldUUID is used and written back when the files yield
 * nothing.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Environment;

import com.dorsatec.sdk.security.base.EGISSessionManagerHelper;
import com.dorsatec.sdk.security.base.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Properties;

public class AccessStrategy1 {

    public static String KEY_UUID = "uuid";
    public static String KEY_DEVICE_ID = "deviceid";
    /**
     * Host URL treated as the default: when the session's host equals it, values use the bare key
     * rather than a URL-suffixed key.
     */
    protected static String DEFAULT_DEVICEID_HOST_URL = "http://did.sdkvendor.example";


    /**
     * Removes the stored files under both the external storage root and the cache directory; with
     * a null context the cache path is passed as an empty string.
     */
    public static void deleteFileList3_3(Context context) {
        String secondPathFolder = "";
        if (context != null) {
            secondPathFolder = context.getCacheDir().toString();
        }
        NativeStoreStrategy.deleteFileList3_3(Environment.getExternalStorageDirectory()
                .toString(), secondPathFolder);

    }


    /**
     * Returns the raw text of each storage file, one entry per file; saveStoredValue passes each
     * entry's position here as the file index to saveFile3_3.
     */
    private static ArrayList<String> getFileListValues3_3(Context context) {
        String secondPathFolder = "";
        if (context != null) {
            secondPathFolder = context.getCacheDir().toString();
        }
        ArrayList<String> fileListValues = NativeStoreStrategy.getFileListValues3_3(
                Environment.getExternalStorageDirectory()
                        .toString(), secondPathFolder);

        return fileListValues;
    }

    /**
     * Picks one value from the extracted copies. Each copy goes through isLegalValue3_3, which
     * also receives newDecodeValues, and the values are then read from that list. If every
     * inspected mark is true and there is at least one value, the first value is returned.
     * Otherwise the first value whose mark is true is written back to all files through
     * saveStoredValue and returned. Example: marks [false, true, true] select index 1, so the
     * files are rewritten with value 1. With no true mark the result is "".
     */
    private static String getLegalValueFormValues(Context context, ArrayList<String> fileContentList, String key) {
        ArrayList<Boolean> legalMarks = new ArrayList<Boolean>();
        ArrayList<String> newDecodeValues = new ArrayList<String>();
        String result = "";
        int length = fileContentList.size();
        for (int ii = 0; ii < length; ii++) {
            legalMarks.add(NativeStoreStrategy.isLegalValue3_3(fileContentList.get(ii), newDecodeValues));
        }
        int decodeValueLength = newDecodeValues.size();
        boolean isNotAllLegal = false;
        // Despite its name, holds the first index whose copy passed the check, or -1 when none
        // did.
        int errorIndex = -1;
        // Only the first decodeValueLength marks are inspected, so any marks beyond the number of
        // decoded values do not affect the choice.
        for (int i = 0; i < decodeValueLength; i++) {
            if (!legalMarks.get(i)) {
                isNotAllLegal = true;
            } else {
                if (errorIndex == -1) {
                    errorIndex = i;
                }
            }
        }
        if (!isNotAllLegal && decodeValueLength > 0) {
            result = newDecodeValues.get(0);
        } else {
            if (errorIndex != -1) {

                //把error的文件修复
                saveStoredValue(context, newDecodeValues.get(errorIndex), key);
                result = newDecodeValues.get(errorIndex);
            }
        }
        return result;
    }


    /**
     * Reads a uuid kept in an older layout under the external storage root; used only as a
     * fallback for KEY_UUID.
     */
    private static String getOldUUID() {
        String result = "";
        String folder = Environment.getExternalStorageDirectory().toString();
        result = NativeStoreStrategy.getOldUUID(folder);
        return result;
    }

    /*
     * 从各个存储文件中读取 key 对应的值并取合法值；
     * 读取 uuid 失败时尝试旧版本的 uuid
     */
    public static String getStoredValue(Context context, String key) {
        // The host URL from the session context decides which Properties key is read; it stays
        // null when no session context exists.
        String deviceIdHostUrl = null;
        if (EGISSessionManagerHelper.getEgisContext() != null) {
            deviceIdHostUrl = EGISSessionManagerHelper.getEgisContext().getDeviceIdHostUrl();
        }
        String str = "";
        ArrayList<String> listStr = getFileListValues3_3(context);
        int size = listStr.size();
        ArrayList<String> decodeValues = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            str = "";
            String tempStr = listStr.get(i);
            try {
                // Empty or null file contents still add an empty entry, keeping the list in step
                // with the files; a file that throws IOException while loading adds no entry.
                if (tempStr == null || "".equals(tempStr)) {
                    decodeValues.add(str);
                } else {
                    StringReader stringReader = new StringReader(tempStr);
                    Properties ps = new Properties();
                    ps.load(stringReader);
                    // In the default-host case the bare key is tried first, then the key followed
                    // by the host URL, so values written under either form are found.
                    if (deviceIdHostUrl == null
                            || "".equals(deviceIdHostUrl) || DEFAULT_DEVICEID_HOST_URL.equals(deviceIdHostUrl)) {
                        str = ps.getProperty(key, "");
                        if ("".equals(str))
                            str = ps.getProperty(key + deviceIdHostUrl, "");
                    } else {
                        str = ps.getProperty(key + deviceIdHostUrl, "");
                    }
                    decodeValues.add(str);
                    stringReader.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        str = getLegalValueFormValues(context, decodeValues, key);
        // When no copy is usable and the key is uuid, the older uuid is migrated: it is saved into
        // the current files and returned at once.
        if ((str == null || "".equals(str)) && key != null && key.equals(KEY_UUID)) {
            str = getOldUUID();
            if (!"".equals(str)) {
                saveStoredValue(context, "" + str, key);
                return str;
            }
        }
        Log.e("InfoCollecter", str);
        return str;
    }

    /**
     * 保存文件
     *
     * @param context
     * @param content
     * @param index
     */
    private static void saveFile3_3(Context context, String content, int index) {
        // Writes content to the file at index within the set formed from the external storage root
        // and the cache directory; the cache path is empty when context is null.
        String secondPathFolder = "";
        if (context != null) {
            secondPathFolder = context.getCacheDir().toString();
        }
        String firstPathFolder = Environment.getExternalStorageDirectory()
                .toString();
        NativeStoreStrategy.saveFile3_3(firstPathFolder, secondPathFolder, content, index);
    }


    /**
     * Encrypts the value once and writes the same ciphertext into every existing storage file. It
     * is merged into that file's other properties, so unrelated keys survive. Encrypted results
     * that are empty or at most five characters long are not written.
     */
    public static void saveStoredValue(Context context, String resultValue, String key) {
        String xorValue = NativeStoreStrategy.getEncryptedString3_3(resultValue);
        if ("".equals(xorValue) || xorValue.length() <= 5) {
            return;
        }
        String deviceIdHostUrl = null;
        if (EGISSessionManagerHelper.getEgisContext() != null) {
            deviceIdHostUrl = EGISSessionManagerHelper.getEgisContext().getDeviceIdHostUrl();
        }

        ArrayList<String> listStr = getFileListValues3_3(context);
        int size = listStr.size();
        StringReader stringReader = null;
        StringWriter stringWriter = null;
        // Only files already returned by getFileListValues3_3 are rewritten; i is the file's
        // position and is reused as the save index.
        for (int i = 0; i < size; i++) {
            String tempStr = listStr.get(i);
            Properties ps = null;
            try {
                ps = new Properties();
                stringReader = new StringReader(tempStr);
                ps.load(stringReader);
                if (deviceIdHostUrl == null
                        || "".equals(deviceIdHostUrl) || DEFAULT_DEVICEID_HOST_URL.equals(deviceIdHostUrl))
                    ps.setProperty(key, xorValue);
                else {
                    ps.setProperty(key + deviceIdHostUrl, xorValue);
                }
                stringWriter = new StringWriter();
                // Re-serializes every property of the file, including the updated key, so the
                // whole file content is replaced by this text.
                ps.store(stringWriter, "");
                saveFile3_3(context, stringWriter.getBuffer().toString(), i);
                stringReader.close();
                stringWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
