/*
 * Runnable that shows the given bitmap as the blurred overlay of the fragment's preview view,
 * setting the image before making it visible.
 */
package com.webank.faceaction.ui.fragment;

import android.graphics.Bitmap;

class BlurBitmapTask implements Runnable {
    final Bitmap bitmap;
    final RecordFragment fragment;

    BlurBitmapTask(RecordFragment recordFragment, Bitmap bitmap2) {
        this.fragment = recordFragment;
        this.bitmap = bitmap2;
    }

    @Override
    public void run() {
        this.fragment.previewView.setBlurImageView(this.bitmap);
        this.fragment.previewView.showBlurImage();
    }
}
