/*
 * Debounces taps with two static fields shared by every caller in the process, so all screens
 * share the same last click.
 */
package com.pritania.util;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static int lastViewId;
    /** -1 until the first click. */
    private static long lastClickTime = -1;

    /**
     * True when the same view id was clicked less than 500 ms ago; a click on another id is never
     * fast. Every click counts as the last one, dropped or not.
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // With lastClickTime 1000 and now 1300 on the same id, elapsed is 300, under 500, so the
        // click is fast. At 1500 it is not.
        long elapsed = now - lastClickTime;
        // elapsed < 0 only when the clock was restarted (as Robolectric does for each test)
        boolean fast = lastClickTime >= 0 && viewId == lastViewId && elapsed >= 0 && elapsed < MIN_CLICK_INTERVAL;
        // Both fields are updated before returning, so a rejected tap restarts the window. Taps
        // 400 ms apart on one id stay rejected for as long as they continue.
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
