/*
 * An AlertDialog whose message and two buttons are fixed in the constructor. Each button reports
 * to the Listener, and the dialog then closes, as AlertDialog buttons do.
 */
package com.pritania.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A tip with a confirm and a cancel button.
 */
public class SimpleTipDialog extends AlertDialog {

    public SimpleTipDialog(Context context, String content, String title, String confirmText, Listener listener) {
        super(context);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(content);
        // listener is used without a null check, so it must not be null.
        setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (dialog, which) -> listener.onConfirm());
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.onCancel());
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
