/*
 * Singleton that reads SpScore on every call and keeps no copy, so it always gives the latest
 * save.
 */
package com.pritania.common;

import com.lanrotro.cache.score.SpScore;

/**
 * The user's coin score, as last stored from the backend.
 */
public class ScoreManager {
    private static final ScoreManager instance = new ScoreManager();

    public static ScoreManager getInstance() {
        return instance;
    }

    public double getScore() {
        return SpScore.getScore();
    }
}
