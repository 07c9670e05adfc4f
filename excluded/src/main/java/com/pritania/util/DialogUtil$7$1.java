/*
 * Rewards the first video of the DialogUtil$7 flow. It draws a random score, triples it when this
 * view completes a round of ten and credits it. In the callback it counts the view and opens the
 * double-kill dialog, whose listener DialogUtil$7$1$1 can start the doubling video.
 */
package com.pritania.util;

import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.model.ScoreModel;

class DialogUtil$7$1 extends RewardVideoAdCallBackImpls {
    final DialogUtil$7 this$0;

    DialogUtil$7$1(DialogUtil$7 outer) {
        this.this$0 = outer;
    }

    public void onReward() {
        // addRandomScore supplies the base amount. The round test below reads the view count
        // before this view is added, so a stored 9 triples a score of 3 to 9.
        double rewardScore = ScoreManager.getInstance().addRandomScore(this.this$0.val$activity);
        // the view that completes a round of ten pays triple
        if (ScoreManager.getInstance().getTimes(this.this$0.val$activity) > 0 && (ScoreManager.getInstance().getTimes(this.this$0.val$activity) + 1) % 10 == 0) {
            rewardScore *= 3.0d;
        }
        ScoreModel instance = ScoreModel.getInstance();
        BaseActivity baseActivity = this.this$0.val$activity;
        String scoreId = ScoreModel.ID_ADD_SCORE_4;
        String score = String.valueOf(rewardScore);
        String scoreType = ScoreModel.TYPE_SCORE_1;
        BaseActivity baseActivity2 = this.this$0.val$activity;
        instance.addScore(baseActivity, scoreId, score, scoreType, scoreBean -> {
            // Counting after the credit means the next reward's (times + 1) test includes this
            // view.
            ScoreManager.getInstance().addTimes(baseActivity2);
            DialogUtil.showDoubleKillDialog(baseActivity2.getSupportFragmentManager(), scoreBean.getRewardScore(), false, new DialogUtil$7$1$1(this, baseActivity2, scoreBean));
        });
    }
}
