/*
 * Runnable that shows the fragment's shared confirm dialog with a title, a message, and try-again
 * and no-try buttons. RetryDialogListener handles the choice using this task's code, faceCode and
 * sign. The constructor takes title, message, code, faceCode and sign in that order;
 * ActiveTypeCallback passes the server code as faceCode and the server msg as sign.
 */
package com.webank.faceaction.ui.fragment;

import com.webank.faceaction.R;
import com.webank.faceaction.ui.component.ConfirmDialog;

class ShowRetryDialogTask implements Runnable {
    final int code;
    final RecordFragment fragment;
    final String message;
    final String sign;
    final String title;
    final String faceCode;

    ShowRetryDialogTask(RecordFragment recordFragment, String str, String str2, int i, String str3, String str4) {
        this.fragment = recordFragment;
        this.title = str;
        this.message = str2;
        this.code = i;
        this.faceCode = str3;
        this.sign = str4;
    }

    @Override
    public void run() {
        // An existing dialog is reused unchanged, so a new title or message never appears while
        // the fragment's dialog field is set.
        if (this.fragment.dialog == null) {
            if (this.fragment.getActivity() == null) {
                return;
            }
            RecordFragment recordFragment = this.fragment;
            recordFragment.dialog = new ConfirmDialog(recordFragment.getActivity());
            this.fragment.dialog.setTitleText(this.title);
            this.fragment.dialog.setMessageText(this.message);
            this.fragment.dialog.setPositiveText(this.fragment.getResString(R.string.wbcf_try_again));
            this.fragment.dialog.setNegativeText(this.fragment.getResString(R.string.wbcf_no_try));
            this.fragment.dialog.setButtonListener(new RetryDialogListener(this));
        }
        // show is skipped when the activity is gone or already finishing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.dialog.show();
        }
    }
}
