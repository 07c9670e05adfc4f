/*
 * Rewards the doubling video offered from the loop critical dialog. It credits twice the score
 * that dialog showed, then counts the critical and branches on the count modulo 30. Position 10
 * requests a hit record when none is stored, which DialogUtil$14$1$3$1$1 handles. Position 0
 * fetches a high-price product, which DialogUtil$14$1$3$1$2 handles. Every other position reopens
 * the critical loop dialog, so the cycle can repeat.
 */
package com.pritania.util;

import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;

class DialogUtil$14$1$3$1 extends RewardVideoAdCallBackImpls {
    final DialogUtil$14$1$3 this$2;

    DialogUtil$14$1$3$1(DialogUtil$14$1$3 outer) {
        this.this$2 = outer;
    }

    public void onReward() {
        ScoreModel instance = ScoreModel.getInstance();
        BaseActivity baseActivity = this.this$2.val$activity;
        String scoreId = ScoreModel.ID_ADD_SCORE_4;
        // The doubled amount comes from the bean of the earlier credit. For example, a reward of
        // 7.5 is sent as "15.0".
        String score = String.valueOf(this.this$2.val$scoreBean.getRewardScore() * 2.0d);
        String scoreType = ScoreModel.TYPE_SCORE_1;
        BaseActivity baseActivity2 = this.this$2.val$activity;
        String integralActivityId = this.this$2.val$integralActivityId;
        instance.addScore(baseActivity, scoreId, score, scoreType, scoreBean -> {
            // The critical is counted inside the callback, so a stored 9 becomes 10 before the
            // modulo tests and takes the position-10 branch.
            ScoreManager.getInstance().addCriticalTimes(baseActivity2);
            // within each cycle of 30 criticals: hit record at 10, high price product at 30
            if (ScoreManager.getInstance().getCriticalTimes(baseActivity2) % 30 == 10) {
                // If a hit record is already stored, position 10 falls back to the loop dialog
                // instead of requesting another one.
                if (ScoreManager.getInstance().getHitRecordBean(baseActivity2) == null) {
                    ScoreModel.getInstance().addHitRecord(baseActivity2, integralActivityId, new DialogUtil$14$1$3$1$1(this, baseActivity2));
                } else {
                    DialogUtil.showCriticalLoopDialog(baseActivity2, scoreBean, integralActivityId);
                }
            } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity2) % 30 == 20) {
                DialogUtil.showCriticalLoopDialog(baseActivity2, scoreBean, integralActivityId);
            } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity2) % 30 == 0) {
                RankingModel.getInstance().getHighPriceProduct(integralActivityId, new DialogUtil$14$1$3$1$2(this, baseActivity2));
            } else {
                DialogUtil.showCriticalLoopDialog(baseActivity2, scoreBean, integralActivityId);
            }
        });
    }
}
