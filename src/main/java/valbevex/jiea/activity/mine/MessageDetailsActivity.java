/*
 * Shows a single message. The message id comes from the starting intent, and the server's details
 * for that id fill the date and body text. An EmptyLayout reports the loading, no data and network
 * error states, and its retry repeats the same request. A MessageEvent of type 1 swaps in a new id
 * and reloads the screen in place. Views are bound in onCreate before initViews and loadMessage
 * use them. onDestroy unbinds them and calls Const.resetPushState.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.MessageBean;
import valbevex.jiea.model.MessageEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartario.libs.utils.DateUtils;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBar;

    @Bind(R.id.date_tv)
    TextView dateText;
    @Bind(R.id.context_tv)
    TextView contextText;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Holds the most recently parsed message. A body that parses to nothing leaves it null.
     */
    MessageBean message;
    /**
     * Set to -1 when the intent has no "int_data" extra; the request is still sent with that
     * value.
     */
    private long messageId;

    private void initViews() {
        titleBar.title_tv.setText(R.string.message_details);

        emptyLayout.setOnRefreshClick(new EmptyLayout.OnRefreshClickListener() {
            @Override
            public void onRefresh() {
                loadMessage();
            }
        });

    }

    /**
     * Puts the overlay into the loading state, then requests details for the current messageId.
     * The reply leads to exactly one outcome: filled text views with the overlay dismissed,
     * NODATA, or NETWORK_ERROR.
     */
    final void loadMessage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getMessageDetails(messageId, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean results) {
                // ButterKnife.unbind in onDestroy nulls emptyLayout, so a reply that arrives after
                // the screen is gone stops here before touching any view.
                if (emptyLayout == null) {
                    return;
                }
                // Any exception from parsing, date formatting or setting text ends in NODATA
                // instead of leaving the loading state showing.
                try {
                    message = GsonUtils.fromSimpleJson(results.getBody(), MessageBean.class);
                    if (message == null) {
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                        return;
                    }
                    // createTime is shown with minute precision in a 24-hour year-month-day
                    // hour:minute pattern.
                    dateText.setText(DateUtils.format(message.getCreateTime(), "yyyy-MM-dd HH:mm"));
                    contextText.setText(message.getContext());
                    emptyLayout.dismiss();
                } catch (Exception e) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                if (emptyLayout == null) {
                    return;
                }
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    @Override
    @OnClick(R.id.title_left_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_details);

        // Must run before initViews, which dereferences the bound title bar and empty layout.
        ButterKnife.bind(this);
        messageId = getIntent().getLongExtra("int_data", -1L);
        initViews();
        loadMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        Const.resetPushState();
    }

    /**
     * Only type 1 events are handled. They replace messageId and rerun the full load, loading
     * overlay included.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event.getType() == 1) {
            messageId = event.getMid();
            loadMessage();
        }
    }
}
