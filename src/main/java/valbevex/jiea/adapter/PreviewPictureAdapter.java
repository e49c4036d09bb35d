/*
 * Pages through a list of image paths in a ViewPager, one ImageView per page. instantiateItem
 * inflates the page view, adds it to the container and returns that same view as the page key, so
 * isViewFromObject compares by identity and destroyItem simply removes it. Paths that start with
 * "http" are loaded through the app's Picasso instance. Any other path is treated as a local file,
 * and its bounds are read first to choose a decode size.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.utils.ImageUtils;
import valbevex.jiea.utils.LogUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PreviewPictureAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;

    protected ArrayList<String> paths;

    public PreviewPictureAdapter(Context context, ArrayList<String> paths) {
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.paths = paths;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return (paths == null ? 0 : paths.size());
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated with attachToRoot false and then added explicitly, so the cast to ImageView
        // applies to the inflated view itself and that view can be returned as the key.
        ImageView imageView  = (ImageView) inflater.inflate(R.layout.item_preview_picture,
                view, false);
        view.addView(imageView);
        String path = paths.get(position);
        if(path.startsWith("http")) {
            LogUtils.logInfo("", "path : " + path);
            ImageUtils.getPicasso(context)
                    .load(path).config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.default_error)
                    .tag(path).into(imageView);
        } else {
            loadImage(path, imageView);
        }

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void loadImage(String path, ImageView imageView) {
        // The default_error image is shown first, so the page is not blank while Picasso loads or
        // when the load is skipped.
        imageView.setImageResource(R.mipmap.default_error);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(path, options); // 此时返回的bitmap为null
        int targetWidth = options.outWidth;
        int targetHeight = options.outHeight;
        LogUtils.logInfo("", "width : " + options.outWidth + "  height : " + options.outHeight);
        // An image wider than 480 or taller than 800 is scaled by the larger of its
        // width-to-screen and height-to-screen ratios. Example: 1600x1200 on a 1080x1920 screen
        // gives ratios 1.48 and 0.625, so the target is 1080x810. A ratio below 1 enlarges, as
        // with 600x300 on the same screen, which becomes 1080x540.
        if (options.outWidth > 480 || options.outHeight > 800) {
            float widthRatio = 1.0f * targetWidth / context.getResources().getDisplayMetrics().widthPixels;
            float heightRatio = 1.0f * targetHeight / context.getResources().getDisplayMetrics().heightPixels;

            float ratio = Math.max(widthRatio, heightRatio);
            targetWidth = Math.round(targetWidth / ratio);
            targetHeight = Math.round(targetHeight / ratio);
            Log.d("", "targetWidth : " + targetWidth + "  targetHeight : " + targetHeight);
        }
        // Picasso is only called when the computed width is positive. When the bounds decode
        // fails, outWidth is -1 and the placeholder remains. centerInside keeps the aspect ratio
        // within the resize box.
        if (targetWidth > 0 && targetWidth > 0) {
            Picasso.with(context).load(new File(path))
                    .config(Bitmap.Config.RGB_565).resize(targetWidth, targetHeight)
                    .centerInside().into(imageView);
        }
    }
}
