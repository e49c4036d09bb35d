/*
 * Shows the final pass or fail screen and hands the outcome to the sdk's secure listener. onCreate
 * reads the result from the arguments, initContent inflates the layout and picks the success or
 * failure state, and onResume routes the back key to BackKeyListener. The complete, retry and exit
 * buttons share the clickHandled flag with the back key, so only the first action runs. Complete
 * and exit report to the listener and finish the activity; retry raises the sdk's retry count and
 * returns to the record fragment.
 */
package com.webank.faceaction.ui.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.faceaction.R;
import com.webank.faceaction.tools.FileUtils;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

/**
 * 结果页
 *
 */
public class VerifyResultFragment extends BaseVerifyFragment {
    private ImageView failIcon;
    private TextView reasonText3;
    private TextView reasonText1;
    private TextView tipText;
    private LinearLayout reasonLayout;
    private TextView exitButton;
    private ImageView successIcon;
    private TextView completeButton;
    /**
     * Read from the "isRetry" argument; the value "0" removes the retry button from the failure
     * state.
     */
    private String isRetry;
    /**
     * Set by the first handled button or back press; every later one is ignored.
     */
    boolean clickHandled;
    String faceMsg;
    String similarity;
    /**
     * Read from FACE_UPLOAD_VERIFY_SUCCESS; it chooses the state shown and what the back key
     * reports.
     */
    boolean verifySuccess;
    private TextView retryButton;
    /**
     * Compared with 10000 to decide whether failure reports carry liveRate and similiraty.
     */
    int errorCode;
    String sign;
    WbCloudFaceVerifySdk sdk;
    String faceCode;
    String liveRate;
    private TextView reasonText2;

    private void initViews() {
        this.successIcon = (ImageView) findView(R.id.mid_verify_result_sucess);
        this.failIcon = (ImageView) findView(R.id.mid_verify_result_fail);
        this.tipText = (TextView) findView(R.id.mid_tip_type);
        this.reasonLayout = (LinearLayout) findView(R.id.mid_reasonLl);
        this.reasonText1 = (TextView) findView(R.id.mid_reason);
        this.reasonText2 = (TextView) findView(R.id.mid_reason2);
        this.reasonText3 = (TextView) findView(R.id.mid_reason3);
        this.completeButton = (TextView) findClickableView(R.id.mid_complete_button);
        this.retryButton = (TextView) findClickableView(R.id.mid_retry_button);
        this.exitButton = (TextView) findClickableView(R.id.mid_exit_button);
        // verifySuccess is already set here, because onCreate runs before onCreateView calls
        // initContent.
        if (this.verifySuccess) {
            showSuccessState();
        } else {
            showFailState();
        }
    }

    private void showSuccessState() {
        this.tipText.setText(R.string.wbcf_verify_success);
        this.successIcon.setVisibility(View.VISIBLE);
        this.reasonLayout.setVisibility(View.GONE);
        this.completeButton.setVisibility(View.VISIBLE);
    }

    private void showFailState() {
        this.tipText.setText(R.string.wbcf_verify_failed);
        this.failIcon.setVisibility(View.VISIBLE);
        // isRetry must be non-null at this point. With "0", the exit button becomes the only
        // action, labelled quit and styled as the primary button.
        if (this.isRetry.equals("0")) {
            this.retryButton.setVisibility(View.GONE);
            this.exitButton.setText(R.string.wbcf_quit_verify);
            this.exitButton.setTextColor(getResources().getColor(R.color.wbcf_white));
            this.exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
        } else if (this.sdk.getRetryCount() < 3) {
            this.retryButton.setVisibility(View.VISIBLE);
        } else {
            this.retryButton.setVisibility(View.GONE);
        }
        this.exitButton.setVisibility(View.VISIBLE);
        String str = this.faceCode;
        // faceCode "-200", set on upload failure, replaces all reason lines with the
        // request-failed text.
        if (str != null && str.equals("-200")) {
            WLogger.d("FaceResultFragment", "请求返回非200");
            this.reasonText1.setText(getResources().getString(R.string.wbcf_request_fail));
            this.reasonText2.setVisibility(View.GONE);
            this.reasonText3.setVisibility(View.GONE);
            return;
        }
        String str2 = this.faceMsg;
        if (str2 != null) {
            // faceMsg is split on ";" into at most three reason lines. For example, "a;b" gives
            // "a" and "b" with line three hidden, and "a;b;c;d" gives "a", "b" and "cd", because
            // every further semicolon in the tail is removed.
            if (str2.contains(";")) {
                int indexOf = this.faceMsg.indexOf(";");
                String substring = this.faceMsg.substring(0, indexOf);
                String substring2 = this.faceMsg.substring(indexOf + 1);
                WLogger.d("FaceResultFragment", "i=" + indexOf + " ;reason1=" + substring + " ;temp=" + substring2);
                if (!substring2.contains(";")) {
                    WLogger.d("FaceResultFragment", "no more msg! reason2=" + substring2);
                    this.reasonText1.setText(substring);
                    this.reasonText2.setText(substring2);
                    this.reasonText3.setVisibility(View.GONE);
                    return;
                }
                int indexOf2 = substring2.indexOf(";");
                String substring3 = substring2.substring(0, indexOf2);
                String substring4 = substring2.substring(indexOf2 + 1);
                WLogger.d("FaceResultFragment", "i=" + indexOf2 + " ;reason2=" + substring3 + " ;temp=" + substring4);
                String replaceAll = substring4.replaceAll(";", "");
                WLogger.d("FaceResultFragment", "i=" + indexOf2 + " ;reason3=" + replaceAll);
                this.reasonText1.setText(substring);
                this.reasonText2.setText(substring3);
                this.reasonText3.setText(replaceAll);
                return;
            }
            // Without ";" the whole message goes on line one and the other two lines are hidden.
            this.reasonText1.setText(this.faceMsg);
            this.reasonText2.setVisibility(View.GONE);
        } else {
            // A null faceMsg puts the generic error text on line one.
            WLogger.d("FaceResultFragment", "faseMsg is null！");
            this.reasonText1.setText(getResources().getString(R.string.wbcf_error_msg));
            this.reasonText2.setVisibility(View.GONE);
        }
        this.reasonText3.setVisibility(View.GONE);
    }

