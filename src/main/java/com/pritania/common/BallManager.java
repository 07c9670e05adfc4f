/*
 * Keeps seven ball states in preferences under BALL_STATUS_1 to BALL_STATUS_7, with BALL_DAY
 * naming the date they belong to.
 */
package com.pritania.common;

import com.lanrotro.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stored state of each activity ball (1-7) today: 0 not earned, 1 ready to collect, 2 collected.
 * The tasks are daily (the sign-in is once a day), so a new day starts every ball again at 0.
 */
public class BallManager {
    private static final String BALL_STATUS = "BALL_STATUS_";
    private static final String BALL_DAY = "BALL_DAY";
    private static final BallManager instance = new BallManager();

    public static BallManager getInstance() {
        return instance;
    }

    public int getBallStatus(int ball) {
        // A missing or stale day reads every ball as 0 without changing storage.
        if (!today().equals(SPUtils.get(BALL_DAY, ""))) {
            return 0;
        }
        return (int) SPUtils.get(BALL_STATUS + ball, 0);
    }

    public void saveBallStatus(int ball, int status) {
        // The first save of a new day zeroes all seven and stamps today before writing, so
        // yesterday's values never reappear.
        if (!today().equals(SPUtils.get(BALL_DAY, ""))) {
            for (int i = 1; i <= 7; i++) {
                SPUtils.put(BALL_STATUS + i, 0);
            }
            SPUtils.put(BALL_DAY, today());
        }
        SPUtils.put(BALL_STATUS + ball, status);
    }

    private static String today() {
        // Locale.US keeps the digits ASCII; the date follows the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
