/*
 * Shows a picture captcha for a given mobile number and hands the captcha id plus the user's entry
 * to a caller-supplied callback. initViews binds the input, the image and two buttons to one
 * PicCodeClickListener and fetches the first image. requestPicCode sends the request, and its
 * PicCodeResultObserver stores the response and draws the image. The package-private fields are
 * the state those helper classes read and write, and separate listeners log show and dismiss.
 */
package com.talrerix.qz.app.ui.login.dialog;

import valbevex.jiea.R;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.ClientTypeEnum;
import com.obbetia.nirvana.common.DeviceUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.PicVerifyCodeReq;
import com.obbetia.nirvana.data.net.entity.response.PicCodeResponse;

public class PicCodeDialog extends BaseDialog {

    private View.OnClickListener clickListener = new PicCodeClickListener(this);
    private String mobile;
    /**
     * These fields are package-private so the click listener and result observer can read the
     * input, draw the image and keep the latest response. response stays null until a request
     * succeeds.
     */
    EditText codeInput;
    ImageView codeImage;
    PicCodeResponse response;
    OnCaptchaFinishListener finishCallback;

    public PicCodeDialog(@NonNull Activity activity, String mobile) {
        super(activity);
        this.mobile = mobile;
        setOnShowListener(new PicCodeShowListener(this));
        setOnDismissListener(new PicCodeDismissListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_res_dialog_pic_code;
    }

    /**
     * Each call fetches a new image tied to the mobile number, client type and device id. It runs
     * from initViews and on each tap on the image.
     */
    final void requestPicCode() {
        PicVerifyCodeReq req = new PicVerifyCodeReq();
        req.setMobile(mobile);
        req.setClientType(ClientTypeEnum.APP.getType());
        req.setPid(DeviceUtils.getDeviceId2(MyApplication.getInstance()));
        ApiClient.getInstance().getApiService().getPicVerifyCode(ApiRequest.create(req)).subscribe(new PicCodeResultObserver(this));
    }

    @Override
    protected void initViews() {
        super.initViews();
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        // The back key and outside touches do not close the dialog; the cancel and confirm buttons
        // dismiss it.
        setCancelable(false);
        codeInput = findViewById(R.id.pic_code_et);
        codeImage = findViewById(R.id.pic_code_iv);
        codeImage.setOnClickListener(clickListener);
        findViewById(R.id.cancel_tv).setOnClickListener(clickListener);
        findViewById(R.id.confirm_tv).setOnClickListener(clickListener);
        requestPicCode();
    }

    public void setFinishCallback(OnCaptchaFinishListener finishCallback) {
        this.finishCallback = finishCallback;
    }

    public static interface OnCaptchaFinishListener {
        public void onFinish(String codeId, String picCode);
    }

}
