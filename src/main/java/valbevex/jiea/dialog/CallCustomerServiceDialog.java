/*
 * Asks the user to confirm calling customer service in a centred dialog. Cancel only closes it.
 * Confirm closes it and then notifies the callback, which performs whatever follows.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class CallCustomerServiceDialog extends BaseDialog {
    private CustomerServiceCallback callback;

    public CallCustomerServiceDialog(Context context, CustomerServiceCallback callback) {
        super(context, R.style.dialog_style);
        this.callback = callback;
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                dismiss();
                // callback is called without a null check, so it must be passed in non-null; it
                // runs after the dialog is dismissed.
                callback.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_customer_service);
        ButterKnife.bind(this);
    }

    /**
     * Receives only the confirm choice; a cancel is never reported to it.
     */
    public interface CustomerServiceCallback {
        void onConfirm();
    }
}
