/*
 * Lets the back key close the result screen of a VerifyResultFragment. It reports the outcome to
 * the sdk's secure listener and then finishes the activity. The listener shares the fragment's
 * clickHandled flag with the fragment's buttons, so only the first back press or button click
 * produces a report. Later presses return false and are left to the system.
 */
package com.webank.faceaction.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final VerifyResultFragment fragment;

    BackKeyListener(VerifyResultFragment verifyResultFragment) {
        this.fragment = verifyResultFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-up of BACK is consumed, which gives one report per press. Key-down and other
        // keys return false so the view keeps its normal handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // Once clickHandled is set it stays true, so a second back press falls to the final return
        // false.
        if (!this.fragment.clickHandled) {
            this.fragment.clickHandled = true;

            if (this.fragment.verifySuccess) {
                this.fragment.sdk.setIsFinishedVerify(true);
                // With no listener nothing is reported; the activity is simply finished.
                if (this.fragment.sdk.getFaceVerifyResultForSecureListener() == null) {
                    if (this.fragment.getActivity() == null) {
                        return true;
                    }
                    this.fragment.getActivity().finish();
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putString("liveRate", this.fragment.liveRate);
                bundle.putString("similiraty", this.fragment.similarity);
                // The second argument is always false. On success, liveRate and similiraty always
                // go into the bundle.
                this.fragment.sdk.getFaceVerifyResultForSecureListener().onFinish(this.fragment.errorCode, false, this.fragment.faceCode, this.fragment.faceMsg, this.fragment.sign, bundle);
                if (this.fragment.getActivity() == null) {
                    return true;
                }
            } else {
                // On failure with no activity, nothing is reported and isFinishedVerify is left
                // unset.
                if (this.fragment.getActivity() == null) {
                    return true;
                }
                this.fragment.sdk.setIsFinishedVerify(true);
                if (this.fragment.sdk.getFaceVerifyResultForSecureListener() != null) {
                    Bundle bundle2 = new Bundle();
                    // On failure, scores are attached only when errorCode is 10000, the same rule
                    // the fragment's exit button uses.
                    if (this.fragment.errorCode == 10000) {
                        bundle2.putString("liveRate", this.fragment.liveRate);
                        bundle2.putString("similiraty", this.fragment.similarity);
                    }
                    this.fragment.sdk.getFaceVerifyResultForSecureListener().onFinish(this.fragment.errorCode, false, this.fragment.faceCode, this.fragment.faceMsg, this.fragment.sign, bundle2);
                }
            }
            this.fragment.getActivity().finish();
            return true;
        }
        return false;
    }
}
