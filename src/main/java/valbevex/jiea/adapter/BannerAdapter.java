/*
 * Feeds a RecyclerView of banner images, where every list lookup wraps the position with modulo
 * the banner count so that any position maps back into the list. The constructor fixes one image
 * size from the screen width, onCreateViewHolder passes that width into each BannerHolder, and
 * bindHolder either loads a remote URL through Picasso or sets a local drawable resource. Each
 * bound image gets a click listener that reuses the same wrapped position to open PublicH5Activity
 * with that banner's title and link.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.activity.PublicH5Activity;
import valbevex.jiea.model.BannerBean;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.ImageUtils;
import valbevex.jiea.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {
    private int maxPosition = Integer.MAX_VALUE;

    protected List<BannerBean> banners;
    private Context context;
    private LayoutInflater inflater;
    private int imageWidth;
    private int imageHeight;



    public BannerAdapter(Context context, List<BannerBean> data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.banners = data;
        this.context = context;
        // Width is the screen width minus 100dp: on a 1080px-wide screen at density 3 that is 1080
        // - 300 = 780px, while the height stays a fixed 100dp.
        this.imageWidth = context.getResources().getDisplayMetrics().widthPixels - DevUtils.dpToPx(context, 100);
        this.imageHeight = DevUtils.dpToPx(context, 100);
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        return new BannerHolder(view,imageWidth);
    }

    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    public void bindHolder(BannerHolder holder, int position) {
        // The modulo keeps the index in range: with 3 banners, position 4 maps to banner 1.
        BannerBean data = banners.get(position % banners.size());
        // A resource id of 0 marks a remote banner; Picasso then fetches getImgUrl, decodes it as
        // RGB_565 (2 bytes per pixel, no alpha), scales it to imageWidth by imageHeight and keeps
        // the whole picture inside those bounds.
        if (data.getImageRes() == 0) {
            LogUtils.logInfo("pb","设置网络图片 : " + data.getImageRes());
            ImageUtils.getPicasso(context).load(data.getImgUrl()).config(Bitmap.Config.RGB_565).resize(imageWidth,imageHeight).centerInside().into(holder.image);
        } else {
            LogUtils.logInfo("pb","设置本地图片 : " + data.getImageRes());
            holder.image.setImageResource(data.getImageRes());
        }
        // A new listener is made on each bind so it carries this bind's position, replacing any
        // listener left from the view's earlier use.
        holder.image.setOnClickListener(new BannerClickListener(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BannerHolder) holder, position);
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        ImageView image;

        /**
         * Sets the image width by changing the view's existing LinearLayout params, so banner_iv
         * must sit directly inside a LinearLayout in item_banner or the cast fails.
         */
        public BannerHolder(View itemView,int imageWidth) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.banner_iv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = imageWidth;
        }
    }

    class BannerClickListener implements View.OnClickListener {
        int position = 0;

        public BannerClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The list is read at click time, not bind time, so this check guards against it being
            // null or empty by then, which would also make the modulo divide by zero.
            if (banners != null && !banners.isEmpty()) {
                Intent intent=new Intent(context, PublicH5Activity.class);
                Bundle bundle=new Bundle();
                // Title and link travel as the "title" and "url" extras that PublicH5Activity
                // reads.
                bundle.putString("title",banners.get(position % banners.size()).getTitle());
                bundle.putString("url",banners.get(position % banners.size()).getLinkUrl());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
