/*
 * Abstract countdown that calls onTick with the remaining milliseconds at a fixed interval and
 * onFinish once the full duration has passed. A java.util.Timer thread computes each remaining
 * time and posts it as a message, while finishing is a single delayed message. Both go through a
 * Handler, so the callbacks run on the looper thread that constructed the object. cancel removes
 * pending messages and stops the timer, and the cancelled flag turns any message already in flight
 * into a no-op.
 */
package com.obbetia.nirvana.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private volatile boolean cancelled = false;
    private TimerHandler handler;
    private Timer timer;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        handler = new TimerHandler(this);
        timer = new Timer();
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
        handler.removeMessages(MSG_FINISH);
        if (timer != null) {
            timer.cancel();
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized CountDownTimer start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            // A non-positive duration finishes at once, on the caller's thread, with no ticks.
            onFinish();
            cancel();
            return this;
        }

        // Ticks run only when the duration exceeds one interval; e.g. 3000 ms at 1000 ms ticks
        // with 3000, 2000 and 1000, then the finish message arrives at 3000 ms.
        if (millisInFuture > countDownInterval) {
            timer.schedule(new TickTask(), 0, countDownInterval);
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_FINISH), millisInFuture);
        return this;
    }


    private static final int MSG_TICK = 1;
    private static final int MSG_FINISH = 2;

    private static class TimerHandler extends Handler {
        WeakReference<CountDownTimer> ref;

        TimerHandler(CountDownTimer counter) {
            ref = new WeakReference<>(counter);
        }

        @Override
        public void handleMessage(Message msg) {
            CountDownTimer counter = ref.get();
            // The timer is held weakly; a collected or cancelled timer drops the message.
            if (counter == null || counter.cancelled) {
                return;
            }

            switch (msg.what) {
                case MSG_FINISH:
                    counter.onFinish();
                    counter.cancel();
                    break;

                case MSG_TICK:
                    counter.onTick((long) msg.obj);
                    break;
            }
        }
    }

    private class TickTask extends TimerTask {
        int tickCount = 0;

        @Override
        public void run() {
            // Once leftMillis reaches zero the task keeps firing but posts nothing until cancel
            // stops the Timer.
            long leftMillis = millisInFuture - tickCount * countDownInterval;
            if (leftMillis > 0) {
                Message msg = Message.obtain(handler);
                msg.what = MSG_TICK;
                msg.obj = leftMillis;
                handler.sendMessage(msg);
            }
            tickCount++;
        }
    }
}
