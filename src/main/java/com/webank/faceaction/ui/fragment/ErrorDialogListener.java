/*
 * Button handler of the error dialog built by ShowErrorDialogTask. The positive button dismisses
 * the dialog, marks verification finished, reports the task's code and sign to the secure
 * listener, and finishes the activity. The negative button does nothing, and that dialog sets no
 * negative text.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.ui.component.ConfirmDialog;

class ErrorDialogListener implements ConfirmDialog.ButtonListener {
    final ShowErrorDialogTask task;

    ErrorDialogListener(ShowErrorDialogTask showErrorDialogTask) {
        this.task = showErrorDialogTask;
    }

    @Override
    public void onPositiveClick() {
        if (this.task.fragment.dialog != null) {
            this.task.fragment.dialog.dismiss();
        }
        this.task.fragment.sdk.setIsFinishedVerify(true);
        if (this.task.fragment.sdk.getFaceVerifyResultForSecureListener() != null) {
            // faceCode is null, and the task's sign goes in the fourth argument, the slot
            // VerifyResultFragment fills with faceMsg.
            this.task.fragment.sdk.getFaceVerifyResultForSecureListener().onFinish(this.task.code, false, (String) null, this.task.sign, null, null);
        }
        if (this.task.fragment.getActivity() != null) {
            this.task.fragment.getActivity().finish();
        }
    }

    @Override
    public void onNegativeClick() {
    }
}
