/*
 * Rewards the critical video started from the get-active dialog and takes one of two paths. On the
 * normal path it credits a random score, counts the critical and opens the double-kill critical
 * dialog. That dialog's listener, DialogUtil$14$1$3, can start a doubling video. On the path that
 * completes a round of ten, it credits three times the score, counts the critical and branches on
 * the count modulo 30. There, position 10 requests a hit record unless one is stored, 20 reopens
 * the loop dialog and 0 fetches a high-price product.
 */
package com.pritania.util;

import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;

class DialogUtil$14$1 extends RewardVideoAdCallBackImpls {
    final DialogUtil$14 this$0;

    DialogUtil$14$1(DialogUtil$14 outer) {
        this.this$0 = outer;
    }

    public void onReward() {
        // The round test reads the count before this critical is added. For example, a stored 19
        // gives (19 + 1) % 10 == 0 and takes the tripled path, while a stored 0 always takes the
        // normal path.
        double addRandomScore = ScoreManager.getInstance().addRandomScore(this.this$0.val$activity);
        // the critical that completes a round of ten pays triple
        if (ScoreManager.getInstance().getCriticalTimes(this.this$0.val$activity) <= 0 || (ScoreManager.getInstance().getCriticalTimes(this.this$0.val$activity) + 1) % 10 != 0) {
            ScoreModel instance = ScoreModel.getInstance();
            BaseActivity baseActivity = this.this$0.val$activity;
            String activityId = this.this$0.val$integralActivityId;
            String score = String.valueOf(addRandomScore);
            String scoreType = ScoreModel.TYPE_SCORE_9;
            BaseActivity baseActivity2 = this.this$0.val$activity;
            String integralActivityId = this.this$0.val$integralActivityId;
            instance.addScore(baseActivity, activityId, score, scoreType, scoreBean -> {
                // The critical is counted inside the addScore callback, so counting follows the
                // credit's confirmation.
                ScoreManager.getInstance().addCriticalTimes(baseActivity2);
                DialogUtil.showDoubleKillCriticalDialog(baseActivity2.getSupportFragmentManager(), scoreBean, false, new DialogUtil$14$1$3(this, baseActivity2, scoreBean, integralActivityId));
            });
            // Returning here keeps the tripled path below from also running for the same reward.
            return;
        }
        ScoreModel instance2 = ScoreModel.getInstance();
        BaseActivity baseActivity3 = this.this$0.val$activity;
        String activityId2 = this.this$0.val$integralActivityId;
        // For example, a random score of 2.5 is sent as "7.5".
        String tripleScore = String.valueOf(addRandomScore * 3.0d);
        String scoreType2 = ScoreModel.TYPE_SCORE_9;
        BaseActivity baseActivity4 = this.this$0.val$activity;
        String integralActivityId2 = this.this$0.val$integralActivityId;
        instance2.addScore(baseActivity3, activityId2, tripleScore, scoreType2, scoreBean2 -> {
            // This path runs only when the count before this critical was one below a multiple of
            // ten. After the increment the count is 10, 20, 30 and so on, so unless another
            // critical is counted in between, the count mod 30 is always 10, 20 or 0 here.
            ScoreManager.getInstance().addCriticalTimes(baseActivity4);
            if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 10) {
                if (ScoreManager.getInstance().getHitRecordBean(baseActivity4) == null) {
                    // If a hit record is already stored, position 10 reopens the loop dialog
                    // instead of requesting another one.
                    ScoreModel.getInstance().addHitRecord(baseActivity4, integralActivityId2, new DialogUtil$14$1$1(this, baseActivity4));
                } else {
                    DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean2, integralActivityId2);
                }
            } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 20) {
                DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean2, integralActivityId2);
            } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 0) {
                RankingModel.getInstance().getHighPriceProduct(integralActivityId2, new DialogUtil$14$1$2(this, baseActivity4));
            }
        });
    }
}
