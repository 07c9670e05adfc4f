/*
 * Listens to the loop critical dialog shown after a normal critical. Confirming starts a reward
 * video whose reward, DialogUtil$14$1$3$1, credits double the score in the kept ScoreBean;
 * cancelling does nothing. The activity, bean and integral activity id are stored so that callback
 * can reach them.
 */
package com.pritania.util;

import com.lanrotro.advertisement.AdManage;
import com.pritania.BaseActivity;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.entity.ScoreBean;

class DialogUtil$14$1$3 implements LoopCriticalDialog.Listener {
    final DialogUtil$14$1 this$1;
    final BaseActivity val$activity;
    final String val$integralActivityId;
    final ScoreBean val$scoreBean;

    DialogUtil$14$1$3(DialogUtil$14$1 outer, BaseActivity baseActivity, ScoreBean scoreBean, String integralActivityId) {
        this.this$1 = outer;
        this.val$activity = baseActivity;
        this.val$scoreBean = scoreBean;
        this.val$integralActivityId = integralActivityId;
    }

    public void onConfirm() {
        AdManage.getInstance().showRewardVideoAd(this.val$activity, new DialogUtil$14$1$3$1(this));
    }

    public void onCancel() {
    }
}
