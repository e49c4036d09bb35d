package valbevex.jiea.utils;

import valbevex.jiea.JieaApplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Picasso getPicasso(Context context) {
        return Picasso.with(context);
    }

    public static void loadImage(String url, ImageView imageView, int errorRes) {
        getPicasso(imageView.getContext()).load(url).placeholder(errorRes).error(errorRes).into(imageView);
    }

    /**
     * Scales the picture down to fit width x height, saves it as JPEG under the given name in the
     * cache folder and returns that file's path (the original path when it can't be read).
     */
    public static String compressAndSave(String path, int width, int height, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(JieaApplication.getInstance().getCacheDir(), name);
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
