/*
 * Builds and shows the app's dialogs, one call each, returning nothing. A choice comes back only
 * through the Runnable, listener or CallBack passed in. The agreement and strong ranking dialogs
 * go through a FragmentManager as DialogFragments. The quit, free-text and reward notices are
 * plain AlertDialogs tied to the given Context. The tip dialog is a SimpleTipDialog shown directly
 * on the main screen.
 */
package com.pritania.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritania.BaseActivity;
import com.pritania.BaseApplication;
import com.pritania.cache.first.SpFirst;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.dialog.WarnRankingStrongDialog;
import com.pritania.entity.TowerPopEntity;
import com.pritania.plugs.CallBack;

public class DialogUtil {

    /**
     * First-run disclaimer. Accepting is stored for SpFirst.isKnow and runs the callback; refusing
     * closes the app.
     */
    public static void showDisclaimerDialog(FragmentManager fm, Runnable callBack) {
        DisclaimerDialog dialog = new DisclaimerDialog();
        // callBack is a plain field set after construction and before show(). The positive button
        // checks it for null before running it.
        dialog.callBack = callBack;
        dialog.show(fm, "disclaimer");
    }

    public static class DisclaimerDialog extends DialogFragment {
        private Runnable callBack;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Not cancelable, so back presses and outside taps do nothing, and only one of the two
            // buttons can close it.
            setCancelable(false);
            return new AlertDialog.Builder(requireContext())
                    .setTitle("用户协议与隐私政策")
                    .setMessage("欢迎使用！请阅读并同意《用户协议》与《隐私政策》后开始使用。")
                    .setPositiveButton("同意", (d, which) -> {
                        // The flag is stored before the callback runs, so code started by the
                        // callback already reads the agreement as accepted.
                        SpFirst.setKnow(true);
                        if (callBack != null) {
                            callBack.run();
                        }
                    })
                    .setNegativeButton("不同意", (d, which) -> requireActivity().finish())
                    .create();
        }
    }

    public static void showSimpleTipDialog(MainActivity activity, String content, String title, String confirmText,
                                           SimpleTipDialog.Listener listener) {
        // SimpleTipDialog receives the three texts and the listener and is shown at once on the
        // main screen.
        new SimpleTipDialog(activity, content, title, confirmText, listener).show();
    }

    /**
     * Quitting finishes every activity of the app.
     */
    public static void showQuitDialog(MainActivity activity) {
        // The negative button has no listener, so it only closes the dialog and leaves every
        // screen open.
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出吗？")
                .setPositiveButton("退出", (d, which) -> BaseApplication.getLifecycleCallbacks().exitApp())
                .setNegativeButton("再玩一会", null)
                .show();
    }

    /**
     * The pop-up's 5-minute timer may end while another screen (the RankingActivity its confirm
     * opened) covers the main one, whose state is saved by then: the dialog is added allowing state
     * loss and shows once the main screen is back. A destroyed main screen drops it.
     */
    public static void showWarnRankingStrongDialog(MainActivity activity, TowerPopEntity bean,
                                                   WarnRankingStrongDialog.Listener listener) {
        WarnRankingStrongDialog dialog = new WarnRankingStrongDialog(bean);
        // The listener is attached before the transaction, so it is in place before the dialog can
        // appear and be clicked.
        dialog.setListener(listener);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "warn_ranking_strong")
                .commitAllowingStateLoss();
    }

    public static void showFreeDialog(Context context, String message, String buttonText, CallBack callBack) {
        // Only the single positive button runs callBack, passing null. Closing the dialog by a
        // back press or an outside tap never calls it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, (d, which) -> callBack.call(null))
                .show();
    }

    /**
     * The coins just won. The flag the callers pass is not used by this plain dialog.
     */
    public static void showLoopDialog(BaseActivity activity, double rewardScore, boolean flag) {
        // getNoZeroScoreStr drops trailing zeros, so a reward of 25.0 reads as 25 in the message.
        new AlertDialog.Builder(activity)
                .setMessage("恭喜获得" + StringUtil.getNoZeroScoreStr(rewardScore) + "金币")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * The activity just won. The flag the callers pass is not used by this plain dialog.
     */
    public static void showActiveLoopDialog(Context context, int active, boolean flag) {
        // The count is an int, so unlike the coin dialog it is concatenated with no formatting.
        new AlertDialog.Builder(context)
                .setMessage("恭喜获得" + active + "活跃度")
                .setPositiveButton("知道了", null)
                .show();
    }
}
