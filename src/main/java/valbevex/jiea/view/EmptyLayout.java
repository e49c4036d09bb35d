/*
 * A LinearLayout that inflates a status panel and shows one state at a time: a loading spinner, a
 * network error, a no-data notice, or nothing. setErrorType switches the image, the text, the
 * spinner and the settings link together, and it decides whether taps on the panel reach the
 * refresh listener. Any path that hides the view, including setVisibility(GONE) from outside,
 * records HIDE_LAYOUT as the state. The no-data text and image are read when a no-data state is
 * set, so set them before calling setErrorType.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    //加载错误：网络不给力, 请点击屏幕重新加载。
    public static final int NETWORK_ERROR = 1;
    //加载中...
    public static final int NETWORK_LOADING = 2;
    //暂无数据
    public static final int NODATA = 3;
    //隐藏布局
    public static final int HIDE_LAYOUT = 4;
    //暂无数据,点击屏幕重新加载
    public static final int NODATA_ENABLE_CLICK = 5;
    //没有登录
    public static final int NO_LOGIN = 6;
    /**
     * Gates onClick. NETWORK_ERROR and NODATA_ENABLE_CLICK set it true; NETWORK_LOADING and NODATA
     * set it false. HIDE_LAYOUT leaves it unchanged.
     */
    private boolean clickEnable = false;
    private ImageView animProgress;
    private TextView netSettingTv;
    final Context context;
    public ImageView img;
    private View.OnClickListener listener;
    /**
     * Starts at 0, which matches no state constant until setErrorType or dismiss runs.
     */
    private int mErrorState;
    private TextView noticeTv;
    /**
     * While this is empty, setTvNoDataContent falls back to the default no-data string resource.
     */
    private String strNoDataContent = "";
    private int errorType;
    private int noDataImageId = R.mipmap.page_icon_empty;

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmptyLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without attaching, then added as a child at the end of init.
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, false);
        img = (ImageView) view.findViewById(R.id.img_error_layout);
        noticeTv = (TextView) view.findViewById(R.id.tv_error_layout);
        animProgress = (ImageView) view.findViewById(R.id.animProgress);
        animProgress.setImageResource(R.mipmap.loading);
        netSettingTv = (TextView) view.findViewById(R.id.net_setting_tv);
        netSettingTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        netSettingTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Opens the system wireless settings. startActivity throws if no activity
                    // handles the intent, so the exception is printed and the tap does nothing.
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The whole panel is clickable, and onClick below decides whether to pass the tap on.
        setOnClickListener(this);
        addView(view);
    }

    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public int getErrorState() {
        return mErrorState;
    }

    public int getErrorType() {
        return errorType;
    }

    public boolean isLoadError() {
        return mErrorState == NETWORK_ERROR;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    @Override
    public void onClick(View view) {
        // A tap is forwarded only when the current state allows it and a listener is set. For
        // example, taps during NETWORK_LOADING are dropped.
        if (clickEnable && listener != null)
            listener.onClick(view);
    }

    public void setErrorImag(int imgResourse) {
        try {
            img.setImageResource(imgResourse);
        } catch (Exception e) {
        }
    }

    public void setErrorMessage(String msg) {
        noticeTv.setText(msg);
    }

    /**
     * errorType keeps the raw argument, even for a value no case handles, such as NO_LOGIN. In
     * that case the view is only made visible with the settings link hidden, and mErrorState keeps
     * its old value.
     */
    public void setErrorType(int i) {
        setVisibility(View.VISIBLE);
        // Hides the settings link for every state, so that only the offline branch below shows it
        // again.
        netSettingTv.setVisibility(View.GONE);
        errorType = i;
        switch (i) {
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;
                // Current connectivity picks the variant: when connected, a refresh tip with the
                // load-fail image; when offline, the offline tip and image plus the underlined
                // settings link.
                if (DevUtils.isNetworkConnected()) {
                    LogUtils.logInfo("pb", "有网络");
                    noticeTv.setText(R.string.tip_network_error_refresh);
                    img.setImageResource(R.mipmap.loadfail_bg);
                } else {
                    LogUtils.logInfo("pb", "无网络");
                    netSettingTv.setVisibility(View.VISIBLE);
                    noticeTv.setText(R.string.tip_network_error);
                    img.setImageResource(R.mipmap.networkerror_bg);
                }
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                clickEnable = true;
                break;

            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;
                animProgress.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                noticeTv.setText(R.string.error_view_loading);
                clickEnable = false;
                break;

            case NODATA:
                mErrorState = NODATA;
                // Reads noDataImageId now, so a later setNoDataImage takes effect only on the next
                // setErrorType call.
                img.setImageResource(noDataImageId);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent();
                clickEnable = false;
                break;

            case HIDE_LAYOUT:
                // The overridden setVisibility sets mErrorState to HIDE_LAYOUT here.
                setVisibility(View.GONE);
                break;

            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setImageResource(noDataImageId);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
        }

    }

    /**
     * 设置暂无数据时显示的文字
     *
     * @param strNoDataContent
     */
    public void setNoDataContent(String strNoDataContent) {
        this.strNoDataContent = strNoDataContent;
    }

    public void setNoDataImage(int imgResource) {
        try {
            noDataImageId = imgResource;
        } catch (Exception e) {
        }
    }

    public void setOnRefreshClick(View.OnClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * A tap on the layout asking to load again.
     */
    public interface OnRefreshClickListener {
        void onRefresh();
    }

    /**
     * Wraps the callback in a View.OnClickListener that fills the same single listener slot,
     * replacing any earlier listener.
     */
    public void setOnRefreshClick(final OnRefreshClickListener refreshClickListener) {
        setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshClickListener.onRefresh();
            }
        });
    }

    public void setTvNoDataContent() {
        // TextUtils.isEmpty treats null the same as "", so null also gives the default string.
        if (!TextUtils.isEmpty(strNoDataContent))
            noticeTv.setText(strNoDataContent);
        else
            noticeTv.setText(R.string.error_view_no_data);
    }

    @Override
    public void setVisibility(int visibility) {

        // Only GONE changes the state. INVISIBLE and VISIBLE leave mErrorState as it was.
        if (visibility == View.GONE)
            mErrorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
    }
}
