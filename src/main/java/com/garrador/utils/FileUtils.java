package com.garrador.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FileUtils {

    /**
     * Decodes the picture bytes, keeping one pixel in every scale along each side.
     */
    public static Bitmap getBitmapByBytesAndScale(byte[] data, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
