// Small replacement for CountDownTimerSupport (in.xiandan.countdowntimer, not served by any
// registry): only the members this app calls, over android.os.CountDownTimer.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;
import android.os.SystemClock;

/** A countdown that can be paused and resumed with the time it had left. */
public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;
    private long endAt;
    private long remaining;
    private boolean paused;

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
        paused = false;
        run(millisInFuture);
    }

    /** Stops a running countdown, keeping the time it has left for resume(). */
    public void pause() {
        if (timer != null && !paused) {
            timer.cancel();
            remaining = Math.max(0, endAt - SystemClock.elapsedRealtime());
            paused = true;
        }
    }

    /** Goes on with the time left after pause(); does nothing when running, finished or never started. */
    public void resume() {
        if (paused) {
            paused = false;
            run(remaining);
        }
    }

    private void run(long millis) {
        endAt = SystemClock.elapsedRealtime() + millis;
        timer = new CountDownTimer(millis, countDownInterval) {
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
}
