/*
 * Rewards a finished doubling video. It counts the view, then credits double the score from the
 * earlier bean, or six times that score when the new count is a positive multiple of ten. Once
 * addScore calls back, it opens the loop dialog. The activity and the earlier bean are reached
 * through the outer listener held in this$2.
 */
package com.pritania.util;

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack;
import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.model.ScoreModel;

class DialogUtil$10$1$1$1 implements RewardVideoAdCallBack {
    final DialogUtil$10$1$1 this$2;

    DialogUtil$10$1$1$1(DialogUtil$10$1$1 outer) {
        this.this$2 = outer;
    }

    public void onReward() {
        // The count is bumped before it is read, so the test below sees this view. For example, a
        // stored 9 becomes 10, and 10 % 10 == 0, so a reward of 5 pays 5 × 2 × 3 = 30 instead of
        // 10.
        ScoreManager.getInstance().addTimes(this.this$2.val$activity);
        // every tenth view pays triple on top of the doubled reward
        double doubleValue = (ScoreManager.getInstance().getTimes(this.this$2.val$activity) <= 0 || ScoreManager.getInstance().getTimes(this.this$2.val$activity) % 10 != 0) ? this.this$2.val$scoreBean.getRewardScore() * 2.0d : (this.this$2.val$scoreBean.getRewardScore() * 2.0d) * 3.0d;
        ScoreModel scoreModel = new ScoreModel();
        BaseActivity baseActivity = this.this$2.val$activity;
        String scoreId = ScoreModel.ID_ADD_SCORE_4;
        String score = String.valueOf(doubleValue);
        String scoreType = ScoreModel.TYPE_SCORE_1;
        BaseActivity baseActivity2 = this.this$2.val$activity;
        // The dialog shows the score from the bean that addScore returns, not doubleValue itself.
        scoreModel.addScore(baseActivity, scoreId, score, scoreType, scoreBean -> DialogUtil.showLoopDialog(baseActivity2, baseActivity2.getSupportFragmentManager(), scoreBean.getRewardScore()));
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onError(String message) {
    }

    public void onAdComplete() {
    }
}
