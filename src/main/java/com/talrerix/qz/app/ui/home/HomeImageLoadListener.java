/*
 * Two-stage load for the floating ad image. A first Glide request fetches the image as a file.
 * When that file is ready, this listener makes floatAdIv visible and starts a second request that
 * decodes the file into the view.
 */
package com.talrerix.qz.app.ui.home;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class HomeImageLoadListener implements RequestListener<File> {
    final HomeFragment homeFragment;

    HomeImageLoadListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        // The view is made visible here, before the decode request starts, so it is already
        // showing when the drawable arrives.
        homeFragment.floatAdIv.setVisibility(View.VISIBLE);

        // DATA caching keeps the original fetched bytes on disk rather than decoded or transformed
        // results.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestBuilder<Drawable> builder = Glide.with(homeFragment.getContext()).load(resource);
        builder.apply(options);
        builder.into(homeFragment.floatAdIv);
        // Returning true tells Glide the file target needs no further handling, because the second
        // request draws the image.
        return true;
    }
}
