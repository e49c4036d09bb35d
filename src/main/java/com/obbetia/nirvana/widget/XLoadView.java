/*
 * Overlay that switches between a loading indicator, an empty message and an error message,
 * recorded in status as LOADING, LOAD_EMPTY, LOAD_ERROR or HIDE. The layout, default images and
 * default texts are set up at construction, and XML attributes override them. The setVisibility
 * override resets status to HIDE whenever the view is made anything but visible, so every way of
 * hiding keeps status in step. Clicks anywhere on the view are recorded by the tracker, throttled
 * to one per 200 ms and passed on to the refresh listener only while the error state is showing.
 */
package com.obbetia.nirvana.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrerix.qz.track.Tracker;

/**
 * 网络状态显示的View
 * <p>
 * 1.加载失败后点击重新请求；
 * 2.view点击事件增加节流
 */
public class XLoadView extends FrameLayout implements View.OnClickListener {

    /**
     * Drawable resource ids for each state; XML attributes can replace them.
     */
    private int loadingImage = R.drawable.loading;
    private int emptyImage = R.drawable.default_empty;
    private int errorImage = R.drawable.load_failed;
    private TextView messageView;
    private ViewGroup messageLayout;
    private ImageView progressView;
    private FrameLayout progressLayout;
    private String loadingText;
    private String emptyText;
    private String errorText;

    public static final int LOADING = 1;
    public static final int LOAD_ERROR = 2;
    public static final int LOAD_EMPTY = 3;
    public static final int HIDE = 4;

    /**
     * Starts at 0, which matches none of the constants, until a show method, hide, or a
     * non-visible setVisibility sets it.
     */
    private int status;
    /**
     * True only in the error state, so taps reach refreshListener only then.
     */
    private boolean refreshEnabled;
    private OnClickListener refreshListener;

    /**
     * Time of the last accepted click; dropped clicks do not move it.
     */
    private long lastClickTime = 0;

    public ImageView statusView;

    public XLoadView(Context context) {
        // With null attributes only the default images and texts are used.
        super(context, null);
        initAttributes(null);
    }

    public XLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflated without attaching, then added with addView, so this view holds one child
        // containing both the message and progress parts.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_load_layout, this, false);
        messageLayout = (ViewGroup) view.findViewById(R.id.message_layout);
        statusView = (ImageView) view.findViewById(R.id.status_iv);
        messageView = (TextView) view.findViewById(R.id.message_tv);
        progressLayout = (FrameLayout) view.findViewById(R.id.progress_layout);
        progressView = (ImageView) view.findViewById(R.id.progress_view);
        // The whole view is the click target, not only the message area.
        setOnClickListener(this);

        addView(view);

        // The default texts are set first, so any attribute that is absent leaves its default in
        // place.
        loadingText = getResources().getString(R.string.tip_default_loading);
        errorText = getResources().getString(R.string.tip_default_load_failed_text);
        emptyText = getResources().getString(R.string.tip_default_empty_text);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.XLoadView);
            // loadingImage is pushed to progressView only in this branch; without attributes, the
            // progress image from the layout stays.
            loadingImage = a.getResourceId(
                    R.styleable.XLoadView_loaning_image, R.drawable.loading);
            progressView.setImageResource(loadingImage);

            // The error and empty images are only stored here and take effect when showError or
            // showEmpty runs.
            errorImage = a.getResourceId(
                    R.styleable.XLoadView_load_failed_image,
                    R.drawable.load_failed);

            emptyImage = a.getResourceId(
                    R.styleable.XLoadView_empty_image,
                    R.drawable.default_empty);

            if (a.hasValue(R.styleable.XLoadView_loaning_text)) {
                loadingText = a.getString(R.styleable.XLoadView_loaning_text);
            }

            if (a.hasValue(R.styleable.XLoadView_load_failed_text)) {
                errorText = a.getString(R.styleable.XLoadView_load_failed_text);
            }
            if (a.hasValue(R.styleable.XLoadView_empty_text)) {
                emptyText = a.getString(R.styleable.XLoadView_empty_text);
            }

            a.recycle();
        }
    }

    /**
     * 是否有可用网络
     */
    @SuppressLint("MissingPermission")
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) this.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null active network info counts as available; its connection state is not checked.
        return manager.getActiveNetworkInfo() != null;
    }

    public void showEmpty() {
        setVisibility(View.VISIBLE);

        status = LOAD_EMPTY;
        messageLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        statusView.setImageResource(emptyImage);
        messageView.setText(emptyText);
        // Taps are ignored in the empty state.
        refreshEnabled = false;
    }

    public void showError() {
        setVisibility(View.VISIBLE);

        status = LOAD_ERROR;
        messageLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        // Without an active network, the fixed no-network text and image replace errorText and
        // errorImage.
        if (isNetworkAvailable()) {
            messageView.setText(errorText);
            statusView.setImageResource(errorImage);
        } else {
            messageView.setText(R.string.tip_no_network_connection);
            statusView.setImageResource(R.drawable.no_network_connection);
        }


        // The error state is the only one that lets taps through to the refresh listener.
        refreshEnabled = true;
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);

        status = LOADING;
        progressLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        // Taps are ignored while loading.
        refreshEnabled = false;
    }

    public void hide() {
        status = HIDE;
        setVisibility(View.GONE);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        // Every tap is reported to the tracker, including taps dropped by the throttle below.
        Tracker.getInstance().addClickEvent(v);
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 200) { //200ms内的重复点击忽略
            return;
        }
        // E.g. taps at 1000, 1150 and 1250 ms: the second is dropped, and the third passes because
        // 250 ms have gone by since 1000.
        lastClickTime = time;

        if (refreshEnabled && refreshListener != null) {
            refreshListener.onClick(v);
        }
    }

    public void setEmptyImage(@DrawableRes int emptyImage) {
        this.emptyImage = emptyImage;
        // Shows the image right away, even outside the empty state, and keeps it for later
        // showEmpty calls.
        statusView.setImageResource(this.emptyImage);
    }

    public void setEmptyMsg(String emptyMsg) {
        // Takes effect at the next showEmpty; the text on screen is not changed.
        this.emptyText = emptyMsg;
    }

    public void setErrorImage(int errorImage) {
        try {
            // Changes only the image on screen and leaves the stored errorImage untouched, so the
            // next showError shows errorImage or the no-network image again.
            statusView.setImageResource(errorImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setErrorMessage(String message) {
        // Changes only the text on screen; the next showError writes errorText or the no-network
        // text over it.
        messageView.setText(message);
    }

    public void setOnRefreshClick(OnClickListener listener) {
        // The listener is called only while the error state is showing, and at most once per 200
        // ms.
        refreshListener = listener;
    }

    public void setStatus(int status) {
        // An unknown value leaves the view visible and status unchanged.
        setVisibility(View.VISIBLE);
        switch (status) {
            case LOADING:
                showLoading();
                break;
            case LOAD_ERROR:
                showError();
                break;
            case LOAD_EMPTY:
                showEmpty();
                break;
            case HIDE:
                // Goes through the override, so status becomes HIDE.
                setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Covers GONE and INVISIBLE set from anywhere, including hide and setStatus(HIDE).
        if (visibility != View.VISIBLE) {
            status = HIDE;
        }
        super.setVisibility(visibility);
    }
}
