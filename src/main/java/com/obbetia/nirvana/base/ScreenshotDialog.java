package com.obbetia.nirvana.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public class ScreenshotDialog extends BaseDialog {
    /**
     * One listener serves both the complaint and advisory rows, so both open the same chat page.
     */
    private View.OnClickListener clickListener = new ServiceChatClickListener(this);
    private String imagePath;

    public ScreenshotDialog(@NonNull Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_dialog_screenshot;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.screenshot_complaint_layout).setOnClickListener(clickListener);
        findViewById(R.id.screenshot_advisory_layout).setOnClickListener(clickListener);
        // imagePath must not be null, since new File(null) throws NullPointerException.
        ImageView iv = findViewById(R.id.screenshot_iv);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide
                .with(getContext())
                .load(new File(imagePath));
        builder.apply(options);
        builder.into(iv);
        // Show and dismiss are reported to Tracker as "screenshot_dialog" events.
        setOnShowListener(new ScreenshotShowListener(this));
        setOnDismissListener(new ScreenshotDismissListener(this));
    }
}
