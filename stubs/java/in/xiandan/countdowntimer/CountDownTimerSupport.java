// Small replacement for CountDownTimerSupport (in.xiandan.countdowntimer, not served by any
// registry): only the members this app calls, over android.os.CountDownTimer.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

/** A countdown reporting its ticks and its end to one listener. */
public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) the whole countdown. */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                listener.onFinish();
            }
        }.start();
    }

    /**
     * Goes on after a pause. Nothing in this app pauses the countdown, so a running, finished or
     * never started one is left as it is.
     */
    public void resume() {
    }
}
