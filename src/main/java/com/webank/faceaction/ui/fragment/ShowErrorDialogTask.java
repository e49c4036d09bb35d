/*
 * Runnable that shows the fragment's shared confirm dialog as a verify-error dialog. It sets the
 * given message and a single positive button, and ErrorDialogListener handles that button by
 * reporting code and sign.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.R;
import com.webank.faceaction.ui.component.ConfirmDialog;

class ShowErrorDialogTask implements Runnable {
    final int code;
    final RecordFragment fragment;
    final String message;
    final String sign;

    ShowErrorDialogTask(RecordFragment recordFragment, String str, int i, String str2) {
        this.fragment = recordFragment;
        this.message = str;
        this.code = i;
        this.sign = str2;
    }

    @Override
    public void run() {
        // The dialog is built only when the fragment holds none. An existing one, even a retry
        // dialog, is shown as it is, with its earlier texts and listener.
        if (this.fragment.dialog == null) {
            // Without an activity no dialog can be built, so the task does nothing.
            if (this.fragment.getActivity() == null) {
                return;
            }
            RecordFragment recordFragment = this.fragment;
            recordFragment.dialog = new ConfirmDialog(recordFragment.getActivity());
            this.fragment.dialog.setTitleText(this.fragment.getResString(R.string.wbcf_verify_error));
            this.fragment.dialog.setMessageText(this.message);
            this.fragment.dialog.setPositiveText("知道了");
            this.fragment.dialog.setButtonListener(new ErrorDialogListener(this));
        }
        // show is skipped when the activity is gone or already finishing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.dialog.show();
        }
    }
}
