// Small replacement for AndPermission (com.yanzhenjie.permission, not served by any registry): only
// the members this app calls, over Android's runtime permission checks.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private static final int REQUEST_CODE = 1;

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return denied(context, permissions).isEmpty();
    }

    /** True when some permission is denied and the system would no longer show its prompt. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... permissions) {
        for (String p : denied(activity, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }

    public static Option with(Activity activity) {
        return new Option(activity);
    }

    private static List<String> denied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    public interface Action<T> {
        void onAction(T data);
    }

    public static class Option {
        private final Activity activity;

        Option(Activity activity) {
            this.activity = activity;
        }

        public Request runtime() {
            return new Request(activity);
        }
    }

    public static class Request {
        private final Activity activity;
        private String[] permissions;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        public Request onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        /**
         * All granted: onGranted at once. Otherwise the system prompt is requested, and since its
         * answer only reaches the activity, the result is read back from the current grants on the
         * main looper: onGranted with all of them, or onDenied with the ones still denied.
         */
        public void start() {
            if (hasPermissions(activity, permissions)) {
                // Nothing here checks that onGranted or onDenied was set, unlike AndPermission,
                // which skips a callback that is not set.
                granted.onAction(Arrays.asList(permissions));
                return;
            }
            // AndPermission reports only after the user answers its prompt. This stub instead
            // reads the grants on the next main-looper turn without waiting for an answer, so
            // onDenied gets whatever is still denied at that moment.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            new Handler(Looper.getMainLooper()).post(() -> {
                List<String> stillDenied = denied(activity, permissions);
                if (stillDenied.isEmpty()) {
                    granted.onAction(Arrays.asList(permissions));
                } else {
                    denied.onAction(stillDenied);
                }
            });
        }
    }
}
