/*
 * Displays one notice passed in the "data" extra: its title, creation time and content. onCreate
 * sets the layout, binds the views, reads the notice and then fills the views. When the screen is
 * destroyed, it resets the push state through Const.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.NoticeBean;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 消息详情
 */
public class ActNoticeDetails extends ActBase {

    /** 标题栏 */
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    /** 标题 */
    @Bind(R.id.header_tv)
    TextView headerTv;

    /** 日期 */
    @Bind(R.id.date_tv)
    TextView dateTv;

    /** 内容 */
    @Bind(R.id.context_tv)
    TextView contextTv;

    private NoticeBean notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notice_details);
        ButterKnife.bind(this);

        // With no "data" extra this is null, and initView leaves the three text views as the
        // layout defines them.
        notice = (NoticeBean) getIntent().getSerializableExtra("data");

        initView();
    }

    private void initView() {
        titleBarLayout.title_tv.setText(R.string.message_center);

        // The creation time is taken as epoch milliseconds and shown to the minute in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if(notice != null) {
            headerTv.setText(notice.getTitle());
            dateTv.setText(sdf.format(new Date(notice.getCreateTime())));
            contextTv.setText(notice.getContext());
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown on every destroy, including one caused by a configuration
        // change.
        Const.resetPushState();
    }

    @Override
    public void initSubmitControl() {

    }
}
