/*
 * Feeds a ViewPager banner that appears to loop without end. When the list has entries, the pager
 * is told there are loopCount pages, and each page position is folded back onto the list by
 * modulo. Pages taken down in destroyItem are pooled in recycledViews and handed out again by
 * instantiateItem, so a page is inflated only when that pool is empty. Taps go through Tracker
 * before reaching the optional OnItemClickListener.
 */
package com.talrerix.qz.app.ui.home.adapter;

import valbevex.jiea.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    // Large page count so the banner can be scrolled endlessly
    public static int loopCount = 200000;

    private List<ShowInfoEntity> items;
    private LayoutInflater inflater;
    /**
     * Pool of detached page views; destroyItem adds to its end and instantiateItem takes from its
     * front.
     */
    private List<View> recycledViews = new ArrayList<>();
    private BannerAdapter.OnItemClickListener listener;

    private Activity activity;

    public BannerAdapter(Activity context, List<ShowInfoEntity> items) {
        super();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        activity = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ImageView iv = (ImageView) view.findViewById(R.id.banner_iv);
        // The click listener is cleared before pooling so that a reused view never reports the old
        // page's position.
        iv.setOnClickListener(null);
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
        // is how new items from setItems reach the screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(items) ? 0 : loopCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (CollectionUtils.isEmpty(recycledViews)) {
            view = inflater.inflate(R.layout.main_res_adapter_banner, container, false);
        } else {
            view = recycledViews.remove(0);
        }
        ImageView iv = (ImageView) view.findViewById(R.id.banner_iv);
        container.addView(view);
        // Folds the virtual position onto the list: with 3 items, position 100000 shows
        // items.get(1), since 100000 % 3 = 1.
        ShowInfoEntity item = items.get(position % items.size());


        // Only URLs ending in ".gif" add the DiskCacheStrategy.DATA option; the check is
        // case-sensitive, so "a.GIF" takes the other branch.
        if (!TextUtils.isEmpty(item.getUrl()) && item.getUrl().endsWith(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.pic_placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(item.getUrl());
            requestBuilder.apply(options);
            requestBuilder.into(iv);

        } else {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.pic_placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(item.getUrl());
            requestBuilder.apply(options);
            requestBuilder.into(iv);
        }

        // Passes the unreduced pager position, so a receiver must apply the same modulo to find
        // the item.
        iv.setOnClickListener(new BannerAdapter.ItemClickListener(position));
        return view;
    }

    public void setOnItemClickListener(BannerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    private class ItemClickListener implements View.OnClickListener {
        int position = 0;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The click is recorded even when no listener is set.
            Tracker.getInstance().addClickEvent(view);
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }

    public List<ShowInfoEntity> getItems() {
        return items;
    }

    public void setItems(List<ShowInfoEntity> items) {
        // Only swaps the reference; the pager sees the change after notifyDataSetChanged.
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
