/*
 * Handles the three clickable views of PicCodeDialog, telling them apart by view id. Every click
 * is logged twice, once generically and once under a named event.
 */
package com.talrerix.qz.app.ui.login.dialog;

import valbevex.jiea.R;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class PicCodeClickListener implements View.OnClickListener {

    final PicCodeDialog dialog;

    PicCodeClickListener(PicCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        if (v.getId() == R.id.pic_code_iv) {
            Tracker.getInstance().addClickEvent("login_pic_code_refresh", null);
            dialog.requestPicCode();
        } else if (v.getId() == R.id.cancel_tv) {
            Tracker.getInstance().addClickEvent("login_pic_code_cancel", null);
            dialog.dismiss();
        } else if (v.getId() == R.id.confirm_tv) {
            Tracker.getInstance().addClickEvent("login_pic_code_confirm", null);
            // The dialog closes first. The captcha id and trimmed input are reported only when a
            // callback is set and an image response has arrived; otherwise confirm just closes the
            // dialog.
            dialog.dismiss();
            if (dialog.finishCallback != null && dialog.response != null) {
                dialog.finishCallback.onFinish(dialog.response.getCaptchaId(), dialog.codeInput.getText().toString().trim());
            }
        }
    }

}
