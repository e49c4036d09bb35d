/*
 * Shows a full-screen image dialog whose picture Glide loads from the URL in the supplied
 * ShowInfoEntity. initViews sizes the window, loads the image and wires three click targets. The
 * image goes to AdDialogLinkListener, which tracks the tap, dismisses and forwards it to the
 * optional listener from setClickListener. The root layout and the close icon share one
 * CloseClickListener that only tracks and dismisses. Because the forward reads the field at click
 * time, setClickListener can be called after the dialog is built.
 */
package com.talrerix.qz.app.ui.home.dialog;

import valbevex.jiea.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrerix.qz.lib.util.ScreenUtil;
import com.talrerix.qz.lib.util.StatusBarUtil;
import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

public class AdDialog extends BaseDialog {
    /**
     * Package-private so AdDialogLinkListener can read the ad's name for its tracking event.
     */
    ShowInfoEntity info;
    /**
     * Read by AdDialogLinkListener when the image is tapped; if it is null, the tap only tracks
     * and dismisses.
     */
    View.OnClickListener clickListener;
    View.OnClickListener closeClickListener = new CloseClickListener(this);
    private ImageView adImage;

    public AdDialog(@NonNull Activity activity, ShowInfoEntity info) {
        super(activity);
        this.info = info;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void initViews() {
        super.initViews();

        //set size
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height leaves out the status bar, e.g. a 2340 px screen with an 80 px status bar
        // gives 2260. A result of zero or less falls back to MATCH_PARENT.
        int screenHeight = ScreenUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight();
        params.height = screenHeight > 0 ? screenHeight : WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        findViewById(R.id.rootLayout).setOnClickListener(closeClickListener);
        adImage = findViewById(R.id.home_ad_iv);
        // GIF URLs use DiskCacheStrategy.DATA, so the original undecoded bytes are cached on disk.
        // Other URLs keep Glide's default strategy.
        if (info.getUrl().endsWith(".gif")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(info.getUrl());
            requestBuilder.apply(options);
            requestBuilder.into(adImage);
        } else {
            Glide.with(getContext()).load(info.getUrl()).into(adImage);
        }
        adImage.setOnClickListener(new AdDialogLinkListener(this));
        findViewById(R.id.closeIv).setOnClickListener(closeClickListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_res_dialog_ad;
    }
}
