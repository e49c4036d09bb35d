/*
 * Hosts a stack of AppWebFragment pages in one container, where only the last page in the list is
 * visible. The launch parameters come from router injection on a fresh start, or from the saved
 * state on recreation. initTitleBar builds the first page from them: a plain page, or one built
 * from JSON extra params. Bridge calls to open() push more pages on top. Back presses either let
 * the top page handle the event or pop that page, and the activity finishes once no page is left
 * beneath.
 */
package com.talrerix.qz.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.face.identity.ResultCallback;
import com.talrerix.qz.web.bridge.entity.OpenUrlEntity;
import com.talrerix.qz.web.bridge.req.OpenUrlReqEntity;
import com.talrerix.qz.web.entity.WebExtraParams;
import com.talrerix.qz.web.handler.OpenUrlHandler;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Web加载页
 */
@Route(path = "/web/")
public class AppWebActivity extends BaseActivity implements OpenUrlHandler.UrlOpener {
    @Autowired
    String url;
    /**
     * Set from the intent extra "url" or from the saved state. It is used for the first page and
     * for the real-name tracking check.
     */
    @Autowired
    String title;
    /**
     * JSON text read as WebExtraParams. When it is non-empty, the first page is built from it, and
     * on back the single page keeps its close button shown.
     */
    @Autowired
    String extraNativeParams;
    /**
     * Only the value "1" has an effect: it keeps the close button shown on back when a single page
     * is open.
     */
    @Autowired
    String closeType;
    /**
     * Page stack, bottom first, whose last element is the visible page. The list is created in
     * initTitleBar.
     */
    List<AppWebFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.app_web_res_act_web;
    }

    /**
     * 处理返回操作：当前页面已处理返回时更新关闭按钮状态，否则关闭当前页面
     */
    void applyConfigParams() {
        // With no pages left there is nothing to go back through, so the activity finishes unless
        // it is already finishing or destroyed.
        if (CollectionUtils.isEmpty(fragments)) {
            if (isActivityAlive(this)) {
                finish();
            }
            return;
        }

        AppWebFragment fragment = getTopFragment();
        // If dispatchVisibility returns false, the top page did not handle back. It is popped, or
        // the activity finishes if it is the only page.
        if (!fragment.dispatchVisibility()) {
            closeFragment(fragment);
            return;
        }
        // After the page has handled back, the close button shows for more than one page, for
        // closeType "1", or when extra params are present. Only a single plain page hides it.
        if (CollectionUtils.size(fragments) > 1) {
            getTitleBar().showCloseBtn();
        } else if ("1".equals(closeType)) {
            getTitleBar().showCloseBtn();
        } else if (TextUtils.isEmpty(extraNativeParams)) {
            getTitleBar().hideCloseBtn();
        } else {
            getTitleBar().showCloseBtn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed only to the visible top page.
        if (!CollectionUtils.isEmpty(fragments)) {
            getTopFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        applyConfigParams();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in initTitleBar, so the launch parameters survive
        // recreation.
        outState.putString("url", url);
        outState.putString("title", title);
        outState.putString("extraNativeParams", extraNativeParams);
        outState.putString("closeType", closeType);
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);
        // A fresh start reads the intent through router injection. On recreation the saved values
        // are used instead.
        if (savedInstanceState == null) {
            Router.getInstance().inject(this);
        } else {
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("title");
            extraNativeParams = savedInstanceState.getString("extraNativeParams");
            closeType = savedInstanceState.getString("closeType");
        }
        // The list starts empty on every call, so the first push uses replace on the container.
        fragments = new ArrayList<AppWebFragment>();

        getTitleBar().setLeftImageBtnClickListener(new NavClickListener(this));

        getTitleBar().setCloseBtnClickListener(new BackClickListener(this));

        // Non-empty extra params take precedence over building a plain page from url and title.
        if (!TextUtils.isEmpty(extraNativeParams)) {
            loadExtraParamsPage();
        } else {
            pushFragment(createFragment(url, title, null, null));
        }

        trackRealNameEvent(url);
    }

    @Override
    public void open(OpenUrlReqEntity openUrlReqEntity, ResultCallback<OpenUrlEntity> callback) {

        // Elements are copied into a new list, and a null or empty request list becomes an empty
        // list.
        ArrayList<String> successUrlList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(openUrlReqEntity.getSuccessUrlList())) {
            successUrlList.addAll(openUrlReqEntity.getSuccessUrlList());
        }
        AppWebFragment fragment = createFragment(openUrlReqEntity.getUrl(), openUrlReqEntity.getTitle(), openUrlReqEntity.getInjectCode(), successUrlList);

        // The callback is tied to this specific page, so the result of the bridge request refers
        // to it.
        fragment.setOpenUrlCallback(new OpenUrlCallback(this, fragment, callback));

        pushFragment(fragment);
    }

    void closeFragment(AppWebFragment fragment) {
        // Closing the last page finishes the activity rather than leaving the container empty.
        if (CollectionUtils.size(fragments) < 2) {
            if (isActivityAlive(this)) {
                finish();
            }
        } else {
            removeFragment(fragment);
        }
    }

    final AppWebFragment getTopFragment() {
        // Throws when the list is empty, which is why callers check for emptiness first.
        return fragments.get(fragments.size() - 1);
    }

    private AppWebFragment createFragment(String url, String title, String injectCode, ArrayList<String> successUrlList) {
        AppWebFragment fragment = new AppWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("injectCode", injectCode);
        // For the plain launch page this list is null.
        args.putStringArrayList("successUrlList", successUrlList);
        fragment.setArguments(args);
        fragment.setFragmentCallback(new WebCallback());
        return fragment;
    }

    final void removeFragment(AppWebFragment fragment) {
        // Pages that are not in the stack are ignored, for example on a repeated close.
        if (!fragments.contains(fragment)) {
            return;
        }
        getTitleBar().hideCloseBtn();
        FragmentManager fm = getSupportFragmentManager();

        // With one page there is nothing beneath to reveal. Otherwise the entry at index size-2 is
        // shown: with three pages, the page at index 1 becomes visible.
        if (CollectionUtils.size(fragments) < 2) {
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        } else {
            AppWebFragment top = fragments.get(fragments.size() - 2);
            fm.beginTransaction().remove(fragment).show(top).commitNowAllowingStateLoss();
        }
        // The list is updated only after the transaction, so the size-2 lookup above still counts
        // the page being removed.
        fragments.remove(fragment);
    }

    private void pushFragment(AppWebFragment fragment) {
        getTitleBar().hideCloseBtn();
        FragmentManager fm = getSupportFragmentManager();

        // The first page replaces the container content. Later pages are added on top while the
        // previous top is hidden, which keeps it alive for going back.
        if (fragments.isEmpty()) {
            fm.beginTransaction().replace(R.id.app_web_res_id_fragment_layout, fragment).commitNowAllowingStateLoss();
        } else {
            AppWebFragment top = fragments.get(fragments.size() - 1);

            fm.beginTransaction().add(R.id.app_web_res_id_fragment_layout, fragment)
                    .hide(top).commitNowAllowingStateLoss();
        }
        fragments.add(fragment);
    }

    /**
     * 访问实名认证页面时上报埋点
     */
    private void trackRealNameEvent(String url) {
        try {
            if (TextUtils.isEmpty(url)) return;

            Uri baseUri = Uri.parse(WebUrlEnum.CREDIT_BASE_INFO.getUrl());
            Uri currentUri = Uri.parse(url);

            // Matches when the authority and path equal those of the credit base info url, so
            // scheme, query and fragment do not affect the result. Any exception, such as a null
            // authority or path, is caught, so tracking cannot stop page setup.
            if (baseUri.getAuthority().equals(currentUri.getAuthority()) && baseUri.getPath().equals(currentUri.getPath())) {
                Tracker.getInstance().addSpecialEvent("RealName");
            }
        } catch (Exception e) {

        }


    }

    /**
     * Applies events from each page to this activity's title and title bar.
     */
    private class WebCallback implements AppWebFragment.FragmentCallback {

        @Override
        public void setPendingUrl(String url) {
            // The pending url is shown as the activity title.
            AppWebActivity.this.setTitle(url);
        }

        @Override
        public void showServiceButton(final String phoneNumber) {
            AppWebActivity.this.getTitleBar().showRightImage();
            AppWebActivity.this.getTitleBar().setRightImage(getResources().getDrawable(R.drawable.customer_service_icon));
            // The phone number goes to the dial listener attached to the right-hand button.
            AppWebActivity.this.getTitleBar().setRightImageBtnClickListener(new DialClickListener(this, phoneNumber));
        }

        @Override
        public void close() {
            // Finishing goes through runOnUiThread, so a call from a non-UI thread still finishes
            // on the main thread.
            runOnUiThread(new ActivityFinishRunnable(AppWebActivity.this));
        }

        @Override
        public void hideServiceButton() {
            AppWebActivity.this.getTitleBar().hideRightImage();
        }

    }

    public static boolean isActivityAlive(Activity activity) {
        // Returns false for a null or finishing activity. On API 17 and above it also returns
        // false for a destroyed activity, since isDestroyed exists only from that level.
        if (activity == null || activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return false;
        }
        return true;

    }

    private void loadExtraParamsPage() {
        try {
            // If parsing throws, control drops into the empty catch and no page is pushed.
            WebExtraParams webExtraParams = GsonUtils.fromJson(extraNativeParams, WebExtraParams.class);

            ArrayList<String> successUrlList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(webExtraParams.getSuccessUrlList())) {
                successUrlList.addAll(webExtraParams.getSuccessUrlList());
            }

            AppWebFragment fragment = createFragment(url, title, webExtraParams.getInjectCode(), successUrlList);
            // The finish callback receives the parsed params together with the page it belongs to.
            fragment.setOpenUrlCallback(new WebFinishCallback(this, fragment, webExtraParams));

            pushFragment(fragment);

        } catch (Exception e) {
        }
    }
}
