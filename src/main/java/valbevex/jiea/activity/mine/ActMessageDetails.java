/*
 * Shows one message or notice loaded from the server by id. onCreate reads the id from the
 * "int_data" extra, defaulting to -1, sets the title and the empty layout's refresh action, and
 * calls loadMessage. loadMessage shows the loading state and requests the details.
 * MessageDetailsLoadCallback fills in the date and text and dismisses the layout, or shows the
 * no-data or network-error state. A refresh click and a type 1 MessageEvent both call loadMessage
 * again; the event first switches to its own message id. onDestroy unbinds the views and resets
 * the push state in Const.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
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
 * Function:消息/通知详情
 */
public class ActMessageDetails extends ActBase {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    @Bind(R.id.date_tv)
    TextView dateTv;// 时间

    @Bind(R.id.context_tv)
    TextView contextTv;//内容

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;//空页面

    /**
     * Replaced by each successful load; it is null after a load whose body gives no MessageBean.
     */
    MessageBean message;
    private long messageId;

    private void initViews() {
        titleBarLayout.title_tv.setText(R.string.message_center);
        // The refresh click calls loadMessage with the current messageId, so a retry requests the
        // same message again.
        emptyLayout.setOnRefreshClick(new MessageDetailsRefreshListener(ActMessageDetails.this));
    }

    final void loadMessage() {
        // The loading state covers the old content until the callback dismisses it or switches it
        // to an error or no-data state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getMessageDetails(messageId, new MessageDetailsLoadCallback(ActMessageDetails.this));
    }

    @Override
    @OnClick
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
        ButterKnife.bind(this);
        // Without the extra the id is -1, and that value is still sent in the request.
        messageId = getIntent().getLongExtra("int_data", -1);
        initViews();
        loadMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls emptyLayout, which the callback checks so that answers arriving after
        // destruction do nothing.
        ButterKnife.unbind(this);
        Const.resetPushState();
    }

    public void onEventMainThread(MessageEvent messageEvent) {
        // Only type 1 events are handled; the new id replaces messageId, so later refreshes load
        // that message.
        if (messageEvent.getType() == 1) {
            messageId = messageEvent.getMid();
            loadMessage();
        }
    }

    static class MessageDetailsRefreshListener implements View.OnClickListener {
        private final ActMessageDetails activity;

        MessageDetailsRefreshListener(ActMessageDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loadMessage();
        }
    }

    /** Shows the message's time and text; no message is the no-data state. */
    static class MessageDetailsLoadCallback implements IDataListener<ResponseBean> {
        private final ActMessageDetails activity;

        MessageDetailsLoadCallback(ActMessageDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            // A null emptyLayout means onDestroy has already unbound the views, so the answer is
            // dropped.
            if (activity.emptyLayout == null) {
                return;
            }
            activity.message = GsonUtils.fromSimpleJson(data.getBody(), MessageBean.class);
            // When the body yields no bean, the page shows the no-data state instead of empty
            // fields.
            if (activity.message == null) {
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
                return;
            }
            activity.dateTv.setText(DateUtils.formatDate(activity.message.getCreateTime()));
            activity.contextTv.setText(activity.message.getContext());
            // The layout is dismissed only after both texts are set, so the content is complete
            // when it shows.
            activity.emptyLayout.dismiss();
        }

        @Override
        public void onFailure(int code, String msg) {
            if (activity.emptyLayout == null) {
                return;
            }
            // The code and message are not shown; the error state stays until the refresh click
            // set in initViews calls loadMessage again.
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
