/*
 * Shows notices and messages as two pages of a pager under a tab strip. onCreate inflates the
 * layout, binds the views and then calls setupViews. setupViews sets the title and uses
 * Const.userId to decide whether the tabs show and paging is on. It then builds the adapter from a
 * list of fragment classes and links the strip to the pager. The left title button closes the
 * screen.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.adapter.MessageCenterAdapter;
import valbevex.jiea.fragment.FraMessage;
import valbevex.jiea.fragment.FraNotice;
import valbevex.jiea.view.CustomViewPager;
import valbevex.jiea.view.PagerSlidingTabStrip;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:消息管理
 */
public class ActMessageCenter extends ActBase {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Bind(R.id.vp)
    CustomViewPager viewPager;//内容

    private List<Class<? extends Fragment>> fragmentClasses;
    private MessageCenterAdapter adapter;

    private void setupViews() {
        titleBarLayout.title_tv.setText(R.string.message_center);

        // Only an id of exactly -1 counts as logged out here. It hides the tabs and turns paging
        // off through setPagingEnabled; any other id, 0 included, shows the tabs and allows
        // paging.
        if ((long) Const.userId.get() == -1) {//未登录
            tabs.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);
        } else {
            tabs.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(true);
        }
        // The classes go to the adapter in this order, FraNotice first and FraMessage second.
        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(FraNotice.class);
        fragmentClasses.add(FraMessage.class);
        adapter = new MessageCenterAdapter(getSupportFragmentManager(), this, fragmentClasses);
        viewPager.setAdapter(adapter);
        // The strip is linked after the pager has its adapter, so the pages are already in place
        // when it reads them.
        tabs.setViewPager(viewPager);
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
        setContentView(R.layout.act_message_center);
        ButterKnife.bind(this);
        setupViews();
    }

}
