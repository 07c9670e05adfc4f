/*
 * Receives the high-price product fetched when a tripled critical lands on position 0 of the
 * 30-critical cycle. It shows the 30-critical prize dialog, with DialogUtil$14$1$2$1 handling
 * confirmation; onError shows nothing.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.entity.HighPriceBean;
import com.pritania.plugs.CommonCallBack;

class DialogUtil$14$1$2 implements CommonCallBack<HighPriceBean> {
    final DialogUtil$14$1 this$1;
    final BaseActivity val$activity;

    DialogUtil$14$1$2(DialogUtil$14$1 outer, BaseActivity baseActivity) {
        this.this$1 = outer;
        this.val$activity = baseActivity;
    }

    public void onCallBack(HighPriceBean highPriceBean) {
        DialogUtil.showCritical30PrizeDialog(this.val$activity, highPriceBean.getProduct(), new DialogUtil$14$1$2$1(this));
    }

    public void onError() {
    }
}