    private void bindBackKey() {
        // The root view must be focusable and hold focus before its OnKeyListener receives key
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void initContent() {
        addInflatedView(R.layout.wbcfmid_verify_result_layout);
        hideTitleBar();
        initViews();
    }

    @Override
    public void onClick(View view) {
        // This bundle is used only by the retry branch.
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.mid_complete_button) {
            if (this.clickHandled) {
                return;
            }
            this.clickHandled = true;
            String picPath = this.sdk.getPicPath();
            String str = null;
            try {
                // The file at the sdk's pic path is Base64-encoded with DEFAULT flags. If reading
                // fails the error is logged and userImg is sent as null.
                str = Base64.encodeToString(FileUtils.readBytes(picPath), 0);
            } catch (Exception e) {
                e.printStackTrace();
                WLogger.e("FaceResultFragment", "返回base64 string exception：" + e.getMessage());
            }
            // Verification is marked finished even when no listener is registered.
            this.sdk.setIsFinishedVerify(true);
            if (this.sdk.getFaceVerifyResultForSecureListener() != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("liveRate", this.liveRate);
                bundle2.putString("similiraty", this.similarity);
                bundle2.putString("userImg", str);
                // Success reports always carry liveRate, similiraty and userImg.
                this.sdk.getFaceVerifyResultForSecureListener().onFinish(this.errorCode, false, this.faceCode, this.faceMsg, this.sign, bundle2);
            }
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        } else if (id == R.id.mid_retry_button) {
            if (this.clickHandled) {
                return;
            }
            this.clickHandled = true;
            // The count rises before the transition, so the next failure screen compares the
            // higher count against 3.
            this.sdk.addRetryCount();
            // The record fragment receives isTryAgain set to true in its arguments.
            bundle.putBoolean("isTryAgain", true);
            ((FaceVerifyActivity) getActivity()).transitToFragment(FaceVerifyActivity.FragmentType.FaceRecordFragment, bundle);
        } else if (id == R.id.mid_exit_button) {
            if (this.clickHandled) {
                return;
            }
            this.clickHandled = true;
            // With no activity, exit returns after setting clickHandled, so nothing is reported.
            if (getActivity() == null) {
                return;
            }
            this.sdk.setIsFinishedVerify(true);
            Bundle bundle3 = new Bundle();
            if (this.errorCode == 10000) {
                bundle3.putString("liveRate", this.liveRate);
                bundle3.putString("similiraty", this.similarity);
            }
            if (this.sdk.getFaceVerifyResultForSecureListener() != null) {
                this.sdk.getFaceVerifyResultForSecureListener().onFinish(this.errorCode, false, this.faceCode, this.faceMsg, this.sign, bundle3);
            }
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.sdk = WbCloudFaceVerifySdk.getInstance();
        // Without arguments the fields keep their defaults: verifySuccess false, errorCode 0, and
        // null strings.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.verifySuccess = arguments.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            this.errorCode = arguments.getInt("errorCode");
            this.faceCode = arguments.getString("faceCode");
            this.faceMsg = arguments.getString("faceMsg");
            this.sign = arguments.getString("sign");
            this.isRetry = arguments.getString("isRetry");
            this.liveRate = arguments.getString("liveRate");
            this.similarity = arguments.getString("similiraty");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume gives the root view focus again after the fragment comes back to
        // the foreground.
        bindBackKey();
    }
}
