/*
 * Receives the hit record requested on position 10 of a 30-critical cycle. When a bean comes back,
 * it posts a RefreshFlowEvent and shows the critical prize dialog. The index chosen there decides
 * the next screen: below 3 opens sharing, otherwise the zero-bidding receive screen for that hit,
 * tagged "critical".
 */
package com.pritania.util;

import android.app.Activity;
import android.content.Intent;

import com.pritania.activity.ShareActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.entity.GetHitBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.plugs.CommonCallBack;

class DialogUtil$11$1$1 implements CommonCallBack<GetHitBean> {
    final DialogUtil$11$1 this$1;
    final Activity val$activity;

    DialogUtil$11$1$1(DialogUtil$11$1 outer, Activity activity) {
        this.this$1 = outer;
        this.val$activity = activity;
    }

    public void onCallBack(GetHitBean getHitBean) {
        // A null bean, like onError, ends the flow with no event and no dialog.
        if (getHitBean != null) {
            EventBusHelper.post(new RefreshFlowEvent());
            Activity activity = this.val$activity;
            DialogUtil.showCriticalPrizeDialog(activity, getHitBean, index -> {
                if (index < 3) {
                    activity.startActivity(new Intent(activity, ShareActivity.class));
                } else {
                    ZeroBiddingReceiveActivity.start(activity, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                }
            });
        }
    }

    public void onError() {
    }
}
