package com.pritania.common;

import com.lanrotro.utils.SPUtils;

/**
 * The stored state of each activity ball (1-7): 0 not earned, 1 ready to collect, 2 collected.
 */
public class BallManager {
    private static final String BALL_STATUS = "BALL_STATUS_";
    private static final BallManager instance = new BallManager();

    public static BallManager getInstance() {
        return instance;
    }

    public int getBallStatus(int ball) {
        return (int) SPUtils.get(BALL_STATUS + ball, 0);
    }

    public void saveBallStatus(int ball, int status) {
        SPUtils.put(BALL_STATUS + ball, status);
    }
}
