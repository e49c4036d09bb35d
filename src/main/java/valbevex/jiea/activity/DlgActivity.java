/*
 * Shows one SweetAlertDialog as soon as the activity is created and uses the activity result to
 * tell the caller what was chosen. The activity never lives longer than its dialog.
 */
package valbevex.jiea.activity;

import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * A question asked over the calling screen: "data" is the text; confirmed, the "data2" it was
 * given comes back as "data" with RESULT_OK; cancelled, the screen just closes.
 */
public class DlgActivity extends FragmentActivity {

    public static final int CONFIRM_CANCEL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        // A missing "data" extra leaves the dialog with empty content text.
        dialog.setContentText(getIntent().getStringExtra("data"));
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // The "data2" extra goes back as a Serializable under "data", so the caller reads
                // it with getSerializableExtra.
                setResult(RESULT_OK, new Intent().putExtra("data", getIntent().getSerializableExtra("data2")));
                finish();
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Back or a touch outside the dialog also closes the activity, so it does not stay
                // open without its dialog.
                finish();
            }
        });
        dialog.show();
    }
}
