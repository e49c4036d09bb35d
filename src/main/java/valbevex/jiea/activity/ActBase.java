package valbevex.jiea.activity;

import valbevex.jiea.dialog.ProgressDialog;

/**
 * Base of the earlier screens (Act*): BaseActivity under the names those screens use.
 */
public class ActBase extends BaseActivity {

    public ProgressDialog beginRequest(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog registerRequest(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog startLoading(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog showLoading(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog recordRequest(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public ProgressDialog recordOperation(String path, String successText, String failureText) { return showProgress(path, successText, failureText); }

    public void dismissLoadingDialog() { stopProgress(); }

    public void setPageTitle(String title) { setTitleText(title); }

    public void setTitleBarText(String title) { setTitleText(title); }

    @Override
    public void setupSubmitControl() {
        initSubmitControl();
    }

    /** Registers the screen's fields with the shared SubmitControl; runs each time it is shown. */
    public void initSubmitControl() {
    }

    @Override
    protected void initData() {
        onInitData();
    }

    /** Loads the screen's data again when it is brought back with a new intent. */
    protected void onInitData() {
    }

    /** Loads the page again after an error. */
    public void reload() {
    }
}
