// Small replacement for CountDownTimerSupport (in.xiandan.countdowntimer, not served by any
// registry): only the members this app calls, over android.os.CountDownTimer.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    /**
     * This stub never calls onCancel, unlike the library, which calls it when a countdown is
     * stopped.
     */
    void onCancel();
}
