/*
 * Ends the guide screen as cancelled when the title bar's left button is tapped: the click is
 * tracked, then showFaceIdentityResult posts the CANCELED code (-2) and finishes the activity.
 */
package com.obbetia.nirvana.face.identity;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class CancelButtonClickListener implements View.OnClickListener {
    final FaceIdentityGuideActivity activity;

    CancelButtonClickListener(FaceIdentityGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        activity.showFaceIdentityResult(FaceDetectResult.CANCELED.getValue(), "取消人脸识别");
    }
}
