/*
 * Rewards the first video of this flow. It draws a random score, triples it on the view that
 * completes a round of ten and credits it under the integral activity id. In the callback it
 * counts the view and opens the double-kill dialog with a tip about remaining views. That dialog's
 * listener, DialogUtil$10$1$1, can start the doubling video handled by DialogUtil$10$1$1$1.
 */
package com.pritania.util;

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack;
import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.model.ScoreModel;

class DialogUtil$10$1 implements RewardVideoAdCallBack {
    final DialogUtil$10 this$0;

    DialogUtil$10$1(DialogUtil$10 outer) {
        this.this$0 = outer;
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onReward() {
        double rewardScore = ScoreManager.getInstance().addRandomScore(this.this$0.val$activity);
        // the view that completes a round of ten pays triple
        if (ScoreManager.getInstance().getTimes(this.this$0.val$activity) > 0 && (ScoreManager.getInstance().getTimes(this.this$0.val$activity) + 1) % 10 == 0) {
            rewardScore *= 3.0d;
        }
        ScoreModel instance = ScoreModel.getInstance();
        BaseActivity baseActivity = this.this$0.val$activity;
        String integralActivityId = this.this$0.val$integralActivityId;
        String score = String.valueOf(rewardScore);
        String scoreType = ScoreModel.TYPE_SCORE_9;
        BaseActivity baseActivity2 = this.this$0.val$activity;
        instance.addScore(baseActivity, integralActivityId, score, scoreType, scoreBean -> {
            // The view is counted only inside the addScore callback, so the remainder on the next
            // line already includes it.
            ScoreManager.getInstance().addTimes(baseActivity2);
            long remainder = ScoreManager.getInstance().getTimes(baseActivity2) % 10;
            // With 9 counted views the remainder is 9 and the tip asks for one more view; at
            // exactly 10 the remainder is 0 and the tip asks for 10. When Constant.IS_SKIN is set,
            // the tip is empty.
            String tip = !Constant.IS_SKIN
                    ? String.format("再观看%d次将获得<font color=\"#D67AE8\">“超暴击”</font>金币", 10 - remainder)
                    : "";
            DialogUtil.showDoubleKillDialog(baseActivity2.getSupportFragmentManager(), scoreBean.getRewardScore(), tip, new DialogUtil$10$1$1(this, baseActivity2, scoreBean));
        });
    }

    public void onAdComplete() {
    }

    public void onError(String message) {
    }
}
