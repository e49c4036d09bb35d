/*
 * Button handler of the retry dialog built by ShowRetryDialogTask. Retrying dismisses the dialog,
 * allows preview again, and switches the status to PREVIEW. Declining marks verification finished,
 * reports the task's code, faceCode and sign to the secure listener, and finishes the activity.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.faceaction.ui.component.ConfirmDialog;

class RetryDialogListener implements ConfirmDialog.ButtonListener {
    final ShowRetryDialogTask task;

    RetryDialogListener(ShowRetryDialogTask showRetryDialogTask) {
        this.task = showRetryDialogTask;
    }

    @Override
    public void onPositiveClick() {
        // dismiss keeps the dialog object in the fragment's field, so a later show task reuses it
        // instead of building a new one.
        if (this.task.fragment.dialog != null) {
            this.task.fragment.dialog.dismiss();
        }
        this.task.fragment.previewAllowed = true;
        this.task.fragment.statusManager.switchStatus(FaceVerifyStatus.Status.PREVIEW);
    }

    @Override
    public void onNegativeClick() {
        if (this.task.fragment.dialog != null) {
            this.task.fragment.dialog.dismiss();
        }
        this.task.fragment.sdk.setIsFinishedVerify(true);
        if (this.task.fragment.sdk.getFaceVerifyResultForSecureListener() != null) {
            // The message is not reported; the fourth argument carries sign.
            this.task.fragment.sdk.getFaceVerifyResultForSecureListener().onFinish(this.task.code, false, this.task.faceCode, this.task.sign, null, null);
        }
        if (this.task.fragment.getActivity() != null) {
            this.task.fragment.getActivity().finish();
        }
    }
}
