/*
 * Records the height-to-width ratio of each loaded drawable on the adapter and leaves failures to
 * Glide.
 */
package com.talrerix.qz.app.ui.loan.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageRatioListener implements RequestListener<Drawable> {

    final LoanListAdapter adapter;

    ImageRatioListener(LoanListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its own handling, such as showing an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (resource != null)
            adapter.imageScale = (float) resource.getMinimumHeight() / resource.getMinimumWidth();
        return false;
    }
}
