/*
 * Shows the about screen: the installed version name, a marker when a newer version is known, and
 * rows for checking updates and opening the company page. onCreate inflates the layout and binds
 * the views, then initViews reads the shared Const.hasNewVersion flag. Tapping the update row
 * sends a version request. VersionCheckCallback compares the server's versionCode with the
 * installed one, sets the flag and posts the "hasNewVersion" string on EventBus. onEventMainThread
 * here turns that event into the visible marker.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @Bind(R.id.about_title_bar_layout)
    TitleBarLayout      titleBar;
    @Bind(R.id.about_version_code_tv)
    TextView            versionCodeTv;       //当前版本号
    @Bind(R.id.check_iv)
    ImageView           checkIv;


    @Override
    public void initData() {

    }

    private void initViews(){
        titleBar.setTitleText("关于我们");
        versionCodeTv.setText("v" + DevUtils.getVersionName(this));
        // The cast unboxes the stored value, so the flag must already hold a Boolean when this
        // screen opens.
        if ((Boolean) Const.hasNewVersion.getValue()) {
            checkIv.setVisibility(View.VISIBLE);
        } else {
            checkIv.setVisibility(View.GONE);
        }
    }


    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_rl1:
                //版本更新
                checkVersion();
                break;
            case R.id.about_rl2:
                //关于公司
                startActivity(new Intent(this, AboutCompanyActivity.class));
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        // Binding must come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void checkVersion(){
        trackRequest("/version/getVersion", null, null);
        NetHelper.getVersion(new VersionCheckCallback(this));
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // Only this exact string shows the marker. Nothing here hides it again, so once shown it
        // stays visible while the screen is open.
        if ("hasNewVersion".equals(event)) {
            checkIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A newer version on the server sets Const.hasNewVersion and tells the screens.
     */
    static class VersionCheckCallback implements IDataListener<ResponseBean> {
        private final AboutActivity activity;

        VersionCheckCallback(AboutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseBean data) {
            JSONObject version = JSON.parseObject(data.getBody());
            // Example: a server versionCode of 12 against an installed 11 marks a new version. An
            // equal or lower code gives the up-to-date toast instead.
            if (version.getIntValue("versionCode") > DevUtils.getVersionCode(activity)) {
                Const.hasNewVersion.set(true);
                EventBus.getDefault().post("hasNewVersion");
                MToast.show("发现新版本 v" + version.getString("version"));
            } else {
                MToast.show("已是最新版本");
            }
        }
    }
}
