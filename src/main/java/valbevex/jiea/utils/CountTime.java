/*
 * Drives a resend-code countdown on a TextView. The view is disabled and shows the seconds left
 * until 60 s have passed since the time in Const.resendTime. bindTextView resumes a running wait
 * when it is created and again when the view reattaches, and detaching cancels the timer.
 * setEnabled records a new send and starts the full wait.
 */
package valbevex.jiea.utils;

import valbevex.jiea.Constants.Const;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The "send code" text: after a code is sent it counts down 60 s, during which no new code may be
 * asked for. The send time is kept in Const.resendTime, so the wait outlives the screen.
 */
public class CountTime {

    private static final long WAIT = 60 * 1000L;

    private final TextView textView;
    private final CharSequence text;
    private CountDownTimer timer;

    private CountTime(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
    }

    public static CountTime bindTextView(TextView textView) {
        CountTime countTime = new CountTime(textView);
        if (!countTime.isResendAllowed()) {
            // Only the rest of the wait is run: a code sent 20 s ago gives 60000 - 20000 = 40000
            // ms.
            countTime.start(WAIT - (System.currentTimeMillis() - Const.resendTime.get()));
        }
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A null timer means no countdown was running, so the label is left as it is.
                if (countTime.timer == null) {
                    return;
                }
                // The wait can run out while the view is detached, because the timer was cancelled
                // then and onFinish never ran, so the label is restored here by hand.
                if (countTime.isResendAllowed()) {
                    countTime.timer = null;
                    countTime.textView.setEnabled(true);
                    countTime.textView.setText(countTime.text);
                } else {
                    countTime.start(WAIT - (System.currentTimeMillis() - Const.resendTime.get()));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countTime.timer != null) {
                    countTime.timer.cancel();
                }
            }
        });
        return countTime;
    }

    public boolean isResendAllowed() {
        return System.currentTimeMillis() - Const.resendTime.get() >= WAIT;
    }

    /**
     * A code was sent: the wait starts now.
     */
    public void setEnabled() {
        Const.resendTime.set(System.currentTimeMillis());
        start(WAIT);
    }

    private void start(long millis) {
        // The old timer is cancelled first so that two timers never write the label at once.
        if (timer != null) {
            timer.cancel();
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                textView.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                textView.setEnabled(true);
                textView.setText(text);
            }
        }.start();
    }
}
