/*
 * Chooses a storage directory: the app's external files directory when external storage is mounted
 * and that call returns one, otherwise the internal directory from getFilesDir.
 */
package com.obbetia.nirvana.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * @title: 存储工具类
 */
public class StorageUtils {

    /**
     * 获取存储目录
     */
    public static File getStorageDir(Context context) {
        String state = Environment.getExternalStorageState();
        File dir;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 外部存储存在可用空间
            dir = context.getExternalFilesDir("");
            if (dir == null) {
                // getExternalFilesDir 空时使用内部存储
                dir = context.getFilesDir();
            }
        } else {
            dir = context.getFilesDir();
        }

        return dir;
    }
}
