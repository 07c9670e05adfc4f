/*
 * Subclasses put their handling in onViewClick, and onClick decides whether it runs.
 */
package com.pritania.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming within 500 ms of the one before.
 */
public abstract class OnFastClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    /** -1 until the first click. */
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime keeps counting during sleep and ignores wall-clock changes. Example:
        // clicks at 1000 and 1300 ms run only the first. A click at 1600 runs, since 600 is at
        // least 500.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
