/*
 * Asks the user to confirm a voice code. Cancel and confirm each get their own click listener, and
 * confirm reaches the caller through VoiceConfirmCallback. Separate listeners registered in the
 * constructor log show and dismiss.
 */
package com.talrerix.qz.app.ui.login.dialog;

import valbevex.jiea.R;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.obbetia.nirvana.base.BaseDialog;

public class VoiceCodeDialog extends BaseDialog {

    /**
     * Package-private so VoiceConfirmClickListener can call it. When it is null, confirm only
     * closes the dialog.
     */
    VoiceConfirmCallback confirmCallback;

    public VoiceCodeDialog(@NonNull Activity activity) {
        super(activity);
        setOnShowListener(new VoiceCodeShowListener(this));
        setOnDismissListener(new VoiceCodeDismissListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_res_dialog_voice;
    }


    @Override
    protected void initViews() {
        super.initViews();
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        findViewById(R.id.cancel_tv).setOnClickListener(new VoiceCancelClickListener(this));
        findViewById(R.id.confirm_tv).setOnClickListener(new VoiceConfirmClickListener(this));
    }

    public void setConfirmCallback(VoiceConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public static interface VoiceConfirmCallback {
        public void onConfirm();
    }

}
