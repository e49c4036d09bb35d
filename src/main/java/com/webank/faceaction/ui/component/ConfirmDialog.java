/*
 * Wraps an AlertDialog that is configured through setters and built on the first show. The title,
 * message and button texts are copied into the builder only then, so setter calls after the first
 * show do not change the dialog, and later show calls redisplay the same dialog. Button clicks are
 * forwarded to the ButtonListener if one is set.
 */
package com.webank.faceaction.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 标题、内容和一到两个按钮的确认框；按钮交给 ButtonListener，点按钮外不关闭
 */
public class ConfirmDialog {
    private final Context context;
    private String titleText;
    private String messageText;
    private String positiveText;
    private String negativeText;
    /**
     * Read when a button is clicked, not when the dialog is built, so a listener set after show
     * still receives clicks.
     */
    private ButtonListener buttonListener;
    private AlertDialog dialog;

    public interface ButtonListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(titleText)
                    .setMessage(messageText)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (buttonListener != null) {
                                buttonListener.onPositiveClick();
                            }
                        }
                    });
            // The negative button exists only if its text was set before the first show; the
            // positive button is always added.
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (buttonListener != null) {
                            buttonListener.onNegativeClick();
                        }
                    }
                });
            }
            dialog = builder.create();
        }
        // Later calls skip the build and show the same dialog again.
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show, since no dialog exists yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
