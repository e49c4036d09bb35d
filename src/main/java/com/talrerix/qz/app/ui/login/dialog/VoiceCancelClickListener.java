/*
 * Logs the cancel click on the voice-code dialog, generically and by name. It then dismisses the
 * dialog without calling its confirm callback.
 */
package com.talrerix.qz.app.ui.login.dialog;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class VoiceCancelClickListener implements View.OnClickListener {

    final VoiceCodeDialog dialog;

    VoiceCancelClickListener(VoiceCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        Tracker.getInstance().addClickEvent("login_voice_code_cancel", null);
        dialog.dismiss();
    }

}
