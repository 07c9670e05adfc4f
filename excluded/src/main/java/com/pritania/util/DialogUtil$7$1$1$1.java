/*
 * Rewards the doubling video of the DialogUtil$7 flow. It credits twice the score from the earlier
 * bean and, once addScore calls back, shows the loop dialog with the amount the returned bean
 * reports. Unlike the DialogUtil$10 variant, it reads and changes no view count.
 */
package com.pritania.util;

import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.pritania.BaseActivity;
import com.pritania.model.ScoreModel;

class DialogUtil$7$1$1$1 extends RewardVideoAdCallBackImpls {
    final DialogUtil$7$1$1 this$2;

    DialogUtil$7$1$1$1(DialogUtil$7$1$1 outer) {
        this.this$2 = outer;
    }

    public void onReward() {
        // For example, an earlier reward of 6 is sent as "12.0".
        double rewardScore = this.this$2.val$scoreBean.getRewardScore() * 2.0d;
        ScoreModel instance = ScoreModel.getInstance();
        BaseActivity baseActivity = this.this$2.val$activity;
        String scoreId = ScoreModel.ID_ADD_SCORE_4;
        String score = String.valueOf(rewardScore);
        String scoreType = ScoreModel.TYPE_SCORE_1;
        BaseActivity baseActivity2 = this.this$2.val$activity;
        instance.addScore(baseActivity, scoreId, score, scoreType, scoreBean -> DialogUtil.showLoopDialog(baseActivity2, scoreBean.getRewardScore(), false));
    }
}
