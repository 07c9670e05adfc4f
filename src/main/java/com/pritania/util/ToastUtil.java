/*
 * Shows short toasts through the application context, so callers need no Activity.
 * TextUtils.isEmpty skips both null and empty messages.
 */
package com.pritania.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.pritania.BaseApplication;

public class ToastUtil {

    /**
     * A short toast; empty text shows nothing.
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
