/*
 * Listens to the get-active dialog. Getting coins starts a reward video handled by
 * DialogUtil$14$1, and the activity and integral activity id kept here serve the whole chain of
 * callbacks beneath it.
 */
package com.pritania.util;

import com.lanrotro.advertisement.AdManage;
import com.pritania.BaseActivity;
import com.pritania.dialog.GetActiveDialog;

class DialogUtil$14 implements GetActiveDialog.Listener {
    final BaseActivity val$activity;
    final String val$integralActivityId;

    DialogUtil$14(BaseActivity baseActivity, String integralActivityId) {
        this.val$activity = baseActivity;
        this.val$integralActivityId = integralActivityId;
    }

    public void onGetCoin() {
        AdManage.getInstance().showRewardVideoAd(this.val$activity, new DialogUtil$14$1(this));
    }
}
