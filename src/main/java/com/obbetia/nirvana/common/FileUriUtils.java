/*
 * Builds a shareable Uri for a file and attaches it to an Intent, switching on API level: from API
 * 24 a FileProvider content Uri for the given authority, below that a plain file Uri.
 */
package com.obbetia.nirvana.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    public static Uri getUri(Context context, String provider, File file) {
        Uri photoUri;
        // 适配安卓7
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = getFileProviderUri(context, provider, file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        return photoUri;
    }

    public static Uri getFileProviderUri(Context context, String provider, File file) {
        Uri photoUri;
        // provider must match a FileProvider authority declared in the manifest, and the file must
        // lie under its configured paths, or getUriForFile throws.
        photoUri = FileProvider.getUriForFile(context, provider, file);
        return photoUri;
    }

    public static void setIntentData(Context context, Intent i, String type,
                                     String provider, File file) {
        setIntentData(context, i, type, provider, file, false);
    }

    public static void setIntentData(Context context, Intent i, String type,
                                     String provider, File file, boolean enableWrite) {
        // 适配安卓7
        if (Build.VERSION.SDK_INT >= 24) {
            i.setDataAndType(getUri(context, provider, file), type);
            // Content Uris need explicit grants for the receiving app; file Uris on older versions
            // need none, so no flags are added there.
            int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            if (enableWrite) {
                flag = flag | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            }
            i.addFlags(flag);
        } else {
            i.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
