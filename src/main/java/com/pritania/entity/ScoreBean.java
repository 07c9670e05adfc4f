/*
 * Both values are doubles. ScoreModel stores only integral as the balance and hands the whole bean
 * to its callback.
 */
package com.pritania.entity;

/**
 * A score change the backend made: rewardScore is the coins it added (negative when spent),
 * integral the balance after it.
 */
public class ScoreBean {
    private double rewardScore;
    private double integral;

    public double getRewardScore() {
        return rewardScore;
    }

    public double getIntegral() {
        return integral;
    }
}
