package valbevex.jiea.activity;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.dialog.ProgressDialog;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.statistics.PageStatistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

/**
 * Base of the screens: the loading dialog of a server call, the title text, the shared submit
 * control, EventBus string events and the page-stay statistics.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected ProgressDialog loadingDialog;
    /** The server path of the call the loading dialog is shown for, and the texts shown when it
     * ends well or fails (null: none). */
    private String requestPath;
    private String successText;
    private String failureText;

    /** When the screen came to the front (-1 while not shown) and how long it stayed. */
    protected long entryTime = -1;
    protected long entryDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStore.push(this);
        EventBus.getDefault().register(this);
        onSetupExtra();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initEvents();
        bindSubmitControl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        entryTime = System.currentTimeMillis();
        setupSubmitControl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveStatisticsData();
        entryTime = -1;
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        ActivityStore.remove(this);
        super.onDestroy();
    }

    /**
     * Shows the loading dialog for a call to the server path; successText or failureText is
     * shown when the call ends.
     */
    public ProgressDialog showProgress(String path, String successText, String failureText) {
        if (path != null) {
            JieaApplication.recordApiPath(path);
        }
        this.requestPath = path;
        this.successText = successText;
        this.failureText = failureText;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.Builder(this).create();
        }
        loadingDialog.showWithMessages(successText, failureText);
        return loadingDialog;
    }

    public ProgressDialog showLoadingDialog(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog showDialog(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog setPageName(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog trackRequest(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog prepareRequest(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog onRequestStart(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    /**
     * The call went well: the dialog closes and the success text, if any, is shown.
     */
    public void stopProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            MToast.show(successText);
        }
    }

    public void dismissLoading() { stopProgress(); }

    public void closeProgress() { stopProgress(); }

    public void dismissSweet() { stopProgress(); }

    /**
     * The call failed: the dialog closes and the failure text, if any, is shown.
     */
    public void loadFailed71() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            MToast.show(failureText);
        }
    }

    /**
     * NetHelper tells each screen that the call to path ended: its loading dialog, if shown for
     * that call, closes.
     */
    public void onRequestFinished(String path, boolean success) {
        if (path != null && path.equals(requestPath)) {
            if (success) {
                stopProgress();
            } else {
                loadFailed71();
            }
        }
    }

    /**
     * Ends the loading of the call to path; true when the server accepted it.
     */
    public boolean parseStdResults(ResponseBean results, String path, boolean isError) {
        LogUtils.logInfo("pb", "接口返回 : " + path);
        if (isError || results == null || results.getCode() != 1) {
            loadFailed71();
            return false;
        }
        stopProgress();
        return true;
    }

    public void setTitleText(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void initTitle(String title) { setTitleText(title); }

    public void showToast(String text) {
        MToast.show(text);
    }

    public boolean isTopActivity(Activity activity) {
        return ActivityStore.peek() == activity;
    }

    /** Reads the screen's extras; runs in onCreate. */
    public void onSetupExtra() {
    }

    /** Sets up the screen's listeners; runs once its views exist. */
    public void initEvents() {
    }

    /** Binds a screen's own submit control; runs once its views exist. */
    public void bindSubmitControl() {
    }

    /** Registers the screen's fields with the shared SubmitControl; runs each time it is shown. */
    public void setupSubmitControl() {
    }

    /** Loads the screen's data again when it is brought back with a new intent. */
    protected void initData() {
    }

    /** Loads the page again after an error. */
    public void reloadPage() {
    }

    /** Loads the screen's first page again after a failure. */
    public void onRetry() {
    }

    /**
     * Records how long the screen was shown; runs when it leaves the front.
     */
    public void saveStatisticsData() {
        if (entryTime != -1) {
            entryDuration = System.currentTimeMillis() - entryTime;
            PageStatistics.getInstance(this).recordPageVisit(getClass().getSimpleName(), entryTime, entryDuration);
        }
    }

    /** String events posted on EventBus. */
    public void onEventMainThread(String event) {
    }

    @Override
    public void onClick(View v) {
    }
}
