/*
 * Horizontal progress bar for the upload step: start shows it at 10 of 100, and complete jumps to
 * 100 and then runs the listener.
 */
package com.webank.faceaction.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 上传进度：start 后显示，complete 时走满并在下一帧通知 UploadListener
 */
public class ImageUploader extends ProgressBar {

    public interface UploadListener {
        void onComplete();
    }

    public ImageUploader(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public ImageUploader(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void start() {
        setMax(100);
        setProgress(10);
        setVisibility(VISIBLE);
    }

    public void complete(final UploadListener listener) {
        setProgress(100);
        // Posting defers onComplete to a later pass of the view's message queue, so the full bar
        // can be drawn before the listener acts; the listener must not be null.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }
}
