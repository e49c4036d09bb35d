/*
 * Glide listener for a popup image that is downloaded to a file. Once the file is ready, it
 * replaces any current home dialog with an AdDialog for the entity. It also increments that item's
 * counter in HomeFragment.itemShowCounts, then wires show, dismiss and click listeners before
 * showing the dialog. HomeRefreshListener passes the same counter map to loadShowInfo, so every
 * popup shown here affects the next show-info request.
 */
package com.talrerix.qz.app.ui.home;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talrerix.qz.app.ui.home.dialog.AdDialog;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import java.io.File;

class DownloadedPopupListener implements RequestListener<File> {
    final HomeFragment homeFragment;

    final ShowInfoEntity entity;

    DownloadedPopupListener(HomeFragment homeFragment, ShowInfoEntity entity) {
        this.homeFragment = homeFragment;
        this.entity = entity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Returning false lets Glide run its normal failure handling; no dialog is shown and no
        // count changes.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        Logger.debug(new Object[]{"onResourceReady", "isFirstResource", isFirstResource, "dataSource", dataSource});

        // Returning true marks the file as consumed, so while the fragment is hidden no dialog
        // appears and the show count stays unchanged.
        if (homeFragment.isHidden())
            return true;

        // Only one home dialog is kept: the previous one is dismissed before the field is
        // overwritten.
        if (homeFragment.homeDialog != null)
            homeFragment.homeDialog.dismiss();

        // Per-item counting: an absent key starts at 1, and a key already at 2 becomes 3.
        if (homeFragment.itemShowCounts.containsKey(entity.getItemKey())) {
            int count = homeFragment.itemShowCounts.get(entity.getItemKey());
            homeFragment.itemShowCounts.put(entity.getItemKey(), count + 1);
        } else {
            homeFragment.itemShowCounts.put(entity.getItemKey(), 1);
        }

        homeFragment.homeDialog = new AdDialog(homeFragment.getActivity(), entity);
        homeFragment.homeDialog.setOnShowListener(new AdDialogShowListener(this));
        homeFragment.homeDialog.setOnDismissListener(new AdDialogDismissListener(this));
        homeFragment.homeDialog.setClickListener(new AdDialogClickListener(this));
        homeFragment.homeDialog.show();

        return true;
    }
}
