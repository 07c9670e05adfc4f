/*
 * Handles confirmation in the 30-critical prize dialog on the doubled path by opening the
 * exchange-info screen for the chosen product. It uses the skin or entity screen by
 * Constant.IS_SKIN, with 5, false and an empty string.
 */
package com.pritania.util;

import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.config.Constant;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.entity.Product;

class DialogUtil$14$1$3$1$2$1 implements Critical30PrizeDialog.Listener {
    final DialogUtil$14$1$3$1$2 this$4;

    DialogUtil$14$1$3$1$2$1(DialogUtil$14$1$3$1$2 outer) {
        this.this$4 = outer;
    }

    public void onConfirm(Product product) {
        if (Constant.IS_SKIN) {
            SkinExchangeInfoActivity.start(this.this$4.val$activity, 5, product, false, "");
        } else {
            EntityExchangeInfoActivity.start(this.this$4.val$activity, 5, product, false, "");
        }
    }
}
