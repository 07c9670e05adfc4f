// Small replacement for CountDownTimerSupport (in.xiandan.countdowntimer, not served by any
// registry): only the members this app calls, over android.os.CountDownTimer.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;
import android.os.SystemClock;

/** A countdown reporting its ticks and its end to one listener. */
public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;
    /** When the running countdown ends, on SystemClock.elapsedRealtime's clock. */
    private long end;
    /** Time left when paused, or -1 when not paused. */
    private long left = -1;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) the whole countdown. */
    public void start() {
        run(millisInFuture);
    }

    private void run(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        left = -1;
        end = SystemClock.elapsedRealtime() + millis;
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

    /** Stops a running countdown, keeping the time left; a finished or paused one is left as it is. */
    public void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            left = Math.max(0, end - SystemClock.elapsedRealtime());
        }
    }

    /** Goes on after a pause with the time left; a running, finished or never started one is left as it is. */
    public void resume() {
        if (left >= 0) {
            run(left);
        }
    }
}
