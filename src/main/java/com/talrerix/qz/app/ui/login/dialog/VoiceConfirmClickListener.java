/*
 * Logs the confirm click, dismisses the voice-code dialog, then runs the confirm callback if one
 * was set. The dialog closes even without a callback.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class VoiceConfirmClickListener implements View.OnClickListener {

    final VoiceCodeDialog dialog;

    VoiceConfirmClickListener(VoiceCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Tracker.getInstance().addClickEvent("login_voice_code_confirm", null);
        dialog.dismiss();
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onConfirm();
        }
    }

}
