/*
 * Shows a centred notice that the user's identity is verified, naming the phone number to log in
 * with and a service number to call. onCreate inflates the layout, binds the views and fills them.
 * A tap on the service number places a call. Cancel and confirm each close the dialog and then run
 * the caller's listener, if one was given.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AuthRealNameDialog extends BaseDialog {
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @Bind(R.id.cancel_btn)
    Button cancelBtn;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;

    private String phone;
    private String servicePhone;
    /**
     * %s is replaced by phone and the result is parsed as HTML, so the number appears in the font
     * colour set here.
     */
    private String messageTemplate = "您的身份信息已验证,请使用您的<font color='#21a3b1'>%s</font>手机号登陆或拨打客服人员电话,将手机号进行替换";
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public AuthRealNameDialog(Context context, String phone, String servicePhone, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context, R.style.dialog_style);
        this.phone = phone;
        this.servicePhone = servicePhone;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    private void showInfo() {
        // Must run after ButterKnife.bind, because both text views are null before it.
        contentTv.setText(Html.fromHtml(String.format(messageTemplate, phone)));
        servicePhoneTv.setText(servicePhone);
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_phone_tv:
                // Dashes are removed before the tel: URI is built, so 010-1234 dials 0101234.
                // ACTION_CALL places the call directly, needs the call-phone permission, and
                // requires servicePhone to be non-null.
                Uri uri = Uri.parse("tel:" + servicePhone.replace("-", ""));
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                getContext().startActivity(intent);
                break;
            case R.id.cancel_btn:
                // The dialog closes before the listener runs; with a null listener the tap only
                // closes it.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
            case R.id.confirm_btn:
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_real_name);
        ButterKnife.bind(this);
        showInfo();
    }
}
