/*
 * Rewards a critical video. It counts the critical, credits a random score, then in the addScore
 * callback plays a coin-drop sound and picks the next step from the critical count modulo 30.
 * Position 10 requests a hit record when none is stored, which DialogUtil$11$1$1 handles. Position
 * 0 fetches a high-price product, which DialogUtil$11$1$2 handles. Every other position reopens
 * the critical loop dialog.
 */
package com.pritania.util;

import android.app.Activity;
import android.media.MediaPlayer;

import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.pritania.R;
import com.pritania.common.ScoreManager;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;

class DialogUtil$11$1 extends RewardVideoAdCallBackImpls {
    final DialogUtil$11 this$0;

    DialogUtil$11$1(DialogUtil$11 outer) {
        this.this$0 = outer;
    }

    public void onReward() {
        // The count is bumped before the score request, so the modulo tests in the callback
        // include this critical. For example, a stored 29 becomes 30 and lands on position 0.
        ScoreManager.getInstance().addCriticalTimes(this.this$0.val$activity);
        double addRandomScore = ScoreManager.getInstance().addRandomScore(this.this$0.val$activity);
        ScoreModel instance = ScoreModel.getInstance();
        Activity activity = this.this$0.val$activity;
        String scoreId = ScoreModel.ID_ADD_SCORE_4;
        String score = String.valueOf(addRandomScore);
        String scoreType = ScoreModel.TYPE_SCORE_1;
        Activity activity2 = this.this$0.val$activity;
        String integralActivityId = this.this$0.val$integralActivityId;
        instance.addScore(activity, scoreId, score, scoreType, scoreBean -> {
            // MediaPlayer.create returns null when the resource cannot be prepared, hence the
            // check. Releasing in the completion listener frees the player without keeping a
            // reference to it.
            MediaPlayer player = MediaPlayer.create(activity2, R.raw.base_coin_drop);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
            // within each cycle of 30 criticals: hit record at 10, high price product at 30
            if (ScoreManager.getInstance().getCriticalTimes(activity2) % 30 == 10) {
                // If a hit record is already stored, position 10 falls back to the loop dialog
                // instead of requesting another one.
                if (ScoreManager.getInstance().getHitRecordBean(activity2) == null) {
                    ScoreModel.getInstance().addHitRecord(activity2, integralActivityId, new DialogUtil$11$1$1(this, activity2));
                } else {
                    DialogUtil.showCriticalLoopDialog(activity2, scoreBean, integralActivityId);
                }
            } else if (ScoreManager.getInstance().getCriticalTimes(activity2) % 30 == 20) {
                DialogUtil.showCriticalLoopDialog(activity2, scoreBean, integralActivityId);
            } else if (ScoreManager.getInstance().getCriticalTimes(activity2) % 30 == 0) {
                RankingModel.getInstance().getHighPriceProduct(integralActivityId, new DialogUtil$11$1$2(this, activity2));
            } else {
                DialogUtil.showCriticalLoopDialog(activity2, scoreBean, integralActivityId);
            }
        });
    }
}
