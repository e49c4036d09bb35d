/*
 * Shows the company screen. Its link text opens PublicH5Activity with a title and a web address,
 * and its back button closes the screen; onCreate binds the views before initViews sets the title.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.PublicH5Activity;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 关于公司
 */
public class AboutCompanyActivity extends BaseActivity {

    @Bind(R.id.about_company_title_bar_layout)
    TitleBarLayout titleBar;
    @Bind(R.id.about_company_web_tv)
    TextView       webTv;

    @Override
    public void initData() {

    }

    private void initViews(){
        titleBar.setTitleText("公司简介");
    }

    /**
     * Clicks on any view not named in the switch fall through with no effect.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_company_web_tv:
                //去网页
                Intent t = new Intent(this, PublicH5Activity.class);
                // The title and address travel together in one Bundle under the keys "title" and
                // "url".
                Bundle b = new Bundle();
                b.putString("title", "示例公司官网");
                b.putString("url", "http://www.company.example/");
                t.putExtras(b);
                startActivity(t);
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_company);
        ButterKnife.bind(this);
        initViews();
    }
}
