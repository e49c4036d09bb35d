/*
 * Watches a media URI. On each change it reads the newest image row and shows
 * ScreenshotDialogManager's dialog when that row looks like a fresh screenshot. A path is
 * remembered once handled, so repeated change events for the same file show one dialog.
 */
package com.obbetia.nirvana.base;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.obbetia.nirvana.common.DensityUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class ScreenshotObserver extends ContentObserver {
    private Activity activity;
    /**
     * Concurrent set because the Handler passed in decides which thread onChange runs on; add
     * returns false for a path already seen.
     */
    private Set<String> handledPaths = new ConcurrentSkipListSet<>();

    private static final String[] projection = {
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns._ID
    };


    /**
     * Matches the English word case-insensitively; the two Chinese keywords are matched exactly as
     * written.
     */
    private static boolean isScreenshot(String path) {
        return path.toLowerCase().contains("screenshot")
                || path.contains("截屏")
                || path.contains("截图");
    }

    public ScreenshotObserver(Activity activity,Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    // Both times are in seconds
    private static boolean isRecentlyAdded(long currentTime, long dateAdded) {
        // Ten-second window either way: now 1000 with dateAdded 992 gives 8 and is accepted, while
        // dateAdded 1011 gives 11 and is rejected.
        if (Math.abs(currentTime - dateAdded) <= 10) {
            return true;
        }
        return false;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Skips the query once DensityUtils.isActivityValid reports that the activity is no longer
        // usable.
        if(!DensityUtils.isActivityValid(activity)){
            return;
        }
        Log.d("MediaContentObserver", "onChange: " + selfChange + ", " + uri.toString());
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, null,
                    null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                // DATE_ADDED is in seconds, so the current time is converted from milliseconds
                // before the comparison.
                long currentTime = System.currentTimeMillis() / 1000;
                Log.d("MediaContentObserver", "path: " + path + ", dateAdded: " + dateAdded +
                        ", currentTime: " + currentTime);
                if (isScreenshot(path) && isRecentlyAdded(currentTime, dateAdded)) {
                    if (handledPaths.add(path)) {
                        ScreenshotDialogManager.getInstance().show(activity, path);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("MediaContentObserver", "open cursor fail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
