/*
 * Logs a hidden event for the voice-code dialog on every dismiss, whether from cancel or confirm.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class VoiceCodeDismissListener implements DialogInterface.OnDismissListener {

    final VoiceCodeDialog dialog;

    VoiceCodeDismissListener(VoiceCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Tracker.getInstance().addDialogHiddenEvent("login_voice_code_dialog", null);
    }

}
