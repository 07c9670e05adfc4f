/*
 * Receives the hit record requested when a doubled critical lands on position 10 of the
 * 30-critical cycle. A non-null bean posts a RefreshFlowEvent and shows the critical prize dialog.
 * The index chosen there opens sharing below 3, otherwise the zero-bidding receive screen for that
 * hit, tagged "critical".
 */
package com.pritania.util;

import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.entity.GetHitBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.plugs.CommonCallBack;

class DialogUtil$14$1$3$1$1 implements CommonCallBack<GetHitBean> {
    final DialogUtil$14$1$3$1 this$3;
    final BaseActivity val$activity;

    DialogUtil$14$1$3$1$1(DialogUtil$14$1$3$1 outer, BaseActivity baseActivity) {
        this.this$3 = outer;
        this.val$activity = baseActivity;
    }

    public void onCallBack(GetHitBean getHitBean) {
        // A null bean, like onError, leaves the flow without a dialog or a refresh event.
        if (getHitBean != null) {
            EventBusHelper.post(new RefreshFlowEvent());
            BaseActivity baseActivity = this.val$activity;
            DialogUtil.showCriticalPrizeDialog(baseActivity, getHitBean, index -> {
                // Indexes 0 to 2 all lead to sharing; any larger index claims the hit.
                if (index < 3) {
                    baseActivity.startActivity(new Intent(baseActivity, ShareActivity.class));
                } else {
                    ZeroBiddingReceiveActivity.start(baseActivity, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                }
            });
        }
    }

    public void onError() {
    }
}
