/*
 * Logs a show event for the voice-code dialog each time it appears on screen.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.content.DialogInterface;

import com.talrerix.qz.track.Tracker;

class VoiceCodeShowListener implements DialogInterface.OnShowListener {

    final VoiceCodeDialog dialog;

    VoiceCodeShowListener(VoiceCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Tracker.getInstance().addDialogShowEvent("login_voice_code_dialog", null);
    }

}
