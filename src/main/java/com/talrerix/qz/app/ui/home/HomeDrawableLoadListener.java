/*
 * Glide listener for the floating animated layout's drawable. When loading succeeds, it shows
 * animFloatLayout only if HomeFragment still holds an animFloatEntity, and hides it otherwise.
 */
package com.talrerix.qz.app.ui.home;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HomeDrawableLoadListener implements RequestListener<Drawable> {
    final HomeFragment homeFragment;

    HomeDrawableLoadListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false on failure leaves visibility untouched and lets Glide apply its own
        // error handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        homeFragment.animFloatLayout.setVisibility(homeFragment.animFloatEntity == null ? View.GONE : View.VISIBLE);

        // Returning false lets Glide still place the drawable into its target; this listener only
        // adjusts visibility.
        return false;
    }
}
